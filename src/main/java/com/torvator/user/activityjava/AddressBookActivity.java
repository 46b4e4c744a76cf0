/*
 * Shows the device contacts in a searchable, filterable list once the contacts permission is held,
 * and hands loading, searching, adapter updates and confirmation to AddressBookPresenter. The
 * search-text watcher and the filter-dialog callback apply the same two-key check. Each result
 * from searchItems is kept when its flag and recType match the activity's current values, and 0 in
 * either key matches anything. flag and recType are shared by the search box, the filter dialog
 * and the popup reset. A count label is kept in step by String events from the event bus.
 */
package com.torvator.user.activityjava;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.common.utils.ToastUtil;
import com.basiclib.listener.TextWatcherAfter;
import com.torvator.user.R;
import com.torvator.user.beans.AddressBookBeans;
import com.torvator.user.beans.PhoneSwitchBeans;
import com.torvator.user.eventbus.EventBusHelper;
import com.torvator.user.presenterjava.AddressBookPresenter;
import com.torvator.user.ui.view.SideBar;
import com.torvator.user.view.FadeInTextView;
import com.torvator.user.view.dlg.IDialogResultListener;
import com.torvator.user.view.dlg.NewsDialogFragmentHelper;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.umeng.utils.UmStatistics;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

public class AddressBookActivity extends BaseActivityJava<AddressBookPresenter> {

    @BindView(R.id.address_sv)
    LinearLayout addressSv;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.country_lvcountry)
    ListView countryLvcountry;
    @BindView(R.id.top_char)
    TextView topChar;
    @BindView(R.id.sidrbar)
    SideBar sidrbar;
    @BindView(R.id.rb_all)
    CheckBox rbAll;
    @BindView(R.id.btn_yes)
    Button btnYes;
    @BindView(R.id.tv_people_number)
    TextView tvPeopleNumber;
    @BindView(R.id.iv_move)
    ImageView ivMove;
    @BindView(R.id.rl_four)
    RelativeLayout rlFour;
    @BindView(R.id.rl_address_two)
    RelativeLayout rlAddressTwo;
    @BindView(R.id.loading_text2)
    FadeInTextView loadingText2;
    @BindView(R.id.gif_iv)
    GifImageView gifIv;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;

    /**
     * Last popup opened from iv_move, kept so onBackPressed can close it before leaving the
     * screen.
     */
    private PopupWindow mCurPopupWindow;

    /**
     * Current filter keys, where 0 means no restriction on that key, so the default state shows
     * every search result. The filter dialog sets them and the popup resets them to 0.
     */
    private int flag = 0;
    private int recType = 0;

    /**
     * Count shown in tvPeopleNumber, changed only through eventListSize.
     */
    private int listSize = 0;

    /**
     * Permission checked by loadData; onBtnYesClicked requests the same permission through its
     * constant.
     */
    String permissionName = Manifest.permission.READ_CONTACTS;

    @Override
    protected AddressBookPresenter createPresenter() {
        return new AddressBookPresenter(this, mComposeSubscription);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_address_book;
    }

    /**
     * Registers this activity on the event bus before initializing the presenter, then reruns
     * search and filter on every text change.
     */
    @Override
    protected void initView() {
        EventBusHelper.registerEventBus(this);
        mPresenter.initView();
        etSearch.addTextChangedListener(new TextWatcherAfter() {
            @Override
            public void afterTextChanged(Editable s) {
                // The presenter narrows by text first, then this loop narrows by flag and recType.
                // Example: flag 0 with recType 2 keeps every result whose recType is 2, whatever
                // its flag; flag 1 with recType 0 keeps every result with flag 1.
                List<AddressBookBeans.MobileBookDetailsBean> beans = mPresenter.searchItems(etSearch.getText().toString());
                List<AddressBookBeans.MobileBookDetailsBean> mData = new ArrayList<>();
                for (int i = 0; i < beans.size(); i++) {
                    // Values are compared through their string form, so only their text matters.
                    if (String.valueOf(flag).equals(String.valueOf(beans.get(i).getFlag()))) {
                        if (String.valueOf(recType).equals(String.valueOf(beans.get(i).getRecType()))) {
                            mData.add(beans.get(i));
                        } else if (String.valueOf(recType).equals("0")) {
                            mData.add(beans.get(i));
                        }
                    } else if (String.valueOf(flag).equals("0")) {
                        if (String.valueOf(recType).equals(String.valueOf(beans.get(i).getRecType()))) {
                            mData.add(beans.get(i));
                        } else if (String.valueOf(recType).equals("0")) {
                            mData.add(beans.get(i));
                        }
                    }

                }
                // The adapter receives the filtered copy; beans itself is not changed here.
                mPresenter.setAdapter(mData);
            }
        });
    }

    /**
     * With the contacts permission, loads data and shows rlAddressTwo. Without it, shows rlFour
     * instead, where btn_yes_two asks for the permission.
     */
    @Override
    protected void loadData() {
        if (hasPermission(this, permissionName)) {
            mPresenter.loadData();
            rlFour.setVisibility(View.GONE);
            rlAddressTwo.setVisibility(View.VISIBLE);
        } else {
            rlFour.setVisibility(View.VISIBLE);
            rlAddressTwo.setVisibility(View.GONE);
        }
    }

    /**
     * Getters expose the bound views to the presenter, which is constructed with this activity.
     */
    public LinearLayout getAddressSv() {
        return addressSv;
    }

    public EditText getEtSearch() {
        return etSearch;
    }

    public ListView getCountryLvcountry() {
        return countryLvcountry;
    }

    public TextView getTopChar() {
        return topChar;
    }

    public SideBar getSidrbar() {
        return sidrbar;
    }

    public Button getBtnYes() {
        return btnYes;
    }

    public CheckBox getRbAll() {
        return rbAll;
    }

    public TextView getTvPeopleNumber() {
        return tvPeopleNumber;
    }

    public FadeInTextView getLoadingText2() {
        return loadingText2;
    }

    public GifImageView getGifIv() {
        return gifIv;
    }

    public LinearLayout getLlLoading() {
        return llLoading;
    }

    @OnClick(R.id.my_return_return)
    public void getFinishClicked() {
        finish();
    }

    /**
     * Opens the screening dialog seeded with the current flag and recType. On a result it stores
     * the new keys and reapplies them to the current search text, using the same rules as the text
     * watcher, so a change to one filter must be made to both.
     */
    @OnClick(R.id.tv_filter)
    public void getFilterClicked() {
        PhoneSwitchBeans phoneSwitchBeans = new PhoneSwitchBeans();
        phoneSwitchBeans.setFlag(flag);
        phoneSwitchBeans.setRecType(recType);
        NewsDialogFragmentHelper.showAddressBookScreeningDialog(getSupportFragmentManager(), new IDialogResultListener<PhoneSwitchBeans>() {
            @Override
            public void onDataResult(PhoneSwitchBeans phoneSwitchBeans) {
                flag = phoneSwitchBeans.getFlag();
                recType = phoneSwitchBeans.getRecType();
                List<AddressBookBeans.MobileBookDetailsBean> beans = mPresenter.searchItems(etSearch.getText().toString());
                List<AddressBookBeans.MobileBookDetailsBean> mData = new ArrayList<>();
                for (int i = 0; i < beans.size(); i++) {
                    if (String.valueOf(flag).equals(String.valueOf(beans.get(i).getFlag()))) {
                        if (String.valueOf(recType).equals(String.valueOf(beans.get(i).getRecType()))) {
                            mData.add(beans.get(i));
                        } else if (String.valueOf(recType).equals("0")) {
                            mData.add(beans.get(i));
                        }
                    } else if (String.valueOf(flag).equals("0")) {
                        if (String.valueOf(recType).equals(String.valueOf(beans.get(i).getRecType()))) {
                            mData.add(beans.get(i));
                        } else if (String.valueOf(recType).equals("0")) {
                            mData.add(beans.get(i));
                        }
                    }

                }
                mPresenter.setAdapter(mData);
            }
        }, true, phoneSwitchBeans);
    }

    @OnClick(R.id.btn_yes)
    public void onYesClicked() {
        mPresenter.getOnListClicked();
    }

    /**
     * Shows the popup under iv_move. Tapping it clears both filter keys to 0, logs a click event
     * named "AddressBook" and asks the presenter to run setAddressBook.
     */
    @OnClick(R.id.iv_move)
    public void onIvMoveClicked() {
        mCurPopupWindow =  showTipPopupWindow(ivMove, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flag = 0;
                recType = 0;
                UmStatistics.CustomClick(AddressBookActivity.this, "AddressBook");
                mPresenter.setAddressBook();
            }
        });
    }

    /**
     * Builds a popup sized to its content's natural size and shown below anchorView. A tap on the
     * content dismisses the popup before onClickListener runs.
     */
    public PopupWindow showTipPopupWindow(final View anchorView, final View.OnClickListener onClickListener) {
        //加载弹出框的布局
        View contentView = LayoutInflater.from(anchorView.getContext()).inflate(R.layout.popuw_content_top_arrow_layout, null);

        // The view is not attached yet, so measuring with unspecified 0 specs gives its wrap size,
        // which the constructor below needs.
        contentView.measure(0, 0);

        final PopupWindow popupWindow = new PopupWindow(contentView, contentView.getMeasuredWidth(), contentView.getMeasuredHeight(), false);

        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                onClickListener.onClick(v);
            }
        });

        // The listener removes itself on the first layout pass and does nothing else.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                contentView.getViewTreeObserver()
                        .removeGlobalOnLayoutListener(this);
            }
        });

        // A background drawable combined with outside touches lets a touch outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        // The popup is not focusable, so the back key still reaches the activity; that is why
        // onBackPressed dismisses it itself.
        popupWindow.setFocusable(false);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false passes every touch on to normal handling.
                return false;
            }
        });
        popupWindow.showAsDropDown(anchorView);
        return popupWindow;
    }

    /**
     * Back closes a showing popup first; only a second press leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (mCurPopupWindow != null && mCurPopupWindow.isShowing()) {
            mCurPopupWindow.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Receives any String posted on the bus, on the main thread. "add" adds one, "remove"
     * subtracts one, and "all" followed by a number sets the count, so "all12" gives 12. Other
     * strings leave the count unchanged, but the label is still rewritten.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventListSize(String msg) {
        if (msg.equals("add")) {
            this.listSize = this.listSize + 1;
        } else if (msg.equals("remove")) {
            this.listSize = this.listSize - 1;
        }else if (msg.startsWith("all")){
            // The text after "all" must be an integer; "all" alone or "allx" throws
            // NumberFormatException.
            this.listSize = Integer.valueOf(msg.substring(3,msg.length()));

        }
        tvPeopleNumber.setText(String.format(getString(R.string.phone_number_text_5_1), String.valueOf(this.listSize)));
    }

    /**
     * Requests the contacts permission. On grant it does what loadData does in its granted branch;
     * on denial it only shows a toast and rlFour stays visible.
     */
    @OnClick(R.id.btn_yes_two)
    public void onBtnYesClicked() {
        PermissionsUtil.requestPermission(this, new PermissionListener() {
            @Override
            public void permissionGranted(String[] permissions) {
                mPresenter.loadData();
                rlFour.setVisibility(View.GONE);
                rlAddressTwo.setVisibility(View.VISIBLE);
            }

            @Override
            public void permissionDenied(String[] permissions) {
                ToastUtil.showToast(AddressBookActivity.this, getString(R.string.permissions_no));
            }
        }, Manifest.permission.READ_CONTACTS);
    }

    /**
     * 判断是否有某项权限
     */
    public static boolean hasPermission(Context context, String string_permission) {
        // Outside an IPC call, checkCallingOrSelfPermission checks this app's own grant.
        return context.checkCallingOrSelfPermission(string_permission) == PackageManager.PERMISSION_GRANTED;
    }
}
