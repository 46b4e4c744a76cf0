/*
 * Process-wide holder of the region tree that SelectCityPopWindow walks. pList is the top level,
 * cityMapList maps a top-level id to its children, and countMapList maps a child id to the next
 * level down.
 */
package com.torvator.user.view.popwindow;

import com.torvator.user.beans.CityListBean;
import com.torvator.user.beans.ShopAreaResp;

import java.util.List;
import java.util.Map;

public class SelectCityManage {

    private static SelectCityManage cityManage;
    private CityListBean bean;
    private List<ShopAreaResp> pList;
    private Map<Integer, List<ShopAreaResp>> cityMapList;
    private Map<Integer, List<ShopAreaResp>> countMapList;

    /**
     * Creates the single instance lazily, on the first call.
     */
    public static SelectCityManage getInstance() {
        if (cityManage == null) {
            cityManage = new SelectCityManage();
        }
        return cityManage;
    }

    public void init(String cityListJson) {

    }

    public CityListBean getBean() {
        return bean;
    }

    public List<ShopAreaResp> getpList() {
        return pList;
    }

    /**
     * SelectCityPopWindow copies these references when it is built, so replacing a list or map
     * afterwards does not reach windows that already exist.
     */
    public void setpList(List<ShopAreaResp> pList) {
        this.pList = pList;
    }

    public Map<Integer, List<ShopAreaResp>> getCityMapList() {
        return cityMapList;
    }

    public void setCityMapList(Map<Integer, List<ShopAreaResp>> cityMapList) {
        this.cityMapList = cityMapList;
    }

    public Map<Integer, List<ShopAreaResp>> getCountMapList() {
        return countMapList;
    }

    public void setCountMapList(Map<Integer, List<ShopAreaResp>> countMapList) {
        this.countMapList = countMapList;
    }
}
