/*
 * Drives a screen for converting an entered amount through a chosen exchange mode, then confirming
 * it and opening a payment screen. initView must run first, because it caches the activity's
 * widgets that every other method reads and writes. selectExchangeMode fetches the available modes
 * and lets the user pick one, which updates the shared selectType and exchangeId. The amount
 * watcher and the mode picker both call updateConvertButton to re-check whether the convert button
 * is enabled. getExchangeToken sends the current mode, amount and id, shows the returned charge
 * details for confirmation, and on "yes" passes them on to the pay activity.
 */
package com.torvator.user.presenterjava.details;

import android.text.Editable;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aliyun.common.utils.ToastUtil;
import com.basiclib.listener.TextWatcherAfter;
import com.torvator.user.R;
import com.torvator.user.activityjava.details.ExchangeFrxtActivity;
import com.torvator.user.activityjava.details.ExchangeFrxtPayActivity;
import com.torvator.user.beans.details.ExchangeServiceChargeBeans;
import com.torvator.user.beans.details.SelectExchangeModeBeans;
import com.torvator.user.httpjava.AbstractSubscriberListener;
import com.torvator.user.httpjava.HttpResultjava;
import com.torvator.user.httpjava.ProgressSubscriber;
import com.torvator.user.modeljava.DetailsFrxtModel;
import com.torvator.user.presenterjava.BasePresenterjava;
import com.torvator.user.utils.IntentUtils;
import com.torvator.user.utils.JsonHelper;
import com.torvator.user.view.dlg.IDialogResultListener;
import com.torvator.user.view.dlg.NewsDialogFragmentHelper;

import java.math.BigDecimal;
import java.util.ArrayList;

import rx.subscriptions.CompositeSubscription;

public class ExchangeFrxtPresenter extends BasePresenterjava<ExchangeFrxtActivity, DetailsFrxtModel> {

    private Button tokenConversion;
    private TextView tvName;
    private ImageView ivIcon;
    private EditText etInput;
    private RelativeLayout rlSelect;
    /**
     * These defaults stay in use until the user picks a mode in the dialog, so getExchangeToken
     * sends "UB" and id "1" if nothing was chosen.
     */
    private String selectType = "UB";
    private String exchangeId = "1";
    /**
     * Shared factor: updateConvertButton divides the amount by it, and getExchangeToken multiplies
     * the amount by it before sending.
     */
    private BigDecimal bigDecimal100 = new BigDecimal("100");

    public ExchangeFrxtPresenter(ExchangeFrxtActivity mVipMoneyActivity, CompositeSubscription composeSubscription) {
        super(mVipMoneyActivity, composeSubscription);
        mModel = new DetailsFrxtModel();
    }

    public void initView() {
        tokenConversion = mView.getTokenConversion();
        tvName = mView.getTvName();
        ivIcon = mView.getIvIcon();
        etInput = mView.getEtInput();
        rlSelect = mView.getRlSelect();

        etInput.addTextChangedListener(new TextWatcherAfter() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Empty input always disables the button. Input that parses to zero also disables
                // it and returns early.
                if (editable.toString().length() > 0){
                    // Long.valueOf parses the whole text, so "000" also counts as zero. For
                    // example, "0" disables the button, while "250" goes on to the mode-specific
                    // check.
                    if (Long.valueOf(editable.toString()) == 0){
                        tokenConversion.setEnabled(false);
                        return;
                    } else {
                        updateConvertButton();
                    }
                } else {
                    tokenConversion.setEnabled(false);
                }
            }
        });
    }

    public void selectExchangeMode(){
        AbstractSubscriberListener subscriberListener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String type, HttpResultjava<String> t) {
                if (t.isSuccess()){
                    ArrayList<SelectExchangeModeBeans> list = JsonHelper.getEntityFromJson(t.getData(), SelectExchangeModeBeans.class);
                    // The picker is built from the server list, and the callback only runs when
                    // the user selects an entry.
                    NewsDialogFragmentHelper.showSelectExchangeModeDialog(((ExchangeFrxtActivity) mView).getSupportFragmentManager(), new IDialogResultListener<SelectExchangeModeBeans>() {
                        @Override
                        public void onDataResult(SelectExchangeModeBeans result) {
                            selectType = result.getType();
                            exchangeId = String.valueOf(result.getId());
                            // Only these three types change the icon. Any other type keeps the
                            // previous icon but still updates the name and id.
                            if (selectType.equals("UB")){
                                ivIcon.setImageResource(R.mipmap.exchange_frxt_red_icon);
                            } else if (selectType.equals("UTS")){
                                ivIcon.setImageResource(R.mipmap.exchange_frxt_historical_tasks_icon);
                            } else if (selectType.equals("UO")){
                                ivIcon.setImageResource(R.mipmap.exchange_frxt_wx_icon);
                            }
                            tvName.setText(result.getName());
                            // Re-checks the button because the UB rule and the other modes' rule
                            // differ for the amount already entered.
                            updateConvertButton();
                        }
                    },true, list);
                }else {
                    ToastUtil.showToast(mView,t.getMessage());
                }
            }

            @Override
            public void onFailure(String type, Throwable e) {
                ToastUtil.showToast(mView,e.getMessage());
            }
        };
        // The progress subscriber carries the endpoint tag and the view it reports to. Adding the
        // subscription to the composite ties it to this presenter's lifetime.
        ProgressSubscriber<String> progressSubscriber = new ProgressSubscriber<String>("exchange/list.do", subscriberListener, mView, true);
        this.addToCompose(mModel.getSelectExchangeMode(progressSubscriber));
    }

    private void updateConvertButton() {
        // In UB mode the amount must be a whole multiple of 100. Dividing with scale 2 gives two
        // fractional digits, and the button is enabled only when they read "00". For example, 300
        // becomes "3.00", fractional digits "00", so the button is enabled. 250 becomes "2.50",
        // fractional digits "50", so it is disabled.
        if (selectType.equals("UB")){
            if (etInput.getText().toString().length() > 0){
                BigDecimal bigDecimal = new BigDecimal(etInput.getText().toString());
                BigDecimal bigDecimal1 = new BigDecimal("0");
                String s = bigDecimal.divide(bigDecimal100, 2, BigDecimal.ROUND_HALF_DOWN).toString();
                if (s.length() > 2){
                    String substring = s.substring(s.length() - 2, s.length());
                    BigDecimal bigDecimal2 = new BigDecimal(substring);
                    if (bigDecimal2.compareTo(bigDecimal1)==0){
                        tokenConversion.setEnabled(true);
                    } else {
                        tokenConversion.setEnabled(false);
                    }
                    return;
                } else {
                    tokenConversion.setEnabled(false);
                }
            }
        } else {
            // Other modes only need non-empty text. Clearing the field is handled by the text
            // watcher, which disables the button.
            if (etInput.getText().toString().length() > 0){
                tokenConversion.setEnabled(true);
            }
        }
    }

    public void getExchangeToken(){
        BigDecimal multiply = null;
        if (etInput.getText().toString().length() > 0){
            BigDecimal bigDecimal = new BigDecimal(etInput.getText().toString());
            // The amount is scaled up by 100 before sending. For example, an input of 3 is sent as
            // "300" through toEngineeringString.
            multiply = bigDecimal100.multiply(bigDecimal);
        }
        AbstractSubscriberListener subscriberListener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String type, HttpResultjava<String> t) {
                if (t.isSuccess()){
                    ExchangeServiceChargeBeans beans =
                            JsonHelper.fromJson(t.getData(), ExchangeServiceChargeBeans.class);
                    NewsDialogFragmentHelper.showExchangeYesDialog(((ExchangeFrxtActivity) mView).getSupportFragmentManager(), new IDialogResultListener<String>() {
                        @Override
                        public void onDataResult(String result) {
                            // Only a "yes" result from the confirmation dialog moves on. The same
                            // charge bean the dialog showed is passed to the pay screen.
                            if (result.equals("yes")){
                                IntentUtils.gotoActivityWithData(mView, ExchangeFrxtPayActivity.class, beans);
                            }
                        }
                    }, true, beans);

                } else {
                    ToastUtil.showToast(mView,t.getMessage());
                }
            }

            @Override
            public void onFailure(String type, Throwable e) {
                ToastUtil.showToast(mView,e.getMessage());
            }
        };
        ProgressSubscriber<String> progressSubscriber = new ProgressSubscriber<String>("exchange/get.do", subscriberListener, mView, true);
        this.addToCompose(mModel.getExchangeToken(progressSubscriber, selectType, multiply.toEngineeringString(), exchangeId));
    }
}
