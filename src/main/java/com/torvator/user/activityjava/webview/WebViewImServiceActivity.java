/*
 * Hosts a WebView that loads a start URL taken from the launching intent, with token, language and
 * platform query parameters added, and exposes a JavaScript object named "android" so the page can
 * call into the app to close after payment, save images, open a map, copy text or start login.
 * Navigation goes through a custom WebViewClient: some app schemes are handed to the system, a few
 * hosts get a Referer header, and the bridge is re-decided for each URL; the back key does the
 * same for the previous history entry. A file upload from the page parks its callback in one of
 * two fields until a gallery or camera result, a cancel, or onResume answers it. SSL errors are
 * settled by comparing the server certificate with certificates read from raw resources before the
 * first load.
 */
package com.torvator.user.activityjava.webview;

import android.app.AlertDialog;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.torvator.user.activityjava.LoginActivityJava;
import com.torvator.user.activityjava.VipActivityJava;
import com.torvator.user.activityjava.bank.BankListActivity;
import com.torvator.user.beans.WebShareWeiXinBean;
import com.torvator.user.beans.WebViewSaveBeans;
import com.torvator.user.beans.WebViewSaveRechargeBeans;
import com.torvator.user.beans.map.H5MapBeans;
import com.torvator.user.beans.map.H5MapTaoBaoBeans;
import com.torvator.user.common.SPUtils;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.constants.YbConstants;
import com.torvator.user.net.ConvertToBody;
import com.torvator.user.net.RetrofitClient;
import com.torvator.user.net.model.SysPbconfReq;
import com.torvator.user.net.model.SysPbupgradeResp;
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
import java.util.Iterator;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The layout comes from getLayoutResId and views are bound through the field annotations;
 * createPresenter returns null, so no presenter backs this screen.
 */
public class WebViewImServiceActivity extends BaseActivityJava {

    /**
     * Raw resource ids that loadSSLCertificates parses into the certificates list;
     * onReceivedSslError scans every parsed entry, so the order here does not matter.
     */
    private static final int[] CERTIFICATES = {R.raw.bunionshop, R.raw.bunionshoptwo};
    /**
     * Inflated once by initErrorPage and reused; showErrorPage and hideErrorPage move it in and
     * out of the WebView's parent.
     */
    private View mErrorView;
    boolean mIsErrorPage;
    @BindView(R.id.rl_nav)
    LinearLayout rlNav;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * url, title and type are filled from intent extras in initView; url also gives the reference
     * host for bridgeFor, the first Referer value, and the "/goods/" test after login.
     */
    String url = "";
    String title = "";
    String type = "";
    /**
     * Compared with type in initView; this only decides whether the toolbar title text is set,
     * because both branches hide the nav row.
     */
    private String typeString = "0";
    private LoadingDailog mDialog = null;
    @BindView(R.id.webview)
    WebView mWebView;
    WebSettings setting;
    /**
     * Pending upload callbacks: mUploadMessage holds the single-Uri callback from the
     * openFileChooser overloads, uploadMessageAboveL the Uri-array callback from
     * onShowFileChooser; whoever answers one sets it back to null so it is answered once.
     */
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Request codes for startActivityForResult, matched again in onActivityResult; login uses the
     * literal 1003 instead.
     */
    private int HEADER_START_PICK = 1011;
    private int HEADER_CAMERA = 1012;
    /**
     * Stays 0 until getLogin sets it to 1, which stops onStop from clearing the shared intent
     * content while the login screen covers this activity.
     */
    private int typeInt = 0;
    /**
     * True only while a camera permission dialog is expected, so the onResume that follows that
     * dialog does not cancel the pending upload callback.
     */
    private boolean mWaitingPermission = false;
    /**
     * Filled by loadSSLCertificates before the first page load and read by onReceivedSslError.
     */
    private ArrayList<SslCertificate> certificates = new ArrayList<>();

    /**
     * Puts title, url and type under the same keys initView reads; 268435456 is
     * Intent.FLAG_ACTIVITY_NEW_TASK, which lets a non-activity context start this screen.
     */
    public static void startActivity(Context context, String title, String url, String type) {
        Intent intent = new Intent(context, WebViewImServiceActivity.class);
        intent.putExtra("parameter_webview_url_title", title);
        intent.putExtra("parameter_webview_url", url);
        intent.putExtra("parameter_webview_url_type", type);
        intent.addFlags(268435456);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        super.initView();
        // The loading dialog is built only once; showProgressDialog and dismissProgressDialog do
        // nothing while it is null.
        if (this.mDialog == null) {
            this.mDialog = new LoadingDailog.Builder(this).setMessage(getString(R.string.share_text_10)).setCancelable(true).setCancelOutside(true).create();
        }
        this.url = getIntent().getStringExtra("parameter_webview_url");
        this.title = getIntent().getStringExtra("parameter_webview_url_title");
        this.type = getIntent().getStringExtra("parameter_webview_url_type");
        String str = this.title;
        // A null or empty title, or a type equal to typeString, takes the else branch; 8 is
        // View.GONE, so the nav row is hidden either way and only the title text differs.
        if (str != null && !TextUtils.isEmpty(str) && !this.type.equals(this.typeString)) {
            this.rlNav.setVisibility(8);
            this.toolbarTitle.setText(this.title);
        } else {
            this.rlNav.setVisibility(8);
        }
        // The order inside matters: certificates are loaded before the first loadUrl, so an SSL
        // error on the start page can be matched, and the settings and clients are in place before
        // loading begins.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WebViewImServiceActivity.this.loadSSLCertificates();
                WebViewImServiceActivity.this.mWebViewSettting();
                SWLog.e("URL==" + WebViewImServiceActivity.this.url);
                SWLog.e("addParams(url)==" + WebViewImServiceActivity.this.addParams(WebViewImServiceActivity.this.url));
                // addParams builds a fresh string from the same url on each call, so the logged
                // value and the loaded value are the same.
                WebViewImServiceActivity.this.mWebView.loadUrl(WebViewImServiceActivity.this.addParams(WebViewImServiceActivity.this.url));
            }
        });
    }

    protected void mWebViewSettting() {
        // The bridge added here serves the start page; after that, bridgeFor removes or re-adds it
        // on each navigation.
        this.mWebView.addJavascriptInterface(new PayCallBack(), "android");
        this.mWebView.setWebViewClient(new myWebViewClick());
        this.mWebView.setWebChromeClient(new MyWebChromeClient());
        if (Build.VERSION.SDK_INT >= 21) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(this.mWebView, true);
        }
        setJS();
    }

    // Only pages on the start page's host get the native bridge; a change takes effect on the next load
    private void bridgeFor(WebView view, String pageUrl) {
        // TextUtils.equals treats two null hosts as equal, so a page without a host keeps the
        // bridge only when the start URL has no host either; for example, start host a and page
        // host b differ, so the bridge is removed.
        if (TextUtils.equals(Uri.parse(pageUrl).getHost(), Uri.parse(this.url).getHost())) {
            view.addJavascriptInterface(new PayCallBack(), "android");
        } else {
            view.removeJavascriptInterface("android");
        }
    }

    private void openImageChooserActivity() {
        // Computed before requesting: if the permission is already held, no system dialog pauses
        // the activity and the flag stays false.
        this.mWaitingPermission = !PermissionsUtil.hasPermission(this, "android.permission.CAMERA");
        // The camera permission must be granted before either source is offered, the gallery
        // included; on denial the pending upload callback is answered with null so the page is not
        // left waiting.
        PermissionsUtil.requestPermission(this, new PermissionListener() {
            @Override
            public void permissionGranted(String[] permissions) {
                WebViewImServiceActivity.this.showSelectUserIcon();
            }

            @Override
            public void permissionDenied(String[] permissions) {
                WebViewImServiceActivity.this.getCancelCallback();
                ToastUtil.showToast(WebViewImServiceActivity.this, WebViewImServiceActivity.this.getString(R.string.permissions_no));
            }
        }, "android.permission.CAMERA");
    }

    /**
     * Each of the three listener branches dismisses the dialog first; closing it without a choice
     * cancels the pending upload through getCancelCallback.
     */
    private void showSelectUserIcon() {
        final SelectUserIconDialog dialog = new SelectUserIconDialog(this);
        dialog.setListener(new SelectUserIconDialog.HeaderClickedListener() {
            @Override
            public void onDismiss() {
                dialog.dismiss();
                WebViewImServiceActivity.this.getCancelCallback();
            }

            @Override
            public void onGallery() {
                dialog.dismiss();
                WebViewImServiceActivity.this.toGallery();
            }

            @Override
            public void onCamera() {
                dialog.dismiss();
                WebViewImServiceActivity.this.toCamera();
            }
        });
        dialog.show();
    }

    private void toGallery() {
        // The picked image's Uri comes back to onActivityResult under HEADER_START_PICK.
        Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, this.HEADER_START_PICK);
    }

    private void toCamera() {
        // Without an output Uri extra, a capture intent returns only a thumbnail Bitmap under the
        // "data" extra, which onActivityResult reads.
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        startActivityForResult(intent, this.HEADER_CAMERA);
    }

    /**
     * Returns early when the WebView or its parent is missing; otherwise the parent is cast to
     * LinearLayout and the error view is placed in front of the last remaining child.
     */
    protected void showErrorPage() {
        LinearLayout webParentView;
        WebView webView = this.mWebView;
        if (webView == null || webView.getParent() == null || (webParentView = (LinearLayout) this.mWebView.getParent()) == null) {
            return;
        }
        initErrorPage();
        // Every child except the last is removed first, so repeated main-frame errors replace the
        // old error view instead of stacking new ones.
        while (webParentView.getChildCount() > 1) {
            webParentView.removeViewAt(0);
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        webParentView.addView(this.mErrorView, 0, layoutParams);
        this.mIsErrorPage = true;
    }

    /**
     * The same trimming removes the error view again; it is called from the retry button right
     * before reload.
     */
    protected void hideErrorPage() {
        LinearLayout webParentView = (LinearLayout) this.mWebView.getParent();
        this.mIsErrorPage = false;
        while (webParentView.getChildCount() > 1) {
            webParentView.removeViewAt(0);
        }
    }

    protected void initErrorPage() {
        if (this.mErrorView == null) {
            // Created only on the first error; later calls reuse the same view and its listeners.
            this.mErrorView = View.inflate(this, R.layout.activity_webview_error, null);
            RelativeLayout mErrorRetry = (RelativeLayout) this.mErrorView.findViewById(R.id.online_error_btn_retry);
            mErrorRetry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebViewImServiceActivity.this.hideErrorPage();
                    WebViewImServiceActivity.this.mWebView.reload();
                }
            });
            ((ImageView) this.mErrorView.findViewById(R.id.iv_left_image)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebViewImServiceActivity.this.finish();
                }
            });
            // Setting any click listener, even null, makes the root clickable, so taps on blank
            // areas of the error view are consumed there.
            this.mErrorView.setOnClickListener(null);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 4 is KeyEvent.KEYCODE_BACK; other keys return false without reaching super, so this
        // method does not consume them.
        if (keyCode != 4) {
            return false;
        }
        if (this.mWebView.canGoBack()) {
            WebBackForwardList list = this.mWebView.copyBackForwardList();
            // The bridge is set for the entry being returned to before goBack, because a bridge
            // change only takes effect on the next load; with history [start, other] at index 1,
            // index 0 is read and the start host brings the bridge back.
            bridgeFor(this.mWebView, list.getItemAtIndex(list.getCurrentIndex() - 1).getUrl());
            this.mWebView.goBack();
            return true;
        }
        // With no history left, back closes the screen.
        finish();
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_common_web_view;
    }

    @Override
    protected BasePresenterjava createPresenter() {
        return null;
    }

    private void setJS() {
        // Called from mWebViewSettting after the clients are set and before the first loadUrl in
        // initView.
        this.setting = this.mWebView.getSettings();
        this.setting.setJavaScriptEnabled(true);
        this.setting.setMediaPlaybackRequiresUserGesture(true);
        this.setting.setPluginState(WebSettings.PluginState.ON);
        this.setting.setUseWideViewPort(true);
        this.setting.setLoadWithOverviewMode(true);
        this.setting.setBuiltInZoomControls(true);
        this.setting.setSupportZoom(true);
        this.setting.setGeolocationEnabled(true);
        if (Build.VERSION.SDK_INT >= 21) {
            // 2 is WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, applied only on API 21 and up
            // where the method exists.
            this.setting.setMixedContentMode(2);
        }
        this.setting.setDisplayZoomControls(false);
        this.setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Lets page script open windows without a user gesture.
        this.setting.setJavaScriptCanOpenWindowsAutomatically(true);
        this.setting.setDomStorageEnabled(true);
        this.setting.setDefaultTextEncodingName("UTF-8");
        this.setting.setAllowContentAccess(true);
        this.setting.setLoadsImagesAutomatically(true);
        this.setting.setCacheMode(WebSettings.LOAD_DEFAULT);
        this.setting.setAllowFileAccess(true);
        this.setting.setGeolocationEnabled(true);
        // File URLs may not read other files or other origins, even though general file access is
        // switched on above.
        this.setting.setAllowFileAccessFromFileURLs(false);
        this.setting.setAllowUniversalAccessFromFileURLs(false);
        this.setting.setDatabaseEnabled(true);
        this.setting.setAppCacheEnabled(true);
        this.setting.setSavePassword(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Uri result;
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery result: -1 is Activity.RESULT_OK; a cancel or missing data yields a null Uri,
        // which tells the page no file was chosen.
        if (requestCode == this.HEADER_START_PICK) {
            if (data == null || resultCode != -1) {
                result = null;
            } else {
                result = data.getData();
            }
            // The single-Uri callback is answered first; otherwise onActivityResultAboveL answers
            // the array callback and does its own null check.
            if (this.mUploadMessage != null) {
                this.mUploadMessage.onReceiveValue(result);
                this.mUploadMessage = null;
                return;
            } else {
                onActivityResultAboveL(resultCode, data);
                return;
            }
        }
        // Anything other than a successful camera result lands here; a cancelled camera returns
        // without answering, and the onResume that follows answers the callback with null.
        if (requestCode != this.HEADER_CAMERA || resultCode != -1) {
            // After logging in from a goods page, hand the shop token to the page unless still on the visitor token
            if (requestCode == 1003 && resultCode == 1004 && this.url.contains("/goods/") && !UserInfoObject.INSTANCE.getUserToken().equals("VISITOR_TOKEN_PLACEHOLDER")) {
                SysPbconfReq req = new SysPbconfReq();
                // The request body is built from an empty SysPbconfReq; on success the shop token
                // is passed to the loaded page by calling its setUserToken function through a
                // javascript: URL.
                RetrofitClient.getNetWorkApi().getH5Data(ConvertToBody.convertToBody(req)).enqueue(new Callback<SysPbupgradeResp>() {
                    @Override
                    public void onFailure(Call<SysPbupgradeResp> call, Throwable t) {
                        ToastUtil.showToast(WebViewImServiceActivity.this, R.string.web_view_text_4);
                    }

                    @Override
                    public void onResponse(Call<SysPbupgradeResp> call, Response<SysPbupgradeResp> response) {
                        if (response.isSuccessful()) {
                            WebViewImServiceActivity.this.mWebView.loadUrl("javascript:setUserToken('" + response.body().toData().getShopToken() + "')");
                        } else {
                            ToastUtil.showToast(WebViewImServiceActivity.this, R.string.web_view_text_4);
                        }
                    }
                });
                return;
            }
            return;
        }
        // Successful camera result: the thumbnail Bitmap sits in the extras under "data".
        Bundle bundle = data.getExtras();
        Bitmap b = (Bitmap) bundle.get("data");
        // insertImage stores the bitmap in the shared image collection and returns its content Uri
        // as a string, which both callback types can take.
        Uri photoUri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), b, null, null));
        Uri[] uris = {photoUri};
        // Only one callback is answered, the legacy one first, and it is cleared so onResume does
        // not answer it again with null.
        if (this.mUploadMessage != null) {
            this.mUploadMessage.onReceiveValue(photoUri);
            this.mUploadMessage = null;
            return;
        }
        if (this.uploadMessageAboveL != null) {
            this.uploadMessageAboveL.onReceiveValue(uris);
            this.uploadMessageAboveL = null;
        }
    }

    /**
     * Answers only the array callback, passing null on cancel or when there is no data.
     */
    private void onActivityResultAboveL(int resultCode, Intent data) {
        if (this.uploadMessageAboveL != null) {
            Uri[] results = null;
            if (resultCode == -1 && data != null) {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                // Multi-select results arrive as ClipData, one Uri per item.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // A non-null data string replaces any ClipData array; for example, three clip
                // items plus a data string end up as a one-element array.
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
            this.uploadMessageAboveL.onReceiveValue(results);
            this.uploadMessageAboveL = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume after the permission dialog only clears the flag, so the upload waiting
        // for the selection dialog stays open.
        if (this.mWaitingPermission) {
            this.mWaitingPermission = false;
            return;
        }
        // On other resumes, a callback still pending means no result came back (onActivityResult
        // runs before onResume and clears answered ones), so it is answered with null.
        if (this.mUploadMessage != null) {
            this.mUploadMessage.onReceiveValue(null);
            this.mUploadMessage = null;
        }
        if (this.uploadMessageAboveL != null) {
            this.uploadMessageAboveL.onReceiveValue(null);
            this.uploadMessageAboveL = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unless login was started from the page, leaving the foreground clears both
        // intent-content values; this also happens while the gallery or camera is open.
        if (this.typeInt == 0) {
            UserInfoObject.INSTANCE.setIntentContent("");
            UserInfoObject.INSTANCE.setIntentContentH5Url("");
        }
    }

    private void dismissProgressDialog() {
        if (this.mDialog != null) {
            this.mDialog.dismiss();
        }
    }

    private void showProgressDialog() {
        if (this.mDialog != null) {
            this.mDialog.show();
        }
    }

    @OnClick({R.id.iv_left_image})
    public void onFinishClicked() {
        finish();
    }

    private class myWebViewClick extends WebViewClient {
        /**
         * Read when the client is constructed in mWebViewSettting, after initView has set url, so
         * the first Referer is the start URL.
         */
        String referer = WebViewImServiceActivity.this.url;

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Shown on every page start; MyWebChromeClient dismisses it when progress reaches 100.
            WebViewImServiceActivity.this.showProgressDialog();
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Only main-frame failures swap in the error page; failed images or scripts are
            // ignored.
            if (request.isForMainFrame()) {
                WebViewImServiceActivity.this.showErrorPage();
            }
        }

        // Proceeds only when the server certificate matches one of the bundled certificates
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Both certificates are turned into state Bundles; a candidate must match the server
            // certificate's string form and then every key of its own Bundle, with byte arrays
            // compared by content and other non-null values by equals.
            SslCertificate mtempSSL = error.getCertificate();
            Bundle mOld = SslCertificate.saveState(mtempSSL);
            Iterator<SslCertificate> it = WebViewImServiceActivity.this.certificates.iterator();
            while (true) {
                if (it.hasNext()) {
                    SslCertificate ssl = it.next();
                    // The string form acts as a cheap pre-filter, so only candidates that pass it
                    // go through the key-by-key comparison.
                    if (!TextUtils.equals(mtempSSL.toString(), ssl.toString())) {
                        continue;
                    } else {
                        Bundle mNew = SslCertificate.saveState(ssl);
                        boolean isSame = true;
                        Iterator<String> iter = mNew.keySet().iterator();
                        while (true) {
                            if (!iter.hasNext()) {
                                break;
                            }
                            String key = iter.next();
                            Object oldObject = mOld.get(key);
                            Object newObject = mNew.get(key);
                            if ((oldObject instanceof byte[]) && (newObject instanceof byte[])) {
                                byte[] oldBytes = (byte[]) oldObject;
                                byte[] newBytes = (byte[]) newObject;
                                if (!Arrays.equals(oldBytes, newBytes)) {
                                    isSame = false;
                                    break;
                                }
                            } else if (oldObject != null) {
                                if (!oldObject.equals(newObject)) {
                                    isSame = false;
                                    break;
                                }
                            } else {
                                continue;
                            }
                        }
                        // The first candidate that matches on every key lets the load continue and
                        // ends the method; a mismatch moves on to the next candidate.
                        if (isSame) {
                            handler.proceed();
                            return;
                        }
                    }
                } else {
                    break;
                }
            }
            // Reached only when no bundled certificate matched, or the list is empty; the load is
            // cancelled and the primary error code is logged.
            handler.cancel();
            SWLog.e("SSL Error " + error.getPrimaryError());
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            // HTTP error statuses are only logged; unlike onReceivedError, they never show the
            // error page.
            SWLog.e(" onReceivedHttpError ---->  " + request.getRequestHeaders().toString() + "====" + request.getMethod() + "===" + request.getUrl().getPath() + "==" + errorResponse.getStatusCode());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            SWLog.e("URL===3" + url);
            try {
                // Listed schemes and prefixes go to the system as an ACTION_VIEW intent; the inner
                // group uses non-short-circuit |, which evaluates every startsWith but gives the
                // same result.
                if (url.startsWith("pinbridge://request") || url.startsWith("weixin://wap/pay") || url.startsWith("alipays://platformapi/startApp") || (url.startsWith("mqqwpa://im/chat") | url.startsWith("tbopen://") | url.startsWith("taobao://") | url.startsWith("openapp.jdmobile://") | url.startsWith("openapp.jdpingou://") | url.startsWith("pinduoduo://") | url.startsWith("tmall://") | url.startsWith("weixin://") | url.startsWith("imeituan://") | url.startsWith("https://t.vip.com") | url.startsWith("wechat://") | url.startsWith("https://fs-im-kefu.7moor.com/im"))) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    WebViewImServiceActivity.this.startActivity(intent);
                    return true;
                }
            } catch (Exception e) {
                SWLog.e("Exception==" + e.toString());
                return false;
            }
            // These hosts get a Referer header: the first one gets the start URL, and each later
            // one gets the previous URL that took this branch.
            if (url.contains("https://wx.tenpay.com") || url.contains("http://wpa.qq.com/msgrd") || url.contains("https://s.click.taobao.com")) {
                Map<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put("Referer", this.referer);
                WebViewImServiceActivity.this.bridgeFor(view, url);
                view.loadUrl(url, extraHeaders);
                this.referer = url;
                return true;
            }
            // All other URLs are loaded by this view after bridgeFor, and returning true stops the
            // WebView from loading them a second time.
            WebViewImServiceActivity.this.bridgeFor(view, url);
            view.loadUrl(url);
            return true;
        }
    }

    private class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // The dialog is shown again on each progress update below 100, and show does nothing
            // visible when it is already open.
            if (newProgress == 100) {
                WebViewImServiceActivity.this.dismissProgressDialog();
            } else {
                WebViewImServiceActivity.this.showProgressDialog();
            }
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // The decision is passed with retain false, so the page asks again on its next request
            // instead of the answer being remembered.
            new AlertDialog.Builder(WebViewImServiceActivity.this)
                    .setTitle(origin)
                    .setMessage("Allow this page to access your location?")
                    .setPositiveButton(android.R.string.ok, (d, w) -> callback.invoke(origin, true, false))
                    .setNegativeButton(android.R.string.cancel, (d, w) -> callback.invoke(origin, false, false))
                    .setCancelable(false)
                    .show();
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        /**
         * These three overloads are not overrides of the public WebChromeClient API; each stores
         * the single-Uri callback, ignores the accept and capture hints, and starts the same
         * chooser flow.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            WebViewImServiceActivity.this.mUploadMessage = uploadMsg;
            WebViewImServiceActivity.this.openImageChooserActivity();
        }

        public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
            WebViewImServiceActivity.this.mUploadMessage = uploadMsg;
            WebViewImServiceActivity.this.openImageChooserActivity();
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            WebViewImServiceActivity.this.mUploadMessage = uploadMsg;
            WebViewImServiceActivity.this.openImageChooserActivity();
        }

        @Override
        public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            WebViewImServiceActivity.this.uploadMessageAboveL = filePathCallback;
            WebViewImServiceActivity.this.openImageChooserActivity();
            return true;
        }
    }

    /**
     * Registered under the name "android", so page script calls these as window.android methods;
     * WebView runs them on its own background thread, not the UI thread.
     */
    public class PayCallBack {
        public PayCallBack() {
        }

        @JavascriptInterface
        public void paySuccess() {
            WebViewImServiceActivity.this.finish();
        }

        @JavascriptInterface
        public void payFailed() {
            WebViewImServiceActivity.this.finish();
        }

        @JavascriptInterface
        public void SavePic(String str) {
            // The JSON is parsed before the permission request, and the parsed bean is captured
            // for the save dialog.
            final WebViewSaveBeans beans = new Gson().fromJson(str, WebViewSaveBeans.class);
            PermissionsUtil.requestPermission(WebViewImServiceActivity.this, new PermissionListener() {
                @Override
                public void permissionGranted(String[] permission) {
                    NewsDialogFragmentHelper.showIsH5SaveDialog(WebViewImServiceActivity.this.getSupportFragmentManager(), s -> {}, true, beans);
                }

                @Override
                public void permissionDenied(String[] permission) {
                    ToastUtil.showToast(WebViewImServiceActivity.this, WebViewImServiceActivity.this.getString(R.string.permissions_no));
                }
            }, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        }

        @JavascriptInterface
        public void getSaveScreenshot() {
            WebViewImServiceActivity.this.getSaveScreenshotW();
        }

        /**
         * Like getSaveScreenshot, these entry points only hand the raw string to the matching
         * private method of the activity.
         */
        @JavascriptInterface
        public void getShowMap(String str) {
            WebViewImServiceActivity.this.getShowMapP(str);
        }

        @JavascriptInterface
        public void openTaoBao(String str) {
            WebViewImServiceActivity.this.openTaoBaoApp(str);
        }

        @JavascriptInterface
        public void copyTextToPasteboard(String str) {
            WebViewImServiceActivity.this.copyTextToPasteboardApp(str);
        }

        @JavascriptInterface
        public void TopupSharePic(String str) {
            WebViewImServiceActivity.this.TopupSharePicApp(str);
        }

        @JavascriptInterface
        public void justSavePhotoToLib(String str) {
            // The string goes straight to the download helper without JSON parsing, unlike the
            // other save calls.
            DonwloadSaveImg.donwloadImg(WebViewImServiceActivity.this, str);
        }

        @JavascriptInterface
        public void openWeiXin() {
            try {
                // Launches a fixed package's launcher activity through an explicit component; if
                // it is not installed, startActivity throws ActivityNotFoundException and a toast
                // is shown.
                Intent intent = new Intent("android.intent.action.MAIN");
                ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                intent.addCategory("android.intent.category.LAUNCHER");
                intent.addFlags(268435456);
                intent.setComponent(cmp);
                WebViewImServiceActivity.this.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                ToastUtil.showToast(WebViewImServiceActivity.this, "检查到您手机没有安装微信，请安装后使用该功能");
            }
        }

        @JavascriptInterface
        public void shareWeiXin(String str) {
            // The JSON is mapped to WebShareWeiXinBean and passed as is to the share helper.
            WebShareWeiXinBean beans = new Gson().fromJson(str, WebShareWeiXinBean.class);
            ShareUtils.H5shareRigisterLinkToWechat(WebViewImServiceActivity.this, beans);
        }

        @JavascriptInterface
        public void payMemberSuccess() {
            // After a membership or bank-card payment the matching native list opens and this
            // screen closes.
            IntentUtils.gotoActivity(WebViewImServiceActivity.this, VipActivityJava.class);
            WebViewImServiceActivity.this.finish();
        }

        @JavascriptInterface
        public void payBankCardSuccess() {
            IntentUtils.gotoActivity(WebViewImServiceActivity.this, BankListActivity.class);
            WebViewImServiceActivity.this.finish();
        }

        @JavascriptInterface
        public void useAppLogin() {
            // The login result comes back to onActivityResult as request 1003.
            WebViewImServiceActivity.this.getLogin();
        }
    }

    private void getSaveScreenshotW() {
        // Storage read and write permissions are requested before the page is captured and saved.
        PermissionsUtil.requestPermission(this, new PermissionListener() {
            @Override
            public void permissionGranted(String[] permissions) {
                WebViewImServiceActivity.this.getSnapshot();
            }

            @Override
            public void permissionDenied(String[] permissions) {
                ToastUtil.showToast(WebViewImServiceActivity.this, WebViewImServiceActivity.this.getString(R.string.permissions_no));
            }
        }, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
    }

    private void getSnapshot() {
        Bitmap bitmap = captureWebViewLollipop(this.mWebView);
        // The name is "invite" plus an md5 of the current milliseconds, so saves made at different
        // times get different names.
        String mCurrentPhotoPath = "invite" + EncryptionUtils.md5("" + System.currentTimeMillis());
        if (ShareFromAcivityUtil.saveImageToGallery(this, mCurrentPhotoPath, bitmap)) {
            ToastUtil.showToast(this, R.string.Save_Successful);
        } else {
            ToastUtil.showToast(this, R.string.failed);
        }
    }

    /**
     * Measuring with UNSPECIFIED specs gives the full content size rather than the on-screen size,
     * and the view is laid out at that size before it draws into an ARGB_4444 bitmap at 2 bytes
     * per pixel; for example, 1080 by 5000 pixels takes 10,800,000 bytes.
     */
    private Bitmap captureWebViewLollipop(WebView webView) {
        webView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        webView.layout(0, 0, webView.getMeasuredWidth(), webView.getMeasuredHeight());
        webView.setDrawingCacheEnabled(true);
        webView.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(webView.getMeasuredWidth(), webView.getMeasuredHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        int iHeight = bitmap.getHeight();
        Paint paint = new Paint();
        canvas.drawBitmap(bitmap, 0.0f, iHeight, paint);
        webView.draw(canvas);
        return bitmap;
    }

    private void getShowMapP(String data) {
        // A null bean, or any of the four fields null or empty, ends in the same toast; only a
        // complete set opens NavigationActivity.
        H5MapBeans beans = new Gson().fromJson(data, H5MapBeans.class);
        if (beans != null) {
            if (beans.getLatitude() != null && beans.getLongitude() != null && beans.getFcAddress() != null && beans.getFcTitle() != null) {
                if (beans.getLatitude().equals("") || beans.getLongitude().equals("") || beans.getFcAddress().equals("") || beans.getFcTitle().equals("")) {
                    ToastUtil.showToast(this, R.string.toast_text_4);
                    return;
                }
                Intent intent = new Intent(this, NavigationActivity.class);
                // The extra keys lat, lnt, address and shopName are what NavigationActivity
                // receives.
                intent.putExtra("lat", beans.getLatitude());
                intent.putExtra("lnt", beans.getLongitude());
                intent.putExtra("address", beans.getFcAddress());
                intent.putExtra("shopName", beans.getFcTitle());
                startActivity(intent);
                return;
            }
            ToastUtil.showToast(this, R.string.toast_text_4);
            return;
        }
        ToastUtil.showToast(this, R.string.toast_text_4);
    }

    private void openTaoBaoApp(String data) {
        H5MapTaoBaoBeans beans = new Gson().fromJson(data, H5MapTaoBaoBeans.class);
        // The page's openURL is percent-encoded with Uri.encode so it survives as a single h5Url
        // query value.
        String url = "tbopen://m.taobao.com/tbopen/index.html?h5Url=" + Uri.encode(beans.getOpenURL());
        if (JumpToTianMaoUtils.isExist("com.taobao.taobao")) {
            try {
                // Sleeps one second on the calling thread before the toast and the jump, and only
                // when JumpToTianMaoUtils.isExist finds the package; otherwise an install toast is
                // shown.
                Thread.sleep(1000L);
                Toast.makeText(getApplicationContext(), "即将跳转淘宝界面", Toast.LENGTH_SHORT).show();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            JumpToTianMaoUtils.toTaoBao(getApplicationContext(), url);
            return;
        }
        Toast.makeText(getApplicationContext(), "请先安装淘宝", Toast.LENGTH_SHORT).show();
    }

    private void copyTextToPasteboardApp(String data) {
        // Reuses H5MapTaoBaoBeans only for its text field, and places that text on the clipboard
        // with the plain-text setText call.
        H5MapTaoBaoBeans beans = new Gson().fromJson(data, H5MapTaoBaoBeans.class);
        ClipboardManager clipboard = (ClipboardManager) getSystemService("clipboard");
        clipboard.setText(beans.getText());
        ToastUtilsjava.showSuccessfulBlackToast(getString(R.string.share_poster_text_9));
    }

    private void TopupSharePicApp(String data) {
        // Works like SavePic, but with the recharge bean and the recharge save dialog.
        final WebViewSaveRechargeBeans beans = new Gson().fromJson(data, WebViewSaveRechargeBeans.class);
        PermissionsUtil.requestPermission(this, new PermissionListener() {
            @Override
            public void permissionGranted(String[] permission) {
                NewsDialogFragmentHelper.showIsH5SaveRechargeDialog(WebViewImServiceActivity.this.getSupportFragmentManager(), s -> {}, true, beans);
            }

            @Override
            public void permissionDenied(String[] permission) {
                ToastUtil.showToast(WebViewImServiceActivity.this, WebViewImServiceActivity.this.getString(R.string.permissions_no));
            }
        }, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
    }

    private void getLogin() {
        // Set before starting login so onStop keeps the intent content; the "H5Login" marker is
        // stored for the login screen to read.
        this.typeInt = 1;
        SPUtils.INSTANCE.saveValue("KEY_INTENT_COTENT", "H5Login");
        startActivityForResult(new Intent(this, (Class<?>) LoginActivityJava.class), 1003);
    }

    /**
     * Answers whichever callback is pending with null, which the WebView treats as a cancelled
     * chooser, then clears it; called on permission denial and when the selection dialog is
     * dismissed.
     */
    public void getCancelCallback() {
        if (this.uploadMessageAboveL != null) {
            this.uploadMessageAboveL.onReceiveValue(null);
            this.uploadMessageAboveL = null;
        }
        if (this.mUploadMessage != null) {
            this.mUploadMessage.onReceiveValue(null);
            this.mUploadMessage = null;
        }
    }

    private String addParams(String url) {
        // XcUrlParse adds four parameters, including the user token under "Authorization", and
        // rebuilds the full URL with toFullUrl.
        XcUrlParse parse = new XcUrlParse(url);
        parse.putParamter("versionflag", "00");
        parse.putParamter("Authorization", UserInfoObject.INSTANCE.getUserToken());
        parse.putParamter("UI-Language", YbConstants.INSTANCE.getNET_LAN());
        parse.putParamter("Plat", YbConstants.INSTANCE.getNET_PLAT());
        return parse.toFullUrl();
    }

    /**
     * Called once from the initView runnable; calling it again would append duplicate entries,
     * which only repeats comparisons in onReceivedSslError.
     */
    private void loadSSLCertificates() {
        try {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            for (int certResId : CERTIFICATES) {
                InputStream caInput = getResources().openRawResource(certResId);
                BufferedInputStream bis = new BufferedInputStream(caInput);
                try {
                    Certificate ca = cf.generateCertificate(bis);
                    // A resource that parses to something other than X.509, or that cannot be
                    // read, is logged and skipped, and the loop goes on to the next id.
                    if (ca instanceof X509Certificate) {
                        X509Certificate x509 = (X509Certificate) ca;
                        SslCertificate sslca = new SslCertificate(x509);
                        this.certificates.add(sslca);
                    } else {
                        SWLog.e("Wrong Certificate format: " + certResId);
                    }
                } catch (CertificateException e2) {
                    SWLog.e("Cannot read certificate: " + certResId);
                } finally {
                    // The streams are closed in finally, so they are released whether parsing
                    // succeeded or not.
                    try {
                        bis.close();
                        caInput.close();
                    } catch (IOException e4) {
                        e4.printStackTrace();
                    }
                }
            }
        } catch (CertificateException e5) {
            e5.printStackTrace();
        }
    }
}
