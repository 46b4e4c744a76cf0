/*
 * Drives a wallet screen where the user binds or removes a bank card, a WeChat account and an
 * Alipay account. loadData fetches the wallet record through the model, parses it into
 * myPurseBeans and writes a label for each account into text views cached by initView. The three
 * getIsCard methods branch on the real-name state string: "0" and "1" start the bind or remove
 * flows, while "2" and "3" offer to open IdCardActivity instead. Each bind or remove request that
 * succeeds fetches the wallet record again, so the labels follow the server. initView must run
 * first, because realstate and the text views are null until it does.
 */
package com.torvator.user.presenterjava;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.TextView;

import com.alipay.sdk.app.AuthTask;
import com.aliyun.common.utils.ToastUtil;
import com.torvator.user.R;
import com.torvator.user.activityjava.AddZfbNumberActivity;
import com.torvator.user.activityjava.BankAddActivity;
import com.torvator.user.activityjava.IdCardActivity;
import com.torvator.user.activityjava.MyPurseActivity;
import com.torvator.user.beans.AliZhiFuBaoBeans;
import com.torvator.user.beans.AuthResult;
import com.torvator.user.beans.MyPurseBeans;
import com.torvator.user.httpjava.AbstractSubscriberListener;
import com.torvator.user.httpjava.HttpResultjava;
import com.torvator.user.httpjava.ProgressSubscriber;
import com.torvator.user.modeljava.MyPursetModeljava;
import com.torvator.user.utils.JsonHelper;
import com.torvator.user.view.dlg.EditSystemDialogFragmentHelper;
import com.torvator.user.view.dlg.IDialogResultListener;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import rx.subscriptions.CompositeSubscription;

public class MyPursePresenter extends BasePresenterjava<MyPurseActivity, MyPursetModeljava> {
    //实名认证状态
    private String realstate;
    UMShareAPI umShareAPI;//分享信息
    /**
     * Last wallet record parsed by getMyPurseInfo; it stays null until the first successful
     * response, and the binding branches of the getIsCard methods return early while it is null.
     */
    MyPurseBeans myPurseBeans;
    /**
     * Message code the Alipay auth thread sets on its message and mHandler switches on;
     * getAutoInfoMessage writes the literal 2, so the two must stay equal.
     */
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Labels for the WeChat, bank card and Alipay rows, taken from the activity in initView and
     * rewritten after each wallet fetch.
     */
    private TextView tvWx, tvWy, tvZfb;

    public MyPursePresenter(MyPurseActivity mVipMoneyActivity, CompositeSubscription composeSubscription) {
        super(mVipMoneyActivity, composeSubscription);

        // The model is created here, after the base constructor, so every request method below
        // goes through this one instance.
        mModel = new MyPursetModeljava();
    }

    public void initView(String realstateString) {
        // Every getIsCard method compares this with "0" to "3"; any other value makes the bank and
        // Alipay methods do nothing, and the WeChat method do nothing once WeChat is installed.
        realstate = realstateString;
        umShareAPI = UMShareAPI.get(mView);
        //获取用户信息时需要授权
        UMShareConfig config = new UMShareConfig();
        // With this flag set, getPlatformInfo in getIsCardWx asks for authorization before
        // returning the WeChat user info that authListener reads.
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(mView).setShareConfig(config);
        // Cached because getMyPurseInfo writes to these views in its callback; calling loadData
        // before initView would leave them null there.
        tvWx = mView.getTvWx();
        tvWy = mView.getTvWy();
        tvZfb = mView.getTvZfb();
    }

    public void loadData() {
        getMyPurseInfo();
    }

    private void getMyPurseInfo() {
        AbstractSubscriberListener<String> listener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestType, HttpResultjava<String> responseData) {
                // A non-success response leaves both the labels and myPurseBeans unchanged.
                if (responseData.isSuccess()) {
                    myPurseBeans = JsonHelper.fromJson(responseData.getData(), MyPurseBeans.class);
                    if (!TextUtils.isEmpty(myPurseBeans.getBankno())) {
                        String code1 = myPurseBeans.getBankno();
                        // Keeps only the last four characters and needs at least four: a bankno of
                        // "6222001234567890" gives "7890", so the row reads the bank name followed
                        // by (7890).
                        String code2 = code1.substring(code1.length() - 4, code1.length());
                        tvWy.setText(myPurseBeans.getBankname() + "(" + code2 + ")");
                    } else {
                        // A null or empty bankno shows the unbound text, the same string resource
                        // the Alipay row uses when it has no account.
                        tvWy.setText(mView.getString(R.string.my_purse_text_51));
                    }
                    if (!TextUtils.isEmpty(myPurseBeans.getWxNickName())) {
                        // Shows a fixed prefix with the nickname in parentheses, or
                        // my_purse_text_5 when no nickname is stored.
                        tvWx.setText(mView.getResources().getString(R.string.my_purse_text_49) + "(" + myPurseBeans.getWxNickName() + ")");
                    } else {
                        tvWx.setText(mView.getString(R.string.my_purse_text_5));
                    }
                    if (!TextUtils.isEmpty(myPurseBeans.getZfbNumber())) {
                        tvZfb.setText(mView.getString(R.string.my_purse_text_10) + "(" + myPurseBeans.getZfbNumber() + ")");
                    } else {
                        tvZfb.setText(mView.getString(R.string.my_purse_text_51));
                    }
                }
            }

            @Override
            public void onFailure(String requestType, Throwable e) {
            }
        };
        // ProgressSubscriber wraps the listener with the request name and the activity, and the
        // subscription the model returns is handed to addToCompose.
        ProgressSubscriber subscriber = new ProgressSubscriber<>("yau/pbqum.do", listener, mView);
        addToCompose(mModel.getYauPbqum(subscriber));
    }


    /**
     * 银行卡
     */
    public void getIsCardBank() {
        // States "0" and "1" lead to binding, "2" and "3" to the ID card prompt; any other state
        // falls through both branches and nothing happens.
        if (realstate.equals("1") || realstate.equals("0")) {
            if (myPurseBeans == null) {
                // Returns silently when the wallet data has not arrived, so a tap before loadData
                // completes does nothing.
                return;
            }
            // A null and an empty bank name both open BankAddActivity with stateString "0"; only a
            // stored card shows the dialog.
            if (myPurseBeans.getBankname()!=null){
                if (myPurseBeans.getBankname().length() > 0) {
                    EditSystemDialogFragmentHelper.showBankDialog(mView.getSupportFragmentManager(), new IDialogResultListener<String>() {
                        @Override
                        public void onDataResult(String result) {
                            // The dialog reports "add" or "delete": add opens BankAddActivity with
                            // stateString "1", and delete calls AddMyBank, which sends the
                            // deleteBank request.
                            if (result.equals("add")) {
                                Intent intent = new Intent();
                                intent.setClass(mView, BankAddActivity.class);
                                intent.putExtra("stateString", "1");
                                mView.startActivity(intent);
                            } else if (result.equals("delete")) {
                                AddMyBank();
                            }
                        }
                    }, true,myPurseBeans.getBankno(),myPurseBeans.getBankname());
                } else {
                    Intent intent = new Intent();
                    intent.setClass(mView, BankAddActivity.class);
                    intent.putExtra("stateString", "0");
                    mView.startActivity(intent);
                }
            }else {
                Intent intent = new Intent();
                intent.setClass(mView, BankAddActivity.class);
                intent.putExtra("stateString", "0");
                mView.startActivity(intent);
            }



        } else if (realstate.equals("3") || realstate.equals("2")) {
            EditSystemDialogFragmentHelper.showNoIdCardDialog(mView.getSupportFragmentManager(), new IDialogResultListener<String>() {
                @Override
                public void onDataResult(String result) {
                    // Only a "yes" answer opens IdCardActivity; any other answer does nothing
                    // here.
                    if (result.equals("yes")) {
                        Intent intent = new Intent();
                        intent.setClass(mView, IdCardActivity.class);
                        intent.putExtra("stateString", "0");
                        mView.startActivity(intent);
                    }
                }
            }, true);
        }
    }

    /**
     * 微信
     */
    public void getIsCardWx() {
        // The install check comes before the state check, so without WeChat installed the toast
        // shows whatever realstate holds.
        boolean isInstall = umShareAPI.isInstall(mView, SHARE_MEDIA.WEIXIN);
        if (isInstall) {
            if (realstate.equals("1") || realstate.equals("0")) {
                if (myPurseBeans == null) {
                    return;
                }
                if (myPurseBeans.getWxNickName()!=null){
                    if (myPurseBeans.getWxNickName().length() > 0) {
                        EditSystemDialogFragmentHelper.showWXDialog(mView.getSupportFragmentManager(), new IDialogResultListener<String>() {
                            @Override
                            public void onDataResult(String result) {
                                if (result.equals("delete")) {
                                    // Removal first clears the WeChat authorization through
                                    // UMShareAPI; authListener1 sends the unbind request only
                                    // after that completes.
                                    umShareAPI.deleteOauth(mView, SHARE_MEDIA.WEIXIN, authListener1);
                                } else if (result.equals("add")) {
                                    // add runs getPlatformInfo again, and its result reaches
                                    // authListener, which binds the returned account.
                                    umShareAPI.getPlatformInfo(mView, SHARE_MEDIA.WEIXIN, authListener);
                                }
                            }
                        }, true,myPurseBeans.getWxNickName());
                    } else {
                        umShareAPI.getPlatformInfo(mView, SHARE_MEDIA.WEIXIN, authListener);
                    }
                }else {
                    // A null or an empty nickname both skip the dialog and go straight to
                    // authorization.
                    umShareAPI.getPlatformInfo(mView, SHARE_MEDIA.WEIXIN, authListener);
                }
            } else if (realstate.equals("3") || realstate.equals("2")) {
                EditSystemDialogFragmentHelper.showNoIdCardDialog(mView.getSupportFragmentManager(), new IDialogResultListener<String>() {
                    @Override
                    public void onDataResult(String result) {
                        if (result.equals("yes")) {
                            Intent intent = new Intent();
                            intent.setClass(mView, IdCardActivity.class);
                            intent.putExtra("stateString", "0");
                            mView.startActivity(intent);
                        }
                    }
                }, true);
            }
        } else {
            ToastUtil.showToast(mView, R.string.my_purse_text_6);
        }
    }

    /**
     * 支付宝
     */
    public void getIsCardzfb() {
        if (realstate.equals("1") || realstate.equals("0")) {
            if (myPurseBeans == null) {
                return;
            }
            // A null zfbNumber opens AddZfbNumberActivity with the user's nickname, while an empty
            // one starts Alipay authorization directly.
            if (myPurseBeans.getZfbNumber()!=null){
                if (myPurseBeans.getZfbNumber().length() > 0) {
                    EditSystemDialogFragmentHelper.showZfbDialog(mView.getSupportFragmentManager(), new IDialogResultListener<String>() {
                        @Override
                        public void onDataResult(String result) {
                            if (result.equals("delete")) {
                                // Removal reuses the bind request with an empty user id and auth
                                // code.
                                getZfbInfo("", "");
                            } else if (result.equals("add")) {
                                // add fetches fresh auth info and runs Alipay authorization again.
                                getAutoInfoMessage();
                            }
                        }
                    }, true, myPurseBeans.getZfbNumber());
                } else {
                    getAutoInfoMessage();
                }
            }else {
                Intent intent = new Intent(mView, AddZfbNumberActivity.class);
                intent.putExtra("name", myPurseBeans.getNickname());
                mView.startActivity(intent);
            }


        } else if (realstate.equals("3") || realstate.equals("2")) {
            EditSystemDialogFragmentHelper.showNoIdCardDialog(mView.getSupportFragmentManager(), new IDialogResultListener<String>() {
                @Override
                public void onDataResult(String result) {
                    if (result.equals("yes")) {
                        Intent intent = new Intent();
                        intent.setClass(mView, IdCardActivity.class);
                        intent.putExtra("stateString", "0");
                        mView.startActivity(intent);
                    }
                }
            }, true);
        }
    }

    /**
     * Sends the trimmed WeChat name and the openId; authListener1 calls this with two empty
     * strings to unbind, and in both cases a success reloads the wallet labels.
     */
    private void getWxInfo(String name, String openId) {
        AbstractSubscriberListener<String> listener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestType, HttpResultjava<String> responseData) {
                if (responseData.isSuccess()) {
                    getMyPurseInfo();
                }
            }

            @Override
            public void onFailure(String requestType, Throwable e) {
            }
        };
        ProgressSubscriber subscriber = new ProgressSubscriber<>("yau/pbuum.do", listener, mView);
        addToCompose(mModel.getSmsPbverifyWX(name.trim(), openId, subscriber));
    }

    /**
     * Receives the result of getPlatformInfo when binding; only a WeChat completion is handled,
     * reading openid and name from the returned map.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            if (platform.equals(SHARE_MEDIA.WEIXIN)) {
                String openid = data.get("openid").toString();
                String name = data.get("name").toString();
                getWxInfo(name, openid);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            // Cancelling shows a toast, while errors are ignored.
            ToastUtil.showToast(mView, "取消了");
        }
    };
    //解绑微信接口
    UMAuthListener authListener1 = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        // Runs after deleteOauth completes and clears the server binding by sending an empty name
        // and openId.
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            if (platform.equals(SHARE_MEDIA.WEIXIN)) {
                getWxInfo("", "");
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastUtil.showToast(mView, "取消了");
        }
    };
    /**
     * Created with no Looper argument, so it binds to the thread that constructs the presenter and
     * runs handleMessage there; the Alipay thread posts its result here to get back onto that
     * thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    //判断resultStatus 为9000并且resultCode为200则代表授权成功。
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        String aliUserId = authResult.getUserId();//支付宝用户号
                        String authCode = authResult.getAuthCode();//授权码
                        // Passes the Alipay user id and auth code to getZfbInfo, which reloads the
                        // wallet on success.
                        getZfbInfo(aliUserId, authCode);
                    } else {
                        //其他状态值则为授权失败
                        ToastUtil.showToast(mView, R.string.toast_text_5);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Serves both binding and removal; removal passes two empty strings.
     */
    private void getZfbInfo(String aliUserId, String authCode) {
        AbstractSubscriberListener<String> listener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestType, HttpResultjava<String> responseData) {
                if (responseData.isSuccess()) {
                    getMyPurseInfo();
                }
            }

            @Override
            public void onFailure(String requestType, Throwable e) {

            }
        };
        ProgressSubscriber subscriber = new ProgressSubscriber<>("yau/pbuum.do", listener, mView);
        addToCompose(mModel.getSmsPbverifyZfb(aliUserId, authCode, subscriber));
    }


    /**
     * 删除银行卡
     */

    public void AddMyBank() {
        AbstractSubscriberListener<String> listener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestType, HttpResultjava<String> responseData) {
                if (responseData.isSuccess()) {
                        getMyPurseInfo();
                }
            }

            @Override
            public void onFailure(String requestType, Throwable e) {
            }
        };
        ProgressSubscriber subscriber = new ProgressSubscriber<>("yau/pbqbs.do", listener, mView);
        // Sends no card details; a success reloads the wallet, so the bank row shows the unbound
        // text once the server returns no card.
        addToCompose(mModel.deleteBank(subscriber));
    }

    //获取支付宝授权信息并发起授权
    private void getAutoInfoMessage() {
        AbstractSubscriberListener<String> listener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestType, HttpResultjava<String> responseData) {
                if (responseData.isSuccess()) {
                    // The authInfo string from the server is what AuthTask.authV2 receives.
                    final AliZhiFuBaoBeans aliZhiFuBaoBeans = JsonHelper.fromJson(responseData.getData(), AliZhiFuBaoBeans.class);
                    // authV2 blocks until the user finishes in Alipay, so it runs on a new thread
                    // rather than inside this callback.
                    Runnable authRunnable = new Runnable() {
                        @Override
                        public void run() {
                            //构造AuthTask 对象
                            Map<String, String> authResult = new AuthTask(mView).authV2(aliZhiFuBaoBeans.getAuthInfo(), true);
                            //用于进行授权结果的异步处理
                            Message msg = new Message();
                            // Must equal SDK_AUTH_FLAG, the only case mHandler acts on.
                            msg.what = 2;
                            msg.obj = authResult;
                            mHandler.sendMessage(msg);
                        }
                    };
                    Thread authThread = new Thread(authRunnable);
                    //开启线程调用
                    authThread.start();
                }
            }

            @Override
            public void onFailure(String requestType, Throwable e) {
            }
        };
        ProgressSubscriber subscriber = new ProgressSubscriber<>("yau/pbqac.do", listener, mView);
        // The full Alipay chain is this request, then authV2 on a worker thread, then mHandler,
        // then getZfbInfo, then getMyPurseInfo.
        addToCompose(mModel.getYauPbqac(subscriber));
    }


}
