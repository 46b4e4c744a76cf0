/*
 * Drives a gift-card top-up screen: it fills the card header from values the screen passes in,
 * lets the user pick a preset amount or type a custom one, checks that amount, then requests an
 * order before handing over to the payment screen. initView must run first, because it caches
 * every view that the click handlers and OnClick use, and it installs those handlers itself. All
 * handlers share the money field, which each preset tile, the custom-entry triggers and the text
 * watcher overwrite, so the last interaction decides what the top-up button submits. initData
 * reads money, converts it to cents and sends the order request; on the expected success code it
 * starts NewSelectPayActivity and closes this screen.
 */
package com.torvator.user.presenterjava;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aliyun.common.utils.ToastUtil;
import com.torvator.user.R;
import com.torvator.user.activityjava.IdCardActivity;
import com.torvator.user.activityjava.NewSelectPayActivity;
import com.torvator.user.activityjava.TopUPActivity;
import com.torvator.user.activityjava.webview.WebViewActivity;
import com.torvator.user.beans.TopUpBean;
import com.torvator.user.beans.TopuUpSignBean;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.httpjava.AbstractSubscriberListener;
import com.torvator.user.httpjava.HttpResultjava;
import com.torvator.user.httpjava.ProgressSubscriber;
import com.torvator.user.modeljava.CardBagModel;
import com.torvator.user.presenter.AppH5UrlConfig;
import com.torvator.user.utils.GlideImageUrl;
import com.torvator.user.utils.IntentUtils;
import com.torvator.user.utils.JsonHelper;
import com.torvator.user.utils.ToastUtilsjava;
import com.torvator.user.view.dlg.IDialogResultListener;
import com.torvator.user.view.dlg.NewsDialogFragmentHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import rx.subscriptions.CompositeSubscription;

public class TopuUpPresenter extends BasePresenterjava<TopUPActivity, CardBagModel> {
    /**
     * Preset amount tiles, the running total label (mMoneyAll), the tappable custom-amount label
     * that is swapped with mEdMoney, and the agreement link; all are assigned in initView and are
     * null before it runs.
     */
    private TextView mMoneyFifty,mMoneyOne,mMoneyTwo,mMoneyFive,mMoneyEight,mMoneyAll,mTvMoney,mTvXy;
    private Button mButton;
    /**
     * cardNo keeps the last non-null card number given to initView and is sent with the order.
     * money holds the chosen amount as text: a preset tile's label, the raw text typed into
     * mEdMoney, or "0" when nothing is chosen; because it starts as "0", pressing the button
     * before any choice is rejected as a zero amount.
     */
    private String cardNo,money = "0";
    private RelativeLayout mRelative,mLinearAll;
    private EditText mEdMoney;

    /**
     * The model is created here rather than passed in, so each presenter instance works with its
     * own CardBagModel.
     */
    public TopuUpPresenter(TopUPActivity mView, CompositeSubscription mCompositeSubscription) {
        super(mView, mCompositeSubscription);
        mModel = new CardBagModel();
    }

    /**
     * Every argument may be null, and a null one leaves the matching view as the layout defined
     * it. position must be a decimal integer string because it is parsed to pick the card colour.
     */
    public void initView(String mLogo, String mGiftCardName, String mCreateDate, String mDenomination, String mCardNo, String position){
        ImageView mImage = mView.getmImage();//logo
        TextView mName = mView.getmName();//卡名
        TextView mTime = mView.getmTime();//卡有效期
        TextView mMoney = mView.getmMoney();//卡金额
        TextView mCard = mView.getmCard();//卡号
        mRelative = mView.getmRelative();//卡背景
        mButton = mView.getmBuTopUp();//充值按钮
        mMoneyFifty = mView.getmMoneyFifty();//50元
        mMoneyOne = mView.getmMoneyOneHundred();//100元
        mMoneyTwo = mView.getmMoneyTwoHundred();//200元
        mMoneyFive = mView.getmMoneyFiveHundred();//500元
        mMoneyEight = mView.getmMoneyEightHundred();//800元
        mEdMoney = mView.getmEdMoney();//自定义金额
        mMoneyAll = mView.getmMoneyAll();//统计金额
        mLinearAll = mView.getmLinearAll();//自定义点击事件
        mTvMoney = mView.getmTvMoney1();
        mTvXy = mView.getmTvXy();

        // Kept apart from the display step below so that a null card number leaves any earlier
        // cardNo in place.
        if (mCardNo!=null){
            cardNo = mCardNo;
        }

        //设置图片
        if (mLogo != null){//logo
            GlideImageUrl.UrlFilletedImage(mView,R.drawable.home_shop_commodity_icon,R.drawable.home_shop_commodity_icon, mLogo,mImage);
        }

        if (mGiftCardName != null){//卡名
            mName.setText(mGiftCardName);
        }

        if (mCreateDate != null){//有效期
            mTime.setText(mCreateDate);
        }

        if (mDenomination != null){//金额
            mMoney.setText(mDenomination);
        }

        if (mCardNo != null){//卡号
            mCard.setText(mCardNo);
        }

        if (position != null){
            // The position cycles through five gradients, e.g. "7" gives 7 % 5 = 2, the cyan pair.
            // A negative position gives a negative remainder, matches no branch and leaves the
            // background as it was; a non-numeric one throws NumberFormatException.
            int flag = Integer.parseInt(position) % 5;
            if (flag == 0) {//红色
                GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{0xFFFF6D46, 0xFFFF1B31});
                gd.setCornerRadius(15f);
                mRelative.setBackground(gd);
            } else if (flag == 1) {//黄色
                GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{0xFFFEBD05, 0xFFF39900});
                gd.setCornerRadius(15f);
                mRelative.setBackground(gd);
            } else if (flag == 2) {//青色
                GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{0xFF4BCFC2, 0xFF18BEA4 });
                gd.setCornerRadius(15f);
                mRelative.setBackground(gd);
            } else if (flag == 3) {//蓝色
                GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{0xFF2BBCFF, 0xFF0795FF });
                gd.setCornerRadius(15f);
                mRelative.setBackground(gd);
            } else if (flag == 4) {//紫色
                GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{0xFFBC85FF, 0xFF7E4DFF });
                gd.setCornerRadius(15f);
                mRelative.setBackground(gd);
            }
        }

        // The link target arrives through loadCard's callback, and only then is the web page
        // opened with the returned address.
        mTvXy.setOnClickListener(v -> AppH5UrlConfig.INSTANCE.loadCard(new Function1<String, Unit>() {
            @Override
            public Unit invoke(String s) {
                WebViewActivity.startActivity(mView, "", s, "0");
                return null;
            }
        }));

        // The tile and custom-input handlers installed here are the only writers of money besides
        // its initial "0", so they must be in place before the button is usable.
        OnClick();//金额选择
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (money != null){
                    // When the stored ID-card status is "2" or "3", no order is attempted; a
                    // dialog is shown instead, and its result opens IdCardActivity.
                    if (UserInfoObject.INSTANCE.getGetisIdCard().equals("2")||UserInfoObject.INSTANCE.getGetisIdCard().equals("3")){

                                            NewsDialogFragmentHelper.showTopup(mView.getSupportFragmentManager(), new IDialogResultListener<String>() {
                                                @Override
                                                public void onDataResult(String result) {
                                                    IntentUtils.gotoActivity(mView, IdCardActivity.class);
                                                }
                                            },false);

                    }else {
                        if (money != null){
                            // Splitting on 元 strips a currency suffix that a tile label may carry,
                            // e.g. "200元" gives "200"; typed input has no suffix and passes
                            // through whole.
                            String[] mCoin = money.split("元");
                            if (mCoin[0].toString() != null){
                                double mAmount;
                                try {
                                    // Anything unparsable, such as "" or ".", lands in the catch
                                    // and is treated as no amount chosen.
                                    mAmount = Double.parseDouble(mCoin[0]);
                                } catch (NumberFormatException e) {
                                    ToastUtil.showToast(mView, "未选择充值金额");
                                    return;
                                }
                                // Covers the initial "0" and a custom field that was cleared.
                                if (mAmount <= 0){
                                    ToastUtil.showToast(mView, "未选择充值金额");
                                    return;
                                }
                                // A single top-up is capped at 5000, so a value such as 5000.01 is
                                // refused before any request is made.
                                if (mAmount > 5000){
                                    ToastUtilsjava.showTopUp("卡账户余额+充值金额 总数不能大于5000元");
                                    return;
                                }
                            }else {
                                ToastUtil.showToast(mView, "未选择充值金额");
                            }
                        }else {
                            ToastUtil.showToast(mView, "未选择充值金额");
                        }
                        // On the normal path this runs only after the amount has passed the parse,
                        // zero and 5000 checks, so initData parses money again without guarding
                        // it.
                        initData();
                    }
                }else {
                    ToastUtil.showToast(mView, "未选择充值金额");
                }
            }
        });
    }

    /**
     * Builds the signing bean and the order request from the current money, cardNo and the stored
     * user id and phone; the order id in the response is what the payment screen receives.
     */
    private void initData() {
        String[] mCoin = money.split("元");
        // This local money shadows the field and holds the amount in cents, formatted with no
        // decimals: "50" becomes 5000.0 and then "5000", and "12.5" becomes "1250".
        String money = String.format("%.0f", (Double.parseDouble((mCoin[0])) * 100));
        String userId = UserInfoObject.INSTANCE.getUserId();
        String mPhone = UserInfoObject.INSTANCE.getUserPhone();
        // One timestamp is taken and turned into the same string for both the bean and the
        // request, so the two carry an identical value.
        long currentTimeMillis = System.currentTimeMillis();
        TopuUpSignBean mAppSign = new TopuUpSignBean();
        mAppSign.setAmt(money);//充值金额
        mAppSign.setPayUser(userId);//用户id
        mAppSign.setCardNo(cardNo);//卡号
        mAppSign.setMobile(mPhone);//手机号
        mAppSign.setServiceType("4");
        mAppSign.setRequestTimestamp(currentTimeMillis + "");
        mAppSign.setAppId("1");
        mAppSign.setMerchantid("100000000");
        AbstractSubscriberListener listener = new AbstractSubscriberListener<String>() {

            @Override
            public void onSuccess(String requestType, HttpResultjava<String> datas) {
                // Only the "10000" result code leads anywhere; with any other code the user stays
                // on this screen and nothing is shown from here.
                if (datas.getCode().equals("10000")) {
                    TopUpBean mRechargeBean = JsonHelper.fromJson(datas.getData(), TopUpBean.class);
                    Intent intent = new Intent(mView, NewSelectPayActivity.class);
                    intent.putExtra("Type", "4");
                    // The payment screen gets the amount in yuan as parsed (mCoin[0]), not the
                    // cents string that was sent in the request.
                    intent.putExtra("money", mCoin[0]);
                    intent.putExtra("orderid", mRechargeBean.getOrderid());
                    mView.startActivity(intent);
                    // Finishing removes the top-up screen from the back stack, so going back from
                    // payment does not return here.
                    mView.finish();
                }
            }

            @Override
            public void onFailure(String requestType, Throwable e) {

            }
        };
        ProgressSubscriber subscriber = new ProgressSubscriber("trade/pbcre.do", listener, mView);
        // The sign is read from mAppSign only after all the setters above have run, and it is sent
        // next to the same eight values that were set on the bean.
        addToCompose(mModel.getOrderId(money, userId, cardNo,mPhone, "4", currentTimeMillis + "", "1", mAppSign.getSign(), "100000000", subscriber));
    }

    /**
     * Wires the five preset tiles, the two custom-entry triggers and the text watcher; each
     * handler highlights its own target with the light shape and resets all the others to
     * bg_filter, so only one choice appears selected.
     */
    private void OnClick() {
        //50元点击事件
        mMoneyFifty.setOnClickListener(view -> {
            // Each preset copies its tile's label into money and into the total, hides the edit
            // box behind the custom label and drops focus from the edit box; the four tiles below
            // repeat these steps with their own label.
            mTvMoney.setVisibility(View.VISIBLE);
            mEdMoney.setVisibility(View.INVISIBLE);
            // The label text itself becomes the amount, so a tile labelled, say, "50元" yields
            // money "50元", which the button later splits back to 50.
            String mCom = mMoneyFifty.getText().toString();
            money = mCom;
            if (money != null){
                mMoneyAll.setText(money);
            }
            mMoneyFifty.setBackgroundResource(R.drawable.shape_set_cost_ratio_light_default);
            mMoneyOne.setBackgroundResource(R.drawable.bg_filter);
            mMoneyTwo.setBackgroundResource(R.drawable.bg_filter);
            mMoneyFive.setBackgroundResource(R.drawable.bg_filter);
            mMoneyEight.setBackgroundResource(R.drawable.bg_filter);
            mLinearAll.setBackgroundResource(R.drawable.bg_filter);
            mEdMoney.clearFocus();
        });
        //100元点击事件
        mMoneyOne.setOnClickListener(view -> {
            mTvMoney.setVisibility(View.VISIBLE);
            mEdMoney.setVisibility(View.INVISIBLE);
            String mCom = mMoneyOne.getText().toString();
            money = mCom;
            if (money != null){
                mMoneyAll.setText(money);
            }
            mMoneyOne.setBackgroundResource(R.drawable.shape_set_cost_ratio_light_default);
            mMoneyFifty.setBackgroundResource(R.drawable.bg_filter);
            mMoneyTwo.setBackgroundResource(R.drawable.bg_filter);
            mMoneyFive.setBackgroundResource(R.drawable.bg_filter);
            mMoneyEight.setBackgroundResource(R.drawable.bg_filter);
            mLinearAll.setBackgroundResource(R.drawable.bg_filter);
            mEdMoney.clearFocus();
        });
        //200元点击事件
        mMoneyTwo.setOnClickListener(view -> {
            mTvMoney.setVisibility(View.VISIBLE);
            mEdMoney.setVisibility(View.INVISIBLE);
            String mCom = mMoneyTwo.getText().toString();
            money = mCom;
            if (money != null){
                mMoneyAll.setText(money);
            }
            mMoneyTwo.setBackgroundResource(R.drawable.shape_set_cost_ratio_light_default);
            mMoneyOne.setBackgroundResource(R.drawable.bg_filter);
            mMoneyFifty.setBackgroundResource(R.drawable.bg_filter);
            mMoneyFive.setBackgroundResource(R.drawable.bg_filter);
            mMoneyEight.setBackgroundResource(R.drawable.bg_filter);
            mLinearAll.setBackgroundResource(R.drawable.bg_filter);
            mEdMoney.clearFocus();
        });
        //500元点击事件
        mMoneyFive.setOnClickListener(view -> {
            mTvMoney.setVisibility(View.VISIBLE);
            mEdMoney.setVisibility(View.INVISIBLE);
            String mCom = mMoneyFive.getText().toString();
            money = mCom;
            if (money != null){
                mMoneyAll.setText(money);
            }
            mMoneyFive.setBackgroundResource(R.drawable.shape_set_cost_ratio_light_default);
            mMoneyOne.setBackgroundResource(R.drawable.bg_filter);
            mMoneyTwo.setBackgroundResource(R.drawable.bg_filter);
            mMoneyFifty.setBackgroundResource(R.drawable.bg_filter);
            mMoneyEight.setBackgroundResource(R.drawable.bg_filter);
            mLinearAll.setBackgroundResource(R.drawable.bg_filter);
            mEdMoney.clearFocus();
        });
        //800元点击事件
        mMoneyEight.setOnClickListener(view -> {
            mTvMoney.setVisibility(View.VISIBLE);
            mEdMoney.setVisibility(View.INVISIBLE);
            String mCom = mMoneyEight.getText().toString();
            money = mCom;
            if (money != null){
                mMoneyAll.setText(money);
            }
            mMoneyEight.setBackgroundResource(R.drawable.shape_set_cost_ratio_light_default);
            mMoneyOne.setBackgroundResource(R.drawable.bg_filter);
            mMoneyTwo.setBackgroundResource(R.drawable.bg_filter);
            mMoneyFive.setBackgroundResource(R.drawable.bg_filter);
            mMoneyFifty.setBackgroundResource(R.drawable.bg_filter);
            mLinearAll.setBackgroundResource(R.drawable.bg_filter);
            mEdMoney.clearFocus();
        });
        //自定义点击事件
        mTvMoney.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The total display is reset to "0.00元", and money is reset to "0" until the
                // user types.
                mTvMoney.setVisibility(View.GONE);
                mEdMoney.setVisibility(View.VISIBLE);
                mMoneyAll.setText("0.00元");
                money = "0";
                // Focusability is switched on before focus is requested, so the edit box can take
                // focus both from code and from touch.
                mEdMoney.setFocusable(true);
                mEdMoney.setFocusableInTouchMode(true);
                mEdMoney.requestFocus();
                mEdMoney.requestFocusFromTouch();
                InputMethodManager inputManager = (InputMethodManager) mView.getSystemService(Context.INPUT_METHOD_SERVICE);
                // toggleSoftInput flips the keyboard's current state, so it opens when it is
                // hidden.
                inputManager.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
                mLinearAll.setBackgroundResource(R.drawable.shape_set_cost_ratio_light_default);
                mMoneyOne.setBackgroundResource(R.drawable.bg_filter);
                mMoneyTwo.setBackgroundResource(R.drawable.bg_filter);
                mMoneyFive.setBackgroundResource(R.drawable.bg_filter);
                mMoneyEight.setBackgroundResource(R.drawable.bg_filter);
                mMoneyFifty.setBackgroundResource(R.drawable.bg_filter);
            }
        });
        //自定义充值点击事件
        mLinearAll.setOnClickListener(view -> {
            // Same steps as the custom label's handler above, started from the surrounding custom
            // area.
            mTvMoney.setVisibility(View.GONE);
            mEdMoney.setVisibility(View.VISIBLE);
            mMoneyAll.setText("0.00元");
            money = "0";
            mEdMoney.setFocusable(true);
            mEdMoney.setFocusableInTouchMode(true);
            mEdMoney.requestFocus();
            mEdMoney.requestFocusFromTouch();
            InputMethodManager inputManager = (InputMethodManager) mView.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
            mLinearAll.setBackgroundResource(R.drawable.shape_set_cost_ratio_light_default);
            mMoneyOne.setBackgroundResource(R.drawable.bg_filter);
            mMoneyTwo.setBackgroundResource(R.drawable.bg_filter);
            mMoneyFive.setBackgroundResource(R.drawable.bg_filter);
            mMoneyEight.setBackgroundResource(R.drawable.bg_filter);
            mMoneyFifty.setBackgroundResource(R.drawable.bg_filter);
        });
        //自定义充值金额
        mEdMoney.addTextChangedListener(new TextWatcher() {
            // Only afterTextChanged does any work; the other two callbacks are required by
            // TextWatcher.
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Typing "88" sets money to "88" and shows "88元"; deleting everything falls back
                // to "0" and shows "0元", which the button rejects.
                if (editable != null){
                    if (editable.toString().length() > 0){
                        money = editable.toString();
                    }else {
                        money = "0";
                    }
                }else {
                    money = "0";
                }
                mMoneyAll.setText(money + "元");

            }
        });
    }

    public void loadData() {
    }
}
