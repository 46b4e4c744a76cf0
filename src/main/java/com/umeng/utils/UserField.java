/*
 * Constant custom event ids, listed per its own comment as every customized event in use, fit to
 * pass as the data argument of UmStatistics.CustomClick. Each value equals its field name except
 * Register.
 */
package com.umeng.utils;

public interface UserField {
    //你将使用到的所有定制化事件

    String ZFBLogin = "ZFBLogin";
    String WxLogin = "WxLogin";

    String ZFB = "ZFB";
    String WX = "WX";

    String LoginFailure = "LoginFailure";

    /**
     * These three invitation ids hold different values, so each one is counted as a separate
     * event.
     */
    String Invitation = "Invitation";
    String ImmediatelyInvited = "ImmediatelyInvited";//立即邀请
    String InvitationFriend = "InvitationFriend";
    String Type = "Type";
    String PowerUser = "PowerUser";
    String BuCollege = "BuCollege";
    String GetIntegral = "GetIntegral";
    String IntegralTransfer = "IntegralTransfer";
    String Upgrade = "Upgrade";
    String VerificationCode = "VerificationCode";

    String Banner = "Banner";
    String ExplosiveGoods = "ExplosiveGoods";
    String Search = "Search";
    String DiscoverPerson = "DiscoverPerson";//发现人脉
    String Scan = "Scan";

    String MyBanner = "MyBanner";
    String MySignIn = "MySignIn";//我的签到
    String MyAward = "MyAward";
    String TransferReturn = "TransferReturn";
    String RealName = "RealName";
    String AddressBook = "AddressBook";
    String ProductDetails = "ProductDetails";//产品详情
    String PerfectInformation = "PerfectInformation";//完善信息
    /**
     * The value is lowercase "register", so an event logged through this constant is recorded
     * under that spelling, not "Register".
     */
    String Register = "register";
    String BankCard = "BankCard";
    String CloseBankCard = "CloseBankCard";
    String ReturnLogin = "ReturnLogin";
}
