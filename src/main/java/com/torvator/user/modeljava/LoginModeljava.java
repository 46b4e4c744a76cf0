/*
 * Builds and sends the request maps for sign-in, verification-code, registration and
 * third-party-login calls. Each method packs fixed strings, caller arguments and values read at
 * call time from app-wide singletons (device name, push token, chat client id, device id) into a
 * map with the inherited getParams or getParam helper. It then calls the matching LoginAPI method
 * on mAPI and passes the result with the caller's Observer to mHttpUtils.toSubscriber. The
 * returned Subscription is the caller's handle on the call, and results reach only the Observer.
 */
package com.torvator.user.modeljava;

import cn.brimetec.chat.kit.ChatManagerHolder;

import com.basiclib.utils.LibAppUtils;
import com.torvator.user.apijava.LoginAPI;
import com.torvator.user.common.MyApplication;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.utils.AppUtils;

import java.util.Map;

import rx.Observer;
import rx.Subscription;

public class LoginModeljava extends BaseModelJava<LoginAPI> {
    public LoginModeljava() {
        super(LoginAPI.class);
    }
    /**
     * Province, city and region take mProvinceStr, mCityStr and mDistrictStr, while province_key,
     * city_key and region_key take the three "1"-suffixed arguments, so callers must pass the
     * names first and the keys second.
     */
    public Subscription passwordLogin(String  identification,String  loginname ,String password, String mProvinceStr ,String  mCityStr  ,String mDistrictStr ,String mProvinceStr1,String mCityStr1 ,String mDistrictStr1,Observer observer){
        // Keys and values line up by index, so a new key must go in at the same position in both
        // arrays. ChatManagerHolder.gChatManager is dereferenced here, so it must be set before
        // this call or a NullPointerException is thrown.
        Map<String, Object> param = getParams(new String[]{"identity","identification","plat","loginname","password","device",
                "province","city","region", "province_key","city_key","region_key","pushtoken","imClientId"},
                new Object[]{"0",identification,"Android",loginname,password, LibAppUtils.INSTANCE.getDeviceName(MyApplication.mContext),
                mProvinceStr , mCityStr  ,mDistrictStr , mProvinceStr1,mCityStr1 ,mDistrictStr1, UserInfoObject.INSTANCE.getPushToken(), ChatManagerHolder.gChatManager.getClientId()});

        return mHttpUtils.toSubscriber(mAPI.passwordLogin(param), observer);
    }

    /**
     * This login uses a verification code and sends logintype "1" with mobile, smscode and
     * mobileprefix instead of loginname and password. It still goes to mAPI.passwordLogin, so
     * logintype and the different keys are what set it apart from a password login.
     */
    public Subscription codeLogin(String identification,String  mobile ,String smscode, String mobileprefix ,String province,String city,String region ,String province_key,String city_key ,String region_key,Observer observer){
        Map<String, Object> param = getParams(new String[]{"identity","identification","plat","mobile","smscode","device","logintype",
                "mobileprefix",  "province","city","region", "province_key","city_key","region_key","pushtoken","imClientId"},
                new Object[]{"0",identification,"Android",mobile,smscode, LibAppUtils.INSTANCE.getDeviceName(MyApplication.mContext),"1",
                mobileprefix,province, city ,region, province_key,city_key ,region_key, UserInfoObject.INSTANCE.getPushToken(), ChatManagerHolder.gChatManager.getClientId()});

        return mHttpUtils.toSubscriber(mAPI.passwordLogin(param), observer);
    }
    /**
     * The map lists thirdPartyType before thirdPartyToken, while the parameters come token first.
     * Each value sits at its own key's index, but swapping the two arguments at a call site would
     * send them under the wrong keys.
     */
    public Subscription codeLogin(String identification,String  mobile ,String smscode, String mobileprefix ,String province,String city,String region ,String province_key,String city_key ,String region_key,String thirdPartyToken,String thirdPartyType,Observer observer){
        Map<String, Object> param = getParams(new String[]{"identity","identification","plat","mobile","smscode","device","logintype",
                "mobileprefix",  "province","city","region", "province_key","city_key","region_key","pushtoken","thirdPartyType","thirdPartyToken","imClientId"},
                new Object[]{"0",identification,"Android",mobile,smscode, LibAppUtils.INSTANCE.getDeviceName(MyApplication.mContext),"1",
                mobileprefix,province, city ,region, province_key,city_key ,region_key, UserInfoObject.INSTANCE.getPushToken(),thirdPartyType,thirdPartyToken, ChatManagerHolder.gChatManager.getClientId()});

        return mHttpUtils.toSubscriber(mAPI.passwordLogin(param), observer);
    }
    /**
     * The type argument is passed through as given.
     */
    public Subscription sendMsgLogin(String  mobile,String  mobileprefix ,String type, Observer observer){
        Map<String, Object> param = getParams(new String[]{"mobile","mobileprefix","type"},new Object[]{mobile ,mobileprefix , type});
        return mHttpUtils.toSubscriber(mAPI.sendCode(param), observer);
    }


    public Subscription getSysPbagre(Observer observer){
        Map<String, Object> param = getEmptyParams();
        return mHttpUtils.toSubscriber(mAPI.getSysPbagre(param), observer);
    }

    /**
     * This uses getParam, not getParams, and sends loginname and referrer under the generic keys
     * "key" and "value".
     */
    public Subscription getUserPbverify(String loginname ,String  referrer, Observer observer){
        Map<String, Object> param = getParam(new String[]{"key","value","identity"}, new Object[]{loginname,referrer,"0"});
        return mHttpUtils.toSubscriber(mAPI.getUserPbverify(param), observer);
    }
    public Subscription getSmsPbverify(String mobile,String mobileprefix ,String smscode,Observer observer){
        Map<String, Object> param = getParams(new String[]{"mobile","mobileprefix","smscode"}, new Object[]{mobile,mobileprefix,smscode});
        return mHttpUtils.toSubscriber(mAPI.getSmsPbverify(param), observer);
    }

    /**
     * Identification is the device id from AppUtils, not a caller argument, and isLogin is fixed
     * at "1". Plat is lowercase "android" here, where the login calls send "Android", and the
     * value under version is the mobilePattern argument.
     */
    public Subscription userPbregister(String mobile,String mobileprefix ,String referrer,String smscode, String province, String city, String region, String province_key, String city_key, String region_key, String mobilePattern,Observer observer){
        Map<String, Object> param = getParams(new String[]{"mobile","mobileprefix","referrer","smscode","identity","plat","device",
                "pushtoken","identification","isLogin","province","city","region","province_key","city_key","region_key","version"},
                new Object[]{mobile,mobileprefix,referrer,smscode,"0","android", LibAppUtils.INSTANCE.getDeviceName(MyApplication.mContext),UserInfoObject.INSTANCE.getPushToken(),
                        AppUtils.getDeviceId(MyApplication.mContext),"1",province,city,region , province_key, city_key, region_key, mobilePattern});

        return mHttpUtils.toSubscriber(mAPI.userPbregister(param), observer);
    }

    /**
     * ThirdPartyToken comes from the caller, but thirdPartyType is read from UserInfoObject at
     * call time, so it must be stored there first.
     */
    public Subscription userPbregister(String mobile, String mobileprefix , String referrer, String smscode, String province, String city, String region, String province_key, String city_key, String region_key, String mobilePattern,String thirdPartyToken, Observer observer){
        Map<String, Object> param = getParams(new String[]{"mobile","mobileprefix","referrer","smscode","identity","plat","device",
                "pushtoken","identification","isLogin","province","city","region","province_key","city_key","region_key","version","thirdPartyType","thirdPartyToken"},
                new Object[]{mobile,mobileprefix,referrer,smscode,"0","android", LibAppUtils.INSTANCE.getDeviceName(MyApplication.mContext),UserInfoObject.INSTANCE.getPushToken(),
                        AppUtils.getDeviceId(MyApplication.mContext),"1",province,city,region , province_key, city_key, region_key, mobilePattern,UserInfoObject.INSTANCE.getThirdPartyType(),thirdPartyToken});

        return mHttpUtils.toSubscriber(mAPI.userPbregister(param), observer);
    }

    /**
     * This carries only the third-party token, with the type again read from UserInfoObject, and
     * goes to mAPI.wxLogin. No login name, password or location is sent.
     */
    public Subscription WxLogin(String identification,String thirdPartyToken,Observer observer){
        Map<String, Object> param = getParams(new String[]{"identity","identification","plat","device","pushtoken",
                "thirdPartyToken","thirdPartyType","imClientId"},
                new Object[]{"0",identification,"Android", LibAppUtils.INSTANCE.getDeviceName(MyApplication.mContext),UserInfoObject.INSTANCE.getPushToken(), thirdPartyToken, UserInfoObject.INSTANCE.getThirdPartyType(),ChatManagerHolder.gChatManager.getClientId()});
        return mHttpUtils.toSubscriber(mAPI.wxLogin(param), observer);
    }

    /**
     * Like the login calls, this needs gChatManager to be initialised before it runs.
     */
    public Subscription getYauPbaai(Observer observer){
        Map<String, Object> param = getParams(new String[]{"userIdentity","imClientId"},new  Object[]{"0", ChatManagerHolder.gChatManager.getClientId()});
        return mHttpUtils.toSubscriber(mAPI.getYauPbaai(param), observer);
    }


}
