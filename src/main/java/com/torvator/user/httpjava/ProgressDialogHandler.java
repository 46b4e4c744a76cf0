/*
 * Shows and hides one loading dialog in response to messages dispatched through handlerMessage.
 * SHOW_PROGRESS_DIALOG builds the dialog on first use and shows it if it is hidden.
 * DISMISS_PROGRESS_DIALOG dismisses the dialog and drops it. Any other message code is ignored.
 */
package com.torvator.user.httpjava;

import android.content.Context;
import android.os.Message;

import com.android.tu.loadingdialog.LoadingDailog;
import com.torvator.user.R;
import com.torvator.user.httpjava.handler.BaseHandler;

public class ProgressDialogHandler extends BaseHandler<Context> {

    public static final int SHOW_PROGRESS_DIALOG = 1;
    public static final int DISMISS_PROGRESS_DIALOG = 2;

    private LoadingDailog mDialog;
    private Context mContext;

    private boolean mCancelable;
    private ProgressCancelListener mProgressCancelListener;

    public ProgressDialogHandler(Context context, ProgressCancelListener mProgressCancelListener, boolean cancelable) {
        super(context);
        this.mContext = context;
        this.mCancelable = cancelable;
        this.mProgressCancelListener = mProgressCancelListener;
    }

    private void initProgressDialog() {
        if (mDialog == null) {
            LoadingDailog.Builder loadBuilder=new LoadingDailog.Builder(mContext)
                    .setMessage(mContext.getString(R.string.share_text_10));
            mDialog=loadBuilder.create();
            if (mCancelable) {
                // Only when cancelable does a cancel of the dialog reach the
                // ProgressCancelListener.
                mDialog.setOnCancelListener(di -> mProgressCancelListener.onCancelProgress());
            }
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    private void dismissProgressDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            // Dropping the reference means the next SHOW builds a fresh dialog rather than
            // reshowing a dismissed one.
            mDialog = null;
        }
    }

    @Override
    public void handlerMessage(Message msg, Context act) {
        switch (msg.what) {
            case SHOW_PROGRESS_DIALOG:
                initProgressDialog();
                break;
            case DISMISS_PROGRESS_DIALOG:
                dismissProgressDialog();
                break;
            default:
                break;
        }
    }
}
