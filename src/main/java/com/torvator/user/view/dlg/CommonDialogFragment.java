package com.torvator.user.view.dlg;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Hosts a Dialog built by an OnCallDialog in a DialogFragment. cancelable decides whether back
 * and a touch outside close it; a gravity, and a dim amount for the background, may be given for
 * the dialog's window.
 */
public class CommonDialogFragment extends DialogFragment {

    /** Builds the dialog to show, with the hosting activity as context. */
    public interface OnCallDialog {
        Dialog getDialog(Context context);
    }

    /** Told when the user cancels the dialog (back or a touch outside). */
    public interface OnDialogCancelListener {
        void onCancel();
    }

    private OnCallDialog mOnCallDialog;
    private OnDialogCancelListener mCancelListener;
    private Integer mGravity;
    private Float mDimAmount;

    public static CommonDialogFragment newInstance(OnCallDialog callDialog, boolean cancelable,
                                                   OnDialogCancelListener cancelListener) {
        CommonDialogFragment fragment = new CommonDialogFragment();
        fragment.setCancelable(cancelable);
        fragment.mOnCallDialog = callDialog;
        fragment.mCancelListener = cancelListener;
        return fragment;
    }

    public static CommonDialogFragment newInstance(OnCallDialog callDialog, boolean cancelable,
                                                   OnDialogCancelListener cancelListener, int gravity) {
        CommonDialogFragment fragment = newInstance(callDialog, cancelable, cancelListener);
        fragment.mGravity = gravity;
        return fragment;
    }

    public static CommonDialogFragment newInstance(OnCallDialog callDialog, boolean cancelable,
                                                   OnDialogCancelListener cancelListener, int gravity, float dimAmount) {
        CommonDialogFragment fragment = newInstance(callDialog, cancelable, cancelListener, gravity);
        fragment.mDimAmount = dimAmount;
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        if (mOnCallDialog == null) {
            // Recreated by the system without its builder: nothing to show.
            dismissAllowingStateLoss();
            return super.onCreateDialog(savedInstanceState);
        }
        return mOnCallDialog.getDialog(requireActivity());
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            if (mGravity != null) {
                window.setGravity(mGravity);
            }
            if (mDimAmount != null) {
                window.setDimAmount(mDimAmount);
            }
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (mCancelListener != null) {
            mCancelListener.onCancel();
        }
    }
}
