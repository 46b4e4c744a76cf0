/*
 * Binds CardBagActivity's close icon, gift-record text, tab layout and view pager into its fields.
 * It routes the two clickable views to close and setmTvGivPresent. It keeps those two views so
 * unbind can detach their listeners. unbind can run only once, because the target is nulled on the
 * first call.
 */
package com.torvator.user.activityjava;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvator.user.R;
import com.google.android.material.tabs.TabLayout;

public class CardBagActivity_ViewBinding implements Unbinder {
  private CardBagActivity target;

  private View imgCloseView;

  private View tvGivPresentView;

  public CardBagActivity_ViewBinding(CardBagActivity target) {
    // Looks views up from the window's decor view, so the activity's layout must be in place
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public CardBagActivity_ViewBinding(final CardBagActivity target, View source) {
    this.target = target;

    View view;
    // The close icon is both a field and a click target; the description string names both in any
    // missing-view error.
    view = Utils.findRequiredView(source, R.id.img_close_card, "field 'mImage' and method 'close'");
    target.mImage = Utils.castView(view, R.id.img_close_card, "field 'mImage'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_give_present, "field 'mTvGivPresent' and method 'setmTvGivPresent'");
    target.mTvGivPresent = Utils.castView(view, R.id.tv_give_present, "field 'mTvGivPresent'", TextView.class);
    tvGivPresentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setmTvGivPresent();
      }
    });
    // The tabs and the pager are fields only and get no listener, so unbind only nulls them.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_card, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_card, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CardBagActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind call throws, because target is cleared here.
    this.target = null;

    target.mImage = null;
    target.mTvGivPresent = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // Detaching the click listeners releases the anonymous classes that refer to the activity.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    tvGivPresentView.setOnClickListener(null);
    tvGivPresentView = null;
  }
}
