/*
 * Order-confirmation screen that takes a GoodsDetailsBeans.GoodsBean from the launching Intent's
 * "goods" extra and leaves the logic to AcknowledgementOfOrerPresenter. Butter Knife fills the
 * annotated view fields. The presenter is built with this activity and the base class's
 * subscription container, then initView and loadData give it setup and the goods. Clicks on
 * confirm, delivery type, minus and plus are forwarded to the presenter, and the public getters
 * expose the bound views to any code that holds the activity.
 */
package com.torvator.user.activityjava;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvator.user.R;
import com.torvator.user.beans.GoodsDetailsBeans;
import com.torvator.user.presenterjava.AcknowledgementOfOrerPresenter;
import com.shehuan.niv.NiceImageView;

public class AcknowledgementOfOrderActivity extends BaseActivityJava<AcknowledgementOfOrerPresenter> {


    @BindView(R.id.niv_title)
    NiceImageView nivTitle;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_money_number)
    TextView tvMoneyNumber;
    @BindView(R.id.goods_tv_money)
    TextView goodsTvMoney;
    @BindView(R.id.goods_tv_number)
    TextView goodsTvNumber;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.text_tv_two)
    EditText tvText;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.tv_express_type)
    TextView tvExpressType;
    @BindView(R.id.goods_tv_number_one)
    TextView goodsTvNumbeOne;
    @BindView(R.id.order_ll_address)
    LinearLayout orderLlAddress;
    @BindView(R.id.goods_rl_number)
    RelativeLayout goodsRlNumber;
    @BindView(R.id.ex_rl)
    RelativeLayout exRl;
    @BindView(R.id.view_one)
    View viewOne;
    @BindView(R.id.view_two)
    View viewTwo;
    @BindView(R.id.ed_address2)
    EditText edAddress2;
    /**
     * Read from the Intent in initView and passed to the presenter as is; it is null when the
     * "goods" extra is absent.
     */
    private GoodsDetailsBeans.GoodsBean goods;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_acknowledgement_of_order;
    }

    @Override
    protected AcknowledgementOfOrerPresenter createPresenter() {
        // Passing this lets the presenter reach the views through the getters below, and
        // mComposeSubscription comes from the base class.
        return new AcknowledgementOfOrerPresenter(this, mComposeSubscription);
    }

    @Override
    protected void initView() {
        // This runs before goods is read, so the goods reach the presenter only through load in
        // loadData.
        mPresenter.initView();
        //获取跳转传递过来的商品
        goods = (GoodsDetailsBeans.GoodsBean) getIntent().getSerializableExtra("goods");
    }

    @Override
    protected void loadData() {
        // Relies on initView having already stored goods; if this ran earlier, the presenter would
        // receive null.
        mPresenter.load(goods);
    }

    @OnClick(R.id.iv_left_image)
    public void onLeftIvClicked() {
        finish();
    }


    /**
     * Public accessors for the bound views; each returns null after the binding's unbind clears
     * the fields.
     */
    public NiceImageView getNivTitle() {
        return nivTitle;
    }


    public TextView getGoodsTvMoney() {
        return goodsTvMoney;
    }

    public TextView getGoodsTvNumber() {
        return goodsTvNumber;
    }

    public TextView getTvTitleName() {
        return tvTitleName;
    }

    public TextView getTvMoneyNumber() {
        return tvMoneyNumber;
    }

    public EditText getEdAddress2() {
        return edAddress2;
    }

    public EditText getEdName() {
        return edName;
    }

    public EditText getEdPhone() {
        return edPhone;
    }

    public TextView getGoodsTvNumbeOne() {
        return goodsTvNumbeOne;
    }

    public TextView getTvExpressType() {
        return tvExpressType;
    }

    public LinearLayout getOrderLlAddress() {
        return orderLlAddress;
    }

    public RelativeLayout getGoodsRlNumber() {
        return goodsRlNumber;
    }

    public RelativeLayout getExRl() {
        return exRl;
    }

    public View getViewOne() {
        return viewOne;
    }

    public View getViewTwo() {
        return viewTwo;
    }

    public EditText getTvText() {
        return tvText;
    }
    /**
     * Confirm, delivery type, minus and plus only forward to the presenter, where all of their
     * handling lives.
     */
    @OnClick(R.id.goods_bt_yes)
    public void onGoodsBtnYesClicked() {
        mPresenter.buyYes();
    }


    @OnClick(R.id.rl__express_type)
    public void onExpressType() {
        mPresenter.onExpressType();
    }

    @OnClick(R.id.reduce_iv)
    public void onClickedReduce() {
        mPresenter.onClickedReduce();
    }

    @OnClick(R.id.add_iv)
    public void onClickedAdd() {
        mPresenter.onClickedAdd();
    }


}
