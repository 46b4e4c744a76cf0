/*
 * Single-choice popup that lists strings under a title, with a close icon. The base constructor
 * binds the views, so the chained setTitle, setDatsa and setOnPopSelectItemListener can be called
 * right after construction, in any order.
 */
package com.torvator.user.view.popwindow;

import android.app.Activity;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvator.user.R;
import com.torvator.user.custom.RecyclerViewDivider;

import java.util.List;

public class SelectPopWindow extends BasePopWindow {

    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.image_close)
    ImageView imageClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private OnPopSelectItemListener onPopSelectItemListener;

    public SelectPopWindow(Activity activity) {
        super(activity);
        at = activity;
    }

    Activity at;

    @Override
    public int getLayoutId() {
        return R.layout.pop_select_layout;
    }


    /**
     * Runs inside the base constructor, before at is assigned; the list is set up in setDatsa
     * instead.
     */
    @Override
    public void initData() {

    }

    /**
     * @function 设置标题
     */
    public SelectPopWindow setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }


    /**
     * @function 设置数据
     */
    public SelectPopWindow setDatsa(List<String> datsa) {
        // Each call installs a new adapter over the given list, and a tapped position indexes that
        // same list.
        PopSelectAdapter adapter = new PopSelectAdapter(datsa);
        recy.setAdapter(adapter);
        recy.setLayoutManager(new LinearLayoutManager(mActivity));
        recy.addItemDecoration(new RecyclerViewDivider(at, LinearLayoutManager.VERTICAL, 1
                , Color.parseColor("#E9E9E9")));

        adapter.setOnItemClickListener((adapter1, view, i) -> {
            // The window is dismissed, restoring the background, before the listener hears the
            // choice; with no listener set, a tap only closes it.
            dismiss();
            if (onPopSelectItemListener != null) {
                onPopSelectItemListener.onItemClick(datsa.get(i));
            }

        });
        return this;
    }


    @OnClick(R.id.image_close)
    public void onViewClicked() {
        dismiss();
    }

    /***
     * @function 点击回调
     */
    public SelectPopWindow setOnPopSelectItemListener(OnPopSelectItemListener onPopSelectItemListener) {
        this.onPopSelectItemListener = onPopSelectItemListener;
        return this;
    }

}
