/*
 * Runs the second registration screen: it reads the registration data passed in the intent, keeps
 * the confirm button and clear icon in step with the input field, and fills the area label from
 * the stored dialing prefix. The area picker is a cascade: getOneAddress loads the top-level list
 * and shows the dialog, each selection callback requests the next level with the chosen parent id,
 * and onAddressSelected records the final names and keys. getuserPbregister sends the input
 * together with those area fields; on success the returned login data is written into
 * UserInfoObject, the IM connection is opened, and the main screen replaces this one. initView
 * must run before the other methods, because they rely on the views and the bean it assigns.
 */
package com.torvator.user.presenterjava.login;

import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.brimetec.chat.kit.ChatManagerHolder;

import com.aliyun.common.utils.ToastUtil;
import com.basiclib.listener.TextWatcherAfter;
import com.basiclib.utils.LibViewUtils;
import com.torvator.user.R;
import com.torvator.user.activityjava.login.RegisterStepCodeNewTwoActivity;
import com.torvator.user.beans.ForgetPassWordStepBeans;
import com.torvator.user.beans.LoginBeansJava;
import com.torvator.user.beans.UserAddressBeans;
import com.torvator.user.common.SPUtils;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.httpjava.AbstractSubscriberListener;
import com.torvator.user.httpjava.HttpResultjava;
import com.torvator.user.httpjava.ProgressSubscriber;
import com.torvator.user.modeljava.HomeFragmentModeljava;
import com.torvator.user.presenterjava.BasePresenterjava;
import com.torvator.user.ui.activity.MainActivity;
import com.torvator.user.utils.IntentUtils;
import com.torvator.user.utils.JsonHelper;
import com.torvator.user.view.dlg.adress.BottomSelectorDialog;
import com.torvator.user.view.dlg.adress.listener.OnAddressSelectedListener;
import com.torvator.user.view.dlg.adress.model.City;
import com.torvator.user.view.dlg.adress.model.County;
import com.torvator.user.view.dlg.adress.model.Province;
import com.torvator.user.view.dlg.adress.model.Street;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

/**
 * Holds the chosen area as display names and numeric keys kept as strings, and receives the
 * selector dialog's level-by-level callbacks.
 */
public class RegisterStepCodeNewTwoPresenter extends BasePresenterjava<RegisterStepCodeNewTwoActivity, HomeFragmentModeljava> implements OnAddressSelectedListener  {
    private Button btnConfirm;
    private AutoCompleteTextView edCode;
    private ImageView ivAddress;
    private ImageView ivEdDelete;
    private TextView tvAddress;
    /**
     * Created on the first getOneAddress call and reused after that; the other callbacks
     * dereference it and so assume it already exists.
     */
    BottomSelectorDialog dialog;
    /**
     * The area names and keys all start empty, so a registration sent before any area is chosen
     * carries empty strings for them.
     */
    String provinceString = "";
    String cityString = "";
    String countyString = "";
    String streetString = "";
    String addressString = "";
    String provinceKey = "";
    String cityKey = "";
    String regionKey = "";
    String townKey = "";

    /**
     * Assigned in initView from the "data" extra; getuserPbregister reads its phone, SMS code,
     * referrer and activity type without a null check.
     */
    private ForgetPassWordStepBeans mForgetPassWordStepBeans;

    public RegisterStepCodeNewTwoPresenter(RegisterStepCodeNewTwoActivity activity, CompositeSubscription mCompositeSubscription) {
        super(activity, mCompositeSubscription);
        mModel = new HomeFragmentModeljava();
    }

    /**
     * The stored dialing prefix with every '+' removed, e.g. "+86" becomes "86"; only initView
     * reads it.
     */
    private String replace;

    public void initView() {
        mForgetPassWordStepBeans = (ForgetPassWordStepBeans) mView.getIntent().getSerializableExtra("data");
        btnConfirm = mView.getBtnConfirm();
        ivAddress = mView.getIvAddress();
        ivEdDelete = mView.getIvEdDelete();
        edCode = mView.getEdCode();
        tvAddress = mView.getTvAddress();

        // Runs after every edit: non-empty input enables confirm and shows the clear icon, while
        // empty input disables confirm and hides the icon.
        edCode.addTextChangedListener(new TextWatcherAfter() {
            @Override
            public void afterTextChanged(Editable editable) {
                btnConfirm.setEnabled(LibViewUtils.INSTANCE.notEmptyContent(edCode));
                ivEdDelete.setVisibility(!LibViewUtils.INSTANCE.notEmptyContent(edCode) ? View.GONE : View.VISIBLE);
            }
        });
        replace = UserInfoObject.INSTANCE.getAddressCodeTwo().replace("+", "");
        // An empty prefix leaves the area label as the layout set it.
        if (!TextUtils.isEmpty(replace)) {
            // For "86" and "60" the label shows the select-area prompt with the arrow icon, so
            // getuserPbregister will refuse to register until an area is picked. Any other prefix
            // shows the stored address name in a lighter color and hides the icon; that label
            // differs from the prompt, so the guard lets the request through.
            switch (replace) {
                case "86":
                    tvAddress.setText(R.string.activity_register_step_code__text8);
                    tvAddress.setTextColor(mView.getResources().getColor(R.color.color_333740));
                    ivAddress.setVisibility(View.VISIBLE);
                    break;
                case "60":
                    tvAddress.setText(R.string.activity_register_step_code__text8);
                    tvAddress.setTextColor(mView.getResources().getColor(R.color.color_333740));
                    ivAddress.setVisibility(View.VISIBLE);
                    break;
                default:
                    tvAddress.setText(UserInfoObject.INSTANCE.getAddressName());
                    tvAddress.setTextColor(mView.getResources().getColor(R.color.color_848c9d));
                    ivAddress.setVisibility(View.GONE);
                    break;
            }
        }
    }

    public void getuserPbregister() {
        String s = edCode.getText().toString();
        // The prompt text doubles as the "no area chosen" marker: while the label still equals it,
        // a toast is shown and no request is sent.
        if (tvAddress.getText().toString().equals(mView.getString(R.string.activity_register_step_code__text8))) {
            ToastUtil.showToast(mView, R.string.please_select_area);
            return;
        }
        AbstractSubscriberListener mSubscriberListener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestCode, HttpResultjava<String> response) {
                loginSuccess(response);
            }

            @Override
            public void onFailure(String requestCode, Throwable e) {
                ToastUtil.showToast(mView, e.getMessage());
            }
        };
        ProgressSubscriber subscriber = new ProgressSubscriber("user/pbregister.do", mSubscriberListener, mView, true);
        // Activity type "2" adds the stored WeChat open id as a final argument; every other type
        // makes the same call without it.
        if (mForgetPassWordStepBeans.getActivityType().equals("2")) {
            // Argument order: phone, SMS code, the entered text in two positions, prefix without
            // '+', referrer, then the province, city, region and town keys followed by the four
            // matching names.
            addToCompose(mModel.userPbregisterNew(mForgetPassWordStepBeans.getPhone(), mForgetPassWordStepBeans.getSmsCode(), s, s, UserInfoObject.INSTANCE.getAddressCodeTwo().replace("+", ""), mForgetPassWordStepBeans.getReferrer(), provinceKey, cityKey, regionKey, townKey, provinceString, cityString, countyString, streetString, UserInfoObject.INSTANCE.getGetWxOpenId(), subscriber));
        } else {
            addToCompose(mModel.userPbregisterNew(mForgetPassWordStepBeans.getPhone(), mForgetPassWordStepBeans.getSmsCode(), s, s, UserInfoObject.INSTANCE.getAddressCodeTwo().replace("+", ""), mForgetPassWordStepBeans.getReferrer(), provinceKey, cityKey, regionKey, townKey, provinceString, cityString, countyString, streetString,subscriber));
        }
    }

    private void loginSuccess(HttpResultjava<String> response) {
        // A transport-level success can still carry a failed result, in which case only the server
        // message is shown and the user stays on this screen.
        if (response.isSuccess()) {
            LoginBeansJava loginBeans = JsonHelper.fromJson(response.getData(), LoginBeansJava.class);

            UserInfoObject.INSTANCE.setLogin(true);
            UserInfoObject.INSTANCE.setUserName(loginBeans.getLoginname());
            UserInfoObject.INSTANCE.setUserPhone(loginBeans.getMobile());
            UserInfoObject.INSTANCE.setUserId(loginBeans.getUserid());
            UserInfoObject.INSTANCE.setUserToken(loginBeans.getToken());
            UserInfoObject.INSTANCE.setInviteCode(loginBeans.getInvite());
            UserInfoObject.INSTANCE.setIssound(loginBeans.getIssound());
            UserInfoObject.INSTANCE.setIsmoney(loginBeans.getIsmoney());
            UserInfoObject.INSTANCE.setMobile_prefix(loginBeans.getMobileprefix());
            UserInfoObject.INSTANCE.setIMUserId(loginBeans.getImUid());
            UserInfoObject.INSTANCE.setIMToken(loginBeans.getImToken());
            // The IM connect result is only logged inside IMLogin, so a failed connection does not
            // stop navigation.
            IMLogin(loginBeans.getImUid(), loginBeans.getImToken());
            // Normalizes the returned prefix so it is stored with exactly one leading '+': "60"
            // and "+60" both become "+60".
            String mobileprefix = loginBeans.getMobileprefix().replace("+", "");
            UserInfoObject.INSTANCE.setAddressCodeTwo("+" + mobileprefix);
            UserInfoObject.INSTANCE.setPhoneAddress("0");
            IntentUtils.gotoActivity(mView, MainActivity.class);
            // The password-set flag is saved, and this screen is finished so that back navigation
            // does not return to registration.
            SPUtils.INSTANCE.saveValue("key_IS_SET_PASSWORD", loginBeans.getIsSetPassword());
            mView.finish();
        } else {
            ToastUtil.showToast(mView, response.getMessage());
        }
    }

    /**
     * id is the parent id for the top-level request. The dialog is created and given its listener
     * only once, so later calls reuse the same selector.
     */
    public void getOneAddress(String id) {
        if (dialog == null) {
            dialog = new BottomSelectorDialog(mView);
            dialog.setOnAddressSelectedListener(this);
        }
        String replace = UserInfoObject.INSTANCE.getAddressCodeTwo().replace("+", "");
        AbstractSubscriberListener mSubscriberListener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestCode, HttpResultjava<String> response) {
                List<Province> provinces = new ArrayList<>();
                // The dialog is shown only for a successful result, but setProvinces runs in both
                // branches, so an unsuccessful result sets an empty list. A thrown error goes to
                // onFailure and leaves the dialog alone.
                if (response.isSuccess()) {
                    dialog.show();
                    // Each server entry maps id, parent id and local name onto the selector model;
                    // the same mapping repeats for cities, counties and streets below.
                    java.util.List<UserAddressBeans> addressBeans = new Gson().fromJson(response.getData(), new TypeToken<java.util.List<UserAddressBeans>>() {
                    }.getType());
                    for (UserAddressBeans addressBeans1 : addressBeans) {
                        Province province = new Province();
                        province.id = addressBeans1.getId();
                        province.parentId = addressBeans1.getParentId();
                        province.name = addressBeans1.getLocalName();
                        provinces.add(province);
                    }
                } else {
                    ToastUtil.showToast(mView, response.getMessage());

                }
                dialog.getSelector().setProvinces(provinces);
            }

            @Override
            public void onFailure(String requestCode, Throwable e) {
                ToastUtil.showToast(mView, e.getMessage());
            }
        };
        // All four levels share this request label and model call; only the parent id passed
        // differs.
        ProgressSubscriber subscriber = new ProgressSubscriber("trade/pbpyw.do", mSubscriberListener, mView);
        addToCompose(mModel.getMktPbarenc(id, replace, subscriber));
    }

    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {
        // Every name and key is cleared first, so a shorter selection, e.g. one with no street,
        // cannot keep values from an earlier pick.
        provinceString = "";
        cityString = "";
        countyString = "";
        streetString = "";
        addressString = "";
        provinceKey = "";
        cityKey = "";
        regionKey = "";
        townKey = "";
        dialog.dismiss();
        // province is dereferenced without a null check, while city and county must be non-null
        // with a non-empty name to count.
        if (!TextUtils.isEmpty(province.name)) {
            provinceString = province.getName();
            provinceKey = province.id + "";

        }
        if (city != null && !TextUtils.isEmpty(city.name)) {
            cityString = city.getName();
            cityKey = city.id + "";

        }
        if (county != null && !TextUtils.isEmpty(county.name)) {
            countyString = county.getName();
            regionKey = county.id + "";
        }
        // A street needs only to be non-null; its name is taken even if empty.
        if (street != null) {
            streetString = street.getName();
            townKey = street.id + "";
        }
        // Names are joined without separators, e.g. "P" + "C" + "" + "" gives "PC". Once set, the
        // label no longer equals the prompt, so getuserPbregister's area guard passes.
        addressString = provinceString + cityString + countyString + streetString;
        tvAddress.setText(addressString);
    }

    @Override
    public void onProvinceSelected(Province province) {

        // Each level rereads the prefix, so the lists always follow the prefix currently stored in
        // UserInfoObject.
        String replace = UserInfoObject.INSTANCE.getAddressCodeTwo().replace("+", "");
        AbstractSubscriberListener mSubscriberListener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestCode, HttpResultjava<String> response) {
                // Despite the name, this list holds cities; an unsuccessful result sets it empty
                // with no toast, unlike the top level.
                List<City> provinces = new ArrayList<>();
                if (response.isSuccess()) {
                    List<UserAddressBeans> addressBeans = new Gson().fromJson(response.getData(), new TypeToken<List<UserAddressBeans>>() {
                    }.getType());
                    for (UserAddressBeans addressBeans1 : addressBeans) {
                        City city = new City();
                        city.province_id = addressBeans1.getParentId();
                        city.id = addressBeans1.getId();
                        city.name = addressBeans1.getLocalName();
                        provinces.add(city);
                    }
                }
                dialog.getSelector().setCities(provinces);
            }

            @Override
            public void onFailure(String requestCode, Throwable e) {
                ToastUtil.showToast(mView, e.getMessage());
            }
        };
        ProgressSubscriber subscriber = new ProgressSubscriber("trade/pbpyw.do", mSubscriberListener, mView);
        // The selected province id, turned into a string, is the parent id for the city request.
        addToCompose(mModel.getMktPbarenc(province.getId() + "", replace, subscriber));
    }

    @Override
    public void onCitySelected(City city) {
        String replace = UserInfoObject.INSTANCE.getAddressCodeTwo().replace("+", "");
        AbstractSubscriberListener mSubscriberListener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestCode, HttpResultjava<String> response) {
                // The list holds counties; an unsuccessful result again clears the level silently.
                List<County> provinces = new ArrayList<>();
                if (response.isSuccess()) {
                    List<UserAddressBeans> addressBeans = new Gson().fromJson(response.getData(), new TypeToken<List<UserAddressBeans>>() {
                    }.getType());
                    for (UserAddressBeans addressBeans1 : addressBeans) {
                        County province = new County();
                        province.city_id = addressBeans1.getParentId();
                        province.id = addressBeans1.getId();
                        province.name = addressBeans1.getLocalName();
                        provinces.add(province);
                    }
                }
                // setCountries is the selector's entry point for the county level.
                dialog.getSelector().setCountries(provinces);
            }

            @Override
            public void onFailure(String requestCode, Throwable e) {
                ToastUtil.showToast(mView, e.getMessage());
            }
        };
        ProgressSubscriber subscriber = new ProgressSubscriber("trade/pbpyw.do", mSubscriberListener, mView);
        // The city id becomes the parent id for the county request.
        addToCompose(mModel.getMktPbarenc(city.id + "", replace, subscriber));

    }

    @Override
    public void onCountySelected(County county) {
        String replace = UserInfoObject.INSTANCE.getAddressCodeTwo().replace("+", "");
        AbstractSubscriberListener mSubscriberListener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestCode, HttpResultjava<String> response) {
                // The list holds streets; on an unsuccessful result an empty list is set.
                List<Street> provinces = new ArrayList<>();
                if (response.isSuccess()) {
                    List<UserAddressBeans> addressBeans = new Gson().fromJson(response.getData(), new TypeToken<List<UserAddressBeans>>() {
                    }.getType());
                    for (UserAddressBeans addressBeans1 : addressBeans) {
                        Street province = new Street();
                        province.id = addressBeans1.getId();
                        province.county_id = addressBeans1.getParentId();
                        province.name = addressBeans1.getLocalName();
                        provinces.add(province);
                    }
                }
                dialog.getSelector().setStreets(provinces);
            }

            @Override
            public void onFailure(String requestCode, Throwable e) {
                ToastUtil.showToast(mView, e.getMessage());
            }
        };
        ProgressSubscriber subscriber = new ProgressSubscriber("trade/pbpyw.do", mSubscriberListener, mView);
        // The county id becomes the parent id for the street request, the last level of the
        // cascade.
        addToCompose(mModel.getMktPbarenc(county.id + "", replace, subscriber));

    }

    /**
     * IM用户登录
     *
     * @param imUid
     * @param token
     */
    private Boolean IMLogin(String imUid, String token) {
        // The connect result is returned, but loginSuccess ignores it.
        Boolean conn = ChatManagerHolder.gChatManager.connect(imUid, token);
        Log.i("+++++", "userId==" + imUid + "===connect===" + conn);
        return conn;
    }
}
