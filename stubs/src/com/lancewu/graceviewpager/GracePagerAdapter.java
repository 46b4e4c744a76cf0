// Stand-in for GraceViewPager's GracePagerAdapter<T>: a PagerAdapter over a list that makes each page with
// instantiateItemView and fills it with bindItemView (every page is a real item here).
package com.lancewu.graceviewpager;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public abstract class GracePagerAdapter<T> extends PagerAdapter {
    private final List<T> items;

    public GracePagerAdapter(List<T> items) {
        this.items = items;
    }

    protected abstract View instantiateItemView(ViewGroup container, T item, int position);

    protected abstract void bindItemView(View view, T item, int position, boolean isRealItem);

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        T item = items.get(position);
        View view = instantiateItemView(container, item, position);
        bindItemView(view, item, position, true);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /** Pages are rebuilt on notifyDataSetChanged, so new data is shown at once. */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
