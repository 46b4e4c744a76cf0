/*
 * Presenter for a QR payment screen. loadData stores the order fields, fills the amount and count
 * views, draws the QR code and starts a 150-second countdown whose running state is kept in
 * isTime. After the countdown ends, a tap on the timer row restarts it and asks the server for a
 * new payment address, which is drawn into the QR image. permissionUtils saves a snapshot of the
 * QR area once storage permissions are granted, and onPayYesClicked checks the trade state and
 * moves on to RoyalCityPayActivity. initView must run before loadData, and loadData before the
 * other entry points, because they use the views, timer and share helper set up there.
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

import com.aliyun.common.utils.ToastUtil;
import com.basiclib.BasicLibComponant;
import com.basiclib.utils.AppManager;
import com.torvator.user.R;
import com.torvator.user.activityjava.AliPayActivity;
import com.torvator.user.activityjava.RoyalCityPayActivity;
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

public class AliPayPresenter extends BasePresenterjava<AliPayActivity, AliPayModeljava> {
    /**
     * Set only by loadData; money, orderid, select and number are read again in onPayYesClicked
     * and passed on to the next screen.
     */
    private String orderid, QRcode, money, select, number, shopName;
    private ImageView ivQrCode;
    private TextView tvBtNumber, tvMoney, tvTime;
    private LinearLayout llQ;
    private LinearLayout llTime;

    /**
     * Used as SECOND * 1000 = 150000 ms total, ticking every 1000 ms.
     */
    private final int SECOND = 150; //倒计时共计150秒
    private CountDownTimer mCountDownTimer;

    public AliPayPresenter(AliPayActivity mView, CompositeSubscription mComposeSubscription) {
        super(mView, mComposeSubscription);
        mModel = new AliPayModeljava();
    }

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

        tvBtNumber.setText(String.format(mView.getString(R.string.select_type_we_chat_2), number));//数量

        showView();
        ivQrCode.setImageBitmap(QRCodeUtils.generateQRCodeBitmap(QRcode, 500));

        shareUtil = new ShareFromAcivityUtil(mView);


        // Integer division truncates, so 139999 ms left shows as "139". CountDownTimer sends its
        // first tick right after start, so isTime becomes true almost at once.
        mCountDownTimer = new CountDownTimer(SECOND * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {// 用剩余时间除以1000得到剩余秒数
                String s = String.valueOf(millisUntilFinished / 1000);
                tvTime.setText(String.format(mView.getResources().getString(R.string.select_type_we_chat_6), s));
                isTime = true;
            }

            @Override
            public void onFinish() {
                // Clearing isTime is what lets onLlTimeClicked restart the timer and refresh the
                // code.
                tvTime.setText(R.string.select_type_we_chat_3_2);
                isTime = false;
            }
        };
        mCountDownTimer.start();
    }


    /**
     * Only select "1" makes the count text visible. Any other value overwrites that same TextView
     * with shopName, replacing the count formatted in loadData.
     */
    private void showView() {
        if (select.equals("1")) {
            tvBtNumber.setVisibility(View.VISIBLE);
        } else {
            tvBtNumber.setText(shopName);
        }

    }

    /**
     * Created only in loadData, so permissionUtils needs loadData to have run first.
     */
    ShareFromAcivityUtil shareUtil;

    public void permissionUtils() {
        // The timer row is hidden before capture and shown again in both save outcomes. It stays
        // hidden on denial because the app then exits.
        llTime.setVisibility(View.INVISIBLE);
        PermissionsUtil.requestPermission(mView, new PermissionListener() {
            @Override
            public void permissionGranted(String[] permissions) {
                Bitmap bitmap = shareUtil.shotView(llQ);
                if (ShareFromAcivityUtil.saveImageToGallery(mView, "ali", bitmap)) {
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
            public void permissionDenied(String[] permission) {
                Toast.makeText(mView, mView.getString(R.string.permissions_no), Toast.LENGTH_SHORT).show();
                // Shows the toast first, then closes every activity through AppManager after a
                // 2000 ms delay.
                BasicLibComponant.INSTANCE.postMainDelay(new Runnable() {
                    @Override
                    public void run() {
                        AppManager.getAppManager().AppExit();
                    }
                }, 2000);
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private boolean isTime = false;

    /**
     * Taps while the countdown is running do nothing. After expiry the same timer object restarts
     * from 150 s.
     */
    public void onLlTimeClicked() {
        if (!isTime) {
            mCountDownTimer.start();
            PayOrder();
        }
    }

    /**
     * Builds the request with the stored order id, payment option "300" and the current epoch
     * milliseconds as a string. The model receives each field separately, not the request object.
     */
    private void PayOrder() {
        PayOrderRsp req = new PayOrderRsp();
        req.setOrderId(orderid);
        req.setPayOption("300");
        req.setRequestTimestamp("" + System.currentTimeMillis());

        AbstractSubscriberListener responseListener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestType, HttpResultjava<String> responseData) {
                // Unsuccessful responses are ignored here. On success the QR image is redrawn from
                // the returned web cash address at 500 px, the same size loadData uses.
                if (responseData.isSuccess()) {
                    AcknowledgementOfOrderBuybeans dataBeans = new Gson().fromJson(responseData.getData(), AcknowledgementOfOrderBuybeans.class);
                    ivQrCode.setImageBitmap(QRCodeUtils.generateQRCodeBitmap(dataBeans.getWeb_cash_address(), 500));
                    ivQrCode.invalidate();
                }
            }

            @Override
            public void onFailure(String requestType, Throwable th) {
                ToastUtil.showToast(mView, th.getMessage());
            }
        };

        // The string is the request tag handed to ProgressSubscriber, and its listener gets it
        // back as requestType.
        ProgressSubscriber httpSubscriber = new ProgressSubscriber<>("trade/pbpyw.do", responseListener, mView);
        addToCompose(mModel.payOrder(req.getOrderId(), req.getPayOption(), req.getCurrencyType(), req.getRequestTimestamp(), req.getSign(), httpSubscriber));
    }

    @Override
    public void onDestroy() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mCountDownTimer = null;
    }

    /**
     * Queries the trade state for orderid. Only tradeState "1" forwards the stored order fields
     * plus the server trade time and closes this screen. Any other state, or an unsuccessful
     * response, shows the server message.
     */
    public void onPayYesClicked() {
        AbstractSubscriberListener responseListener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestType, HttpResultjava<String> responseData) {
                if (responseData.isSuccess()) {
                    SelectPayRoyalCityBeans dataBeans = new Gson().fromJson(responseData.getData(), SelectPayRoyalCityBeans.class);
                    if (dataBeans.getTradeState().equals("1")) {
                        Intent intent = new Intent();
                        intent.setClass(mView, RoyalCityPayActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("money", money);
                        bundle.putString("orderid", orderid);
                        bundle.putString("select", select);
                        bundle.putString("number", number);
                        bundle.putString("timeString", dataBeans.getTrade_time());
                        intent.putExtras(bundle);
                        mView.startActivity(intent);
                        mView.finish();
                    } else {
                        Toast.makeText(mView, responseData.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else
                    Toast.makeText(mView, responseData.getMessage(), Toast.LENGTH_SHORT).show();
            }


            @Override
            public void onFailure(String requestType, Throwable e) {
                ToastUtil.showToast(mView, e.getMessage());
            }
        };

        //支付状态查询
        ProgressSubscriber httpSubscriber = new ProgressSubscriber<>("trade/pbpyw.do", responseListener, mView);
        addToCompose(mModel.tradePbxfbso(orderid, httpSubscriber));


    }
}
