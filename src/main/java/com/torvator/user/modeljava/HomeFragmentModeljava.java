/*
 * Builds request parameter maps for home-screen, account, payment, registration, SMS and bank-card
 * calls and sends each through the HomeFragmentAPI instance inherited as mAPI. Every method
 * follows one path: it builds a Map from a key array and a value array matched by position, calls
 * the matching mAPI method, and passes that result with the caller's Observer to
 * mHttpUtils.toSubscriber. The returned Subscription lets the caller unsubscribe. The class keeps
 * no fields of its own and shares only the inherited mAPI and mHttpUtils. The registration methods
 * also read device and push data, and some read the chat client id, when they are called.
 */
package com.torvator.user.modeljava;

import cn.brimetec.chat.kit.ChatManagerHolder;

import com.basiclib.utils.LibAppUtils;
import com.torvator.user.apijava.HomeFragmentAPI;
import com.torvator.user.common.MyApplication;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.utils.AppUtils;

import java.util.Map;

import rx.Observer;
import rx.Subscription;

public class HomeFragmentModeljava extends BaseModelJava<HomeFragmentAPI> {

    /**
     * Passes HomeFragmentAPI.class to BaseModelJava, whose type parameter names the same
     * interface; every mAPI call below depends on that pairing.
     */
    public HomeFragmentModeljava() {
        super(HomeFragmentAPI.class);
    }
    /**
     * @desc 账户信息
     */
    public Subscription userInformation(Observer observer) {
        // The request carries no fields supplied by the caller; the map comes only from
        // getEmptyParams.
        Map param = getEmptyParams();
        return mHttpUtils.toSubscriber(mAPI.UserPbquc(param), observer);
    }

    /**
     * @desc 我的资产
     */
    public Subscription myAssets(Observer observer) {
        Map param = getEmptyParams();
        return mHttpUtils.toSubscriber(mAPI.myAssets(param), observer);
    }

    /**
     * @desc 推荐接口
     */
     public Subscription MyRemmond(Observer observer){
         Map param = getEmptyParams();
         return mHttpUtils.toSubscriber(mAPI.MyRemmond(param),observer);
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
     * @desc 附近商家数据
     */
    public Subscription ShopPbact(String longitude, String latitude, Observer observer) {
        // Always asks for the first page of 10 results with activitytype "0". Longitude and
        // latitude are sent as the caller's strings, unchanged, so any later page needs another
        // method.
        Map parma = getParams(new String[]{"lng", "lat", "pageno", "pagesize", "activitytype"},
                new Object[]{longitude, latitude, "1", "10", "0"});
        return mHttpUtils.toSubscriber(mAPI.ShopPbat(parma), observer);
    }

    /**
     * @desc 版本更新
     */
    public Subscription sysPbupgrade(String version, Observer observer) {
        // plat is fixed to "android", so only the version string varies between calls.
        Map param = getParams(new String[]{"version", "plat"},
                new Object[]{version, "android"});
        return mHttpUtils.toSubscriber(mAPI.sysPbupgrade(param), observer);
    }

    public Subscription userPbinfo(Observer observer) {
        Map param = getEmptyParams();
        return mHttpUtils.toSubscriber(mAPI.userPbinfo(param),observer);
    }

    public Subscription yauPbqbs(Observer observer){
        Map  param = getEmptyParams();
        return mHttpUtils.toSubscriber(mAPI.yauPbqbs(param),observer);
    }

    public Subscription getYauPbqua(Observer observer){
        Map param = getEmptyParams();
        return mHttpUtils.toSubscriber(mAPI.getYauPbqua(param),observer);
    }

    public Subscription getYauPbqso(Observer observer){
        Map param = getEmptyParams();
        return mHttpUtils.toSubscriber(mAPI.getYauPbqso(param),observer);
    }

    /**
     * @desc 生成预支付充值单号.
     */
    public Subscription tradePbpay(int amt, long merchantId, long userId, int payType, long requestTimestamp, int appId, String sign, Observer observer){
        // The seven keys and seven values line up by index. The int and long arguments are
        // autoboxed into the Object array, and sign is sent exactly as given, because nothing here
        // computes or checks it.
        Map param = getParam(new String[]{"amt","merchantId","userId","payType","requestTimestamp","appId","sign"},
                new Object[]{amt,merchantId,userId,payType,requestTimestamp,appId,sign});
        return mHttpUtils.toSubscriber(mAPI.tradePbpay(param),observer);
    }
    /**
     * @desc 获取微信支付的h5key.
     */
    public Subscription getConfigWXH5(Observer observer){
        // keyinfo is the fixed value "trade.wechat.h5", and the answer comes through the general
        // getConfig call rather than a dedicated endpoint.
        Map param = getParam(new String[]{"keyinfo"},
                new Object[]{"trade.wechat.h5"});
        return mHttpUtils.toSubscriber(mAPI.getConfig(param),observer);
    }

    /**
     * pageSize is fixed at "20". The caller supplies the page number as a string and the classify
     * id under classifyId.
     */
    public Subscription getYauPbqrg(String id, String pageNum, Observer observer) {
        Map param = getParam(new String[]{"classifyId", "pageNo", "pageSize"},
                new Object[]{id, pageNum, "20"});
        return mHttpUtils.toSubscriber(mAPI.getYauPbqrg(param), observer);
    }

    public Subscription getTradePbofbon(String bonusPoint, String payUser, String userType, String recieveUser, String payType, String mark, String requestTimestamp, String appId, String sign, Observer observer) {
        // The key array puts mark after appId, unlike the parameter list, but the value array does
        // the same, so each value still meets its own key. Reordering only one of the two arrays
        // would send values under the wrong names.
        Map param = getParam(new String[]{"bonusPoint", "payUser", "userType", "recieveUser", "payType", "requestTimestamp", "appId",  "mark", "sign"},
                new Object[]{bonusPoint, payUser, userType, recieveUser, payType, requestTimestamp, appId,  mark, sign});
        return mHttpUtils.toSubscriber(mAPI.getTradePbofbon(param), observer);
    }

    public Subscription getYauPbquimg(String userinfo, Observer observer) {
        // The caller's string is sent under recUserInfo.
        Map param = getParam(new String[]{"recUserInfo"},
                new Object[]{userinfo});
        return mHttpUtils.toSubscriber(mAPI.getYauPbquimg(param), observer);
    }

    /**
     * @desc 地址Area接口
     */
    public Subscription getMktPbarenc(String parentId, String countryCode, Observer observer) {
        Map param = getParam(new String[]{"parentId", "countryCode"},
                new Object[]{parentId, countryCode});
        return mHttpUtils.toSubscriber(mAPI.getMktPbarenc(param), observer);
    }

    public Subscription getUserPbverify(String key, String value, Observer observer) {
        // identity is fixed to "0", the same value userPbreset and the registration calls send.
        // The caller chooses which key/value pair is checked.
        Map param = getParam(new String[]{"key", "value", "identity"},
                new Object[]{key, value, "0"});
        return mHttpUtils.toSubscriber(mAPI.getUserPbverify(param), observer);
    }

    /**
     * @desc 发送手机验证码，type=10
     */
    public Subscription sendMsgLogin(String mobile, String telCode, Observer observer) {
        // sendMsg and the three-string sendMsgLogin below post the same three keys to the same
        // sendCode endpoint, but they take type from the caller instead of fixing it.
        Map param = getParams(new String[]{"mobile", "mobileprefix", "type"},
                new Object[]{mobile, telCode, "10"});
        return mHttpUtils.toSubscriber(mAPI.sendCode(param), observer);
    }

    /**
     * @desc 发送手机验证码
     */
    public Subscription sendMsg(String mobile, String telCode,String type, Observer observer) {
        Map param = getParams(new String[]{"mobile", "mobileprefix", "type"},
                new Object[]{mobile, telCode, type});
        return mHttpUtils.toSubscriber(mAPI.sendCode(param), observer);
    }

    public Subscription getSysPbagre(Observer observer) {
        Map param = getEmptyParams();
        return mHttpUtils.toSubscriber(mAPI.getSysPbagre(param), observer);
    }
    /**
     * @desc 验证手机验证码
     */
    public Subscription getSmsPbverify(String mobile, String mobilePrefix,String code, Observer observer) {
        // mobilePrefix is sent as mobileprefix and code as smscode, alongside the mobile number.
        Map param = getParams(new String[]{"mobile", "mobileprefix", "smscode"},
                new Object[]{mobile, mobilePrefix, code});
        return mHttpUtils.toSubscriber(mAPI.getSmsPbverify(param), observer);
    }
    /**
     * @desc 发送手机验证码
     */
    public Subscription sendMsgLogin(String mobile, String telCode,String type, Observer observer) {
        // This overload builds exactly the same map as sendMsg, so the two are interchangeable.
        // The two-string sendMsgLogin differs only by fixing type.
        Map param = getParams(new String[]{"mobile", "mobileprefix", "type"},
                new Object[]{mobile, telCode, type});
        return mHttpUtils.toSubscriber(mAPI.sendCode(param), observer);
    }

    public Subscription getTradePbqop(String price,Observer observer){
        // The price string is sent under amount without any parsing or formatting.
        Map param= getParams(new String[]{"amount"}, new Object[]{price});
        return  mHttpUtils.toSubscriber(mAPI.getTradePbqop(param),observer);
    }
    /**
    * @desc 结算单详情
    */
    public  Subscription tradePbxfbso(String consumeOrderNo,Observer observer){
        // The consume order number is sent under the key orderNo.
        Map param = getParam(new String[]{"orderNo"}, new Object[]{consumeOrderNo});
        return mHttpUtils.toSubscriber(mAPI.tradePbxfbso(param),observer);
    }

    /**
     * @desc 流水单详情
     */
    public Subscription tradePbxfbos(String streamOrderId, Observer observer) {
        // The stream order id is sent under the key streamNo.
        Map param = getParam(new String[]{"streamNo"}, new Object[]{streamOrderId});
        return mHttpUtils.toSubscriber( mAPI.tradePbxfbos(param), observer);
    }


    public Subscription yauPbqsc(String query, Observer observer) {
        // The query text is sent unchanged as searchContent.
        Map param = getParam(new String[]{"searchContent"}, new Object[]{query});
        return mHttpUtils.toSubscriber(mAPI.yauPbqsc(param), observer);
    }

    public Subscription yauPbubr(String page, Observer observer) {
        // The page size is fixed at "20" and only the page number comes from the caller.
        Map param = getParam(new String[]{"pageNo", "pageSize"}, new Object[]{page, "20"});
        return mHttpUtils.toSubscriber(mAPI.yauPbubr(param), observer);
    }

    public Subscription yauPbube1(String query, Observer observer) {
        // yauPbube1 and yauPbube2 call the same yauPbube endpoint with the caller's id and differ
        // only in type: "1" here and "2" below.
        Map param = getParam(new String[]{"id", "type"}, new Object[]{query, "1"});
        return mHttpUtils.toSubscriber(mAPI.yauPbube(param), observer);
    }

    public Subscription yauPbube2(String query, Observer observer) {
        Map param = getParam(new String[]{"id", "type"}, new Object[]{query, "2"});
        return mHttpUtils.toSubscriber(mAPI.yauPbube(param), observer);
    }

    /**
    * @desc 忘记密码
    */
    public Subscription userPbreset(String phoneNum, String telCode, String code, String newPassWord,
                                    String reconfirmPassWord, Observer observer){
        // identity "0" is inserted between smscode and password in both arrays. Both passwords are
        // sent as given, and nothing here checks that they match.
        Map param = getParam(new String[]{"mobile", "mobileprefix", "smscode","identity", "password", "repassword"},
                new Object[]{phoneNum, telCode, code,"0", newPassWord, reconfirmPassWord});
        return mHttpUtils.toSubscriber(mAPI.userPbreset(param), observer);
    }

    /**
     * @desc 注册用户
     */
    public Subscription userPbregister(String phoneNum, String telCode, String invit, String code,String province,String city,String region,String province_key,String city_key,String region_key,
                                       Observer observer) {

        // The sixteen keys and sixteen values pair by index. The device name, push token and
        // device id are read at call time through MyApplication.mContext, while plat is "android"
        // and isLogin is "1".
        Map param = getParams(new String[]{"mobile", "mobileprefix", "referrer", "smscode", "identity", "plat", "device", "pushtoken", "identification", "isLogin",  "province", "city", "region","province_key", "city_key", "region_key"},
                new Object[]{phoneNum, telCode, invit, code, "0", "android", LibAppUtils.INSTANCE.getDeviceName(MyApplication.mContext), UserInfoObject.INSTANCE.getPushToken(), AppUtils.getDeviceId(MyApplication.mContext), "1",  province, city, region,province_key, city_key, region_key});
        return mHttpUtils.toSubscriber( mAPI.userPbregister(param), observer);
    }

    /**
     * @desc 注册用户
     */
    public Subscription userPbregisterNew(String phoneNum, String telCode, String password, String rePassword, String chooseCode, String invit, String provinceKey, String cityKey, String districtKey, String streetKey, String province, String city, String region, String street,
                                          Observer observer) {
        // Twenty-one keys pair with twenty-one values by position, so telCode goes out as smscode,
        // chooseCode as mobileprefix, districtKey as region_key and streetKey as town_key.
        // ChatManagerHolder.gChatManager is dereferenced, so it must be set before this call.
        Map param = getParams(new String[]{"mobile", "smscode", "password", "repassword", "mobileprefix", "referrer", "identity",  "province_key", "city_key", "region_key", "town_key", "province", "city", "region", "town", "device", "pushtoken", "plat", "identification", "isLogin", "imClientId"},
                new Object[]{phoneNum, telCode, password, rePassword, chooseCode, invit, "0", provinceKey, cityKey, districtKey, streetKey, province, city, region, street, LibAppUtils.INSTANCE.getDeviceName(MyApplication.mContext), UserInfoObject.INSTANCE.getPushToken(), "android", AppUtils.getDeviceId(MyApplication.mContext), "1", ChatManagerHolder.gChatManager.getClientId()});
        return mHttpUtils.toSubscriber( mAPI.userPbregister(param), observer);
    }

    /**
     * @desc 注册用户
     */
    public Subscription userPbregisterNew(String phoneNum, String telCode, String password, String rePassword, String chooseCode, String invit, String provinceKey, String cityKey, String districtKey, String streetKey, String province, String city, String region, String street, String authCode,
                                          Observer observer) {
        // This extends the previous overload to twenty-three entries, adding thirdPartyType from
        // UserInfoObject and authCode as thirdPartyToken before imClientId. All three registration
        // methods post to the same userPbregister endpoint.
        Map param = getParams(new String[]{"mobile", "smscode", "password", "repassword", "mobileprefix", "referrer", "identity",  "province_key", "city_key", "region_key", "town_key", "province", "city", "region", "town",
                                                "device", "pushtoken", "plat", "identification", "isLogin","thirdPartyType","thirdPartyToken", "imClientId"},
                new Object[]{phoneNum, telCode, password, rePassword, chooseCode, invit, "0", provinceKey, cityKey, districtKey, streetKey,
                        province, city, region, street,
                        LibAppUtils.INSTANCE.getDeviceName(MyApplication.mContext), UserInfoObject.INSTANCE.getPushToken(), "android", AppUtils.getDeviceId(MyApplication.mContext), "1",
                        UserInfoObject.INSTANCE.getThirdPartyType(),authCode, ChatManagerHolder.gChatManager.getClientId()});
        return mHttpUtils.toSubscriber( mAPI.userPbregister(param), observer);
    }

    /**
     * @desc  根据银行码获取银行卡列表
     */
    public Subscription tradePbsxybcl(String bankFlag,String sign,Observer observer){
        // bankFlag and sign are forwarded exactly as received.
        Map param = getParam(new String[]{"bankFlag", "sign"}, new Object[]{bankFlag,sign});
        return mHttpUtils.toSubscriber(mAPI.tradePbsxybcl(param), observer);
    }

    /**
     * @desc 绑定银行卡信息
     */
    public Subscription tradePbsxybc(String phoneNum, String cardNo,String userName, String idCardNum,String sign,Observer observer){
        Map param = getParam(new String[]{"phoneNumber", "bankCardNumber","bankCardNumber", "name", "idCardNum","sign"},
                new Object[]{phoneNum, cardNo,cardNo, userName,idCardNum,sign});
        return mHttpUtils.toSubscriber(mAPI.tradePbsxybc(param), observer);
    }

    /**
     * @desc 绑定银行卡确认
     */
    public Subscription tradePbsxybccf(String bondId, String code,String shaValue,Observer observer){
        // bondId is sent as bindCardId, code as kaptchaCode and shaValue as sign.
        Map param = getParam(new String[]{"bindCardId","kaptchaCode","sign"},
                new Object[]{bondId,code,shaValue});
        return mHttpUtils.toSubscriber(mAPI.tradePbsxybccf(param), observer);
    }

    public Subscription getPbsypa(String id,Observer observer){
        // The caller's id is sent under the key named key.
        Map param = getParam(new String[]{"key"},
                new Object[]{id});
        return mHttpUtils.toSubscriber(mAPI.getPbsypa(param), observer);
    }

    public Subscription getPbccs(Observer observer){
        Map param = getParam(new String[]{},
                new Object[]{});
        return mHttpUtils.toSubscriber(mAPI.getpbccs(param), observer);
    }

}
