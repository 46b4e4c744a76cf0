/*
 * Drives the identity-card verification screen: it takes the widgets from the activity, fetches
 * the stored card record, and shows either a read-only verified panel or an editable form. It
 * sends uploaded front and back photos to OCR and submits the form after a confirm dialog.
 * initView must run before loadData and every other method, because all callbacks use the widgets
 * and mobile_prefix that it assigns. The justString and backString fields are shared: OCR results
 * set or clear them, modifyIdCardDate overwrites them from its arguments, and the submit request
 * sends them. Each network call is built by the model and registered with addToCompose, so the
 * subscription set passed to the constructor owns it.
 */
package com.torvator.user.presenterjava;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aliyun.common.utils.ToastUtil;
import com.android.tu.loadingdialog.LoadingDailog;
import com.basiclib.listener.TextWatcherAfter;
import com.basiclib.utils.LibViewUtils;
import com.basiclib.utils.SWLog;
import com.bumptech.glide.Glide;
import com.torvator.user.R;
import com.torvator.user.activityjava.IdCardActivity;
import com.torvator.user.beans.IdCard;
import com.torvator.user.beans.IdCardOcr;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.httpjava.AbstractSubscriberListener;
import com.torvator.user.httpjava.HttpResultjava;
import com.torvator.user.httpjava.ProgressSubscriber;
import com.torvator.user.modeljava.IdCardModeljava;
import com.torvator.user.utils.PicassoImageUrl;
import com.torvator.user.utils.StringUtils;
import com.torvator.user.utils.StringUtilsTwo;
import com.torvator.user.view.dlg.EditSystemDialogFragmentHelper;
import com.torvator.user.view.dlg.IDialogResultListener;
import com.torvator.user.view.dlg.NewsDialogFragmentHelper;
import com.google.gson.Gson;
import com.umeng.utils.UmStatistics;

import java.io.File;
import java.math.BigDecimal;

import rx.subscriptions.CompositeSubscription;

public class IdCardPresenter extends BasePresenterjava<IdCardActivity, IdCardModeljava> {
    /**
     * 提示框
     */
    public LoadingDailog loadingDailog;
    /**
     * 判断是否实名认证
     */
    private LinearLayout llYes, llNo;
    /**
     * 真实名字
     */
    private String userName = "";
    /**
     * 身份证号码
     */
    private String userNameNumber = "";
    /**
     * Sent unchanged as "2" in the submit request; no code in this class reassigns it.
     */
    private String gender = "2";
    private AutoCompleteTextView edName;
    private EditText edNameNumber;
    /**
     * 删除名字
     */
    private ImageView ivIdCardNameDelete;
    /**
     * 删除编号
     */
    private ImageView ivIdCardNumberDelete;
    /**
     * 身份证正面
     */
    private ImageView ivJust;
    /**
     * 身份证正面
     */
    public String justString;
    /**
     * 身份证反面
     */
    private ImageView ivBack;
    /**
     * 手持图片
     */
    private ImageView ivHold;
    /**
     * 身份证反面
     */
    public String backString;

    /**
     * 标题
     */
    private TextView tvTitle;
    /**
     * 时间的编辑
     */
    private TextView edTimeNumber;
    /**
     * 身份證開始時間
     */
    private TextView tvStartTime;
    /**
     * 身份證結束時間
     */
    private TextView tvEndTime;
    /**
     * 国内时间
     */
    private LinearLayout llOne;

    /**
     * Read once in initView. After any "+" is stripped, the value "86" turns on validity-date
     * handling; with any other prefix the date rows are hidden and empty dates are sent.
     */
    private String mobile_prefix;
    /**
     * Rebuilt on every submit attempt that passes the field checks, then sent with the request.
     */
    private String startTime;
    private String endTime = "";
    /**
     * 判断是否显示时间
     */
    private View viewTiem;
    /**
     * 真实名字
     */
    private TextView tvYesName;
    /**
     * 身份证号码
     */
    private TextView tvYesNumber;
    /**
     * 国内
     */
    private TextView tvYesTime;
    /**
     * 时间是否显示
     */
    private TextView tvTimeYes;

    /**
     * Only the model is built here; the view and subscription set go to the base class, which
     * supplies mView and addToCompose.
     */
    public IdCardPresenter(IdCardActivity mVipMoneyActivity, CompositeSubscription composeSubscription) {
        super(mVipMoneyActivity, composeSubscription);
        mModel = new IdCardModeljava();
    }

    public void initView() {
        // The dialog is shown only when the user confirms a submission, but the OCR and submit
        // callbacks both dismiss it.
        loadingDailog = new LoadingDailog.Builder(mView)
                .setMessage(mView.getString(R.string.share_text_10))
                .create();

        mobile_prefix = UserInfoObject.INSTANCE.getMobile_prefix();
        edName = mView.getEdName();
        edNameNumber = mView.getEdNameNumber();
        // 限制输入的内容
        String digits = "abcdefghijklmnopqrstuvwxyz1234567890ABCDEFGHJIKLMNOPQRSTUVWXYZ";
        // Restricts card-number input to ASCII letters and digits, so spaces and punctuation
        // cannot be typed.
        StringUtilsTwo.setDigits(digits, edNameNumber);
        ivJust = mView.getIvJust();
        ivHold = mView.getIvHold();
        ivBack = mView.getIvBack();

        llYes = mView.getLlYes();
        llNo = mView.getLlNo();
        llOne = mView.getLlOne();
        viewTiem = mView.getViewTiem();
        ivIdCardNameDelete = mView.getIvIdCardNameDelete();
        ivIdCardNumberDelete = mView.getIvIdCardNumberDelete();
        //身份证时间
        tvEndTime = mView.getTvEndTime();
        tvStartTime = mView.getTvStartTime();

        tvTitle = mView.getTvTitle();

        tvYesName = mView.getTvYesName();
        tvYesNumber = mView.getTvYesNumber();
        tvYesTime = mView.getTvYesTime();
        tvTimeYes = mView.getTvTimeYes();
        edTimeNumber = mView.getEdTimeNumber();

        // Each delete icon follows its own field after every edit, so it is visible only while
        // that field has text to clear.
        edName.addTextChangedListener(new TextWatcherAfter() {
            @Override
            public void afterTextChanged(Editable s) {
                ivIdCardNameDelete.setVisibility(!LibViewUtils.INSTANCE.notEmptyContent(edName) ? View.GONE : View.VISIBLE);
            }
        });
        edNameNumber.addTextChangedListener(new TextWatcherAfter() {
            @Override
            public void afterTextChanged(Editable s) {
                ivIdCardNumberDelete.setVisibility(!LibViewUtils.INSTANCE.notEmptyContent(edNameNumber) ? View.GONE : View.VISIBLE);
            }
        });
    }

    public void loadData() {
        getIdCardDate();
    }

    /**
     * The response data is a JSON string parsed into IdCard. The branch depends on the global
     * verification status held in UserInfoObject, not on anything in the response.
     */
    private void getIdCardDate() {
        AbstractSubscriberListener<String> mAbstractSubscriberListener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestType, HttpResultjava<String> result) {
                IdCard idCard = new Gson().fromJson(result.getData(), IdCard.class);
                // 判断是否实名认证
                if (UserInfoObject.INSTANCE.getGetisIdCard().equals("1")) {// 已经实名认证
                    // Only masked forms of the name and number are shown, through the StringUtils
                    // helpers; an empty value leaves the text view unchanged.
                    if (!TextUtils.isEmpty(idCard.getRealname())) {
                        tvYesName.setText(StringUtils.getSafeName(idCard.getRealname()));
                    }
                    if (!TextUtils.isEmpty(idCard.getCardno())) {
                        tvYesNumber.setText(StringUtils.getSafeIdCard(idCard.getCardno()));
                    }
                    llYes.setVisibility(View.VISIBLE);
                    llNo.setVisibility(View.GONE);

                    // Also called for verified users, so the summary date row is filled from the
                    // same record.
                    showIdcardType(idCard);
                } else {// 未实名认证

                    llYes.setVisibility(View.GONE);
                    llNo.setVisibility(View.VISIBLE);

                    if (!UserInfoObject.INSTANCE.getGetisIdCard().equals("1")) {
                        // The stored values are prefilled so the user can correct and resubmit
                        // instead of retyping them.
                        edName.setText(idCard.getRealname());
                        if (!TextUtils.isEmpty(idCard.getCardno())) {
                            edNameNumber.setText(idCard.getCardno());
                        }
                        // With status "3" and at least one stored value, both fields become
                        // non-focusable and their delete icons are hidden. The prefilled identity
                        // is then locked, and a new front photo must match the name (see
                        // userIdCardOcr).
                        if (UserInfoObject.INSTANCE.getGetisIdCard().equals("3") && (!TextUtils.isEmpty(idCard.getRealname()) || !TextUtils.isEmpty(idCard.getCardno()))) {
                            edName.setFocusable(false);
                            ivIdCardNameDelete.setVisibility(View.GONE);
                            edNameNumber.setFocusable(false);
                            ivIdCardNumberDelete.setVisibility(View.GONE);
                        }
                    } else {
                        tvYesName.setText(StringUtils.getSafeName(idCard.getRealname()));
                        if (!TextUtils.isEmpty(idCard.getCardno())) {
                            tvYesNumber.setText(StringUtils.getSafeIdCard(idCard.getCardno()));
                        }
                    }
                    // Stored image URLs are loaded into the views and also kept in the shared
                    // fields, so a resubmission can reuse them without new uploads.
                    if (!TextUtils.isEmpty(idCard.getIdCardFront())) {
                        PicassoImageUrl.UrlGetImage(idCard.getIdCardFront(), ivJust);
                        justString = idCard.getIdCardFront();
                    }
                    if (!TextUtils.isEmpty(idCard.getIdCardBack())) {
                        PicassoImageUrl.UrlGetImage(idCard.getIdCardBack(), ivBack);
                        backString = idCard.getIdCardBack();
                    }
                    showIdcardType(idCard);
                    // 审核失败
                    if (!TextUtils.isEmpty(idCard.getMark())) {
                        tvTitle.setText(mView.getString(R.string.activity_id_card_text_16));
                        // A non-empty mark is shown in a dialog. The result "cancel" closes the
                        // screen; any other result leaves the form open for correction.
                        EditSystemDialogFragmentHelper.showIdCardMakeDialog(mView.getSupportFragmentManager(), new IDialogResultListener<String>() {
                            @Override
                            public void onDataResult(String result) {
                                if (result.equals("cancel")) {
                                    mView.finish();
                                }
                            }
                        }, true, idCard.getMark());
                    }
                }
            }

            @Override
            public void onFailure(String requestType, Throwable model) {
                // Failures only show the throwable's message; the form stays as it was before the
                // call.
                ToastUtil.showToast(mView, model.getMessage());
            }
        };
        ProgressSubscriber mSubscriber = new ProgressSubscriber<String>("sys/pbads.do", mAbstractSubscriberListener, mView);
        // The subscriber receives the callbacks above, and addToCompose ties the request's
        // lifetime to the shared subscription set.
        addToCompose(mModel.userIdCard(mSubscriber));
    }


    /**
     * Checks name, number, front image and back image in that order, toasts the first missing item
     * and stops. The arguments replace the shared image fields even when a check fails.
     */
    public void modifyIdCardDate(String just, String back) {
        justString = just;
        backString = back;
        userName = edName.getText().toString();
        userNameNumber = edNameNumber.getText().toString();
        if (userName.isEmpty()) {
            ToastUtil.showToast(mView, R.string.activity_id_card_text4);
        } else if (userNameNumber.isEmpty()) {
            ToastUtil.showToast(mView, R.string.activity_id_card_text5);
        } else if (TextUtils.isEmpty(justString)) {
            ToastUtil.showToast(mView, R.string.activity_id_card_text_20);
        } else if (TextUtils.isEmpty(backString)) {
            ToastUtil.showToast(mView, R.string.activity_id_card_text_21);
        } else {
            // Only prefix "86" requires dates: an end text containing "长期" is turned into a
            // concrete end date, and any other non-empty end text is copied as it is.
            if (mobile_prefix.replace("+", "").equals("86")) {
                startTime = tvStartTime.getText().toString();
                endTime = "";
                if (tvEndTime.getText().toString().contains("长期")) {
                    // Needs at least four leading year digits in the start text; a shorter start
                    // leaves the end empty. Example: "2015.03.01" gives "2015", plus 100 gives
                    // "2115", and replace gives "2115.03.01".
                    if (startTime.length() >= 4) {
                        String sunTime = startTime.substring(0, 4);
                        BigDecimal b3 = new BigDecimal(sunTime);
                        BigDecimal b4 = new BigDecimal("100");
                        BigDecimal subtract = b3.add(b4);
                        String sunTimeStr = subtract.toEngineeringString();
                        endTime = startTime.replace(sunTime, sunTimeStr);
                    }
                } else if (!TextUtils.isEmpty(tvEndTime.getText().toString())) {
                    endTime = tvEndTime.getText().toString();
                }
                // Either date being empty stops the submission before the dialog. For example, a
                // start text of "201" with a long-term end is too short for the year step and
                // leaves endTime empty.
                if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
                    ToastUtil.showToast(mView, R.string.activity_id_card_text_23);
                    return;
                }
            } else {
                // Other prefixes send empty dates, so values left over from an earlier attempt are
                // not reused.
                startTime = "";
                endTime = "";
            }
            // Only the dialog result "1" submits. The name, number, images and dates sent are the
            // field values captured when validation passed.
            NewsDialogFragmentHelper.showSetCardDialog(mView.getSupportFragmentManager(), new IDialogResultListener<String>() {
                @Override
                public void onDataResult(String result) {
                    if (result.equals("1")) {
                        // 提交资料 图片
                        if (loadingDailog != null) {
                            loadingDailog.show();
                        }
                        AbstractSubscriberListener<String> mAbstractSubscriberListener = new AbstractSubscriberListener<String>() {
                            @Override
                            public void onSuccess(String requestType, HttpResultjava<String> result) {
                                // On a successful result the local status becomes "0", the
                                // bank-name label is reset from a string resource, and the screen
                                // closes. The server message is toasted whether the result
                                // succeeded or not.
                                loadingDailog.dismiss();
                                if (result.isSuccess()) {
                                    UserInfoObject.INSTANCE.setGetisIdCard("0");
                                    UserInfoObject.INSTANCE.setGetisBankName(mView.getString(R.string.sp_text_1));
                                    UmStatistics.CustomClick(mView, "RealName");//实名认证按钮点击
                                    mView.finish();
                                }
                                ToastUtil.showToast(mView, result.getMessage());
                            }

                            @Override
                            public void onFailure(String requestType, Throwable model) {
                                loadingDailog.dismiss();
                                ToastUtil.showToast(mView, model.getMessage());
                            }
                        };
                        ProgressSubscriber mSubscriber = new ProgressSubscriber<String>("sys/pbads.do", mAbstractSubscriberListener, mView);
                        // Arguments are positional; the empty-string slots are sent as empty
                        // values, and the two dates are empty unless the prefix is "86".
                        addToCompose(mModel.modifyIdCard(userName, userNameNumber, gender, "", "", "", "", "", "", justString, backString, "", startTime, endTime, mSubscriber));
                    }
                }
            }, true);
        }
    }


    /**
     * 上传服务器
     *
     * @param imgUrl
     */
    public void userIdCardOcr(String imgUrl, final String type, final ImageView ivImage, final String showImg) {
        // Sends an image URL with a side type to OCR. Type "1" is handled as the front and "2" as
        // the back; any other type, or an unsuccessful result, only dismisses the dialog.
        AbstractSubscriberListener<String> mAbstractSubscriberListener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestType, HttpResultjava<String> result) {
                loadingDailog.dismiss();
                // The JSON data is parsed before the success flag is checked, so its shape must
                // parse even on a failed result.
                IdCardOcr idCardOcr = new Gson().fromJson(result.getData(), IdCardOcr.class);
                if (result.isSuccess()) {
                    // 判斷是否是正面
                    if (type.equals("1")) {  //说明是正面
                        // A front result is applied directly unless the status is "3" and the name
                        // field has non-blank text. In that case the recognized name must equal
                        // the typed name with spaces removed.
                        if (!UserInfoObject.INSTANCE.getGetisIdCard().equals("3") || edName.getText().toString().trim().length() <= 0) { // 说明是不是补资料
                            isShowImageJust(idCardOcr, ivImage, showImg);
                        } else {
                            if (TextUtils.isEmpty(idCardOcr.getRealname()) || TextUtils.isEmpty(idCardOcr.getIdcard())) {
                                ToastUtil.showToast(mView, R.string.user_text_11_4);
                            } else {
                                // 说明是补资料
                                if (!idCardOcr.getRealname().equals((edName.getText().toString().replace(" ", "")))) {
                                    // On a mismatch the toast shows the typed name, and justString
                                    // is cleared, so submitting reports a missing front until a
                                    // matching front is read.
                                    ToastUtil.showToast(mView, String.format(mView.getString(R.string.back_list_text_35), edName.getText().toString()));
                                    // 清除正面
                                    justString = "";

                                } else {
                                    isShowImageJust(idCardOcr, ivImage, showImg);
                                }
                            }
                        }
                    } else if (type.equals("2")) { // 说明是反面
                        // Missing dates toast, switch the date area back to manual entry, clear
                        // the end text and clear backString, so the back photo must be supplied
                        // again.
                        if (TextUtils.isEmpty(idCardOcr.getBegin()) || TextUtils.isEmpty(idCardOcr.getEnd())) {
                            ToastUtil.showToast(mView, R.string.user_text_11_4);
                            isShowTime();
                            tvEndTime.setText("");
                            backString = "";
                        } else {
                            edTimeNumber.setVisibility(View.GONE);
                            llOne.setVisibility(View.VISIBLE);

                            String startTime = idCardOcr.getBegin();
                            String endTime = idCardOcr.getEnd();
                            String startYear = "";
                            String startMonth = "";
                            String startDay = "";
                            // OCR dates are read as compact year, month, day digits. For example,
                            // "20150301" splits into "2015", "03", "01" and is formatted through
                            // the string resource. A start shorter than 8 characters is formatted
                            // with empty parts, while a short end value is shown as it is.
                            if (startTime.length() >= 8) {
                                startYear = startTime.substring(0, 4);
                                startMonth = startTime.substring(4, 6);
                                startDay = startTime.substring(6, 8);
                            }
                            tvStartTime.setText(String.format(mView.getString(R.string.activity_id_card_text_113), startYear, startMonth, startDay));
                            String endYear = "";
                            String endMonth = "";
                            String endDay = "";
                            if (endTime.length() >= 8) {
                                endYear = endTime.substring(0, 4);
                                endMonth = endTime.substring(4, 6);
                                endDay = endTime.substring(6, 8);
                                tvEndTime.setText(String.format(mView.getString(R.string.activity_id_card_text_113), endYear, endMonth, endDay));
                            } else {
                                tvEndTime.setText(endTime);
                            }
                            // The back URL is stored only after both dates were read, so a failed
                            // read never leaves a usable back image.
                            backString = imgUrl;
                            // Shows the local file path, not the uploaded URL.
                            showImageView(ivImage, showImg);
                        }
                    }
                }
            }

            @Override
            public void onFailure(String requestType, Throwable model) {
                loadingDailog.dismiss();
                ToastUtil.showToast(mView, model.getMessage());
            }
        };
        ProgressSubscriber mSubscriber = new ProgressSubscriber<String>("sys/pbads.do", mAbstractSubscriberListener, mView);
        addToCompose(mModel.userIdCardOcr(1, imgUrl, type, mSubscriber));
    }

    /**
     * 判断显示什么数据
     *
     * @param idCard
     */
    private void showIdcardType(IdCard idCard) {
        // Missing dates, or dates of 4 characters or fewer, fall back to isShowTime; this also
        // keeps the substring(0, 4) calls below in range.
        if (TextUtils.isEmpty(idCard.getIdCardStartTime()) || TextUtils.isEmpty(idCard.getIdCardEndTime())) {
            isShowTime();
        } else {
            if (idCard.getIdCardStartTime().length() <= 4 || idCard.getIdCardEndTime().length() <= 4) {
                isShowTime();
            } else {
                if (mobile_prefix.replace("+", "").equals("86")) {
                    edTimeNumber.setVisibility(View.GONE);
                    llOne.setVisibility(View.VISIBLE);
                } else {
                    edTimeNumber.setVisibility(View.GONE);
                    llOne.setVisibility(View.GONE);
                    viewTiem.setVisibility(View.GONE);
                }

                tvStartTime.setText(idCard.getIdCardStartTime());
                // The first four characters are taken as the year; a non-numeric prefix makes the
                // BigDecimal constructor throw NumberFormatException.
                String startString = idCard.getIdCardStartTime().substring(0, 4);
                String endString = idCard.getIdCardEndTime().substring(0, 4);

                BigDecimal b3 = new BigDecimal("100");

                BigDecimal a1 = new BigDecimal(startString);

                BigDecimal a2 = new BigDecimal(endString);

                // End year minus start year minus 100 is "0" only for dates exactly 100 years
                // apart, the form that modifyIdCardDate produces for a long-term end. For example,
                // 2015 and 2115 give 0, so activity_id_card_text_14 is shown instead of the stored
                // end date.
                BigDecimal subtract = a2.subtract(a1).subtract(b3);

                String subTimeStr = subtract.toEngineeringString();

                if (subTimeStr.equals("0")) {
                    tvEndTime.setText(mView.getString(R.string.activity_id_card_text_14));
                } else {
                    tvEndTime.setText(idCard.getIdCardEndTime());
                }

                // For verified users with prefix "86" the summary row joins start and end with the
                // separator resource; other prefixes hide the whole row.
                if (UserInfoObject.INSTANCE.getGetisIdCard().equals("1")) {
                    if (mobile_prefix.replace("+", "").equals("86")) {
                        tvYesTime.setVisibility(View.VISIBLE);
                        mView.getViewTiemYes().setVisibility(View.VISIBLE);
                        tvTimeYes.setVisibility(View.VISIBLE);
                        if (subTimeStr.equals("0")) {
                            tvYesTime.setText(idCard.getIdCardStartTime() + mView.getString(R.string.dialog_filter__text6) + mView.getString(R.string.activity_id_card_text_14));
                        } else {
                            tvYesTime.setText(idCard.getIdCardStartTime() + mView.getString(R.string.dialog_filter__text6) + idCard.getIdCardEndTime());
                        }
                    } else {
                        tvYesTime.setVisibility(View.GONE);
                        tvTimeYes.setVisibility(View.GONE);
                        mView.getViewTiemYes().setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Each field is cleared when its OCR value is missing, so values from a previous card are not
     * kept beside new ones.
     */
    private void getShowNameMessage(IdCardOcr idCardOcr) {

        if (!TextUtils.isEmpty(idCardOcr.getRealname())) {
            edName.setText(idCardOcr.getRealname());
        } else {
            edName.setText("");
        }
        if (!TextUtils.isEmpty(idCardOcr.getIdcard())) {
            edNameNumber.setText(idCardOcr.getIdcard());
        } else {
            edNameNumber.setText("");
        }
    }

    /**
     * 显示图片
     *
     * @param ivImage
     */
    private void showImageView(ImageView ivImage, String showImg) {
        // The path is logged, then Glide loads it as a local file into the given view.
        SWLog.e(showImg);
        File file = new File(showImg);
        Glide.with(mView).load(file).into(ivImage);
    }

    /**
     * Both name and number must be recognized. Otherwise both image fields are cleared, the back
     * included, so both photos must be supplied again; on success the photo is shown and the
     * fields are filled.
     */
    private void isShowImageJust(IdCardOcr idCardOcr, ImageView ivImage, String showImg) {
        if (TextUtils.isEmpty(idCardOcr.getRealname()) || TextUtils.isEmpty(idCardOcr.getIdcard())) {
            justString = "";
            backString = "";
        } else {
            showImageView(ivImage, showImg);
            getShowNameMessage(idCardOcr);
        }
    }

    /**
     * With prefix "86" the manual date field and its row are shown in place of the OCR date
     * layout; with any other prefix all date views are hidden.
     */
    private void isShowTime() {
        if (mobile_prefix.replace("+", "").equals("86")) {
            edTimeNumber.setVisibility(View.VISIBLE);
            llOne.setVisibility(View.GONE);
            viewTiem.setVisibility(View.VISIBLE);
        } else {
            edTimeNumber.setVisibility(View.GONE);
            llOne.setVisibility(View.GONE);
            viewTiem.setVisibility(View.GONE);
        }
    }

}
