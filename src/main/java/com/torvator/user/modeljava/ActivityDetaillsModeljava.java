/*
 * Issues activity-detail, paged list and title-search requests through ActivityDetailsAPI, each
 * built by getParams so a time and sign are added to every map.
 */
package com.torvator.user.modeljava;

import com.torvator.user.apijava.ActivityDetailsAPI;

import java.util.Map;

import rx.Observer;
import rx.Subscription;

public class ActivityDetaillsModeljava extends BaseModelJava<ActivityDetailsAPI> {
    public ActivityDetaillsModeljava() {
        super(ActivityDetailsAPI.class);
    }

    public Subscription shupPbacd(String activityid, String lat, String lng, Observer observer) {
        Map p = getParams(new String[]{"activityid", "lat", "lng"},
                new Object[]{activityid, lat, lng});
        return mHttpUtils.toSubscriber(mAPI.shupPbacd(p), observer);
    }

    public Subscription shupPbsou(Observer observer) {
        // Always requests page 1 with 4 items, so the signed string starts with the values "1" and
        // "4".
        Map p = getParams(new String[]{"pageno", "pagesize"},
                new Object[]{"1", "4"});
        return mHttpUtils.toSubscriber(mAPI.shupPbsou(p), observer);
    }

    public Subscription yauPbqsp(String search, String pageNo, Observer observer) {
        // Page size is fixed at 20 while the caller picks the page; a null search drops the title
        // key from both the map and the sign.
        Map p = getParams(new String[]{"title", "pageNo", "pageSize"},
                new Object[]{search, pageNo, "20"});
        return mHttpUtils.toSubscriber(mAPI.yauPbqsp(p), observer);
    }
}
