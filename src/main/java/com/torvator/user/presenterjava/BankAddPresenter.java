/*
 * Presents the add or edit bank card form. initView looks up the fields, limits the card number to
 * 25 characters, lets a tap on each field's right-hand icon clear it, and fills the holder name
 * from UserInfoObject. loadData fetches any bound card and, if one exists, fills the form and its
 * image and switches the title and button texts. AddMyBank submits the form behind a loading
 * dialog. imageString links the two requests: it keeps the fetched image URL unless the caller
 * passes a non-null image.
 */
package com.torvator.user.presenterjava;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.aliyun.common.utils.ToastUtil;
import com.android.tu.loadingdialog.LoadingDailog;
import com.torvator.user.R;
import com.torvator.user.activityjava.BankAddActivity;
import com.torvator.user.activityjava.LoginActivityJava;
import com.torvator.user.beans.BankMyBeans;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.httpjava.AbstractSubscriberListener;
import com.torvator.user.httpjava.HttpResultjava;
import com.torvator.user.httpjava.ProgressSubscriber;
import com.torvator.user.modeljava.BankAddModeljava;
import com.torvator.user.ui.activity.IdCardCompleteActivity;
import com.torvator.user.utils.IntentUtils;
import com.torvator.user.utils.PicassoImageUrl;
import com.google.gson.Gson;
import com.umeng.utils.UmStatistics;

import rx.subscriptions.CompositeSubscription;

public class BankAddPresenter extends BasePresenterjava<BankAddActivity, BankAddModeljava> {
    /**
     * Created in initView. AddMyBank dismisses it in both callbacks without a null check, so
     * initView must run before any submission.
     */
    public LoadingDailog loadingDailog;
    private EditText edBankName;
    private EditText edBankNumber;
    private EditText edBankNameTwo;
    private TextView edBankUserName;
    private TextView tvTitle;
    private Button tvTitleYes;
    private ImageView ivBankImage;


    public BankAddPresenter(BankAddActivity mView, CompositeSubscription mComposeSubscription) {
        super(mView, mComposeSubscription);
        mModel = new BankAddModeljava();
    }


    public void initView() {
        loadingDailog = new LoadingDailog.Builder(mView)
                .setMessage(mView.getString(R.string.share_text_10))
                .create();
        edBankName = mView.getEdBankName();
        edBankNumber = mView.getEdBankNumber();
        tvTitle = mView.getTvTitle();
        // setFilters replaces the whole filter array, so 25 characters becomes the only input
        // filter on the card number field.
        edBankNumber.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(25)
        });
        edBankUserName = mView.getEdBankUserName();
        edBankNameTwo = mView.getEdBankNameTwo();
        ivBankImage = mView.getIvBankImage();
        edBankName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Index 2 of getCompoundDrawables is the right-hand drawable, used here as the
                // clear icon.
                Drawable drawable = edBankName.getCompoundDrawables()[2];
                //如果右边没有图片，不再处理
                if (drawable == null) return false;
                //如果不是抬起事件，不再处理
                if (event.getAction() != MotionEvent.ACTION_UP) return false;
                // Checks whether the touch lands on the icon. With width 600, right padding 20 and
                // a 40 px icon, any x above 540 clears the field.
                if (event.getX() > edBankName.getWidth()
                        - edBankName.getPaddingRight()
                        - drawable.getIntrinsicWidth()) {
                    edBankName.setText("");
                }
                // Returns false so the EditText still handles the touch normally, including focus
                // and cursor placement.
                return false;
            }
        });
        // Same tap-to-clear check as above, applied to the second name field.
        edBankNameTwo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                Drawable drawable = edBankNameTwo.getCompoundDrawables()[2];
                //如果右边没有图片，不再处理
                if (drawable == null) return false;
                //如果不是抬起事件，不再处理
                if (event.getAction() != MotionEvent.ACTION_UP) return false;
                if (event.getX() > edBankNameTwo.getWidth()
                        - edBankNameTwo.getPaddingRight()
                        - drawable.getIntrinsicWidth()) {
                    edBankNameTwo.setText("");
                }
                return false;
            }
        });
        // Same tap-to-clear check, applied to the card number field.
        edBankNumber.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                Drawable drawable = edBankNumber.getCompoundDrawables()[2];
                //如果右边没有图片，不再处理
                if (drawable == null) return false;
                //如果不是抬起事件，不再处理
                if (event.getAction() != MotionEvent.ACTION_UP) return false;
                if (event.getX() > edBankNumber.getWidth()
                        - edBankNumber.getPaddingRight()
                        - drawable.getIntrinsicWidth()) {
                    edBankNumber.setText("");
                }
                return false;
            }
        });
        tvTitleYes = mView.getTvTitleYes();
        //获取用户信息
        edBankUserName.setText(UserInfoObject.INSTANCE.getGetisBankName());
    }

    public void loadData() {
        //获取已绑定银行卡
        getMyBank();
    }

    //获取已绑定银行卡
    private void getMyBank() {
        AbstractSubscriberListener responseListener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestType, HttpResultjava<String> responseData) {
                if (responseData.isSuccess()) {
                    BankMyBeans bean = new Gson().fromJson(responseData.getData(), BankMyBeans.class);
                    // An empty card number means no card is bound. The fields stay as the user
                    // left them and the default texts remain.
                    if (bean.getBankcardno().length() > 0) {
                        tvTitleYes.setText(mView.getString(R.string.SetMoneyActivity_text1));
                        tvTitle.setText(mView.getString(R.string.bank_tv_9_1));
                        //银行卡名字
                        edBankName.setText(bean.getBankname());
                        //银行卡号
                        edBankNumber.setText(bean.getBankcardno());
                        //开户行
                        edBankNameTwo.setText(bean.getBankBranchName());
                        //银行图片
                        imageString = bean.getBankImage();
                        // The image URL was just copied into imageString, so a later AddMyBank
                        // with a null image resubmits it.
                        PicassoImageUrl.UrlGetImage(bean.getBankImage(), ivBankImage);
                    }
                } else {
                    ToastUtil.showToast(mView, responseData.getMessage());
                }
            }

            @Override
            public void onFailure(String requestType, Throwable th) {
                // Only a "406" message is handled, by sending the user to login. Other failures
                // are dropped without a message.
                if ("406".equals(th.getMessage())) {
                    // 需要登录
                    IntentUtils.gotoActivity(mView, LoginActivityJava.class);
                    mView.finish();
                }
            }
        };

        ProgressSubscriber httpSubscriber = new ProgressSubscriber<>("yau/pbqbs.do", responseListener, mView);
        addToCompose(mModel.yauPbqbs(httpSubscriber));
    }

    /**
     * Image URL sent by AddMyBank. It is set by getMyBank and overwritten by any non-null image
     * argument.
     */
    public String imageString;//银行图片地址

    //添加银行卡号
    public void AddMyBank(String name, String nameTwo, String number, String userName, String image, String stateString) {
        // A null image keeps whatever URL is already stored, so an edit without a new image reuses
        // the fetched one.
        if (image != null) {
            imageString = image;
        }
        // The check guards only show. The callbacks below dismiss without checking.
        if (loadingDailog != null) loadingDailog.show();
        AbstractSubscriberListener responseListener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestType, HttpResultjava<String> responseData) {
                // Dismissed first so the dialog closes on every response, successful or not.
                loadingDailog.dismiss();
                if (responseData.isSuccess()) {
                    // 默认银行卡的ID
                    UserInfoObject.INSTANCE.setGetisBankId("0");
                    // Only stateString "0" logs the CloseBankCard event and opens
                    // IdCardCompleteActivity. Every successful response still closes this screen.
                    if (stateString.equals("0")) {
                        UmStatistics.CustomClick(mView,"CloseBankCard");
                        Intent intent = new Intent(mView, IdCardCompleteActivity.class);
                        mView.startActivity(intent);
                    }
                    mView.finish();
                }

                // Runs for both successful and unsuccessful responses, so the server message
                // always appears.
                ToastUtil.showToast(mView, responseData.getMessage());
            }

            @Override
            public void onFailure(String requestType, Throwable th) {
                loadingDailog.dismiss();
                // "406" sends the user to login and closes the form. Any other failure with a
                // non-null message shows that message.
                if ("406".equals(th.getMessage())) {
                    // 需要登录
                    IntentUtils.gotoActivity(mView, LoginActivityJava.class);
                    mView.finish();
                } else if (th.getMessage() != null) {
                    ToastUtil.showToast(mView, th.getMessage());
                }
            }
        };

        // Request tag passed to ProgressSubscriber. It is the same string getMyBank uses.
        ProgressSubscriber httpSubscriber = new ProgressSubscriber<>("yau/pbqbs.do", responseListener, mView);
        // The model's parameter order is userName, name, nameTwo, number and image, which differs
        // from this method's own order.
        addToCompose(mModel.addBank(userName, name, nameTwo, number, imageString, httpSubscriber));
    }
}
