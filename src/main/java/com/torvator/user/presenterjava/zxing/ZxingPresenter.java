/*
 * Takes the text of a scan and ends in one of three outcomes: a toast for anything unusable, a
 * user lookup followed by the transfer screen, or the transfer screen at once. Each outcome
 * finishes the scan screen. getMsg parses and validates inside one try block, so bad JSON, an
 * unknown appid and an unknown type all reach the same catch. Only the lookup path is
 * asynchronous, and its callbacks finish the screen themselves.
 */
package com.torvator.user.presenterjava.zxing;

import android.content.Intent;

import com.aliyun.common.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torvator.user.R;
import com.torvator.user.activityjava.IntegralTransferActivity;
import com.torvator.user.activityjava.webview.WebViewActivity;
import com.torvator.user.activityjava.zxing.EasyCaptureActivity;
import com.torvator.user.beans.ManualInputBeans;
import com.torvator.user.httpjava.AbstractSubscriberListener;
import com.torvator.user.httpjava.HttpResultjava;
import com.torvator.user.httpjava.ProgressSubscriber;
import com.torvator.user.modeljava.ManualInputModeljava;
import com.torvator.user.presenterjava.BasePresenterjava;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

/**
 * Acts on a scanned code. The app's own codes are JSON with appid "Torvator": a transfer code
 * (type "3" white / "4" red points, userId only) looks the user up and opens the transfer screen
 * for that point type; a personal code (type "2", with userName, userId and userHeadUrl) opens
 * the transfer screen for that user directly. A user link is opened as a web page. The scan
 * screen closes afterwards.
 */
public class ZxingPresenter extends BasePresenterjava<EasyCaptureActivity, ManualInputModeljava> {

    public ZxingPresenter(EasyCaptureActivity activity, CompositeSubscription composeSubscription) {
        super(activity, composeSubscription);
        mModel = new ManualInputModeljava();
    }

    public void getMsg(String content) {
        try {
            JSONObject json = new JSONObject(content);
            // optString returns "" for absent keys, so a missing type falls to the final else, and
            // a missing userId is passed on as "".
            String type = json.optString("type");
            String userId = json.optString("userId");
            // Accepts appid "Torvator" or "TorvatorM"; anything else is thrown into the same catch
            // as bad JSON.
            if (!"Torvator".equals(json.optString("appid")) && !"TorvatorM".equals(json.optString("appid"))) {
                throw new JSONException("appid");
            }
            if (type.equals("3") || type.equals("4")) {
                searchUser(userId, type);
            } else if (type.equals("2")) {
                // The personal code already carries name and avatar, so no lookup is needed, and
                // StringType becomes "2".
                openTransfer(json.optString("userName"), userId, json.optString("userHeadUrl"), type);
            } else {
                throw new JSONException("type");
            }
        } catch (JSONException e) {
            // Every unusable scan gets this same message.
            ToastUtil.showToast(mView, R.string.activity_user_information__label12);
            mView.finish();
        }
    }

    public void getUserMessage(String url) {
        // Opened with an empty title and "1" as the last argument.
        WebViewActivity.startActivity(mView, "", url, "1");
        mView.finish();
    }

    private void searchUser(String userId, final String type) {
        AbstractSubscriberListener<String> listener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestType, HttpResultjava<String> responseData) {
                if (responseData.isSuccess()) {
                    List<ManualInputBeans> users = new Gson().fromJson(responseData.getData(), new TypeToken<List<ManualInputBeans>>() {
                    }.getType());
                    // Only the first match is used. An empty or missing list falls through to a
                    // toast of the server's message.
                    if (users != null && users.size() > 0) {
                        openTransfer(users.get(0).getLoginname(), users.get(0).getUserid(), "", type);
                        return;
                    }
                }
                ToastUtil.showToast(mView, responseData.getMessage());
                mView.finish();
            }

            @Override
            public void onFailure(String requestType, Throwable e) {
                ToastUtil.showToast(mView, e.getMessage());
                mView.finish();
            }
        };
        ProgressSubscriber<String> subscriber = new ProgressSubscriber<>("trade/pbsearchuser.do", listener, mView);
        addToCompose(mModel.tradePbsearchuser(userId, subscriber));
    }

    private void openTransfer(String loginName, String userId, String userHeadUrl, String type) {
        // The head URL is "" when the user came from a lookup; the type is passed through
        // unchanged as StringType.
        Intent intent = new Intent(mView, IntegralTransferActivity.class);
        intent.putExtra("loginName", loginName);
        intent.putExtra("userId", userId);
        intent.putExtra("userHeadUrl", userHeadUrl);
        intent.putExtra("StringType", type);
        mView.startActivity(intent);
        mView.finish();
    }
}
