// Stand-in for the Umeng share SDK's share request (the share service cannot run here): share()
// reports success to the listener on the main thread.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private SHARE_MEDIA platform;
    private UMShareListener listener;
    String text;
    Object media;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        media = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        media = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        if (listener == null) {
            return;
        }
        UMShareAPI.main.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onResult(platform);
            }
        });
    }
}
