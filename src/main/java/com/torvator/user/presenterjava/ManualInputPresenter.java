/*
 * Looks up a user by the account typed in and opens IntegralTransferActivity for the matching
 * user, forwarding the "StringType" extra of the launching intent. initView binds the views and
 * keeps the Next button enabled only while the account field has text. UserJudgement sends the
 * account and branches on the size of the returned list: one entry opens the transfer screen
 * directly, and two entries first ask the user through a dialog. Any other size leaves the screen
 * as it is. A failure whose message is "406" sends the user back to the login screen.
 */
package com.torvator.user.presenterjava;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import com.aliyun.common.utils.ToastUtil;
import com.torvator.user.activityjava.IntegralTransferActivity;
import com.torvator.user.activityjava.LoginActivityJava;
import com.torvator.user.activityjava.ManualInputActivity;
import com.torvator.user.beans.ManualInputBeans;
import com.torvator.user.httpjava.AbstractSubscriberListener;
import com.torvator.user.httpjava.HttpResultjava;
import com.torvator.user.httpjava.ProgressSubscriber;
import com.torvator.user.modeljava.ManualInputModeljava;
import com.torvator.user.utils.IntentUtils;
import com.torvator.user.view.dlg.EditSystemDialogFragmentHelper;
import com.torvator.user.view.dlg.IDialogResultListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class ManualInputPresenter extends BasePresenterjava<ManualInputActivity, ManualInputModeljava> {

   private EditText edAccountNumber;

   private Button btnNext;

    public ManualInputPresenter(ManualInputActivity mVipMoneyActivity, CompositeSubscription composeSubscription) {
        super(mVipMoneyActivity, composeSubscription);
        mModel = new ManualInputModeljava();
    }

    /**
     * Must run before UserJudgement, which reads edAccountNumber bound here.
     */
    public void initView(){
         btnNext = mView.getBtnNext();
         edAccountNumber = mView.getEdAccountNumber();
        edAccountNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Until the first edit, the button keeps the state set by the layout; afterwards
                // it follows whether the field is empty.
                if (s.length() > 0) {
                    btnNext.setEnabled(true);
                } else {
                    btnNext.setEnabled(false);
                    return;
                }
            }
        });
    }
    /**
     * 根据输入的账号查询用户
     */
    public void UserJudgement() {
        // Read once before the request and captured by both callbacks, so every transfer intent
        // carries the same value unchanged.
        String StringType = mView.getIntent().getStringExtra("StringType");
        AbstractSubscriberListener<String> listener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestType, HttpResultjava<String> responseData) {
                if (responseData.isSuccess()) {
                    String data = responseData.getData();
                    Gson gson = new Gson();
                    List<ManualInputBeans> shopAreaRespList = gson.fromJson(data,  new TypeToken<List<ManualInputBeans>>() {
                    }.getType());
                    // A single match opens the transfer screen and closes this one; an empty list
                    // or more than two entries does nothing.
                    if(shopAreaRespList.size()  == 1){
                         ManualInputBeans beans = shopAreaRespList.get(0);
                        Intent mmIntent = new Intent(mView, IntegralTransferActivity.class);
                        mmIntent.putExtra("loginName", beans.getLoginname());
                        mmIntent.putExtra("userId", beans.getUserid());
                        mmIntent.putExtra("userHeadUrl", "");
                        mmIntent.putExtra("StringType", StringType);
                        mView.startActivity(mmIntent);
                        mView.finish();
                    }else if (shopAreaRespList.size() == 2){
                        // The dialog reports "1" or "2". Any other result skips both branches, but
                        // this screen still finishes.
                        EditSystemDialogFragmentHelper.showSwitchManualDialog(mView.getSupportFragmentManager(), new IDialogResultListener<String>() {
                            @Override
                            public void onDataResult(String result) {
                                // Choice "1" takes the first entry if its type is "0", otherwise
                                // the second. For example, with types ["1", "0"] it opens the
                                // second entry.
                                if (result.equals("1")){
                                    ManualInputBeans item = shopAreaRespList.get(0);
                                    if(item.getType().equals("0")){
                                        Intent mmIntent = new Intent(mView, IntegralTransferActivity.class);
                                        mmIntent.putExtra("loginName", item.getLoginname());
                                        mmIntent.putExtra("userId", item.getUserid());
                                        mmIntent.putExtra("userHeadUrl", "");
                                        mmIntent.putExtra("StringType", StringType);
                                        mView.startActivity(mmIntent);
                                    }else {
                                        ManualInputBeans beans = shopAreaRespList.get(1);
                                        Intent mmIntent = new Intent(mView, IntegralTransferActivity.class);
                                        mmIntent.putExtra("loginName", beans.getLoginname());
                                        mmIntent.putExtra("userId", beans.getUserid());
                                        mmIntent.putExtra("userHeadUrl", "");
                                        mmIntent.putExtra("StringType", StringType);
                                        mView.startActivity(mmIntent);
                                    }
                                }else if (result.equals("2")){
                                    // Choice "2" takes the second entry if its type is "1",
                                    // otherwise the first. For example, with types ["1", "0"] it
                                    // opens the first entry.
                                    ManualInputBeans item = shopAreaRespList.get(1);
                                    if(item.getType().equals("1")){
                                        Intent mmIntent = new Intent(mView, IntegralTransferActivity.class);
                                        mmIntent.putExtra("loginName", item.getLoginname());
                                        mmIntent.putExtra("userId", item.getUserid());
                                        mmIntent.putExtra("userHeadUrl", "");
                                        mmIntent.putExtra("StringType", StringType);
                                        mView.startActivity(mmIntent);
                                    }else {
                                        ManualInputBeans beans = shopAreaRespList.get(0);
                                        Intent mmIntent = new Intent(mView, IntegralTransferActivity.class);
                                        mmIntent.putExtra("loginName", beans.getLoginname());
                                        mmIntent.putExtra("userId", beans.getUserid());
                                        mmIntent.putExtra("userHeadUrl", "");
                                        mmIntent.putExtra("StringType", StringType);
                                        mView.startActivity(mmIntent);
                                    }
                                }
                                // Runs for every dialog result, including ones that started no
                                // activity.
                                mView.finish();
                            }
                        },true);
                    }

                } else {
                    ToastUtil.showToast(mView, responseData.getMessage());
                }
            }

            @Override
            public void onFailure(String requestType, Throwable e) {
                // Only a "406" failure message leads back to login; other failures leave the
                // screen unchanged.
                if ("406".equals(e.getMessage())) {
                    IntentUtils.gotoActivity(mView, LoginActivityJava.class);
                    mView.finish();
                }
            }
        };
        ProgressSubscriber<String> subscriber = new ProgressSubscriber<>("trade/pbsearchuser.do", listener, mView);
        // The account is sent exactly as typed, without trimming.
        addToCompose(mModel.tradePbsearchuser(edAccountNumber.getText().toString(), subscriber));
    }

}
