package com.torvator.user.im.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.torvator.user.im.fragment.ConversationListFragment;

/**
 * The earlier chats on a screen of their own: the conversation list, full screen.
 */
public class OldMessageActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ConversationListFragment()).commit();
        }
    }
}
