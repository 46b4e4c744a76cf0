package com.torvator.user.threePart.umeng;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torvator.user.R;
import com.torvator.user.beans.WebShareWeiXinBean;
import com.torvator.user.common.MyApplication;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.constants.YbConstants;
import com.torvator.user.presenter.AppH5UrlConfig;

import java.io.OutputStream;

import kotlin.Unit;

/**
 * Sharing: to WeChat (chat or moments) through the WeChat SDK, to Facebook by handing an image to
 * the Facebook app. Each share needs the app installed; without it a toast says so.
 */
public class ShareUtils {
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String FACEBOOK_PACKAGE = "com.facebook.katana";
    private static IWXAPI wxApi;

    /** Registers the app with WeChat; runs once at start. */
    public static void init() {
        wxApi = WXAPIFactory.createWXAPI(MyApplication.mContext, WECHAT_APP_ID, true);
        wxApi.registerApp(WECHAT_APP_ID);
    }

    public static void shareWechatimage(Activity activity, Bitmap bitmap) {
        shareImageToWechat(activity, bitmap, SendMessageToWX.Req.WXSceneSession);
    }

    public static void shareWechatCircleimage(Activity activity, Bitmap bitmap) {
        shareImageToWechat(activity, bitmap, SendMessageToWX.Req.WXSceneTimeline);
    }

    public static void shareFaceBook(Activity activity, Bitmap bitmap) {
        shareImageToApp(activity, bitmap, FACEBOOK_PACKAGE);
    }

    public static void shareFackBookImage(Activity activity, Bitmap bitmap) {
        shareImageToApp(activity, bitmap, FACEBOOK_PACKAGE);
    }

    /**
     * Shares the invitation link (the "share" page of the config list with the user's invite
     * code, as on the recommend screen) to a WeChat chat.
     */
    public static void shareRigisterLinkToWechat(Activity activity) {
        AppH5UrlConfig.INSTANCE.loadShareUrl(url -> {
            String link = url + "?referrer=" + UserInfoObject.INSTANCE.getInviteCode()
                    + "&identity=0&UI-Language=" + YbConstants.INSTANCE.getNET_LAN();
            shareLinkToWechat(activity, link, activity.getString(R.string.app_name),
                    UserInfoObject.INSTANCE.getInviteCode());
            return Unit.INSTANCE;
        });
    }

    /** Shares the link a web page asks for; its "title", "desc" and "url" are used. */
    public static void H5shareRigisterLinkToWechat(Activity activity, WebShareWeiXinBean bean) {
        JsonObject fields = new Gson().toJsonTree(bean).getAsJsonObject();
        shareLinkToWechat(activity, text(fields, "url"), text(fields, "title"), text(fields, "desc"));
    }

    private static String text(JsonObject fields, String name) {
        JsonElement value = fields.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static IWXAPI api() {
        if (wxApi == null) {
            init();
        }
        return wxApi;
    }

    private static boolean checkWechat(Activity activity) {
        if (!api().isWXAppInstalled()) {
            Toast.makeText(activity, "WeChat is not installed", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private static void shareImageToWechat(Activity activity, Bitmap bitmap, int scene) {
        if (!checkWechat(activity)) {
            return;
        }
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
        message.setThumbImage(Bitmap.createScaledBitmap(bitmap, 150,
                Math.max(1, 150 * bitmap.getHeight() / Math.max(1, bitmap.getWidth())), true));
        send(message, scene);
    }

    private static void shareLinkToWechat(Activity activity, String url, String title, String description) {
        if (!checkWechat(activity)) {
            return;
        }
        WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(url));
        message.title = title;
        message.description = description;
        send(message, SendMessageToWX.Req.WXSceneSession);
    }

    private static void send(WXMediaMessage message, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "share" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        api().sendReq(req);
    }

    /** Puts the picture in the gallery and hands it to the app of packageName. */
    private static void shareImageToApp(Activity activity, Bitmap bitmap, String packageName) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "share" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri uri = null;
        try {
            uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            try (OutputStream out = activity.getContentResolver().openOutputStream(uri)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/jpeg");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setPackage(packageName);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "Facebook is not installed", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            if (uri != null) {
                activity.getContentResolver().delete(uri, null, null);
            }
            Toast.makeText(activity, "Share failed", Toast.LENGTH_SHORT).show();
        }
    }
}
