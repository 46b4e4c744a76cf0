/*
 * Drives the first registration screen: it takes its widgets from the activity, fills the
 * dialing-prefix labels from the shared UserInfoObject, and shows the address row only for
 * prefixes 86 and 60. The address picker is a BottomSelectorDialog fed one level at a time:
 * getOneAddress loads the top level and opens the dialog, and each selection callback asks the
 * same model call for the children of the chosen id. verifyPhone leads into getVerifyCode, which
 * starts a 60-second countdown on the code button, and getAgreement stores the link that
 * showAgreement opens later. verifyCode checks the inputs and asks the server to check the SMS
 * code; on success it packs phone, code and the picked address into a PbregisterReq for the
 * password step. initView must run before loadData, showAddress, the verify methods and
 * onAddressSelected, because they read the widget fields it fills.
 */
package com.torvator.user.presenterjava;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aliyun.common.utils.ToastUtil;
import com.basiclib.utils.BundleUtils;
import com.torvator.user.R;
import com.torvator.user.activityjava.RegisterStepCodeJavaActivity;
import com.torvator.user.beans.AgreementBeans;
import com.torvator.user.beans.UserAddressBeans;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.constants.YbConstants;
import com.torvator.user.httpjava.AbstractSubscriberListener;
import com.torvator.user.httpjava.HttpResultjava;
import com.torvator.user.httpjava.ProgressSubscriber;
import com.torvator.user.modeljava.HomeFragmentModeljava;
import com.torvator.user.net.model.PbregisterReq;
import com.torvator.user.ui.activity.RegisterStepPasswordActivity;
import com.torvator.user.utils.CountDownHelp;
import com.torvator.user.view.dlg.ProgressDialogManage;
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
 * The presenter is also the address listener for its own dialog, so the picker's selections come
 * back into the callback methods below. mView is the activity and mModel is the network model
 * built in the constructor.
 */
public class RegisterStepCodeJavaPresenter extends BasePresenterjava<RegisterStepCodeJavaActivity, HomeFragmentModeljava>  implements OnAddressSelectedListener {
    private Button btnConfirm;//确定
    private CheckBox cbProtocol;//协议选框
    private EditText etCode;//验证码
    private EditText etPhone;//手机号
    private View lineCode;
    private View linePhone;
    private LinearLayout llAddress;//住址
    private TextView tvGetCode;//获取验证码
    private TextView tvPhoneAddress;//住址
    private TextView tvPhonePrefix;//手机号前缀
    private TextView tvSelectPrefix;//前缀所属地区
    private View viewOne;//住址上面的横线
    private ProgressBar viewPb; //动画
    /**
     * Empty until getAgreement succeeds; showAgreement does nothing while it is empty.
     */
    private String agreementString = "";//注册协议的网站
    /**
     * These nine fields hold the last address picked. onAddressSelected clears all of them before
     * refilling, so a shallower pick leaves the deeper levels empty rather than keeping an older
     * value. verifyCode copies them into the registration request.
     */
    String provinceString = ""; //省
    String cityString = "";     //市
    String countyString = "";   //区
    String streetString = "";   //街道
    /**
     * Joined names of the picked levels. verifyCode uses its length to tell whether an address was
     * chosen, and loadData resets it.
     */
    String addressString = "";  //详细地址
    String provinceKey = "";    //省的id
    String cityKey = "";        //市的id
    String regionKey = "";      //区的id
    String townKey = "";        //街道的id

    public RegisterStepCodeJavaPresenter(RegisterStepCodeJavaActivity mVipMoneyActivity, CompositeSubscription composeSubscription) {
        super(mVipMoneyActivity, composeSubscription);
        // Every network call below goes through this model instance.
        mModel = new HomeFragmentModeljava();
    }

    public void initView() {
        //初始化控件
        btnConfirm = mView.getBtnConfirm();
        cbProtocol = mView.getCbProtocol();
        etCode = mView.getEtCode();
        etPhone = mView.getEtPhone();
        lineCode = mView.getLineCode();
        linePhone = mView.getLinePhone();
        llAddress = mView.getLlAddress();
        tvGetCode = mView.getTvGetCode();
        tvPhoneAddress = mView.getTvPhoneAddress();
        tvPhonePrefix = mView.getTvPhonePrefix();
        tvSelectPrefix = mView.getTvSelectPrefix();
        viewOne = mView.getViewOne();
        viewPb = mView.getViewPb();

        // A stored region name means a prefix was already chosen, so the stored values are reused;
        // otherwise the defaults are written into UserInfoObject first, so the address requests,
        // which read the prefix from there, use the same prefix.
        if (!TextUtils.isEmpty(UserInfoObject.INSTANCE.getAddressName())) {
            tvSelectPrefix.setText(UserInfoObject.INSTANCE.getAddressName());
            // Any '+' is removed and one is added back, so a stored "+60" and "60" both display as
            // "+60".
            String qh = UserInfoObject.INSTANCE.getAddressCodeTwo().replace("+", "");
            tvPhonePrefix.setText("+" + qh);
            showAddress(UserInfoObject.INSTANCE.getAddressCodeTwo());
        } else {
            //使用默认的地区名称和前缀
            UserInfoObject.INSTANCE.setAddressName(mView.getString(R.string.DefaultPhonePerfix_name_two));
            UserInfoObject.INSTANCE.setAddressCodeTwo(mView.getString(R.string.DefaultPhonePerfix_code_two));
            UserInfoObject.INSTANCE.setAddressCodeTwo(mView.getString(R.string.DefaultPhonePerfix_code_two));
            tvSelectPrefix.setText(UserInfoObject.INSTANCE.getAddressName());
            String qh = UserInfoObject.INSTANCE.getAddressCodeTwo().replace("+", "");
            tvPhonePrefix.setText("+" + qh);
            // Applies the same visibility rule to the default prefix as the branch above does to
            // the stored one.
            showAddress(UserInfoObject.INSTANCE.getAddressCodeTwo());
        }
    }

    public void loadData() {
        // Clearing the string means verifyCode treats the address as not chosen until the picker
        // reports one; the label shows placeholder text meanwhile.
        addressString = "";
        tvPhoneAddress.setText(R.string.activity_register_step_code__text8);
    }


    /**
     * 显示动画
     */
    private void showPb() {
        // The button text is cleared so the progress bar shows in its place, and disabling the
        // button stops a second submit while validation or the request runs.
        btnConfirm.setText("");
        btnConfirm.setEnabled(false);
        viewPb.setVisibility(View.VISIBLE);
    }


    /**
     * 隐藏动画
     */
    private void noShowPb() {
        // Undoes showPb; in verifyCode each early return and both network callbacks call this, so
        // the button is never left disabled.
        btnConfirm.setText(R.string.common_next_step);
        btnConfirm.setEnabled(true);
        viewPb.setVisibility(View.GONE);
    }


    /**
     * 根据手机前缀来控制住址的显示与隐藏
     *
     * @param addressCodeTwo 手机号前缀
     */
    public void showAddress(String addressCodeTwo) {
        // The prefix is compared with '+' removed, so "+86" and "86" both match. Only 86 and 60
        // show the address row, and verifyCode uses the same two values to require an address.
        if (addressCodeTwo.replace("+", "").equals("86") || addressCodeTwo.replace("+", "").equals("60")) {
            llAddress.setVisibility(View.VISIBLE);
            viewOne.setVisibility(View.VISIBLE);
        } else {
            llAddress.setVisibility(View.GONE);
            viewOne.setVisibility(View.GONE);
        }
    }


    /**
     * Created lazily by the first getOneAddress call and reused afterwards; the selection
     * callbacks and onAddressSelected use it, so they rely on that call having happened.
     */
    BottomSelectorDialog dialog;

    /**
     * 获取地址信息
     *
     * @param parentIdS 上级地址的id
     */
    public void getOneAddress(String parentIdS) {
        if (dialog == null) {
            dialog = new BottomSelectorDialog(mView);
            dialog.setOnAddressSelectedListener(this);
        }

        // Each level request sends the parent id together with the prefix digits without '+'.
        String addressCodeTwo = UserInfoObject.INSTANCE.getAddressCodeTwo().replace("+", "");
        AbstractSubscriberListener<String> listener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestApi, HttpResultjava<String> responseData) {
                List<Province> list = new ArrayList<Province>();
                if (responseData.isSuccess()) {
                    // The dialog opens only on a successful response; a rejected one shows the
                    // server message instead.
                    dialog.show();
                    Gson gson = new Gson();
                    // The data field is a JSON array of UserAddressBeans; each item becomes a
                    // Province with its id, parent id and localized name.
                    List<UserAddressBeans> userlist = gson.fromJson(responseData.getData(), new TypeToken<List<UserAddressBeans>>() {
                    }.getType());
                    for (UserAddressBeans bean : userlist) {
                        Province province = new Province();
                        province.id = bean.getId();
                        province.parentId = bean.getParentId();
                        province.name = bean.getLocalName();
                        list.add(province);
                    }
                } else {
                    ToastUtil.showToast(mView, responseData.getMessage());
                }
                // Runs on both branches, so a rejected response leaves the selector with an empty
                // province list.
                dialog.getSelector().setProvinces(list);
            }

            @Override
            public void onFailure(String requestApi, Throwable e) {
                ToastUtil.showToast(mView, e.getMessage());
            }
        };
        // All four address levels use the same request label and model method; only the parent id
        // differs.
        ProgressSubscriber<String> subscriber = new ProgressSubscriber<String>("trade/pbpyw.do", listener, mView);
        addToCompose(mModel.getMktPbarenc(parentIdS, addressCodeTwo, subscriber));
    }


    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {
        // Resetting everything first keeps a level from an earlier pick from surviving a new pick
        // that stops higher up.
        provinceString = "";
        cityString = "";
        countyString = "";
        streetString = "";
        addressString = "";
        provinceKey = "";
        cityKey = "";
        regionKey = "";
        townKey = "";
        //关闭动态框
        dialog.dismiss();

        //显示数据
        if (!TextUtils.isEmpty(province.name)) {
            provinceString = province.getName();
            provinceKey = "" + province.id;
        }
        // City and county count only when present and named; a street counts whenever it is
        // non-null, even with an empty name.
        if (city != null && !TextUtils.isEmpty(city.name)) {
            cityString = city.getName();
            cityKey = "" + city.id;
        }
        if (county != null && !TextUtils.isEmpty(county.name)) {
            countyString = county.getName();
            regionKey = "" + county.id;
        }
        if (street != null) {
            streetString = street.getName();
            townKey = "" + street.id;
        }
        // Names are joined with no separator: province "A", city "B", no county and no street
        // gives "AB", with keys set only for the province and the city.
        addressString = provinceString + cityString + countyString + streetString;
        tvPhoneAddress.setText(addressString);
    }


    //选择了省之后显示省里面的市
    @Override
    public void onProvinceSelected(Province province) {
        // Loads the cities under the chosen province. Unlike the top level, a rejected response
        // shows no toast and just hands the selector an empty list.
        String addressCodeTwo = UserInfoObject.INSTANCE.getAddressCodeTwo().replace("+", "");
        AbstractSubscriberListener<String> listener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestApi, HttpResultjava<String> responseData) {
                List<City> list = new ArrayList<City>();
                if (responseData.isSuccess()) {
                    Gson gson = new Gson();
                    List<UserAddressBeans> userlist = gson.fromJson(responseData.getData(), new TypeToken<List<UserAddressBeans>>() {
                    }.getType());
                    for (UserAddressBeans bean : userlist) {
                        City city = new City();
                        city.province_id = bean.getParentId();
                        city.id = bean.getId();
                        city.name = bean.getLocalName();
                        list.add(city);
                    }
                }
                // The selector gets a list on every response, empty when isSuccess is false.
                dialog.getSelector().setCities(list);
            }

            @Override
            public void onFailure(String requestApi, Throwable e) {
                ToastUtil.showToast(mView, e.getMessage());
            }
        };
        ProgressSubscriber<String> subscriber = new ProgressSubscriber<String>("trade/pbpyw.do", listener, mView);
        // The numeric id is turned into the string parent id the model call takes.
        addToCompose(mModel.getMktPbarenc(province.getId() + "", addressCodeTwo, subscriber));
    }

    //选择了市之后显示市里面的区
    @Override
    public void onCitySelected(City city) {
        // Same pattern one level down: the counties under the chosen city.
        String addressCodeTwo = UserInfoObject.INSTANCE.getAddressCodeTwo().replace("+", "");
        AbstractSubscriberListener<String> listener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestApi, HttpResultjava<String> responseData) {
                List<County> list = new ArrayList<County>();
                if (responseData.isSuccess()) {
                    Gson gson = new Gson();
                    List<UserAddressBeans> userlist = gson.fromJson(responseData.getData(), new TypeToken<List<UserAddressBeans>>() {
                    }.getType());
                    for (UserAddressBeans bean : userlist) {
                        County county = new County();
                        county.city_id = bean.getParentId();
                        county.id = bean.getId();
                        county.name = bean.getLocalName();
                        list.add(county);
                    }
                }
                dialog.getSelector().setCountries(list);
            }

            @Override
            public void onFailure(String requestApi, Throwable e) {
                ToastUtil.showToast(mView, e.getMessage());
            }
        };
        ProgressSubscriber<String> subscriber = new ProgressSubscriber<String>("trade/pbpyw.do", listener, mView);
        // The city id is used as the parent id for the county request.
        addToCompose(mModel.getMktPbarenc(city.id + "", addressCodeTwo, subscriber));
    }

    //选择了区显示区里面的街道
    @Override
    public void onCountySelected(County county) {
        // Last level: the streets under the chosen county.
        String addressCodeTwo = UserInfoObject.INSTANCE.getAddressCodeTwo().replace("+", "");
        AbstractSubscriberListener<String> listener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestApi, HttpResultjava<String> responseData) {
                List<Street> list = new ArrayList<Street>();
                if (responseData.isSuccess()) {
                    Gson gson = new Gson();
                    List<UserAddressBeans> userlist = gson.fromJson(responseData.getData(), new TypeToken<List<UserAddressBeans>>() {
                    }.getType());
                    for (UserAddressBeans bean : userlist) {
                        Street street = new Street();
                        street.id = bean.getId();
                        street.county_id = bean.getParentId();
                        street.name = bean.getLocalName();
                        list.add(street);
                    }
                }
                dialog.getSelector().setStreets(list);
            }

            @Override
            public void onFailure(String requestApi, Throwable e) {
                ToastUtil.showToast(mView, e.getMessage());
            }
        };
        ProgressSubscriber<String> subscriber = new ProgressSubscriber<String>("trade/pbpyw.do", listener, mView);
        // The county id is used as the parent id for the street request.
        addToCompose(mModel.getMktPbarenc(county.id + "", addressCodeTwo, subscriber));
    }


    /**
     * 验证手机号是否注册
     */
    public void verifyPhone() {
        // A blocking dialog is shown before the request and dismissed in both callbacks.
        ProgressDialogManage.getInstance().createDialog(mView);
        String phone = etPhone.getText().toString().trim();
        // The account is the prefix digits, a dot, then the trimmed phone: prefix "+60" and phone
        // "123456" give "60.123456".
        String account = tvPhonePrefix.getText().toString().replace("+", "") + "." + phone;
        AbstractSubscriberListener<String> listener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestApi, HttpResultjava<String> responseData) {
                ProgressDialogManage.getInstance().dismissDialog();
                if (responseData.isSuccess()) {
                    // The SMS code is requested only after the server accepts this account check;
                    // a rejected check shows its message and sends nothing.
                    getVerifyCode();
                } else {
                    ToastUtil.showToast(mView, responseData.getMessage());
                }
            }

            @Override
            public void onFailure(String requestApi, Throwable e) {
                ProgressDialogManage.getInstance().dismissDialog();
                ToastUtil.showToast(mView, e.getMessage());
            }
        };
        ProgressSubscriber<String> subscriber = new ProgressSubscriber<String>("user/pbverify.do", listener, mView);
        // The check runs with type "mobile" on the joined account string.
        addToCompose(mModel.getUserPbverify("mobile", account, subscriber));
    }

    //获取验证码
    public void getVerifyCode() {
        String phone = etPhone.getText().toString().trim();
        String qh = tvPhonePrefix.getText().toString().replace("+", "");
        // Disabled before the request so repeated taps cannot send several codes. Either failure
        // path enables it again; on success CountDownHelp takes over the view with a 60 count
        // under this class's tag.
        tvGetCode.setEnabled(false);
        AbstractSubscriberListener<String> listener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestApi, HttpResultjava<String> responseData) {
                if (responseData.isSuccess()) {
                    CountDownHelp.INSTANCE.downWithTextView("RegisterStepCodeJavaPresenter", 60, tvGetCode, mView);
                } else {
                    ToastUtil.showToast(mView, responseData.getMessage());
                    tvGetCode.setEnabled(true);
                }
            }

            @Override
            public void onFailure(String requestApi, Throwable e) {
                ToastUtil.showToast(mView, e.getMessage());
                tvGetCode.setEnabled(true);
            }
        };

        ProgressSubscriber<String> subscriber = new ProgressSubscriber<String>("sms/pbsend.do", listener, mView, true);
        // Phone and prefix go as separate arguments here, unlike the joined account in
        // verifyPhone.
        addToCompose(mModel.sendMsgLogin(phone, qh, subscriber));
    }

    //获取app的注册协议的网站
    public void getAgreement() {
        AbstractSubscriberListener<String> listener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestApi, HttpResultjava<String> responseData) {
                if (responseData.isSuccess()) {
                    Gson gson = new Gson();
                    List<AgreementBeans> list = gson.fromJson(responseData.getData(), new TypeToken<List<AgreementBeans>>() {
                    }.getType());
                    // Only entries with key "register" are kept; if several match, the last one
                    // wins. Calling equals on the constant is null-safe when an entry has no key.
                    for (AgreementBeans beans : list) {
                        if ("register".equals(beans.getConfigKey())) {
                            agreementString = beans.getConfigValue();
                        }
                    }
                } else {
                    ToastUtil.showToast(mView, responseData.getMessage());
                }
            }

            @Override
            public void onFailure(String requestApi, Throwable e) {
                ToastUtil.showToast(mView, e.getMessage());
            }
        };
        ProgressSubscriber<String> subscriber = new ProgressSubscriber<String>("sys/pbagre.do", listener, mView, true);
        addToCompose(mModel.getSysPbagre(subscriber));
    }

    //显示注册协议
    public void showAgreement() {
        // Returns silently while getAgreement has not yet stored a link.
        if (TextUtils.isEmpty(agreementString)) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // The current app language is appended as the UI-Language query parameter, and ACTION_VIEW
        // lets the system choose the app that opens the link.
        intent.setData(Uri.parse(agreementString + "?UI-Language=" + YbConstants.INSTANCE.getNET_LAN()));
        mView.startActivity(intent);
    }


    /**
     * 验证验证码是否正确
     */
    public void verifyCode() {
        // The progress state is shown first, so every validation failure below must call noShowPb
        // before it returns.
        showPb();
        String etPhoneS = etPhone.getText().toString();
        String etCodeS = etCode.getText().toString();
        String prefixS = tvPhonePrefix.getText().toString().replace("+", "");

        // Checks run in order: address (only for prefixes 86 and 60), phone, code, then the
        // agreement box; only the first failing check shows its message.
        if ((prefixS.equals("86") || prefixS.equals("60")) && addressString.length() == 0) {
            noShowPb();
            ToastUtil.showToast(mView, mView.getString(R.string.activity_register_step_code__text7));
            return;
        }
        if (TextUtils.isEmpty(etPhoneS)) {
            noShowPb();
            ToastUtil.showToast(mView, mView.getString(R.string.activity_register_step_code__hint_phone));
            return;
        }
        if (TextUtils.isEmpty(etCodeS)) {
            noShowPb();
            ToastUtil.showToast(mView, mView.getString(R.string.activity_register_step_code__hint_code));
            return;
        }
        if (!cbProtocol.isChecked()) {
            noShowPb();
            ToastUtil.showToast(mView, mView.getString(R.string.RegisterStepCodeActivity_toast1));
            return;
        }
        // Phone, prefix and code are the values captured when the button was pressed, but the
        // address fields are read when the response arrives.
        AbstractSubscriberListener<String> listener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestApi, HttpResultjava<String> responseData) {
                noShowPb();
                if (responseData.isSuccess()) {
                    // The request gathers everything the password step needs; address fields that
                    // were never picked are sent as empty strings.
                    PbregisterReq req = new PbregisterReq();
                    req.setMobile(etPhoneS);
                    req.setMobileprefix(prefixS);
                    req.setSmscode(etCodeS);
                    req.setProvince_key(provinceKey);
                    req.setProvince(provinceString);
                    req.setCity_key(cityKey);
                    req.setCity(cityString);
                    req.setRegion_key(regionKey);
                    req.setRegion(countyString);
                    req.setTown_key(townKey);
                    req.setTown(streetString);
                    // The request travels to RegisterStepPasswordActivity in a Bundle under the
                    // key "parameter_register".
                    Bundle bundle = BundleUtils.INSTANCE.createWith("parameter_register", req);
                    final Intent intent = new Intent(mView, RegisterStepPasswordActivity.class);
                    intent.putExtras(bundle);
                    mView.startActivity(intent);
                } else {
                    ToastUtil.showToast(mView, responseData.getMessage());
                }
            }

            @Override
            public void onFailure(String requestApi, Throwable e) {
                noShowPb();
                ToastUtil.showToast(mView, e.getMessage());
            }
        };
        ProgressSubscriber<String> subscriber = new ProgressSubscriber<String>("sys/pbagre.do", listener, mView, true);
        // Sends phone, prefix digits and code for the server to check; moving on to the next
        // screen depends only on isSuccess in its response.
        addToCompose(mModel.getSmsPbverify(etPhoneS, prefixS, etCodeS, subscriber));
    }

}
