/*
 * Shows an AddressSelector's view as a dialog with no title bar, pinned to the bottom of the
 * screen, full width and half the screen's height, with the selector painted white on a
 * transparent window. The listener is kept in a field and also handed to the selector, so the
 * getter returns the object the selector was given.
 */
package com.torvator.user.view.dlg.adress;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.basiclib.utils.DensityUtil;
import com.torvator.user.view.dlg.adress.listener.OnAddressSelectedListener;

/**
 * A dialog at the bottom of the screen holding an AddressSelector.
 */
public class BottomSelectorDialog extends Dialog {
    private final AddressSelector selector;
    private OnAddressSelectedListener onAddressSelectedListener;

    public BottomSelectorDialog(Context context) {
        super(context);
        // Must come before setContentView, since Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        selector = new AddressSelector(context);
        selector.getView().setBackgroundColor(Color.WHITE);
        setContentView(selector.getView());
        Window window = getWindow();
        // Replaces the default dialog background, so only the white selector view is drawn.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        // Full width, half the screen's height.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, DensityUtil.getScreenHeight(context) / 2);
    }

    public AddressSelector getSelector() {
        return selector;
    }

    public OnAddressSelectedListener getOnAddressSelectedListener() {
        return onAddressSelectedListener;
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.onAddressSelectedListener = listener;
        // Selections are delivered through the selector, so the listener must reach it and not
        // only this field.
        selector.setOnAddressSelectedListener(listener);
    }
}
