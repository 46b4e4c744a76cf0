/*
 * Binds the record list screen's six views into VipParticularsActivity and routes taps on the left
 * toolbar icon to getBack. Each lookup fails immediately if the id is missing or the view has
 * another type. unbind clears every field and the click listener, and can run only once.
 */
package com.torvator.user.activityjava;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvator.user.R;

public class VipParticularsActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which makes a second unbind throw.
     */
    private VipParticularsActivity target;

    /**
     * Held only so unbind can remove its listener.
     */
    private View ivLeftImageView;

    public VipParticularsActivity_ViewBinding(VipParticularsActivity target) {
        // Searching from the decor view covers the whole window content.
        this(target, target.getWindow().getDecorView());
    }

    public VipParticularsActivity_ViewBinding(final VipParticularsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_left_image, "field 'mToolbarClose' and method 'getBack'");
        target.mToolbarClose = Utils.castView(view, R.id.iv_left_image, "field 'mToolbarClose'", ImageView.class);
        ivLeftImageView = view;
        // Debounced so a quick double tap does not call getBack twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getBack();
            }
        });
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.userRecyclerview = Utils.findRequiredViewAsType(source, R.id.userRecyclerview, "field 'userRecyclerview'", RecyclerView.class);
        target.mImgPhoto = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'mImgPhoto'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.mTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'mTitle2'", TextView.class);
    }

    @Override
    public void unbind() {
        VipParticularsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarClose = null;
        target.mToolbarTitle = null;
        target.userRecyclerview = null;
        target.mImgPhoto = null;
        target.mTitle = null;
        target.mTitle2 = null;

        // Removing the listener frees the activity reference captured by the anonymous listener.
        ivLeftImageView.setOnClickListener(null);
        ivLeftImageView = null;
    }
}
