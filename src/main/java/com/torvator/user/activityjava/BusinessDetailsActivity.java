/*
 * Shows one merchant's details from a ShopsDetailsBeans passed in the intent. It fills the
 * introduction and phone text from the merchant, and shows the photos in a two-column grid with
 * fixed spacing around each cell. No presenter is used; everything comes from the intent extra,
 * and the close icon simply finishes the screen.
 */
package com.torvator.user.activityjava;

import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvator.user.R;
import com.torvator.user.adapter.BusinessDetailsAdapter;
import com.torvator.user.beans.ShopsDetailsBeans;
import com.torvator.user.presenterjava.BusinessDetailsPresenter;

import java.util.List;

public class BusinessDetailsActivity extends BaseActivityJava<BusinessDetailsPresenter> {


    @BindView(R.id.my_return_return)
    ImageView mClose;
    @BindView(R.id.tv_introduce)
    TextView mIntroduce;
    @BindView(R.id.tv_phone)
    TextView mPhone;
    @BindView(R.id.recycler_img)
    RecyclerView mRecyclerView;

    @Override
    protected BusinessDetailsPresenter createPresenter() {
        // No presenter is created for this screen, because initView builds everything directly
        // from the intent extra.
        return null;
    }

    @Override
    protected void initView() {
        // The extra "shopsDetailsBeans" must be present and must hold a merchant, because the next
        // lines dereference both without checks.
        ShopsDetailsBeans shopsDetailsBeans = (ShopsDetailsBeans) getIntent().getSerializableExtra("shopsDetailsBeans");
        List<ShopsDetailsBeans.PhotosBean> photos=shopsDetailsBeans.getPhotos();
        mIntroduce.setText(shopsDetailsBeans.getMerchant().getMark());
        mPhone.setText(shopsDetailsBeans.getMerchant().getPhone());
        // Two photos per row; the grid itself never scrolls vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(BusinessDetailsActivity.this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecyclerView.setLayoutManager(gridLayoutManager);
        BusinessDetailsAdapter adapter = new BusinessDetailsAdapter(this,photos);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new MyDecoration());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_business_details;
    }

    class MyDecoration extends RecyclerView.ItemDecoration {
        @Override

        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            super.getItemOffsets(outRect, view, parent, state);

            // Puts 10 px on every side of each cell, so two neighbouring photos end up 20 px apart
            // and the outer edges get 10 px.
            outRect.set(10, 10, 10, 10);

        }
    }


    @OnClick({R.id.my_return_return})
    public void setmClose() {
        finish();
    }
}
