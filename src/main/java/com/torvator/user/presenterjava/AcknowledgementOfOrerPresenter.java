/*
 * Presenter for an order-confirmation screen. It shows one goods item with price and quantity,
 * lets the user change the quantity and delivery mode, and submits the order. initView must run
 * before load and the click handlers, since they use the cached widgets. load must run before
 * buyYes, which reads goodsTwo, moneyI and buyType. Submitting signs the order fields together
 * with a request timestamp and sends both through the model. On success it opens the payment
 * screen with the returned order id and amount.
 */
package com.torvator.user.presenterjava;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aliyun.common.utils.ToastUtil;
import com.basiclib.utils.EncryptionUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.torvator.user.R;
import com.torvator.user.activityjava.AcknowledgementOfOrderActivity;
import com.torvator.user.activityjava.LoginActivityJava;
import com.torvator.user.activityjava.SelectPay;
import com.torvator.user.beans.GoodsDetailsBeans;
import com.torvator.user.beans.TimeBeans;
import com.torvator.user.common.MyApplication;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.httpjava.AbstractSubscriberListener;
import com.torvator.user.httpjava.HttpResultjava;
import com.torvator.user.httpjava.ProgressSubscriber;
import com.torvator.user.modeljava.AcknowledgementOfOrderModeljava;
import com.torvator.user.threePart.ali_oss.OSSUploadFileUtils;
import com.torvator.user.utils.IntentUtils;
import com.torvator.user.view.dlg.EditSystemDialogFragmentHelper;
import com.google.gson.Gson;
import com.shehuan.niv.NiceImageView;

import java.text.DecimalFormat;

import rx.subscriptions.CompositeSubscription;

public class AcknowledgementOfOrerPresenter extends BasePresenterjava<AcknowledgementOfOrderActivity, AcknowledgementOfOrderModeljava> {

    private NiceImageView nivTitle;
    private TextView goodsTvMoney, goodsTvNumber, tvMoneyNumber, tvTitleName, tvExpressType, goodsTvNumbeOne;
    /**
     * Unit price parsed from the goods amount. moneyI holds it in rounded cents, and numberMoney
     * holds the displayed total for the current quantity.
     */
    private Double aDouble;
    private double numberMoney;
    /**
     * Quantity starts at 1, and onClickedReduce never takes it below 1.
     */
    private int number = 1;
    private int moneyI;
    private RelativeLayout goodsRlNumber, exRl;
    /**
     * Set by load: "2" for goods type "1", otherwise "1". It is signed and sent as serviceType.
     */
    private String buyType;
    private EditText edName, edPhone, edAddress2, tvText;
    private String name, phone, addressTwo;
    private GoodsDetailsBeans.GoodsBean goodsTwo;
    /**
     * Delivery choice: 0 shows and requires the address fields, and 1 hides them. It starts at 0,
     * so address entry is required until the user picks the other option.
     */
    private int page;
    private LinearLayout orderLlAddress;
    private View viewOne, viewTwo;
    private String sign;

    public AcknowledgementOfOrerPresenter(AcknowledgementOfOrderActivity observable, CompositeSubscription subscriptions) {
        super(observable, subscriptions);
        mModel = new AcknowledgementOfOrderModeljava();
    }

    public void initView() {
        edAddress2 = mView.getEdAddress2();
        edName = mView.getEdName();
        edPhone = mView.getEdPhone();
        nivTitle = mView.getNivTitle();
        goodsTvMoney = mView.getGoodsTvMoney();
        goodsTvNumber = mView.getGoodsTvNumber();
        tvMoneyNumber = mView.getTvMoneyNumber();
        tvTitleName = mView.getTvTitleName();
        goodsRlNumber = mView.getGoodsRlNumber();
        exRl = mView.getExRl();
        orderLlAddress = mView.getOrderLlAddress();
        tvExpressType = mView.getTvExpressType();
        goodsTvNumbeOne = mView.getGoodsTvNumbeOne();
        viewOne = mView.getViewOne();
        viewTwo = mView.getViewTwo();
        tvText = mView.getTvText();
    }


    public void load(GoodsDetailsBeans.GoodsBean goodsBean) {
        goodsTwo = goodsBean;
        // With null goods the widgets stay untouched and goodsTwo stays null.
        if (goodsTwo == null) {
            return;
        }
        imUrl(nivTitle, goodsTwo.getGoodsimg());
        aDouble = Double.valueOf(goodsTwo.getGoodsamount());
        // Price to integer cents: "12.345" parses to 12.345, times 100 gives 1234.5, and
        // Math.round gives 1235. This per-unit value, not the total, is what is submitted as amt.
        moneyI = (int) Math.round(aDouble * 100);
        // number is not reset here, so the total reflects whatever quantity is current when load
        // runs.
        numberMoney = number * aDouble;
        goodsTvMoney.setText(mView.getString(R.string.buy_text_17) + goodsTwo.getCurrencyType() + new DecimalFormat("#0.00").format(numberMoney));
        tvMoneyNumber.setText(goodsTwo.getCurrencyType() + new DecimalFormat("#0.00").format(numberMoney));
        goodsTvNumber.setText(mView.getString(R.string.buy_text_16) + 1 + mView.getString(R.string.buy_text_16_2));
        tvTitleName.setText(goodsTwo.getGoodsname());
        goodsTvNumbeOne.setText(number + "");
        // Goods type "1" hides the quantity row and its divider, so the quantity cannot be changed
        // for such items.
        if (goodsBean.getGoodstype().equals("1")) {
            goodsRlNumber.setVisibility(View.GONE);
            viewOne.setVisibility(View.GONE);
            buyType = "2";
        } else {
            viewOne.setVisibility(View.VISIBLE);
            goodsRlNumber.setVisibility(View.VISIBLE);
            buyType = "1";
        }

    }


    /**
     * Loads the image from the file_root prefix joined with the relative path. Memory and disk
     * caching are both off, so every load fetches again. The default icon shows while loading and
     * on error.
     */
    private void imUrl(ImageView rvHead, String url) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.home_defaut_icon)  //设置在加载中显示的图片
                .error(R.drawable.home_defaut_icon) //设置加载失败显示的图片
                .skipMemoryCache(true)                  //不使用内存缓存
                .diskCacheStrategy(DiskCacheStrategy.NONE); //设置图片缓存策略
        Glide.with(MyApplication.mContext).load(OSSUploadFileUtils.file_root + url).apply(options).into(rvHead);
    }

    public void buyYes() {
        AbstractSubscriberListener abstractSubscriberListener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestType, HttpResultjava<String> baseResultEntity) {
                // On success the response data is a JSON string parsed into TimeBeans. The
                // server's order id, rate amount and currency type go to SelectPay along with the
                // local quantity and goods name, and this screen closes so it is not returned to.
                if (baseResultEntity.isSuccess()) {
                    Gson gson = new Gson();
                    TimeBeans timeBeans = gson.fromJson(baseResultEntity.getData(), TimeBeans.class);
                    Intent intent = new Intent(mView, SelectPay.class);
                    intent.putExtra("orderid", timeBeans.getOrderid());
                    intent.putExtra("paymentid", goodsTwo.getPaymentid());
                    intent.putExtra("money", String.valueOf(timeBeans.getRateAmount()));
                    intent.putExtra("number", String.valueOf(number));
                    intent.putExtra("shopName", goodsTwo.getGoodsname());
                    intent.putExtra("money_type", timeBeans.getCurrencyType());
                    mView.startActivity(intent);
                    mView.finish();
                } else {
                    ToastUtil.showToast(mView, baseResultEntity.getMessage());
                }
            }

            @Override
            public void onFailure(String requestType, Throwable e) {
                // Only a failure whose message is exactly "406" sends the user to login and closes
                // this screen; other failures do nothing here.
                if ("406".equals(e.getMessage())) {
                    IntentUtils.gotoActivity(mView, LoginActivityJava.class);
                    mView.finish();
                }
            }
        };

        ProgressSubscriber subscriber = new ProgressSubscriber("yau/pbquc.do", abstractSubscriberListener, mView);
        new Double(numberMoney).doubleValue();
        // Passing the quantity through Double yields the same int value.
        int buyNum = new Double(number).intValue();
        // In mode 0, name, phone and address are checked in that order. The first empty one shows
        // its message and returns before any signing or request.
        if (page == 0) {
            name = edName.getText().toString();
            phone = edPhone.getText().toString();
            addressTwo = edAddress2.getText().toString();
            if (name.isEmpty()) {
                ToastUtil.showToast(mView, R.string.buy_text_18);
                return;
            }
            if (phone.isEmpty()) {
                ToastUtil.showToast(mView, R.string.buy_text_19);
                return;
            }
            if (addressTwo.isEmpty()) {
                ToastUtil.showToast(mView, R.string.buy_text_21);
                return;
            }

            // This one timestamp string must go into both the signature and the request, because
            // the signature covers it.
            String requestTimestamp = String.valueOf(System.currentTimeMillis());
            // appId "1" is part of the signed string but is not among the arguments passed to
            // tradepPpaor.
            sign = getSign(goodsTwo.getGoodsid(),
                    goodsTwo.getGoodsname(),
                    moneyI + "",
                    UserInfoObject.INSTANCE.getUserId(),
                    goodsTwo.getMerchantid(),
                    buyNum + "",
                    name,
                    addressTwo,
                    phone,
                    tvText.getText().toString() + "",
                    page + "",
                    buyType,
                    requestTimestamp,
                    "1");

            addToCompose(mModel.tradepPpaor(goodsTwo.getGoodsid(),
                    goodsTwo.getGoodsname(),
                    moneyI + "",
                    UserInfoObject.INSTANCE.getUserId(),
                    goodsTwo.getMerchantid(),
                    buyNum + "",
                    name,
                    addressTwo,
                    phone,
                    tvText.getText().toString() + "",
                    page + "",
                    buyType,
                    requestTimestamp,
                    sign,
                    subscriber));
        } else {
            // Mode 1 passes empty consignee values, which getSign omits. It then calls the
            // tradepPpaor overload that takes no consignee fields.
            String requestTimestamp = String.valueOf(System.currentTimeMillis());
            sign = getSign(goodsTwo.getGoodsid(),
                    goodsTwo.getGoodsname(),
                    moneyI + "",
                    UserInfoObject.INSTANCE.getUserId(),
                    goodsTwo.getMerchantid(),
                    buyNum + "", "", "", "",
                    tvText.getText().toString() + "",
                    page + "",
                    buyType,
                    requestTimestamp,
                    "1");
            addToCompose(mModel.tradepPpaor(goodsTwo.getGoodsid(),
                    goodsTwo.getGoodsname(),
                    moneyI + "",
                    UserInfoObject.INSTANCE.getUserId(),
                    goodsTwo.getMerchantid(),
                    buyNum + "",
                    tvText.getText().toString() + "",
                    page + "",
                    buyType,
                    requestTimestamp,
                    sign,
                    subscriber));

        }
    }


    public void onExpressType() {
        // The dialog's callback string is parsed as an int. 0 selects delivery with the address
        // area and divider shown, and 1 hides them. Any other number leaves page and the layout
        // unchanged, and a non-numeric string throws NumberFormatException.
        EditSystemDialogFragmentHelper.showChoseSexDialog(mView.getSupportFragmentManager(), (choiceSex) -> {
            switch (Integer.parseInt(choiceSex)) {
                case 0:
                    page = 0;
                    orderLlAddress.setVisibility(View.VISIBLE);
                    exRl.setVisibility(View.VISIBLE);
                    tvExpressType.setText(mView.getString(R.string.buy_text_14));
                    viewTwo.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    page = 1;
                    orderLlAddress.setVisibility(View.GONE);
                    exRl.setVisibility(View.GONE);
                    tvExpressType.setText(mView.getString(R.string.buy_text_14_2));
                    viewTwo.setVisibility(View.GONE);
                    break;
            }
        }, true);

    }


    public void onClickedAdd() {
        // Increments before multiplying: at quantity 2 and unit price 9.90, a tap gives 3 * 9.90 =
        // 29.70. There is no upper bound.
        numberMoney = ++number * aDouble;
        goodsTvMoney.setText(mView.getString(R.string.buy_text_17) + new DecimalFormat("#0.00").format(numberMoney));
        goodsTvNumbeOne.setText(number + "");
        goodsTvNumber.setText(mView.getString(R.string.buy_text_16) + number + mView.getString(R.string.buy_text_16_2));
    }

    public void onClickedReduce() {
        // Quantity floors at 1, so taps at 1 change nothing.
        if (number > 1) {
            --number;
            goodsTvNumbeOne.setText(number + "");
            numberMoney = number * aDouble;
            goodsTvMoney.setText(mView.getString(R.string.buy_text_17) + new DecimalFormat("#0.00").format(numberMoney));
            goodsTvNumber.setText(mView.getString(R.string.buy_text_16) + number + mView.getString(R.string.buy_text_16_2));
        }
    }


    /**
     * Builds key=value pairs joined by & in ascending key order. Empty or null consignee fields
     * and an empty mark are skipped, and a fixed open_key entry sits between merchantid and
     * payUser. MD5 is then applied to the SHA-1 result. Example: mode 1 with an empty note gives
     * amt, appId, buyNum, deliverType=1, goodid, goodname, merchantid, open_key, payUser,
     * requestTimestamp and serviceType, with no consignee or mark keys. mark must be non-null,
     * which holds because callers append "" to the note text.
     */
    private String getSign(String goodid, String goodname, String amt,
                           String payUser, String merchantid, String buyNum, String consigneeName, String consigneeAddress, String consigneePhone,
                           String mark, String deliverType, String serviceType, String requestTimestamp, String appId) {
        StringBuilder sb = new StringBuilder();
        sb.append("amt=" + amt);
        sb.append("&appId=" + appId);
        sb.append("&buyNum=" + buyNum);
        if (consigneeAddress != null && !consigneeAddress.isEmpty())
            sb.append("&consigneeAddress=" + consigneeAddress);
        if (consigneeName != null && !consigneeName.isEmpty())
            sb.append("&consigneeName=" + consigneeName);
        if (consigneePhone != null && !consigneePhone.isEmpty())
            sb.append("&consigneePhone=" + consigneePhone);
        sb.append("&deliverType=" + deliverType);
        sb.append("&goodid=" + goodid);
        sb.append("&goodname=" + goodname);
        if (!mark.isEmpty())
            sb.append("&mark=" + mark);
        sb.append("&merchantid=" + merchantid);
        sb.append("&open_key=OPEN_KEY_PLACEHOLDER");
        sb.append("&payUser=" + payUser);
        sb.append("&requestTimestamp=" + requestTimestamp);
        sb.append("&serviceType=" + serviceType);
        String shaStr = sb.toString();
        return EncryptionUtils.md5(EncryptionUtils.sha1(shaStr));
    }

    /**
     * Same signing scheme for a payment request: appId, open_key, orderId, payOption and
     * requestTimestamp in key order, then SHA-1 followed by MD5.
     */
    private String getSignBuy(String appId,
                              String orderId, String payOption, String requestTimestamp) {
        StringBuilder sb = new StringBuilder();
        sb.append("appId=" + appId);
        sb.append("&open_key=" + "OPEN_KEY_PLACEHOLDER");
        sb.append("&orderId=" + orderId);
        sb.append("&payOption=" + payOption);
        sb.append("&requestTimestamp=" + requestTimestamp);
        String shaStr = sb.toString();
        return EncryptionUtils.md5(EncryptionUtils.sha1(shaStr));
    }
}
