/*
 * Sends the shop home-screen requests through the same HomeFragmentAPI: banner, upgrade check,
 * WeChat H5 config, recommendations, paged lists, account info and new-user sections. Several
 * methods build the same keys for the same endpoints as their counterparts in
 * HomeFragmentModeljava. Each method builds its map, calls mAPI, and passes the result with the
 * Observer to mHttpUtils.toSubscriber, returning the Subscription.
 */
package com.torvator.user.modeljava;

import com.torvator.user.apijava.HomeFragmentAPI;

import java.util.Map;

import rx.Observer;
import rx.Subscription;

public class HomeFragmentShopModeljava extends BaseModelJava<HomeFragmentAPI> {

    public HomeFragmentShopModeljava() {
        super(HomeFragmentAPI.class);
    }

    /**
     * @desc 首页轮播图
     */
    public Subscription ShopPbggcBanner(String position, Observer observer) {
        Map parma = getParams(new String[]{"position"},
                new Object[]{position});
        return mHttpUtils.toSubscriber(mAPI.ShopPbggcBanner(parma), observer);
    }

    /**
     * @desc 版本更新
     */
    public Subscription sysPbupgrade(String version, Observer observer) {
        Map param = getParams(new String[]{"version", "plat"},
                new Object[]{version, "android"});
        return mHttpUtils.toSubscriber(mAPI.sysPbupgrade(param), observer);
    }

    /**
     * @desc 获取微信支付的h5key.
     */
    public Subscription getConfigWXH5(Observer observer) {
        Map param = getParam(new String[]{"keyinfo"},
                new Object[]{"trade.wechat.h5"});
        return mHttpUtils.toSubscriber(mAPI.getConfig(param), observer);
    }

    public Subscription getYauPbqam(Observer observer) {
        // The paging is fixed at page "1" with 24 items, and plat_type is "0". With no page
        // argument, the caller can fetch only this first page.
        Map param = getParam(new String[]{"pageNo", "pageSize", "plat_type"},
                new Object[]{"1",  "24", "0"});
        return mHttpUtils.toSubscriber(mAPI.getYauPbqam(param), observer);
    }

    /**
     * @desc 推荐接口
     */
    public Subscription MyRemmond(Observer observer) {
        Map param = getEmptyParams();
        return mHttpUtils.toSubscriber(mAPI.MyRemmond(param), observer);
    }

    public Subscription getYauPbrcc(Observer observer) {
        // The paging is fixed at page "1" with 20 items.
        Map param = getParam(new String[]{"pageNo", "pageSize"},
                new Object[]{"1",  "20"});
        return mHttpUtils.toSubscriber(mAPI.getYauPbrcc(param), observer);
    }

    public Subscription getYauPbqol(Observer observer) {
        Map param = getEmptyParams();
        return mHttpUtils.toSubscriber( mAPI.getYauPbqol(param), observer);
    }

    /**
     * @desc 账户信息
     */
    public Subscription userInformation(Observer observer) {
        Map param = getEmptyParams();
        return mHttpUtils.toSubscriber(mAPI.UserPbquc(param), observer);
    }

    public Subscription getYauPbquimg(String userinfo, Observer observer) {
        Map param = getParam(new String[]{"recUserInfo"},
                new Object[]{userinfo});
        return mHttpUtils.toSubscriber(mAPI.getYauPbquimg(param), observer);
    }

    /**
     * @desc 新人主专区接口
     */
    public Subscription NewExclusive(Observer observer) {
        // The map is built from two empty arrays, so the request has no fields from the caller.
        Map param = getParam(new String[]{}, new Object[]{});
        return mHttpUtils.toSubscriber(mAPI.newExclusive(param),observer);
    }

    public Subscription getFloor(Observer observer) {
        // As in NewExclusive, the map is built from empty arrays before the floor call.
        Map param = getParam(new String[]{}, new Object[]{});
        return mHttpUtils.toSubscriber(mAPI.floor(param),observer);
    }



}
