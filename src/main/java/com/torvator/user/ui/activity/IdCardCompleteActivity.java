/*
 * Confirmation screen after an ID card is added; both the back icon and the confirm button set the
 * stored ID-card flag to "0" and close the screen.
 */
package com.torvator.user.ui.activity;

import butterknife.OnClick;

import com.torvator.user.R;
import com.torvator.user.activityjava.BaseActivityJava;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.presenterjava.BasePresenterjava;

/*** 添加身份证成功*/
public class IdCardCompleteActivity extends BaseActivityJava {
    @Override
    protected BasePresenterjava createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_id_card_complete;
    }

    @OnClick({R.id.iv_left_image,R.id.pay_yes})
    public void onFinishclicked(){
        UserInfoObject.INSTANCE.setGetisIdCard("0");
        finish();
    }
}
