/*
 * Only sets activity_name_auth as its content view, adding no state or behaviour beyond
 * AppCompatActivity.
 */
package com.torvator.user.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.torvator.user.R

// 名字授权
class NameAuthActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_name_auth)

    }
}
