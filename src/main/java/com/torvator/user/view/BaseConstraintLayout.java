/*
 * Base class for composite views. Each constructor stores the context, inflates the subclass's
 * layoutId() into this view, binds the annotated fields and then calls init().
 */
package com.torvator.user.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

/**
 * @Description: 自定义组合view基类
 **/
public abstract class BaseConstraintLayout extends ConstraintLayout {
    /**
     * Subclasses read resources through this field from init() onward.
     */
    public Context mContext;

    public BaseConstraintLayout(Context context) {
        super(context);
        mContext = context;
        // Binding must come before init() so that bound views exist when init() uses them. Both
        // calls run inside the super constructor, before the subclass's field initialisers and
        // constructor body.
        initButterKnife();
        init();
    }

    public BaseConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initButterKnife();
        init();
    }

    public BaseConstraintLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initButterKnife();
        init();
    }

    /**
     * 绑定ButterKnife
     */
    private void initButterKnife() {
        // Passing this as the root attaches the layout's children to this view, so the id lookups
        // search those children.
        ButterKnife.bind(this, View.inflate(mContext, layoutId(), this));
    }

    /**
     * 设置布局文件
     *
     * @return
     */
    public abstract int layoutId();

    /**
     * 初始化
     */
    public abstract void init();

}
