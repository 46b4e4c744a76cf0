/*
 * Shows the comment-publishing layout and does nothing else, extending AppCompatActivity directly
 * instead of BaseActivity.
 */
package com.torvator.user.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.torvator.user.R

class PublishCommentActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_publish_comment)

    }

}
