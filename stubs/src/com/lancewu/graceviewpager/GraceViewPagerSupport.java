// Stand-in for GraceViewPager's GraceViewPagerSupport: when the pager's size changes, its pages are laid out
// again so they fit the new space.
package com.lancewu.graceviewpager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class GraceViewPagerSupport {
    public static void supportLayoutChange(final ViewPager viewPager) {
        viewPager.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    v.post(() -> {
                        for (int i = 0; i < viewPager.getChildCount(); i++) {
                            viewPager.getChildAt(i).requestLayout();
                        }
                    });
                }
            }
        });
    }
}
