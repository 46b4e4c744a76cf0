/*
 * Sends real-name and identity-card requests through IdCardAPI: area data, the current
 * verification record, submission of changed identity details with three image references and
 * validity dates, and recognition of a card image. Each method builds a keyed map, calls mAPI, and
 * hands the result to mHttpUtils.toSubscriber with the caller's Observer.
 */
package com.torvator.user.modeljava;

import com.torvator.user.apijava.IdCardAPI;

import java.util.Map;

import rx.Observer;
import rx.Subscription;

public class IdCardModeljava extends BaseModelJava<IdCardAPI>{

    public IdCardModeljava() {
        super(IdCardAPI.class);
    }

    /**
     * @desc 获取地址数据
     */
    public Subscription userArea(Observer observer) {
        Map params = getEmptyParams();
        return mHttpUtils.toSubscriber(mAPI.userArea(params), observer);
    }

    /**
     * @desc 实名认证查询
     */
    public Subscription userIdCard(Observer observer){
        Map params = getEmptyParams();
        return mHttpUtils.toSubscriber( mAPI.userIdCard(params),observer);
    }

    /**
     * @desc 提交修改实名制
     */
    public Subscription modifyIdCard(String name, String idCard, String
                                     sex, String province, String city, String area,
                                     String provinceKey, String cityKey, String areaKey,String imgFront,String imgBack,String imgHand,String certificatesStartTime,String certificatesEndTime, Observer observer){
        // Fourteen keys pair with fourteen values by index: area goes out as region, areaKey as
        // regionkey, and the three images as idCardFront, idCardBack and idCardHand. The dates are
        // forwarded as strings, unchanged.
        Map params = getParams(new String[]{
                        "realname", "cardno", "gender", "province", "city", "region", "provincekey", "citykey", "regionkey","idCardFront","idCardBack","idCardHand","idCardStartTime","idCardEndTime"},
                new Object[]{name, idCard, sex, province, city, area, provinceKey, cityKey, areaKey,imgFront,imgBack,imgHand,certificatesStartTime,certificatesEndTime});
        return mHttpUtils.toSubscriber( mAPI.modifyIdCard(params),observer);
    }

    /**
     * @desc 身份证识别
     */
    public Subscription userIdCardOcr(int businessType, String url, String side, Observer observer) {
        // businessType is autoboxed into the value array, the image URL is sent as imgUrl, and
        // side is forwarded as given.
        Map params = getParams(new String[]{
                        "businessType", "imgUrl", "side"},
                new Object[]{businessType, url, side});
        return mHttpUtils.toSubscriber(mAPI.userIdCardOcr(params), observer);
    }

}
