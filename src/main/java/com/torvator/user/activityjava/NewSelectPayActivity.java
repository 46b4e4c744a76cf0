/*
 * Payment-method screen that reads order details from intent extras, shows the amount and hands
 * the work to NewSelectPayPresenter. The presenter reaches the list and web view through getmRecy
 * and getPayWebView. The "Type" extra controls how the amount is shown and, for "1" only, whether
 * loadData first requests an order with a MarkOrderRsp. The confirm button asks the presenter for
 * the selected payment, with fast repeat taps ignored.
 */
package com.torvator.user.activityjava;

import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvator.user.R;
import com.torvator.user.beans.MarkOrderRsp;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.utils.FastClickUtil;

public class NewSelectPayActivity extends BaseActivityJava<NewSelectPayPresenter> {
    @BindView(R.id.ic_back_One)
    ImageView mBack;
    @BindView(R.id.tv_btn_confirm)
    TextView mBtnConfirm;//支付金额
    @BindView(R.id.select_pay_lv)
    RecyclerView mRecy;
    @BindView(R.id.bu_notarize)
    Button mBuNotarize;//确定支付
    @BindView(R.id.tv_money)
    TextView mTvMoney;//支付多少钱
    @BindView(R.id.pay_webView)
    WebView payWebView;

    /**
     * For Type "1" this is treated as cents and divided by 100. For Types "4" to "6" it is shown
     * exactly as received.
     */
    private String money;
    private String goodstype;
    private String goodId;
    private String shopName;
    private String goodsNumber;
    private String merchantid;
    private String goodName;
    private String rewardWt;
    private String rewardMt;
    private String orderid;
    /**
     * Read from the capitalised "Type" extra. initView and loadData call type.equals directly, so
     * this extra must be present.
     */
    private String type;

    @Override
    protected NewSelectPayPresenter createPresenter() {
        return new NewSelectPayPresenter(this,mComposeSubscription);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_new_select_pay;
    }

    @Override
    protected void initView() {
        super.initView();
        money = getIntent().getStringExtra("money");                //金额，订单金额，充值金额
        goodstype = getIntent().getStringExtra("goodstype");
        goodId = getIntent().getStringExtra("goodId");              //商品，userid
        shopName = getIntent().getStringExtra("shopName");
        goodsNumber = getIntent().getStringExtra("goodsNumber");
        merchantid = getIntent().getStringExtra("merchantid");
        goodName = getIntent().getStringExtra("goodName");
        rewardWt = getIntent().getStringExtra("rewardWt");
        rewardMt = getIntent().getStringExtra("rewardMt");
        orderid = getIntent().getStringExtra("orderid");
        type = getIntent().getStringExtra("Type");
        mPresenter.initView();
        // Example: money "12345" gives 12345 / 100 = 123.45, formatted as "123.45" on both the
        // button and the amount label.
        if(type.equals("1")){
            if(money != null){
                double totalPrice = Double.parseDouble(money);
                double money1 = totalPrice / 100;// 元/分

                String result = String.format("%.2f", money1);
                mBuNotarize.setText(String.format(getString(R.string.confirm_payment), result));
                mTvMoney.setText("￥"+result);
            }
        } else if(type.equals("4")){
            mBuNotarize.setText(String.format(getString(R.string.confirm_payment), money));
            mTvMoney.setText("￥"+money);
        } else if(type.equals("5")){
            mBuNotarize.setText(String.format(getString(R.string.confirm_payment), money));
            mTvMoney.setText("￥"+money);
        } else if(type.equals("6")){
            mBuNotarize.setText(String.format(getString(R.string.confirm_payment), money));
            mTvMoney.setText("￥"+money);
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
        mPresenter.loadData(goodstype,goodId,shopName,goodsNumber,money,goodName,
                rewardWt,rewardMt,type,orderid,type);

        // The order request is filled for every type but submitted only when type is "1".
        MarkOrderRsp markOrderRsp = new MarkOrderRsp();
        //订单金额多少分
        markOrderRsp.setAmt(money);
        markOrderRsp.setAppId("1");
        markOrderRsp.setServiceType("2");
        markOrderRsp.setBuyNum("1");
        markOrderRsp.setConsigneeAddress("");
        markOrderRsp.setConsigneeName("");
        markOrderRsp.setConsigneePhone("");
        markOrderRsp.setDeliverType("1");
        markOrderRsp.setGoodid(goodId);
        markOrderRsp.setGoodname(shopName);
        markOrderRsp.setMark("");
        // A null and an empty merchantid both fall back to the fixed "100000000".
        if(merchantid != null){
            if(merchantid.isEmpty()){
                markOrderRsp.setMerchantid("100000000");
            }else {
                markOrderRsp.setMerchantid(merchantid);
            }
        } else {
            markOrderRsp.setMerchantid("100000000");
        }
        markOrderRsp.setPayUser(UserInfoObject.INSTANCE.getUserId());
        //时间戳
        markOrderRsp.setRequestTimestamp(System.currentTimeMillis() + "");
        if(type.equals("1")){
            mPresenter.getOrderId( markOrderRsp);
        }
    }

    @OnClick(R.id.ic_back_One)
    public void getBack(){
        finish();
    }

    @OnClick(R.id.bu_notarize)
    public void getNotarize(){
        // Drops taps that FastClickUtil judges too close together, on top of ButterKnife's own
        // debouncing.
        if (FastClickUtil.isFastClick()) return;
        mPresenter.getselect();
    }

    /**
     * 获取recy
     */
    public RecyclerView getmRecy() {
        return mRecy;
    }

    public WebView getPayWebView() {
        return payWebView;
    }
}
