/*
 * Shows the home page as a vertical list of five kinds of "floor", each laid out from one
 * FloorBean whose modCode string ("12" to "16") picks the layout. getItemViewType turns the
 * modCode into a view type, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * fills it from the bean's advertisement list. Floors one to three hand the list to a nested grid
 * adapter, and floors four and five sort entries by advCode into fixed image slots and a banner.
 * Taps with type or advCode "0" or "1" open WebViewActivity with the entry's URL; other codes do
 * nothing.
 */
package com.torvator.user.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvator.user.R;
import com.torvator.user.activityjava.webview.WebViewActivity;
import com.torvator.user.beans.FloorBean;
import com.torvator.user.beans.HomeFloorBannerBean;
import com.torvator.user.utils.GlideImageUrl;
import com.torvator.user.utils.PicassoImageUrl;
import com.makeramen.roundedimageview.RoundedImageView;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter is raw (no holder type parameter), so each bind branch casts the holder to the class
 * that onCreateViewHolder made for the same view type.
 */
public class HomeFloorAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * The five view-type constants equal the numeric value of the modCode each one maps to, e.g.
     * modCode "14" gives TYPE_THREE = 14, and 0 is left free for unknown codes.
     */
    private static int TYPE_ONE = 12;
    private static int TYPE_Two = 13;
    private static int TYPE_THREE = 14;
    private static int TYPE_FOR = 15;
    private static int TYPE_FIVE = 16;
    /**
     * The caller's list is stored as given, and every method reads it by position, so changes to
     * it need a notify call from the caller before the list redraws; getItemCount accepts null,
     * but binding and getItemViewType index it without a null check.
     */
    private ArrayList<FloorBean> mFloorBeans;

    /**
     * Both arguments are kept by reference; the context is used to inflate layouts, to load images
     * and to start WebViewActivity.
     */
    public HomeFloorAdapter(Context mContext, ArrayList<FloorBean> floorBeans) {
        this.mContext = mContext;
        this.mFloorBeans = floorBeans;
    }

    /**
     * Each of the five known view types inflates its own layout without attaching it to the
     * parent, as RecyclerView requires, and wraps it in the matching holder, which looks up its
     * child views once.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ONE) {
            View viewOne = LayoutInflater.from(mContext).inflate(R.layout.home_floor_one, parent, false);
            return new ViewHolderOne(viewOne);

        }
        if (viewType == TYPE_Two) {
            View viewTwo = LayoutInflater.from(mContext).inflate(R.layout.home_floor_two, parent, false);
            return new ViewHolderTwo(viewTwo);
        }
        if (viewType == TYPE_THREE) {
            View viewThree = LayoutInflater.from(mContext).inflate(R.layout.home_floor_three, parent, false);
            return new ViewHolderThree(viewThree);

        }
        if (viewType == TYPE_FOR) {
            View viewFor = LayoutInflater.from(mContext).inflate(R.layout.home_floor_for, parent, false);
            return new ViewHolderFor(viewFor);

        }
        if (viewType == TYPE_FIVE) {
            View viewFive = LayoutInflater.from(mContext).inflate(R.layout.home_floor_five, parent, false);
            return new ViewHolderFive(viewFive);

        }

        // Any view type other than the five above gets an empty view, including the 0 that
        // getItemViewType returns for an unknown modCode.
        return new RecyclerView.ViewHolder(new View(mContext)) {};//不是五种类型就显示空白
    }

    /**
     * Each branch below rebuilds the floor's content and listeners from scratch, so a recycled
     * holder never keeps a previous floor's adapter or click targets; only the branch for the
     * current view type runs, because the type is a single value.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Read for every position, including unknown modCodes that bind to the empty view; the
        // list is captured by the click lambdas below, so taps index the list this bind saw.
        List<FloorBean.AdvertisementList> advertisementLists = mFloorBeans.get(position).getAdvertisementList();

        /*一楼开始*/
        if (getItemViewType(position) == TYPE_ONE) {
            ViewHolderOne mViewHolderOne = (ViewHolderOne) holder;//找到一楼的recycler
            //先创建layoutManager
            GridLayoutManager layoutOneManager = new GridLayoutManager(mContext, 2);
            // A new two-column grid manager and a new nested adapter are set on each bind; the
            // manager is set before the adapter so the nested list has a layout when its data
            // arrives.
            mViewHolderOne.mRecyclerOne.setLayoutManager(layoutOneManager);
            //再创建adapter
            FloorViewHolderOneAdapter adapterOne = new FloorViewHolderOneAdapter(mContext, advertisementLists);
            //再设置adapter
            mViewHolderOne.mRecyclerOne.setAdapter(adapterOne);
            //背景设置数据
            if (mFloorBeans.get(position).getBackGround().length() != 0) {
                // A non-empty background URL takes precedence over the colour: it is loaded into
                // the floor's outer layout, with the shared commodity icon as both the placeholder
                // and the error image; getBackGround must not return null.
                GlideImageUrl.UrlGetView(mContext, R.drawable.home_shop_commodity_icon, R.drawable.home_shop_commodity_icon, mFloorBeans.get(position).getBackGround(), mViewHolderOne.mLinearOne);
            } else {
                // A colour that already starts with "#" goes straight to Color.parseColor, so it
                // must be in a form that method accepts, such as "#RRGGBB" or "#AARRGGBB".
                if (mFloorBeans.get(position).getColor().startsWith("#")) {
                    mViewHolderOne.mLinearOne.setBackgroundColor(Color.parseColor(mFloorBeans.get(position).getColor()));

                } else if (mFloorBeans.get(position).getColor().length() == 6) {
                    // A bare six-character value gets a "#" prefix, e.g. "FF0000" becomes
                    // "#FF0000" (red); an eight-character value without "#" does not reach this
                    // branch.
                    int newColor = Color.parseColor("#"+mFloorBeans.get(position).getColor());
                    mViewHolderOne.mLinearOne.setBackgroundColor(newColor);
                } else {
                    // Anything else, such as an empty string or "red", falls back to a white
                    // background.
                    mViewHolderOne.mLinearOne.setBackgroundColor(Color.parseColor("#FFFFFF"));
                }
            }

             /*设置点击事件*/
            adapterOne.setOnItemClick(position1 -> {
                // position1 is an index into advertisementLists, so the nested adapter must report
                // positions in the same list it was given; codes "0" and "1" open the same web
                // page, and code "3" and unlisted codes do nothing.
                if (advertisementLists.get(position1).getAdvCode().equals("0")){
                    WebViewActivity.startActivity(mContext,"",advertisementLists.get(position1).getUrl(),"0");
                }else if (advertisementLists.get(position1).getAdvCode().equals("1")){
                    WebViewActivity.startActivity(mContext,"",advertisementLists.get(position1).getUrl(),"0");
                }else if (advertisementLists.get(position1).getAdvCode().equals("3")){
                    //暂不处理
                }
            });
        }
        /*二楼开始*/
        if (getItemViewType(position) == TYPE_Two) {
            ViewHolderTwo mViewHolderTwo = (ViewHolderTwo) holder;
            //先设置layoutManager
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
            // Same build order as floor one, but with a three-column grid.
            mViewHolderTwo.mRecyclerTwo.setLayoutManager(layoutManager);
            //再设置数据
            FloorViewHolderTwoAdapter adapterTwo = new FloorViewHolderTwoAdapter(mContext, advertisementLists);
            //再设置adapter
            mViewHolderTwo.mRecyclerTwo.setAdapter(adapterTwo);
            //后设置背景图片
            if (mFloorBeans.get(position).getBackGround().length() != 0) {
                // Background rules match floor one: image URL first, then "#" colour, then
                // six-character colour, then white.
                GlideImageUrl.UrlGetView(mContext, R.drawable.home_shop_commodity_icon, R.drawable.home_shop_commodity_icon, mFloorBeans.get(position).getBackGround(), mViewHolderTwo.mLinearTwo);
            } else {
                if (mFloorBeans.get(position).getColor().startsWith("#")) {
                    mViewHolderTwo.mLinearTwo.setBackgroundColor(Color.parseColor(mFloorBeans.get(position).getColor()));

                } else if (mFloorBeans.get(position).getColor().length() == 6) {
                    int newColor = Color.parseColor("#"+mFloorBeans.get(position).getColor());
                    mViewHolderTwo.mLinearTwo.setBackgroundColor(newColor);
                } else {
                    mViewHolderTwo.mLinearTwo.setBackgroundColor(Color.parseColor("#FFFFFF"));
                }
            }
             /*设置点击事件*/
            adapterTwo.setOnItemClick(position1 -> {
                // Unlike floor one, the code left without an action here is "2".
                if (advertisementLists.get(position1).getAdvCode().equals("0")){
                    WebViewActivity.startActivity(mContext,"",advertisementLists.get(position1).getUrl(),"0");
                }else if (advertisementLists.get(position1).getAdvCode().equals("1")){
                    WebViewActivity.startActivity(mContext,"",advertisementLists.get(position1).getUrl(),"0");
                }else if (advertisementLists.get(position1).getAdvCode().equals("2")){
                    //暂不处理
                }
            });
        }
        /*三楼开始*/
        if (getItemViewType(position) == TYPE_THREE) {
            ViewHolderThree mViewHolderThree = (ViewHolderThree) holder;
            //先设置layoutManager
            GridLayoutManager layoutThreeManager = new GridLayoutManager(mContext, 4);
            // Four-column grid for this floor.
            mViewHolderThree.mRecyclerThree.setLayoutManager(layoutThreeManager);
            //再设置数据
            FloorViewHolderThreeAdapter adapterThree = new FloorViewHolderThreeAdapter(mContext, advertisementLists);
            //再设置adapter
            mViewHolderThree.mRecyclerThree.setAdapter(adapterThree);
            //后设置背景图片
            if (mFloorBeans.get(position).getBackGround().length() != 0){
                GlideImageUrl.UrlGetView(mContext,R.drawable.home_shop_commodity_icon,R.drawable.home_shop_commodity_icon,mFloorBeans.get(position).getBackGround(),mViewHolderThree.mRelativeThree);
            }else {
                if (mFloorBeans.get(position).getColor().startsWith("#")) {

                    mViewHolderThree.mRelativeThree.setBackgroundColor(Color.parseColor(mFloorBeans.get(position).getColor()));
                } else if (mFloorBeans.get(position).getColor().length() == 6) {
                    int newColor = Color.parseColor("#"+mFloorBeans.get(position).getColor());
                    mViewHolderThree.mRelativeThree.setBackgroundColor(newColor);
                } else {
                    // This floor's fallback colour is a light grey, "#F6F6F6", rather than the
                    // white the other floors use.
                    mViewHolderThree.mRelativeThree.setBackgroundColor(Color.parseColor("#F6F6F6"));
                }
            }



            /*设置点击事件*/
            adapterThree.setOnItemClick(position1 -> {
                if (advertisementLists.get(position1).getAdvCode().equals("0")){
                    WebViewActivity.startActivity(mContext,"",advertisementLists.get(position1).getUrl(),"0");
                }else if (advertisementLists.get(position1).getAdvCode().equals("1")){
                    WebViewActivity.startActivity(mContext,"",advertisementLists.get(position1).getUrl(),"0");
                }else if (advertisementLists.get(position1).getAdvCode().equals("2")){
                    //暂不处理
                }
            });
        }
        /*四楼开始*/
        if (getItemViewType(position) == TYPE_FOR) {
            ViewHolderFor mViewHolderFor = (ViewHolderFor) holder;
            //设置数据
            ArrayList<HomeFloorBannerBean> operationLists = new ArrayList<>();
            ArrayList<HomeFloorBannerBean> operationLists2 = new ArrayList<>();
            // Single pass that splits the floor's entries by advCode: "4" fills the banner-like
            // layout behind the images, "5" fills the first image group and "6" fills the second;
            // entries with any other code are ignored.
            for (int i = 0; i < advertisementLists.size(); i++) {
                if (advertisementLists.get(i).getAdvCode().equals("4")) {
                    if (advertisementLists.get(i).getImage() != null) {
                        // Each advCode "4" entry with a non-null image starts a load into the same
                        // layout, so with several such entries every one is requested against one
                        // target.
                        GlideImageUrl.UrlGetView(mContext, R.drawable.home_shop_commodity_icon, R.drawable.home_shop_commodity_icon, advertisementLists.get(i).getImage(), mViewHolderFor.mRelative);

                    }

                }
                if (advertisementLists.get(i).getAdvCode().equals("5")) {
                    // Only type, image and URL are copied into HomeFloorBannerBean; the copy
                    // preserves the source order, which decides which slot each entry lands in.
                    HomeFloorBannerBean operationList = new HomeFloorBannerBean();
                    operationList.setType(advertisementLists.get(i).getType());
                    operationList.setImage(advertisementLists.get(i).getImage());
                    operationList.setUrl(advertisementLists.get(i).getUrl());
                    operationLists.add(operationList);
                }
                // advCode "6" entries go to a separate list that feeds the last two image slots.
                if (advertisementLists.get(i).getAdvCode().equals("6")) {
                    HomeFloorBannerBean operationList2 = new HomeFloorBannerBean();
                    operationList2.setType(advertisementLists.get(i).getType());
                    operationList2.setImage(advertisementLists.get(i).getImage());
                    operationList2.setUrl(advertisementLists.get(i).getUrl());
                    operationLists2.add(operationList2);
                }

            }
            //设置根据背景色
            //后设置背景图片
            if (mFloorBeans.get(position).getBackGround().length() != 0){
                // Background rules match floor one, here applied to the floor's outer layout
                // mRelationAll.
                GlideImageUrl.UrlGetView(mContext,R.drawable.home_shop_commodity_icon,R.drawable.home_shop_commodity_icon,mFloorBeans.get(position).getBackGround(),mViewHolderFor.mRelationAll);
            }else {
                if (mFloorBeans.get(position).getColor().startsWith("#")) {

                    mViewHolderFor.mRelationAll.setBackgroundColor(Color.parseColor(mFloorBeans.get(position).getColor()));
                } else if (mFloorBeans.get(position).getColor().length() == 6) {
                    int newColor = Color.parseColor("#"+mFloorBeans.get(position).getColor());
                    mViewHolderFor.mRelationAll.setBackgroundColor(newColor);
                } else {
                    mViewHolderFor.mRelationAll.setBackgroundColor(Color.parseColor("#FFFFFF"));
                }
            }
            //图片数据
            if (operationLists.size() > 0) GlideImageUrl.UrlGetView(mContext, R.drawable.home_shop_commodity_icon, R.drawable.home_shop_commodity_icon, operationLists.get(0).getImage(), mViewHolderFor.mImg);
            // Slots fill in list order, with advCode "5" entries in mImg to mImg3 and advCode "6"
            // entries in mImg4 and mImg5; e.g. five "5" entries fill four slots and the fifth is
            // never shown, while a missing entry leaves its slot unloaded.
            if (operationLists.size() > 1) GlideImageUrl.UrlGetView(mContext, R.drawable.home_shop_commodity_icon, R.drawable.home_shop_commodity_icon, operationLists.get(1).getImage(), mViewHolderFor.mImg1);
            if (operationLists.size() > 2) GlideImageUrl.UrlGetView(mContext, R.drawable.home_shop_commodity_icon, R.drawable.home_shop_commodity_icon, operationLists.get(2).getImage(), mViewHolderFor.mImg2);
            if (operationLists.size() > 3) GlideImageUrl.UrlGetView(mContext, R.drawable.home_shop_commodity_icon, R.drawable.home_shop_commodity_icon, operationLists.get(3).getImage(), mViewHolderFor.mImg3);
            if (operationLists2.size() > 0) GlideImageUrl.UrlGetView(mContext, R.drawable.home_shop_commodity_icon, R.drawable.home_shop_commodity_icon, operationLists2.get(0).getImage(), mViewHolderFor.mImg4);
            if (operationLists2.size() > 1) GlideImageUrl.UrlGetView(mContext, R.drawable.home_shop_commodity_icon, R.drawable.home_shop_commodity_icon, operationLists2.get(1).getImage(), mViewHolderFor.mImg5);

            //数据点击事件
            mViewHolderFor.mImg.setOnClickListener(v -> {
                // Each listener first checks that its slot had an entry, so tapping an empty image
                // does nothing instead of indexing past the end of the list.
                if (operationLists.size() <= 0) return;
                if (operationLists.get(0).getType().equals("0")){
                    WebViewActivity.startActivity(mContext,"",operationLists.get(0).getUrl(),"0");
                }else if (operationLists.get(0).getType().equals("1")){
                    WebViewActivity.startActivity(mContext,"",operationLists.get(0).getUrl(),"0");
                }else if (operationLists.get(0).getType().equals("2")){
                    //暂不处理
                }
            });
            mViewHolderFor.mImg1.setOnClickListener(v -> {
                // Same pattern for slot 2: it needs at least two advCode "5" entries, and only
                // type "0" or "1" opens the URL.
                if (operationLists.size() <= 1) return;
                if (operationLists.get(1).getType().equals("0")){
                    WebViewActivity.startActivity(mContext,"",operationLists.get(1).getUrl(),"0");
                }else if (operationLists.get(1).getType().equals("1")){
                    WebViewActivity.startActivity(mContext,"",operationLists.get(1).getUrl(),"0");
                }else if (operationLists.get(1).getType().equals("2")){
                    //暂不处理
                }
            });
            mViewHolderFor.mImg2.setOnClickListener(v -> {
                if (operationLists.size() <= 2) return;
                if (operationLists.get(2).getType().equals("0")){
                    WebViewActivity.startActivity(mContext,"",operationLists.get(2).getUrl(),"0");
                }else if (operationLists.get(2).getType().equals("1")){
                    WebViewActivity.startActivity(mContext,"",operationLists.get(2).getUrl(),"0");
                }else if (operationLists.get(2).getType().equals("2")){
                    //暂不处理
                }
            });
            mViewHolderFor.mImg3.setOnClickListener(v -> {
                if (operationLists.size() <= 3) return;
                if (operationLists.get(3).getType().equals("0")){
                    WebViewActivity.startActivity(mContext,"",operationLists.get(3).getUrl(),"0");
                }else if (operationLists.get(3).getType().equals("1")){
                    WebViewActivity.startActivity(mContext,"",operationLists.get(3).getUrl(),"0");
                }else if (operationLists.get(3).getType().equals("2")){
                    //暂不处理
                }
            });
            // Slots mImg4 and mImg5 read the advCode "6" list, at indexes 0 and 1.
            mViewHolderFor.mImg4.setOnClickListener(v -> {
                if (operationLists2.size() <= 0) return;
                if (operationLists2.get(0).getType().equals("0")){
                    WebViewActivity.startActivity(mContext,"",operationLists2.get(0).getUrl(),"0");
                }else if (operationLists2.get(0).getType().equals("1")){
                    WebViewActivity.startActivity(mContext,"",operationLists2.get(0).getUrl(),"0");
                }else if (operationLists2.get(0).getType().equals("2")){
                    //暂不处理
                }
            });
            mViewHolderFor.mImg5.setOnClickListener(v -> {
                if (operationLists2.size() <= 1) return;
                if (operationLists2.get(1).getType().equals("0")){
                    WebViewActivity.startActivity(mContext,"",operationLists2.get(1).getUrl(),"0");
                }else if (operationLists2.get(1).getType().equals("1")){
                    WebViewActivity.startActivity(mContext,"",operationLists2.get(1).getUrl(),"0");
                }else if (operationLists2.get(1).getType().equals("2")){
                    //暂不处理
                }
            });
        }
        /*五楼开始*/
        if (getItemViewType(position) == TYPE_FIVE) {
            // mList collects advCode "7" entries for the banner, and operationLisst collects
            // advCode "6" entries for the two side images.
            ViewHolderFive mViewHolderFive = (ViewHolderFive) holder;
            ArrayList<HomeFloorBannerBean> mList = new ArrayList<>();
            ArrayList<HomeFloorBannerBean> operationLisst = new ArrayList<>();
            // This check holds whenever this branch runs, because getItemViewType maps only
            // modCode "16" to TYPE_FIVE.
            if (mFloorBeans.get(position).getModCode().equals("16")) {
                // Entries keep their list order, so the first advCode "6" entry goes to mImag and
                // the second to mImag1; extra entries are dropped.
                for (int i = 0; i < advertisementLists.size(); i++) {
                    if (advertisementLists.get(i).getAdvCode().equals("7")) {
                        HomeFloorBannerBean banner = new HomeFloorBannerBean();
                        banner.setType(advertisementLists.get(i).getType());
                        banner.setImage(advertisementLists.get(i).getImage());
                        banner.setUrl(advertisementLists.get(i).getUrl());
                        mList.add(banner);
                    }
                    if (advertisementLists.get(i).getAdvCode().equals("6")) {
                        HomeFloorBannerBean operation = new HomeFloorBannerBean();
                        operation.setType(advertisementLists.get(i).getType());
                        operation.setImage(advertisementLists.get(i).getImage());
                        operation.setUrl(advertisementLists.get(i).getUrl());
                        operationLisst.add(operation);
                    }

                }
                // A side image with no matching advCode "6" entry is left unloaded.
                if (operationLisst.size() > 0) GlideImageUrl.UrlGetImageCache(mContext, R.drawable.home_shop_commodity_icon, R.drawable.home_shop_commodity_icon, operationLisst.get(0).getImage(), mViewHolderFive.mImag);
                // Side images load through UrlGetImageCache, not the UrlGetView used for the other
                // floors.
                if (operationLisst.size() > 1) GlideImageUrl.UrlGetImageCache(mContext, R.drawable.home_shop_commodity_icon, R.drawable.home_shop_commodity_icon, operationLisst.get(1).getImage(), mViewHolderFive.mImag1);
            }
            //设置背景颜色
            if (mFloorBeans.get(position).getBackGround().length() != 0){
                // Background rules match floor one, applied to mRelativeFive.
                GlideImageUrl.UrlGetView(mContext,R.drawable.home_shop_commodity_icon,R.drawable.home_shop_commodity_icon,mFloorBeans.get(position).getBackGround(),mViewHolderFive.mRelativeFive);
            }else {
                if (mFloorBeans.get(position).getColor().startsWith("#")) {

                    mViewHolderFive.mRelativeFive.setBackgroundColor(Color.parseColor(mFloorBeans.get(position).getColor()));
                } else if (mFloorBeans.get(position).getColor().length() == 6) {
                    int newColor = Color.parseColor("#"+mFloorBeans.get(position).getColor());
                    mViewHolderFive.mRelativeFive.setBackgroundColor(newColor);
                } else {
                    mViewHolderFive.mRelativeFive.setBackgroundColor(Color.parseColor("#FFFFFF"));
                }
            }



            //设置五楼点击事件
            mViewHolderFive.mImag.setOnClickListener(v -> {
                // As on floor four, each side-image listener returns early when its slot has no
                // entry.
                if (operationLisst.size() <= 0) return;
                if (operationLisst.get(0).getType().equals("0")){
                    WebViewActivity.startActivity(mContext,"",operationLisst.get(0).getUrl(),"0");
                }else if (operationLisst.get(0).getType().equals("1")){
                    WebViewActivity.startActivity(mContext,"",operationLisst.get(0).getUrl(),"0");
                }else if (operationLisst.get(0).getType().equals("2")){
                    //暂不处理
                }

            });
            mViewHolderFive.mImag1.setOnClickListener(v -> {
                if (operationLisst.size() <= 1) return;
                if (operationLisst.get(1).getType().equals("0")){
                    WebViewActivity.startActivity(mContext,"",operationLisst.get(1).getUrl(),"0");
                }else if (operationLisst.get(1).getType().equals("1")){
                    WebViewActivity.startActivity(mContext,"",operationLisst.get(1).getUrl(),"0");
                }else if (operationLisst.get(1).getType().equals("2")){
                    //暂不处理
                }
            });
            // The data is set before the image loader, and loader and click callbacks both index
            // mList by the banner's own page position, so mList must stay the same list that was
            // passed to setBannerData.
            mViewHolderFive.mBanner.setBannerData(mList);
            mViewHolderFive.mBanner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    // This callback's position parameter hides the bind position and means the
                    // banner page index; each page image comes from PicassoImageUrl with the
                    // commodity icon as placeholder and error image.
                    PicassoImageUrl.UrlGetImageCropSquareTransformation(R.drawable.home_shop_commodity_icon, R.drawable.home_shop_commodity_icon, mList.get(position).getImage(), (ImageView) view,20);
                }
            });
            //轮播图点击事件
            mViewHolderFive.mBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object model, View view, int position) {
                    // Banner taps open a web page only for type "0"; type "1", which opens a page
                    // everywhere else in this adapter, does nothing here.
                    if (mList.get(position).getType().equals("0")) {
                        WebViewActivity.startActivity(mContext, "", mList.get(position).getUrl(), "0");
                    } else if (mList.get(position).getType().equals("1")) {
                        //暂不处理
                    } else if (mList.get(position).getType().equals("2")) {
                        //暂不处理
                    }

                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView asks for no views.
        return mFloorBeans != null ? mFloorBeans.size() : 0;
    }

    /*添加类型判断*/
    @Override
    public int getItemViewType(int position) {
        // The modCode is compared as a string, so a null modCode fails on the equals call, and a
        // code with spaces or leading zeros, such as "012", falls through to 0.
        String s = mFloorBeans.get(position).getModCode();
        if (s.equals("12")) {
            return TYPE_ONE;
        } else if (s.equals("13")) {
            return TYPE_Two;
        } else if (s.equals("14")) {
            return TYPE_THREE;
        } else if (s.equals("15")) {
            return TYPE_FOR;
        } else if (s.equals("16")) {
            return TYPE_FIVE;
        }

        // 0 matches none of the constants, so onCreateViewHolder returns the empty view and
        // onBindViewHolder binds nothing for this position.
        return 0;
    }

    /*一楼*/
    private class ViewHolderOne extends RecyclerView.ViewHolder {
        /**
         * Nested grid that shows the floor's advertisements, and the outer layout that takes the
         * floor's background image or colour.
         */
        private final RecyclerView mRecyclerOne;
        private final LinearLayout mLinearOne;

        public ViewHolderOne(View viewOne) {
            super(viewOne);

            mRecyclerOne = itemView.findViewById(R.id.recycler_one);
            mLinearOne = itemView.findViewById(R.id.item_one);
        }
    }

    /*二楼*/
    private class ViewHolderTwo extends RecyclerView.ViewHolder {
        /**
         * Both views are looked up once here and reused on every rebind of this holder.
         */
        private final RecyclerView mRecyclerTwo;
        private final LinearLayout mLinearTwo;

        public ViewHolderTwo(View viewTwo) {
            super(viewTwo);
            mLinearTwo = itemView.findViewById(R.id.linear_two);
            mRecyclerTwo = itemView.findViewById(R.id.recycler_two);
        }
    }

    /*三楼*/
    private class ViewHolderThree extends RecyclerView.ViewHolder {

        /**
         * The grid and the layout whose background comes from the floor bean, looked up by id when
         * the holder is created.
         */
        private final RecyclerView mRecyclerThree;
        private final LinearLayout mRelativeThree;

        public ViewHolderThree(View viewThree) {
            super(viewThree);

            mRelativeThree = itemView.findViewById(R.id.relative_three);
            mRecyclerThree = itemView.findViewById(R.id.recycler_three);
        }
    }

    /*四楼*/
    private class ViewHolderFor extends RecyclerView.ViewHolder {
        /**
         * Six fixed image slots: the first four show advCode "5" entries and the last two show
         * advCode "6" entries.
         */
        private final RoundedImageView mImg;
        private final RoundedImageView mImg1;
        private final RoundedImageView mImg2;
        private final RoundedImageView mImg3;
        private final RoundedImageView mImg4;
        private final RoundedImageView mImg5;
        /**
         * mRelative receives advCode "4" images and mRelationAll receives the floor background;
         * both are RelativeLayouts in the inflated layout.
         */
        private final RelativeLayout mRelative;
        private final RelativeLayout mRelationAll;

        public ViewHolderFor(View viewFor) {
            super(viewFor);
            // The ids must exist in home_floor_for, because findViewById returns null for a
            // missing id and the bind code uses these fields without a check.
            mRelationAll = itemView.findViewById(R.id.mRelative_for);
            mRelative = itemView.findViewById(R.id.relative__operation);
            mImg = itemView.findViewById(R.id.img_head_for);
            mImg1 = itemView.findViewById(R.id.img_head_for1);
            mImg2 = itemView.findViewById(R.id.img_head_for2);
            mImg3 = itemView.findViewById(R.id.img_head_for3);
            mImg4 = itemView.findViewById(R.id.img_head_for4);
            mImg5 = itemView.findViewById(R.id.img_head_for5);
        }


    }

    /*五楼*/
    private class ViewHolderFive extends RecyclerView.ViewHolder {
        /**
         * Banner for advCode "7" entries, two side images for advCode "6" entries, and the layout
         * that takes the floor background.
         */
        private final XBanner mBanner;
        private final RoundedImageView mImag;
        private final RoundedImageView mImag1;
        private final RelativeLayout mRelativeFive;

        public ViewHolderFive(View viewFive) {
            super(viewFive);
            // Looked up once per holder from home_floor_five; every one of these views is used on
            // every bind of floor five.
            mBanner = itemView.findViewById(R.id.banner_operation);
            mImag = itemView.findViewById(R.id.img1_operation);
            mImag1 = itemView.findViewById(R.id.img2_operation);
            mRelativeFive = itemView.findViewById(R.id.relative_five);

        }
    }
}
