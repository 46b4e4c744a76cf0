/*
 * Binds FirstLevelRecommendationListActivity to its layout. It fills nine view fields and attaches
 * debounced click handlers for back, filter and search. None of the three clickable views has a
 * field in the activity, so this binding keeps them itself. unbind clears the fields and listeners
 * once, and a second call throws.
 */
package com.torvator.user.activityjava;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvator.user.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FirstLevelRecommendationListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private FirstLevelRecommendationListActivity target;

  private View ivLeftImageView;

  private View firstLevelTitleScreenView;

  private View searchRlView;

  /**
   * Searches the window's decor view. The activity's content view must already be set, or the
   * required lookups throw.
   */
  public FirstLevelRecommendationListActivity_ViewBinding(
      FirstLevelRecommendationListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FirstLevelRecommendationListActivity_ViewBinding(
      final FirstLevelRecommendationListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the quoted field, if the id is
    // absent or the view is of the wrong type.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tvUserNumberOne = Utils.findRequiredViewAsType(source, R.id.tv_user_number_one, "field 'tvUserNumberOne'", TextView.class);
    target.tvUserNumberTwo = Utils.findRequiredViewAsType(source, R.id.tv_user_number_two, "field 'tvUserNumberTwo'", TextView.class);
    target.tvMerchantNumberOne = Utils.findRequiredViewAsType(source, R.id.tv_merchant_number_one, "field 'tvMerchantNumberOne'", TextView.class);
    target.tvMerchantNumberTwo = Utils.findRequiredViewAsType(source, R.id.tv_merchant_number_two, "field 'tvMerchantNumberTwo'", TextView.class);
    target.tvPeopleAllNumber = Utils.findRequiredViewAsType(source, R.id.tv_people_all_number, "field 'tvPeopleAllNumber'", TextView.class);
    target.rvRecyclerview = Utils.findRequiredViewAsType(source, R.id.rv_recyclerview, "field 'rvRecyclerview'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.searchEd = Utils.findRequiredViewAsType(source, R.id.search_ed, "field 'searchEd'", EditText.class);
    // Method-only binding. The view reference is kept solely so that unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_left_image, "method 'onFinishClicked'");
    ivLeftImageView = view;
    // The debounced listener ignores a click that comes while a previous debounced click is still
    // pending, so a double tap closes the screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.first_level_title_screen, "method 'onScreenClicked'");
    firstLevelTitleScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScreenClicked();
      }
    });
    // The handler is bound, but onSearchClicked in the activity has an empty body.
    view = Utils.findRequiredView(source, R.id.search_rl, "method 'onSearchClicked'");
    searchRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FirstLevelRecommendationListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind fail at the guard above.
    this.target = null;

    target.titleTv = null;
    target.tvUserNumberOne = null;
    target.tvUserNumberTwo = null;
    target.tvMerchantNumberOne = null;
    target.tvMerchantNumberTwo = null;
    target.tvPeopleAllNumber = null;
    target.rvRecyclerview = null;
    target.refreshlayout = null;
    target.searchEd = null;

    // The listeners are anonymous classes that capture the activity, so they are detached before
    // the view references are dropped.
    ivLeftImageView.setOnClickListener(null);
    ivLeftImageView = null;
    firstLevelTitleScreenView.setOnClickListener(null);
    firstLevelTitleScreenView = null;
    searchRlView.setOnClickListener(null);
    searchRlView = null;
  }
}
