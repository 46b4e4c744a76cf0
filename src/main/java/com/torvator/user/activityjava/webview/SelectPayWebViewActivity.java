/*
 * Shows a web payment page in a WebView and lets that page call native functions through a
 * JavaScript object named "android". The URL, title and type come from intent extras, and the user
 * token and platform values are added to the URL before it loads. myWebViewClick routes each
 * navigation: app schemes go to other apps, and other URLs load in place after bridgeFor decides
 * whether the bridge stays. SSL errors are allowed only when the server certificate matches a
 * bundled raw certificate. Upload callbacks from the page are stored in fields and answered from
 * gallery or camera results, or with null in onResume.
 */
package com.torvator.user.activityjava.webview;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.common.utils.ToastUtil;
import com.android.tu.loadingdialog.LoadingDailog;
import com.basiclib.utils.SWLog;
import com.basiclib.utils.XcUrlParse;
import com.torvator.user.R;
import com.torvator.user.activityjava.BaseActivityJava;
import com.torvator.user.activityjava.VipActivityJava;
import com.torvator.user.activityjava.bank.BankListActivity;
import com.torvator.user.beans.WebShareWeiXinBean;
import com.torvator.user.beans.WebViewSaveBeans;
import com.torvator.user.beans.WebViewSaveRechargeBeans;
import com.torvator.user.beans.bank.TradePbsxyubcBeans;
import com.torvator.user.beans.map.H5MapBeans;
import com.torvator.user.beans.map.H5MapTaoBaoBeans;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.constants.YbConstants;
import com.torvator.user.net.ConvertToBody;
import com.torvator.user.net.RetrofitClient;
import com.torvator.user.net.model.TradePbuwdaResp;
import com.torvator.user.presenterjava.BasePresenterjava;
import com.torvator.user.threePart.umeng.ShareUtils;
import com.torvator.user.ui.activity.NavigationActivity;
import com.torvator.user.ui.view.SelectUserIconDialog;
import com.torvator.user.utils.DonwloadSaveImg;
import com.torvator.user.utils.EncryptionUtils;
import com.torvator.user.utils.IntentUtils;
import com.torvator.user.utils.JumpToTianMaoUtils;
import com.torvator.user.utils.ShareFromAcivityUtil;
import com.torvator.user.utils.ToastUtilsjava;
import com.torvator.user.view.dlg.NewsDialogFragmentHelper;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.google.gson.Gson;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectPayWebViewActivity extends BaseActivityJava {

    /**
     * These are filled from intent extras in initView. The page is loaded from the rewritten url,
     * and bridgeFor compares every host against it; the added query parameters do not change the
     * host.
     */
    String url = "", title = "", type = "";
    /**
     * Bind-card id taken from the PARAMETER_WEBVIEW_TYPE_TWO extra and sent, with its signature,
     * when the toolbar finish button is clicked.
     */
    String bankId = "";
    @BindView(R.id.rl_nav)
    LinearLayout rlNav;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.mWebView)
    WebView mWebView;
    WebSettings setting;
    /**
     * Only one of these upload callbacks is expected to be pending at a time: the single-Uri one
     * from the openFileChooser overloads, or the array one from onShowFileChooser. Each is set to
     * null once it is answered, so a callback is never invoked twice.
     */
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;

    private LoadingDailog mDialog = null;
    /**
     * Request codes that onActivityResult uses to tell a gallery pick from a camera capture.
     */
    private int HEADER_START_PICK = 1011;
    private int HEADER_CAMERA = 1012;
    /**
     * Raw certificate resources that loadSSLCertificates parses into certificates;
     * onReceivedSslError accepts a failing server certificate only if it matches one of them.
     */
    private static final int[] CERTIFICATES = new int[]{R.raw.bunionshop, R.raw.bunionshoptwo};
    private ArrayList<SslCertificate> certificates = new ArrayList<>();

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers that are not activities start this screen; typeTwo
     * becomes bankId.
     */
    public static void startActivity(Context mContext, String title, String url, String type, String typeTwo) {
        Intent intent = new Intent(mContext, SelectPayWebViewActivity.class);
        intent.putExtra("parameter_webview_url_title", title);
        intent.putExtra("parameter_webview_url", url);
        intent.putExtra("parameter_webview_url_type", type);
        intent.putExtra("PARAMETER_WEBVIEW_TYPE_TWO", typeTwo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_common_web_view;
    }

    @Override
    protected void initView() {
        super.initView();
        // The loading dialog is built only once and can be cancelled by the user; the progress
        // callbacks and the finish request reuse it.
        if (mDialog == null) {
            mDialog = new LoadingDailog.Builder(this)
                    .setMessage(getString(R.string.share_text_10))
                    .setCancelable(true)
                    .setCancelOutside(true)
                    .create();
        }
        url = getIntent().getStringExtra("parameter_webview_url");
        title = getIntent().getStringExtra("parameter_webview_url_title");
        type = getIntent().getStringExtra("parameter_webview_url_type");
        bankId = getIntent().getStringExtra("PARAMETER_WEBVIEW_TYPE_TWO");

        // The nav bar shows only when there is a non-empty title and type is not "0". For example,
        // title "Pay" with type "1" shows it, and type "0" hides it whatever the title.
        if (title != null && !TextUtils.isEmpty(title) && !type.equals("0")) {
            rlNav.setVisibility(View.VISIBLE);
            toolbarTitle.setText(title);
        } else {
            rlNav.setVisibility(View.GONE);
        }
        // The certificates are loaded before the client and the first loadUrl, so an SSL error on
        // the first page already has something to compare against. mWebViewSettting also runs
        // before addParams, so the client's first referer is the URL without the extra parameters.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadSSLCertificates();
                mWebViewSettting();
                SWLog.e("URL===1" + url);
                // addParams replaces the field, so later host checks and back navigation start
                // from the URL with the parameters added.
                url = addParams(url);
                mWebView.loadUrl(url);

            }
        });

    }

    @Override
    protected BasePresenterjava createPresenter() {
        return null;
    }

    protected void mWebViewSettting() {
        // The bridge is attached before the first load so the start page has it; bridgeFor adds or
        // removes it on later navigations.
        mWebView.addJavascriptInterface(new PayCallBack(), "android");
        // The client's constructor copies the current url as its referer, so it must be created
        // after url is read from the intent.
        mWebView.setWebViewClient(new myWebViewClick());
        mWebView.setWebChromeClient(new MyWebChromeClient());

        if (Build.VERSION.SDK_INT >= 21){
            // setAcceptThirdPartyCookies only exists from API 21, so older devices skip it.
            CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);
        }

        setJS();
    }

    // Only pages on the start page's host get the native bridge; a change takes effect on the next load
    private void bridgeFor(WebView view, String pageUrl) {
        if (TextUtils.equals(Uri.parse(pageUrl).getHost(), Uri.parse(url).getHost())) {
            view.addJavascriptInterface(new PayCallBack(), "android");
        } else {
            view.removeJavascriptInterface("android");
        }
    }

    private void openImageChooserActivity() {
        // Camera permission is requested before the chooser appears, even if the user then picks
        // the gallery. If it is denied, a toast is shown and the stored upload callback stays
        // pending.
        PermissionsUtil.requestPermission(this, new PermissionListener() {
            @Override
            public void permissionGranted(String[] permissions) {
                showSelectUserIcon();
            }

            @Override
            public void permissionDenied(String[] permissions) {
                ToastUtil.showToast(SelectPayWebViewActivity.this, getString(R.string.permissions_no));
            }
        }, Manifest.permission.CAMERA);
    }

    private void showSelectUserIcon() {
        SelectUserIconDialog dialog = new SelectUserIconDialog(SelectPayWebViewActivity.this);
        // Each choice dismisses the dialog first. A plain dismiss starts no activity, so the
        // upload callback stays pending until onResume answers it.
        dialog.setListener(new SelectUserIconDialog.HeaderClickedListener() {
            @Override
            public void onDismiss() {
                dialog.dismiss();
            }

            @Override
            public void onGallery() {
                dialog.dismiss();
                toGallery();
            }

            @Override
            public void onCamera() {
                dialog.dismiss();
                toCamera();
            }
        });
        dialog.show();
    }

    private void toGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, HEADER_START_PICK);
    }

    private void toCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, HEADER_CAMERA);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // If the history has a previous entry, the bridge is set for that entry's URL before
            // goBack, because adding or removing the interface only takes effect on the next load.
            // With no history the activity finishes. Either way the back key is consumed.
            if (mWebView.canGoBack()) {
                WebBackForwardList list = mWebView.copyBackForwardList();
                // canGoBack being true means currentIndex - 1 is a valid history index.
                bridgeFor(mWebView, list.getItemAtIndex(list.getCurrentIndex() - 1).getUrl());
                mWebView.goBack();
                return true;
            } else {
                finish();
                return true;
            }
        }
        // Keys other than back are reported as not handled and are not passed to super.
        return false;
    }

    /**
     * WebSetting
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setJS() {
        //1、获取webSettings
        setting = mWebView.getSettings();
        //2、javaScript可用
        setting.setJavaScriptEnabled(true);
        // Media on the page will not autoplay until the user interacts with it.
        setting.setMediaPlaybackRequiresUserGesture(true);
        setting.setPluginState(WebSettings.PluginState.ON);
        //3、自适应屏幕大小
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);
        // This replaces the whole default user agent, so the server sees only this fixed string.
        setting.setUserAgentString("bunionandroid");
        //设置网页可以缩放
        setting.setBuiltInZoomControls(true);
        setting.setSupportZoom(true);
        setting.setGeolocationEnabled(true);
        if (Build.VERSION.SDK_INT >= 21) {
            // Compatibility mode lets some insecure subresources load on secure pages; the setter
            // exists only from API 21.
            setting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //隐藏缩放按钮
        setting.setDisplayZoomControls(false);
        //以单列显示
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //js自动打开
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        // 启用localStorage 和 essionStorage
        setting.setDomStorageEnabled(true);
        //设置编码格式
        setting.setDefaultTextEncodingName("UTF-8");
        setting.setAllowContentAccess(true);
        setting.setLoadsImagesAutomatically(true);
        // With no cache, every load goes to the network.
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE);

        setting.setAllowFileAccess(true);
        setting.setAllowFileAccessFromFileURLs(false);
        setting.setAllowUniversalAccessFromFileURLs(false);
    }

    public class PayCallBack {
        @JavascriptInterface
        public void paySuccess() {
            // Both paySuccess and payFailed just close the screen; no result is sent back to the
            // caller.
            finish();
        }

        @JavascriptInterface
        public void payFailed() {
            finish();
        }

        @JavascriptInterface
        public void SavePic(String str) {
            // The JSON is parsed before the storage permission prompt, and the save dialog
            // receives that bean once permission is granted.
            WebViewSaveBeans beans = new Gson().fromJson(str, WebViewSaveBeans.class);
            PermissionsUtil.requestPermission(SelectPayWebViewActivity.this, new PermissionListener() {
                @Override
                public void permissionGranted(String[] permissions) {
                    //同意授权，执行相应操作
                    NewsDialogFragmentHelper.showIsH5SaveDialog(getSupportFragmentManager(),
                            content -> {
                            }, true, beans);
                }

                @Override
                public void permissionDenied(String[] permissions) {
                    //拒绝授权，执行相应操作
                    ToastUtil.showToast(SelectPayWebViewActivity.this, getString(R.string.permissions_no));
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

        }

        @JavascriptInterface
        public void getSaveScreenshot() {
            getSaveScreenshotW();
        }

        @JavascriptInterface
        public void getShowMap(String str) {
            getShowMapP(str);
        }

        @JavascriptInterface
        public void openTaoBao(String str) {
            openTaoBaoApp(str);
        }

        @JavascriptInterface
        public void copyTextToPasteboard(String str) {
            copyTextToPasteboardApp(str);
        }

        @JavascriptInterface
        public void TopupSharePic(String str) {
            TopupSharePicApp(str);
        }

        @JavascriptInterface
        public void justSavePhotoToLib(String str) {
            SWLog.e(str);
            // The page's string goes straight to the download helper as the image to save.
            DonwloadSaveImg.donwloadImg(SelectPayWebViewActivity.this, str);
        }

        /**
         * 跳转到微信
         */
        @JavascriptInterface
        public void openWeiXin() {
            // This launches the named component directly. If that app is not installed,
            // startActivity throws ActivityNotFoundException and a toast is shown instead.
            try {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(cmp);
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                ToastUtil.showToast(SelectPayWebViewActivity.this, "检查到您手机没有安装微信，请安装后使用该功能");
            }
        }

        @JavascriptInterface
        public void shareWeiXin(String str) {
            WebShareWeiXinBean bean = new Gson().fromJson(str, WebShareWeiXinBean.class);
            ShareUtils.H5shareRigisterLinkToWechat(SelectPayWebViewActivity.this, bean);
        }

        @JavascriptInterface
        public void payMemberSuccess() {
            // The target screen opens first and then this one finishes, so the payment page is not
            // left on the back stack.
            IntentUtils.gotoActivity(SelectPayWebViewActivity.this, VipActivityJava.class);
            finish();
        }

        @JavascriptInterface
        public void payBankCardSuccess() {
            IntentUtils.gotoActivity(SelectPayWebViewActivity.this, BankListActivity.class);
            finish();
        }
    }


    private class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int progress) {
            super.onProgressChanged(view, progress);
            // The dialog is shown on every update below 100 and dismissed at 100, so it follows
            // the page load even when onPageStarted is skipped.
            if (progress == 100) {
                dismissProgressDialog();
            } else {
                showProgressDialog();
            }
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // The requesting origin is allowed without a prompt, and retain=false means the grant
            // is not saved for later requests.
            callback.invoke(origin, true, false);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            mUploadMessage = uploadMsg;
            openImageChooserActivity();
        }

        public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
            mUploadMessage = uploadMsg;
            openImageChooserActivity();
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            mUploadMessage = uploadMsg;
            openImageChooserActivity();
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Returning true means this activity must call filePathCallback later, either from
            // onActivityResult or with null from onResume.
            uploadMessageAboveL = filePathCallback;
            openImageChooserActivity();
            return true;
        }
    }

    private class myWebViewClick extends WebViewClient {
        /**
         * Sent as the Referer header when loading the special URLs in shouldOverrideUrlLoading,
         * and updated to each such URL after it loads.
         */
        String referer;

        myWebViewClick() {
            referer = url;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The dialog is shown at every page start and dismissed when progress reaches 100.
            showProgressDialog();

        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);

        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            SslCertificate sslCertificate = error.getCertificate(); //获取错误证书
            Bundle bundle = SslCertificate.saveState(sslCertificate); //获取错误证书状态
            Boolean flag = false; //证书验证标志位
            for (SslCertificate certificate : certificates) { //验证错误证书
                // Comparing the certificates' text is a cheap first filter. A match is then
                // confirmed by comparing every saved-state entry of the bundled certificate with
                // the failing one.
                if (TextUtils.equals(sslCertificate.toString(), certificate.toString())) { //判断错误证书问题是否和服务端一致
                    Bundle bundle1 = SslCertificate.saveState(certificate);
                    Set<String> keys = bundle1.keySet();
                    flag = true; //标志位变true
                    for (String key : keys) { //遍历所有状态，判断状态是否一致，当错误证书的所有状态都和服务端状态一致，可以视为同一张证书
                        Object s1 = bundle.get(key);

                        Object s2 = bundle1.get(key);
                        // Arrays use identity for equals, so byte arrays are compared by content
                        // with Arrays.equals. A key that is missing from the failing certificate's
                        // bundle does not break the match.
                        if (s1 instanceof byte[] && s2 instanceof byte[]) {
                            if (!Arrays.equals((byte[]) s1, (byte[]) s2)) {
                                flag = false;
                                break;
                            }
                        } else {
                            if (s1 != null && !s1.equals(s2)) {
                                flag = false;
                                break;
                            }
                        }
                    }
                    if (flag) {
                        break;
                    }
                }
            }
            // Loading continues only on a full match. Otherwise the request is cancelled and the
            // primary SSL error code is logged.
            if (flag) { //发现该张证书是自家证书，继续访问
                handler.proceed();
            } else {
                handler.cancel();
                SWLog.e("SSL Error " + error.getPrimaryError());
            }
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            // Logs the request headers, method, path and status code of the failing response.
            Log.e("dyy", " onReceivedHttpError ---->  " + request.getRequestHeaders().toString()
                    + "====" + request.getMethod() + "===" + request.getUrl().getPath() + "==" + errorResponse.getStatusCode());
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            SWLog.e("URL===2" + url);
            try {
                // These app schemes open in whatever app handles ACTION_VIEW for them. If none
                // does, startActivity throws, the catch returns false, and the WebView handles the
                // URL itself.
                if (url.startsWith("pinbridge://request") || url.startsWith("weixin://wap/pay") || url.startsWith("alipays://platformapi/startApp") || url.startsWith("mqqwpa://im/chat") ||
                        url.startsWith("tbopen://") || url.startsWith("taobao://") || url.startsWith("openapp.jdmobile://") || url.startsWith("pinduoduo://") || url.startsWith("tmall://") ||
                        url.startsWith("weixin://") || url.startsWith("wechat://")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
            } catch (Exception e) {
                return false;
            }

            // For these two URL prefixes the previous referer goes along as a header, and then
            // referer becomes this URL. For example, the first such load sends the start URL
            // without the added parameters.
            if (url.contains("https://wx.tenpay.com") || url.contains("http://wpa.qq.com/msgrd")) {
                Map<String, String> newHashMap = new HashMap<String, String>();
                newHashMap.put("Referer", referer);
                bridgeFor(view, url);
                view.loadUrl(url, newHashMap);
                referer = url;
                return true;
            } else {
                // Every other URL is loaded here, and true is returned so bridgeFor runs before
                // each navigation this client intercepts.
                bridgeFor(view, url);
                view.loadUrl(url);
                return true;
            }
        }
    }

    private void onActivityResultAboveL(int resultCode, Intent intent) {
        if (uploadMessageAboveL == null)
            return;
        Uri[] results = null;
        // Null results are sent when the pick is cancelled or returns no intent, which still frees
        // the page's file input.
        if (resultCode == RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // Multi-select results come in ClipData, one Uri per item. A non-null data string
                // then replaces them with that single Uri.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == HEADER_START_PICK) {
            // The Uri is null when the pick was cancelled or returned no intent.
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();

            // A pending single-Uri callback takes priority; otherwise the array callback, if any,
            // is answered.
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            } else {
                onActivityResultAboveL(resultCode, data);
            }
        } else if (requestCode == HEADER_CAMERA) {
            if (resultCode == RESULT_OK) {
                // Without EXTRA_OUTPUT, the camera returns a small bitmap under "data". That
                // bitmap is inserted into MediaStore to get a content Uri the page can use.
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(this.getContentResolver(), bitmap, null, null));
                Uri[] captureFiles = new Uri[]{uri};
                // If the camera is cancelled, neither callback is answered here; onResume then
                // answers it with null.
                if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(uri);
                    mUploadMessage = null;
                } else if (uploadMessageAboveL != null) {
                    uploadMessageAboveL.onReceiveValue(captureFiles);
                    uploadMessageAboveL = null;
                }
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // onActivityResult runs before onResume when the picker returns, so this only sees
        // callbacks that are still pending. Any resume with a pending callback answers it with
        // null.
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(null);
            mUploadMessage = null;
        }
        if (uploadMessageAboveL != null) {
            uploadMessageAboveL.onReceiveValue(null);
            uploadMessageAboveL = null;
        }
    }

    /**
     * The dialog is only shown or dismissed if initView has created it.
     */
    private void dismissProgressDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    /**
     * shows loading banner
     */
    private void showProgressDialog() {
        if (mDialog != null) {
            mDialog.show();
        }
    }

    @OnClick({R.id.rl_finish})
    public void onFinishClicked() {
        getAddBankPbsxybcq();
    }


    /**
     * 给h5添加参数
     *
     * @param url 要加参数的url
     */
    private String addParams(String url) {
        // The token, language, platform and versionflag values are appended as query parameters
        // with XcUrlParse.
        XcUrlParse xcUrlParse = new XcUrlParse(url);
        xcUrlParse.putParamter("versionflag", "00");
        xcUrlParse.putParamter("Authorization", UserInfoObject.INSTANCE.getUserToken());
        xcUrlParse.putParamter("UI-Language", YbConstants.INSTANCE.getNET_LAN());
        xcUrlParse.putParamter("Plat", YbConstants.INSTANCE.getNET_PLAT());
        return xcUrlParse.toFullUrl();
    }

    /**
     * 加载证书丢进缓存
     */
    private void loadSSLCertificates() {
        // Each raw certificate is parsed on its own. A certificate that is unreadable or not X.509
        // is logged and skipped, so certificates can end up with fewer entries than CERTIFICATES.
        // The stream is closed in finally either way.
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            for (int rid : CERTIFICATES) {
                InputStream inputStream = getResources().openRawResource(rid);
                inputStream = new BufferedInputStream(inputStream);
                try {
                    Certificate certificate = certificateFactory.generateCertificate(inputStream);
                    if (certificate instanceof X509Certificate) {
                        X509Certificate x509Certificate = (X509Certificate) certificate;
                        SslCertificate sslCertificate = new SslCertificate(x509Certificate);
                        certificates.add(sslCertificate);
                    } else {
                        SWLog.e("Wrong Certificate format: " + rid);
                    }
                } catch (CertificateException e) {
                    SWLog.e("Cannot read certificate: " + rid);
                } finally {
                    try {
                        inputStream.close();
                        inputStream = null;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (CertificateException e) {
            e.printStackTrace();
        }
    }

    private void getSaveScreenshotW() {
        // Storage permission is requested before taking the snapshot; if it is denied, a toast is
        // shown and nothing is saved.
        PermissionsUtil.requestPermission(this, new PermissionListener() {
            @Override
            public void permissionGranted(String[] permissions) {
                //同意授权，执行相应操作
                getSnapshot();
            }

            @Override
            public void permissionDenied(String[] permissions) {
                //拒绝授权，执行相应操作
                ToastUtil.showToast(SelectPayWebViewActivity.this, getString(R.string.permissions_no));
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private void getSnapshot() {
        Bitmap snapshot = captureWebViewLollipop(mWebView);
        // The file name is "invite" plus the MD5 of the current time in milliseconds, so two saves
        // give two different names unless they happen in the same millisecond.
        if (ShareFromAcivityUtil.saveImageToGallery(this, "invite" + EncryptionUtils.md5("" + System.currentTimeMillis()), snapshot)) {
            ToastUtil.showToast(this, R.string.Save_Successful);
        } else {
            //保存失败
            ToastUtil.showToast(this, R.string.failed);
        }
    }

    private Bitmap captureWebViewLollipop(WebView webView) {
        // The WebView is measured with no size limit and laid out at that measured size, so the
        // bitmap matches the measured dimensions rather than its current bounds.
        webView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        webView.layout(0, 0, webView.getMeasuredWidth(), webView.getMeasuredHeight());
        webView.setDrawingCacheEnabled(true);
        webView.buildDrawingCache();

        // ARGB_4444 uses 2 bytes per pixel, so a 1080 x 5000 capture needs about 10.8 MB.
        Bitmap bitmap = Bitmap.createBitmap(webView.getMeasuredWidth(), webView.getMeasuredHeight(), Bitmap.Config.ARGB_4444);

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        canvas.drawBitmap(bitmap, 0, webView.getMeasuredHeight(), paint);
        webView.draw(canvas);
        return bitmap;
    }


    private void getShowMapP(String str) {
        // Gson returns null for empty input, and that case shows the same toast as missing fields.
        H5MapBeans beans = new Gson().fromJson(str, H5MapBeans.class);
        if (beans != null) {
            // All four fields must be non-null and non-empty before navigation opens. For example,
            // a latitude of "" shows the toast instead.
            if (beans.getLatitude() != null && beans.getLongitude() != null && beans.getFcAddress() != null && beans.getFcTitle() != null) {
                if (!beans.getLatitude().equals("") && !beans.getLongitude().equals("") && !beans.getFcAddress().equals("") && !beans.getFcTitle().equals("")) {
                    Intent intent = new Intent(this, NavigationActivity.class);
                    intent.putExtra("lat", beans.getLatitude());
                    intent.putExtra("lnt", beans.getLongitude());
                    intent.putExtra("address", beans.getFcAddress());
                    intent.putExtra("shopName", beans.getFcTitle());
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(this, R.string.toast_text_4);
                }
            } else {
                ToastUtil.showToast(this, R.string.toast_text_4);
            }
        } else {
            ToastUtil.showToast(this, R.string.toast_text_4);
        }
    }

    private void openTaoBaoApp(String str) {
        H5MapTaoBaoBeans taoBaoBeans = new Gson().fromJson(str, H5MapTaoBaoBeans.class);
        // The page's URL is encoded so it stays a single h5Url query value; for example,
        // "?a=1&b=2" keeps its & inside the parameter.
        String gotoTaoBaoUrl = "tbopen://m.taobao.com/tbopen/index.html?h5Url=" + Uri.encode(taoBaoBeans.getOpenURL());
        if (JumpToTianMaoUtils.isExist("com.taobao.taobao")) {
            try {
                // This sleeps for one second on the calling bridge thread before the toast and the
                // jump.
                Thread.sleep(1000);
                Toast.makeText(getApplicationContext(), "即将跳转淘宝界面", Toast.LENGTH_SHORT).show();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            JumpToTianMaoUtils.toTaoBao(getApplicationContext(), gotoTaoBaoUrl);
        } else {
            Toast.makeText(getApplicationContext(), "请先安装淘宝", Toast.LENGTH_SHORT).show();
        }
    }

    private void copyTextToPasteboardApp(String str) {
        // The same bean type as openTaoBaoApp is used, but only its text field is read.
        H5MapTaoBaoBeans taoBaoBeans = new Gson().fromJson(str, H5MapTaoBaoBeans.class);
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        //noinspection deprecation
        clipboard.setText(taoBaoBeans.getText());
        ToastUtilsjava.showSuccessfulBlackToast(getString(R.string.share_poster_text_9));
    }

    private void TopupSharePicApp(String str) {

        WebViewSaveRechargeBeans beans = new Gson().fromJson(str, WebViewSaveRechargeBeans.class);
        // Same flow as SavePic: the JSON is parsed first, and the save dialog opens only after
        // storage permission is granted.
        PermissionsUtil.requestPermission(this, new PermissionListener() {
            @Override
            public void permissionGranted(String[] permissions) {

                NewsDialogFragmentHelper.showIsH5SaveRechargeDialog(getSupportFragmentManager(),
                        content -> {
                        }, true, beans);
            }

            @Override
            public void permissionDenied(String[] permissions) {
                ToastUtil.showToast(SelectPayWebViewActivity.this, getString(R.string.permissions_no));
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);


    }


    private void getAddBankPbsxybcq() {
        // The dialog stays up until the request comes back. Both onResponse and onFailure dismiss
        // it and finish, so the response content is not read.
        showProgressDialog();
        TradePbsxyubcBeans bean = new TradePbsxyubcBeans();
        bean.setBindCardId(bankId);
        bean.setSign(getSign(bankId));

        // requireNonNull throws here if the bean cannot be turned into a request body.
        RetrofitClient.getPayApi().tradePbsxyubcq(Objects.requireNonNull(ConvertToBody.convertToBody(bean))).enqueue(new Callback<TradePbuwdaResp>() {

            @Override
            public void onResponse(Call<TradePbuwdaResp> call, Response<TradePbuwdaResp> response) {
                dismissProgressDialog();
                finish();

            }

            @Override
            public void onFailure(Call<TradePbuwdaResp> call, Throwable t) {

                dismissProgressDialog();
                finish();
            }
        });
    }

    private String getSign(String bankId) {
        // The signature is md5(sha1("bindCardId=<id>" plus the fixed key suffix)), so an empty
        // bankId is still signed as "bindCardId=".
        String str = "bindCardId=" + bankId;
        return EncryptionUtils.md5(EncryptionUtils.sha1(str + "&open_key=YOUR_OPEN_KEY"));
    }
}
