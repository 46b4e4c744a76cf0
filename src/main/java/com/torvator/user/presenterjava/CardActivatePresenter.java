/*
 * Runs a gift-card activation flow. loadData asks "yau/pbsgc.do" for the first page of cards and
 * lists them. A tap converts the card amount from hundredths to a two-decimal value and looks up
 * the shop name at "yau/pbgcx.do". A confirm dialog then shows; on "yes" the amount is turned back
 * into hundredths, signed, and sent to "trade/pbcre.do" to create an order, and
 * NewSelectPayActivity opens with the order id. initView must run before loadData, since it sets
 * the context and the list view.
 */
package com.torvator.user.presenterjava;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.common.utils.ToastUtil;
import com.torvator.user.activityjava.CardActivateActivity;
import com.torvator.user.activityjava.NewSelectPayActivity;
import com.torvator.user.adapter.CardActvateAdapter;
import com.torvator.user.beans.CardActivateBean;
import com.torvator.user.beans.DialogCardBean;
import com.torvator.user.beans.TopUpBean;
import com.torvator.user.beans.TopuUpSignBean;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.httpjava.AbstractSubscriberListener;
import com.torvator.user.httpjava.HttpResultjava;
import com.torvator.user.httpjava.ProgressSubscriber;
import com.torvator.user.modeljava.CardBagModel;
import com.torvator.user.utils.JsonHelper;
import com.torvator.user.view.dlg.IDialogResultListener;
import com.torvator.user.view.dlg.NewsDialogFragmentHelper;
import com.torvator.user.view.dlg.ProgressDialogManage;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class CardActivatePresenter extends BasePresenterjava<CardActivateActivity, CardBagModel> {
    private RecyclerView mRecyclerView;
    private Context mContext;
    /**
     * Holds the loaded cards; a tapped item's adapter position indexes into this list.
     */
    private ArrayList<CardActivateBean.SalesGiftCards> mSalesGiftCards;


    public CardActivatePresenter(CardActivateActivity activity, CompositeSubscription compositeSubscription) {
        super(activity, compositeSubscription);
        mModel = new CardBagModel();
    }

    public void initView(Context context) {
        mContext = context;
        mRecyclerView = mView.getmRecycler();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(linearLayoutManager);
    }

    public void loadData() {
        initData();
    }

    private void initData() {
        // A fresh list on each load keeps a repeated loadData from showing every card twice.
        mSalesGiftCards = new ArrayList<>();
        // The shared progress dialog is dismissed in both onSuccess and onFailure, so it cannot
        // stay on screen after the reply.
        ProgressDialogManage.getInstance().createDialog(mContext);
        AbstractSubscriberListener<String> cardActivate = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String method, HttpResultjava<String> httpResult) {
                super.onSuccess(method, httpResult);
                ProgressDialogManage.getInstance().dismissDialog();
                CardActivateBean cardActivateBean = JsonHelper.fromJson(httpResult.getData(), CardActivateBean.class);
                List<CardActivateBean.SalesGiftCards> salesGiftCards = cardActivateBean.getSalesGiftCards();
                mSalesGiftCards.addAll(salesGiftCards);
                CardActvateAdapter cardActvateAdapter = new CardActvateAdapter(mContext, mSalesGiftCards);
                mRecyclerView.setAdapter(cardActvateAdapter);
                cardActvateAdapter.setOnItemClick(new CardActvateAdapter.OnItemClick() {
                    @Override
                    public void onItemClick(int position) {
                        CardActivateBean.SalesGiftCards salesGiftCards = mSalesGiftCards.get(position);
                        BigDecimal bigDecimal = new BigDecimal(salesGiftCards.getCardAmt());
                        // Turns hundredths into a two-decimal value, e.g. 12345 becomes 123.45 and
                        // 5 becomes 0.05.
                        BigDecimal divide = bigDecimal.divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
                        initPopupWindow(salesGiftCards.getCardNo(), "" + divide);
                    }
                });

            }

            @Override
            public void onFailure(String method, Throwable e) {
                super.onFailure(method, e);
                ProgressDialogManage.getInstance().dismissDialog();
            }
        };
        // Only page 1, with 20 cards, is requested here.
        String mCardPage = "1";
        String mCardSize = "20";
        ProgressSubscriber<String> cardResultProgressSubscriber = new ProgressSubscriber<>("yau/pbsgc.do", cardActivate, mView);
        addToCompose(mModel.getCardActivate(cardResultProgressSubscriber, mCardPage, mCardSize));
    }

    private void initPopupWindow(String mCardNo, String Amt) {
        ProgressDialogManage.getInstance().createDialog(mContext);
        AbstractSubscriberListener<String> mPopSubscribe = new AbstractSubscriberListener<String>() {

            @Override
            public void onSuccess(String method, HttpResultjava<String> httpResult) {
                super.onSuccess(method, httpResult);
                ProgressDialogManage.getInstance().dismissDialog();
                DialogCardBean dialogCardBean = JsonHelper.fromJson(httpResult.getData(), DialogCardBean.class);
                String dialogMsg = dialogCardBean.getShopName();
                // The shop name becomes the dialog message; the amount and card number pass
                // through unchanged for the order step.
                initDiaLog(dialogMsg, Amt, mCardNo);

            }

            @Override
            public void onFailure(String method, Throwable e) {
                super.onFailure(method, e);
                ProgressDialogManage.getInstance().dismissDialog();
            }
        };
        ProgressSubscriber<String> cardResultProgressSubscriber = new ProgressSubscriber<>("yau/pbgcx.do", mPopSubscribe, mView);
        addToCompose(mModel.getCardName(cardResultProgressSubscriber, mCardNo));
    }

    private void initDiaLog(String dialogMsg, String Amt, String mCardNo) {
        NewsDialogFragmentHelper.showCardActivate(mView.getSupportFragmentManager(), new IDialogResultListener<String>() {
            @Override
            public void onDataResult(String result) {
                // Only the exact result "yes" goes on to create an order; any other result closes
                // the flow with no request.
                if (result.equals("yes")) {
                    NewSelectPay(Amt, mCardNo);
                }
            }
        }, true, dialogMsg, Amt, mCardNo);
    }

    private void NewSelectPay(String amt, String CardNo) {
        final String mUserId = UserInfoObject.INSTANCE.getUserId();
        final String mPhone = UserInfoObject.INSTANCE.getUserPhone();
        // One timestamp is read and used both in the signed bean and in the request, so the
        // signature covers the sent value.
        final long time = System.currentTimeMillis();
        BigDecimal bigDecimal = new BigDecimal(amt);
        BigDecimal multiply = bigDecimal.multiply(new BigDecimal("100"));
        // Example: "123.45" times 100 is 12345.00 and becomes "12345"; "100.00" becomes
        // 10000.0000, which stripTrailingZeros makes 1E+4, so toPlainString is needed to give
        // "10000".
        final String amtFen = multiply.stripTrailingZeros().toPlainString();
        // The bean holds the same values that getOrderId sends, so getSign is computed over what
        // the server receives.
        final TopuUpSignBean SIGN = new TopuUpSignBean();
        SIGN.setAmt(amtFen + "");
        SIGN.setPayUser(mUserId);
        SIGN.setCardNo(CardNo);
        SIGN.setMobile(mPhone);
        SIGN.setServiceType("5");
        SIGN.setRequestTimestamp(time + "");
        SIGN.setAppId("1");
        SIGN.setMerchantid("100000000");

        AbstractSubscriberListener<String> TradeResultAbstractSubscriberListener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String method, HttpResultjava<String> httpResult) {
                // Only code "10000" opens the pay screen; any other code is dropped without a
                // message.
                if (httpResult.getCode().equals("10000")) {
                    TopUpBean topUpBean = JsonHelper.fromJson(httpResult.getData(), TopUpBean.class);
                    Intent intent = new Intent(mView, NewSelectPayActivity.class);
                    intent.putExtra("Type", "5");
                    // The pay screen receives the two-decimal amount, not the hundredths value
                    // that was sent to the server.
                    intent.putExtra("money", amt);
                    intent.putExtra("orderid", topUpBean.getOrderid());
                    mView.startActivity(intent);
                }
            }

            @Override
            public void onFailure(String method, Throwable e) {
                ToastUtil.showToast(mView, e.getMessage());
            }
        };
        ProgressSubscriber<String> orderIdSubscriber = new ProgressSubscriber<>("trade/pbcre.do", TradeResultAbstractSubscriberListener, mView);
        // The literals "5", "1" and "100000000" must match the service type, app id and merchant
        // id set on SIGN, or the signature will not match the request.
        addToCompose(mModel.getOrderId(amtFen, mUserId, CardNo, mPhone, "5", time + "", "1", SIGN.getSign(), "100000000", orderIdSubscriber));
    }


}
