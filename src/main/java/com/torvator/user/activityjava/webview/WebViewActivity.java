/*
 * Shows a web page in a WebView, with the app's query parameters added to the URL. startActivity
 * packs the title, URL and nav flag as extras, and initView reads them back. initView then sets up
 * the WebView, a link-handling client, a title-following chrome client and the "android" script
 * bridge before loading the page. The back key walks the web history first, and onDestroy releases
 * the WebView.
 */
package com.torvator.user.activityjava.webview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.basiclib.utils.SWLog;
import com.basiclib.utils.XcUrlParse;
import com.torvator.user.R;
import com.torvator.user.activityjava.BaseActivityJava;
import com.torvator.user.activityjava.VipActivityJava;
import com.torvator.user.activityjava.bank.BankListActivity;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.constants.YbConstants;
import com.torvator.user.presenterjava.BasePresenterjava;
import com.torvator.user.utils.IntentUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's general in-app web page. The URL gets the app's parameters (token, language,
 * platform) like the other web screens; the title bar shows unless isBackBtn is "0", with the
 * given title or, when that is empty, the page's own title.
 */
public class WebViewActivity extends BaseActivityJava {
    private LinearLayout rlNav;
    private TextView toolbarTitle;
    private WebView mWebView;
    /**
     * Both are overwritten in initView by getStringExtra, which returns null for an absent extra,
     * so they can be null from then on.
     */
    private String url = "";
    private String title = "";

    public static void startActivity(Context context, String title, String url, String isBackBtn) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("parameter_webview_url_title", title);
        intent.putExtra("parameter_webview_url", url);
        intent.putExtra("parameter_webview_url_type", isBackBtn);
        // Callers also pass the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_common_web_view;
    }

    @Override
    protected BasePresenterjava createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        rlNav = findViewById(R.id.rl_nav);
        toolbarTitle = findViewById(R.id.toolbar_title);
        mWebView = findViewById(R.id.webview);
        findViewById(R.id.iv_left_image).setOnClickListener(v -> finish());
        url = getIntent().getStringExtra("parameter_webview_url");
        title = getIntent().getStringExtra("parameter_webview_url_title");
        String isBackBtn = getIntent().getStringExtra("parameter_webview_url_type");
        rlNav.setVisibility("0".equals(isBackBtn) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(title)) {
            toolbarTitle.setText(title);
        }

        // Wide viewport plus overview mode lay out wide pages and scale them to the screen. Zoom
        // works by pinch with the on-screen buttons hidden. Compatibility mixed-content mode lets
        // an https page load some http resources.
        WebSettings setting = mWebView.getSettings();
        setting.setJavaScriptEnabled(true);
        setting.setDomStorageEnabled(true);
        setting.setDatabaseEnabled(true);
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);
        setting.setSupportZoom(true);
        setting.setBuiltInZoomControls(true);
        setting.setDisplayZoomControls(false);
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        setting.setDefaultTextEncodingName("UTF-8");
        setting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Exposes the JsBridge methods to page script under the global name android, as in
        // android.paySuccess().
        mWebView.addJavascriptInterface(new JsBridge(), "android");
        // PageClient copies url into its referer when it is built, so it has to be created after
        // url is read above.
        mWebView.setWebViewClient(new PageClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                super.onReceivedTitle(view, pageTitle);
                // Checked on every title the page reports, so with no given title the toolbar
                // follows the user from page to page.
                if (TextUtils.isEmpty(title)) {
                    toolbarTitle.setText(pageTitle);
                }
            }
        });
        SWLog.e("URL==" + addParams(url));
        mWebView.loadUrl(addParams(url));
    }

    /**
     * Adds four query parameters through XcUrlParse and returns the rebuilt full URL: the version
     * flag, the user token, and the UI-Language and Plat values from YbConstants. It runs twice,
     * once for the log line and once for the load.
     */
    private String addParams(String url) {
        XcUrlParse parse = new XcUrlParse(url);
        parse.putParamter("versionflag", "00");
        parse.putParamter("Authorization", UserInfoObject.INSTANCE.getUserToken());
        parse.putParamter("UI-Language", YbConstants.INSTANCE.getNET_LAN());
        parse.putParamter("Plat", YbConstants.INSTANCE.getNET_PLAT());
        return parse.toFullUrl();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back pops the WebView history while there is any; only on the first page does the key
        // fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Destroys the WebView before the activity's own teardown.
        mWebView.destroy();
        super.onDestroy();
    }

    private class PageClient extends WebViewClient {
        /**
         * Starts as the intent URL, without the added parameters. After each load on the pay host
         * it becomes that URL, so a second redirect there is sent with the first pay URL as its
         * Referer.
         */
        String referer = url;

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Pay and app links (alipays://, weixin://, ...) open the installed app.
            if (!url.startsWith("http")) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    SWLog.e("Exception==" + e);
                }
                return true;
            }
            // WeChat H5 pay checks the Referer.
            if (url.contains("https://wx.tenpay.com")) {
                Map<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put("Referer", referer);
                view.loadUrl(url, extraHeaders);
                referer = url;
                return true;
            }
            return false;
        }
    }

    /**
     * Every method closes the page, and the member and bank-card ones first open the VIP screen or
     * the bank list. The page script chooses the next screen by which method it calls.
     */
    public class JsBridge {
        @JavascriptInterface
        public void paySuccess() {
            finish();
        }

        @JavascriptInterface
        public void payFailed() {
            finish();
        }

        @JavascriptInterface
        public void payMemberSuccess() {
            IntentUtils.gotoActivity(WebViewActivity.this, VipActivityJava.class);
            finish();
        }

        @JavascriptInterface
        public void payBankCardSuccess() {
            IntentUtils.gotoActivity(WebViewActivity.this, BankListActivity.class);
            finish();
        }
    }
}
