// Stand-in for MagicIndicator's CommonNavigatorAdapter: supplies the tab count, each title view and the indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {
    private final android.database.DataSetObservable mObservable = new android.database.DataSetObservable();

    public void registerDataSetObserver(android.database.DataSetObserver observer) {
        mObservable.registerObserver(observer);
    }

    /** The titles changed: the navigators showing this adapter rebuild their views. */
    public void notifyDataSetChanged() {
        mObservable.notifyChanged();
    }

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}
