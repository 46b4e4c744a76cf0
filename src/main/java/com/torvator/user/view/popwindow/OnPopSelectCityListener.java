/*
 * Callback that receives a finished region choice from SelectCityPopWindow: the names, the ids and
 * the joined area text.
 */
package com.torvator.user.view.popwindow;

public interface OnPopSelectCityListener {
    void  onResult(String provinces, int provinceCode, String city, int cityCode
            , String county, int countyCode, String area);
}
