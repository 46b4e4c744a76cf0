/*
 * Shows a bound bank card passed in the launching intent and walks the user through unbinding it.
 * initView must run first, because it reads the card bean from the "data" extra and caches the
 * views that loadData and the dialogs use. loadData fills in the icon, background, masked number
 * and card type. getUnBindingBankCard opens a confirmation dialog, and on "yes" passWord sends the
 * user either to set a payment password or to enter one. The entered password is then signed and
 * posted to the pay API. The activity finishes only when the response code is "10000", and the
 * server message is toasted whenever a body arrives.
 */
package com.torvator.user.presenterjava.bank;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aliyun.common.utils.ToastUtil;
import com.basiclib.utils.EncryptionUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.torvator.user.R;
import com.torvator.user.activityjava.MoneyPassWordActivity;
import com.torvator.user.activityjava.bank.UnBindingBankCardActivity;
import com.torvator.user.beans.bank.BankListBeans;
import com.torvator.user.beans.bank.TradePbsxyubcBeans;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.modeljava.HomeFragmentModeljava;
import com.torvator.user.net.ConvertToBody;
import com.torvator.user.net.RetrofitClient;
import com.torvator.user.net.model.TradePbuwdaResp;
import com.torvator.user.presenterjava.BasePresenterjava;
import com.torvator.user.threePart.ali_oss.OSSUploadFileUtils;
import com.torvator.user.utils.IntentUtils;
import com.torvator.user.utils.PicassoImageUrl;
import com.torvator.user.view.dlg.EditSystemDialogFragmentHelper;
import com.torvator.user.view.dlg.IDialogResultListener;
import com.torvator.user.view.dlg.NewsDialogFragmentHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.subscriptions.CompositeSubscription;

public class UnBindingBankCardPresenter extends BasePresenterjava<UnBindingBankCardActivity, HomeFragmentModeljava> {
    private ImageView bankItemIcon;
    private TextView bankItemName;
    private TextView bankItemType;
    private TextView bankItemNumber;

    private LinearLayout llBg;

    /**
     * Card being shown, null until initView reads it. loadData skips all work when it is null, but
     * getUnBindingBankCard and the password flow read it without a check, so they need a card to
     * have been passed in.
     */
    private BankListBeans mBankListBeans;

    public UnBindingBankCardPresenter(UnBindingBankCardActivity activity, CompositeSubscription compositeSubscription) {
        super(activity, compositeSubscription);
        mModel = new HomeFragmentModeljava();
    }

    public void initView() {
        // If the "data" extra is missing, the cast yields null and loadData leaves the views
        // untouched.
        mBankListBeans = (BankListBeans) mView.getIntent().getSerializableExtra("data");

        bankItemIcon = mView.getBankItemIcon();
        bankItemName = mView.getBankItemName();
        bankItemType = mView.getBankItemType();
        bankItemNumber = mView.getBankItemNumber();

        llBg = mView.getLlBg();
    }

    public void loadData() {
        if (mBankListBeans != null) {
            if (mBankListBeans.getBankIcon() != null) {
                // Passes the default bank icon resource twice along with the bean's icon value and
                // the target view; the call is skipped when the bean has no icon.
                PicassoImageUrl.UrlGetImage(R.mipmap.bank_list_item_bank_icon,
                        R.mipmap.bank_list_item_bank_icon,
                        mBankListBeans.getBankIcon(), bankItemIcon);
            }

            if (mBankListBeans.getBankBackImage() != null) {
                // The full image address is OSSUploadFileUtils.file_root followed by the bean's
                // relative path. Glide decodes it to a Bitmap asynchronously and the layout
                // background is set only once the resource is ready.
                Glide.with(mView).asBitmap()
                        .load(OSSUploadFileUtils.file_root + mBankListBeans.getBankBackImage())
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                BitmapDrawable drawable = new BitmapDrawable(resource);
                                llBg.setBackground(drawable);
                            }
                        });
            }


            bankItemName.setText(mBankListBeans.getBankName());
            String bankNumberStr = mBankListBeans.getBankCardNumber();
            // Masks all but the last four digits. For example, "6222020012345678" (length 16)
            // gives substring(12, 16) = "5678" and shows "**** **** **** 5678". Numbers shorter
            // than four characters are shown unmasked.
            int num_length = bankNumberStr.length();
            String last_number;
            if (num_length >= 4) {
                last_number = bankNumberStr.substring(num_length - 4, num_length);
                bankItemNumber.setText("**** **** **** " + last_number);
            } else {
                bankItemNumber.setText(mBankListBeans.getBankCardNumber());
            }

            // A card type of exactly "1" picks back_list_text_4, and any other value picks
            // back_list_text_3.
            if (mBankListBeans.getCardType().equals("1")) {
                bankItemType.setText(R.string.back_list_text_4);
            } else {
                bankItemType.setText(R.string.back_list_text_3);
            }
        }
    }

    // 解除银行绑定弹窗
    public void getUnBindingBankCard() {
        // Same last-four rule as loadData, except the full number is kept when it is shorter than
        // four characters. The type label is read back from bankItemType, so it is only filled in
        // after loadData has run.
        String bankNumberStr = mBankListBeans.getBankCardNumber();
        int num_length = bankNumberStr.length();
        String last_number = bankNumberStr;
        if (num_length >= 4) {
            last_number = bankNumberStr.substring(num_length - 4, num_length);
        }
        EditSystemDialogFragmentHelper.showUnBindingBankCardTextDialog(
                mView.getSupportFragmentManager(), new IDialogResultListener<String>() {
                    @Override
                    public void onDataResult(String tag) {
                        // Only the "yes" tag continues to the password step; any other tag ends
                        // the flow.
                        if (tag.equals("yes")) {
                            passWord();
                        }
                    }
                }, false, mBankListBeans.getBankName(), last_number, bankItemType.getText().toString());
    }

    private void passWord() {
        // An issetpay value of "0" leads to the set-password prompt, and any other value leads to
        // password entry.
        if (UserInfoObject.INSTANCE.getIssetpay().equals("0")) {
            setPassword();
        } else {
            getPassword();
        }
    }

    // 未设置支付密码
    private void setPassword() {
        NewsDialogFragmentHelper.showNoPassWordDialog(mView.getSupportFragmentManager(),
                new IDialogResultListener<String>() {
                    @Override
                    public void onDataResult(String data) {
                        // On "yes" the user only goes to MoneyPassWordActivity; unbinding does not
                        // resume afterwards, so the user must start it again.
                        if (data.equals("yes")) {
                            IntentUtils.gotoActivity(mView, MoneyPassWordActivity.class);
                        }
                    }
                }, false);
    }

    // 输入支付密码并解绑
    private void getPassword() {
        NewsDialogFragmentHelper.showInputPassWordDialog(mView.getSupportFragmentManager(),
                new IDialogResultListener<String>() {
                    @Override
                    public void onDataResult(String data) {
                        // The request carries the card id, the raw entered password, and a
                        // signature computed from those same two values.
                        TradePbsxyubcBeans tradePbsxyubcBeans = new TradePbsxyubcBeans();
                        tradePbsxyubcBeans.setBindCardId(mBankListBeans.getBindCardId());
                        tradePbsxyubcBeans.setPayPwd(data);
                        tradePbsxyubcBeans.setSign(getSign(mBankListBeans.getBindCardId(), data));
                        // Retrofit enqueue runs the call asynchronously and delivers the callbacks
                        // on Android's main thread, so the toasts and finish() can touch the
                        // activity.
                        RetrofitClient.getPayApi().tradePbsxyubc(ConvertToBody.convertToBody(tradePbsxyubcBeans))
                                .enqueue(new Callback<TradePbuwdaResp>() {
                                    @Override
                                    public void onResponse(Call<TradePbuwdaResp> call, Response<TradePbuwdaResp> response) {
                                        // Retrofit leaves the body null for non-2xx replies, so
                                        // the HTTP status message is shown instead.
                                        if (response.body() == null) {
                                            ToastUtil.showToast(mView, response.message());
                                            return;
                                        }
                                        // finish() runs before the toast, and the server message
                                        // is still shown for every code.
                                        if (response.body().getCode().equals("10000")) {
                                            mView.finish();
                                        }
                                        ToastUtil.showToast(mView, response.body().getMsg());
                                    }

                                    @Override
                                    public void onFailure(Call<TradePbuwdaResp> call, Throwable t) {
                                        ToastUtil.showToast(mView, t.getMessage());
                                    }
                                });
                    }
                }, true);
    }

    /**
     * Builds "bindCardId=<id>&open_key=<key>&payPwd=<pwd>", hashes it with EncryptionUtils.sha1
     * and then hashes that result with md5. The key names and their order are part of the hashed
     * text, so changing either changes the signature.
     */
    private String getSign(String bindCardId, String payPwd) {
        StringBuilder str = new StringBuilder(32);

        str.append("bindCardId=").append(bindCardId);
        str.append("&open_key=" + "OPEN_KEY_PLACEHOLDER");
        str.append("&payPwd=").append(payPwd);

        return EncryptionUtils.md5(EncryptionUtils.sha1(str.toString()));
    }
}
