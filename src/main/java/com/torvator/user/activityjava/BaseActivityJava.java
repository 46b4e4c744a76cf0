/*
 * Base for screens that pair an activity with a BasePresenterjava. onCreate fixes the setup order:
 * register with AppManager, style the system bars, inflate getLayoutResId, bind views with
 * ButterKnife, run onCreateTwo, then create the shared CompositeSubscription and the presenter,
 * then call initView and loadData. onDestroy tears these down step by step. The class also pins
 * the font scale at 1.0 and hides the soft keyboard on pause and on unhandled touches.
 */
package com.torvator.user.activityjava;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.basiclib.utils.AppManager;
import com.torvator.user.eventbus.EventBusHelper;
import com.torvator.user.presenterjava.BasePresenterjava;

import java.io.Serializable;

import rx.subscriptions.CompositeSubscription;

/**
 * <p>描述：Activity的基类封装</p>
 * 1. 提供P层的管理, 使用@link #mPresenter<br>
 * 2. 强制使用ButterKnife, 相应的View层不需要再写findViewById<br>
 * 3. 不需要书写setContentView
 */

public abstract class BaseActivityJava<P extends BasePresenterjava > extends AppCompatActivity {

    protected CompositeSubscription mComposeSubscription;

    private Unbinder mUnbinder;
    protected P mPresenter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with removeActivity in onDestroy.
        AppManager.getAppManager().addActivity(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Content is laid out behind the status bar, which is made transparent from Lollipop
            // up.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                getWindow().setStatusBarColor(Color.TRANSPARENT);//透明的颜色
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            getWindow().setNavigationBarColor(Color.WHITE);
        }
        int layoutResId = getLayoutResId();
        // A value of 0 or less skips setContentView.
        if (layoutResId > 0) {
            setContentView(layoutResId);
        }

        // Must follow setContentView so the annotated views already exist when bound.
        mUnbinder = ButterKnife.bind(this);

        // Runs before mComposeSubscription and mPresenter are created, so overrides must not use
        // either.
        onCreateTwo(savedInstanceState);

        // Created before createPresenter because subclasses pass it into their presenter's
        // constructor.
        mComposeSubscription = new CompositeSubscription();
        //将P和V形成关联
        mPresenter = createPresenter();

        // Both hooks run after the presenter exists, so they can call into mPresenter.
        initView();
        loadData();
    }

    @NonNull
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Any system font scale, e.g. 1.3, is reset to 1.0 on each call, so text sizes ignore the
        // user's font-size setting.
        if (resources != null && resources.getConfiguration().fontScale != 1.0f) {
            Configuration configuration = resources.getConfiguration();
            configuration.fontScale = 1.0f;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    protected void initView() {
    }
    protected  void loadData(){

    }

    protected boolean isTranStatusBar() {
        return true;
    }
    protected boolean isDarkFont() {
        return true;
    }

    protected boolean isFitsSystemWindows() {
        return false;
    }
    protected void onCreateTwo(Bundle savedInstanceState){

    }


    protected void Destroy(){

    }




    /**
     * 提供页面的布局资源ID
     */
    @LayoutRes
    protected abstract int getLayoutResId();

    /**
     * 创建当前界面的presenter
     */
    protected abstract P createPresenter();


    /**
     * 简化的统一提供的方式，给Intent中传递参数的方案
     *
     * @return Serializable
     */
    public Serializable getIntentParam() {
        // Reads the Serializable extra under the key "data"; the result is null when the extra is
        // absent.
        return this.getIntent().getSerializableExtra("data");
    }


    /**
     * 简化的统一提供的方式，给onNewIntent中传递参数的方案
     *
     * @return Serializable
     */
    public Serializable getNewIntentParam(Intent intent) {
        return intent.getSerializableExtra("data");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }

        // Ends every subscription added to the shared CompositeSubscription, including those held
        // through the presenter.
        mComposeSubscription.unsubscribe();
        EventBusHelper.unregisterEventBus(this);
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        AppManager.getAppManager().removeActivity(this);
        // Subclass hook, called last, after all base cleanup.
        Destroy();
    }



    @Override
    protected void onPause() {
        super.onPause();
        closeKeyboard();
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        closeKeyboard();
        // Only touches not consumed by a child view reach here, so tapping empty space dismisses
        // the keyboard.
        return super.onTouchEvent(event);
    }

    private void closeKeyboard() {
        //关闭软键盘
        View view = getWindow().peekDecorView();
        // peekDecorView returns null before the window's decor is created, and then there is no
        // keyboard to hide.
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }



}
