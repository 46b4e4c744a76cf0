package com.torvator.user.activityjava;

import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvator.user.R;
import com.torvator.user.presenterjava.IntegralTransferPresenter;
import com.torvator.user.utils.FastClickUtil;

/**
 * Transfer points to the user chosen on the manual input or scan screen (extras loginName,
 * userId, userHeadUrl, StringType "4" red / other white). The presenter fills the views and sends
 * the transfer.
 */
public class IntegralTransferActivity extends BaseActivityJava<IntegralTransferPresenter> {
    @BindView(R.id.user_head_iv)
    ImageView userHeadIv;
    @BindView(R.id.user_name_tv)
    TextView userNameTv;
    @BindView(R.id.user_name_phone)
    TextView userNamePhone;
    @BindView(R.id.ed_number_money)
    EditText edNumberMoney;
    @BindView(R.id.tv_number_money)
    TextView tvNumberMoney;
    @BindView(R.id.tv_text_1)
    TextView tvText;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_yes)
    Button btnYes;

    @Override
    protected IntegralTransferPresenter createPresenter() {
        return new IntegralTransferPresenter(this, mComposeSubscription);
    }

    /**
     * This screen has no layout file: the views (with the ids the binding looks up) are built
     * here and set as the content, and 0 tells the base class not to set a layout.
     */
    @Override
    protected int getLayoutResId() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        add(bar, new ImageView(this), R.id.iv_left_image).setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        add(bar, new TextView(this), R.id.tv_title);
        root.addView(bar);
        add(root, new ImageView(this), R.id.user_head_iv);
        add(root, new TextView(this), R.id.user_name_tv);
        add(root, new TextView(this), R.id.user_name_phone);
        EditText amount = add(root, new EditText(this), R.id.ed_number_money);
        amount.setInputType(InputType.TYPE_CLASS_NUMBER);
        add(root, new TextView(this), R.id.tv_number_money);
        add(root, new TextView(this), R.id.tv_text_1);
        Button yes = add(root, new Button(this), R.id.btn_yes);
        yes.setText(R.string.btn_yes);
        // Enabled by the presenter once the amount is at least 10.
        yes.setEnabled(false);
        setContentView(root);
        return 0;
    }

    private <T extends View> T add(ViewGroup parent, T view, int id) {
        view.setId(id);
        parent.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    protected void initView() {
        mPresenter.initView();
    }

    @Override
    protected void loadData() {
        mPresenter.loadDate();
    }

    @OnClick(R.id.btn_yes)
    public void onBtnYesClicked() {
        if (FastClickUtil.isFastClick()) return;
        mPresenter.btnYes();
    }

    @OnClick(R.id.iv_left_image)
    public void onFinishClicked() {
        finish();
    }

    public ImageView getUserHeadIv() {
        return userHeadIv;
    }

    public TextView getUserNameTv() {
        return userNameTv;
    }

    public TextView getUserNamePhone() {
        return userNamePhone;
    }

    public EditText getEdNumberMoney() {
        return edNumberMoney;
    }

    public TextView getTvNumberMoney() {
        return tvNumberMoney;
    }

    public TextView getTvText() {
        return tvText;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public Button getBtnYes() {
        return btnYes;
    }
}
