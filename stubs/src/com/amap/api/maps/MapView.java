// Stand-in for the AMap SDK's map view (the native map engine cannot run here): a plain view
// that writes the camera centre, zoom and marker positions as text; no map is drawn.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.maps.model.Marker;

public class MapView extends FrameLayout {
    private final TextView text;
    private final AMap map;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        map = new AMap(new Runnable() {
            @Override
            public void run() {
                refresh();
            }
        });
        refresh();
    }

    private void refresh() {
        StringBuilder sb = new StringBuilder("Map centre ").append(map.camera.target)
                .append(" zoom ").append(map.camera.zoom);
        for (Marker marker : map.markers) {
            sb.append("\nMarker ").append(marker.getPosition());
        }
        text.setText(sb);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
    }
}
