/*
 * Sends one paged query through FirstLevelRecommendationListAPI, built with getParam so no time or
 * sign is added.
 */
package com.torvator.user.modeljava;

import com.torvator.user.apijava.FirstLevelRecommendationListAPI;

import java.util.Map;

import rx.Observer;
import rx.Subscription;

public class FirstLevelRecommendationListModeljava extends BaseModelJava<FirstLevelRecommendationListAPI> {

    public FirstLevelRecommendationListModeljava() {
        super(FirstLevelRecommendationListAPI.class);
    }

    public Subscription tradePbpay(String userid, String search,String userIdentity, String userGrade, String pageNo, Observer observer) {
        // pageSize is fixed at "20" and null filters such as search or userGrade are dropped; the
        // map is sent to the yauPbqrd endpoint.
        Map p = getParam(new String[]{"userid", "search", "userIdentity","userGrade", "pageNo", "pageSize"},
                new Object[]{userid, search, userIdentity,userGrade, pageNo, "20"});
        return mHttpUtils.toSubscriber(mAPI.yauPbqrd(p), observer);
    }
}
