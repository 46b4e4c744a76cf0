/*
 * Builds its whole view tree in code inside getLayoutResId and exposes each view through a getter.
 * initView and loadData are handed to the presenter, which receives this activity. Each photo pick
 * asks for storage permission and opens the gallery. On return the photo is uploaded under a name
 * derived from the user id and side, and then the presenter's OCR call runs. Both llYes and llNo
 * start hidden, so what appears depends on the presenter; the validity dates can also be picked by
 * hand, start first and then end.
 */
package com.torvator.user.activityjava;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.aliyun.common.utils.ToastUtil;
import com.basiclib.utils.EncryptionUtils;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.torvator.user.R;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.presenterjava.IdCardPresenter;
import com.torvator.user.threePart.ali_oss.OSSUploadFileUtils;
import com.torvator.user.utils.FastClickUtil;
import com.torvator.user.utils.RealPathFromUriUtils;

import java.util.Calendar;

/**
 * Real-name (ID card) verification. The presenter loads the stored data and fills the views;
 * picking the front ("1") or back ("2") photo uploads it and has it read by OCR, and the button
 * submits the form. Verified users see the summary block (llYes) instead of the form (llNo).
 */
public class IdCardActivity extends BaseActivityJava<IdCardPresenter> {
    /**
     * Request codes of the gallery pick. onActivityResult ignores every other code and maps 1021
     * to type "1" with ivJust, and 1022 to "2" with ivBack.
     */
    private static final int PICK_FRONT = 1021;
    private static final int PICK_BACK = 1022;

    private TextView tvTitle;
    private LinearLayout llYes;
    private LinearLayout llNo;
    private TextView tvYesName;
    private TextView tvYesNumber;
    private TextView tvTimeYes;
    private TextView tvYesTime;
    private View viewTiemYes;
    private AutoCompleteTextView edName;
    private ImageView ivIdCardNameDelete;
    private EditText edNameNumber;
    private ImageView ivIdCardNumberDelete;
    private ImageView ivJust;
    private ImageView ivBack;
    private ImageView ivHold;
    private View viewTiem;
    private TextView edTimeNumber;
    private LinearLayout llOne;
    private TextView tvStartTime;
    private TextView tvEndTime;

    @Override
    protected IdCardPresenter createPresenter() {
        // mComposeSubscription is inherited from the base class and goes to the presenter together
        // with this activity.
        return new IdCardPresenter(this, mComposeSubscription);
    }

    /**
     * This screen has no layout file: the views are built here and set as the content, and 0
     * tells the base class not to set a layout.
     */
    @Override
    protected int getLayoutResId() {
        // root holds the back and title bar, the summary block and the form, and is wrapped in a
        // ScrollView at the end of this method.
        LinearLayout root = column();
        LinearLayout bar = new LinearLayout(this);
        ImageView back = add(bar, new ImageView(this));
        back.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        back.setOnClickListener(v -> finish());
        tvTitle = add(bar, new TextView(this));
        tvTitle.setText(R.string.user_text_4);
        root.addView(bar);

        // Verified: summary only.
        llYes = add(root, column());
        tvYesName = add(llYes, new TextView(this));
        tvYesNumber = add(llYes, new TextView(this));
        viewTiemYes = add(llYes, new View(this));
        tvTimeYes = add(llYes, new TextView(this));
        tvTimeYes.setText(R.string.activity_id_card_text_23);
        tvYesTime = add(llYes, new TextView(this));

        // Not verified: the form.
        llNo = add(root, column());
        LinearLayout nameRow = add(llNo, new LinearLayout(this));
        edName = add(nameRow, new AutoCompleteTextView(this));
        edName.setHint(R.string.activity_id_card_text4);
        ivIdCardNameDelete = add(nameRow, new ImageView(this));
        ivIdCardNameDelete.setImageResource(androidx.appcompat.R.drawable.abc_ic_clear_material);
        // Both clear icons start hidden, and nothing in this class shows them;
        // getIvIdCardNameDelete and getIvIdCardNumberDelete reach them, and a tap on either
        // empties its field.
        ivIdCardNameDelete.setVisibility(View.GONE);
        ivIdCardNameDelete.setOnClickListener(v -> edName.setText(""));
        LinearLayout numberRow = add(llNo, new LinearLayout(this));
        edNameNumber = add(numberRow, new EditText(this));
        edNameNumber.setHint(R.string.activity_id_card_text5);
        // TYPE_CLASS_TEXT keeps a full keyboard, so letters can be typed as well as digits.
        edNameNumber.setInputType(InputType.TYPE_CLASS_TEXT);
        ivIdCardNumberDelete = add(numberRow, new ImageView(this));
        ivIdCardNumberDelete.setImageResource(androidx.appcompat.R.drawable.abc_ic_clear_material);
        ivIdCardNumberDelete.setVisibility(View.GONE);
        ivIdCardNumberDelete.setOnClickListener(v -> edNameNumber.setText(""));

        // viewTiem is a column, which is what makes the LinearLayout casts below hold. It holds
        // the prompt edTimeNumber and the hidden start and end row llOne.
        viewTiem = add(llNo, column());
        edTimeNumber = add((LinearLayout) viewTiem, new TextView(this));
        edTimeNumber.setText(R.string.activity_id_card_text_23);
        // Tapping the prompt or the start date begins the start-then-end chain; tapping the end
        // date picks only the end.
        edTimeNumber.setOnClickListener(v -> pickStartTime());
        llOne = add((LinearLayout) viewTiem, new LinearLayout(this));
        tvStartTime = add(llOne, new TextView(this));
        tvStartTime.setOnClickListener(v -> pickStartTime());
        add(llOne, new TextView(this)).setText(R.string.dialog_filter__text6);
        tvEndTime = add(llOne, new TextView(this));
        tvEndTime.setOnClickListener(v -> pickEndTime());
        // llOne stays hidden until pickDate sets a date and swaps it in for the prompt.
        llOne.setVisibility(View.GONE);

        add(llNo, new TextView(this)).setText(R.string.activity_id_card_text_20);
        ivJust = photo(llNo);
        ivJust.setOnClickListener(v -> pickPhoto(PICK_FRONT));
        add(llNo, new TextView(this)).setText(R.string.activity_id_card_text_21);
        ivBack = photo(llNo);
        ivBack.setOnClickListener(v -> pickPhoto(PICK_BACK));
        // ivHold is built but hidden and gets no click handler here; only getIvHold reaches it.
        ivHold = photo(llNo);
        ivHold.setVisibility(View.GONE);
        Button submit = add(llNo, new Button(this));
        submit.setText(R.string.btn_yes);
        submit.setOnClickListener(v -> {
            if (FastClickUtil.isFastClick()) return;
            // Sends the presenter's stored relative paths: justString is set when the front upload
            // succeeds, and backString is whatever the presenter holds for the back.
            mPresenter.modifyIdCardDate(mPresenter.justString, mPresenter.backString);
        });
        // Both blocks start hidden, so nothing below the title shows until one is made visible
        // from outside this method.
        llYes.setVisibility(View.GONE);
        llNo.setVisibility(View.GONE);

        ScrollView scroll = new ScrollView(this);
        scroll.addView(root);
        setContentView(scroll);
        return 0;
    }

    /**
     * A vertical LinearLayout; add() gives it full width because it is a LinearLayout.
     */
    private LinearLayout column() {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        return layout;
    }

    private ImageView photo(LinearLayout parent) {
        ImageView image = new ImageView(this);
        image.setImageResource(R.drawable.home_defaut_icon);
        image.setAdjustViewBounds(true);
        // 160dp in pixels, truncated: at density 3 this gives 480 px. The width always fills the
        // parent.
        int height = (int) (160 * getResources().getDisplayMetrics().density);
        parent.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return image;
    }

    /**
     * Adds view with LinearLayout params: nested LinearLayouts get full width, every other view
     * wraps its content, and the height always wraps. The view comes back with its own type, so
     * calls can be assigned straight to the fields.
     */
    private <T extends View> T add(ViewGroup parent, T view) {
        parent.addView(view, new LinearLayout.LayoutParams(
                view instanceof LinearLayout ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    protected void initView() {
        // Both setup steps belong to the presenter; this class only builds views and handles photo
        // and date picks.
        mPresenter.initView();
    }

    @Override
    protected void loadData() {
        mPresenter.loadData();
    }

    /**
     * Asks for READ_EXTERNAL_STORAGE first, and the gallery opens only when it is granted.
     * requestCode tells onActivityResult which side was picked. A denial shows a toast and nothing
     * else.
     */
    private void pickPhoto(int requestCode) {
        PermissionsUtil.requestPermission(this, new PermissionListener() {
            @Override
            public void permissionGranted(String[] permissions) {
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), requestCode);
            }

            @Override
            public void permissionDenied(String[] permissions) {
                ToastUtil.showToast(IdCardActivity.this, getString(R.string.permissions_no));
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * The picked photo is uploaded; the presenter then has it read (type "1" front, "2" back) and
     * shows it once the reading fits. The loading dialog is closed by the OCR callbacks.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, a null Intent and other request codes return here, before the loading
        // dialog is shown.
        if ((requestCode != PICK_FRONT && requestCode != PICK_BACK) || resultCode != RESULT_OK || data == null) {
            return;
        }
        // The content Uri is turned into a file path because the upload call takes a path.
        final String path = RealPathFromUriUtils.getRealPathFromUri(this, data.getData());
        final String type = requestCode == PICK_FRONT ? "1" : "2";
        final ImageView target = requestCode == PICK_FRONT ? ivJust : ivBack;
        mPresenter.loadingDailog.show();
        // The object name is the 16-character MD5 of "user/idcard" plus the user id plus the type.
        // One user's front therefore always gets the same name, and the back gets a different one.
        String name = EncryptionUtils.MD516("user/idcard" + UserInfoObject.INSTANCE.getUserId() + type);
        // The callbacks run after this method has returned; path, type and target are captured by
        // the listener.
        OSSUploadFileUtils.upLoadFile("user/idcard", path, name, new OSSUploadFileUtils.UploadImageListener() {
            @Override
            public void uploadSuccess(String url, String relativePath) {
                // The front is kept from its upload on (the presenter clears it when the reading gives
                // no name or number); the presenter keeps the back itself once its dates are read.
                if (type.equals("1")) {
                    mPresenter.justString = relativePath;
                }
                // relativePath, not url, is what goes to OCR and into justString.
                mPresenter.userIdCardOcr(relativePath, type, target, path);
            }

            @Override
            public void uploadFailed() {
                // On failure the dialog is closed here, and justString keeps its earlier value
                // because it is only written on success.
                mPresenter.loadingDailog.dismiss();
                ToastUtil.showToast(getApplication(), getString(R.string.common_msg_ossFail));
            }
        });
    }

    /** The validity dates by hand (shown when the back photo gave none): start, then end. */
    private void pickStartTime() {
        // pickEndTime is the follow-up, so setting a start date opens the end-date picker straight
        // away.
        pickDate(tvStartTime, this::pickEndTime);
    }

    private void pickEndTime() {
        // No follow-up: the chain ends with the end date.
        pickDate(tvEndTime, null);
    }

    private void pickDate(TextView target, Runnable next) {
        // The picker always opens on today, whatever the field already shows.
        Calendar now = Calendar.getInstance();
        new DatePickerDialog(this, (view, year, month, day) -> {
            // DatePickerDialog months run 0 to 11, hence month + 1; month 0 and day 7 pass "01"
            // and "07" to the format string.
            target.setText(getString(R.string.activity_id_card_text_113,
                    String.valueOf(year), String.format("%02d", month + 1), String.format("%02d", day)));
            // Any picked date, start or end, hides the prompt and shows the row, so a lone end
            // date appears next to an empty start.
            edTimeNumber.setVisibility(View.GONE);
            llOne.setVisibility(View.VISIBLE);
            if (next != null) {
                // Runs only once a date is set; cancelling the dialog ends the chain.
                next.run();
            }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
    }

    public AutoCompleteTextView getEdName() {
        // Each getter returns the view built in getLayoutResId, or null if it is called before
        // that runs.
        return edName;
    }

    public EditText getEdNameNumber() {
        return edNameNumber;
    }

    public ImageView getIvJust() {
        return ivJust;
    }

    public ImageView getIvHold() {
        return ivHold;
    }

    public ImageView getIvBack() {
        return ivBack;
    }

    public LinearLayout getLlYes() {
        return llYes;
    }

    public LinearLayout getLlNo() {
        return llNo;
    }

    public LinearLayout getLlOne() {
        return llOne;
    }

    public View getViewTiem() {
        return viewTiem;
    }

    public View getViewTiemYes() {
        return viewTiemYes;
    }

    public ImageView getIvIdCardNameDelete() {
        return ivIdCardNameDelete;
    }

    public ImageView getIvIdCardNumberDelete() {
        return ivIdCardNumberDelete;
    }

    public TextView getTvEndTime() {
        return tvEndTime;
    }

    public TextView getTvStartTime() {
        return tvStartTime;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public TextView getTvYesName() {
        return tvYesName;
    }

    public TextView getTvYesNumber() {
        return tvYesNumber;
    }

    public TextView getTvYesTime() {
        return tvYesTime;
    }

    public TextView getTvTimeYes() {
        return tvTimeYes;
    }

    public TextView getEdTimeNumber() {
        return edTimeNumber;
    }
}
