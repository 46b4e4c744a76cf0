/*
 * Callbacks for an address picker: one each for province, city and county choices, plus one for
 * the complete selection.
 */
package com.torvator.user.view.dlg.adress.listener;

import com.torvator.user.view.dlg.adress.model.City;
import com.torvator.user.view.dlg.adress.model.County;
import com.torvator.user.view.dlg.adress.model.Province;
import com.torvator.user.view.dlg.adress.model.Street;

public interface OnAddressSelectedListener {
    /**
     * Receives all four levels at once. Street has no single-level callback of its own.
     */
    void onAddressSelected(Province province, City city, County county, Street street);

    void onCitySelected(City item);

    void onCountySelected(County item);

    void onProvinceSelected(Province item);
}
