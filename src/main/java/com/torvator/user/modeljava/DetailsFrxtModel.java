/*
 * Queries exchange accounts and submits token exchanges through DetailsFrxtAPI. The query sends
 * only the generated time and sign. The submission reads the current user id from
 * UserInfoObject.INSTANCE at call time and signs it together with type, amount and account.
 */
package com.torvator.user.modeljava;

import com.torvator.user.apijava.DetailsFrxtAPI;
import com.torvator.user.common.UserInfoObject;

import java.util.Map;

import rx.Observer;
import rx.Subscription;

public class DetailsFrxtModel extends BaseModelJava<DetailsFrxtAPI> {
    public DetailsFrxtModel() {
        super(DetailsFrxtAPI.class);
    }

    //查询账号
    public Subscription getSelectExchangeMode(Observer observer) {
        Map map = getEmptyParams();
        return mHttpUtils.toSubscriber(mAPI.getSelectExchangeMode(map), observer);
    }

    //兑换提交
    public Subscription getExchangeToken(Observer observer, String type, String amt, String accont) {
        // UserId starts with an uppercase letter, so it sorts before amt, exchangeId and type, and
        // its value leads the signed string; a null user id is left out.
        Map map = getParams(new String[]{"UserId", "type", "amt", "exchangeId"}, new Object[]{UserInfoObject.INSTANCE.getUserId(), type, amt, accont});
        return mHttpUtils.toSubscriber(mAPI.getExchangeToken(map), observer);
    }
}
