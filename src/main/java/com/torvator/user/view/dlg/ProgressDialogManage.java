/*
 * Keeps one app-wide LoadingDailog that shows a loading message until dismissDialog or a later
 * createDialog closes it.
 */
package com.torvator.user.view.dlg;

import android.content.Context;

import com.android.tu.loadingdialog.LoadingDailog;
import com.torvator.user.R;

public class ProgressDialogManage {

    private static ProgressDialogManage progressDialogManage;

    private LoadingDailog dialog;

    private Context mContext;

    /**
     * Lazily creates the shared instance on the first call.
     */
    public static ProgressDialogManage getInstance() {
        if (progressDialogManage == null) {
            progressDialogManage = new ProgressDialogManage();
        }
        return progressDialogManage;
    }

    public void createDialog(Context context) {
        // Closes any dialog still showing, so a repeated call replaces it instead of leaving an
        // untracked one on screen.
        if (dialog!=null){
            dialog.dismiss();
        }
        // Both cancel options are turned off, so closing depends on dismissDialog or another
        // createDialog.
        LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(context)
                .setMessage(context.getResources().getString(R.string.loading))
                .setCancelable(false)
                .setCancelOutside(false);
        dialog = loadBuilder.create();
        dialog.show();
    }

    /**
     * No-op before createDialog; the reference is cleared afterwards.
     */
    public void dismissDialog() {
        if (dialog!=null){
            dialog.dismiss();
            dialog = null;
        }
    }

}
