/*
 * Binds ExchangeFrxtActivity: five fields are filled from the layout, and debounced listeners on
 * the select row, the conversion button and the back view call onRlSelctClicked,
 * onBtnExchangeClicked and onFinishClicked. Two of the views are both a field and a click target.
 * Those are fetched once with findRequiredView and then type-checked with castView. unbind nulls
 * the fields, detaches the three listeners and forgets the stored views, and a second call throws.
 */
package com.torvator.user.activityjava.details;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvator.user.R;

public class ExchangeFrxtActivity_ViewBinding implements Unbinder {
  private ExchangeFrxtActivity target;

  private View view2131297603;

  private View view2131296790;

  private View view2131297356;

  public ExchangeFrxtActivity_ViewBinding(ExchangeFrxtActivity target) {
    // The decor view covers the whole window, so the ids may sit anywhere in the content view.
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeFrxtActivity_ViewBinding(final ExchangeFrxtActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_select, "field 'mRlSelect' and method 'onRlSelctClicked'");
    // castView throws if the found view is not a RelativeLayout, and it names the field in the
    // message.
    target.mRlSelect = Utils.castView(view, R.id.rl_select, "field 'mRlSelect'", RelativeLayout.class);
    view2131297603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlSelctClicked();
      }
    });
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ftoken_conversion, "field 'mTokenConversion' and method 'onBtnExchangeClicked'");
    target.mTokenConversion = Utils.castView(view, R.id.ftoken_conversion, "field 'mTokenConversion'", Button.class);
    view2131296790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnExchangeClicked();
      }
    });
    // The back view is bound only for its click and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.my_return_return, "method 'onFinishClicked'");
    view2131297356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ExchangeFrxtActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlSelect = null;
    target.mIvIcon = null;
    target.mTvName = null;
    target.mEtInput = null;
    target.mTokenConversion = null;

    // Listeners are removed through the stored view references rather than the fields, because the
    // back view has no field and the fields were just nulled.
    view2131297603.setOnClickListener(null);
    view2131297603 = null;
    view2131296790.setOnClickListener(null);
    view2131296790 = null;
    view2131297356.setOnClickListener(null);
    view2131297356 = null;
  }
}
