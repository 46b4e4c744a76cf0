/*
 * Builds and shows the app's modal dialogs on top of CommonDialogFragment. Each show method passes
 * newInstance a factory that creates an AlertDialog (or, for showProgress, a ProgressDialog). The
 * factory calls a matching init method, which inflates a layout and fills it from the arguments.
 * It wires buttons to small click helpers that close the dialog with diaglogFragmentDimiss and may
 * report a String or bean through IDialogResultListener. isShowFragment then adds the fragment
 * under a tag. Static state links the calls: dialogFragment holds the latest fragment from every
 * show method except showProgress, start holds the notice countdown, and mitigate and cfLimit1
 * carry fee figures from the payment dialog to its detail dialog.
 */
package com.torvator.user.view.dlg;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.aliyun.common.utils.ToastUtil;
import com.basiclib.utils.LibAppUtils;
import com.basiclib.widget.ViewPagerPointer;
import com.blankj.utilcode.util.StringUtils;
import com.torvator.user.R;
import com.torvator.user.activityjava.FriendsShareActivity;
import com.torvator.user.activityjava.IdCardActivity;
import com.torvator.user.activityjava.MoneyPassThreeWordActivity;
import com.torvator.user.activityjava.MoneyPassWordActivity;
import com.torvator.user.activityjava.MyPurseActivity;
import com.torvator.user.activityjava.SharePosterActivity;
import com.torvator.user.activityjava.VipActivityJava;
import com.torvator.user.activityjava.webview.WebViewActivity;
import com.torvator.user.adapter.NoticeAdapter;
import com.torvator.user.adapter.OfflinePaymentDialogAdapter;
import com.torvator.user.adapter.SelectExchangeIntegralDialogAdapter;
import com.torvator.user.adapter.SelectExchangeModeDialogAdapter;
import com.torvator.user.beans.MyPurseTwoBeans;
import com.torvator.user.beans.NavigationMapBeans;
import com.torvator.user.beans.OfflinPayDialogBeans;
import com.torvator.user.beans.PhoneSwitchBeans;
import com.torvator.user.beans.SwitchRecommendBeans;
import com.torvator.user.beans.WebViewSaveBeans;
import com.torvator.user.beans.WebViewSaveRechargeBeans;
import com.torvator.user.beans.details.ExchangeServiceChargeBeans;
import com.torvator.user.beans.details.SelectExchangeModeBeans;
import com.torvator.user.common.MyApplication;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.net.model.YauPbqaaResp;
import com.torvator.user.net.model.YuaPbqciResp;
import com.torvator.user.ui.activity.ChangeLoginPasswordActivity;
import com.torvator.user.ui.activity.ChangePhoneActivity;
import com.torvator.user.ui.activity.IdCardCompleteActivity;
import com.torvator.user.ui.activity.SignActivity;
import com.torvator.user.ui.activity.UserInformationActivity;
import com.torvator.user.utils.EncryptionUtils;
import com.torvator.user.utils.FastClickUtil;
import com.torvator.user.utils.IntentUtils;
import com.torvator.user.utils.JumpToTianMaoUtils;
import com.torvator.user.utils.KeyBoardUtils;
import com.torvator.user.utils.PicassoImageUrl;
import com.torvator.user.utils.ShareFromAcivityUtil;
import com.torvator.user.utils.YbUtils;
import com.torvator.user.utils.zxing.CodeUtils;
import com.squareup.picasso.Picasso;

import java.math.BigDecimal;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class NewsDialogFragmentHelper {
    /**
     * Prefix for every fragment tag below, so each tag reads as this class's simple name plus a
     * suffix.
     */
    private static final String TAG_HEAD = NewsDialogFragmentHelper.class.getSimpleName();

    /**
     * The builders of all AlertDialog-based dialogs here use this style.
     */
    private static final int TRANSPARENT_THEME = R.style.Base_AlertDialog;

    /**
     * Same style resource as TRANSPARENT_THEME; only the ProgressDialog in showProgress uses it.
     */
    private static final int PROGRESS_THEME = R.style.Base_AlertDialog;

    /**
     * Tags passed to isShowFragment as FragmentManager tags. Several constants hold identical text
     * (TAG_HEAD3 and TAG_HEAD6; TAG_HEAD24, 25, 26 and 28), so those dialogs register under the
     * same tag. showSetCardDialog and showTopup both use TAG_HEAD9.
     */
    private static final String TAG_HEAD1 = TAG_HEAD + ":progress";
    private static final String TAG_HEAD2 = TAG_HEAD + ":password";
    private static final String TAG_HEAD3 = TAG_HEAD + ":BANK";
    private static final String TAG_HEAD6 = TAG_HEAD + ":BANK";
    private static final String TAG_HEAD14 = TAG_HEAD + ":VIP";
    private static final String TAG_HEAD7 = TAG_HEAD + ":MAP";
    private static final String TAG_HEAD8 = TAG_HEAD + ":setBANK";
    private static final String TAG_HEAD9 = TAG_HEAD + ":IS_ID_CARD";
    private static final String TAG_HEAD10 = TAG_HEAD + ":IS_BANK";
    private static final String TAG_HEAD20 = TAG_HEAD + ":ADDRESS_BOOK_SCREENING";
    private static final String TAG_HEAD15 = TAG_HEAD + ":IS_H5_SAVE_TAG";
    private static final String TAG_HEAD15_1 = TAG_HEAD + ":IS_H5_SAVE_RECHARGE_TAG";
    private static final String TAG_HEAD16 = TAG_HEAD + ":BLUE_NUMBER";
    private static final String TAG_HEAD17 = TAG_HEAD + ":IS_MONEY_Dia_TAG";
    private static final String TAG_HEAD19 = TAG_HEAD + ":IS_NOTICE_APP_All";
    private static final String TAG_HEAD18 = TAG_HEAD + ":IS_PAY_FAILURE_TAG";
    private static final String TAG_HEAD21 = TAG_HEAD + ":IS_ID_ADDRESS_TAG";
    private static final String TAG_HEAD22 = TAG_HEAD + ":EXCHANGE_INTEGRAL_TAG";
    private static final String TAG_HEAD23 = TAG_HEAD + ":PASSWROD";
    private static final String TAG_HEAD24 = TAG_HEAD + ":IS_PASSWROD_TAG";
    private static final String TAG_HEAD25 = TAG_HEAD + ":IS_PASSWROD_TAG";
    private static final String TAG_HEAD26 = TAG_HEAD + ":IS_PASSWROD_TAG";
    private static final String TAG_HEAD27 = TAG_HEAD + ":SIGN_TAG";
    private static final String TAG_HEAD28 = TAG_HEAD + ":IS_PASSWROD_TAG";
    private static final String TAG_HEAD29 = TAG_HEAD + ":SELECT_EXCHANGE_MODE_TAG";
    private static final String TAG_HEAD30 = TAG_HEAD + ":IS_EXCHANGE_YES_TAG";
    /**
     * The most recent fragment created by any show method except showProgress.
     * diaglogFragmentDimiss and all click helpers close whatever this points to. Opening a second
     * dialog replaces the reference, so an earlier dialog that is still open can no longer be
     * closed through these helpers.
     */
    static CommonDialogFragment dialogFragment;

    /**
     * Shortcut that makes the progress dialog cancelable and passes no cancel listener.
     */
    public static CommonDialogFragment showProgress(@NonNull FragmentManager manager, String message) {
        return showProgress(manager, message, true, null);
    }

    /**
     * Shortcut that lets the caller choose cancelability but passes no cancel listener.
     */
    public static CommonDialogFragment showProgress(@NonNull FragmentManager manager, String message, boolean cancelable) {
        return showProgress(manager, message, cancelable, null);
    }

    /**
     * The fragment is kept in a local variable that shadows the static dialogFragment.
     * diaglogFragmentDimiss therefore does not close a progress dialog, and the caller must
     * dismiss the returned fragment itself.
     */
    public static CommonDialogFragment showProgress(@NonNull FragmentManager manager, final String message,
                                                    boolean cancelable, CommonDialogFragment.OnDialogCancelListener onDialogCancelListener) {
        CommonDialogFragment dialogFragment = CommonDialogFragment.newInstance(context -> {
            // A new ProgressDialog is built with PROGRESS_THEME each time the fragment calls this
            // factory, with the message captured from the argument.
            ProgressDialog dialog = new ProgressDialog(context, PROGRESS_THEME);
            dialog.setMessage(message);
            return dialog;
        }, cancelable, onDialogCancelListener);
        isShowFragment(manager, dialogFragment, TAG_HEAD1);
        return dialogFragment;


    }

    /**
     * Shared close routine for the dialogs. It does nothing when no dialog has been created yet.
     * dismissAllowingStateLoss lets it run after the host has saved its state without throwing.
     * The field is not cleared, so a later call targets the same fragment again.
     */
    public static void diaglogFragmentDimiss() {
        if (dialogFragment != null) {
            dialogFragment.dismissAllowingStateLoss();
        }

    }

    /**
     * Countdown shared by the notice dialog. The private CountDownTimer method assigns it, and the
     * page logic starts or cancels it. Only one reference is held, so a new countdown replaces the
     * old reference.
     */
    private static CountDownTimer start = null;

    /***********************************************************密码**************************************************************************************/

    public static void showInputPassWordDialog(@NonNull FragmentManager manager, final IDialogResultListener<String> resultListener, final boolean cancelable) {
        // Opens the six-character password entry, centered. The listener receives the typed text
        // once its length reaches six.
        dialogFragment = CommonDialogFragment.newInstance(context -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, TRANSPARENT_THEME);
            initInputPassword(context, builder, resultListener);
            return builder.create();
        }, cancelable, null, Gravity.CENTER);
        isShowFragment(manager, dialogFragment, TAG_HEAD2);
    }

    /**
     * 初始化输入密码
     *
     * @param context
     * @param builder
     */
    private static void initInputPassword(Context context, AlertDialog.Builder builder, final IDialogResultListener<String> resultListener) {
        // Inflated with a null parent because the AlertDialog becomes the container through
        // builder.setView below.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_password, null);
        EditText etInputName = view.findViewById(R.id.ed_password);
        etInputName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Fires only when an edit leaves exactly six characters. The text is reported
                // first, then the dialog is closed, then the keyboard is hidden. An edit that
                // jumps past six, such as pasting seven characters, reports nothing.
                if (editable.length() == 6) {
                    resultListener.onDataResult(etInputName.getText().toString());
                    diaglogFragmentDimiss();
                    KeyBoardUtils.closeKeybord(etInputName);
                }
            }
        });

        // The delete icon closes the dialog and hides the keyboard without calling resultListener,
        // so the caller gets no callback on this path.
        view.findViewById(R.id.iv_delete).setOnClickListener(v -> {
            diaglogFragmentDimiss();
            KeyBoardUtils.closeKeybord(etInputName);
        });

        builder.setView(view);
        // post delays focusing until the field is attached to the dialog window. Requesting focus
        // and showing the keyboard while the builder is still being set up would happen before any
        // window exists.
        etInputName.post(() -> {
            etInputName.setFocusable(true);
            etInputName.setFocusableInTouchMode(true);
            etInputName.requestFocus();
            KeyBoardUtils.ShowKeyboard(etInputName);
        });
    }
    /*****************************************************密码*******************************************************************************************/
    /*****************************************************提现银行*******************************************************************************************/


    public static void showNoBankDialog(@NonNull FragmentManager manager, final IDialogResultListener<String> resultListener, final boolean cancelable) {
        // Centered prompt whose confirm button reports "yes" and whose cancel button closes
        // silently.
        dialogFragment = CommonDialogFragment.newInstance(context -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, TRANSPARENT_THEME);
            initContentViewNoBank(builder, context, resultListener);
            return builder.create();
        }, cancelable, null, Gravity.CENTER);
        isShowFragment(manager, dialogFragment, TAG_HEAD3);
    }


    /**
     * Three-argument overload; a six-argument overload with the same name builds the return
     * dialog. The title is cleared to empty text. The cancel view goes through the String overload
     * of clickOnSelection, which only dismisses. The confirm view goes through the String overload
     * of clickSelectionLiveCoin, which dismisses and then reports "yes".
     */
    private static void initContentViewNoBank(AlertDialog.Builder builder, Context context, IDialogResultListener<String> resultListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_cache_message, null);
        TextView tvYes = view.findViewById(R.id.tv_yes);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvContent = view.findViewById(R.id.tv_content);

        tvTitle.setText("");
        tvContent.setText(context.getString(R.string.dlg_text_18));
        tvCancel.setText(context.getString(R.string.dlg_text_19));
        tvYes.setText(context.getString(R.string.dlg_text_20));
        clickOnSelection(tvCancel, "cancel", resultListener);
        clickSelectionLiveCoin(tvYes, "yes", resultListener);
        builder.setView(view);
    }


    /*****************************************************提现银行*******************************************************************************************/
    /*****************************************************转账推荐*******************************************************************************************/

    public static void showSwitchRecommendationDialog(@NonNull FragmentManager manager, final IDialogResultListener<SwitchRecommendBeans> resultListener, final boolean cancelable, SwitchRecommendBeans switchRecommendBeans) {
        // Top-anchored filter dialog. The same SwitchRecommendBeans instance is edited in place by
        // the toggles, so the caller's object holds the selections even before a button reports
        // it.
        dialogFragment = CommonDialogFragment.newInstance(context -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, TRANSPARENT_THEME);
            initContentViewSwitchRecommendation(builder, context, resultListener, switchRecommendBeans);
            return builder.create();
        }, cancelable, null, Gravity.TOP, 0.0F);
        isShowFragment(manager, dialogFragment, TAG_HEAD6);
    }

    /**
     * Restores and edits the filter state stored as strings in the bean. For each of the four
     * checkboxes, "0" means checked and any other value means unchecked. A checked box shows
     * color_D6302D and an unchecked one color_333740. RecommendType selects one of three buttons.
     */
    private static void initContentViewSwitchRecommendation(AlertDialog.Builder builder, Context context, IDialogResultListener<SwitchRecommendBeans> resultListener, SwitchRecommendBeans switchRecommendBeans) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_switch_recommendation, null);
        CheckBox btnTypeUser = view.findViewById(R.id.dlg_btn_user_type_user);
        CheckBox btnTypeMerchant = view.findViewById(R.id.dlg_btn_user_type_merchant);
        CheckBox btnLevelOrdinary = view.findViewById(R.id.dlg_btn_level_type_ordinary);
        CheckBox btnLevelVip = view.findViewById(R.id.dlg_btn_level_type_vip);
        Button btnRecommendOne = view.findViewById(R.id.dlg_btn_re_type_one);
        Button btnRecommendTwo = view.findViewById(R.id.dlg_btn_re_type_two);
        Button btnRecommendThree = view.findViewById(R.id.dlg_btn_re_type_three);
        Button btnCancel = view.findViewById(R.id.btn_cancel);
        Button btnYes = view.findViewById(R.id.btn_yes);
        EditText edWtOne = view.findViewById(R.id.dlg_ed_wt_one);
        EditText edWtTwo = view.findViewById(R.id.dlg_ed_wt_two);
        EditText edMoneyOne = view.findViewById(R.id.dlg_ed_money_one);
        EditText edMoneyTwo = view.findViewById(R.id.dlg_ed_money_two);
        View leftImage = view.findViewById(R.id.iv_left_image);

        // The back arrow closes without calling the listener. Changes already written into the
        // bean by the toggles stay in the caller's object.
        leftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                diaglogFragmentDimiss();
            }
        });
        // Each getter used with equals must return a non-null string, or this line throws before
        // the dialog is built.
        if (switchRecommendBeans.getUserType().equals("0")) {
            btnTypeUser.setChecked(true);
            btnTypeUser.setTextColor(context.getResources().getColor(R.color.color_D6302D));
        } else {
            btnTypeUser.setChecked(false);
            btnTypeUser.setTextColor(context.getResources().getColor(R.color.color_333740));
        }

        if (switchRecommendBeans.getUserTwoType().equals("0")) {
            btnTypeMerchant.setChecked(true);
            btnTypeMerchant.setTextColor(context.getResources().getColor(R.color.color_D6302D));
        } else {
            btnTypeMerchant.setChecked(false);
            btnTypeMerchant.setTextColor(context.getResources().getColor(R.color.color_333740));
        }


        if (switchRecommendBeans.getLevelType().equals("0")) {
            btnLevelOrdinary.setChecked(true);
            btnLevelOrdinary.setTextColor(context.getResources().getColor(R.color.color_D6302D));
        } else {
            btnLevelOrdinary.setChecked(false);
            btnLevelOrdinary.setTextColor(context.getResources().getColor(R.color.color_333740));
        }

        if (switchRecommendBeans.getLevelTwoType().equals("0")) {
            btnLevelVip.setChecked(true);
            btnLevelVip.setTextColor(context.getResources().getColor(R.color.color_D6302D));
        } else {
            btnLevelVip.setChecked(false);
            btnLevelVip.setTextColor(context.getResources().getColor(R.color.color_333740));
        }

        // Picks the highlighted recommend button. "1" highlights the second and "2" the third.
        // Empty or "0" falls to the else branch and highlights the first. Any other non-empty
        // value, such as "5", matches neither inner case and leaves all three with their layout
        // styling.
        if (!switchRecommendBeans.getRecommendType().equals("0") && !switchRecommendBeans.getRecommendType().isEmpty()) {
            if (switchRecommendBeans.getRecommendType().equals("1")) {
                btnRecommendTwo.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_btn_d6302d));
                btnRecommendTwo.setTextColor(context.getResources().getColor(R.color.color_D6302D));

                btnRecommendOne.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_btn_c6c7cb));
                btnRecommendOne.setTextColor(context.getResources().getColor(R.color.color_333740));

                btnRecommendThree.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_btn_c6c7cb));
                btnRecommendThree.setTextColor(context.getResources().getColor(R.color.color_333740));
            } else if (switchRecommendBeans.getRecommendType().equals("2")) {
                btnRecommendThree.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_btn_d6302d));
                btnRecommendThree.setTextColor(context.getResources().getColor(R.color.color_D6302D));

                btnRecommendTwo.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_btn_c6c7cb));
                btnRecommendTwo.setTextColor(context.getResources().getColor(R.color.color_333740));

                btnRecommendOne.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_btn_c6c7cb));
                btnRecommendOne.setTextColor(context.getResources().getColor(R.color.color_333740));
            }

        } else {
            btnRecommendOne.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_btn_d6302d));
            btnRecommendOne.setTextColor(context.getResources().getColor(R.color.color_D6302D));

            btnRecommendTwo.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_btn_c6c7cb));
            btnRecommendTwo.setTextColor(context.getResources().getColor(R.color.color_333740));

            btnRecommendThree.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_btn_c6c7cb));
            btnRecommendThree.setTextColor(context.getResources().getColor(R.color.color_333740));
        }

        // Empty stored values leave the fields as the layout defines them, so the hint or default
        // text shows instead of an empty overwrite.
        if (!switchRecommendBeans.getWtOne().isEmpty()) {
            edWtOne.setText(switchRecommendBeans.getWtOne());
        }

        if (!switchRecommendBeans.getWtTwo().isEmpty()) {
            edWtTwo.setText(switchRecommendBeans.getWtTwo());
        }

        if (!switchRecommendBeans.getMoneyOne().isEmpty()) {
            edMoneyOne.setText(switchRecommendBeans.getMoneyOne());
        }

        if (!switchRecommendBeans.getMoneyTwo().isEmpty()) {
            edMoneyTwo.setText(switchRecommendBeans.getMoneyTwo());
        }


        // Each checkbox listener writes "0" on check and "" on uncheck straight into the bean, and
        // recolors only its own text.
        btnTypeUser.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    switchRecommendBeans.setUserType("0");
                    btnTypeUser.setTextColor(context.getResources().getColor(R.color.color_D6302D));
                } else {
                    switchRecommendBeans.setUserType("");
                    btnTypeUser.setTextColor(context.getResources().getColor(R.color.color_333740));
                }

            }
        });

        btnTypeMerchant.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    switchRecommendBeans.setUserTwoType("0");
                    btnTypeMerchant.setTextColor(context.getResources().getColor(R.color.color_D6302D));
                } else {
                    switchRecommendBeans.setUserTwoType("");
                    btnTypeMerchant.setTextColor(context.getResources().getColor(R.color.color_333740));
                }

            }
        });

        btnLevelOrdinary.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    switchRecommendBeans.setLevelType("0");
                    btnLevelOrdinary.setTextColor(context.getResources().getColor(R.color.color_D6302D));
                } else {
                    switchRecommendBeans.setLevelType("");
                    btnLevelOrdinary.setTextColor(context.getResources().getColor(R.color.color_333740));
                }

            }
        });


        btnLevelVip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    switchRecommendBeans.setLevelTwoType("0");
                    btnLevelVip.setTextColor(context.getResources().getColor(R.color.color_D6302D));
                } else {
                    switchRecommendBeans.setLevelTwoType("");
                    btnLevelVip.setTextColor(context.getResources().getColor(R.color.color_333740));
                }

            }
        });


        // The three buttons act as a hand-made radio group. Each click stores "0", "1" or "2" and
        // restyles all three buttons, so exactly one looks selected after any click.
        btnRecommendOne.setOnClickListener(v -> {
            switchRecommendBeans.setRecommendType("0");
            btnRecommendOne.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_btn_d6302d));
            btnRecommendOne.setTextColor(context.getResources().getColor(R.color.color_D6302D));
            btnRecommendTwo.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_btn_c6c7cb));
            btnRecommendTwo.setTextColor(context.getResources().getColor(R.color.color_333740));
            btnRecommendThree.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_btn_c6c7cb));
            btnRecommendThree.setTextColor(context.getResources().getColor(R.color.color_333740));
        });
        btnRecommendTwo.setOnClickListener(v -> {
            switchRecommendBeans.setRecommendType("1");
            btnRecommendTwo.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_btn_d6302d));
            btnRecommendTwo.setTextColor(context.getResources().getColor(R.color.color_D6302D));
            btnRecommendOne.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_btn_c6c7cb));
            btnRecommendOne.setTextColor(context.getResources().getColor(R.color.color_333740));
            btnRecommendThree.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_btn_c6c7cb));
            btnRecommendThree.setTextColor(context.getResources().getColor(R.color.color_333740));
        });
        btnRecommendThree.setOnClickListener(v -> {
            switchRecommendBeans.setRecommendType("2");
            btnRecommendThree.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_btn_d6302d));
            btnRecommendThree.setTextColor(context.getResources().getColor(R.color.color_D6302D));
            btnRecommendTwo.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_btn_c6c7cb));
            btnRecommendTwo.setTextColor(context.getResources().getColor(R.color.color_333740));
            btnRecommendOne.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_btn_c6c7cb));
            btnRecommendOne.setTextColor(context.getResources().getColor(R.color.color_333740));
        });


        // Cancel resets the whole bean and reports it with type "0". Confirm copies typed values
        // and reports with type "1". Both then dismiss.
        clickOnSelection(btnCancel, switchRecommendBeans, resultListener);
        clickSelectionLiveCoin(btnYes, switchRecommendBeans, resultListener, edWtOne, edWtTwo, edMoneyOne, edMoneyTwo);
        builder.setView(view);
    }


    /**
     * 拿到选择的结果
     *
     * @param tvChoose
     * @param result
     * @param resultListener
     */
    public static void clickSelection(View tvChoose, final String result, final IDialogResultListener<String> resultListener) {
        // Reports the given string before dismissing. The sign dialog uses it for its video row
        // with "Video".
        tvChoose.setOnClickListener(v -> {
            resultListener.onDataResult(result);
            diaglogFragmentDimiss();
        });

    }

    /**
     * Despite the result and listener parameters, this overload only dismisses; nothing is
     * reported.
     */
    public static void clickOnSelection(View tvChoose, final String result, final IDialogResultListener<String> resultListener) {
        tvChoose.setOnClickListener(v -> diaglogFragmentDimiss());
    }


    /**
     * Dismisses first, then passes on only the exact string "yes". Called with "cancel" or any
     * other value, the view just closes the dialog.
     */
    public static void clickSelectionLiveCoin(View tvChoose, final String result, final IDialogResultListener<String> resultListener) {
        tvChoose.setOnClickListener(v -> {
            diaglogFragmentDimiss();
            if (result.equals("yes")) {
                resultListener.onDataResult(result);
            }
        });
    }


    /**
     * The adapter's position is -1 while no payment row is chosen. In that case a toast appears
     * and the dialog stays open. Otherwise the dialog closes and the index goes out as decimal
     * text; for example, position 2 is reported as "2".
     */
    public static void clickSelectionLiveCoinTwo(Context context, View tvChoose, OfflinePaymentDialogAdapter mAdapter, final IDialogResultListener<String> resultListener) {
        tvChoose.setOnClickListener(v -> {
            if (mAdapter.getPosition() != -1) {
                diaglogFragmentDimiss();
                resultListener.onDataResult(String.valueOf(mAdapter.getPosition()));
            } else {
                ToastUtil.showToast(context, R.string.toast_text_6);
            }

        });
    }

    /**
     * Clears all nine text fields of the bean to "" and sets type "0" before reporting. The
     * listener therefore receives a reset filter instead of no callback.
     */
    public static void clickOnSelection(View tvChoose, final SwitchRecommendBeans result, final IDialogResultListener<SwitchRecommendBeans> resultListener) {
        tvChoose.setOnClickListener(v -> {
            result.setUserType("");
            result.setUserTwoType("");
            result.setLevelTwoType("");
            result.setLevelType("");
            result.setRecommendType("");
            result.setWtOne("");
            result.setWtTwo("");
            result.setMoneyOne("");
            result.setMoneyTwo("");
            result.setType("0");
            resultListener.onDataResult(result);
            diaglogFragmentDimiss();
        });
    }

    /**
     * Only non-empty fields overwrite the bean, so a field the user cleared keeps its earlier
     * value. For example, wtOne "3" stays "3" when the box is left blank. Type "1" marks the
     * result as a confirmed filter.
     */
    public static void clickSelectionLiveCoin(View tvChoose, final SwitchRecommendBeans result, final IDialogResultListener<SwitchRecommendBeans> resultListener, EditText edWtOne, EditText edWtTwo, EditText edMoneyOne,
                                              EditText edMoneyTwo) {
        tvChoose.setOnClickListener(v -> {
            if (!edWtOne.getText().toString().isEmpty()) {
                result.setWtOne(edWtOne.getText().toString());
            }
            if (!edWtTwo.getText().toString().isEmpty()) {
                result.setWtTwo(edWtTwo.getText().toString());
            }
            if (!edMoneyOne.getText().toString().isEmpty()) {
                result.setMoneyOne(edMoneyOne.getText().toString());
            }
            if (!edMoneyTwo.getText().toString().isEmpty()) {
                result.setMoneyTwo(edMoneyTwo.getText().toString());
            }
            result.setType("1");
            resultListener.onDataResult(result);
            diaglogFragmentDimiss();

        });
    }


    /*****************************************************转账推荐*******************************************************************************************/


    /*****************************************************是否续费*******************************************************************************************/
    public static void showVipDialog(@NonNull FragmentManager manager, final IDialogResultListener<String> resultListener, final boolean cancelable) {
        // Renewal question shown centered. "No" reports "0" and "yes" reports "1" through the
        // listener-only overloads.
        dialogFragment = CommonDialogFragment.newInstance(context -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, TRANSPARENT_THEME);
            initContentViewVip(builder, context, resultListener);
            return builder.create();
        }, cancelable, null, Gravity.CENTER);
        isShowFragment(manager, dialogFragment, TAG_HEAD14);
    }

    /**
     * Uses dialog_cache_message_two, which has no title view, and sets its three texts from
     * literal strings, not from resources.
     */
    private static void initContentViewVip(AlertDialog.Builder builder, Context context, IDialogResultListener<String> resultListener

    ) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_cache_message_two, null);
        TextView tvYes = view.findViewById(R.id.tv_yes);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvContent = view.findViewById(R.id.tv_content);

        tvContent.setText("您已经是高级用户是否续费？");
        tvCancel.setText("否");
        tvYes.setText("是");
        clickOnSelection(tvCancel, resultListener);
        clickSelectionLiveCoin(tvYes, resultListener);
        builder.setView(view);
    }

    /**
     * Listener-only overload: reports "0", then dismisses. The set-bank, set-card, is-bank,
     * renewal and top-up dialogs use it for their negative button.
     */
    public static void clickOnSelection(View tvChoose, final IDialogResultListener<String> resultListener) {
        tvChoose.setOnClickListener(v -> {
            resultListener.onDataResult("0");
            diaglogFragmentDimiss();
        });
    }


    /**
     * Listener-only overload: reports "1", then dismisses, in contrast to the String overload,
     * which dismisses before reporting.
     */
    public static void clickSelectionLiveCoin(View tvChoose, final IDialogResultListener<String> resultListener) {
        tvChoose.setOnClickListener(v -> {
            resultListener.onDataResult("1");
            diaglogFragmentDimiss();
        });
    }

    /*****************************************************是否续费*******************************************************************************************/


    /*****************************************************地图选择*******************************************************************************************/

    public static void showChoseMapDialog(@NonNull FragmentManager manager, final boolean cancelable, NavigationMapBeans mNavigationMapBeans

    ) {
        // Navigation chooser with no result listener. Each option either starts an external map
        // app for the bean's coordinates or shows a toast, and then closes. It uses the
        // three-argument newInstance, so no gravity is passed.
        dialogFragment = CommonDialogFragment.newInstance(new CommonDialogFragment.OnCallDialog() {
            @Override
            public Dialog getDialog(Context context) {
                View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_edit_chose_map, null);
                TextView tvGoogleMap = dialogView.findViewById(R.id.tv_google_map);
                TextView tvGdMap = dialogView.findViewById(R.id.tv_gd_map);
                TextView tvBdMap = dialogView.findViewById(R.id.tv_bd_map);
                TextView tvTengXun = dialogView.findViewById(R.id.tv_teng_xun);

                dialogView.findViewById(R.id.tvChooseCancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        diaglogFragmentDimiss();
                    }
                });
                AlertDialog.Builder builder = new AlertDialog.Builder(context, TRANSPARENT_THEME);
                builder.setView(dialogView);
                tvGoogleMap.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The install check uses the application context from MyApplication. When
                        // the package is absent, a toast shows and the dialog closes without
                        // starting anything.
                        if (!LibAppUtils.INSTANCE.isInstalled(MyApplication.mContext, "com.google.android.apps.maps")) {
                            ToastUtil.showToast(context, context.getString(R.string.ChoseMapDialog_google));
                            diaglogFragmentDimiss();
                        } else {
                            // Destination is the bean's getLat and getLnt joined by a comma.
                            // setPackage restricts the intent to the app just checked.
                            Uri gmmIntentUri = Uri.parse("google.navigation:q=" + mNavigationMapBeans.getLat() + "," + mNavigationMapBeans.getLnt());
                            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                            mapIntent.setPackage("com.google.android.apps.maps");
                            context.startActivity(mapIntent);
                            diaglogFragmentDimiss();
                        }
                    }
                });

                tvGdMap.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (!LibAppUtils.INSTANCE.isInstalled(MyApplication.mContext, "com.autonavi.minimap")) {
                            ToastUtil.showToast(context, "未安装高德地图");
                            diaglogFragmentDimiss();
                        } else {
                            try {

                                // The address name is URL-encoded so that spaces or symbols cannot
                                // break the query string. A URISyntaxException from
                                // Intent.getIntent is only logged, and the dialog still closes.
                                Intent intent = Intent.getIntent("amapuri://route/plan/?dlat=" + mNavigationMapBeans.getLat() + "&dlon=" + mNavigationMapBeans.getLnt() + "&dname=" + Uri.encode(mNavigationMapBeans.getAddressName()) + "&dev=0&t=2");
                                context.startActivity(intent);
                            } catch (URISyntaxException e) {

                                Log.e("intent", e.getMessage());
                            }
                            diaglogFragmentDimiss();
                        }

                    }
                });

                tvBdMap.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!LibAppUtils.INSTANCE.isInstalled(MyApplication.mContext, "com.baidu.BaiduMap")) {
                            ToastUtil.showToast(context, "未安装百度地图");
                            diaglogFragmentDimiss();
                        } else {
                            try {

                                // The intent: URI ends in a #Intent;...;end block.
                                // Intent.getIntent reads the scheme and package from that block,
                                // so the resulting intent targets the package checked above.
                                Intent intent = Intent.getIntent("intent://map/direction?" +
                                        "destination=latlng:" + mNavigationMapBeans.getLat() + "," + mNavigationMapBeans.getLnt() + "|name:" + Uri.encode(mNavigationMapBeans.getAddressName()) +         //终点
                                        "&mode=driving&region=" +           //导航路线方式
                                        "&src=#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                                context.startActivity(intent); //启动调用
                            } catch (URISyntaxException e) {

                                Log.e("intent", e.getMessage());
                            }
                            diaglogFragmentDimiss();
                        }
                    }
                });
                tvTengXun.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // No install check here. The intent carries only a data URI, so when no
                        // app handles it, startActivity throws and the catch shows a toast. The
                        // dialog closes either way.
                        try {
                            Uri uri = Uri.parse("qqmap://map/routeplan?type=walk&to=" + Uri.encode(mNavigationMapBeans.getAddressName()) + "&tocoord=" + mNavigationMapBeans.getLat() + "," + mNavigationMapBeans.getLnt() + "&referer=呼唤");
                            Intent intent = new Intent();
                            intent.setData(uri);
                            context.startActivity(intent);

                        } catch (Exception e) {
                            ToastUtil.showToast(context, "请安装腾讯地图");
                        }
                        diaglogFragmentDimiss();
                    }
                });
                return builder.create();
            }
        }, cancelable, null);
        isShowFragment(manager, dialogFragment, TAG_HEAD7);
    }

    /*****************************************************地图选择*******************************************************************************************/


    /*****************************************************设置结算*******************************************************************************************/


    public static void showSetBankDialog(@NonNull FragmentManager manager, final IDialogResultListener<String> resultListener, final boolean cancelable) {
        // Centered yes/cancel prompt. Cancel reports "0" and yes reports "1".
        dialogFragment = CommonDialogFragment.newInstance(context -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, TRANSPARENT_THEME);
            initContentViewSetBank(builder, context, resultListener);
            return builder.create();
        }, cancelable, null, Gravity.CENTER);
        isShowFragment(manager, dialogFragment, TAG_HEAD8);
    }


    /**
     * Shares dialog_cache_message_two with the renewal and is-bank prompts; only the resource
     * texts differ.
     */
    private static void initContentViewSetBank(AlertDialog.Builder builder, Context context, IDialogResultListener<String> resultListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_cache_message_two, null);
        TextView tvYes = view.findViewById(R.id.tv_yes);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvContent = view.findViewById(R.id.tv_content);

        tvContent.setText(context.getString(R.string.user_text_14_1));
        tvCancel.setText(context.getString(R.string.buy_text_cancel));
        tvYes.setText(context.getString(R.string.buy_text_yes));
        clickOnSelection(tvCancel, resultListener);
        clickSelectionLiveCoin(tvYes, resultListener);
        builder.setView(view);
    }


    /**
     * Same "0"/"1" contract as showSetBankDialog, but with the dialog_cache_message_three layout.
     */
    public static void showSetCardDialog(@NonNull FragmentManager manager, final IDialogResultListener<String> resultListener, final boolean cancelable) {
        dialogFragment = CommonDialogFragment.newInstance(context -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, TRANSPARENT_THEME);
            initContentViewSetCard(builder, context, resultListener);
            return builder.create();
        }, cancelable, null, Gravity.CENTER);
        isShowFragment(manager, dialogFragment, TAG_HEAD9);
    }


    /**
     * The content and button texts come from the user_text_14_2, user_text_22 and user_text_23
     * resources.
     */
    private static void initContentViewSetCard(AlertDialog.Builder builder, Context context, IDialogResultListener<String> resultListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_cache_message_three, null);
        TextView tvYes = view.findViewById(R.id.tv_yes);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvContent = view.findViewById(R.id.tv_content);

        tvContent.setText(context.getString(R.string.user_text_14_2));
        tvCancel.setText(context.getString(R.string.user_text_22));
        tvYes.setText(context.getString(R.string.user_text_23));
        clickOnSelection(tvCancel, resultListener);
        clickSelectionLiveCoin(tvYes, resultListener);
        builder.setView(view);
    }


    /**
     * Same contract and layout as the set-bank prompt; only the content string differs.
     */
    public static void showIsBankDialog(@NonNull FragmentManager manager, final IDialogResultListener<String> resultListener, final boolean cancelable) {
        dialogFragment = CommonDialogFragment.newInstance(context -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, TRANSPARENT_THEME);
            initContentViewIsBank(builder, context, resultListener);
            return builder.create();
        }, cancelable, null, Gravity.CENTER);
        isShowFragment(manager, dialogFragment, TAG_HEAD10);
    }


    /**
     * Cancel reports "0" and yes reports "1" through the listener-only overloads.
     */
    private static void initContentViewIsBank(AlertDialog.Builder builder, Context context, IDialogResultListener<String> resultListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_cache_message_two, null);
        TextView tvYes = view.findViewById(R.id.tv_yes);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvContent = view.findViewById(R.id.tv_content);

        tvContent.setText(context.getString(R.string.user_text_14_3));
        tvCancel.setText(context.getString(R.string.buy_text_cancel));
        tvYes.setText(context.getString(R.string.buy_text_yes));
        clickOnSelection(tvCancel, resultListener);
        clickSelectionLiveCoin(tvYes, resultListener);
        builder.setView(view);
    }

    /*****************************************************设置结算*******************************************************************************************/

    /*****************************************************通讯筛选*******************************************************************************************/

    public static void showAddressBookScreeningDialog(@NonNull FragmentManager manager, final IDialogResultListener<PhoneSwitchBeans> resultListener, final boolean cancelable, PhoneSwitchBeans mPhoneSwitchBeans) {
        // Top-anchored contact filter. The PhoneSwitchBeans passed in is edited in place as
        // options are tapped.
        dialogFragment = CommonDialogFragment.newInstance(context -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, TRANSPARENT_THEME);
            initContentViewAddressBookScreening(builder, context, resultListener, mPhoneSwitchBeans);
            return builder.create();
        }, cancelable, null, Gravity.TOP, 0.0F);
        isShowFragment(manager, dialogFragment, TAG_HEAD20);
    }

    /**
     * The six flag buttons map to flag values out of order: cb1 is 0, cb2 is 5, cb3 is 1, cb4 is
     * 2, cb5 is 4 and cb6 is 3. The three btnTwo buttons map to recType 0, 1 and 2. A flag or
     * recType outside these values leaves every button in its layout color.
     */
    private static void initContentViewAddressBookScreening(AlertDialog.Builder builder, Context context, IDialogResultListener<PhoneSwitchBeans> resultListener, PhoneSwitchBeans mPhoneSwitchBeans) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_switch_address_book, null);
        Button btnCancel = view.findViewById(R.id.btn_cancel);
        Button btnYes = view.findViewById(R.id.btn_yes);
        Button cb1 = view.findViewById(R.id.dlg_cb_1);
        Button cb2 = view.findViewById(R.id.dlg_cb_2);
        Button cb3 = view.findViewById(R.id.dlg_cb_3);
        Button cb4 = view.findViewById(R.id.dlg_cb_4);
        Button cb5 = view.findViewById(R.id.dlg_cb_5);
        Button cb6 = view.findViewById(R.id.dlg_cb_6);
        Button btnTwo1 = view.findViewById(R.id.dlg_cb_two_1);
        Button btnTwo2 = view.findViewById(R.id.dlg_cb_two_2);
        Button btnTwo3 = view.findViewById(R.id.dlg_cb_two_3);
        View leftImage = view.findViewById(R.id.iv_left_image);
        leftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                diaglogFragmentDimiss();
            }
        });

        int falg = mPhoneSwitchBeans.getFlag();

        // For example, a stored flag of 5 highlights cb2 and greys the other five.
        if (falg == 0) {
            cb1.setTextColor(context.getResources().getColor(R.color.color_D6302D));
            cb2.setTextColor(context.getResources().getColor(R.color.color_333740));
            cb3.setTextColor(context.getResources().getColor(R.color.color_333740));
            cb4.setTextColor(context.getResources().getColor(R.color.color_333740));
            cb5.setTextColor(context.getResources().getColor(R.color.color_333740));
            cb6.setTextColor(context.getResources().getColor(R.color.color_333740));
        } else if (falg == 5) {
            cb1.setTextColor(context.getResources().getColor(R.color.color_333740));
            cb2.setTextColor(context.getResources().getColor(R.color.color_D6302D));
            cb3.setTextColor(context.getResources().getColor(R.color.color_333740));
            cb4.setTextColor(context.getResources().getColor(R.color.color_333740));
            cb5.setTextColor(context.getResources().getColor(R.color.color_333740));
            cb6.setTextColor(context.getResources().getColor(R.color.color_333740));
        } else if (falg == 1) {
            cb1.setTextColor(context.getResources().getColor(R.color.color_333740));
            cb2.setTextColor(context.getResources().getColor(R.color.color_333740));
            cb3.setTextColor(context.getResources().getColor(R.color.color_D6302D));
            cb4.setTextColor(context.getResources().getColor(R.color.color_333740));
            cb5.setTextColor(context.getResources().getColor(R.color.color_333740));
            cb6.setTextColor(context.getResources().getColor(R.color.color_333740));
        } else if (falg == 2) {
            cb1.setTextColor(context.getResources().getColor(R.color.color_333740));
            cb2.setTextColor(context.getResources().getColor(R.color.color_333740));
            cb3.setTextColor(context.getResources().getColor(R.color.color_333740));
            cb4.setTextColor(context.getResources().getColor(R.color.color_D6302D));
            cb5.setTextColor(context.getResources().getColor(R.color.color_333740));
            cb6.setTextColor(context.getResources().getColor(R.color.color_333740));
        } else if (falg == 4) {
            cb1.setTextColor(context.getResources().getColor(R.color.color_333740));
            cb2.setTextColor(context.getResources().getColor(R.color.color_333740));
            cb3.setTextColor(context.getResources().getColor(R.color.color_333740));
            cb4.setTextColor(context.getResources().getColor(R.color.color_333740));
            cb5.setTextColor(context.getResources().getColor(R.color.color_D6302D));
            cb6.setTextColor(context.getResources().getColor(R.color.color_333740));
        } else if (falg == 3) {
            cb1.setTextColor(context.getResources().getColor(R.color.color_333740));
            cb2.setTextColor(context.getResources().getColor(R.color.color_333740));
            cb3.setTextColor(context.getResources().getColor(R.color.color_333740));
            cb4.setTextColor(context.getResources().getColor(R.color.color_333740));
            cb5.setTextColor(context.getResources().getColor(R.color.color_333740));
            cb6.setTextColor(context.getResources().getColor(R.color.color_D6302D));
        }

        // Each click writes its flag value into the bean and recolors all six buttons, so a single
        // highlight follows the latest tap.
        cb1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPhoneSwitchBeans.setFlag(0);
                cb1.setTextColor(context.getResources().getColor(R.color.color_D6302D));
                cb2.setTextColor(context.getResources().getColor(R.color.color_333740));
                cb3.setTextColor(context.getResources().getColor(R.color.color_333740));
                cb4.setTextColor(context.getResources().getColor(R.color.color_333740));
                cb5.setTextColor(context.getResources().getColor(R.color.color_333740));
                cb6.setTextColor(context.getResources().getColor(R.color.color_333740));

            }
        });
        cb2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPhoneSwitchBeans.setFlag(5);
                cb1.setTextColor(context.getResources().getColor(R.color.color_333740));
                cb2.setTextColor(context.getResources().getColor(R.color.color_D6302D));
                cb3.setTextColor(context.getResources().getColor(R.color.color_333740));
                cb4.setTextColor(context.getResources().getColor(R.color.color_333740));
                cb5.setTextColor(context.getResources().getColor(R.color.color_333740));
                cb6.setTextColor(context.getResources().getColor(R.color.color_333740));
            }
        });

        cb3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPhoneSwitchBeans.setFlag(1);
                cb1.setTextColor(context.getResources().getColor(R.color.color_333740));
                cb2.setTextColor(context.getResources().getColor(R.color.color_333740));
                cb3.setTextColor(context.getResources().getColor(R.color.color_D6302D));
                cb4.setTextColor(context.getResources().getColor(R.color.color_333740));
                cb5.setTextColor(context.getResources().getColor(R.color.color_333740));
                cb6.setTextColor(context.getResources().getColor(R.color.color_333740));

            }
        });

        cb4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPhoneSwitchBeans.setFlag(2);
                cb1.setTextColor(context.getResources().getColor(R.color.color_333740));
                cb2.setTextColor(context.getResources().getColor(R.color.color_333740));
                cb3.setTextColor(context.getResources().getColor(R.color.color_333740));
                cb4.setTextColor(context.getResources().getColor(R.color.color_D6302D));
                cb5.setTextColor(context.getResources().getColor(R.color.color_333740));
                cb6.setTextColor(context.getResources().getColor(R.color.color_333740));

            }
        });

        cb5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPhoneSwitchBeans.setFlag(4);
                cb1.setTextColor(context.getResources().getColor(R.color.color_333740));
                cb2.setTextColor(context.getResources().getColor(R.color.color_333740));
                cb3.setTextColor(context.getResources().getColor(R.color.color_333740));
                cb4.setTextColor(context.getResources().getColor(R.color.color_333740));
                cb5.setTextColor(context.getResources().getColor(R.color.color_D6302D));
                cb6.setTextColor(context.getResources().getColor(R.color.color_333740));

            }
        });
        cb6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPhoneSwitchBeans.setFlag(3);
                cb1.setTextColor(context.getResources().getColor(R.color.color_333740));
                cb2.setTextColor(context.getResources().getColor(R.color.color_333740));
                cb3.setTextColor(context.getResources().getColor(R.color.color_333740));
                cb4.setTextColor(context.getResources().getColor(R.color.color_333740));
                cb6.setTextColor(context.getResources().getColor(R.color.color_D6302D));
                cb5.setTextColor(context.getResources().getColor(R.color.color_333740));
            }
        });

        // Restores the recType highlight the same way; values other than 0, 1 and 2 highlight
        // nothing.
        int rectype = mPhoneSwitchBeans.getRecType();
        if (rectype == 0) {
            btnTwo1.setTextColor(context.getResources().getColor(R.color.color_D6302D));
            btnTwo2.setTextColor(context.getResources().getColor(R.color.color_333740));
            btnTwo3.setTextColor(context.getResources().getColor(R.color.color_333740));
        } else if (rectype == 1) {
            btnTwo1.setTextColor(context.getResources().getColor(R.color.color_333740));
            btnTwo2.setTextColor(context.getResources().getColor(R.color.color_D6302D));
            btnTwo3.setTextColor(context.getResources().getColor(R.color.color_333740));
        } else if (rectype == 2) {
            btnTwo1.setTextColor(context.getResources().getColor(R.color.color_333740));
            btnTwo2.setTextColor(context.getResources().getColor(R.color.color_333740));
            btnTwo3.setTextColor(context.getResources().getColor(R.color.color_D6302D));
        }
        // Each click recolors all three buttons and then stores 0, 1 or 2 in the bean.
        btnTwo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnTwo1.setTextColor(context.getResources().getColor(R.color.color_D6302D));
                btnTwo2.setTextColor(context.getResources().getColor(R.color.color_333740));
                btnTwo3.setTextColor(context.getResources().getColor(R.color.color_333740));
                mPhoneSwitchBeans.setRecType(0);
            }
        });

        btnTwo2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnTwo1.setTextColor(context.getResources().getColor(R.color.color_333740));
                btnTwo2.setTextColor(context.getResources().getColor(R.color.color_D6302D));
                btnTwo3.setTextColor(context.getResources().getColor(R.color.color_333740));
                mPhoneSwitchBeans.setRecType(1);
            }
        });

        btnTwo3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnTwo1.setTextColor(context.getResources().getColor(R.color.color_333740));
                btnTwo2.setTextColor(context.getResources().getColor(R.color.color_333740));
                btnTwo3.setTextColor(context.getResources().getColor(R.color.color_D6302D));
                mPhoneSwitchBeans.setRecType(2);
            }
        });


        // Here the cancel button uses the PhoneSwitchBeans overload of clickSelectionLiveCoin,
        // which resets the filter. The confirm button uses clickOnSelection, which reports the
        // bean unchanged. Both report before they dismiss.
        clickSelectionLiveCoin(btnCancel, mPhoneSwitchBeans, resultListener);
        clickOnSelection(btnYes, mPhoneSwitchBeans, resultListener);
        builder.setView(view);
    }


    /**
     * Sets recType and flag back to 0 (the first option of each group) and reports that reset
     * bean.
     */
    public static void clickSelectionLiveCoin(View tvChoose, PhoneSwitchBeans mPhoneSwitchBeans, final IDialogResultListener<PhoneSwitchBeans> resultListener) {
        tvChoose.setOnClickListener(v -> {
            mPhoneSwitchBeans.setRecType(0);
            mPhoneSwitchBeans.setFlag(0);
            resultListener.onDataResult(mPhoneSwitchBeans);
            diaglogFragmentDimiss();
        });
    }


    /**
     * Reports the bean with whatever the taps stored.
     */
    public static void clickOnSelection(View tvChoose, PhoneSwitchBeans mPhoneSwitchBeans, final IDialogResultListener<PhoneSwitchBeans> resultListener) {
        tvChoose.setOnClickListener(v -> {
            resultListener.onDataResult(mPhoneSwitchBeans);
            diaglogFragmentDimiss();
        });
    }
    /*****************************************************通讯筛选*******************************************************************************************/

    /*****************************************************H5保存*******************************************************************************************/

    public static void showIsH5SaveDialog(@NonNull FragmentManager manager, final IDialogResultListener<String> resultListener, final boolean cancelable, WebViewSaveBeans webViewSaveBeans) {
        // Product poster that can be saved to the gallery by long press. The close icon reports
        // "cancel".
        dialogFragment = CommonDialogFragment.newInstance(context -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, TRANSPARENT_THEME);
            showIsH5SaveDialogTwo(builder, context, resultListener, webViewSaveBeans);
            return builder.create();
        }, cancelable, null, Gravity.CENTER);
        isShowFragment(manager, dialogFragment, TAG_HEAD15);
    }


    private static void showIsH5SaveDialogTwo(AlertDialog.Builder builder, Context context, IDialogResultListener<String> resultListener, WebViewSaveBeans webViewSaveBeans
    ) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_h5_save, null);
        // The Handler is bound to the looper of the thread that runs the dialog factory. It is
        // used only for the 100 ms delay before capture.
        Handler mHandler = new Handler();
        ImageView ivShopHead = view.findViewById(R.id.iv_shop_head);
        TextView tvWt = view.findViewById(R.id.tv_wt);
        TextView tvOldPrice = view.findViewById(R.id.tv_old_price);
        TextView tvOldtype = view.findViewById(R.id.tv_old_type);

        // A missing wt value hides the row with INVISIBLE, which keeps its space. A missing market
        // price uses GONE, which collapses both price views.
        if (webViewSaveBeans.getWt() != null) {
            tvWt.setVisibility(View.VISIBLE);
            tvWt.setText(String.format(context.getString(R.string.dia_text_1), webViewSaveBeans.getWt()));
        } else {
            tvWt.setVisibility(View.INVISIBLE);
        }
        if (webViewSaveBeans.getMktprice() != null) {
            tvOldPrice.setVisibility(View.VISIBLE);
            tvOldtype.setVisibility(View.VISIBLE);
            // OR-ing the flag adds strikethrough while keeping the paint's other flags.
            tvOldPrice.getPaint().setFlags(tvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvOldPrice.setText(webViewSaveBeans.getMktprice().trim());
        } else {
            tvOldPrice.setVisibility(View.GONE);
            tvOldtype.setVisibility(View.GONE);
        }
        // Picasso loads the image asynchronously, so the header image may not yet be drawn when a
        // capture happens.
        Picasso.get().load(webViewSaveBeans.getImgurl()).noFade().into(ivShopHead);
        // Found by a literal numeric id, not an R constant. If no view in dialog_h5_save carries
        // that id, findViewById returns null and the setText below throws.
        TextView tvNewPrice = view.findViewById(2131298084);

        // Prefixing "" turns whatever getGoodPrice returns into text; a null value shows as
        // "null".
        tvNewPrice.setText(String.valueOf("" + webViewSaveBeans.getGoodPrice()));

        ImageView Iv_qr = view.findViewById(R.id.iv_qr);
        // The QR bitmap is generated from getCodeContent straight into the ImageView.
        CodeUtils.createQRCode(Iv_qr, webViewSaveBeans.getCodeContent());


        TextView tvShopName = view.findViewById(R.id.tv_shop_name);
        tvShopName.setText(webViewSaveBeans.getGoodName());

        ImageView ivClose = view.findViewById(R.id.iv_close);
        final LinearLayout llSave = view.findViewById(R.id.ll_save);
        // Turns on the drawing cache and builds it now, so getDrawingCache in the long-press
        // handler returns a bitmap of llSave.
        llSave.setDrawingCacheEnabled(true);
        llSave.buildDrawingCache();

        llSave.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Capture runs 100 ms after the press. The file name is "H5" plus the MD5 of the
                // current millisecond time, so saves get different names. Saving happens before
                // the fast-click check. A rapid repeat therefore still writes an image but skips
                // the toast, dismissal and cache release.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap bitmap = llSave.getDrawingCache();
                        boolean b = ShareFromAcivityUtil.saveImageToGallery(context, "H5" + EncryptionUtils.md5("" + System.currentTimeMillis()), bitmap);
                        if (!FastClickUtil.isFastClick()) {
                            if (b) {
                                ToastUtil.showToast(context, R.string.Save_Successful);
                                diaglogFragmentDimiss();
                            } else {
                                ToastUtil.showToast(context, R.string.failed);
                                diaglogFragmentDimiss();
                            }
                            llSave.destroyDrawingCache();
                        }
                    }
                }, 100);
                // Returning false leaves the long press unconsumed, so the view's other touch
                // handling still receives it.
                return false;
            }
        });
        // Close goes through clickOnSelectionTwo, which passes "cancel" on to the listener, unlike
        // the silent String overload of clickOnSelection.
        clickOnSelectionTwo(ivClose, "cancel", resultListener);
        builder.setView(view);
    }

    /**
     * Reports any string it is given, then dismisses.
     */
    public static void clickOnSelectionTwo(View tvChoose, final String result, final IDialogResultListener<String> resultListener) {
        tvChoose.setOnClickListener(v -> {
            resultListener.onDataResult(result);
            diaglogFragmentDimiss();
        });
    }

    /**
     * Recharge poster variant with the same save and close behavior as showIsH5SaveDialog, but
     * without the price or name fields.
     */
    public static void showIsH5SaveRechargeDialog(@NonNull FragmentManager manager, final IDialogResultListener<String> resultListener, final boolean cancelable, WebViewSaveRechargeBeans webViewSaveBeans) {
        dialogFragment = CommonDialogFragment.newInstance(context -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, TRANSPARENT_THEME);
            showIsH5SaveRechargeDialogTwo(builder, context, resultListener, webViewSaveBeans);

            return builder.create();
        }, cancelable, null, Gravity.CENTER);
        isShowFragment(manager, dialogFragment, TAG_HEAD15_1);
    }

    /**
     * The QR content comes from getErcodeUrl, and the header image from getImgurl through Picasso.
     */
    private static void showIsH5SaveRechargeDialogTwo(AlertDialog.Builder builder, Context context, IDialogResultListener<String> resultListener, WebViewSaveRechargeBeans webViewSaveBeans) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_h5_recharge_save, null);

        ImageView ivShopHead = view.findViewById(R.id.iv_shop_head);
        Picasso.get().load(webViewSaveBeans.getImgurl()).noFade().into(ivShopHead);
        ImageView Iv_qr = view.findViewById(R.id.iv_qr);
        CodeUtils.createQRCode(Iv_qr, webViewSaveBeans.getErcodeUrl());

        ImageView ivClose = view.findViewById(R.id.iv_close);
        final LinearLayout llSave = view.findViewById(R.id.ll_save_recharge);
        llSave.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Captured at once through viewShot instead of the drawing cache, with no delay,
                // and saved before the fast-click check.
                Bitmap bitmap = ShareFromAcivityUtil.viewShot(llSave);
                boolean b = ShareFromAcivityUtil.saveImageToGallery(context, "H5" + EncryptionUtils.md5("" + System.currentTimeMillis()), bitmap);
                if (!FastClickUtil.isFastClick()) {
                    if (b) {
                        ToastUtil.showToast(context, R.string.Save_Successful);
                        diaglogFragmentDimiss();
                    } else {
                        ToastUtil.showToast(context, R.string.failed);
                        diaglogFragmentDimiss();
                    }
                }
                return false;
            }
        });
        clickOnSelectionTwo(ivClose, "cancel", resultListener);
        builder.setView(view);
    }
    /*****************************************************H5保存*******************************************************************************************/

    /*****************************************************蓝币退回*******************************************************************************************/

    public static void showBlueDialog(@NonNull FragmentManager manager, final IDialogResultListener<String> resultListener, final boolean cancelable, String user, OfflinPayDialogBeans offlinPayDialogBeans, String money

    ) {
        // Bottom sheet for choosing a payment row. Confirm reports the chosen row index as text.
        dialogFragment = CommonDialogFragment.newInstance(context -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, TRANSPARENT_THEME);
            initContentViewNoBank(builder, context, resultListener, user, offlinPayDialogBeans, money);
            return builder.create();
        }, cancelable, null, Gravity.BOTTOM);

        isShowFragment(manager, dialogFragment, TAG_HEAD16);
    }


    /**
     * Six-argument overload of initContentViewNoBank that builds the return sheet, not the bank
     * prompt.
     */
    private static void initContentViewNoBank(AlertDialog.Builder builder, Context context, IDialogResultListener<String> resultListener, String user, OfflinPayDialogBeans offlinPayDialogBeans, String money

    ) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_blue_return, null);
        Button btnYes = view.findViewById(R.id.btn_yes);
        ImageView ivReturnIcon = view.findViewById(R.id.dlg_return_icon);
        TextView tvMoney = view.findViewById(R.id.dlg_ed_money);
        TextView tvUser = view.findViewById(R.id.dlg_user_tv);
        RecyclerView rvPaySelect = view.findViewById(R.id.dia_rv_pay_selete);
        // Nested scrolling is turned off so the list does not take scroll gestures from the
        // dialog; the adapter is filled from the bean before display.
        rvPaySelect.setNestedScrollingEnabled(false);
        rvPaySelect.setLayoutManager(new LinearLayoutManager(context));
        rvPaySelect.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        OfflinePaymentDialogAdapter mAdapter = new OfflinePaymentDialogAdapter(context);
        rvPaySelect.setAdapter(mAdapter);
        mAdapter.setDataSource(offlinPayDialogBeans);
        mAdapter.notifyDataSetChanged();
        // The amount is cut to two decimals toward zero: "12.349" shows as "12.34". Text that is
        // not a number makes the BigDecimal constructor throw. A null amount leaves the layout's
        // text.
        if (money != null) {
            BigDecimal bigDecimal1 = new BigDecimal(money);
            bigDecimal1 = bigDecimal1.setScale(2, BigDecimal.ROUND_DOWN);
            tvMoney.setText(bigDecimal1.toEngineeringString());
        }

        tvUser.setText(user);

        // The return icon closes without reporting. Confirm is handled by the Context overload,
        // which requires a selected row.
        clickOnSelection(ivReturnIcon);
        clickSelectionLiveCoinTwo(context, btnYes, mAdapter, resultListener);

        builder.setView(view);
    }


    /**
     * Only dismisses; used by close icons that report nothing.
     */
    public static void clickOnSelection(View tvChoose) {
        tvChoose.setOnClickListener(v -> {
            diaglogFragmentDimiss();
        });
    }
    /*****************************************************蓝币退回*******************************************************************************************/
    /*****************************************************余额支付*******************************************************************************************/

    public static void showMoneyDiaDialog(@NonNull FragmentManager manager,
                                          final IDialogResultListener<String> resultListener,
                                          final boolean cancelable,
                                          String user,
                                          String number,
                                          String moneyType,
                                          String money,
                                          String numberType,
                                          String name,
                                          String rate,
                                          String cfLimit

    ) {
        // The FragmentManager is passed through so that the fee-detail icon can open a second
        // dialog from inside this one.
        dialogFragment = CommonDialogFragment.newInstance(context -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, TRANSPARENT_THEME);
            initContentViewMoneyDia(builder, context, resultListener, user, number, moneyType, money, numberType, name, manager, rate, cfLimit);
            return builder.create();
        }, cancelable, null, Gravity.BOTTOM);

        isShowFragment(manager, dialogFragment, TAG_HEAD17);
    }

    /*****************************************************余额支付*******************************************************************************************/

    private static BigDecimal mitigate;
    /**
     * mitigate and cfLimit1 are static. They keep the figures from the most recent fee calculation
     * until the detail icon hands them to showMitigateParticulars.
     */
    private static BigDecimal cfLimit1;

    /**
     * user "1" takes the commission path with fee-reduction figures, and user "0" takes the RT
     * path with a second row. Other values skip both, keeping the layout's titles. numberType then
     * picks how the payment account is labelled.
     */
    private static void initContentViewMoneyDia(AlertDialog.Builder builder,
                                                Context context,
                                                IDialogResultListener<String> resultListener,
                                                String user,
                                                String number,
                                                String moneyType,
                                                String money,
                                                String numberType,
                                                String name,
                                                FragmentManager manager,
                                                String rate,
                                                String cfLimit

    ) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_money_dia, null);
        Button btnYes = view.findViewById(R.id.btn_yes);
        ImageView ivReturnIcon = view.findViewById(R.id.dlg_return_icon);
        TextView titleName = view.findViewById(R.id.title_name);
        TextView tv = view.findViewById(R.id.tv_title);
        TextView tvNumber = view.findViewById(R.id.dlg_number_tv);
        TextView tvTwo = view.findViewById(R.id.tv_two);
        TextView tvUserTwo = view.findViewById(R.id.dlg_user_tv_two);
        RelativeLayout rlTwo = view.findViewById(R.id.rl_two);
        View viewTwo = view.findViewById(R.id.view_two);
        TextView tvUser = view.findViewById(R.id.dlg_user_tv);
        TextView tvNumberBlue = view.findViewById(R.id.dlg_number_blue_tv);
        TextView feeReduction = view.findViewById(R.id.fee_reduction);
        TextView tv_discount = view.findViewById(R.id.tv_discount);
        ImageView Im_more = view.findViewById(R.id.im_more);

        // The second row is hidden by default and shown again only on the user "0" path.
        rlTwo.setVisibility(View.GONE);
        viewTwo.setVisibility(View.GONE);

        if (user.equals("1")) {
            feeReduction.setVisibility(View.VISIBLE);
            tv_discount.setVisibility(View.VISIBLE);
            Im_more.setVisibility(View.VISIBLE);
            // Grows the detail icon's touch area by 30 px on each side.
            setTouchDelegate(Im_more, 30);
            // An empty limit, or one written exactly "0" or "0.00", shows the full money with no
            // reduction UI. A limit written "0.0" does not match and goes through the calculation
            // below with a limit of zero.
            if (!TextUtils.isEmpty(cfLimit)) {
                if (cfLimit.equals("0") || cfLimit.equals("0.00")) {
                    tvNumberBlue.setText(money);
                    feeReduction.setText(String.format(StringUtils.getString(R.string.fee_reduction), "0.00"));
                    SpannableString ss = new SpannableString(money);
                    ss.setSpan(new StrikethroughSpan(), 0, money.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_discount.setText(ss);
                    Im_more.setVisibility(View.GONE);
                    tv_discount.setVisibility(View.GONE);
                    feeReduction.setVisibility(View.GONE);
                } else {
                    // number, cfLimit and rate are parsed as BigDecimal; any of them that is not
                    // numeric throws here.
                    BigDecimal bigNumber = new BigDecimal(number);
                    cfLimit1 = new BigDecimal(cfLimit);
                    BigDecimal rate1 = new BigDecimal(rate);
                    // 取整数部分与额度比较
                    int threshold = bigNumber.intValue();
                    // Compares whole-number parts only. For example, number 100.8 and cfLimit
                    // 100.5 both truncate to 100, so this covered branch is taken. Here the whole
                    // fee is waived: with number 50, rate 0.02 and limit 200, the struck-through
                    // fee is 1.00, the payable amount is 0.00, the reduction is 1.00, mitigate
                    // becomes 150 and cfLimit1 becomes 1.
                    if (cfLimit1.intValue() >= threshold) {
                        BigDecimal result1 = bigNumber.multiply(rate1);
                        BigDecimal DiscountBigNumber = new BigDecimal("" + result1).setScale(2, BigDecimal.ROUND_HALF_UP);
                        String strikeThroughNumber = DiscountBigNumber.toString();
                        SpannableString ss = new SpannableString(strikeThroughNumber);
                        ss.setSpan(new StrikethroughSpan(), 0, strikeThroughNumber.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tv_discount.setText(ss);
                        String numberFull = "0.00";
                        tvNumberBlue.setText(numberFull);
                        String numberString2 = DiscountBigNumber.toString();
                        String fullText = String.format(StringUtils.getString(R.string.fee_reduction), numberString2);
                        feeReduction.setText(fullText);
                        mitigate = cfLimit1.subtract(bigNumber);
                        cfLimit1 = new BigDecimal("1");
                    } else {
                        // Partly covered: with number 500, limit 200 and rate 0.02, mitigate is
                        // 300. The original fee 500 × 0.02 = 10.00 is struck through, the payable
                        // fee is 300 × 0.02 = 6.00, and the reduction is 10.00 − 6.00 = 4.00. Each
                        // figure is rounded half up to two places.
                        mitigate = bigNumber.subtract(cfLimit1);
                        BigDecimal result = (bigNumber.subtract(cfLimit1)).multiply(rate1);
                        BigDecimal DiscountBigNumber = new BigDecimal("" + result).setScale(2, BigDecimal.ROUND_HALF_UP);
                        BigDecimal result2 = (bigNumber.multiply(rate1));
                        BigDecimal DiscountBigNumber1 = new BigDecimal("" + result2).setScale(2, BigDecimal.ROUND_HALF_UP);

                        BigDecimal result3 = result2.subtract(result);
                        BigDecimal DiscountBigNumber3 = new BigDecimal("" + result3).setScale(2, BigDecimal.ROUND_HALF_UP);

                        String strikeThroughNumber = DiscountBigNumber1.toString();
                        SpannableString ss = new SpannableString(strikeThroughNumber);
                        ss.setSpan(new StrikethroughSpan(), 0, strikeThroughNumber.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tv_discount.setText(ss);

                        // %.2f formats the BigDecimal directly, so 6.00 shows as "6.00".
                        String resultString = String.format("%.2f", DiscountBigNumber);
                        String numberString1 = DiscountBigNumber3.toString();
                        String fullText = String.format(StringUtils.getString(R.string.fee_reduction), numberString1);
                        feeReduction.setText(fullText);
                        tvNumberBlue.setText(resultString);
                    }
                }
            } else {
                // Without a limit, the same display as the zero-limit case: full money, reduction
                // 0.00, and the discount views hidden.
                tvNumberBlue.setText(money);
                feeReduction.setText(String.format(StringUtils.getString(R.string.fee_reduction), "0.00"));
                SpannableString ss = new SpannableString(money);
                ss.setSpan(new StrikethroughSpan(), 0, money.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_discount.setText(ss);
                Im_more.setVisibility(View.GONE);
                tv_discount.setVisibility(View.GONE);
                feeReduction.setVisibility(View.GONE);
            }

            titleName.setText("COMM");
            tvTwo.setText(String.format(context.getResources().getString(R.string.my_purse_text_19), context.getString(R.string.activity_asset_detail__label2)));
            // Reads mitigate and cfLimit1 at click time, not when the dialog was built, and
            // ignores the result of the detail dialog.
            Im_more.setOnClickListener(v -> {
                EditSystemDialogFragmentHelper.showMitigateParticulars(manager, result -> {

                }, true, "", mitigate, cfLimit1);
            });


        } else if (user.equals("0")) {
            // RT path: retitles the header and confirm button, and shows the second row with the
            // number.
            titleName.setText("RT");
            tv.setText(R.string.activity_integral_text7);
            btnYes.setText(R.string.activity_integral_text7);
            tvTwo.setText(context.getResources().getString(R.string.my_purse_text_52));
            rlTwo.setVisibility(View.VISIBLE);
            viewTwo.setVisibility(View.VISIBLE);
            tvUserTwo.setText(number);
        }

        // For "bank" and "zfb", only the last four characters of moneyType are shown; for example,
        // "6222001234" becomes "1234". Shorter strings show whole. "wx" shows moneyType whole. Any
        // other numberType leaves tvUser as the layout sets it.
        if (numberType.equals("bank")) {
            String num;
            if (moneyType.length() > 4) {
                num = moneyType.substring(moneyType.length() - 4, moneyType.length());
            } else {
                num = moneyType;
            }
            tvUser.setText(name + "(" + num + ")");
        } else if (numberType.equals("wx")) {
            tvUser.setText(context.getString(R.string.my_purse_text_49) + "(" + moneyType + ")");
        } else if (numberType.equals("zfb")) {
            String num = "";
            if (moneyType.length() > 4) {
                num = moneyType.substring(moneyType.length() - 4, moneyType.length());
            } else {
                num = moneyType;
            }
            tvUser.setText(context.getString(R.string.my_purse_text_10) + "(" + num + ")");
        }

        tvNumber.setText(number);
        // On the commission path tvNumberBlue already holds the computed payable fee, so the raw
        // money is written only for other users.
        if (!user.equals("1")) {
            tvNumberBlue.setText(money);
        }


        clickOnSelection(ivReturnIcon);
        // Confirm dismisses and then reports "yes"; the return icon closes silently.
        clickSelectionLiveCoin(btnYes, "yes", resultListener);
        builder.setView(view);
    }

    /*****************************************************是否开通通知*******************************************************************************************/

    public static void showIsNoticeAppAllDialog(@NonNull FragmentManager manager, final IDialogResultListener<String> resultListener,
                                                final boolean cancelable, YauPbqaaResp.Data mHomeTitleDialogBeans) {
        // Paged notice popup. The listener receives "delete" whenever the popup is closed through
        // its buttons or countdown.
        dialogFragment = CommonDialogFragment.newInstance(context -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, TRANSPARENT_THEME);
            initContentViewIsNoticeAppAll(builder, context, resultListener, mHomeTitleDialogBeans);

            return builder.create();
        }, cancelable, null, Gravity.CENTER);
        isShowFragment(manager, dialogFragment, TAG_HEAD19);
    }

    /**
     * Only activity types "1" and "2" become pages. Type "3" entries are stored in UserInfoObject
     * and not shown. When the list holds a single entry of type "3", "delete" is reported and
     * dismissal requested while the dialog is still being built. getActivityType must not be null.
     */
    private static void initContentViewIsNoticeAppAll(AlertDialog.Builder builder, Context context, IDialogResultListener<String> resultListener, YauPbqaaResp.Data mHomeTitleDialogBeans

    ) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_home_title_three, null);

        Button deleteButton = view.findViewById(R.id.bt_delete);
        ViewPager viewPager = view.findViewById(R.id.view_pager_two);
        ViewPagerPointer vpdPointer = view.findViewById(R.id.vpd_pointer);
        Button btnTwo = view.findViewById(R.id.btn_yes);

        vpdPointer.setSelectDrawable(R.drawable.business_types_vpp_select);
        vpdPointer.setUnSelectDrawable(R.drawable.business_types_vpp_unselect);
        // A negative child margin draws the indicator dots closer together.
        vpdPointer.setChildMarginDp(-5);
        // 将 ViewPager 设置给指示器
        vpdPointer.setupViewPager(viewPager);


        List<YauPbqaaResp.Data.ListData> mList = new ArrayList<>();

        for (YauPbqaaResp.Data.ListData dataBeans : mHomeTitleDialogBeans.getList()) {
            String type = dataBeans.getActivityType();
            if (type.equals("1")) {
                mList.add(dataBeans);
            } else if (type.equals("2")) {
                mList.add(dataBeans);
            } else if (type.equals("3")) {
                UserInfoObject.INSTANCE.setRedH5Url(dataBeans.getSendUrl());
                UserInfoObject.INSTANCE.setRedH5Title(dataBeans.getActivityTitle());
                UserInfoObject.INSTANCE.setRedH5Btn(dataBeans.isBackBtn());
                UserInfoObject.INSTANCE.setRedActivityImgUrl(dataBeans.getActivityImage());
                // Checks the size of the full server list, not of the filtered mList.
                if (mHomeTitleDialogBeans.getList().size() == 1) {
                    resultListener.onDataResult("delete");
                    diaglogFragmentDimiss();
                }
            }
        }
        // 更新指示器的数量
        if (mList.size() == 1) {
            // A single page gets no dots. closeType "1" replaces the confirm button with a
            // countdown close button. closeSeconds is turned into milliseconds, so "5" gives a
            // 5000 ms countdown ticking every 1000 ms. Other closeType values show the confirm
            // button labelled sure.
            vpdPointer.addPoints(0);
            YauPbqaaResp.Data.ListData mListData = mList.get(0);
            if (mListData != null) {
                if (mListData.getCloseType().equals("1")) {
                    btnTwo.setVisibility(View.GONE);
                    deleteButton.setVisibility(View.VISIBLE);
                    if (mList.get(0).getCloseSeconds() != null) {
                        BigDecimal bigDecimal1 = new BigDecimal(mList.get(0).getCloseSeconds());
                        BigDecimal bigDecimal2 = new BigDecimal("1000");
                        bigDecimal1 = bigDecimal1.multiply(bigDecimal2);
                        // The helper replaces start with a new timer. The null check then starts
                        // it, and it finishes by reporting "delete" and closing.
                        CountDownTimer(context, deleteButton, bigDecimal1, bigDecimal2, resultListener);
                        if (start != null) {
                            start.start();
                        }
                    }
                } else {
                    if (start != null) {
                        start.cancel();
                    }
                    btnTwo.setVisibility(View.VISIBLE);
                    deleteButton.setVisibility(View.GONE);
                    btnTwo.setText(R.string.sure);
                }

            }
        } else if (mList.size() > 1) {
            // With several pages, any countdown is cancelled and the dots match the page count.
            // The button reads home_dialog_text_2, so clicks advance a page. An empty mList
            // matches no branch and leaves both buttons as the layout sets them.
            if (start != null) {
                start.cancel();
            }
            btnTwo.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.GONE);
            vpdPointer.addPoints(mList.size());
            deleteButton.setVisibility(View.GONE);
            btnTwo.setVisibility(View.VISIBLE);
            btnTwo.setText(R.string.home_dialog_text_2);
        }


        // Cancels the countdown first so that onFinish cannot report a second "delete", then
        // closes and reports.
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (start != null) {
                    start.cancel();
                }
                diaglogFragmentDimiss();
                resultListener.onDataResult("delete");
            }
        });

        btnTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's text carries the state. It is set to R.string.sure only on a
                // last page without a countdown (by onPageSelected, or by the single-page setup
                // above), so comparing against that string decides between closing and advancing.
                if (btnTwo.getText().toString().equals(context.getString(R.string.sure))) {
                    resultListener.onDataResult("delete");
                    diaglogFragmentDimiss();
                } else {
                    // Moves to the next page; ViewPager keeps the index within the adapter's page
                    // count.
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                }
            }
        });

        // 设置ViewPager的页面滑动监听器
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Repeats the single-page setup for whichever page is last. For example, with
                // three pages only position 2 can start a countdown or show the sure button.
                if (mList.size() == position + 1) {
                    if (mList.get(position).getCloseType().equals("1")) {
                        btnTwo.setVisibility(View.GONE);
                        deleteButton.setVisibility(View.VISIBLE);
                        if (mList.get(position).getCloseSeconds() != null) {
                            BigDecimal bigDecimal1 = new BigDecimal(mList.get(position).getCloseSeconds());
                            BigDecimal bigDecimal2 = new BigDecimal("1000");
                            bigDecimal1 = bigDecimal1.multiply(bigDecimal2);
                            CountDownTimer(context, deleteButton, bigDecimal1, bigDecimal2, resultListener);
                            if (start != null) {
                                start.start();
                            }
                        }
                    } else {
                        if (start != null) {
                            start.cancel();
                        }
                        deleteButton.setVisibility(View.GONE);
                        btnTwo.setVisibility(View.VISIBLE);
                        btnTwo.setText(R.string.sure);
                    }
                } else {
                    // Leaving the last page cancels its countdown, so swiping back stops the
                    // automatic close.
                    if (start != null) {
                        start.cancel();
                    }
                    deleteButton.setVisibility(View.GONE);
                    btnTwo.setVisibility(View.VISIBLE);
                    btnTwo.setText(R.string.home_dialog_text_2);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Page views are built from mList in the same order, so page positions line up with the
        // mList indices used in onPageSelected.
        viewPager.setAdapter(createAdapter(context, mHomeTitleDialogBeans, resultListener, mList));
        builder.setView(view);
    }


    /**
     * Makes one view per mList entry. Type "2" gives a text page with image, title and body. Type
     * "1" gives a clickable image page. mList contains only these two types, so the number of
     * views equals its size.
     */
    private static PagerAdapter createAdapter(Context context, YauPbqaaResp.Data mHomeTitleDialogBeans, IDialogResultListener<String> resultListener, List<YauPbqaaResp.Data.ListData> mList) {

        List<View> viewList = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            YauPbqaaResp.Data.ListData data = mList.get(i);
            // Identity info is read from the response for the MyWallet and RealName routes below.
            YauPbqaaResp.Data.IdentityInfo mUserIdentityStatus = mHomeTitleDialogBeans.getUserIdentityInfo();
            if (Objects.equals(data.getActivityType(), "2")) {
                View view = LayoutInflater.from(context).inflate(R.layout.dialog_home_title_one, null);

                ImageView ivTitleIcon = view.findViewById(R.id.iv_title_icon);
                TextView tvTitleName = view.findViewById(R.id.tv_title_name);
                TextView tvTitleContent = view.findViewById(R.id.title_tv_content);
                String url = mList.get(i).getActivityImage();
                PicassoImageUrl.UrlGetImage(R.drawable.home_notice_icon_2, R.drawable.home_notice_icon_2, url, ivTitleIcon);
                tvTitleName.setText(mList.get(i).getActivityContentTitle());
                tvTitleContent.setText(mList.get(i).getActivityContent());
                viewList.add(view);
            } else if (Objects.equals(data.getActivityType(), "1")) {
                View view = LayoutInflater.from(context).inflate(R.layout.dialog_home_title_two, null);
                ImageView ivTitleIcon = view.findViewById(R.id.iv_title_icon);
                ivTitleIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Repeated taps within FastClickUtil's window return before anything
                        // closes or navigates.
                        if (FastClickUtil.isFastClick()) {
                            return;
                        }
                        diaglogFragmentDimiss();
                        String sendType = data.getSendType();
                        String sendUrl = data.getSendUrl();
                        // For sendType "1", sendUrl is a web address. A URL containing
                        // "taobao.com" is encoded into the h5Url parameter of a tbopen URI and
                        // opened through JumpToTianMaoUtils, but only when that package exists;
                        // otherwise nothing opens. Other URLs go to WebViewActivity with the title
                        // and back-button flag. An empty URL shows a toast.
                        if (sendType.equals("1")) {
                            if (!TextUtils.isEmpty(sendUrl)) {
                                if (sendUrl.contains("taobao.com")) {
                                    if (JumpToTianMaoUtils.isExist("com.taobao.taobao")) {
                                        String uri = "tbopen://m.taobao.com/tbopen/index.html?h5Url=" + Uri.encode(sendUrl);
                                        JumpToTianMaoUtils.toTaoBao(context, uri);
                                    }

                                } else {
                                    WebViewActivity.startActivity(context, data.getActivityTitle(), sendUrl, data.isBackBtn());
                                }
                            } else {
                                ToastUtil.showToast(context, R.string.home_dialog_text_3);
                            }
                        } else if (sendType.equals("2")) {
                            // For sendType "2", sendUrl is a route key mapped to screens.
                            // "NearbyBusinesses" posts an EventBus string instead of starting an
                            // activity. Unknown keys, and other sendType values, show
                            // home_shop_text_2.
                            if (sendUrl.equals("NearbyBusinesses")) {
                                EventBus.getDefault().post("BusinessDistrict");
                            } else if (sendUrl.equals("invitationCard")) {
                                IntentUtils.gotoActivity(context, FriendsShareActivity.class);
                            } else if (sendUrl.equals("SharePoster")) {
                                IntentUtils.gotoActivity(context, SharePosterActivity.class);
                            } else if (sendUrl.equals("PersonalData")) {
                                IntentUtils.gotoActivity(context, UserInformationActivity.class);
                            } else if (sendUrl.equals("UpgradePremiumMember")) {
                                IntentUtils.gotoActivity(context, VipActivityJava.class);
                            } else if (sendUrl.equals("ModifyPhoneNumber")) {
                                IntentUtils.gotoActivity(context, ChangePhoneActivity.class);
                            } else if (sendUrl.equals("ChangeAssetPassword")) {
                                //设置资金密码
                                if (UserInfoObject.INSTANCE.getIssetpay().equals("0")) {
                                    // An Issetpay value of "0" opens MoneyPassWordActivity; any
                                    // other value opens MoneyPassThreeWordActivity.
                                    IntentUtils.gotoActivity(context, MoneyPassWordActivity.class);
                                } else {
                                    IntentUtils.gotoActivity(context, MoneyPassThreeWordActivity.class);
                                }
                            } else if (sendUrl.equals("ChangeLoginPassword")) {
                                IntentUtils.gotoActivity(context, ChangeLoginPasswordActivity.class);
                            } else if (sendUrl.equals("SignIn")) {
                                IntentUtils.gotoActivity(context, SignActivity.class);
                            } else if (sendUrl.equals("MyWallet")) {
                                Intent intent = new Intent();
                                intent.setClass(context, MyPurseActivity.class);
                                // The wallet screen receives the identity status under the
                                // "realstateString" extra.
                                intent.putExtra("realstateString", mUserIdentityStatus.getUserIdentityStatus());
                                context.startActivity(intent);

                            } else if (sendUrl.equals("RealName")) {

                                // Status "0" opens IdCardCompleteActivity. Any other status opens
                                // IdCardActivity with stateString "0".
                                if (mUserIdentityStatus.getUserIdentityStatus().equals("0")) {
                                    IntentUtils.gotoActivity(context, IdCardCompleteActivity.class);
                                } else {
                                    Intent intent = new Intent();
                                    intent.setClass(context, IdCardActivity.class);
                                    intent.putExtra("stateString", "0");
                                    context.startActivity(intent);
                                }
                            } else {
                                ToastUtil.showToast(context, R.string.home_shop_text_2);
                            }

                        } else {
                            ToastUtil.showToast(context, R.string.home_shop_text_2);
                        }
                    }
                });
                String url = mList.get(i).getActivityImage();
                // The same drawable serves as placeholder and error image while the page image
                // loads.
                PicassoImageUrl.UrlGetImage(R.drawable.home_notice_icon_two, R.drawable.home_notice_icon_two, url, ivTitleIcon);

                viewList.add(view);
            }
        }
        return new NoticeAdapter(viewList);
    }

    /*****************************************************是否开通通知*******************************************************************************************/
    private static void CountDownTimer(Context context, Button btnTwo, BigDecimal bigDecimal1, BigDecimal bigDecimal2, IDialogResultListener<String> resultListener
    ) {
        // Both BigDecimals are converted with longValueExact, which throws ArithmeticException for
        // a fractional or out-of-range result. For example, closeSeconds "2.5" gives 2500 ms and
        // works, while "2.0005" gives 2000.5 and throws.
        start = new CountDownTimer(bigDecimal1.longValueExact(), bigDecimal2.longValueExact()) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds left by integer division, so 4999 ms remaining shows as 4.
                btnTwo.setText(context.getString(R.string.home_dialog_text_1) + " " + (millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Reaching zero closes the popup just as the close button does, reporting
                // "delete".
                resultListener.onDataResult("delete");
                diaglogFragmentDimiss();
            }

        };
    }

    /*****************************************************支付失败*******************************************************************************************/

    public static void showIsPayFailureDialog(FragmentManager manager, final IDialogResultListener<String> resultListener, final boolean cancelable

    ) {
        // Centered notice with one button; it dismisses and then reports "yes".
        dialogFragment = CommonDialogFragment.newInstance(context -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, TRANSPARENT_THEME);
            showIsPayFailureDialog(builder, context, resultListener);
            return builder.create();
        }, cancelable, null, Gravity.CENTER);
        isShowFragment(manager, dialogFragment, TAG_HEAD18);
    }

    /**
     * Overload sharing the public method's name that builds the view for dialog_is_pay_failure.
     */
    private static void showIsPayFailureDialog(AlertDialog.Builder builder, Context context, IDialogResultListener<String> resultListener

    ) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_is_pay_failure, null);

        Button yesButton = view.findViewById(R.id.tv_got_it);
        clickSelectionLiveCoin(yesButton, "yes", resultListener);
        builder.setView(view);
    }
    /*****************************************************支付失败*******************************************************************************************/


    public static void showNoAddressDialog(FragmentManager manager, final IDialogResultListener<String> resultListener, final boolean cancelable) {
        // Centered prompt: yes reports "yes" and cancel closes silently.
        dialogFragment = CommonDialogFragment.newInstance(context -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, TRANSPARENT_THEME);
            initContentViewNoAddress(builder, context, resultListener);
            return builder.create();
        }, cancelable, null, Gravity.CENTER);
        isShowFragment(manager, dialogFragment, TAG_HEAD21);
    }

    /**
     * The title is made INVISIBLE, not GONE, so its space stays in the layout.
     */
    private static void initContentViewNoAddress(AlertDialog.Builder builder, Context context, IDialogResultListener<String> resultListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_cache_message, null);
        TextView tvYes = view.findViewById(R.id.tv_yes);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvContent = view.findViewById(R.id.tv_content);

        tvContent.setText(context.getString(R.string.asset_detail_item_text_29));
        tvCancel.setText(context.getString(R.string.phone_number_text_21));
        tvYes.setText(context.getString(R.string.dlg_text_20));
        tvTitle.setVisibility(View.INVISIBLE);
        clickOnSelection(tvCancel, "cancel", resultListener);
        clickSelectionLiveCoin(tvYes, "yes", resultListener);
        builder.setView(view);
    }


    /**
     * 判断是不是已经显示
     *
     * @param manager
     * @param dialogFragment
     */
    private static void isShowFragment(@NonNull FragmentManager manager, CommonDialogFragment dialogFragment, String tag) {
        // Does nothing for a null fragment.
        if (dialogFragment == null) {
            return;
        }
        // The check is on the fragment passed in, but diaglogFragmentDimiss closes the static
        // field. Every show method except showProgress assigns that field to this same fragment
        // before calling here.
        if (isDialogFragmentShowing(dialogFragment)) {
            //已经显示那么就隐藏
            diaglogFragmentDimiss();
        } else {
            // An already-added fragment is removed before being added again under the new tag.
            // Both run as separate transactions with commitAllowingStateLoss, so no exception is
            // thrown after the host has saved its state.
            if (dialogFragment.isAdded()) {
                manager.beginTransaction().remove(dialogFragment).commitAllowingStateLoss();
            }
            manager.beginTransaction().add(dialogFragment, tag).commitAllowingStateLoss();
        }
    }

    /**
     * 判断当前的Dialog是否显示
     *
     * @param dialog
     * @return
     */
    private static boolean isDialogFragmentShowing(CommonDialogFragment dialog) {
        // All three conditions must hold: a fragment, a created dialog, and that dialog currently
        // showing.
        return dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing();
    }


    /******************************************************选择兑换积分*******************************************************************************************/
    public static void showSelectExchangeIntegralDialog(@NonNull FragmentManager manager, final IDialogResultListener<MyPurseTwoBeans> resultListener, final boolean cancelable, List<MyPurseTwoBeans> dataListBean, String mobilePrefix
    ) {
        // Bottom sheet listing exchange targets. The listener receives the chosen bean, or a new
        // bean with intentType "bank" from the add-bank row.
        dialogFragment = CommonDialogFragment.newInstance(context -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, TRANSPARENT_THEME);
            initContentViewSelectExchangeIntegral(builder, context, resultListener, dataListBean, mobilePrefix);
            return builder.create();
        }, cancelable, null, Gravity.BOTTOM);
        isShowFragment(manager, dialogFragment, TAG_HEAD22);
    }

    private static void initContentViewSelectExchangeIntegral(AlertDialog.Builder builder, Context context, final IDialogResultListener<MyPurseTwoBeans> resultListener, List<MyPurseTwoBeans> dataListBean, String mobilePrefix
    ) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_exchange_integral, null);
        ImageView ivReturnIcon = view.findViewById(R.id.dlg_return_icon);
        RecyclerView rvPaySelect = view.findViewById(R.id.dia_rv_pay_selete);
        RelativeLayout rlSelectAddBank = view.findViewById(R.id.rl_select_add_bank);
        // Only the 86 prefix, with or without a leading "+", shows the add-bank row.
        if (mobilePrefix.replace("+", "").equals("86")) {
            // Visible only for the "86" prefix; a prefix of "+86" also matches once the plus is
            // removed.
            rlSelectAddBank.setVisibility(View.VISIBLE);

        } else {
            rlSelectAddBank.setVisibility(View.GONE);

        }

        rlSelectAddBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes first, then reports a new bean whose only field set here is intentType
                // "bank".
                diaglogFragmentDimiss();
                MyPurseTwoBeans  myPurseTwoBeans=new MyPurseTwoBeans();
                myPurseTwoBeans.setIntentType("bank");
                resultListener.onDataResult(myPurseTwoBeans);
            }
        });
        rvPaySelect.setNestedScrollingEnabled(false);
        rvPaySelect.setLayoutManager(new LinearLayoutManager(context));
        rvPaySelect.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        SelectExchangeIntegralDialogAdapter mAdapter = new SelectExchangeIntegralDialogAdapter(context);
        rvPaySelect.setAdapter(mAdapter);
        mAdapter.setDataSource(dataListBean);
        mAdapter.notifyDataSetChanged();
        mAdapter.setOnItemClickListener(new SelectExchangeIntegralDialogAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Closes on any row tap but reports only when the adapter returns a non-null
                // selection.
                diaglogFragmentDimiss();
                if (mAdapter.getPosition() != null) {
                    resultListener.onDataResult(mAdapter.getPosition());
                }
            }
        });
        // Both calls set the return icon's click listener, and the second replaces the first. Each
        // only dismisses, so the effect is the same.
        clickOnSelection(ivReturnIcon);
        clickSelectionLiveCoinTwo(ivReturnIcon, mAdapter, resultListener);

        builder.setView(view);
    }

    /**
     * The adapter and listener parameters are not used; the view just closes the dialog.
     */
    public static void clickSelectionLiveCoinTwo(View tvChoose, SelectExchangeIntegralDialogAdapter mAdapter, final IDialogResultListener<MyPurseTwoBeans> resultListener) {
        tvChoose.setOnClickListener(v -> {
            diaglogFragmentDimiss();
        });
    }
/******************************************************选择兑换积分*******************************************************************************************/


    /******************************************************无密码提示*******************************************************************************************/

    public static void showNoPassWordDialog(FragmentManager manager, final IDialogResultListener<String> resultListener, final boolean cancelable) {
        // Centered prompt: yes reports "yes" and cancel closes silently.
        dialogFragment = CommonDialogFragment.newInstance(context -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, TRANSPARENT_THEME);
            initContentViewNoPassWord(builder, context, resultListener);
            return builder.create();
        }, cancelable, null, Gravity.CENTER);
        isShowFragment(manager, dialogFragment, TAG_HEAD23);
    }

    private static void initContentViewNoPassWord(AlertDialog.Builder builder, Context context, IDialogResultListener<String> resultListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_password_message, null);
        TextView tvYes = view.findViewById(R.id.tv_yes);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvContent = view.findViewById(R.id.tv_content);

        // Same button texts as the bank prompt, but in the dialog_password_message layout with
        // dlg_text_18_2 as content.
        tvContent.setText(context.getString(R.string.dlg_text_18_2));
        tvCancel.setText(context.getString(R.string.dlg_text_19));
        tvYes.setText(context.getString(R.string.dlg_text_20));
        clickOnSelection(tvCancel, "cancel", resultListener);
        clickSelectionLiveCoin(tvYes, "yes", resultListener);
        builder.setView(view);
    }

    /******************************************************无密码提示*******************************************************************************************/

    /******************************************************兑换积分*******************************************************************************************/


    public static void showExchangeIntegral(@NonNull FragmentManager manager, final IDialogResultListener<String> resultListener, final boolean cancelable) {
        // Centered notice whose single text_yes view dismisses and reports "yes".
        dialogFragment = CommonDialogFragment.newInstance(context -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, TRANSPARENT_THEME);
            initExchangeIntegral(builder, resultListener, context);
            return builder.create();
        }, cancelable, null, Gravity.CENTER);
        isShowFragment(manager, dialogFragment, TAG_HEAD24);
    }

    private static void initExchangeIntegral(AlertDialog.Builder builder, final IDialogResultListener<String> resultListener, Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_service_charges, null);
        TextView textYes = view.findViewById(R.id.text_yes);
        clickSelectionLiveCoin(textYes, "yes", resultListener);
        builder.setView(view);
    }

    /******************************************************兑换积分*******************************************************************************************/

    /**
     * 扩大 View 的触摸和点击响应范围,最大不超过其父 View 范围
     * 只扩大一个View
     *
     * @param view 需要扩大的子 View
     * @param top  需要扩大的触摸范围（px）
     */
    public static void setTouchDelegate(final View view, final int top) {
        // The parent must be a View or the cast throws. post defers the work until layout has run,
        // so getHitRect returns real bounds.
        View partnerView = (View) view.getParent();
        // 在事件队列中执行
        partnerView.post(new Runnable() {
            @Override
            public void run() {
                Rect bounds = new Rect();
                // 获取子 View 的可视范围
                view.getHitRect(bounds);
                // 上
                bounds.top -= top;
                // 下
                bounds.bottom += top;
                // 左
                bounds.left -= top;
                // 右
                bounds.right += top;

                TouchDelegate delegate = new TouchDelegate(bounds, view);
                partnerView.setTouchDelegate(delegate);
            }
        });
    }


    /******************************************************开通会员*******************************************************************************************/

    public static void showDaysFreeMembership(@NonNull FragmentManager manager, final IDialogResultListener<String> resultListener, final boolean cancelable, String title) {
        // Centered message that shows the given title as its content; its only button reports
        // "yes".
        dialogFragment = CommonDialogFragment.newInstance(context -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, TRANSPARENT_THEME);
            initDaysFreeMembership(builder, resultListener, context, title);
            return builder.create();
        }, cancelable, null, Gravity.CENTER);
        isShowFragment(manager, dialogFragment, TAG_HEAD25);
    }

    private static void initDaysFreeMembership(AlertDialog.Builder builder, final IDialogResultListener<String> resultListener, Context context, String title) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_service_charge, null);
        TextView yesTextView = view.findViewById(R.id.Tv_yes);
        TextView tvContent = view.findViewById(R.id.tv_content);
        // Prefixing "" makes a null title show as "null" instead of failing.
        tvContent.setText("" + title);
        clickSelectionLiveCoin(yesTextView, "yes", resultListener);
        builder.setView(view);
    }

    /******************************************************开通会员*******************************************************************************************/


    /*****************************************************支付*******************************************************************************************/


    public static void showNewSelectPay(FragmentManager manager, final IDialogResultListener<String> resultListener, final boolean cancelable, String moneyString, String goodName, String name, String consumeRt, String consumeMt, String consumeComm, String payOption) {
        // Bottom payment confirmation. Cancel closes silently and confirm reports "yes".
        dialogFragment = CommonDialogFragment.newInstance(context -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, TRANSPARENT_THEME);
            initNewSelectPay(builder, resultListener, context, moneyString, goodName, name, consumeRt, consumeMt, consumeComm, payOption);
            return builder.create();
        }, cancelable, null, Gravity.BOTTOM);
        isShowFragment(manager, dialogFragment, TAG_HEAD26);
    }

    private static void initNewSelectPay(AlertDialog.Builder builder, final IDialogResultListener<String> resultListener, Context context, String moneyString, String goodName, String name, String consumeRt, String consumeMt, String consumeComm, String payOption) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_pay, null);
        ImageView ivReturnIcon = view.findViewById(R.id.dlg_return_icon);//退出
        Button btnYes = view.findViewById(R.id.btn_yes);//确定
        TextView tv = view.findViewById(R.id.tv_title);
        TextView titleName = view.findViewById(R.id.title_name);
        TextView tvNumber = view.findViewById(R.id.dlg_number_tv);
        TextView tvTwo = view.findViewById(R.id.tv_two);
        TextView tvUser = view.findViewById(R.id.dlg_user_tv);
        RelativeLayout rlRedPoints = view.findViewById(R.id.re_red_points);
        TextView tvRedMoney = view.findViewById(R.id.tv_red_money);      //蓝币
        View viewRedMoney = view.findViewById(R.id.view_red_money);      //蓝币view
        RelativeLayout  rlTaskAllocation=view.findViewById(R.id.task_allocation);
        TextView tv_task_allocation = view.findViewById(R.id.tv_task_allocation);      //任务分数
        TextView tvAllocation=view.findViewById(R.id.tv_allocation);

        // The title fills the select_title format with the merchant name. The consumption values
        // are prefixed with "-" as deductions.
        tv.setText(String.format(StringUtils.getString(R.string.select_title), name));
        tvNumber.setText(moneyString);
        tvTwo.setText(goodName);
        tvUser.setText(name);
        tvRedMoney.setText("-"+consumeRt);
        tv_task_allocation.setText("-"+consumeMt);

        // payOption "100" labels the sheet RT. "101" hides the red-points row, relabels it COMM
        // and shows consumeComm in place of consumeMt. Other values keep the layout's title.
        if (payOption.equals("100")) {
            titleName.setText("RT");
        } else if(payOption.equals("101")){
            rlRedPoints.setVisibility(View.GONE);
            titleName.setText("COMM");
            tvAllocation.setText("消耗佣金");
           tv_task_allocation.setText("-"+consumeComm);
        }

        clickOnSelection(ivReturnIcon, "cancel", resultListener);
        clickSelectionLiveCoin(btnYes, "yes", resultListener);
        builder.setView(view);
    }

    /**
     * Centered sign-in success popup with a close action and a video action.
     */
    public static void showSign(FragmentManager manager, final IDialogResultListener<String> resultListener, final boolean cancelable, YuaPbqciResp.Data data) {
        dialogFragment = CommonDialogFragment.newInstance(context -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, TRANSPARENT_THEME);
            initSign(builder, resultListener, context, data);
            return builder.create();
        }, cancelable, null, Gravity.CENTER);
        isShowFragment(manager, dialogFragment, TAG_HEAD27);
    }

    private static void initSign(AlertDialog.Builder builder, final IDialogResultListener<String> resultListener, Context context, YuaPbqciResp.Data data) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_sign_success, null);
        TextView tvNumber = view.findViewById(R.id.tv_number);
        LinearLayout tvClose = view.findViewById(R.id.tv_close);
        TextView btnVideo = view.findViewById(R.id.btn_video);
        LinearLayout llVideo = view.findViewById(R.id.ll_video);

        // 签到成功弹窗
        tvNumber.setText(data.getChecknormalscore() + "任务分");
        btnVideo.setText(String.format(context.getString(R.string.sign_text_2), "" + data.getCheckadvert()));
        // Close dismisses and reports "yes". The video row reports "Video" first and then
        // dismisses.
        clickSelectionLiveCoin(tvClose, "yes", resultListener);
        clickSelection(llVideo, "Video", resultListener);

        builder.setView(view);
    }
    /*****************************************************支付*******************************************************************************************/

    /*****************************************************代充值*******************************************************************************************/
    public static void showTopup(FragmentManager manager, final IDialogResultListener<String> resultListener, final boolean cancelable) {
        // Centered yes/cancel prompt: cancel reports "0" and yes reports "1". It registers under
        // TAG_HEAD9, the same tag as showSetCardDialog.
        dialogFragment = CommonDialogFragment.newInstance(context -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, TRANSPARENT_THEME);
            initTopUp(builder, context, resultListener);
            return builder.create();
        }, cancelable, null, Gravity.CENTER);
        isShowFragment(manager, dialogFragment, TAG_HEAD9);
    }

    /**
     * tvContent is looked up but left with the layout's text; only the two buttons are wired.
     */
    public static void initTopUp(AlertDialog.Builder builder, Context context, IDialogResultListener<String> resultListener

    ) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_top_up, null);
        TextView tvYes = view.findViewById(R.id.tv_yes);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvContent = view.findViewById(R.id.tv_content);

        clickOnSelection(tvCancel, resultListener);
        clickSelectionLiveCoin(tvYes, resultListener);
        builder.setView(view);
    }
    /*****************************************************代充值*******************************************************************************************/

    /*****************************************************卡激活*******************************************************************************************/

    public static void showCardActivate(FragmentManager manager, final IDialogResultListener<String> resultListener, final boolean cancelable, String cardName, String Amt, String cardNO

    ) {
        // Bottom card-activation sheet. Close stays silent and activate reports "yes".
        dialogFragment = CommonDialogFragment.newInstance(context -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, TRANSPARENT_THEME);
            initCardActivate(builder, resultListener, context, cardName, Amt, cardNO);
            return builder.create();
        }, cancelable, null, Gravity.BOTTOM);
        isShowFragment(manager, dialogFragment, TAG_HEAD28);
    }

    private static void initCardActivate(AlertDialog.Builder builder, final IDialogResultListener<String> resultListener, Context context, String cardName, String Amt, String cardNO
    ) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_card_activate, null);
        ImageView ivReturnIcon = view.findViewById(R.id.dlg_return_icon);//退出
        TextView tvCardName = view.findViewById(R.id.tv_cardname);
        // Looked up by the same literal numeric id as the price view in the save poster; setText
        // throws if dialog_card_activate has no view with it.
        TextView tvAmt = view.findViewById(2131298084);
        TextView tvCard = view.findViewById(R.id.tv_card);
        TextView tvAmtYuan = view.findViewById(R.id.tv_amt);
        TextView tvSalePrice = view.findViewById(R.id.tv_amt1);
        Button btnActivate = view.findViewById(R.id.bu_yes);//确定

        // Amt is shown four ways: alone, with a 元 suffix, inside the sale price line and on the
        // activate button.
        tvCardName.setText(cardName);
        tvAmt.setText(Amt);
        tvAmtYuan.setText(Amt + "元");
        tvSalePrice.setText("售价" + Amt + "元");
        tvCard.setText(cardNO);
        btnActivate.setText("￥" + Amt + " 立即激活");

        clickOnSelection(ivReturnIcon, "cancel", resultListener);
        clickSelectionLiveCoin(btnActivate, "yes", resultListener);
        builder.setView(view);
    }

    /*****************************************************卡激活*******************************************************************************************/

    /**********************************************************选择兑换方式************************************************************************************/
    public static void showSelectExchangeModeDialog(@NonNull FragmentManager manager, final IDialogResultListener<SelectExchangeModeBeans> resultListener, final boolean cancelable, List<SelectExchangeModeBeans> dataListBean
    ) {
        // Bottom sheet listing exchange modes; a row tap reports the adapter's selected bean.
        dialogFragment = CommonDialogFragment.newInstance(context -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, TRANSPARENT_THEME);
            initContentViewSelectExchangeMode(builder, context, resultListener, dataListBean);
            return builder.create();
        }, cancelable, null, Gravity.BOTTOM);
        isShowFragment(manager, dialogFragment, TAG_HEAD29);
    }

    /**
     * Same list setup as initContentViewSelectExchangeIntegral, without the add-bank row.
     */
    private static void initContentViewSelectExchangeMode(AlertDialog.Builder builder, Context context, final IDialogResultListener<SelectExchangeModeBeans> resultListener, List<SelectExchangeModeBeans> dataListBean
    ) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_exchange_mode, null);
        ImageView ivReturnIcon = view.findViewById(R.id.dlg_return_icon);
        RecyclerView rvPaySelect = view.findViewById(R.id.dia_rv_pay_selete);
        rvPaySelect.setNestedScrollingEnabled(false);
        rvPaySelect.setLayoutManager(new LinearLayoutManager(context));
        rvPaySelect.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        SelectExchangeModeDialogAdapter mAdapter = new SelectExchangeModeDialogAdapter(context);
        rvPaySelect.setAdapter(mAdapter);
        mAdapter.setDataSource(dataListBean);
        mAdapter.notifyDataSetChanged();
        mAdapter.setOnItemClickListener(new SelectExchangeModeDialogAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Closes on any row tap and reports only a non-null selection from the adapter.
                diaglogFragmentDimiss();
                if (mAdapter.getPosition() != null) {
                    resultListener.onDataResult(mAdapter.getPosition());
                }
            }
        });
        // Both calls set the return icon's listener, and the second replaces the first; each only
        // dismisses.
        clickOnSelection(ivReturnIcon);
        clickSelectExchangeMode(ivReturnIcon, mAdapter, resultListener);

        builder.setView(view);
    }

    /**
     * The adapter and listener parameters are not used; the view only closes the dialog.
     */
    public static void clickSelectExchangeMode(View tvChoose, SelectExchangeModeDialogAdapter mAdapter, final IDialogResultListener<SelectExchangeModeBeans> resultListener) {
        tvChoose.setOnClickListener(v -> {
            diaglogFragmentDimiss();
        });
    }
    /**********************************************************选择兑换方式************************************************************************************/


    /**********************************************************兑换确认************************************************************************************/

    public static void showExchangeYesDialog(@NonNull FragmentManager manager, final IDialogResultListener<String> resultListener, final boolean cancelable, ExchangeServiceChargeBeans mExchangeServiceChargeBeans

    ) {
        // Bottom confirmation of an exchange: confirm dismisses and reports "yes", and the return
        // icon closes silently.
        dialogFragment = CommonDialogFragment.newInstance(context -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, TRANSPARENT_THEME);
            initContentViewExchangeYes(builder, context, resultListener, manager, mExchangeServiceChargeBeans);

            return builder.create();
        }, cancelable, null, Gravity.BOTTOM);

        isShowFragment(manager, dialogFragment, TAG_HEAD30);
    }

    private static void initContentViewExchangeYes(AlertDialog.Builder builder, Context context, IDialogResultListener<String> resultListener, FragmentManager manager, ExchangeServiceChargeBeans mExchangeServiceChargeBeans

    ) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_exchange_yes_dia, null);

        Button btnYes = view.findViewById(R.id.btn_yes);
        ImageView ivReturnIcon = view.findViewById(R.id.dlg_return_icon);
        TextView tvNumber = view.findViewById(R.id.dlg_number_tv);
        TextView tvUser = view.findViewById(R.id.dlg_user_tv);
        // Found by a literal numeric id; setText below throws if dialog_exchange_yes_dia has no
        // view with it.
        TextView tv_two = view.findViewById(2131298129);
        TextView tvUserTwo = view.findViewById(R.id.dlg_user_tv_two);
        TextView dlgUserTvTwo = view.findViewById(R.id.tv_discount);


        tvNumber.setText(mExchangeServiceChargeBeans.getAmt());
        // getPoundage goes through String.valueOf, so a null value shows as "null" inside the
        // format.
        dlgUserTvTwo.setText(String.format(context.getString(R.string.exchange_frxt_text_3), String.valueOf(mExchangeServiceChargeBeans.getPoundage())));
        // Type "UB" and "UO" show the deduction through YbUtils.formatServiceMoney, while "UTS"
        // shows it raw. Any other type leaves tvUser and tvUserTwo as the layout sets them.
        if (mExchangeServiceChargeBeans.getType().equals("UB")) {
            tvUser.setText(R.string.page_title_ShareRed);
            tvUserTwo.setText(YbUtils.INSTANCE.formatServiceMoney(mExchangeServiceChargeBeans.getDeduction()));
        } else if (mExchangeServiceChargeBeans.getType().equals("UTS")) {
            tvUser.setText(R.string.common_taskScore_history);
            tvUserTwo.setText(mExchangeServiceChargeBeans.getDeduction());
        } else if (mExchangeServiceChargeBeans.getType().equals("UO")) {
            tvUser.setText(R.string.asset_detail_text_1);
            tvUserTwo.setText(YbUtils.INSTANCE.formatServiceMoney(mExchangeServiceChargeBeans.getDeduction()));
        }

        // Reuses whatever text tvUser now shows, so the second label names the same asset the
        // branch above chose.
        tv_two.setText(String.format(context.getString(R.string.exchange_frxt_text_2), tvUser.getText().toString()));
        clickOnSelection(ivReturnIcon);
        clickSelectionLiveCoin(btnYes, "yes", resultListener);

        builder.setView(view);
    }

    /**********************************************************兑换确认************************************************************************************/
}
