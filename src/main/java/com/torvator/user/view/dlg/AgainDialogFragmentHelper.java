/*
 * Builds two kinds of dialog, each wrapped in a CommonDialogFragment and attached to a
 * FragmentManager: a loading ProgressDialog and a customer service chooser. Each show method gives
 * CommonDialogFragment a lambda that creates the Dialog from a Context, then passes the fragment
 * to isShowFragment, which adds it under a fixed tag with commitAllowingStateLoss. The static
 * dialogFragment field is shared across calls, and every button handler and diaglogFragmentDimiss
 * closes whatever it holds. The chooser reports the user's pick through IDialogResultListener as
 * the string "WeChat" or "phone".
 */
package com.torvator.user.view.dlg;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import com.torvator.user.R;

public class AgainDialogFragmentHelper {
    private static final String TAG_HEAD = "AgainDialogFragmentHelper";
    private static final String PROGRESS_TAG = AgainDialogFragmentHelper.class.getSimpleName() + ":progress";
    private static final String IS_CUSTOMER_SERVICE_TAG = AgainDialogFragmentHelper.class.getSimpleName() + ":IS_CUSTOMER_SERVICE_TAG";

    private static final int PROGRESS_THEME = R.style.Base_AlertDialog;
    private static final int TRANSPARENT_THEME = R.style.Base_AlertDialog;
    private View view;
    /**
     * Holds the latest customer service fragment. showProgress never writes it, so
     * diaglogFragmentDimiss does not close progress dialogs.
     */
    static CommonDialogFragment dialogFragment;

    /**
     * Defaults to closing on outside touch, with no cancel listener.
     */
    public static CommonDialogFragment showProgress(FragmentManager fragmentManager, final String stringResId) {
        return showProgress(fragmentManager, stringResId, true, null);
    }

    public static CommonDialogFragment showProgress(FragmentManager fragmentManager, final String stringResId, boolean canceledOnTouchOutSize) {
        return showProgress(fragmentManager, stringResId, canceledOnTouchOutSize, null);
    }

    public static CommonDialogFragment showProgress(FragmentManager fragmentManager, final String stringResId, boolean canceledOnTouchOutSize, CommonDialogFragment.OnDialogCancelListener dialogCancelListener) {
        // The dialog is built lazily from the fragment's Context, and stringResId is passed
        // straight to setMessage as the text itself.
        CommonDialogFragment progressDialogFragment = CommonDialogFragment.newInstance((Context context) -> {
            ProgressDialog shadowFragment = new ProgressDialog(context, PROGRESS_THEME);
            shadowFragment.setMessage(stringResId);
            return shadowFragment;
        }, canceledOnTouchOutSize, dialogCancelListener);
        isShowFragment(fragmentManager, progressDialogFragment, PROGRESS_TAG);
        return progressDialogFragment;
    }
    /**
     * If this fragment's dialog is already visible, the shared dialogFragment is dismissed instead
     * of a second copy being shown. Otherwise any earlier attachment of the same instance is
     * removed before it is added again under tag. State-loss commits let this run after
     * onSaveInstanceState without throwing, though the change may then be lost.
     */
    private static void isShowFragment(FragmentManager fragmentManager, CommonDialogFragment progressDialogFragment, String tag) {
        if(progressDialogFragment == null)return;
        if(isDialogFragmentShowing(progressDialogFragment)) {
            diaglogFragmentDimiss();
        }else {
            if (progressDialogFragment.isAdded()) {
                fragmentManager.beginTransaction().remove(progressDialogFragment).commitAllowingStateLoss();
            }
            fragmentManager.beginTransaction().add(progressDialogFragment, tag).commitAllowingStateLoss();
        }
    }
    private static  boolean isDialogFragmentShowing(CommonDialogFragment dialogFragment) {
        // Checks the fragment and its dialog for null first, because getDialog can return null
        // before the dialog has been created.
        return dialogFragment != null && dialogFragment.getDialog() != null && dialogFragment.getDialog().isShowing();
    }

    public static void diaglogFragmentDimiss() {
        if (dialogFragment != null) {
            dialogFragment.dismissAllowingStateLoss();
        }
    }

    // Shows the customer service dialog; the chosen entry ("WeChat" or "phone") is passed to the listener.
    public static void showCustomerServiceDialog(FragmentManager fragmentManager, final IDialogResultListener<String> onResultListener, final boolean canceledOnTouchOutSize,String isShowWeiXin) {
        CommonDialogFragment progressDialogFragment = CommonDialogFragment.newInstance((Context context) -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, TRANSPARENT_THEME);
            initContentViewCustomerService(builder, context, onResultListener,isShowWeiXin);
            return builder.create();
        }, canceledOnTouchOutSize, null, Gravity.CENTER);
        // Stored before showing so that the close and choice buttons can dismiss this fragment.
        dialogFragment=progressDialogFragment;
        isShowFragment(fragmentManager, progressDialogFragment, IS_CUSTOMER_SERVICE_TAG);

    }



    private static void initContentViewCustomerService(AlertDialog.Builder builder, Context context, IDialogResultListener<String> onResultListener,String isShowWeiXin) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.dialog_kf_view, null);
        ImageView tvPhoneBtn = (ImageView) convertView.findViewById(R.id.dia_iv_close);
        LinearLayout ll_WeChat = (LinearLayout) convertView.findViewById(R.id.ll_WeChat);
        LinearLayout ll_phone = (LinearLayout) convertView.findViewById(R.id.ll_phone);
        // Only the exact string "0" hides the WeChat row, using INVISIBLE so its space is kept.
        // Any other value shows it, and null throws NullPointerException.
        if(isShowWeiXin.equals("0")) { // 是否显示微信
            ll_WeChat.setVisibility(View.INVISIBLE);
        }else{
            ll_WeChat.setVisibility(View.VISIBLE);
        }
        WithParametersOnClick(ll_WeChat, "WeChat", onResultListener); // 微信
        WithParametersOnClick(ll_phone, "phone", onResultListener); // 电话
        CloseOnclick(tvPhoneBtn);  // 关闭
        builder.setView(convertView);
    }

    public static void CloseOnclick(View tvChoose) {
        tvChoose.setOnClickListener(view -> {
            diaglogFragmentDimiss();
        });
    }
    /**
     * Reports result to the listener first and then closes the shared dialog.
     */
    public static void WithParametersOnClick(View tvChoose, final String result,final IDialogResultListener<String> onResultListener) {
        tvChoose.setOnClickListener(view -> {
            onResultListener.onDataResult(result);
            diaglogFragmentDimiss(); // 关闭
        });
    }
}
