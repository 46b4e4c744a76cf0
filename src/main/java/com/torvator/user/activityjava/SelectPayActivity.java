/*
 * Reads the order parameters passed in the Intent, hands them to SelectPayPresenter, and builds a
 * MarkOrderRsp request that goes to the presenter's getOrderId. The bound RecyclerView and WebView
 * are exposed through getters for the presenter. The confirm button forwards to the presenter's
 * getselect. loadData uses the fields filled in initView, so initView has to run first.
 */
package com.torvator.user.activityjava;

import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvator.user.R;
import com.torvator.user.beans.MarkOrderRsp;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.presenterjava.SelectPayPresenter;
import com.torvator.user.utils.FastClickUtil;

public class SelectPayActivity extends BaseActivityJava<SelectPayPresenter> {
    @BindView(R.id.select_pay_lv)
    RecyclerView selectPayLv;
    @BindView(R.id.pay_webView)
    WebView payWebView;
    /**
     * Intent extras read in initView, each null when its extra is absent. money, shopId, shopName
     * and merchantid go into the order request, while goodstype and goodsNumber only reach the
     * presenter's loadData.
     */
    private String money;
    private String goodstype;
    private String shopId;
    private String shopName;
    private String goodsNumber;
    private String merchantid;

    @Override
    protected SelectPayPresenter createPresenter() {
        return new SelectPayPresenter(this, mComposeSubscription);
    }

    @OnClick(R.id.iv_back)
    public void onFinish() {
        finish();
    }


    public RecyclerView getSelectPayLv() {
        return selectPayLv;
    }

    @Override
    protected void initView() {
        money = getIntent().getStringExtra("money");
        goodstype = getIntent().getStringExtra("goodstype");
        shopId = getIntent().getStringExtra("shopId");
        shopName = getIntent().getStringExtra("shopName");
        goodsNumber = getIntent().getStringExtra("goodsNumber");
        merchantid = getIntent().getStringExtra("merchantid");
        mPresenter.initView();
    }

    @Override
    protected void loadData() {
        mPresenter.loadData(goodstype, shopId, shopName, goodsNumber, money);
        // Most request fields are fixed values; only the amount, goods id and name, merchant id,
        // pay user and timestamp vary from call to call.
        MarkOrderRsp markOrderRsp = new MarkOrderRsp();
        markOrderRsp.setAmt(money);
        markOrderRsp.setAppId("1");
        markOrderRsp.setServiceType("2");
        markOrderRsp.setBuyNum("1");
        markOrderRsp.setConsigneeAddress("");
        markOrderRsp.setConsigneeName("");
        markOrderRsp.setConsigneePhone("");
        markOrderRsp.setDeliverType("1");
        markOrderRsp.setGoodid(shopId);
        markOrderRsp.setGoodname(shopName);
        markOrderRsp.setMark("");
        // A null and an empty merchantid both fall back to the fixed default, so the request never
        // carries an empty merchant id. For example, an extra of "" sends "100000000", while "M1"
        // sends "M1".
        if (merchantid != null) {
            if (merchantid.isEmpty()) {
                markOrderRsp.setMerchantid("100000000");
            } else {
                markOrderRsp.setMerchantid(merchantid);
            }
        } else {
            markOrderRsp.setMerchantid("100000000");
        }
        markOrderRsp.setPayUser(UserInfoObject.INSTANCE.getUserId());
        // Epoch milliseconds written as a decimal string, so 1700000000000 becomes
        // "1700000000000".
        markOrderRsp.setRequestTimestamp(System.currentTimeMillis() + "");
        mPresenter.getOrderId(markOrderRsp);
    }

    @OnClick(R.id.buy_yes)
    public void onYesClicked() {
        // When FastClickUtil.isFastClick() returns true the tap is ignored, on top of the
        // debouncing done by the click listener itself.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        mPresenter.getselect();
    }

    public WebView getPayWebView() {
        return payWebView;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_select_pay;
    }
}
