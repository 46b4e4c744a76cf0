// Stand-in for the Umeng share SDK's platform enum (the share and sign-in services cannot run here).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, FACEBOOK
}
