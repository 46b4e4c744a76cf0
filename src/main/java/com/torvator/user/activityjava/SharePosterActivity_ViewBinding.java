/*
 * Fills SharePosterActivity's eight view fields from a view tree and wires the finish and search
 * views to onFinishClicked and onSearchClicked. unbind reverses both: it clears the fields and
 * detaches the two listeners. The activity's fields stay usable only between the constructor and
 * unbind.
 */
package com.torvator.user.activityjava;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvator.user.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SharePosterActivity_ViewBinding implements Unbinder {
  private SharePosterActivity target;

  /**
   * The two View fields keep the views that got click listeners, so unbind can remove those
   * listeners.
   */
  private View view7f0902b9;

  private View view7f0905aa;

  /**
   * Searches the window's decor view, so the content view must already be set, or the required
   * lookups throw.
   */
  public SharePosterActivity_ViewBinding(SharePosterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SharePosterActivity_ViewBinding(final SharePosterActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an IllegalStateException naming the field when the id is missing or the
    // view has another type. For example, a plain ListView under select_pay_lv would fail here
    // rather than later in the presenter.
    target.selectPayLv = Utils.findRequiredViewAsType(source, R.id.select_pay_lv, "field 'selectPayLv'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.imageViewIvTwo = Utils.findRequiredViewAsType(source, R.id.imageView_iv_two, "field 'imageViewIvTwo'", ImageView.class);
    target.nivUserIconTwo = Utils.findRequiredViewAsType(source, R.id.niv_user_icon_two, "field 'nivUserIconTwo'", RoundedImageView.class);
    target.tvNameTwo = Utils.findRequiredViewAsType(source, R.id.tv_name_two, "field 'tvNameTwo'", TextView.class);
    target.ivQrTwoTwo = Utils.findRequiredViewAsType(source, R.id.iv_qr_two_two, "field 'ivQrTwoTwo'", ImageView.class);
    target.llSaveTwo = Utils.findRequiredViewAsType(source, R.id.ll_save_two, "field 'llSaveTwo'", LinearLayout.class);
    // The finish and search views have no field on the activity. They are kept only here, for
    // detaching in unbind.
    view = Utils.findRequiredView(source, R.id.finish, "method 'onFinishClicked'");
    view7f0902b9 = view;
    // The debouncing listener ignores further debounced clicks until the main thread has
    // re-enabled them, so a rapid second tap may not reach onFinishClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_search_tv, "method 'onSearchClicked'");
    view7f0905aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SharePosterActivity target = this.target;
    // Calling unbind twice throws, since target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectPayLv = null;
    target.etSearch = null;
    target.refreshLayout = null;
    target.imageViewIvTwo = null;
    target.nivUserIconTwo = null;
    target.tvNameTwo = null;
    target.ivQrTwoTwo = null;
    target.llSaveTwo = null;

    // Listeners capture target, so they are removed before the view references are dropped,
    // letting the activity be released.
    view7f0902b9.setOnClickListener(null);
    view7f0902b9 = null;
    view7f0905aa.setOnClickListener(null);
    view7f0905aa = null;
  }
}
