/*
 * Wires AllShopsActivity to its layout. The constructor looks up the search field, the empty-state
 * panel, the grid and the refresh layout by id and stores them in the activity's fields. It then
 * attaches a debounced click listener on the return button that calls onReturnClicked. unbind
 * reverses this once: it nulls those fields and detaches the listener.
 */
package com.torvator.user.activityjava;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvator.user.R;
import com.torvator.user.view.NestedScrollViewGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllShopsActivity_ViewBinding implements Unbinder {
  private AllShopsActivity target;

  /**
   * Kept only so unbind can detach the return button's click listener.
   */
  private View view2131296417;

  public AllShopsActivity_ViewBinding(AllShopsActivity target) {
    // With no explicit root, every lookup searches the whole window from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AllShopsActivity_ViewBinding(final AllShopsActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has another type, and the quoted
    // text names the field in that message.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rlNoShops = Utils.findRequiredViewAsType(source, R.id.rl_no_shops, "field 'rlNoShops'", RelativeLayout.class);
    target.rvRecyclerview = Utils.findRequiredViewAsType(source, R.id.shop_gv_recommend, "field 'rvRecyclerview'", NestedScrollViewGridView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.my_return_return, "method 'onReturnClicked'");
    view2131296417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReturnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AllShopsActivity target = this.target;
    // Because target is cleared below, a second call throws here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rlNoShops = null;
    target.rvRecyclerview = null;
    target.refreshlayout = null;

    view2131296417.setOnClickListener(null);
    view2131296417 = null;
  }
}
