/*
 * Detail screen with a single text view exposed through a getter, plus back and exchange buttons.
 * The exchange button reads the stored userVip string. When it equals "2", an exchange dialog
 * opens, and a "yes" result from that dialog starts ExchangeFrxtActivity. Any other value shows a
 * toast instead. initView only delegates to the presenter.
 */
package com.torvator.user.activityjava.details;

import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.common.utils.ToastUtil;
import com.torvator.user.R;
import com.torvator.user.activityjava.BaseActivityJava;
import com.torvator.user.common.SPUtils;
import com.torvator.user.presenterjava.details.DetailsFrxtPresenter;
import com.torvator.user.utils.FastClickUtil;
import com.torvator.user.utils.IntentUtils;
import com.torvator.user.view.dlg.EditSystemDialogFragmentHelper;
import com.torvator.user.view.dlg.IDialogResultListener;

public class DetailsFrxtActivity extends BaseActivityJava<DetailsFrxtPresenter> {

    @BindView(R.id.tv_frxt)
    TextView mTvFrxt;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_details_frxt;
    }

    @Override
    protected DetailsFrxtPresenter createPresenter() {
        return new DetailsFrxtPresenter(DetailsFrxtActivity.this, mComposeSubscription);
    }

    @OnClick(R.id.my_return_return)
    public void onFinishClicked() {
        finish();
    }

    @OnClick(R.id.btn_exchange)
    public void onBtnExchangeClicked() {
        // A tap inside the FastClickUtil window does nothing at all, not even the toast.
        if (!FastClickUtil.isFastClick()) {
            // A missing key defaults to "", which is not "2" and so falls through to the toast
            // branch.
            String userVip = SPUtils.INSTANCE.getString("userVip", "");
            if (userVip.equals("2")) {
                Log.i("++++", "onBtnExchangeClicked: " + SPUtils.INSTANCE.getString("userVip", ""));
                /** VIP等级兑换弹窗，并判断是否成功 */
                EditSystemDialogFragmentHelper.showExchangeFrxtDialog(getSupportFragmentManager(), new IDialogResultListener<String>() {
                    @Override
                    public void onDataResult(String result) {
                        // Any other dialog result leaves the user on this screen.
                        if (result.equals("yes")) {
                            IntentUtils.gotoActivity(DetailsFrxtActivity.this, ExchangeFrxtActivity.class);
                        }
                    }
                }, true);
            } else {
                ToastUtil.showToast(DetailsFrxtActivity.this, R.string.toast_text_8);
            }
        }
    }

    @Override
    protected void initView() {
        mPresenter.initView();
    }

    /**
     * Returns null once the binding has been unbound.
     */
    public TextView getTvFrxt() {
        return mTvFrxt;
    }
}
