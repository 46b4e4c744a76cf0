/*
 * Backs a poster-sharing screen. It pages a poster list from the server into a RecyclerView with
 * pull-to-refresh and load-more. When a poster is tapped, it fills a share layout with the user's
 * avatar, name, the poster image and a QR code, then offers share targets. initView wires views
 * and listeners and must come before loadData or any refresh. pageNo and sharePosterBeans are
 * shared by the refresh callbacks and getDate, and every share or save action renders llSaveTwo to
 * a bitmap through ShareFromAcivityUtil.
 */
package com.torvator.user.presenterjava;

import android.Manifest;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.common.utils.ToastUtil;
import com.basiclib.BasicLibComponant;
import com.basiclib.utils.AppManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torvator.user.R;
import com.torvator.user.activityjava.SharePosterActivity;
import com.torvator.user.adapter.SharePosterAdapter;
import com.torvator.user.beans.SharePosterBeans;
import com.torvator.user.common.MyApplication;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.httpjava.AbstractSubscriberListener;
import com.torvator.user.httpjava.HttpResultjava;
import com.torvator.user.httpjava.ProgressSubscriber;
import com.torvator.user.modeljava.ActivityDetaillsModeljava;
import com.torvator.user.presenter.AppH5UrlConfig;
import com.torvator.user.threePart.ali_oss.OSSUploadFileUtils;
import com.torvator.user.threePart.umeng.ShareUtils;
import com.torvator.user.ui.view.ShareDialogTwo;
import com.torvator.user.utils.PicassoImageUrl;
import com.torvator.user.utils.ShareFromAcivityUtil;
import com.torvator.user.utils.ToastUtilsjava;
import com.torvator.user.utils.zxing.CodeUtils;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import rx.subscriptions.CompositeSubscription;

public class SharePosterPresenter extends BasePresenterjava<SharePosterActivity, ActivityDetaillsModeljava> {

    /**
     * Poster list; gets a vertical LinearLayoutManager and a divider drawable in initView.
     */
    private RecyclerView selectPayLv;
    /**
     * 1-based page index; loadData and getDownRefresh reset it to 1, and getUpRefresh increments
     * it.
     */
    private int pageNo = 1;
    private EditText etSearch;
    private SmartRefreshLayout refreshLayout;
    /**
     * All items loaded so far plus the latest page info; null until the first successful reply,
     * which the load-more check relies on.
     */
    private SharePosterBeans sharePosterBeans;
    /**
     * Layout rendered to a bitmap for every share and save action.
     */
    private LinearLayout llSaveTwo;
    private ImageView imageViewIvTwo;
    private RoundedImageView nivUserIconTwo;
    private TextView tvNameTwo;
    private ImageView ivQrTwoTwo;
    ShareFromAcivityUtil shareUtil;

    public SharePosterPresenter(SharePosterActivity mView, CompositeSubscription mCompositeSubscription) {
        super(mView, mCompositeSubscription);
        mModel = new ActivityDetaillsModeljava();
    }

    public void initView() {
        etSearch = mView.getEtSearch();
        selectPayLv = mView.getSelectPayLv();
        shareUtil = new ShareFromAcivityUtil(mView);
        imageViewIvTwo = mView.getImageViewIvTwo();
        ivQrTwoTwo = mView.getIvQrTwoTwo();
        nivUserIconTwo = mView.getNivUserIconTwo();
        tvNameTwo = mView.getTvNameTwo();
        llSaveTwo = mView.getLlSaveTwo();
        LinearLayoutManager layoutManager = new LinearLayoutManager(MyApplication.mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        selectPayLv.setLayoutManager(layoutManager);
        refreshLayout = mView.getRefreshLayout();
        // Auto load-more is off, so the next page loads only on an explicit pull-up.
        refreshLayout.setEnableAutoLoadmore(false);
        DividerItemDecoration decoration = new DividerItemDecoration(mView, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(mView.getResources().getDrawable(R.drawable.bg_share_item));
        selectPayLv.addItemDecoration(decoration);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                getDownRefresh();
                // A pull-down reloads page 1 with the current search text, and any pending
                // load-more indicator is closed too.
                refreshlayout.finishLoadmore(true);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshlayout) {
                if (sharePosterBeans == null) {
                    refreshlayout.finishLoadmore();
                    return;
                }
                // Compares the total from page.sum with the items held. With sum "25" and 20
                // items, the next page is fetched; with 25 of 25, no more data is shown. A
                // non-numeric sum makes Integer.valueOf throw NumberFormatException.
                int sourc = Integer.valueOf(sharePosterBeans.getPage().getSum());
                int size = sharePosterBeans.getList().size();
                if (size < sourc) {
                    getUpRefresh();
                } else {
                    refreshlayout.finishLoadmoreWithNoMoreData();
                }
            }
        });

        //监听输入框
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the search box reloads page 1 unfiltered; typing text triggers nothing
                // here, and getDownRefresh and getUpRefresh read etSearch for the filter.
                if (s.toString().length() == 0) {
                    loadData();
                }
            }
        });
    }

    public void loadData() {
        // Resets pageNo so a following load-more asks for page 2.
        pageNo = 1;
        getDate("", String.valueOf(pageNo));
    }

    /**
     * Requests one page of posters filtered by title, with pageNos as the page number string. Both
     * refresh indicators are closed on any reply or error.
     */
    public void getDate(String title, String pageNos) {

        AbstractSubscriberListener<String> listener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestType, HttpResultjava<String> responseData) {
                refreshLayout.finishLoadmore();
                refreshLayout.finishRefresh();
                // An unsuccessful reply keeps the previous list and shows nothing.
                if (responseData.isSuccess()) {
                    SharePosterBeans newBeans = new Gson().fromJson(responseData.getData(), SharePosterBeans.class);
                    // For any page but "1", the items held so far are inserted before the new
                    // ones, so 10 held plus 10 new gives 20 in load order. Page 1 replaces the
                    // list outright.
                    if (!"1".equals(pageNos) && sharePosterBeans != null && sharePosterBeans.getList() != null && newBeans.getList() != null) {
                        newBeans.getList().addAll(0, sharePosterBeans.getList());
                    }
                    sharePosterBeans = newBeans;
                    // A new adapter wraps the merged list; the click handler reads
                    // sharePosterBeans at click time, so it indexes the latest list.
                    SharePosterAdapter adapter = new SharePosterAdapter(sharePosterBeans.getList(), mView);
                    selectPayLv.setAdapter(adapter);
                    adapter.setOnItemClickListener(new SharePosterAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            SharePosterBeans.ListBean listBean = sharePosterBeans.getList().get(position);

                            shareTypeLink(listBean);
                        }
                    });
                }
            }

            @Override
            public void onFailure(String requestType, Throwable e) {
                refreshLayout.finishLoadmore();
                refreshLayout.finishRefresh();
                ToastUtil.showToast(mView, e.getMessage());
            }
        };
        ProgressSubscriber subscriber = new ProgressSubscriber("yau/pbqsp.do", listener, mView);
        addToCompose(mModel.yauPbqsp(title, pageNos, subscriber));
    }
    /**
     * Pull-down path: page 1 with the current search text.
     */
    public void getDownRefresh() {
        pageNo = 1;
        getDate(etSearch.getText().toString(), String.valueOf(pageNo));
    }

    /**
     * pageNo is advanced before the request is made, whatever its outcome.
     */
    public void getUpRefresh() {
        pageNo++;
        getDate(etSearch.getText().toString(), String.valueOf(pageNo));
    }
    /**
     * Fills the share layout for one poster and then shows the share dialog. The avatar and poster
     * image are fetched asynchronously by their loaders.
     */
    private void shareTypeLink(SharePosterBeans.ListBean listBean) {

        PicassoImageUrl.UrlGetImageTransformation(R.drawable.share_user_icon, R.drawable.share_user_icon, UserInfoObject.INSTANCE.getUserHeaderUrl(), nivUserIconTwo, new MyRecommendJavaPresenter.CircleCornerForm());
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.item_icon_bg_t)
                .error(R.drawable.item_icon_bg_t)
                .skipMemoryCache(true);

        // The poster path is appended to the OSS file root; the memory cache is bypassed for this
        // load.
        Glide.with(mView)
                .load(OSSUploadFileUtils.file_root + listBean.getImage())
                .apply(options)
                .into(imageViewIvTwo);

        // Falls back to a default label when the nickname is empty.
        if (UserInfoObject.INSTANCE.getNickName().length() > 0) {
            tvNameTwo.setText(UserInfoObject.INSTANCE.getNickName());
        }else{
            tvNameTwo.setText(mView.getString(R.string.share_poster_text_10));
        }

        // A non-empty extent is encoded directly as the QR code. A null or empty one encodes the
        // app's share URL with the invite code, so share URL U and code C give "U?referrer=C".
        if(listBean.getExtent()!=null){
            if(listBean.getExtent().length()>0){
                CodeUtils.createQRCode(ivQrTwoTwo, listBean.getExtent());
            }else {
                AppH5UrlConfig.INSTANCE.loadShareUrl(new Function1<String, Unit>() {
                    @Override
                    public Unit invoke(String u) {
                        String url = u + "?referrer="+ UserInfoObject.INSTANCE.getInviteCode();
                        CodeUtils.createQRCode(ivQrTwoTwo, url);
                        return null;
                    }
                });
            }
        }else {
            AppH5UrlConfig.INSTANCE.loadShareUrl(new Function1<String, Unit>() {
                @Override
                public Unit invoke(String u) {
                    String url = u + "?referrer="+ UserInfoObject.INSTANCE.getInviteCode();
                    CodeUtils.createQRCode(ivQrTwoTwo, url);
                    return null;
                }
            });
        }



        // The dialog receives the poster bean; each share callback renders llSaveTwo at the moment
        // of the tap.
        ShareDialogTwo shareDialog = new ShareDialogTwo(mView,listBean);
        shareDialog.setListener(new ShareDialogTwo.ShareClickListener() {
            @Override
            public void onWeChatCircle() {
                shareDialog.dismiss();
                ShareUtils.shareWechatCircleimage(mView, shareUtil.shotView(llSaveTwo));
            }

            @Override
            public void onWeChat() {
                shareDialog.dismiss();
                ShareUtils.shareWechatimage(mView, shareUtil.shotView(llSaveTwo));
            }

            @Override
            public void onFaceBook() {

                // Unlike the two WeChat actions, this one leaves the dialog open.
                ShareUtils.shareFackBookImage(mView, shareUtil.shotView(llSaveTwo));
            }

            @Override
            public void onSave() {
                // Shows the layout before the permission request; after saving, whether it
                // succeeds or fails, it is set INVISIBLE again.
                llSaveTwo.setVisibility(View.VISIBLE);
                PermissionListener permissionListener = new PermissionListener() {
                    @Override
                    public void permissionGranted(@NonNull String[] permissions) {
                        Bitmap mBitmap = shareUtil.shotView(llSaveTwo);//获取当前布局
                        llSaveTwo.setVisibility(View.VISIBLE);
                        // The file name joins "recommend-", the user id and the epoch milliseconds
                        // with no separator, so user 42 at 1234 gives "recommend-421234".
                        boolean isScree = ShareFromAcivityUtil.saveImageToGallery(mView, "recommend-" + UserInfoObject.INSTANCE.getUserId() + System.currentTimeMillis(), mBitmap);
                        shareDialog.dismiss();
                        if (isScree) {
                            llSaveTwo.setVisibility(View.INVISIBLE);
                            ToastUtil.showToast(mView, R.string.Save_Successful);
                        } else {
                            llSaveTwo.setVisibility(View.INVISIBLE);
                            ToastUtilsjava.show(mView.getString(R.string.failed));
                        }
                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permissions) {
                        // Denial shows a message and, two seconds later, exits the whole app
                        // through AppManager.
                        Toast.makeText(mView, mView.getString(R.string.permissions_no), Toast.LENGTH_SHORT).show();
                        BasicLibComponant.INSTANCE.postMainDelay(new Runnable() {
                            @Override
                            public void run() {
                                AppManager.getAppManager().AppExit();
                            }
                        }, 2000);
                    }
                };
                // Both storage read and write permissions are requested; the grant callback
                // performs the save.
                String[] permission = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                PermissionsUtil.requestPermission(mView, permissionListener, permission);
            }
        });
        shareDialog.show();
    }
}
