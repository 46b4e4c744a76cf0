/*
 * Runs a payment screen that shows an amount, a label and a QR code built from a given string,
 * under a 150-second countdown. loadData must run after initView: it fills the views and starts
 * the timer, whose ticks set isTime. Once the timer finishes, a tap on the time area restarts it
 * and requests the order again, replacing the QR code with the returned cash address.
 * permissionUtils saves a snapshot of the QR panel to the gallery once storage permission is
 * granted. onPayYesClicked checks the trade state and moves on to RoyalCityPayActivity when it is
 * "1".
 */
package com.torvator.user.presenterjava;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.aliyun.common.utils.ToastUtil;
import com.basiclib.BasicLibComponant;
import com.basiclib.utils.AppManager;
import com.torvator.user.R;
import com.torvator.user.activityjava.RoyalCityPayActivity;
import com.torvator.user.activityjava.WeChatActivity;
import com.torvator.user.beans.AcknowledgementOfOrderBuybeans;
import com.torvator.user.beans.PayOrderRsp;
import com.torvator.user.beans.SelectPayRoyalCityBeans;
import com.torvator.user.httpjava.AbstractSubscriberListener;
import com.torvator.user.httpjava.HttpResultjava;
import com.torvator.user.httpjava.ProgressSubscriber;
import com.torvator.user.modeljava.AliPayModeljava;
import com.torvator.user.utils.QRCodeUtils;
import com.torvator.user.utils.ShareFromAcivityUtil;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.google.gson.Gson;

import rx.subscriptions.CompositeSubscription;

public class WeChatPresenter extends BasePresenterjava<WeChatActivity, AliPayModeljava> {

    /**
     * Payment details kept from loadData; onPayYesClicked forwards money, orderid, select and
     * number, and both requests use orderid.
     */
    private String select;
    private String money;
    private String number;
    private String QRcode;
    private String orderid;
    private String shopName;

    private LinearLayout llQ, llTime;

    private TextView tvMoney, tvBtNumber, tvTime;
    private ImageView ivQrCode;


    /**
     * Created in loadData; permissionUtils uses it to snapshot llQ and save the bitmap.
     */
    ShareFromAcivityUtil shareUtil;

    /**
     * Countdown length in seconds; the timer runs SECOND * 1000 = 150000 ms.
     */
    private final int SECOND = 150;

    private CountDownTimer mCountDownTimer;

    public WeChatPresenter(WeChatActivity mView, CompositeSubscription composeSubscription) {
        super(mView, composeSubscription);
        mModel = new AliPayModeljava();
    }

    /**
     * Must run before loadData, which writes into every view gathered here.
     */
    public void initView() {
        ivQrCode = mView.getIvQrCode();
        llQ = mView.getLlQ();
        llTime = mView.getLlTime();
        tvBtNumber = mView.getTvBtNumber();
        tvMoney = mView.getTvMoney();
        tvTime = mView.getTvTime();
    }

    public void loadData(String select, String money, String number, String QRcode, String orderid, String shopName) {
        this.select = select;
        this.money = money;
        this.number = number;
        this.QRcode = QRcode;
        this.orderid = orderid;
        this.shopName = shopName;

        tvMoney.setText(money);
        // The number is inserted into the select_type_we_chat_2 format string; showView may then
        // replace this text with shopName.
        tvBtNumber.setText(String.format(mView.getString(R.string.select_type_we_chat_2), number));
        showView();
        // The QR code is generated at a size of 500 from the passed string.
        ivQrCode.setImageBitmap(QRCodeUtils.generateQRCodeBitmap(QRcode, 500));
        shareUtil = new ShareFromAcivityUtil(mView);
        // Ticks once a second; the remaining milliseconds are cut to whole seconds, e.g. 149600 ms
        // shows 149.
        mCountDownTimer = new CountDownTimer(SECOND * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                //millisUntilFinished 剩余毫秒数
                //1000毫秒从开始到结束 进入onTick方法
                String str = String.valueOf(millisUntilFinished / 1000);   //转换成秒
                tvTime.setText(String.format(mView.getResources().getString(R.string.select_type_we_chat_6), str));
                // isTime stays true while counting, which makes taps on the time area do nothing.
                isTime = true;
            }

            @Override
            public void onFinish() {
                tvTime.setText(R.string.select_type_we_chat_3_2);
                // After expiry, onLlTimeClicked may restart the timer and request a new payment.
                isTime = false;
            }
        };
        mCountDownTimer.start();
    }

    private void showView() {
        // select "1" keeps the formatted number visible; any other value shows shopName in the
        // same view.
        if (select.equals("1")) {
            tvBtNumber.setVisibility(View.VISIBLE);
        } else {
            tvBtNumber.setText(shopName);
        }
    }

    /**
     * False until the first tick and again after onFinish.
     */
    private boolean isTime = false;

    /**
     * llTime is hidden while llQ is captured and made visible again whether saving succeeds or
     * fails; both paths also rerun showView.
     */
    public void permissionUtils() {
        llTime.setVisibility(View.INVISIBLE);
        PermissionsUtil.requestPermission(mView, new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permissions) {
                //权限请求成功,去保存图片
                Bitmap bitmap = shareUtil.shotView(llQ);
                boolean imgtrue = shareUtil.saveImageToGallery(mView, "ali", bitmap);
                if (imgtrue) {
                    ToastUtil.showToast(mView, R.string.Save_Successful);
                    llTime.setVisibility(View.VISIBLE);
                    showView();
                } else {
                    ToastUtil.showToast(mView, R.string.failed);
                    llTime.setVisibility(View.VISIBLE);
                    showView();
                }

            }

            @Override
            public void permissionDenied(@NonNull String[] permission) {
                // Without storage permission the user sees a toast, and 2000 ms later AppExit is
                // called on the app manager.
                Toast.makeText(mView, mView.getString(R.string.permissions_no), Toast.LENGTH_SHORT).show();
                BasicLibComponant.INSTANCE.postMainDelay(new Runnable() {
                    @Override
                    public void run() {
                        AppManager.getAppManager().AppExit();
                    }
                }, 2000);
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Needs the timer from loadData. While the countdown runs the tap is ignored; after it ends,
     * start restarts the full 150 seconds and a new payment request is sent.
     */
    public void onLlTimeClicked() {
        if (isTime) {

        } else {
            mCountDownTimer.start();
            PayOrder();
        }

    }

    /**
     * Requests the order again with pay option "300" and the current time in milliseconds as the
     * timestamp; currency type and sign are read from the request object without being set here.
     */
    private void PayOrder() {
        PayOrderRsp payOrderRsp = new PayOrderRsp();
        payOrderRsp.setOrderId(orderid);
        payOrderRsp.setPayOption("300");
        payOrderRsp.setRequestTimestamp(System.currentTimeMillis() + "");

        //创建一个SubscriberListener
        AbstractSubscriberListener abstractSubscriberListener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String method, HttpResultjava<String> data) {
                // Only a successful result replaces the QR code, now encoding the returned
                // web_cash_address; otherwise the old code stays.
                if (data.isSuccess()) {
                    AcknowledgementOfOrderBuybeans acknowledgementOfOrderBuy
                            = new Gson().fromJson(data.getData(), AcknowledgementOfOrderBuybeans.class);
                    ivQrCode.setImageBitmap(QRCodeUtils.generateQRCodeBitmap(acknowledgementOfOrderBuy.getWeb_cash_address(), 500));
                    // invalidate asks the ImageView to redraw with the new bitmap.
                    ivQrCode.invalidate();
                }
            }

            @Override
            public void onFailure(String method, Throwable e) {
                ToastUtil.showToast(mView, e.getMessage());
            }
        };
        //获得ProgressSubscriber对象
        ProgressSubscriber progressSubscriber = new ProgressSubscriber<>(
                "trade/pbpyw.do", abstractSubscriberListener, mView);
        //发起请求
        addToCompose(mModel.payOrder(payOrderRsp.getOrderId(), payOrderRsp.getPayOption(), payOrderRsp.getCurrencyType()
                , payOrderRsp.getRequestTimestamp(), payOrderRsp.getSign(), progressSubscriber));
    }

    /**
     * Cancels the countdown so no tick or finish writes to views after the screen is gone, then
     * drops the timer reference.
     */
    @Override
    public void onDestroy() {
        if (mCountDownTimer != null) mCountDownTimer.cancel();
        mCountDownTimer = null;
    }

    /**
     * Asks for this order's trade state; only state "1" opens RoyalCityPayActivity with money,
     * orderid, select, number and the returned trade time, then finishes this screen. Any other
     * state, or an unsuccessful result, shows the server message.
     */
    public void onPayYesClicked() {
        AbstractSubscriberListener abstractSubscriberListener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String method, HttpResultjava<String> data) {
                if (data.isSuccess()) {
                    SelectPayRoyalCityBeans beans
                            = new Gson().fromJson(data.getData(), SelectPayRoyalCityBeans.class);
                    if (beans.getTradeState().equals("1")) {
                        Intent intent = new Intent();
                        intent.setClass(mView, RoyalCityPayActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("money", money);
                        bundle.putString("orderid", orderid);
                        bundle.putString("select", select);
                        bundle.putString("number", number);
                        bundle.putString("timeString", beans.getTrade_time());
                        intent.putExtras(bundle);
                        mView.startActivity(intent);
                        mView.finish();
                    } else {
                        Toast.makeText(mView, data.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mView, data.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String method, Throwable e) {
                ToastUtil.showToast(mView, e.getMessage());
            }
        };
        //获得ProgressSubscriber对象
        ProgressSubscriber progressSubscriber = new ProgressSubscriber<>("trade/pbpyw.do", abstractSubscriberListener, mView);
        //发起请求
        addToCompose(mModel.tradePbxfbso(orderid, progressSubscriber));
    }
}
