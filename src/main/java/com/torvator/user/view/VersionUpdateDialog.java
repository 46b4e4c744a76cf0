/*
 * A full-screen, non-cancelable dialog that offers an app update. Callers pass in the version info
 * and a click listener before showing it. onCreate inflates pop_version_update, finds the views,
 * routes all three buttons to the listener and fills in the title and description. isforce "1"
 * shows only the forced-update button and "0" shows the cancel/confirm pair. isDownLoad switches
 * between that prompt and a progress section that setDownLoadNumber updates, and dismiss releases
 * the immersion bar that onCreate set up.
 */
package com.torvator.user.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvator.user.R;
import com.torvator.user.beans.AppDownload;
import com.gyf.immersionbar.ImmersionBar;

import java.math.BigDecimal;

/**
 * @Description: 版本更新
 **/
public class VersionUpdateDialog extends Dialog {
    TextView tv_title, tv_content, tv_progress_number, tv_forced_updates, tv_cancel, tv_confirm;
    LinearLayout all_updates, all_download;
    FollowProgressBar progress_bar;
    /**
     * Always this instance; set in onCreate for the ImmersionBar calls.
     */
    private VersionUpdateDialog dialog;
    private OnItemUpdateClickListener itemClickListener;
    private Activity context;
    /**
     * Update mode taken from the version info: "0" shows the optional pair, "1" the forced button.
     */
    private String isforce;
    private AppDownload versionInfo2 = null;

    /**
     * Must be called before the dialog is created for initData to fill the views; returns this for
     * chaining.
     */
    public VersionUpdateDialog setLatestVersionInfo(AppDownload versionInfo) {
        this.versionInfo2 = versionInfo;
        this.isforce = versionInfo.getIsforce();
        return this;
    }

    /**
     * The listener receives the tapped view from all three buttons; returns this for chaining.
     */
    public VersionUpdateDialog setOnItemUpdateClickListener(OnItemUpdateClickListener onItemUpdateClickListener) {
        this.itemClickListener = onItemUpdateClickListener;
        return this;
    }

    /**
     * The views are found only in onCreate, so this must be called after the dialog is shown.
     */
    public void isDownLoad(boolean isDownLoad) {
        if (isDownLoad) {
            // Download mode changes the title, shows the progress section and hides both button
            // groups.
            tv_title.setText(context.getString(R.string.dlg_text_14));
            all_download.setVisibility(View.VISIBLE);
            tv_forced_updates.setVisibility(View.GONE);
            all_updates.setVisibility(View.GONE);
        } else {
            if (versionInfo2 != null) {
                // Prompt mode sets the title to the version followed by the dlg_text_11 string, or
                // to that string alone when there is no version.
                tv_title.setText(versionInfo2.getVersion() != null ? versionInfo2.getVersion() + context.getString(R.string.dlg_text_11) : context.getString(R.string.dlg_text_11));
            } else {
                tv_title.setText(context.getString(R.string.dlg_text_11));
            }
            all_download.setVisibility(View.GONE);
            // Values other than "0" and "1" leave both button groups as they were.
            switch (isforce) {
                case "0":
                    tv_forced_updates.setVisibility(View.GONE);
                    all_updates.setVisibility(View.VISIBLE);
                    break;
                case "1":
                    //强制更新
                    tv_forced_updates.setVisibility(View.VISIBLE);
                    all_updates.setVisibility(View.GONE);
                    break;
            }
        }
    }

    public void setDownLoadNumber(int progressNum) {
        // Rounding an int at scale 0 leaves it unchanged: 42 becomes "42", which sets the bar and
        // shows "42%".
        String numberStr = new BigDecimal(progressNum).setScale(0, BigDecimal.ROUND_HALF_UP).toString();
        // FollowProgressBar also draws its own percentage label from this value.
        progress_bar.setProgress(Integer.valueOf(numberStr));
        tv_progress_number.setText(numberStr + "%");
    }

    public VersionUpdateDialog(Activity context) {
        super(context, R.style.DialogTransparent);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialog = this;
        // The immersion bar set up here is destroyed in dismiss().
        ImmersionBar.with(context, dialog).init();
        View shareQrCodeView = LayoutInflater.from(context).inflate(R.layout.pop_version_update, null);
        setContentView(shareQrCodeView);
        // Back presses and outside taps do not close it; only the listener's handling of the
        // buttons can.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        // Bottom gravity with match-parent width and height makes the window fill the screen.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.FILL_PARENT;
        lp.height = WindowManager.LayoutParams.FILL_PARENT;
        window.setAttributes(lp);
        // Views must be found before the listeners and data can use them.
        initView(shareQrCodeView);
        initListener();
        initData();
    }

    private void initView(View shareQrCodeView) {
        this.tv_title = shareQrCodeView.findViewById(R.id.tv_title);
        this.tv_content = shareQrCodeView.findViewById(R.id.tv_content);
        this.tv_forced_updates = shareQrCodeView.findViewById(R.id.tv_forced_updates);
        this.all_download = shareQrCodeView.findViewById(R.id.all_download);
        this.progress_bar = shareQrCodeView.findViewById(R.id.progress_bar);
        this.all_updates = shareQrCodeView.findViewById(R.id.all_updates);
        this.tv_cancel = shareQrCodeView.findViewById(R.id.tv_cancel);
        this.tv_confirm = shareQrCodeView.findViewById(R.id.tv_confirm);
        this.tv_progress_number = shareQrCodeView.findViewById(R.id.tv_progress_number);
    }

    private void initListener() {
        // All three buttons forward the tapped view to the same listener.
        tv_forced_updates.setOnClickListener(v -> {
            itemClickListener.onClick(v);
        });
        tv_cancel.setOnClickListener(v -> {
            itemClickListener.onClick(v);
        });
        tv_confirm.setOnClickListener(v -> {
            itemClickListener.onClick(v);
        });
    }

    private void initData() {
        if (versionInfo2 != null) {
            tv_title.setText(versionInfo2.getVersion() + context.getString(R.string.dlg_text_11));
            // A missing description falls back to the dlg_text_15 string.
            tv_content.setText(versionInfo2.getDesc() != null ? versionInfo2.getDesc() : context.getString(R.string.dlg_text_15));
            // Picks the buttons the same way as the prompt mode of isDownLoad.
            switch (isforce) {
                case "0":
                    tv_forced_updates.setVisibility(View.GONE);
                    all_updates.setVisibility(View.VISIBLE);
                    break;
                case "1":
                    //强制更新
                    tv_forced_updates.setVisibility(View.VISIBLE);
                    all_updates.setVisibility(View.GONE);
                    break;
            }
        }
    }

    public interface OnItemUpdateClickListener {
        void onClick(View view);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Releases the immersion bar bound to this dialog in onCreate.
        ImmersionBar.destroy(context, dialog);
    }

}
