/*
 * Store navigation screen. It reads the store's coordinates, name and address from the intent,
 * shows the text, marks the store on the map and animates the camera there at zoom 14, then
 * requests storage and location permissions. The location button takes one AMap fix on the first
 * tap, and a later tap recenters on that fix with a "my location" marker. The zoom buttons step
 * the current zoom by one, and the navigation button hands address and coordinates to a
 * map-chooser dialog. MapView lifecycle calls are forwarded from the matching activity callbacks.
 */
package com.torvator.user.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.common.utils.ToastUtil;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.torvator.user.R;
import com.torvator.user.activityjava.BaseActivityJava;
import com.torvator.user.beans.NavigationMapBeans;
import com.torvator.user.common.MyApplication;
import com.torvator.user.presenterjava.NavigationPresenter;
import com.torvator.user.view.dlg.NewsDialogFragmentHelper;

/*** 门店导航*/
public class NavigationActivity extends BaseActivityJava<NavigationPresenter> {
    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.iv_back)
    ImageView mIvBack;

    @BindView(R.id.iv_navigation)
    ImageView ivNavigation;
    @BindView(R.id.tv_shops_name)
    TextView tvShopsName;
    @BindView(R.id.tv_shops_address)
    TextView tvShopsAddress;
    @BindView(R.id.iv_map_add)
    ImageView ivMapAdd;
    @BindView(R.id.iv_map_reduce)
    ImageView ivMapReduce;

    /**
     * Set in initView; stays null if the map view supplies no map.
     */
    private AMap mAMap;
    private UiSettings mUiSettings;
    /**
     * Created in initView and attached to the client only when initLocation first builds it.
     */
    private AMapLocationListener mAMapLocationListener;// 定位监听

    /**
     * Coordinates arrive as strings; initView parses them with Double.valueOf, and the navigation
     * dialog receives them unparsed.
     */
    private String lat="";
    private String  lnt="";
    private  String address="";
    private String  shopName="";
    /**
     * Zoom level used by moveMapCamera for both the store view and recentering.
     */
    private int zoom = 14;

    private AMapLocationClient locationClient = null;
    /**
     * startLocation applies this default-constructed option after initLocation set
     * getDefaultOption, so this one is in force when locating starts.
     */
    private AMapLocationClientOption locationOption = new AMapLocationClientOption();
    private Marker mLocationGpsMarker;
    /**
     * Last successful fix; null until the first success, and decides whether the location button
     * starts locating or recenters.
     */
    private AMapLocation location;

    /**
     * Scratch values read from the camera by the zoom buttons.
     */
    private CameraPosition cameraPosition;
    private float mapZoom;
    private LatLng mapTarget;

    @Override
    protected NavigationPresenter createPresenter() {
        return new NavigationPresenter(this,mComposeSubscription);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_navigation;
    }

    @Override
    protected void onCreateTwo(Bundle savedInstanceState) {
        // MapView must receive onCreate with the saved state before the map is used in initView.
        mMapView.onCreate(savedInstanceState);
    }

    /**
     * Order matters: initPermission checks indexes 0 to 3 one by one.
     */
    private String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE
            ,Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS
     };

    @Override
    protected void initView() {

        Intent intent = getIntent();
        if(intent != null){
            lat = intent.getStringExtra("lat");
            lnt = intent.getStringExtra("lnt");
            address = intent.getStringExtra("address");
            shopName = intent.getStringExtra("shopName");
            tvShopsAddress.setText(address);
            tvShopsName.setText(shopName);
        }

        mAMap = mMapView.getMap();
        // Returning here skips the store marker, the location listener and the permission request.
        if(mAMap == null){
            return;
        }
        // 获取地图控制器，用来控制地图展示功能。
        mUiSettings = mAMap.getUiSettings();
        // Built-in zoom, location and scale controls are hidden; the layout supplies its own zoom
        // and location buttons.
        mUiSettings.setZoomControlsEnabled(false);
        mUiSettings.setMyLocationButtonEnabled(false);
        mUiSettings.setScaleControlsEnabled(false);

        mAMap.setMyLocationEnabled(false);

        // 添加门店位置标记
        LatLng latlng = new LatLng(Double.valueOf(lat),Double.valueOf(lnt));
        MarkerOptions options = new MarkerOptions();
        options.position(latlng);
        options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(),R.drawable.icon_navigation_location)));
        // A flat marker lies on the map surface and turns with it.
        options.setFlat(true);
        mAMap.addMarker(options);

        mAMapLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // Updates are stopped on the first callback, so each start yields a single fix
                // despite the 2000 ms continuous setting. Error code 0 stores the fix; any other
                // code shows a hint and keeps the previous fix. A new fix does not move the
                // camera; the next tap does.
                if(null != location){
                    try {
                        stopLocation();
                        if(location.getErrorCode() == 0){
                            NavigationActivity.this.location  = location;
                        }else {
                            showToastWithErrorInfo(location.getErrorCode());
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        };

        // The camera animates to the store at zoom 14 after the marker is added.
        moveMapCamera(Double.valueOf(lat),Double.valueOf(lnt));
        initPermission();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，重新绘制加载地图
        mMapView.onResume();
    }
    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，暂停地图的绘制
        mMapView.onPause();

    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，保存地图当前的状态
        mMapView.onSaveInstanceState(outState);
    }

    @OnClick(R.id.iv_back)
    public void onFinishClicked(){
        finish();
    }

    @OnClick(R.id.iv_location)
    public void onLocationClicked(){
        // The first tap starts locating; once a fix exists, taps only recenter on it and never
        // refresh it.
        if(location == null){
            startLocation();
        }else {
            doWhenLocationSucess();
        }
    }

    @OnClick(R.id.iv_map_add)
    public void onMapAddClicked(){
        cameraPosition = mAMap.getCameraPosition();
        mapZoom = cameraPosition.zoom;
        mapTarget = cameraPosition.target;
        // Example: a camera at zoom 14.0 becomes 15.0 around the same center.
        mapZoom = mapZoom + 1f;
        scaleLargeMap(mapTarget,mapZoom);
    }

    @OnClick(R.id.iv_map_reduce)
    public void onMapReduceClicked(){
        cameraPosition = mAMap.getCameraPosition();
        mapZoom = cameraPosition.zoom;
        mapTarget = cameraPosition.target;
        // Example: zoom 14.0 becomes 13.0, keeping the current center.
        mapZoom = mapZoom - 1f;
        scaleLargeMap(mapTarget,mapZoom);
    }

    @OnClick(R.id.iv_navigation)
    public void onNavigationClicked(){
        // The store name is not included; only the address and the raw coordinate strings go to
        // the dialog.
        NavigationMapBeans mapBeans = new NavigationMapBeans();
        mapBeans.setAddressName(address);
        mapBeans.setLat(lat);
        mapBeans.setLnt(lnt);
        NewsDialogFragmentHelper.showChoseMapDialog(getSupportFragmentManager(), true,mapBeans);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Updates are stopped before the client is destroyed; both calls are skipped when no
        // client was ever created.
        stopLocation();
        if(mMapView != null){
            mMapView.onDestroy();
        }

        if(locationClient != null) {
            locationClient.onDestroy();
        }
    }

    private void initPermission(){
        // Runtime permission checks apply only from API 23; earlier versions grant them at
        // install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 权限缺失, 重新请求
            int per1 = ContextCompat.checkSelfPermission(getApplicationContext(), permissions[0]);
            int per2 = ContextCompat.checkSelfPermission(getApplicationContext(), permissions[1]);
            int per3 = ContextCompat.checkSelfPermission(getApplicationContext(), permissions[2]);
            int per4 = ContextCompat.checkSelfPermission(getApplicationContext(), permissions[3]);
            // If any of the four is missing, all four are requested together with request code
            // 321.
            if (per1  != PackageManager.PERMISSION_GRANTED ||per2 != PackageManager.PERMISSION_GRANTED ||
                 per3  != PackageManager.PERMISSION_GRANTED || per4 != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, permissions, 321);
            }
        }
    }

    /*** 地图移动到指定位置*/
    private void moveMapCamera(double lat,double lnt){
        if (mAMap != null){
            // Does nothing when no map was obtained.
            mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat,lnt),zoom));
        }
    }

    private void initLocation(){
        // The client is built once and reused. Its constructor can throw; then the field stays
        // null, and startLocation returns without locating.
        if(locationClient == null) {
            try {
                locationClient = new AMapLocationClient(getApplicationContext());
            }catch (Exception e){
                e.printStackTrace();
                return;
            }
            locationClient.setLocationOption(getDefaultOption());
            locationClient.setLocationListener(mAMapLocationListener);
        }
    }

    public void startLocation(){
        initLocation();
        if (locationClient == null){
            return;
        }
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }

    private void stopLocation(){
        if (locationClient != null){
            locationClient.stopLocation();
        }
    }

    private AMapLocationClientOption getDefaultOption(){
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        //可选，设置定位模式为高精度模式
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //可选，设置是否gps优先
        mOption.setGpsFirst(false);
        //可选，设置网络请求超时时间
        mOption.setHttpTimeOut(30*1000);
        //可选，设置定位间隔
        mOption.setInterval(2000);
        //可选，设置是否返回逆地理地址信息
        mOption.setNeedAddress(true);
        //可选，设置是否单次定位
        mOption.setOnceLocation(false);
        //可选，设置是否等待wifi刷新
        mOption.setOnceLocationLatest(false);
        //可选， 设置网络请求的协议
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        //可选，设置是否使用传感器
        mOption.setSensorEnable(false);
        //可选，设置是否开启wifi扫描
        mOption.setWifiScan(true);
        //可选，设置是否允许模拟定位
        mOption.setMockEnable(true);
        // High accuracy, 30 s HTTP timeout, 2 s interval, continuous mode, address lookup, Wi-Fi
        // scan and mock locations allowed. setLocationProtocol is static and applies to every
        // client.
        return mOption;
    }

    private void showToastWithErrorInfo(int errorCode){
        // Unknown codes show the raw number, e.g. 13 shows "定位错误码：13"; codes 4, 7, 12, 18 and 19
        // replace it with a hint.
        String info = "定位错误码：" + errorCode;
        switch (errorCode){
            case 4:
                info = "请检查设备网络是否通畅，检查通过接口设置的网络访问超时时间，建议采用默认的30秒。";
                break;
            case 7:
                info = "请仔细检查key绑定的sha1值与apk签名sha1值是否对应。";
                break;
            case 12:
                info = "请在设备的设置中开启app的定位权限。";
                break;
            case 18:
                info = "建议手机关闭飞行模式，并打开WIFI开关";
                break;
            case 19:
                info = "建议手机插上sim卡，打开WIFI开关";
                break;
            default:
                break;
        }
        // The application context is used, so the toast does not depend on this activity still
        // being alive.
        ToastUtil.showToast(MyApplication.mContext, info);
    }

    private void doWhenLocationSucess(){
        // Only called when location is non-null, as onLocationClicked checks.
        moveMapCamera(location.getLatitude(),location.getLongitude());
        refleshLocationMark(location.getLatitude(),location.getLongitude());
    }

    private void refleshLocationMark(double lat,double lnt){
        // The marker is created once with the GPS icon and only moved on later fixes.
        if (mLocationGpsMarker == null){
            mLocationGpsMarker = mAMap.addMarker(new MarkerOptions().position(new LatLng(lat,lnt))
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.icon_gps_address_my)))
                    .draggable(true));
        }
        mLocationGpsMarker.setPosition(new LatLng(lat,lnt));
    }

    private void scaleLargeMap(LatLng latLng,float mapZoom){
        // Moves to the given center at the given zoom.
        mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng,mapZoom));
    }
}
