// Stand-in for GraceViewPager's GracePageTransformer: a page transformer that corrects ViewPager's position for
// the pager's left padding (so the centred page is at 0) before calling transformPageWithCorrectPosition.
package com.lancewu.graceviewpager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public abstract class GracePageTransformer implements ViewPager.PageTransformer {
    protected final GracePagerAdapter pagerAdapter;

    public GracePageTransformer(GracePagerAdapter pagerAdapter) {
        this.pagerAdapter = pagerAdapter;
    }

    @Override
    public void transformPage(View page, float position) {
        if (page.getParent() instanceof ViewPager) {
            ViewPager pager = (ViewPager) page.getParent();
            int clientWidth = pager.getMeasuredWidth() - pager.getPaddingLeft() - pager.getPaddingRight();
            if (clientWidth > 0) {
                position -= (float) pager.getPaddingLeft() / clientWidth;
            }
        }
        transformPageWithCorrectPosition(page, position);
    }

    public abstract void transformPageWithCorrectPosition(View page, float position);
}
