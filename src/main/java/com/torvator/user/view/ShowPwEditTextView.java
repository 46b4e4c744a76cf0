/*
 * A password field with a title, an underline and a show/hide toggle. The base constructor
 * inflates view_pw_edittext_layout, binds the fields and runs init(). init() colours the underline
 * by focus and forwards text changes to an optional listener. The two-argument constructor then
 * applies the XML attributes for title, hint and allowed characters. Tapping the toggle area flips
 * between visible and masked text, while getShowPassWord sets the mode and the toggle's visibility
 * directly.
 */
package com.torvator.user.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvator.user.R;

/**
 * @Description: 自定义密码显示
 **/
public class ShowPwEditTextView extends BaseConstraintLayout {
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(2131298107)
    TextView tvName;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.image_pw_status)
    ImageView imagePwStatus;
    boolean lineview = true;
    String digitsText, titleText, hintText;
    private OnSuperEditTestListener onSuperEditTestListener;
    /**
     * Starts false; the first tap sets it true and shows the text.
     */
    private boolean isShowPw;

    public ShowPwEditTextView(Context context) {
        super(context);
    }

    public ShowPwEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This runs after the base constructor, so the bound views already exist.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PwEditView);
        digitsText = ta.getString(0);
        titleText = ta.getString(3);
        hintText = ta.getString(2);
        ta.recycle();
        // Without a title attribute, the title stays empty.
        tvName.setText(titleText);
        editName.setHint(hintText);
        if (hintText != null) {
            // Sets the hint again with a 15dp size span, so the hint has its own size apart from
            // the typed text.
            SpannableString ss = new SpannableString(hintText);
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(15, true);
            ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            editName.setHint(new SpannedString(ss));
        }
        // Only a non-empty digits attribute restricts input.
        if (digitsText != null && digitsText.length() > 0) {
            setDigits(digitsText);
        }
    }

    /**
     * 键盘动态字符串规则控制输入
     *
     * @param digitStr
     */
    public void setDigits(String digitStr) {
        // Copies the string into the accepted-character array; for example, "0123456789" allows
        // digits only.
        final char[] formatechar = new char[digitStr.length()];
        for (int i = 0; i < digitStr.length(); i++) {
            formatechar[i] = digitStr.charAt(i);
        }
        // DigitsKeyListener accepts only the characters that getAcceptedChars returns, and the
        // anonymous subclass captures the array.
        DigitsKeyListener listener = new DigitsKeyListener() {
            @Override
            protected char[] getAcceptedChars() {
                return formatechar;
            }
        };
        // setKeyListener also takes the input type from the listener, which can change the soft
        // keyboard shown.
        editName.setKeyListener(listener);
    }

    @Override
    public int layoutId() {
        // The base class inflates this layout before init() runs.
        return R.layout.view_pw_edittext_layout;
    }

    @Override
    public void init() {
        // Called from the base constructor, before this class's constructor body applies the
        // attributes.
        editName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // The underline is main_bg while the field has focus and color_un_line
                    // otherwise.
                    viewLine.setBackgroundColor(mContext.getResources().getColor(R.color.main_bg));
                } else {
                    viewLine.setBackgroundColor(mContext.getResources().getColor(R.color.color_un_line));
                }

            }
        });
        editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The listener is optional and is read on every change, so it can be set after
                // construction.
                if (null != onSuperEditTestListener) {
                    onSuperEditTestListener.afterTextChanged(s);
                }
            }
        });

    }

    @OnClick(R.id.layout_show_pw)
    public void onViewClicked() {
        // Each tap flips the mode: visible text with the unchecked icon, or masked text with the
        // checked icon.
        isShowPw = !isShowPw;
        if (isShowPw) {
            editName.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            imagePwStatus.setImageResource(R.drawable.register_password_unchecked);
        } else {
            editName.setTransformationMethod(PasswordTransformationMethod.getInstance());
            imagePwStatus.setImageResource(R.drawable.register_password_checked);
        }
    }

    public EditText getEditText() {
        return editName;
    }

    /**
     * true masks the text and shows the toggle; false shows the text in clear and hides the
     * toggle. isShowPw is left as it was, so the next tap flips from its last value.
     */
    public void getShowPassWord(boolean isReg) {
        if (isReg) {
            this.editName.setTransformationMethod(PasswordTransformationMethod.getInstance());
            imagePwStatus.setVisibility(VISIBLE);
        } else {
            this.editName.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            imagePwStatus.setVisibility(GONE);

        }
    }

    /**
     * edittext变换的自定义接口
     *
     * @param onSuperEditTestListener
     * @return
     */
    public ShowPwEditTextView setOnSuperEditTestListener(OnSuperEditTestListener onSuperEditTestListener) {
        // Returns this so calls can be chained.
        this.onSuperEditTestListener = onSuperEditTestListener;
        return this;
    }

}
