/*
 * Builds its own view in code: a row of four tabs above a list whose ArrayAdapter holds the names
 * of the current level. The level field decides which list a tapped row indexes and which listener
 * call follows. The chosen province, city and county persist across levels and are cleared when an
 * earlier level is picked again. updateTabs rebuilds the tabs from those choices after every level
 * change or pick.
 */
package com.torvator.user.view.dlg.adress;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.basiclib.utils.DensityUtil;
import com.torvator.user.view.dlg.adress.listener.OnAddressSelectedListener;
import com.torvator.user.view.dlg.adress.model.City;
import com.torvator.user.view.dlg.adress.model.County;
import com.torvator.user.view.dlg.adress.model.Province;
import com.torvator.user.view.dlg.adress.model.Street;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks an address level by level: province, city, county, street. Choosing an item tells the
 * listener (onProvinceSelected and so on), which loads the next level and hands it back through
 * setCities / setCountries / setStreets. Choosing a street, or getting an empty next level,
 * ends the pick with onAddressSelected; the levels not reached are null. A row of tabs shows the
 * names chosen so far; tapping one goes back to that level.
 */
public class AddressSelector {
    /**
     * These level numbers also index tabs and the chosen-names array in updateTabs.
     */
    private static final int PROVINCE = 0, CITY = 1, COUNTY = 2, STREET = 3;

    private final LinearLayout view;
    /**
     * One tab per level; the street tab never gets text, so it stays hidden.
     */
    private final TextView[] tabs = new TextView[4];
    private final ArrayAdapter<String> adapter;
    private OnAddressSelectedListener listener;

    private List<Province> provinces = new ArrayList<>();
    private List<City> cities = new ArrayList<>();
    private List<County> counties = new ArrayList<>();
    private List<Street> streets = new ArrayList<>();
    private Province province;
    private City city;
    private County county;
    /**
     * onItemClick reads this to know which list a row position refers to.
     */
    private int level = PROVINCE;

    public AddressSelector(Context context) {
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        LinearLayout tabRow = new LinearLayout(context);
        // 12 dp converted to px for the tab padding.
        int padding = DensityUtil.dp2px(context, 12f);
        for (int i = 0; i < tabs.length; i++) {
            // A copy of i for the lambda, which needs an effectively final value.
            final int tabLevel = i;
            TextView tab = new TextView(context);
            tab.setPadding(padding, padding, padding, padding);
            tab.setGravity(Gravity.CENTER);
            tab.setVisibility(View.GONE);
            // Tapping a tab shows that level's stored list again; the choices below it stay until
            // a new item is picked.
            tab.setOnClickListener(v -> showLevel(tabLevel));
            tabRow.addView(tab);
            tabs[i] = tab;
        }
        view.addView(tabRow);
        ListView listView = new ListView(context);
        // The adapter keeps its own list, which showLevel refills.
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, v, position, id) -> onItemClick(position));
        // Height 0 with weight 1 gives the list all the space below the tab row.
        view.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
    }

    public View getView() {
        return view;
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    /** Starts a new pick from the first level. */
    public void setProvinces(List<Province> list) {
        // The list is stored as given, and its order becomes the row order.
        provinces = list;
        // Earlier choices are cleared so the tabs from the last pick disappear.
        province = null;
        city = null;
        county = null;
        showLevel(PROVINCE);
    }

    public void setCities(List<City> list) {
        cities = list;
        // An empty list ends the pick with the choices so far, so a province without cities
        // reports (province, null, null, null). The list must not be null.
        if (list.isEmpty()) {
            finish(null);
        } else {
            showLevel(CITY);
        }
    }

    public void setCountries(List<County> list) {
        counties = list;
        if (list.isEmpty()) {
            finish(null);
        } else {
            showLevel(COUNTY);
        }
    }

    public void setStreets(List<Street> list) {
        streets = list;
        if (list.isEmpty()) {
            finish(null);
        } else {
            showLevel(STREET);
        }
    }

    /**
     * position indexes the current level's list, which showLevel put into the adapter in the same
     * order.
     */
    private void onItemClick(int position) {
        switch (level) {
            case PROVINCE:
                province = provinces.get(position);
                // Picking a province drops the lower choices, so stale ones never reach
                // onAddressSelected.
                city = null;
                county = null;
                if (listener != null) listener.onProvinceSelected(province);
                break;
            case CITY:
                city = cities.get(position);
                county = null;
                if (listener != null) listener.onCitySelected(city);
                break;
            case COUNTY:
                county = counties.get(position);
                // A county keeps the province and city, and there is no lower choice to clear.
                if (listener != null) listener.onCountySelected(county);
                break;
            // Street level: the pick ends here, with no request for a further level.
            default:
                finish(streets.get(position));
                break;
        }
        // This runs after the listener, whose setCities-style call may already have shown the next
        // level; updating again does no harm.
        updateTabs();
    }

    private void finish(Street street) {
        // Without a listener, a finished pick goes nowhere.
        if (listener != null) listener.onAddressSelected(province, city, county, street);
    }

    private void showLevel(int newLevel) {
        // level changes before the adapter does, so later taps index the new list.
        level = newLevel;
        List<String> names = new ArrayList<>();
        if (newLevel == PROVINCE) for (Province p : provinces) names.add(p.name);
        if (newLevel == CITY) for (City c : cities) names.add(c.name);
        if (newLevel == COUNTY) for (County c : counties) names.add(c.name);
        if (newLevel == STREET) for (Street s : streets) names.add(s.name);
        // clear and addAll each notify the ListView, which redraws with the new rows.
        adapter.clear();
        adapter.addAll(names);
        updateTabs();
    }

    private void updateTabs() {
        // The fourth entry is always null because a street choice is never stored.
        String[] chosen = {
                province == null ? null : province.name,
                city == null ? null : city.name,
                county == null ? null : county.name,
                null};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setText(chosen[i]);
            // Tabs without a choice are hidden, so the row shows only the path picked so far, such
            // as province and city while counties are listed.
            tabs[i].setVisibility(chosen[i] == null ? View.GONE : View.VISIBLE);
        }
    }
}
