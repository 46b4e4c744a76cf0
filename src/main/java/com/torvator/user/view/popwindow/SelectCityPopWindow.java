/*
 * Three-level region picker in a popup three quarters of the screen tall, reusing one list and one
 * adapter for every level. flag tracks the level shown: 0 for the top list, 1 for cities, 2 for
 * counties. Each tap records the name and id at that level. It then either swaps in the children
 * from the maps held by SelectCityManage or, when there are none, marks the choice finished. The
 * submit button reports a finished choice through the listener and closes the window; otherwise it
 * shows a prompt.
 */
package com.torvator.user.view.popwindow;

import android.app.Activity;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.common.utils.ToastUtil;
import com.torvator.user.R;
import com.torvator.user.beans.ShopAreaResp;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;
import java.util.Map;

public class SelectCityPopWindow extends BasePopWindow {

    @BindView(R.id.rv_city_list)
    RecyclerView rvCityList;

    private OnPopSelectCityListener onPopSelectCityListener;
    /**
     * Stays put when a tapped entry has no children, so a different entry at the same level can
     * still be picked.
     */
    private int flag = 0;
    private List<ShopAreaResp> pList;
    private Map<Integer, List<ShopAreaResp>> cityMapList;

    private Map<Integer, List<ShopAreaResp>> countMapList;

    private List<ShopAreaResp> cityList;
    private List<ShopAreaResp> countList;
    private SelectCityAdapter cityAdapter;

    private String province = "";
    private int provinceCode = 0;
    private String city = "";
    private int cityCode = 0;
    private String county = "";
    private int countyCode = 0;
    private String area = "";
    /**
     * Set only when the last tap reached an entry with no further level; submit checks it.
     */
    private boolean isFinish;
    private int pPosition;
    private int cityPosition;
    private int countyPosition;

    public SelectCityPopWindow(Activity activity) {
        super(activity);
        // Overrides the WRAP_CONTENT height set by the base constructor.
        setHeight();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_select_city_layout;
    }

    @Override
    public void initData() {
        // Read once here, during the superclass constructor, so the manager must be filled before
        // this window is built.
        pList = SelectCityManage.getInstance().getpList();
        cityMapList = SelectCityManage.getInstance().getCityMapList();
        countMapList = SelectCityManage.getInstance().getCountMapList();

        rvCityList.setLayoutManager(new LinearLayoutManager(mActivity));
        cityAdapter = new SelectCityAdapter(R.layout.adapter_select_city_item_layout);
        rvCityList.setAdapter(cityAdapter);
        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (flag) {
                    //  全部市
                    case 0:
                        cityAdapter.setIsClick(position);
                        cityList = cityMapList.get(pList.get(position).getId());
                        province = pList.get(position).getAreaName();
                        provinceCode = pList.get(position).getId();
                        // Example: a top entry whose id maps to an empty list finishes at once,
                        // with area equal to its name and with city and county cleared to empty
                        // text and code 0.
                        if (cityList.size() == 0) {
                            isFinish = true;
                            flag = 0;
                            city = "";
                            cityCode = 0;
                            county = "";
                            countyCode = 0;
                            area = province;
                        } else {
                            isFinish = false;
                            // Calling setData right after setIsClick rebuilds the flags, so the
                            // new level opens with nothing highlighted.
                            cityAdapter.setData(cityList);
                            rvCityList.smoothScrollToPosition(0);
                            pPosition = position;
                            flag = 1;
                        }
                        break;
                    // 全部区
                    case 1:
                        cityAdapter.setIsClick(position);
                        cityPosition = position;
                        countList = countMapList.get(cityList.get(position).getId());
                        city = cityList.get(position).getAreaName();
                        // cityCode, like provinceCode and countyCode, takes getId().
                        cityCode = cityList.get(position).getId();
                        if (countList.size() == 0) {
                            isFinish = true;
                            flag = 1;
                            county = "";
                            countyCode = 0;
                            // The area text joins the names with no separator, so province "X" and
                            // city "Y" give "XY".
                            area = province + city;
                        } else {
                            isFinish = false;
                            cityAdapter.setData(countList);
                            rvCityList.smoothScrollToPosition(0);
                            flag = 2;
                        }
                        break;
                    // 最后一栏
                    case 2:
                        // The county level is the deepest, so any tap here finishes the choice;
                        // tapping another county just overwrites it.
                        isFinish = true;
                        cityAdapter.setIsClick(position);
                        countyPosition = position;
                        county = countList.get(position).getAreaName();
                        countyCode = countList.get(position).getId();
                        area = province + city + county;
                        break;

                    default:
                        break;
                }

            }
        });
    }

    /**
     * Resets to the top level and loads pList; the province list shows only after this is called.
     * It leaves the recorded names, codes and isFinish as they were.
     */
    public void setData() {
        flag = 0;
        cityAdapter.setData(pList);
        rvCityList.smoothScrollToPosition(0);
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // The listener receives the seven fields from the last finished tap; the window
                // then dismisses, which restores the background.
                if (isFinish) {
                    onPopSelectCityListener.onResult(province, provinceCode, city, cityCode, county, countyCode, area);
                    this.dismiss();
                } else {
                    ToastUtil.showToast(mActivity, R.string.please_select_area);
                }

                break;
            default:
                break;
        }
    }

    private void setHeight() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        Display display = mActivity.getWindowManager().getDefaultDisplay();

        // Multiplying before dividing keeps integer precision: a 1920-pixel display gives 5760 / 4
        // = 1440.
        setHeight(display.getHeight() * 3 / 4);
    }

    public SelectCityPopWindow setOnBanKSelectListener(OnPopSelectCityListener onPopSelectCityListener) {
        this.onPopSelectCityListener = onPopSelectCityListener;
        return this;
    }


}
