package com.torvator.user.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.torvator.user.R
import com.torvator.user.activityjava.webview.WebViewImServiceActivity
import com.torvator.user.presenter.AppH5UrlConfig

/**
 * Customer service: opens the service chat page configured under "customer" and closes itself.
 */
class ServiceActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppH5UrlConfig.loadImUrl { url ->
            WebViewImServiceActivity.startActivity(this, getString(R.string.ChatFragment_title1), url, "1")
            finish()
        }
    }
}
