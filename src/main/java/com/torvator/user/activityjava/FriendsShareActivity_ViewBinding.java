/*
 * Binds FriendsShareActivity's fields to views found by id under a root view and routes clicks to
 * its handler methods; unbind reverses both steps. Eight fields are assigned. The four views that
 * also have a handler, iv_left_image, iv_right_text, tv_address_book and tv_sharing, each get a
 * debouncing listener and are kept in the private view fields so their listeners can be removed
 * later. bu_cupy and tv_copylink are bound as fields only, with no click handler here.
 */
package com.torvator.user.activityjava;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvator.user.R;

public class FriendsShareActivity_ViewBinding implements Unbinder {
  private FriendsShareActivity target;

  private View view2131296988;

  private View view2131297020;

  private View view2131297913;

  private View view2131298210;

  public FriendsShareActivity_ViewBinding(FriendsShareActivity target) {
    // Without an explicit root, the window's decor view is the search root for every id.
    this(target, target.getWindow().getDecorView());
  }

  public FriendsShareActivity_ViewBinding(final FriendsShareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView throw if the id is missing or the view is not of the stated
    // type, and the description string appears in that message.
    view = Utils.findRequiredView(source, R.id.iv_left_image, "field 'mLeftImage' and method 'setClose'");
    target.mLeftImage = Utils.castView(view, R.id.iv_left_image, "field 'mLeftImage'", ImageView.class);
    // The raw view is kept here for unbind, apart from the typed field the activity holds.
    view2131296988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right_text, "field 'mRightText' and method 'setmRightText'");
    target.mRightText = Utils.castView(view, R.id.iv_right_text, "field 'mRightText'", TextView.class);
    view2131297020 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setmRightText();
      }
    });
    // Views without a handler are found and cast in one step, and nothing extra is stored for
    // them.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.img_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mBuCupy = Utils.findRequiredViewAsType(source, R.id.bu_cupy, "field 'mBuCupy'", Button.class);
    target.mInvitationCode = Utils.findRequiredViewAsType(source, R.id.tv_invitation_code, "field 'mInvitationCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_address_book, "field 'mTvAddressBook' and method 'setmTvAddressBook'");
    target.mTvAddressBook = Utils.castView(view, R.id.tv_address_book, "field 'mTvAddressBook'", LinearLayout.class);
    view2131297913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setmTvAddressBook();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sharing, "field 'mTvSharing' and method 'setmTvSharing'");
    target.mTvSharing = Utils.castView(view, R.id.tv_sharing, "field 'mTvSharing'", LinearLayout.class);
    view2131298210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setmTvSharing();
      }
    });
    target.mTvCopyLink = Utils.findRequiredViewAsType(source, R.id.tv_copylink, "field 'mTvCopyLink'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FriendsShareActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree.
    target.mLeftImage = null;
    target.mRightText = null;
    target.mViewPager = null;
    target.mBuCupy = null;
    target.mInvitationCode = null;
    target.mTvAddressBook = null;
    target.mTvSharing = null;
    target.mTvCopyLink = null;

    // Each listener captures target, so it is removed before the stored view is released.
    view2131296988.setOnClickListener(null);
    view2131296988 = null;
    view2131297020.setOnClickListener(null);
    view2131297020 = null;
    view2131297913.setOnClickListener(null);
    view2131297913 = null;
    view2131298210.setOnClickListener(null);
    view2131298210 = null;
  }
}
