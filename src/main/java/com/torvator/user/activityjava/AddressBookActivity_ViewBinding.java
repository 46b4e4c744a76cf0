/*
 * Wires AddressBookActivity to its layout. Each bound field is looked up by id under the source
 * view, checked against its declared type and assigned, and the five clickable views get
 * debouncing listeners that forward to the activity's handlers. The click views are kept in fields
 * because unbind must detach their listeners. unbind then clears the activity's fields and can
 * succeed only once.
 */
package com.torvator.user.activityjava;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvator.user.R;
import com.torvator.user.ui.view.SideBar;
import com.torvator.user.view.FadeInTextView;

import pl.droidsonroids.gif.GifImageView;

public class AddressBookActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a second call.
   */
  private AddressBookActivity target;

  /**
   * Clicked views are kept so unbind can clear their listeners; only btn_yes and iv_move are also
   * fields on the activity.
   */
  private View btnYesClickView;

  private View ivMoveClickView;

  private View finishClickView;

  private View filterClickView;

  private View btnYesTwoClickView;

  /**
   * Uses the window's decor view as root, so any view in the activity's layout can be found.
   */
  public AddressBookActivity_ViewBinding(AddressBookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressBookActivity_ViewBinding(final AddressBookActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout lacking
    // one of these ids fails at binding time rather than later.
    target.addressSv = Utils.findRequiredViewAsType(source, R.id.address_sv, "field 'addressSv'", LinearLayout.class);
    target.rlFour = Utils.findRequiredViewAsType(source, R.id.rl_four, "field 'rlFour'", RelativeLayout.class);
    target.rlAddressTwo = Utils.findRequiredViewAsType(source, R.id.rl_address_two, "field 'rlAddressTwo'", RelativeLayout.class);
    target.gifIv = Utils.findRequiredViewAsType(source, R.id.gif_iv, "field 'gifIv'", GifImageView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
    target.loadingText2 = Utils.findRequiredViewAsType(source, R.id.loading_text2, "field 'loadingText2'", FadeInTextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.countryLvcountry = Utils.findRequiredViewAsType(source, R.id.country_lvcountry, "field 'countryLvcountry'", ListView.class);
    target.topChar = Utils.findRequiredViewAsType(source, R.id.top_char, "field 'topChar'", TextView.class);
    target.sidrbar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sidrbar'", SideBar.class);
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", CheckBox.class);
    View view;
    // btn_yes is found once and used both as the btnYes field and as a click target; the
    // description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.btn_yes, "field 'btnYes' and method 'onYesClicked'");
    target.btnYes = Utils.castView(view, R.id.btn_yes, "field 'btnYes'", Button.class);
    btnYesClickView = view;
    // The debouncing listener suppresses a rapid repeat click before the handler runs again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYesClicked();
      }
    });
    target.tvPeopleNumber = Utils.findRequiredViewAsType(source, R.id.tv_people_number, "field 'tvPeopleNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_move, "field 'ivMove' and method 'onIvMoveClicked'");
    target.ivMove = Utils.castView(view, R.id.iv_move, "field 'ivMove'", ImageView.class);
    ivMoveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvMoveClicked();
      }
    });
    // my_return_return, tv_filter and btn_yes_two only trigger handlers and are not stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.my_return_return, "method 'getFinishClicked'");
    finishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getFinishClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter, "method 'getFilterClicked'");
    filterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getFilterClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_yes_two, "method 'onBtnYesClicked'");
    btnYesTwoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnYesClicked();
      }
    });
  }

  /**
   * A second call throws IllegalStateException because target was already cleared.
   */
  @Override
  public void unbind() {
    AddressBookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the check above catches a repeated call.
    this.target = null;

    target.addressSv = null;
    target.rlFour = null;
    target.rlAddressTwo = null;
    target.gifIv = null;
    target.llLoading = null;
    target.loadingText2 = null;
    target.etSearch = null;
    target.countryLvcountry = null;
    target.topChar = null;
    target.sidrbar = null;
    target.rbAll = null;
    target.btnYes = null;
    target.tvPeopleNumber = null;
    target.ivMove = null;

    // Detaching each listener drops its anonymous class's reference back to the activity.
    btnYesClickView.setOnClickListener(null);
    btnYesClickView = null;
    ivMoveClickView.setOnClickListener(null);
    ivMoveClickView = null;
    finishClickView.setOnClickListener(null);
    finishClickView = null;
    filterClickView.setOnClickListener(null);
    filterClickView = null;
    btnYesTwoClickView.setOnClickListener(null);
    btnYesTwoClickView = null;
  }
}
