/*
 * Loads the user's vouchers, keeps only those whose status is "0", shows them in a list and
 * reports their count to a shared update listener. Tapping a voucher opens a popup where a phone
 * number is typed and looked up. The lookup's response code decides whether the popup shows an
 * inline error or is replaced by a confirmation popup. Confirming sends the gift request, and a
 * success code reloads the list. The order of calls is fixed: construct, then mFragment(Context),
 * initView(), loadData(). Several fields hold state between these asynchronous steps: the selected
 * voucher id, the typed phone number, the open popups and the error view.
 */
package com.torvator.user.presenterjava;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.common.utils.ToastUtil;
import com.torvator.user.R;
import com.torvator.user.activityjava.BaseActivityJava;
import com.torvator.user.activityjava.webview.WebViewActivity;
import com.torvator.user.adapter.ConvertibleAdapter;
import com.torvator.user.beans.CardBean;
import com.torvator.user.beans.ConvertibleSecuitiesBean;
import com.torvator.user.beans.PhoneNumber;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.fragmentjava.cardbag.ConvertibleSecuritiesFragment;
import com.torvator.user.httpjava.AbstractSubscriberListener;
import com.torvator.user.httpjava.HttpResultjava;
import com.torvator.user.httpjava.ProgressSubscriber;
import com.torvator.user.modeljava.CardBagModel;
import com.torvator.user.utils.GlideImageUrl;
import com.torvator.user.utils.InformUpateListenerManager;
import com.torvator.user.utils.JsonHelper;
import com.torvator.user.utils.ToastUtilsjava;
import com.torvator.user.view.dlg.ProgressDialogManage;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Description:代金券Presenter
 */
public class ConvertibleSecuitiesPresenter extends BasePresenterjava<BaseActivityJava, CardBagModel> {

    /**
     * Source of every widget and of the activity used for web pages, image loading and window
     * dimming.
     */
    private ConvertibleSecuritiesFragment mFragment;

    private String userPhone;
    private String mId;
    private RecyclerView recyclerView;
    /**
     * Replaced by each list response and read later by the purchase click, so it always reflects
     * the last response that arrived.
     */
    private ConvertibleSecuitiesBean convertibleSecuitiesBean;
    private PopupWindow popupWindow;
    /**
     * Only set by mFragment(Context); the progress dialog, popup inflation and list-failure toast
     * all use it, so that call must come before loadData().
     */
    private Context mContext;
    /**
     * Confirmation popup built by initPopu; initpopuSccess dismisses it after both success and
     * failure.
     */
    private PopupWindow mPopupWindow;
    private PopupWindow mPopWindow;
    /**
     * A new list is made on each getCoinCertificate call, and adapter positions index into it, so
     * a reload after a gift replaces the shown vouchers rather than appending to them.
     */
    private ArrayList<ConvertibleSecuitiesBean.CardListInfo> mCardListInfos;
    private LinearLayout linearLayout;
    /**
     * Belongs to the phone-entry popup opened most recently, so lookup responses write their error
     * text there.
     */
    private TextView mError;
    private ConvertibleAdapter mConvertibleAdapter;
    private TextView mTvpurchase;
    private RelativeLayout relativeLayout;
    private String num,message;
    /**
     * Number typed in the phone-entry popup, kept until confirmation because it is the mobile sent
     * when the lookup produced no parsed PhoneNumber.
     */
    private String userPhone1;
    private LinearLayout mLineLayout;

    public ConvertibleSecuitiesPresenter(ConvertibleSecuritiesFragment convertibleSecuitiesFragment, CompositeSubscription compositeSubscription) {
        // The base presenter's view is the fragment argument's activity; every widget used below
        // comes from mFragment.
        super((BaseActivityJava) convertibleSecuitiesFragment.getActivity(), compositeSubscription);
        mFragment = convertibleSecuitiesFragment;
        mModel = new CardBagModel();
    }

    /**
     * Must run before loadData(), because the list callbacks and the purchase listener use the
     * widgets fetched here.
     */
    public void initView() {
        userPhone = UserInfoObject.INSTANCE.getUserPhone();
        recyclerView = mFragment.getmRecyclerView();
        linearLayout = mFragment.getmLinLayout();
        mLineLayout = mFragment.getmLinlayout();
        mTvpurchase = mFragment.getmTvPurchase();
        relativeLayout = mFragment.getmRelativeLayout();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mView);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    public void loadData() {

        // With no stored phone number no request is made, and both layouts keep their XML
        // visibility.
        if (userPhone != null) {
            getCoinCertificate(userPhone);
        }
        mTvpurchase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Until a list response has arrived the bean is null and the click does nothing.
                if (convertibleSecuitiesBean != null && convertibleSecuitiesBean.getCardUrl() != null) {
                    WebViewActivity.startActivity(mFragment.getActivity(), "", convertibleSecuitiesBean.getCardUrl(), "0");
                }

            }
        });

    }

    /**
     * 代金券
     */
    private void getCoinCertificate(String userPhone) {
        // Opens the dialog through mContext, which is the context given to mFragment(Context).
        ProgressDialogManage.getInstance().createDialog(mContext);
        CardBean cardBean = new CardBean();
        mCardListInfos = new ArrayList<>();
        AbstractSubscriberListener abstractSubscriberListener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String mothed, HttpResultjava<String> result) {
                super.onSuccess(mothed, result);
                ProgressDialogManage.getInstance().dismissDialog();
                convertibleSecuitiesBean = JsonHelper.fromJson(result.getData(), ConvertibleSecuitiesBean.class);

                List<ConvertibleSecuitiesBean.CardListInfo> cardListInfos = convertibleSecuitiesBean.getCardListInfo();

                // Filters the list in place through the iterator. For example, statuses
                // "0","1","0","2","0" leave three vouchers and report a count of "3".
                if (cardListInfos != null && cardListInfos.size() > 0) {
                    Iterator<ConvertibleSecuitiesBean.CardListInfo> it = cardListInfos.iterator();

                    while (it.hasNext()) {
                        ConvertibleSecuitiesBean.CardListInfo cardListInfo = it.next();
                        if (!cardListInfo.getStatus().equals("0")) {
                            it.remove();
                        }
                    }
                    mCardListInfos.addAll(cardListInfos);
                    int num = mCardListInfos.size();


                    // The kept count is sent as a string with type "0" to updateData slot 0, so
                    // every list load refreshes that count.
                    cardBean.setConver(num + "");
                    cardBean.setType("0");
                    InformUpateListenerManager.getInstance().updateData(0, cardBean);

                    // A fresh adapter is built on each load, so the click handlers must be
                    // attached again; initPopupWindow does that right after.
                    mConvertibleAdapter = new ConvertibleAdapter(mFragment.getActivity(), mCardListInfos);
                    recyclerView.setAdapter(mConvertibleAdapter);
                    initPopupWindow();

                    // Covers a non-empty server list whose vouchers were all filtered out; the
                    // same empty layout is shown as for a null or empty list.
                    if (num <= 0) {
                        linearLayout.setVisibility(View.GONE);
                        mLineLayout.setVisibility(View.VISIBLE);
                    }


                } else {

                    linearLayout.setVisibility(View.GONE);
                    mLineLayout.setVisibility(View.VISIBLE);
                }

            }


            @Override
            public void onFailure(String mothed, Throwable e) {
                super.onFailure(mothed, e);
                // A failed request shows the same empty layout and toasts the error message.
                ProgressDialogManage.getInstance().dismissDialog();
                linearLayout.setVisibility(View.GONE);
                mLineLayout.setVisibility(View.VISIBLE);

                ToastUtil.showToast(mContext, e.getMessage());
            }
        };

        // The string tag and mView go to ProgressSubscriber, and adding the subscription to the
        // composite ties it to the presenter's subscriptions.
        ProgressSubscriber progressSubscriber = new ProgressSubscriber("yau/pbcardlist.do", abstractSubscriberListener, mView);
        Subscription subscription = mModel.CoinCertificate(progressSubscriber, userPhone);
        addToCompose(subscription);
    }

    /**
     * Setter for mContext despite its name; see the note on that field.
     */
    public void mFragment(Context context) {
        mContext = context;
    }

    /**
     * 代金券点击事件
     */
    private void initPopupWindow() {

        // Attaches both click handlers to the current adapter: one opens the phone-entry popup,
        // the other opens the voucher's jump page.
        mConvertibleAdapter.setOnItemClick(new ConvertibleAdapter.OnItemClick() {
            @Override
            public void onItemClick(int position) {
                ConvertibleSecuitiesBean.CardListInfo cardListInfo = mCardListInfos.get(position);
                // Kept in a field because the gift request sent later from the confirmation popup
                // needs the chosen voucher id.
                mId = cardListInfo.getId();

                View view = LayoutInflater.from(mContext).inflate(R.layout.present_securities_popu, null);
                // The focusable flag lets the phone EditText receive keyboard input.
                popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setFocusable(true);
                // Every way of closing the popup restores full window opacity, undoing the dimming
                // applied before it is shown.
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        backgroundAlpha(1.0f);
                    }
                });
                EditText mSearch = view.findViewById(R.id.ed_phone);
                TextView mTvName = view.findViewById(R.id.tv_popu_name);
                ImageView mImgPhoto = view.findViewById(R.id.img_photo);
                TextView mPopuTime = view.findViewById(R.id.tv_popu_time);
                TextView mTvMoney = view.findViewById(R.id.tv_popu_money);
                TextView mTvCoinCertificate = view.findViewById(R.id.tv_coin_certificate);
                mError = view.findViewById(R.id.tv_Error);
                Button mButton = view.findViewById(R.id.button);
                ImageView mImgClose = view.findViewById(R.id.img_close);

                mTvName.setText(cardListInfo.getShopName());
                mPopuTime.setText(cardListInfo.getCardDate());
                mTvMoney.setText("￥" + cardListInfo.getCardMoney());
                mTvCoinCertificate.setText(cardListInfo.getCard());
                GlideImageUrl.UrlGetImageCircleCrop(mFragment.getActivity(), R.drawable.home_shop_commodity_icon, R.drawable.home_shop_commodity_icon, cardListInfo.getUrl(), mImgPhoto);

                // Reads the typed number when the button is pressed and stores it in userPhone1
                // before starting the lookup.
                mButton.setOnClickListener(view13 -> {
                    userPhone1 = mSearch.getText().toString();
                    initPhoneNumber(userPhone1);

                });

                mImgClose.setOnClickListener(view1 -> popupWindow.dismiss());

                // Dims the activity window to 0.4 while the popup is centred over the list.
                backgroundAlpha(0.4f);
                popupWindow.showAtLocation(recyclerView, Gravity.CENTER, 0, 0);

            }


        });

        mConvertibleAdapter.setItemOnClick(new ConvertibleAdapter.ItemOnClick() {
            @Override
            public void ItemOnClick(int posotion) {
                ConvertibleSecuitiesBean.CardListInfo cardListInfo = mCardListInfos.get(posotion);
                // Vouchers without a jump URL ignore this click.
                if (cardListInfo.getJumpUrl() != null) {
                    WebViewActivity.startActivity(mFragment.getActivity(), "", cardListInfo.getJumpUrl(), "0");

                }
            }
        });

    }

    /**
     * Changes the alpha of the whole activity window; 1.0 is fully opaque and lower values dim the
     * screen behind a popup.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mFragment.getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        mFragment.getActivity().getWindow().setAttributes(lp);
    }

    /**
     * 查询手机号信息
     */
    private void initPhoneNumber(String userPhone) {

        AbstractSubscriberListener abstractSubscriberListener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String mothod, HttpResultjava<String> result) {
                super.onSuccess(mothod, result);
                String code = result.getCode();
                PhoneNumber phoneNumber = null;
                try {
                    // If the data does not parse, phoneNumber stays null, and the "10000" branch
                    // passes that null on to initPopu.
                    phoneNumber = JsonHelper.fromJson(result.getData(), PhoneNumber.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                // "10000" and "40000" close the entry popup and open the confirmation popup, with
                // the server message passed along for "40000". "20002" and any other code keep the
                // entry popup open and show the message in mError so a new number can be tried.
                if (code.equals("10000")) {
                    popupWindow.dismiss();
                    initPopu(phoneNumber, "10000", "");

                } else if (code.equals("20002")) {
                    mError.setVisibility(View.VISIBLE);
                    mError.setText(result.getMessage());

                } else if (code.equals("40000")) {

                    message = result.getMessage();
                    popupWindow.dismiss();
                    initPopu(phoneNumber, "40000", message);

                } else {
                    mError.setVisibility(View.VISIBLE);
                    mError.setText(result.getMessage());
                }

            }


            @Override
            public void onFailure(String mothod, Throwable e) {
                super.onFailure(mothod, e);
                // A transport failure closes the entry popup and toasts the error message.
                popupWindow.dismiss();
                ToastUtil.showToast(mView, e.getMessage());
            }
        };

        ProgressSubscriber progressSubscriber = new ProgressSubscriber("yau/pbcardcheck.do", abstractSubscriberListener, mView);
        Subscription subscription = mModel.PhoneNumber(progressSubscriber, userPhone);
        addToCompose(subscription);
    }

    /**
     * The string argument is the lookup code that picks the layout variant; num is the text shown
     * in the phone line when the code is not "10000".
     */
    private void initPopu(final PhoneNumber phoneNumber, String string, String num) {

        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popu_give_gifts, null);
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });


        ImageView mImgHead = contentView.findViewById(R.id.img_head);
        TextView mTvName = contentView.findViewById(R.id.tv_name_popu);
        TextView mPhones = contentView.findViewById(R.id.tv_phones);
        TextView mTitlePopu = contentView.findViewById(R.id.tv_title_popu);

        TextView mTvBack = contentView.findViewById(R.id.tv_back);
        TextView mTvConfirm = contentView.findViewById(R.id.tv_confirm);


        // This branch reads the profile fields, so it needs a non-null phoneNumber.
        if (string.equals("10000")) {

            GlideImageUrl.UrlGetImageCircleCrop(mFragment.getActivity(), R.drawable.home_defaut_icon, R.drawable.home_defaut_icon, phoneNumber.getHeadImg(), mImgHead);
            // The display name falls back from userInfo to loginName to mobile; if all three are
            // null the layout's default text stays.
            if (phoneNumber.getUserInfo() != null) {

                mTvName.setText(phoneNumber.getUserInfo());
            } else if (phoneNumber.getLoginName() != null) {

                mTvName.setText(phoneNumber.getLoginName());

            } else if (phoneNumber.getMobile() != null) {

                mTvName.setText(phoneNumber.getMobile());

            }
            mPhones.setText(phoneNumber.getLoginName());
            // Identity "0" selects one confirmation title and any other value selects the other.
            if (phoneNumber.getIdentity().equals("0")) {

                mTitlePopu.setText("确定赠送给该用户吗？");
            } else {

                mTitlePopu.setText("确定赠送给该商户吗？");
            }
        } else {

            // The "40000" variant hides the avatar, name and title and shows only the phone line.
            // It shows the server message, or a fixed prompt when that message is null.
            mImgHead.setVisibility(View.GONE);
            mTvName.setVisibility(View.GONE);
            mTitlePopu.setVisibility(View.GONE);
            mPhones.setVisibility(View.VISIBLE);

            if (num != null) {

                mPhones.setText(num);
            } else {

                mPhones.setText("该手机未注册必优用户,确定要赠送吗？");
            }

        }

        mTvBack.setOnClickListener(view -> mPopupWindow.dismiss());

        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With parsed data the gift uses its mobile, userId and loginName; without it the
                // typed number is used and both id arguments are empty strings.
                if (phoneNumber != null) {
                    initpopuSccess(phoneNumber.getMobile(), phoneNumber.getUserId(), mId, phoneNumber.getLoginName());
                } else {
                    initpopuSccess(userPhone1, "", mId, "");
                }

            }
        });

        backgroundAlpha(0.4f);
        mPopupWindow.showAtLocation(recyclerView, Gravity.CENTER, 0, 0);
    }

    /**
     * A response code of "10000" shows a toast and reloads the voucher list, which also updates
     * the reported count; the confirmation popup is dismissed after any response or failure.
     */
    private void initpopuSccess(String sendMobile, String sendUserId, String cardId, String reciveUserId) {

        AbstractSubscriberListener abstractSubscriberListener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String mothod, HttpResultjava<String> result) {
                super.onSuccess(mothod, result);

                String code = result.getCode();
                if (code.equals("10000")) {

                    ToastUtilsjava.showSuccessfulBlackToast1("赠送成功，快去通知好友吧");
                    if (userPhone != null) {
                        getCoinCertificate(userPhone);
                    }
                }
                mPopupWindow.dismiss();

            }


            @Override
            public void onFailure(String mothod, Throwable e) {
                super.onFailure(mothod, e);
                mPopupWindow.dismiss();

                ToastUtil.showToast(mView, e.getMessage());
            }
        };

        ProgressSubscriber progressSubscriber = new ProgressSubscriber("yau/pbcardgive.do", abstractSubscriberListener, mView);
        Subscription subscription = mModel.Presented(progressSubscriber, sendMobile, sendUserId, cardId, reciveUserId);
        addToCompose(subscription);

    }
}
