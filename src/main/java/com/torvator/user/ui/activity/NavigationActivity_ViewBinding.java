/*
 * Binds NavigationActivity's views by id. The constructor fills the activity's map, text and
 * button fields and attaches debounced click listeners for back, navigation, zoom in, zoom out and
 * location. The location view has no activity field and is kept here only so its listener can be
 * removed. unbind clears the fields and listeners and can run only once.
 */
package com.torvator.user.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.torvator.user.R;

public class NavigationActivity_ViewBinding implements Unbinder {
    private NavigationActivity target;

    private View mIvBackView;
    private View ivNavigationView;
    private View ivMapAddView;
    private View ivMapReduceView;
    private View ivLocationView;

    public NavigationActivity_ViewBinding(NavigationActivity target) {
        // Without an explicit root, the activity window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public NavigationActivity_ViewBinding(final NavigationActivity target, View source) {
        this.target = target;
        
        View view;

        // findRequiredViewAsType throws if the id is absent or the view is not a MapView.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
        // The view is found once, then cast into the field and reused for the click listener, so
        // one lookup serves both.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onFinishClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        this.mIvBackView = view;
        // A debouncing listener drops repeat clicks that arrive too quickly, so a double tap runs
        // the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onFinishClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_navigation, "field 'ivNavigation' and method 'onNavigationClicked'");
        target.ivNavigation = Utils.castView(view, R.id.iv_navigation, "field 'ivNavigation'", ImageView.class);
        this.ivNavigationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onNavigationClicked();
            }
        });
        // Display-only text views get a field but no listener.
        target.tvShopsName = Utils.findRequiredViewAsType(source, R.id.tv_shops_name, "field 'tvShopsName'", TextView.class);
        target.tvShopsAddress = Utils.findRequiredViewAsType(source, R.id.tv_shops_address, "field 'tvShopsAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_map_add, "field 'ivMapAdd' and method 'onMapAddClicked'");
        target.ivMapAdd = Utils.castView(view, R.id.iv_map_add, "field 'ivMapAdd'", ImageView.class);
        this.ivMapAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onMapAddClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_map_reduce, "field 'ivMapReduce' and method 'onMapReduceClicked'");
        target.ivMapReduce = Utils.castView(view, R.id.iv_map_reduce, "field 'ivMapReduce'", ImageView.class);
        this.ivMapReduceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onMapReduceClicked();
            }
        });

        // Bound only for its click; the activity keeps no field for this view.
        view = Utils.findRequiredView(source, R.id.iv_location, "method 'onLocationClicked'");
        this.ivLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLocationClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy is taken because the field is cleared before the activity's views are
        // nulled.
        NavigationActivity target = this.target;
        // A second unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMapView = null;
        target.mIvBack = null;
        target.ivNavigation = null;
        target.tvShopsName = null;
        target.tvShopsAddress = null;
        target.ivMapAdd = null;
        target.ivMapReduce = null;

        // Listeners are removed so the views no longer call back into the activity after
        // unbinding.
        mIvBackView.setOnClickListener(null);
        this.mIvBackView = null;
        ivNavigationView.setOnClickListener(null);
        this.ivNavigationView = null;
        ivMapAddView.setOnClickListener(null);
        this.ivMapAddView = null;
        ivMapReduceView.setOnClickListener(null);
        this.ivMapReduceView = null;
        ivLocationView.setOnClickListener(null);
        this.ivLocationView = null;
    }
}
