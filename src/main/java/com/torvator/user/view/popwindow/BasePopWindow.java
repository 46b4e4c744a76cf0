/*
 * Base for popups that dim the host activity while they are open, shown either anchored to the
 * bottom of the screen or dropped down under a view. The constructor sets full width, focus and
 * the animation style. It then inflates the subclass layout from getLayoutId, binds its annotated
 * views and click methods with ButterKnife, and calls initData. Each show method first dismisses
 * any open instance and does nothing more if the activity is null or finishing; otherwise it shows
 * the popup and sets the window alpha to 0.5, and the dismiss listener puts it back to 1.0.
 */
package com.torvator.user.view.popwindow;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.torvator.user.R;

/**
 * @function 弹窗基类
 */
public abstract class BasePopWindow extends PopupWindow {
    private View view;
    public OnclickListener onclickListener;

    public Activity mActivity;
    public BasePopWindow(Activity activity) {
        super(activity);
        this.mActivity = activity;
        //设置PopupWindow的宽高
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(null);
        setAnimationStyle(R.style.PopupAnimation);
        // Every dismissal, including the one a show method makes before reshowing, restores full
        // opacity.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f, mActivity);
            }
        });
        // initData runs here, inside the superclass constructor and before subclass field
        // initializers run; a field that a subclass sets in initData must have no initializer, or
        // that initializer overwrites the value afterwards.
        init(mActivity);
    }

    private void init(Context context) {
        view = View.inflate(context, getLayoutId(), null);
        // Binding with this as the target connects the concrete subclass's annotated fields and
        // handlers, so they are already usable inside initData.
        ButterKnife.bind(this, view);
        setContentView(view);
        initData();
    }

    public abstract int getLayoutId();

    public abstract void initData();

    /**
     * 显示位置
     */
    public void showPopAnimation(int gravity) {
        if (isShowing()) {
            dismiss();
        }

        if (null == mActivity || mActivity.isFinishing()) {
            return;
        }
        showAtLocation(mActivity.getWindow().getDecorView(), gravity, 0, 0);
        backgroundAlpha(0.5f, mActivity);
    }


    /**
     * 显示位置
     */
    public void showPopAnimation() {
        if (isShowing()) {
            dismiss();
        }

        if (null == mActivity || mActivity.isFinishing()) {
            return;
        }
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f, mActivity);
    }


    /**
     * 显示位置
     */
    public void showPopAnimation(View view) {
        showPopAnimation(view, 0, 0);
    }

    /**
     * 显示位置
     */
    public void showPopAnimation(View view, int xoff, int yoff) {
        if (isShowing()) {
            dismiss();
        }

        if (null == mActivity || mActivity.isFinishing()) {
            return;
        }
        showAsDropDown(view, xoff, yoff);
        backgroundAlpha(0.5f, mActivity);
    }

    /**
     * 设置动画样式
     */
    public void setPopAnimationStyle(int style) {
        this.setAnimationStyle(style);
    }

    /**
     * runOnUiThread runs the change at once when called on the UI thread and posts it otherwise,
     * so this can be called from any thread; it changes the opacity of the whole activity window,
     * not just a backdrop.
     */
    public void backgroundAlpha(final float bgAlpha, final Activity activity) {

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = bgAlpha;
                activity.getWindow().setAttributes(lp);
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        });


    }


    public void setOnclickListener(OnclickListener onclickListener) {
        this.onclickListener = onclickListener;

    }

    public View getParentLayout() {
        return view;
    }

    public interface OnclickListener {
        void cancelClick();
    }
}
