package cn.brimetec.chat.kit.qrcode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.king.zxing.util.CodeUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import cn.brimetec.chat.kit.R;

/**
 * Shows a QR code of the given text under the given title (the logo URL travels along but is not
 * drawn into the code). The close icon finishes; the friend icons of the shared title bar are
 * hidden here.
 */
public class QRCodeActivity extends AppCompatActivity {
    @BindView(R.id.qrCodeImageView)
    ImageView qrCodeImageView;
    @BindView(R.id.closeIm)
    ImageView mClose;
    @BindView(R.id.NewFriend)
    ImageView mNewFriend;
    @BindView(R.id.AddFriend)
    ImageView mAddFriend;
    @BindView(R.id.tvMessage)
    TextView mTitle;

    public static Intent buildQRCodeIntent(Context context, String title, String logoUrl, String qrCodeValue) {
        Intent intent = new Intent(context, QRCodeActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("logoUrl", logoUrl);
        intent.putExtra("qrCodeValue", qrCodeValue);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No layout file: the views carry the ids the binding looks up.
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        add(bar, new ImageView(this), R.id.closeIm).setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        add(bar, new TextView(this), R.id.tvMessage);
        add(bar, new ImageView(this), R.id.NewFriend);
        add(bar, new ImageView(this), R.id.AddFriend);
        root.addView(bar);
        add(root, new ImageView(this), R.id.qrCodeImageView);
        setContentView(root);
        ButterKnife.bind(this);

        mTitle.setText(getIntent().getStringExtra("title"));
        mNewFriend.setVisibility(View.GONE);
        mAddFriend.setVisibility(View.GONE);
        mClose.setOnClickListener(v -> finish());
        int size = getResources().getDisplayMetrics().widthPixels * 2 / 3;
        qrCodeImageView.setImageBitmap(CodeUtils.createQRCode(getIntent().getStringExtra("qrCodeValue"), size));
    }

    private <T extends View> T add(ViewGroup parent, T view, int id) {
        view.setId(id);
        parent.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }
}
