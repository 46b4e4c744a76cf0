/*
 * Builds and shows the app's small confirmation, choice and notice dialogs. Each one is a
 * CommonDialogFragment whose OnCallDialog inflates a layout into an AlertDialog using
 * TRANSPARENT_THEME. A public show method creates the fragment, stores it in the static
 * dialogFragment and hands it to isShowFragment, which normally adds it to the given
 * FragmentManager under a tag; a private init method fills the texts and wires the views. Taps
 * report fixed strings such as "yes", "cancel", "add", "delete" or an index to an
 * IDialogResultListener, and most of them also close the dialog through diaglogFragmentDimiss,
 * which acts on whichever fragment was created last. Other static fields carry state between
 * calls: the withdrawal code, the search text and platform links, and a one-second timer that
 * closes the latest sign toast.
 */
package com.torvator.user.view.dlg;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.torvator.user.R;
import com.torvator.user.activityjava.webview.WebViewActivity;
import com.torvator.user.beans.BankInformationBeans;
import com.torvator.user.beans.PhoneMessageBeans;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.net.model.YauPbqgsResp;
import com.torvator.user.net.model.YauPbqscResp;
import com.torvator.user.utils.GlideImageUrl;
import com.umeng.utils.UmStatistics;

import java.math.BigDecimal;
import java.util.List;

/**
 * Only showPhoneMessageDialog needs an instance, because its current selection lives in the
 * instance field typeString; every other entry point is static and shares the class-level fields
 * below.
 */
public class EditSystemDialogFragmentHelper {

    /**
     * TAG_HEAD is the simple class name. Every fragment tag below starts with it, and the part
     * after the colon is what tells the dialogs apart.
     */
    private static final String TAG_HEAD = EditSystemDialogFragmentHelper.class.getSimpleName();
    /**
     * Style resource passed as the theme to every AlertDialog.Builder created in this class.
     */
    private static final int TRANSPARENT_THEME = R.style.Base_AlertDialog;
    private static final String INTERVAL_SEX_TAG = TAG_HEAD + ":SEX";
    private static final String INTERVAL_WITHDRAW_TAG = TAG_HEAD + ":WITHDRAW";
    /**
     * BANK_YES_TAG, IS_BANK_TAG and IS_ID_CARD_TAG all evaluate to TAG_HEAD + ":BANK". The
     * yes-bank, no-bank and no-ID-card dialogs are therefore added under the same fragment tag,
     * and a lookup by that tag cannot tell them apart.
     */
    private static final String BANK_YES_TAG = TAG_HEAD + ":BANK";
    private static final String IS_BANK_TAG = TAG_HEAD + ":BANK";
    private static final String IS_MANUAL_TAG = TAG_HEAD + ":MANUAL";
    private static final String IS_PASSWROD_TAG = TAG_HEAD + ":PASSWROD";
    private static final String IS_ID_CARD_TAG = TAG_HEAD + ":BANK";
    private static final String IS_ID_CARD_HOME_TAG = TAG_HEAD + ":IS_ID_CARD_HOME_TAG";
    private static final String IS_Withdrawal_And_exchange_TAG = TAG_HEAD + ":IS_Withdrawal_And_exchange_TAG";
    private static final String SERVICE_TAG = TAG_HEAD + ":SERVICE";
    private static final String IS_PAY_YES_TAG = TAG_HEAD + ":IS_PAY_YES_TAG";
    private static final String IS_ALI_OR_WX = TAG_HEAD + ":IS_ALI_OR_WX";
    private static final String PHONE_MESSAGE_TAG = TAG_HEAD + ":PHONE_MESSAGE_TAG";
    private static final String IS_TITLE_TAG = TAG_HEAD + ":TITLE";
    private static final String IS_WX_TAG = TAG_HEAD + ":WX";
    /**
     * IS_bank_TAG differs from IS_BANK_TAG only in the case of its name. Its value ends in
     * ":BANK_MY_PRUSE", and showBankDialog uses it.
     */
    private static final String IS_bank_TAG = TAG_HEAD + ":BANK_MY_PRUSE";
    private static final String IS_ZFB_TAG = TAG_HEAD + ":ZFB_MY_PRUSE";
    private static final String IS_Add_Number_TAG = TAG_HEAD + ":IS_Add_Number_TAG";
    private static final String IS_MONEY_TYPE_NUMBER_TAG = TAG_HEAD + ":IS_MONEY_TYPE_NUMBER_TAG";
    /**
     * showIsSearchDialog and showIsSearchShopDialog both add their fragments under this one tag.
     */
    private static final String IS_SRARCH_TAG = TAG_HEAD + ":IS_SRARCH_TAG";
    private static final String IS_RED_MONEY_TODAY_TAG = TAG_HEAD + ":IS_RED_MONEY_TODAY_TAG";
    private static final String IS_TOP_UP_RED_BONUS_TAG = TAG_HEAD + ":IS_TOP_UP_RED_BONUS_TAG";
    private static final String IS_ID_CARD_MAKE_TAG = TAG_HEAD + ":IS_ID_CARD_MAKE_TAG";
    private static final String IS_PASSWORD_TAG = TAG_HEAD + ":IS_PASSWORD_TAG";
    private static final String IS_BINDING_WX_TAG = TAG_HEAD + ":IS_BINDING_WX_TAG";
    private static final String IS_BINDING_WX_SHOW_TAG = TAG_HEAD + ":IS_BINDING_WX_SHOW_TAG";
    private static final String PAY_MAKE_TEXT = TAG_HEAD + ":PAY_MAKE_TEXT";
    private static final String ADD_BANK_NUMBER_HELP = TAG_HEAD + ":ADD_BANK_NUMBER_HELP";
    private static final String ADD_BANK_PHONE_HELP = TAG_HEAD + ":ADD_BANK_PHONE_HELP";
    private static final String YES_SMS_HELP = TAG_HEAD + ":YES_SMS_HELP";
    private static final String UN_BINDING_BANK_TEXT = TAG_HEAD + ":UN_BINDING_BANK_TEXT";
    private static final String ADDRESS_BOOK_HELP = TAG_HEAD + ":ADDRESS_BOOK_HELP";
    /**
     * The suffix ":IS_PASSWROD_TAG" is not the value of IS_PASSWROD_TAG (":PASSWROD") or of
     * IS_PASSWORD_TAG (":IS_PASSWORD_TAG"), so this tag stays distinct from both.
     */
    private static final String MITIGATE_PARTICULARS = TAG_HEAD + ":IS_PASSWROD_TAG";
    private static final String IS_SIGN_TOAST_TAG = TAG_HEAD + ":IS_SIGN_TOAST_TAG";
    private static final String IS_LOGIN_TIPS_TAG = TAG_HEAD + ":IS_LOGIN_TIPS_TAG";
    private static final String IS_FRXT_EXCHANGE_TAG = TAG_HEAD + ":IS_FRXT_EXCHANGE_TAG";
    /**
     * Static code for the withdrawal dialog, from "0" to "3". It is written by
     * initContentViewWithdrawalAndExchange from the card and password flags, and it keeps its last
     * value between calls because nothing resets it.
     */
    private static String stateString;
    private PhoneMessageBeans phoneMessageBeans = null;
    /**
     * Static search text. showIsSearchDialog seeds it, the TextWatcher keeps it up to date, and
     * the three platform listeners read it only at tap time to build their URLs.
     */
    private static String textS = "";
    /**
     * Holds the fragment most recently created by any show method, since each one overwrites it
     * before showing. diaglogFragmentDimiss and the button handlers close whatever this holds when
     * they run, which need not be the dialog that owns the tapped button. It is null until the
     * first show call.
     */
    static CommonDialogFragment dialogFragment;

    /**
     * Reports "0" or "1" for the two choices. The third view only closes the dialog. This fragment
     * uses the newInstance overload without a gravity argument.
     */
    public static void showChoseSexDialog(FragmentManager fragmentManager
            , final IDialogResultListener<String> resultListener, final boolean dimiss) {
        dialogFragment = CommonDialogFragment.newInstance(new CommonDialogFragment.OnCallDialog() {
            @Override
            public Dialog getDialog(Context context) {
                View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_edit_chose_sex, null);
                TextView tvChooseMale = contentView.findViewById(R.id.tvChooseMale);
                TextView tvChooseFemale = contentView.findViewById(R.id.tvChooseFemale);
                TextView tvChooseCancel = contentView.findViewById(R.id.tvChooseCancel);

                AlertDialog.Builder builder = new AlertDialog.Builder(context, TRANSPARENT_THEME);
                builder.setView(contentView);

                // "2" is the cancel marker that sexChooseClick filters out, so cancelling closes
                // the dialog without any callback. The two real choices reach resultListener
                // before the dialog closes.
                sexChooseClick(tvChooseMale, "0");
                sexChooseClick(tvChooseFemale, "1");
                sexChooseClick(tvChooseCancel, "2");

                return builder.create();
            }

            // This helper exists only inside this anonymous OnCallDialog. It forwards result
            // unless it equals "2", then dismisses through the shared dialogFragment field.
            private void sexChooseClick(TextView tvChoose, final String result) {
                tvChoose.setOnClickListener(v -> {
                    if (!result.equals("2")) {
                        resultListener.onDataResult(result);
                    }
                    diaglogFragmentDimiss();
                });
            }
        }, dimiss, null);
        // dialogFragment was assigned just above, so isShowFragment and any later
        // diaglogFragmentDimiss call act on this new fragment until another show method replaces
        // it.
        isShowFragment(fragmentManager, dialogFragment, INTERVAL_SEX_TAG);
    }

    /**
     * Precondition: some show method must already have run. dialogFragment starts null and is
     * dereferenced here without a check. The state-loss variant of dismiss is used so that closing
     * is not refused after the host has saved its state.
     */
    public static void diaglogFragmentDimiss() {
        dialogFragment.dismissAllowingStateLoss();
    }

    /**
     * Confirm reports "yes". Cancel reports "", because the three-argument clickOnSelection
     * ignores its result argument. Both close the dialog.
     */
    public static void showWithdrawDialog(FragmentManager fragmentManager
            , final IDialogResultListener<String> resultListener, final boolean dimiss) {
        dialogFragment = CommonDialogFragment.newInstance(new CommonDialogFragment.OnCallDialog() {
            @Override
            public Dialog getDialog(Context context) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context, TRANSPARENT_THEME);
                initContentViewWithdraw(builder, context, resultListener);
                return builder.create();
            }
        }, dimiss, null, Gravity.CENTER);
        isShowFragment(fragmentManager, dialogFragment, INTERVAL_WITHDRAW_TAG);
    }

    /**
     * Uses dialog_cache_message with the texts from its layout. initContentViewNoBank overrides
     * those texts on the same layout.
     */
    private static void initContentViewWithdraw(AlertDialog.Builder builder, Context context, final IDialogResultListener<String> resultListener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_cache_message, null);
        TextView tv_yes = contentView.findViewById(R.id.tv_yes);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        clickOnSelection(tv_cancel, "cancel", resultListener);
        clickSelectionLiveCoin(tv_yes, "yes", resultListener);
        builder.setView(contentView);
    }

    /**
     * 显示有绑定银行卡
     *
     * @param fragmentManager
     * @param resultListener
     */
    public static void showYesBankDialog(FragmentManager fragmentManager
            , final IDialogResultListener<String> resultListener, final boolean dimiss, BankInformationBeans mBankInformationBeans) {
        // mBankInformationBeans is captured by the anonymous class and read only when getDialog
        // builds the view. It must still be non-null then, because its name and time fill the two
        // labels.
        dialogFragment = CommonDialogFragment.newInstance(new CommonDialogFragment.OnCallDialog() {
            @Override
            public Dialog getDialog(Context context) {
                View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_edit_bank, null);
                RelativeLayout tvChooseMale = contentView.findViewById(R.id.tvChooseMale);
                TextView tvChooseFemale = contentView.findViewById(R.id.tvChooseFemale);
                TextView tvChooseCancel = contentView.findViewById(R.id.tvChooseCancel);
                TextView tv_bank_name = contentView.findViewById(R.id.tv_bank_name);
                TextView tv_bank_time = contentView.findViewById(R.id.tv_bank_time);


                AlertDialog.Builder builder = new AlertDialog.Builder(context, TRANSPARENT_THEME);
                builder.setView(contentView);

                // The middle option reports "1". The cancel view passes "2", which the local
                // filter turns into a plain dismiss.
                sexChooseClick(tvChooseFemale, "1");
                sexChooseClick(tvChooseCancel, "2");

                // tvChooseMale is a RelativeLayout here, not a TextView. It cannot go through
                // sexChooseClick, which takes a TextView, so it is wired directly and reports "0"
                // before closing.
                tvChooseMale.setOnClickListener((v) -> {
                    resultListener.onDataResult("0");
                    diaglogFragmentDimiss();
                });
                // A null name or time reaches setText unchanged; this code does not format or
                // default these values.
                tv_bank_name.setText(mBankInformationBeans.getName());
                tv_bank_time.setText(mBankInformationBeans.getTime());
                return builder.create();
            }

            private void sexChooseClick(TextView tvChoose, final String result) {
                tvChoose.setOnClickListener(v -> {
                    if (!result.equals("2")) {
                        resultListener.onDataResult(result);
                    }
                    diaglogFragmentDimiss();
                });
            }
        }, dimiss, null);

        isShowFragment(fragmentManager, dialogFragment, BANK_YES_TAG);
    }

    /**
     * 显示无绑定银行卡
     *
     * @param fragmentManager
     * @param resultListener
     */
    public static void showNoBankDialog(FragmentManager fragmentManager
            , final IDialogResultListener<String> resultListener, final boolean dimiss) {
        // Shows the no-bank-card prompt. It reports "" on cancel and "yes" on confirm, and both
        // close the dialog.
        dialogFragment = CommonDialogFragment.newInstance(new CommonDialogFragment.OnCallDialog() {
            @Override
            public Dialog getDialog(Context context) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context, TRANSPARENT_THEME);
                initContentViewNoBank(builder, context, resultListener);
                return builder.create();
            }
        }, dimiss, null, Gravity.CENTER);
        isShowFragment(fragmentManager, dialogFragment, IS_BANK_TAG);
    }

    private static void initContentViewNoBank(AlertDialog.Builder builder, Context context, final IDialogResultListener<String> resultListener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_cache_message, null);
        TextView tv_yes = contentView.findViewById(R.id.tv_yes);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        TextView tv_title = contentView.findViewById(R.id.tv_title);
        TextView tv_content = contentView.findViewById(R.id.tv_content);
        // Hiding the title and replacing all three texts turns the shared dialog_cache_message
        // layout into this prompt without a layout of its own.
        tv_title.setVisibility(View.GONE);
        tv_content.setText(context.getString(R.string.dlg_text_18));
        tv_cancel.setText(context.getString(R.string.dlg_text_19));
        tv_yes.setText(context.getString(R.string.dlg_text_20));
        clickOnSelection(tv_cancel, "cancel", resultListener);
        clickSelectionLiveCoin(tv_yes, "yes", resultListener);
        builder.setView(contentView);
    }

    /**
     * 点击后关闭弹框，并回调空字符串（result 不参与回调）
     */
    public static void clickOnSelection(View tvChoose, final String result, final IDialogResultListener<String> resultListener) {
        // The dismissal is requested before the callback, so the listener runs after
        // dialogFragment has already been told to close. The reported value is the empty string
        // whatever result was passed.
        tvChoose.setOnClickListener(v -> {
            diaglogFragmentDimiss();
            resultListener.onDataResult("");
        });
    }
    /**
     * Unlike the three-argument overload, this one reports the literal "cancel", and it does so
     * before dismissing. Callers that need to tell cancel apart from other outcomes use this form.
     */
    public static void clickOnSelection(View tvChoose, final IDialogResultListener<String> resultListener) {
        tvChoose.setOnClickListener(v -> {
            resultListener.onDataResult("cancel");
            diaglogFragmentDimiss();
        });
    }

    /**
     * 仅当 result 为 "yes" 时回调，随后关闭弹框
     */
    public static void clickSelectionLiveCoin(View tvChoose, final String result, final IDialogResultListener<String> resultListener) {
        // The check runs at tap time against the value captured at setup. For example, result
        // "cancel" makes the tap only close the dialog, while "yes" reaches the listener first and
        // then closes it.
        tvChoose.setOnClickListener(v -> {
            if (result.equals("yes")) {
                resultListener.onDataResult(result);
            }
            diaglogFragmentDimiss();
        });
    }

    /**
     * Forwards result with no filter and then dismisses. The string is captured when the listener
     * is attached. The withdrawal dialog relies on this: the code computed at setup is what gets
     * reported, even if stateString changes later.
     */
    public static void clickSelectionLiveCoinT(View tvChoose, final String result, final IDialogResultListener<String> resultListener) {
        tvChoose.setOnClickListener(v -> {
            resultListener.onDataResult(result);
            diaglogFragmentDimiss();
        });
    }

    /**
     * Behaves the same as clickSelectionLiveCoinT: it reports the captured result, then closes the
     * dialog. The user and merchant choices in the manual switch dialog use it.
     */
    public static void clickSelection(View tvChoose, final String result, final IDialogResultListener<String> resultListener) {
        tvChoose.setOnClickListener(v -> {
            resultListener.onDataResult(result);
            diaglogFragmentDimiss();
        });
    }

    /**
     * 手动切换用户/商户
     *
     * @param fragmentManager
     * @param resultListener
     */
    public static void showSwitchManualDialog(FragmentManager fragmentManager, final IDialogResultListener<String> resultListener, final boolean dimiss) {
        // This dialog has four outcomes: "" from cancel, "yes" from confirm, "1" from the user
        // view and "2" from the merchant view.
        dialogFragment = CommonDialogFragment.newInstance(new CommonDialogFragment.OnCallDialog() {
            @Override
            public Dialog getDialog(Context context) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context, TRANSPARENT_THEME);
                initContentViewSwitchManual(builder, context, resultListener);
                return builder.create();
            }
        }, dimiss, null, Gravity.CENTER);
        isShowFragment(fragmentManager, dialogFragment, IS_MANUAL_TAG);
    }

    private static void initContentViewSwitchManual(AlertDialog.Builder builder, Context context, final IDialogResultListener<String> resultListener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_manual_message, null);
        TextView tv_yes = contentView.findViewById(R.id.tv_yes);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);

        TextView dlb_user_tv = contentView.findViewById(R.id.dlg_user_tv);
        TextView dlg_merchant_tv = contentView.findViewById(R.id.dlg_merchant_tv);

        clickOnSelection(tv_cancel, "cancel", resultListener);
        clickSelectionLiveCoin(tv_yes, "yes", resultListener);
        // The user and merchant views report before dismissing. A caller can therefore act on "1"
        // or "2" as the dialog closes, without a separate confirm.
        clickSelection(dlb_user_tv, "1", resultListener);
        clickSelection(dlg_merchant_tv, "2", resultListener);

        builder.setView(contentView);
    }

    /**
     * 没有设置密码
     *
     * @param fragmentManager
     * @param resultListener
     */
    public static void showNoPassWordDialog(FragmentManager fragmentManager
            , final IDialogResultListener<String> resultListener, final boolean dimiss) {
        // Shows the no-password prompt on dialog_password_message. Cancel reports "", confirm
        // reports "yes".
        dialogFragment = CommonDialogFragment.newInstance(new CommonDialogFragment.OnCallDialog() {
            @Override
            public Dialog getDialog(Context context) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context, TRANSPARENT_THEME);
                initContentViewNoPassWord(builder, context, resultListener);
                return builder.create();
            }
        }, dimiss, null, Gravity.CENTER);
        isShowFragment(fragmentManager, dialogFragment, IS_PASSWROD_TAG);
    }

    private static void initContentViewNoPassWord(AlertDialog.Builder builder, Context context, final IDialogResultListener<String> resultListener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_password_message, null);
        TextView tv_yes = contentView.findViewById(R.id.tv_yes);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        TextView tv_content = contentView.findViewById(R.id.tv_content);
        // The body text dlg_text_18_2 and the button labels are set here, in place of those from
        // the layout.
        tv_content.setText(context.getString(R.string.dlg_text_18_2));
        tv_cancel.setText(context.getString(R.string.dlg_text_19));
        tv_yes.setText(context.getString(R.string.dlg_text_20));
        clickOnSelection(tv_cancel, "cancel", resultListener);
        clickSelectionLiveCoin(tv_yes, "yes", resultListener);
        builder.setView(contentView);
    }

    /**
     * 没有身份证
     *
     * @param fragmentManager
     * @param resultListener
     */
    public static void showNoIdCardDialog(FragmentManager fragmentManager
            , final IDialogResultListener<String> resultListener, final boolean dimiss) {
        // Shows the no-ID-card prompt. Its texts come from user_text_4 to user_text_7, and it
        // reports "" or "yes".
        dialogFragment = CommonDialogFragment.newInstance(new CommonDialogFragment.OnCallDialog() {
            @Override
            public Dialog getDialog(Context context) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context, TRANSPARENT_THEME);
                initContentViewNoIdCard(builder, context, resultListener);
                return builder.create();
            }
        }, dimiss, null, Gravity.CENTER);
        isShowFragment(fragmentManager, dialogFragment, IS_ID_CARD_TAG);
    }

    private static void initContentViewNoIdCard(AlertDialog.Builder builder, Context context, final IDialogResultListener<String> resultListener
    ) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_cache_message, null);
        TextView tv_yes = contentView.findViewById(R.id.tv_yes);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        TextView tv_title = contentView.findViewById(R.id.tv_title);
        TextView tv_content = contentView.findViewById(R.id.tv_content);
        tv_content.setText(context.getString(R.string.user_text_5));
        tv_cancel.setText(context.getString(R.string.user_text_6));
        tv_yes.setText(context.getString(R.string.user_text_7));
        tv_title.setText(context.getString(R.string.user_text_4));
        // This inline listener matches the three-argument clickOnSelection: dismiss first, then
        // report the empty string.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                diaglogFragmentDimiss();
                resultListener.onDataResult("");
            }
        });
        clickSelectionLiveCoin(tv_yes, "yes", resultListener);
        builder.setView(contentView);
    }

    /**
     * 没有身份证（首页）
     *
     * @param fragmentManager
     * @param resultListener
     */
    public static void showNoHomeIdCardDialog(FragmentManager fragmentManager
            , final IDialogResultListener<String> resultListener, final boolean dimiss) {
        // Works like showNoIdCardDialog but uses the dialog_id_card layout and user_text_11 as the
        // body. The outcomes are the same, "" and "yes".
        dialogFragment = CommonDialogFragment.newInstance(new CommonDialogFragment.OnCallDialog() {
            @Override
            public Dialog getDialog(Context context) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context, TRANSPARENT_THEME);
                initContentViewHomeNoIdCard(builder, context, resultListener);
                return builder.create();
            }
        }, dimiss, null, Gravity.CENTER);
        isShowFragment(fragmentManager, dialogFragment, IS_ID_CARD_HOME_TAG);
    }

    private static void initContentViewHomeNoIdCard(AlertDialog.Builder builder, Context context, final IDialogResultListener<String> resultListener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_id_card, null);
        TextView tv_yes = contentView.findViewById(R.id.tv_yes);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        TextView tv_title = contentView.findViewById(R.id.tv_title);
        TextView tv_content = contentView.findViewById(R.id.tv_content);
        tv_content.setText(context.getString(R.string.user_text_11));
        tv_cancel.setText(context.getString(R.string.user_text_6));
        tv_yes.setText(context.getString(R.string.user_text_7));
        tv_title.setText(context.getString(R.string.user_text_4));
        clickOnSelection(tv_cancel, "cancel", resultListener);
        clickSelectionLiveCoin(tv_yes, "yes", resultListener);
        builder.setView(contentView);
    }

    /**
     * 兑换提现
     *
     * @param fragmentManager
     * @param resultListener
     */
    public static void showWithdrawalAndExchangeDialog(FragmentManager fragmentManager, final IDialogResultListener<String> resultListener, final boolean dimiss, String Card, String Bank, String PASSWROD, String type) {
        // Card and PASSWROD are compared with "0" and "1" to pick the code the confirm button
        // reports. type picks the message text. All three must be non-null, because equals is
        // called on them.
        dialogFragment = CommonDialogFragment.newInstance(new CommonDialogFragment.OnCallDialog() {
            @Override
            public Dialog getDialog(Context context) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context, TRANSPARENT_THEME);
                initContentViewWithdrawalAndExchange(builder, context, resultListener, Card, Bank, PASSWROD, type);
                return builder.create();
            }
        }, dimiss, null, Gravity.CENTER);
        isShowFragment(fragmentManager, dialogFragment, IS_Withdrawal_And_exchange_TAG);
    }

    private static void initContentViewWithdrawalAndExchange(AlertDialog.Builder builder, Context context
            , final IDialogResultListener<String> resultListener, String Card, String Bank, String PASSWROD, String type) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_withdrawal_and_exchange, null);
        TextView tv_yes = contentView.findViewById(R.id.tv_yes);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        TextView tv_context = contentView.findViewById(R.id.tv_context);
        // type "0" selects user_text_16. Any other value, such as "1" or an empty string, selects
        // user_text_16_1.
        if (type.equals("0")) {
            tv_context.setText(context.getString(R.string.user_text_16));
        } else {
            tv_context.setText(context.getString(R.string.user_text_16_1));
        }
        RadioButton rb_id_card = contentView.findViewById(R.id.rb_id_card);
        RadioButton rb_password = contentView.findViewById(R.id.rb_password);
        // Mapping from (Card, PASSWROD) to stateString: ("0","0") gives "0", ("0","1") gives "1",
        // ("1","1") gives "2", ("1","0") gives "3". The radio buttons mirror the two flags. Any
        // other pair, for example ("2","0"), runs no branch. The radio buttons then stay as
        // inflated, and stateString keeps its previous value, or null before first use.
        if (Card.equals("0") && PASSWROD.equals("0")) {
            stateString = "0";
            rb_id_card.setChecked(false);
            rb_password.setChecked(false);
        } else if (Card.equals("0") && PASSWROD.equals("1")) {
            stateString = "1";
            rb_id_card.setChecked(false);
            rb_password.setChecked(true);
        } else if (Card.equals("1") && PASSWROD.equals("1")) {
            stateString = "2";
            rb_id_card.setChecked(true);
            rb_password.setChecked(true);
        } else if (Card.equals("1") && PASSWROD.equals("0")) {
            stateString = "3";
            rb_id_card.setChecked(true);
            rb_password.setChecked(false);
        }
        clickOnSelection(tv_cancel, "cancel", resultListener);
        // stateString is read now and captured. A tap on confirm reports, for example, "2" for a
        // card and password both set, whatever the static field holds later. Cancel reports "".
        clickSelectionLiveCoinT(tv_yes, stateString, resultListener);
        builder.setView(contentView);
    }

    /**
     * 补充协议
     *
     * @param fragmentManager
     * @param resultListener
     */
    public static void showServiceDialog(FragmentManager fragmentManager, final IDialogResultListener<String> resultListener, final boolean dimiss, String text) {
        // text must be long enough for the fixed span ranges applied in initContentViewService.
        // The dialog is added under SERVICE_TAG.
        dialogFragment = CommonDialogFragment.newInstance(new CommonDialogFragment.OnCallDialog() {
            @Override
            public Dialog getDialog(Context context) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context, TRANSPARENT_THEME);
                initContentViewService(builder, context, resultListener, text);
                return builder.create();
            }
        }, dimiss, null, Gravity.CENTER);
        isShowFragment(fragmentManager, dialogFragment, SERVICE_TAG);
    }

    private static void initContentViewService(AlertDialog.Builder builder, Context context, IDialogResultListener<String> resultListener, String text) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_service, null);
        TextView tv_yes = contentView.findViewById(R.id.tv_yes);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        TextView tv_context = contentView.findViewById(R.id.tv_context);//提示内容

        // 设置一个透明的背景色
        tv_context.setHighlightColor(context.getResources().getColor(android.R.color.transparent));
        // 构建基本的内容
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);

        // Precondition: text must be at least 80 characters long. setSpan throws
        // IndexOutOfBoundsException for an end past the text length. The two ranges are 43..57 and
        // 66..80 with exclusive ends, the page names in login_text_22. These
        // offsets are fixed and do not follow the content of text.
        spannable.setSpan(new ClickableSpan() {
            // The span's own colour override below is what makes the link text stand out from the
            // rest of the message.
            @Override
            public void onClick(View widget) {
                // The span tap reports "Regis". The dialog is not dismissed here.
                resultListener.onDataResult("Regis");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Overriding updateDrawState without calling super sets only the colour. The span
                // text is drawn blue with no underline, where ClickableSpan's default would
                // underline it in the link colour.
                ds.setColor(Color.BLUE);
            }
        }, 43, 57, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                // The second span reports "RegisTwo" and, like the first, leaves the dialog open.
                // The listener can receive several span taps before a button is pressed.
                resultListener.onDataResult("RegisTwo");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.BLUE);
            }
        }, 66, 80, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod routes taps on the text to the ClickableSpan onClick methods; without
        // it the spans would be drawn but would not react. The transparent highlight colour set
        // above keeps a tapped span from painting a selection background.
        tv_context.setMovementMethod(LinkMovementMethod.getInstance());
        tv_context.setText(spannable);

        // Cancel uses the two-argument clickOnSelection and reports "cancel" before dismissing.
        // Confirm reports "yes".
        clickOnSelection(tv_cancel, resultListener);
        clickSelectionLiveCoin(tv_yes, "yes", resultListener);
        builder.setView(contentView);
    }

    /**
     * Reports "Regis", the same string as the first span in the service and login dialogs, and
     * leaves the dialog open.
     */
    public static void clickOnRegis(View tvChoose, final IDialogResultListener<String> resultListener) {
        tvChoose.setOnClickListener(v -> {
            resultListener.onDataResult("Regis");
        });
    }

    /**
     * Reports "RegisTwo" and leaves the dialog open, like the second span tap.
     */
    public static void clickOnRegisTwo(View tvChoose, final IDialogResultListener<String> resultListener) {
        tvChoose.setOnClickListener(v -> {
            resultListener.onDataResult("RegisTwo");
        });
    }

    /**
     * 是否已支付
     *
     * @param fragmentManager
     * @param resultListener
     */
    public static void showIsPayYesDialog(FragmentManager fragmentManager, final IDialogResultListener<String> resultListener, final boolean dimiss) {
        // The private overload with the same name builds the view. This public form only creates
        // the fragment and adds it under IS_PAY_YES_TAG.
        dialogFragment = CommonDialogFragment.newInstance(new CommonDialogFragment.OnCallDialog() {
            @Override
            public Dialog getDialog(Context context) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context, TRANSPARENT_THEME);
                showIsPayYesDialog(builder, context, resultListener);
                return builder.create();
            }
        }, dimiss, null, Gravity.CENTER);
        isShowFragment(fragmentManager, dialogFragment, IS_PAY_YES_TAG);
    }

    private static void showIsPayYesDialog(AlertDialog.Builder builder, Context context, final IDialogResultListener<String> resultListener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_is_pay_yes, null);
        TextView tv_yes = contentView.findViewById(R.id.tv_yes);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        // Cancel reports "cancel" here through clickOnSelectionTwo, not the "" that the
        // three-argument clickOnSelection would send. Confirm reports "yes".
        clickOnSelectionTwo(tv_cancel, "cancel", resultListener);
        clickSelectionLiveCoin(tv_yes, "yes", resultListener);
        builder.setView(contentView);
    }

    /**
     * 点击后关闭弹框，并回调 result
     */
    public static void clickOnSelectionTwo(View tvChoose, final String result, final IDialogResultListener<String> resultListener) {
        // Dismisses first and then reports the captured result unchanged. For example, "cancel"
        // reaches the listener as "cancel".
        tvChoose.setOnClickListener(v -> {
            diaglogFragmentDimiss();
            resultListener.onDataResult(result);
        });
    }

    /**
     * 支付宝或微信提示
     *
     * @param fragmentManager
     * @param resultListener
     */
    public static void showIsAlOrWxDialog(FragmentManager fragmentManager, final IDialogResultListener<String> resultListener, final boolean dimiss, String StringContext) {
        // StringContext is captured and shown as the body when the view is built. The dialog has a
        // single button.
        dialogFragment = CommonDialogFragment.newInstance(new CommonDialogFragment.OnCallDialog() {
            @Override
            public Dialog getDialog(Context context) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context, TRANSPARENT_THEME);
                showIsAlOrWxDialog(builder, context, resultListener, StringContext);
                return builder.create();
            }
        }, dimiss, null, Gravity.CENTER);

        isShowFragment(fragmentManager, dialogFragment, IS_ALI_OR_WX);
    }

    private static void showIsAlOrWxDialog(AlertDialog.Builder builder, Context context, final IDialogResultListener<String> resultListener, String StringContext) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_is_al_or_wx, null);
        Button yes_btn = contentView.findViewById(R.id.yes_btn);
        TextView tv_content = contentView.findViewById(R.id.tv_content);
        tv_content.setText(StringContext);
        // The only button reports "yes" and closes. Any other way of leaving the dialog that
        // CommonDialogFragment allows produces no callback from this code.
        clickSelectionLiveCoin(yes_btn, "yes", resultListener);
        builder.setView(contentView);
    }

    /**
     * 选择短信内容弹框
     *
     * @param fragmentManager
     * @param resultListener
     */
    public void showPhoneMessageDialog(FragmentManager fragmentManager, final IDialogResultListener<String> resultListener, final boolean dimiss, List<PhoneMessageBeans> DataBean) {
        // An instance method, because the chosen index is kept in the instance field typeString.
        // DataBean must hold at least one entry: the view setup reads entry 0 before any tap.
        dialogFragment = CommonDialogFragment.newInstance(new CommonDialogFragment.OnCallDialog() {
            @Override
            public Dialog getDialog(Context context) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context, TRANSPARENT_THEME);
                showPhoneMessageDialog(builder, context, resultListener, DataBean);
                return builder.create();
            }
        }, dimiss, null, Gravity.CENTER);

        isShowFragment(fragmentManager, dialogFragment, PHONE_MESSAGE_TAG);
    }

    /**
     * Holds "0", "1" or "2" for the selected message button. It is set to "0" when the view is
     * built and reset to null by both confirm and cancel.
     */
    private String typeString;

    private void showPhoneMessageDialog(AlertDialog.Builder builder, Context context, final IDialogResultListener<String> resultListener, List<PhoneMessageBeans> DataBean) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_phone_message, null);
        TextView tv_yes = contentView.findViewById(R.id.tv_yes);//确认
        TextView tv_no = contentView.findViewById(R.id.tv_no);//取消

        Button btn_1 = contentView.findViewById(R.id.btn_1);
        Button btn_2 = contentView.findViewById(R.id.btn_2);
        Button btn_3 = contentView.findViewById(R.id.btn_3);

        // With one entry all three buttons are disabled, so the first message stays selected. With
        // two, the first two are enabled; with three, all are. Any other size, including more than
        // three, runs no branch and leaves the buttons as the layout defines them.
        if (DataBean.size() == 1) {
            btn_1.setEnabled(false);
            btn_2.setEnabled(false);
            btn_3.setEnabled(false);
        } else if (DataBean.size() == 2) {
            btn_1.setEnabled(true);
            btn_2.setEnabled(true);
            btn_3.setEnabled(false);
        } else if (DataBean.size() == 3) {
            btn_1.setEnabled(true);
            btn_2.setEnabled(true);
            btn_3.setEnabled(true);
        }

        // Cancel clears the selection and closes without calling resultListener.
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typeString = null;
                diaglogFragmentDimiss();
            }
        });
        //提示内容
        TextView tv_text = contentView.findViewById(R.id.tv_text);
        // The initial look marks btn_1 as selected: red text, the selected background and fake
        // bold, with the other two white and plain. Each click handler below repeats the same
        // three-way styling with its own button selected.
        btn_1.setTextColor(context.getResources().getColor(R.color.color_E70000));
        btn_2.setTextColor(context.getResources().getColor(R.color.color_333740));
        btn_3.setTextColor(context.getResources().getColor(R.color.color_333740));
        btn_1.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_phone_message_type));
        btn_2.setBackgroundColor(context.getResources().getColor(R.color.white));
        btn_3.setBackgroundColor(context.getResources().getColor(R.color.white));
        btn_1.getPaint().setFakeBoldText(true);
        btn_2.getPaint().setFakeBoldText(false);
        btn_3.getPaint().setFakeBoldText(false);
        // The default selection is entry 0's text with typeString "0", so confirming without
        // touching a button reports "0".
        tv_text.setText(DataBean.get(0).getContent());
        typeString = "0";
        btn_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_1.setTextColor(context.getResources().getColor(R.color.color_E70000));
                btn_2.setTextColor(context.getResources().getColor(R.color.color_333740));
                btn_3.setTextColor(context.getResources().getColor(R.color.color_333740));
                btn_1.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_phone_message_type));
                btn_2.setBackgroundColor(context.getResources().getColor(R.color.white));
                btn_3.setBackgroundColor(context.getResources().getColor(R.color.white));
                btn_1.getPaint().setFakeBoldText(true);
                btn_2.getPaint().setFakeBoldText(false);
                btn_3.getPaint().setFakeBoldText(false);
                typeString = "0";
                tv_text.setText(DataBean.get(0).getContent());
            }
        });
        // btn_2 reads entry 1 of DataBean. That entry exists only when the list has two or more
        // items.
        btn_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_2.setTextColor(context.getResources().getColor(R.color.color_E70000));
                btn_1.setTextColor(context.getResources().getColor(R.color.color_333740));
                btn_3.setTextColor(context.getResources().getColor(R.color.color_333740));
                btn_2.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_phone_message_type));
                btn_1.setBackgroundColor(context.getResources().getColor(R.color.white));
                btn_3.setBackgroundColor(context.getResources().getColor(R.color.white));
                btn_2.getPaint().setFakeBoldText(true);
                btn_1.getPaint().setFakeBoldText(false);
                btn_3.getPaint().setFakeBoldText(false);
                typeString = "1";
                tv_text.setText(DataBean.get(1).getContent());
            }
        });
        // btn_3 reads entry 2, which requires at least three items.
        btn_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_3.setTextColor(context.getResources().getColor(R.color.color_E70000));
                btn_2.setTextColor(context.getResources().getColor(R.color.color_333740));
                btn_1.setTextColor(context.getResources().getColor(R.color.color_333740));
                btn_3.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_phone_message_type));
                btn_2.setBackgroundColor(context.getResources().getColor(R.color.white));
                btn_1.setBackgroundColor(context.getResources().getColor(R.color.white));
                btn_3.getPaint().setFakeBoldText(true);
                btn_2.getPaint().setFakeBoldText(false);
                btn_1.getPaint().setFakeBoldText(false);
                typeString = "2";
                tv_text.setText(DataBean.get(2).getContent());
            }
        });


        clickSelectionLiveCoin(tv_yes, typeString, resultListener);
        // Reports typeString as it stands at the tap, for example "1" after btn_2 was chosen. It
        // then clears the field, records the "Invitation" custom click through UmStatistics, and
        // closes the dialog.
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultListener.onDataResult(typeString);
                typeString = null;
                UmStatistics.CustomClick(context, "Invitation");// 友盟统计埋点
                diaglogFragmentDimiss();
            }
        });

        builder.setView(contentView);
    }

    /**
     * @param fragmentManager
     * @param resultListener
     */
    public static void showTitleDialog(FragmentManager fragmentManager, final IDialogResultListener<String> resultListener, final boolean dimiss) {
        // Shows dialog_title with the texts from its layout. Cancel reports "" and confirm reports
        // "yes".
        dialogFragment = CommonDialogFragment.newInstance(new CommonDialogFragment.OnCallDialog() {
            @Override
            public Dialog getDialog(Context context) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context, TRANSPARENT_THEME);
                initContentViewTitle(builder, context, resultListener);
                return builder.create();
            }
        }, dimiss, null, Gravity.CENTER);
        isShowFragment(fragmentManager, dialogFragment, IS_TITLE_TAG);
    }

    private static void initContentViewTitle(AlertDialog.Builder builder, Context context, final IDialogResultListener<String> resultListener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_title, null);
        TextView tv_yes = contentView.findViewById(R.id.tv_yes);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        clickOnSelection(tv_cancel, "cancel", resultListener);
        clickSelectionLiveCoin(tv_yes, "yes", resultListener);
        builder.setView(contentView);
    }

    /**
     * 微信账号
     *
     * @param fragmentManager
     * @param resultListener
     */
    public static void showWXDialog(FragmentManager fragmentManager, final IDialogResultListener<String> resultListener, final boolean dimiss, String NickName) {
        // Shows the account name with a close icon and two actions. NickName is captured and
        // placed in tv_wx.
        dialogFragment = CommonDialogFragment.newInstance(new CommonDialogFragment.OnCallDialog() {
            @Override
            public Dialog getDialog(Context context) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context, TRANSPARENT_THEME);
                initContentViewWX(builder, context, resultListener, NickName);
                return builder.create();
            }
        }, dimiss, null, Gravity.CENTER);
        isShowFragment(fragmentManager, dialogFragment, IS_WX_TAG);
    }

    private static void initContentViewWX(AlertDialog.Builder builder, Context context, final IDialogResultListener<String> resultListener, String NickName) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_login_wx, null);
        // The close icon only dismisses and sends no callback. The listener hears nothing when the
        // user closes this way.
        contentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                diaglogFragmentDimiss();
            }
        });
        TextView tv_wx = contentView.findViewById(R.id.tv_wx);
        tv_wx.setText(NickName);
        // btn_no reports "delete" and btn_yes reports "add". Each reports before dismissing.
        contentView.findViewById(R.id.btn_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultListener.onDataResult("delete");
                diaglogFragmentDimiss();
            }
        });
        contentView.findViewById(R.id.btn_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultListener.onDataResult("add");
                diaglogFragmentDimiss();
            }
        });
        builder.setView(contentView);
    }

    /**
     * 银行卡
     *
     * @param fragmentManager
     * @param resultListener
     */
    public static void showBankDialog(FragmentManager fragmentManager, final IDialogResultListener<String> resultListener, final boolean dimiss, String Numbers, String Name) {
        // Numbers fills tv_wx and Name fills the title. The outcomes match the account dialog:
        // "delete", "add", or a silent close.
        dialogFragment = CommonDialogFragment.newInstance(new CommonDialogFragment.OnCallDialog() {
            @Override
            public Dialog getDialog(Context context) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context, TRANSPARENT_THEME);
                initContentViewBank(builder, context, resultListener, Numbers, Name);
                return builder.create();
            }
        }, dimiss, null, Gravity.CENTER);
        isShowFragment(fragmentManager, dialogFragment, IS_bank_TAG);
    }

    /**
     * Reuses the same view ids as initContentViewWX on the dialog_login_bank layout, so tv_wx
     * shows the card number here.
     */
    private static void initContentViewBank(AlertDialog.Builder builder, Context context, final IDialogResultListener<String> resultListener, String Numbers, String Name) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_login_bank, null);
        contentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                diaglogFragmentDimiss();
            }
        });

        TextView tv_wx = contentView.findViewById(R.id.tv_wx);
        tv_wx.setText(Numbers);

        TextView tv_title = contentView.findViewById(R.id.tv_title);
        tv_title.setText(Name);
        contentView.findViewById(R.id.btn_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultListener.onDataResult("delete");
                diaglogFragmentDimiss();
            }
        });
        contentView.findViewById(R.id.btn_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultListener.onDataResult("add");
                diaglogFragmentDimiss();
            }
        });
        builder.setView(contentView);
    }

    /**
     * 支付宝
     *
     * @param fragmentManager
     * @param resultListener
     */
    public static void showZfbDialog(FragmentManager fragmentManager, final IDialogResultListener<String> resultListener, final boolean dimiss, String NickName) {
        // Same outcomes as showWXDialog. The title is fixed to my_purse_text_11 instead of coming
        // from a parameter.
        dialogFragment = CommonDialogFragment.newInstance(new CommonDialogFragment.OnCallDialog() {
            @Override
            public Dialog getDialog(Context context) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context, TRANSPARENT_THEME);
                initContentViewZfb(builder, context, resultListener, NickName);
                return builder.create();
            }
        }, dimiss, null, Gravity.CENTER);
        isShowFragment(fragmentManager, dialogFragment, IS_ZFB_TAG);
    }

    private static void initContentViewZfb(AlertDialog.Builder builder, Context context, final IDialogResultListener<String> resultListener, String NickName) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_login_zfb, null);
        contentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                diaglogFragmentDimiss();
            }
        });
        TextView tv_wx = contentView.findViewById(R.id.tv_wx);
        tv_wx.setText(NickName);
        TextView tv_title = contentView.findViewById(R.id.tv_title);
        tv_title.setText(context.getString(R.string.my_purse_text_11));
        contentView.findViewById(R.id.btn_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultListener.onDataResult("delete");
                diaglogFragmentDimiss();
            }
        });
        contentView.findViewById(R.id.btn_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultListener.onDataResult("add");
                diaglogFragmentDimiss();
            }
        });
        builder.setView(contentView);
    }

    /**
     * 是否绑定账号
     *
     * @param fragmentManager
     * @param resultListener
     */
    public static void showIsAddNumberDialog(FragmentManager fragmentManager, final IDialogResultListener<String> resultListener, final boolean dimiss, String Type) {
        // Type selects which account kind is named in the bind prompt.
        dialogFragment = CommonDialogFragment.newInstance(new CommonDialogFragment.OnCallDialog() {
            @Override
            public Dialog getDialog(Context context) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context, TRANSPARENT_THEME);
                showIsAddNumberDialog(builder, context, resultListener, Type);
                return builder.create();
            }
        }, dimiss, null, Gravity.CENTER);

        isShowFragment(fragmentManager, dialogFragment, IS_Add_Number_TAG);
    }

    private static void showIsAddNumberDialog(AlertDialog.Builder builder, Context context, final IDialogResultListener<String> resultListener, String Type) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_is_add_number, null);
        TextView tv_yes = contentView.findViewById(R.id.tv_yes);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        TextView tv_content = contentView.findViewById(R.id.tv_content);
        // Type "0", "1" and "2" insert my_purse_text_1, _2 and _3 into the my_purse_text_29 format
        // string. For any other value the body keeps the text from the layout.
        if (Type.equals("0")) {
            tv_content.setText(String.format(context.getResources().getString(R.string.my_purse_text_29), context.getString(R.string.my_purse_text_1)));
        } else if (Type.equals("1")) {
            tv_content.setText(String.format(context.getResources().getString(R.string.my_purse_text_29), context.getString(R.string.my_purse_text_2)));
        } else if (Type.equals("2")) {
            tv_content.setText(String.format(context.getResources().getString(R.string.my_purse_text_29), context.getString(R.string.my_purse_text_3)));
        }

        // Cancel reports "cancel" and confirm reports "yes"; both close the dialog.
        clickOnSelectionTwo(tv_cancel, "cancel", resultListener);
        clickSelectionLiveCoin(tv_yes, "yes", resultListener);
        builder.setView(contentView);
    }

    /**
     * 账号管理（删除/添加）
     *
     * @param fragmentManager
     * @param resultListener
     */
    public static void showMoneyTypeNumberDialog(FragmentManager fragmentManager, final IDialogResultListener<String> resultListener, final boolean dimiss, String Name, String Type) {
        // Name is the account text, and Type picks the title and icon. Outcomes are "delete",
        // "add", or a silent close from the close icon.
        dialogFragment = CommonDialogFragment.newInstance(new CommonDialogFragment.OnCallDialog() {
            @Override
            public Dialog getDialog(Context context) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context, TRANSPARENT_THEME);
                initContentViewMoneyTypeNumber(builder, context, resultListener, Name, Type);
                return builder.create();
            }
        }, dimiss, null, Gravity.CENTER);

        isShowFragment(fragmentManager, dialogFragment, IS_MONEY_TYPE_NUMBER_TAG);

    }

    private static void initContentViewMoneyTypeNumber(AlertDialog.Builder builder, Context context, final IDialogResultListener<String> resultListener, String Name, String Type) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_login_money_type, null);
        contentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                diaglogFragmentDimiss();
            }
        });

        TextView tv_wx = contentView.findViewById(R.id.tv_wx);//账号
        TextView tv_title = contentView.findViewById(R.id.tv_title);//标题
        ImageView iv_title = contentView.findViewById(R.id.iv_title);//图标

        tv_wx.setText(Name);
        // Type "0", "1" and "2" each set a title string from my_purse_text_31 to _33 and a
        // matching drawable. Any other value leaves the title and icon as inflated.
        if (Type.equals("0")) {
            tv_title.setText(context.getString(R.string.my_purse_text_31));
            iv_title.setImageResource(R.drawable.my_purse_dia_zfb_icon);
        } else if (Type.equals("1")) {
            tv_title.setText(context.getString(R.string.my_purse_text_32));
            iv_title.setImageResource(R.drawable.my_purse_dia_wx_icon);
        } else if (Type.equals("2")) {
            tv_title.setText(context.getString(R.string.my_purse_text_33));
            iv_title.setImageResource(R.drawable.my_purse_wy_dia_icon);
        }

        contentView.findViewById(R.id.btn_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultListener.onDataResult("delete");
                diaglogFragmentDimiss();
            }
        });
        contentView.findViewById(R.id.btn_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultListener.onDataResult("add");
                diaglogFragmentDimiss();
            }
        });
        builder.setView(contentView);
    }

    /**
     * 搜索
     *
     * @param fragmentManager
     * @param resultListener
     * @param dimiss
     */
    public static void showIsSearchDialog(FragmentManager fragmentManager, final IDialogResultListener<String> resultListener, final boolean dimiss, String su, YauPbqscResp.Data mYauPbqscResp) {
        // su is the initial search text and mYauPbqscResp supplies the platform list. Both are
        // read when the view is built.
        dialogFragment = CommonDialogFragment.newInstance(new CommonDialogFragment.OnCallDialog() {
            @Override
            public Dialog getDialog(Context context) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context, TRANSPARENT_THEME);
                showIsSearchDialog(builder, context, resultListener, su, mYauPbqscResp);
                return builder.create();
            }
        }, dimiss, null, Gravity.CENTER);
        isShowFragment(fragmentManager, dialogFragment, IS_SRARCH_TAG);
    }

    /**
     * Static URL prefixes and display names for the three platforms, filled from the response
     * list. They keep their values across dialogs, and the listeners read them at tap time.
     */
    private static String pddUrl = "", taobaoUrl = "", jingdongUrl = "", pddName = "", taobaoName = "", jingdongName = "";

    private static void showIsSearchDialog(AlertDialog.Builder builder, Context context, final IDialogResultListener<String> resultListener, String text, YauPbqscResp.Data mYauPbqscResp) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_is_search, null);
        EditText tv_text = contentView.findViewById(R.id.tv_text);//搜索框
        ImageView iv_delete = contentView.findViewById(R.id.iv_delete);//叉叉
        tv_text.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Only the preset text is cut to 50 characters. For example, a 72-character text keeps
        // characters 0 to 49, and a text of 50 or fewer is kept whole. text must be non-null.
        if (text.length() > 50) {
            textS = text.substring(0, 50);
        } else {
            textS = text;
        }
        // The watcher keeps textS equal to the trimmed field content after every edit. What the
        // user types is not cut at 50 characters by this code.
        tv_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                textS = s.toString().trim();
            }
        });
        // setText runs after the watcher is attached, so afterTextChanged fires at once and textS
        // becomes the trimmed preset. For example, " shoes " is stored as "shoes".
        tv_text.setText(textS);

        TextView tv_pdd = contentView.findViewById(R.id.tv_pdd);//拼多多
        TextView tv_jd = contentView.findViewById(R.id.tv_jd);//京东
        TextView tv_tb = contentView.findViewById(R.id.tv_tb);//淘宝

        // Opens WebViewActivity with the platform name and the prefix followed directly by textS,
        // reports "", then closes. The fields are read at tap time, so filling them in the loop
        // below, after this wiring, still takes effect.
        tv_pdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.startActivity(context, pddName, pddUrl + textS, "0");
                resultListener.onDataResult("");
                diaglogFragmentDimiss();
            }
        });

        tv_tb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.startActivity(context, taobaoName, taobaoUrl + textS, "0");
                resultListener.onDataResult("");
                diaglogFragmentDimiss();
            }
        });

        tv_jd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.startActivity(context, jingdongName, jingdongUrl + textS, "0");
                resultListener.onDataResult("");
                diaglogFragmentDimiss();
            }
        });
        // Each entry's getUnionPath is compared exactly, case included, with the three keys. A
        // match makes that view visible and stores its URL and name. Unknown paths are ignored, a
        // repeated path is overwritten by the later entry, and views whose path is absent are not
        // touched here.
        List<YauPbqscResp.Data.ListData> mListData = mYauPbqscResp.getList();
        for (YauPbqscResp.Data.ListData mData : mListData) {
            if (mData.getUnionPath().equals("pinduoduo")) {
                tv_pdd.setVisibility(View.VISIBLE);
                pddUrl = mData.getUnionUrl();
                pddName = mData.getUnionName();
            } else if (mData.getUnionPath().equals("taobao")) {
                tv_tb.setVisibility(View.VISIBLE);
                taobaoUrl = mData.getUnionUrl();
                taobaoName = mData.getUnionName();
            } else if (mData.getUnionPath().equals("jd")) {
                tv_jd.setVisibility(View.VISIBLE);
                jingdongName = mData.getUnionName();
                jingdongUrl = mData.getUnionUrl();
            }
        }
        // The close icon reports "cancel" and closes. A platform tap reports "" instead.
        clickOnSelectionTwo(iv_delete, "cancel", resultListener);
        builder.setView(contentView);
    }

    /**
     * 搜索分享（商品）
     *
     * @param fragmentManager
     * @param resultListener
     * @param dimiss
     */
    public static void showIsSearchShopDialog(FragmentManager fragmentManager, final IDialogResultListener<String> resultListener, final boolean dimiss, String url, YauPbqgsResp.Data mYauPbqgsResp) {
        // Adds the fragment under IS_SRARCH_TAG, the tag also used by the text search dialog.
        dialogFragment = CommonDialogFragment.newInstance(new CommonDialogFragment.OnCallDialog() {
            @Override
            public Dialog getDialog(Context context) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context, TRANSPARENT_THEME);
                showIsSearchShopDialog(builder, context, resultListener, url, mYauPbqgsResp);
                return builder.create();
            }
        }, dimiss, null, Gravity.CENTER);
        isShowFragment(fragmentManager, dialogFragment, IS_SRARCH_TAG);
    }

    private static void showIsSearchShopDialog(AlertDialog.Builder builder, Context context, final IDialogResultListener<String> resultListener, String url, YauPbqgsResp.Data mYauPbqgsResp) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_is_search_shop, null);
        ImageView iv_delete = contentView.findViewById(R.id.iv_delete);//叉叉
        ImageView img_search_shop_picture = contentView.findViewById(R.id.img_search_shop_picture);//商品图片
        TextView tv_search_shop_title = contentView.findViewById(R.id.tv_search_shop_title);//商品标题
        TextView tv_search_shop_white_score = contentView.findViewById(R.id.tv_search_shop_white_score);//加白分
        TextView tv_search_shop_discount_price = contentView.findViewById(R.id.tv_search_shop_discount_price);//折扣价
        TextView tv_search_shop_original_price = contentView.findViewById(R.id.tv_search_shop_original_price);//原价
        Button btn_search_shop_purchase = contentView.findViewById(R.id.btn_search_shop_purchase);//前往购买

        GlideImageUrl.UrlGetImageCircle(R.drawable.home_shop_commodity_icon
                , R.drawable.home_shop_commodity_icon
                , mYauPbqgsResp.getGoodsImg(), img_search_shop_picture);//商品图片
        tv_search_shop_title.setText(mYauPbqgsResp.getGoodsTitle());//标题
        // getGoodsProshow is inserted into the shop_item_text_1 format string; its formatting
        // depends on that resource.
        tv_search_shop_white_score.setText(String.format(context.getString(R.string.shop_item_text_1), mYauPbqgsResp.getGoodsProshow()));//加白分
        // setFlags replaces the paint's whole flag set with strike-through and anti-alias,
        // dropping any flags it had before. The next line switches anti-alias on again.
        tv_search_shop_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//原价中间横线
        tv_search_shop_original_price.getPaint().setAntiAlias(true);//去除锯齿
        tv_search_shop_original_price.setText("￥" + mYauPbqgsResp.getGoodsPrice());

        // getGoodsCoupon is shown as given, with no currency prefix, while the original price gets
        // the "￥" prefix.
        tv_search_shop_discount_price.setText(mYauPbqgsResp.getGoodsCoupon());

        // Purchase opens the product URL titled with the product name, then closes without calling
        // resultListener. Only the close icon reports, with "cancel".
        btn_search_shop_purchase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.startActivity(context, mYauPbqgsResp.getGoodsTitle(), mYauPbqgsResp.getUrl(), "0");
                diaglogFragmentDimiss();
            }
        });

        clickOnSelectionTwo(iv_delete, "cancel", resultListener);

        builder.setView(contentView);
    }

    /**
     * NumberType is inserted into asset_detail_item_text_34. The single button reports "yes".
     */
    public static void showIsRedMoneyTodayDialog(FragmentManager fragmentManager, final IDialogResultListener<String> resultListener, final boolean dimiss, String NumberType) {
        dialogFragment = CommonDialogFragment.newInstance(new CommonDialogFragment.OnCallDialog() {
            @Override
            public Dialog getDialog(Context context) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context, TRANSPARENT_THEME);
                showIsRedMoneyTodayDialog(builder, context, resultListener, NumberType);
                return builder.create();
            }
        }, dimiss, null, Gravity.CENTER);

        isShowFragment(fragmentManager, dialogFragment, IS_RED_MONEY_TODAY_TAG);
    }

    private static void showIsRedMoneyTodayDialog(AlertDialog.Builder builder, Context context, final IDialogResultListener<String> resultListener, String NumberType) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_is_red_money_today, null);
        TextView tv_content = contentView.findViewById(R.id.tv_content);//标题
        tv_content.setText(String.format(context.getString(R.string.asset_detail_item_text_34), NumberType));
        Button btn_yes = contentView.findViewById(R.id.btn_yes);//按钮
        clickSelectionLiveCoin(btn_yes, "yes", resultListener);
        builder.setView(contentView);
    }

    /**
     * 充值红包
     *
     * @param fragmentManager
     * @param resultListener
     */
    public static void showTopUpRedBonusDialog(FragmentManager fragmentManager, final IDialogResultListener<String> resultListener, final boolean dimiss, String Money) {
        // Money is inserted into asset_detail_item_text_42. Cancel reports "" and confirm reports
        // "yes".
        dialogFragment = CommonDialogFragment.newInstance(new CommonDialogFragment.OnCallDialog() {
            @Override
            public Dialog getDialog(Context context) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context, TRANSPARENT_THEME);
                initContentViewTopUpRedBonus(builder, context, resultListener, Money);
                return builder.create();
            }
        }, dimiss, null, Gravity.CENTER);
        isShowFragment(fragmentManager, dialogFragment, IS_TOP_UP_RED_BONUS_TAG);
    }

    private static void initContentViewTopUpRedBonus(AlertDialog.Builder builder, Context context, final IDialogResultListener<String> resultListener, String Money) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_cache_message_three, null);
        TextView tv_yes = contentView.findViewById(R.id.tv_yes);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        TextView tv_content = contentView.findViewById(R.id.tv_content);
        tv_content.setText(String.format(context.getString(R.string.asset_detail_item_text_42), Money));
        tv_cancel.setText(context.getString(R.string.asset_detail_item_text_40));
        tv_yes.setText(context.getString(R.string.asset_detail_item_text_41));
        clickOnSelection(tv_cancel, "cancel", resultListener);
        clickSelectionLiveCoin(tv_yes, "yes", resultListener);
        builder.setView(contentView);
    }

    /**
     * make is shown as the body. When it contains commas, only the text after the last comma is
     * shown.
     */
    public static void showIdCardMakeDialog(FragmentManager fragmentManager, final IDialogResultListener<String> resultListener, final boolean dimiss, String make) {
        dialogFragment = CommonDialogFragment.newInstance(new CommonDialogFragment.OnCallDialog() {
            @Override
            public Dialog getDialog(Context context) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context, TRANSPARENT_THEME);
                initContentViewIdCardMake(builder, context, resultListener, make);
                return builder.create();
            }
        }, dimiss, null, Gravity.CENTER);
        isShowFragment(fragmentManager, dialogFragment, IS_ID_CARD_MAKE_TAG);
    }

    private static void initContentViewIdCardMake(AlertDialog.Builder builder, Context context, final IDialogResultListener<String> resultListener, String make) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_cache_message_four, null);
        TextView tv_yes = contentView.findViewById(R.id.tv_yes);
        TextView tv_no = contentView.findViewById(R.id.tv_no);
        TextView tv_content = contentView.findViewById(R.id.tv_content);
        // 含逗号时只显示最后一个逗号之后的内容
        if (make.contains(",")) {
            // length is the start index of the shown part. For example, "a,b,c" has its last comma
            // at 3, so length is 4 and "c" is shown. A trailing comma, as in "a,", leaves the
            // empty string.
            int length = make.lastIndexOf(",") + 1;
            make = make.substring(length);
            tv_content.setText(make);
        } else {
            tv_content.setText(make);
        }

        // Confirm reports "yes". tv_no uses the two-argument clickOnSelection and reports
        // "cancel".
        clickSelectionLiveCoin(tv_yes, "yes", resultListener);
        clickOnSelection(tv_no, resultListener);
        builder.setView(contentView);
    }

    /**
     * 密码提示
     *
     * @param fragmentManager
     * @param resultListener
     */
    public static void showPassWordDialog(FragmentManager fragmentManager, final IDialogResultListener<String> resultListener, final boolean dimiss) {
        // Shows the password notice on dialog_cache_message with login_text_29 and login_text_30.
        // Cancel reports "cancel" and confirm reports "yes".
        dialogFragment = CommonDialogFragment.newInstance(new CommonDialogFragment.OnCallDialog() {
            @Override
            public Dialog getDialog(Context context) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context, TRANSPARENT_THEME);
                initContentViewPassWord(builder, context, resultListener);
                return builder.create();
            }
        }, dimiss, null, Gravity.CENTER);
        isShowFragment(fragmentManager, dialogFragment, IS_PASSWORD_TAG);
    }


    private static void initContentViewPassWord(AlertDialog.Builder builder, Context context, final IDialogResultListener<String> resultListener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_cache_message, null);
        TextView tv_yes = contentView.findViewById(R.id.tv_yes);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        TextView tv_title = contentView.findViewById(R.id.tv_title);
        TextView tv_content = contentView.findViewById(R.id.tv_content);
        tv_content.setText(context.getString(R.string.login_text_30));
        tv_cancel.setText(context.getString(R.string.user_text_6));
        tv_yes.setText(context.getString(R.string.dlg_text_20));
        tv_title.setText(context.getString(R.string.login_text_29));
        clickOnSelection(tv_cancel, resultListener);
        clickSelectionLiveCoin(tv_yes, "yes", resultListener);
        builder.setView(contentView);
    }

    /**
     * If the given fragment's dialog is already showing, this closes the fragment held in
     * dialogFragment instead of showing anything. Callers assign that field to the same fragment
     * just before calling. Otherwise the fragment is detached if already added, then added under
     * tag. A null fragment is ignored.
     */
    private static void isShowFragment(FragmentManager fragmentManager, CommonDialogFragment dialog, String tag) {
        if (dialog == null) return;
        if (isDialogFragmentShowing(dialog)) {
            diaglogFragmentDimiss();
        } else {
            // Removing first lets an already-attached instance be added again. Remove and add are
            // committed as two separate transactions, both allowing state loss, so they are not
            // refused after the host has saved its state.
            if (dialog.isAdded()) {
                fragmentManager.beginTransaction().remove(dialog).commitAllowingStateLoss();
            }
            fragmentManager.beginTransaction().add(dialog, tag).commitAllowingStateLoss();
        }
    }

    private static boolean isDialogFragmentShowing(CommonDialogFragment dialogFragment) {
        // True only when the fragment exists, has created its dialog, and that dialog is currently
        // on screen.
        return dialogFragment != null && dialogFragment.getDialog() != null && dialogFragment.getDialog().isShowing();
    }

    /**
     * 是否绑定微信账号
     *
     * @param fragmentManager
     * @param resultListener
     */
    public static void showBindingWxDialog(FragmentManager fragmentManager, final IDialogResultListener<String> resultListener, final boolean dimiss) {
        // Reuses dialog_cache_message_four with its title hidden. Confirm reports "yes" and tv_no
        // reports "cancel".
        dialogFragment = CommonDialogFragment.newInstance(new CommonDialogFragment.OnCallDialog() {
            @Override
            public Dialog getDialog(Context context) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context, TRANSPARENT_THEME);
                initshowBindingWxDialog(builder, context, resultListener);
                return builder.create();
            }
        }, dimiss, null, Gravity.CENTER);
        isShowFragment(fragmentManager, dialogFragment, IS_BINDING_WX_TAG);
    }

    private static void initshowBindingWxDialog(AlertDialog.Builder builder, Context context, final IDialogResultListener<String> resultListener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_cache_message_four, null);
        TextView tv_yes = contentView.findViewById(R.id.tv_yes);
        TextView tv_content = contentView.findViewById(R.id.tv_content);
        TextView tv_title = contentView.findViewById(R.id.tv_title);
        tv_title.setVisibility(View.GONE);
        TextView tv_no = contentView.findViewById(R.id.tv_no);
        tv_content.setText(R.string.binding_we_chat_text_9);
        tv_yes.setText(R.string.recommendation_text_25);
        // Reports "cancel" before dismissing, the same order as the two-argument clickOnSelection.
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultListener.onDataResult("cancel");
                diaglogFragmentDimiss();
            }
        });
        clickSelectionLiveCoin(tv_yes, "yes", resultListener);
        builder.setView(contentView);
    }

    /**
     * 显示绑定微信成功弹窗
     *
     * @param fragmentManager
     * @param resultListener
     */
    public static void showYesBindingWxDialog(FragmentManager fragmentManager, final IDialogResultListener<String> resultListener, final boolean dimiss) {
        // Shows the bind-success notice. Its single button reports "yes" and closes.
        dialogFragment = CommonDialogFragment.newInstance(new CommonDialogFragment.OnCallDialog() {
            @Override
            public Dialog getDialog(Context context) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context, TRANSPARENT_THEME);
                initYesshowBindingWxDialog(builder, context, resultListener);
                return builder.create();
            }
        }, dimiss, null, Gravity.CENTER);
        isShowFragment(fragmentManager, dialogFragment, IS_BINDING_WX_SHOW_TAG);
    }

    private static void initYesshowBindingWxDialog(AlertDialog.Builder builder, Context context, IDialogResultListener<String> resultListener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_wx_binding, null);
        TextView tv_got_it = contentView.findViewById(R.id.tv_got_it);
        clickSelectionLiveCoin(tv_got_it, "yes", resultListener);
        builder.setView(contentView);
    }

    /**
     * 输入支付备注
     */
    public static void showPayMakeTextDialog(FragmentManager fragmentManager, IDialogResultListener<String> resultListener, final boolean dimiss) {
        // The note is kept in UserInfoObject, so it outlives this dialog and pre-fills the next
        // one.
        dialogFragment = CommonDialogFragment.newInstance(new CommonDialogFragment.OnCallDialog() {
            @Override
            public Dialog getDialog(Context context) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context, TRANSPARENT_THEME);
                initshowPayMakeTextDialog(builder, context, resultListener);
                return builder.create();
            }
        }, dimiss, null, Gravity.CENTER);
        isShowFragment(fragmentManager, dialogFragment, PAY_MAKE_TEXT);
    }

    private static void initshowPayMakeTextDialog(AlertDialog.Builder builder, Context context, IDialogResultListener<String> resultListener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_make_text, null);
        EditText ed_make = contentView.findViewById(R.id.ed_make);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        TextView tv_yes = contentView.findViewById(R.id.tv_yes);
        // The saved note is copied into the field only when it is non-empty. A null or empty value
        // leaves the field as inflated.
        if (!TextUtils.isEmpty(UserInfoObject.INSTANCE.getPayMake())) {
            ed_make.setText(UserInfoObject.INSTANCE.getPayMake());
        }

        // Both buttons write the current field text back to UserInfoObject, so an edit is kept
        // even when the user cancels. They differ only in the reported value: "yes" here, "Cancel"
        // with a capital C below.
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ed_make.getText().toString().length() > 0) {
                    UserInfoObject.INSTANCE.setPayMake(ed_make.getText().toString());
                } else {
                    UserInfoObject.INSTANCE.setPayMake("");
                }
                resultListener.onDataResult("yes");
                diaglogFragmentDimiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ed_make.getText().toString().length() > 0) {
                    UserInfoObject.INSTANCE.setPayMake(ed_make.getText().toString());
                } else {
                    UserInfoObject.INSTANCE.setPayMake("");
                }
                resultListener.onDataResult("Cancel");
                diaglogFragmentDimiss();
            }
        });
        builder.setView(contentView);
    }

    /**
     * 添加银行卡卡号帮助弹框
     */
    public static void showAddBankNumberHelpDialog(FragmentManager fragmentManager, final boolean dimiss) {
        // Help notice with no listener parameter. Its only button closes the dialog.
        dialogFragment = CommonDialogFragment.newInstance(new CommonDialogFragment.OnCallDialog() {
            @Override
            public Dialog getDialog(Context context) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context, TRANSPARENT_THEME);
                initshowAddBankNumberHelpDialog(builder, context);
                return builder.create();
            }
        }, dimiss, null, Gravity.CENTER);
        isShowFragment(fragmentManager, dialogFragment, ADD_BANK_NUMBER_HELP);
    }

    private static void initshowAddBankNumberHelpDialog(AlertDialog.Builder builder, Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_add_bank_number_help, null);
        TextView tv_got_it = contentView.findViewById(R.id.tv_got_it);
        tv_got_it.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                diaglogFragmentDimiss();
            }
        });
        builder.setView(contentView);
    }

    /**
     * 添加银行卡手机号帮助弹框
     */
    public static void showAddBankPhoneHelpDialog(FragmentManager fragmentManager, final boolean dimiss) {
        dialogFragment = CommonDialogFragment.newInstance(new CommonDialogFragment.OnCallDialog() {
            @Override
            public Dialog getDialog(Context context) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context, TRANSPARENT_THEME);
                initshowAddBankPhoneHelpDialog(builder, context);
                return builder.create();
            }
        }, dimiss, null, Gravity.CENTER);
        isShowFragment(fragmentManager, dialogFragment, ADD_BANK_PHONE_HELP);
    }

    /**
     * Reuses the bank-number help layout, replacing its title and body with back_list_text_17 and
     * back_list_text_18.
     */
    private static void initshowAddBankPhoneHelpDialog(AlertDialog.Builder builder, Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_add_bank_number_help, null);
        TextView tv_title = contentView.findViewById(R.id.tv_title);
        TextView tv_content = contentView.findViewById(R.id.tv_content);
        tv_title.setText(R.string.back_list_text_17);
        tv_content.setText(R.string.back_list_text_18);

        TextView tv_got_it = contentView.findViewById(R.id.tv_got_it);
        tv_got_it.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                diaglogFragmentDimiss();
            }
        });
        builder.setView(contentView);
    }

    /**
     * 短信验证码帮助弹框
     */
    public static void showYesHelpDialog(FragmentManager fragmentManager, final boolean dimiss) {
        dialogFragment = CommonDialogFragment.newInstance(new CommonDialogFragment.OnCallDialog() {
            @Override
            public Dialog getDialog(Context context) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context, TRANSPARENT_THEME);
                initshowYesHelpDialog(builder, context);
                return builder.create();
            }
        }, dimiss, null, Gravity.CENTER);
        isShowFragment(fragmentManager, dialogFragment, YES_SMS_HELP);
    }

    /**
     * The same layout again, with back_list_text_23 and back_list_text_24 as title and body.
     */
    private static void initshowYesHelpDialog(AlertDialog.Builder builder, Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_add_bank_number_help, null);
        TextView tv_title = contentView.findViewById(R.id.tv_title);
        TextView tv_content = contentView.findViewById(R.id.tv_content);
        tv_title.setText(R.string.back_list_text_23);
        tv_content.setText(R.string.back_list_text_24);

        TextView tv_got_it = contentView.findViewById(R.id.tv_got_it);
        tv_got_it.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                diaglogFragmentDimiss();
            }
        });
        builder.setView(contentView);
    }

    /**
     * 解绑银行卡
     *
     * @param fragmentManager
     * @param resultListener
     */
    public static void showUnBindingBankCardTextDialog(FragmentManager fragmentManager, IDialogResultListener<String> resultListener, final boolean dimiss, String name, String number, String type) {
        // name, number and type fill back_list_text_27 in that order. Confirm reports "yes" and
        // cancel reports "Cancel" with a capital C.
        dialogFragment = CommonDialogFragment.newInstance(new CommonDialogFragment.OnCallDialog() {
            @Override
            public Dialog getDialog(Context context) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context, TRANSPARENT_THEME);
                initshowUnBindingBankCardTextDialog(builder, context, resultListener, name, number, type);
                return builder.create();
            }
        }, dimiss, null, Gravity.CENTER);
        isShowFragment(fragmentManager, dialogFragment, UN_BINDING_BANK_TEXT);
    }

    private static void initshowUnBindingBankCardTextDialog(AlertDialog.Builder builder, Context context, IDialogResultListener<String> resultListener, String name, String number, String type) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_un_binding_bank_card, null);
        TextView ed_make = contentView.findViewById(R.id.ed_make);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        TextView tv_yes = contentView.findViewById(R.id.tv_yes);
        ed_make.setText(String.format(context.getString(R.string.back_list_text_27), name, number, type));
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultListener.onDataResult("yes");
                diaglogFragmentDimiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultListener.onDataResult("Cancel");
                diaglogFragmentDimiss();
            }
        });
        builder.setView(contentView);
    }

    /**
     * 拉取通讯录提示
     *
     * @param fragmentManager
     * @param dimiss
     */
    public static void showAddressBookHelpDialog(FragmentManager fragmentManager, final boolean dimiss) {
        // Address-book notice on its own layout. Its single button only closes the dialog.
        dialogFragment = CommonDialogFragment.newInstance(new CommonDialogFragment.OnCallDialog() {
            @Override
            public Dialog getDialog(Context context) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context, TRANSPARENT_THEME);
                initshowAddressBookHelpDialog(builder, context);
                return builder.create();
            }
        }, dimiss, null, Gravity.CENTER);
        isShowFragment(fragmentManager, dialogFragment, ADDRESS_BOOK_HELP);
    }

    private static void initshowAddressBookHelpDialog(AlertDialog.Builder builder, Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_address_book_help, null);

        TextView tv_got_it = contentView.findViewById(R.id.tv_got_it);
        tv_got_it.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                diaglogFragmentDimiss();
            }
        });
        builder.setView(contentView);
    }

    /**
     * 减免详情的提示
     *
     * @param fragmentManager
     * @param resultListener
     *
     */
    public static void showMitigateParticulars(FragmentManager fragmentManager, final IDialogResultListener<String> resultListener, final boolean dimiss, String str, BigDecimal money, BigDecimal money1) {
        // str is passed through to initMitigateParticulars, while money and money1 choose and fill
        // the message.
        dialogFragment = CommonDialogFragment.newInstance(new CommonDialogFragment.OnCallDialog() {
            @Override
            public Dialog getDialog(Context context) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context, TRANSPARENT_THEME);
                initMitigateParticulars(builder, resultListener, context, str, money, money1);
                return builder.create();
            }
        }, dimiss, null, Gravity.CENTER);
        isShowFragment(fragmentManager, dialogFragment, MITIGATE_PARTICULARS);
    }

    private static void initMitigateParticulars(AlertDialog.Builder builder, final IDialogResultListener<String> resultListener, Context context, String str, BigDecimal money, BigDecimal money1) {

        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_mitigate_particulars, null);
        TextView tv_content = contentView.findViewById(R.id.tv_content);
        TextView Tv_yes = contentView.findViewById(R.id.Tv_yes);
        if (money1.toString() != null || money.toString() != null) {
            // The choice uses money1's string form. Exactly "1" selects service_charge_limit
            // filled with money. Anything else, for example "1.00" (a BigDecimal with scale 2) or
            // "0.5", selects mitigates_Particulars filled with money1, money and the fixed "13%".
            // Both values must be non-null.
            if (!money1.toString().equals("1")) {
                tv_content.setText(String.format(context.getString(R.string.mitigates_Particulars), money1.toString(), money.toString(), "13%"));
            } else {
                tv_content.setText(String.format(context.getString(R.string.service_charge_limit), money));
            }
        }
        // The single button on Tv_yes reports "yes" and closes.
        clickSelectionLiveCoin(Tv_yes, "yes", resultListener);
        builder.setView(contentView);
    }

    /**
     * 签到好了弹框
     */
    public static void showSignToastDialog(FragmentManager fragmentManager, final boolean dimiss, String textString) {
        // Shows textString as a short notice that closes itself through the shared timer; there is
        // no listener.
        dialogFragment = CommonDialogFragment.newInstance(new CommonDialogFragment.OnCallDialog() {
            @Override
            public Dialog getDialog(Context context) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context, TRANSPARENT_THEME);
                initSignToastDialog(builder, context, textString);
                return builder.create();
            }
        }, dimiss, null, Gravity.CENTER);

        // A separate reference is kept because other show calls overwrite dialogFragment.
        // signToastFragment changes only when another sign toast is shown, so the timer closes the
        // toast and not an unrelated dialog.
        signToastFragment = dialogFragment;
        isShowFragment(fragmentManager, dialogFragment, IS_SIGN_TOAST_TAG);
    }

    private static void initSignToastDialog(AlertDialog.Builder builder, Context context, String text) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.sign_toast, null);
        TextView tv_title = contentView.findViewById(R.id.tv_title);
        tv_title.setText(text);
        builder.setView(contentView);
        // The countdown starts when the dialog view is built. About one second later it dismisses
        // the most recently shown sign toast.
        timer.start();//任务开始
    }

    /**
     * One static timer serves all sign toasts: it runs for 1000 ms with one tick interval of 1000
     * ms, onTick does nothing, and onFinish closes signToastFragment. It must not finish before a
     * sign toast has been assigned, since it dereferences that field.
     */
    private static CountDownTimer timer = new CountDownTimer(1000L, 1000L) {
        public void onTick(long millisUntilFinished) {
        }

        public void onFinish() {//当倒计时结束时候触发
            signToastFragment.dismissAllowingStateLoss();//关闭弹框
        }
    };

    /**
     * Written only by showSignToastDialog and read only by the timer's onFinish.
     */
    private static CommonDialogFragment signToastFragment;

    /**
     * 同意用户协议与隐私政策提示
     *
     * @param fragmentManager
     * @param resultListener
     * @param dimiss
     */
    public static void showLoginTipsDialog(FragmentManager fragmentManager, final IDialogResultListener<String> resultListener, final boolean dimiss) {
        // Shows the terms prompt. Span taps report "Regis" or "RegisTwo" without closing, btn_yes
        // reports "yes", and btn_no closes silently.
        dialogFragment = CommonDialogFragment.newInstance(new CommonDialogFragment.OnCallDialog() {
            @Override
            public Dialog getDialog(Context context) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context, TRANSPARENT_THEME);
                initContentViewLoginTips(builder, context, resultListener);
                return builder.create();
            }
        }, dimiss, null, Gravity.CENTER);
        isShowFragment(fragmentManager, dialogFragment, IS_LOGIN_TIPS_TAG);
    }

    private static void initContentViewLoginTips(AlertDialog.Builder builder, Context context, IDialogResultListener<String> resultListener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_login_yes, null);
        TextView tv_login_tips = contentView.findViewById(R.id.tv_login_tips);

        // 设置一个透明的背景色
        tv_login_tips.setHighlightColor(context.getResources().getColor(android.R.color.transparent));
        // 构建基本的内容
        SpannableStringBuilder spannable = new SpannableStringBuilder("需同意《云橙用户注册协议》《用户隐私政策》才能操作");
        // On the fixed message, the first span covers indices 3 to 12, the first bracketed title
        // with its brackets. The second covers 13 to 20, the second bracketed title. Changing the
        // literal requires moving these ranges to match.
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                resultListener.onDataResult("Regis");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.BLUE);
            }
        }, 3, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                resultListener.onDataResult("RegisTwo");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.BLUE);
            }
        }, 13, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv_login_tips.setMovementMethod(LinkMovementMethod.getInstance());
        tv_login_tips.setText(spannable);

        // btn_no only dismisses, so the caller gets no callback when the user declines.
        contentView.findViewById(R.id.btn_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                diaglogFragmentDimiss();
            }
        });
        contentView.findViewById(R.id.btn_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultListener.onDataResult("yes");
                diaglogFragmentDimiss();
            }
        });
        builder.setView(contentView);
    }

    /**
     * Confirm reports "yes" and closes. btn_no only closes, with no callback.
     */
    public static void showExchangeFrxtDialog(FragmentManager fragmentManager, final IDialogResultListener<String> resultListener, final boolean dimiss) {
        dialogFragment = CommonDialogFragment.newInstance(new CommonDialogFragment.OnCallDialog() {
            @Override
            public Dialog getDialog(Context context) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context, TRANSPARENT_THEME);
                initContentViewExchangeFrxt(builder, context, resultListener);
                return builder.create();
            }
        }, dimiss, null, Gravity.CENTER);
        isShowFragment(fragmentManager, dialogFragment, IS_FRXT_EXCHANGE_TAG);
    }

    private static void initContentViewExchangeFrxt(AlertDialog.Builder builder, Context context, final IDialogResultListener<String> resultListener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_exchange_frxt, null);
        // As in the login prompt, declining produces no callback, so the caller cannot tell a
        // decline apart from any other close.
        contentView.findViewById(R.id.btn_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                diaglogFragmentDimiss();
            }
        });
        contentView.findViewById(R.id.btn_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultListener.onDataResult("yes");
                diaglogFragmentDimiss();
            }
        });
        builder.setView(contentView);
    }
}
