/*
 * Builds a store home screen: a store list whose header holds an auto-advancing banner carousel
 * and a category grid split into pages. loadData sends three independent requests for categories,
 * banners and recommended stores, and each callback fills its own adapter. Pull-to-refresh resets
 * the shared listPageNo to 1 and reloads all three, while load-more raises it and fetches only the
 * next store page. Each click that leads to another screen first checks UserInfoObject.isLogin and
 * otherwise goes through getLogin. The carousel Timer starts once banners arrive and is cancelled
 * in onDestroy.
 */
package com.torvator.user.ui.fragment

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.basiclib.base.BaseFragment
import com.basiclib.utils.BundleUtils
import com.basiclib.utils.DensityUtil
import com.basiclib.widget.ViewPagerPointer
import com.torvator.user.R
import com.torvator.user.activityjava.LoginActivityJava
import com.torvator.user.activityjava.ShopsDetailsActivity
import com.torvator.user.common.MyApplication
import com.torvator.user.common.UserInfoObject
import com.torvator.user.net.ConvertToBody
import com.torvator.user.net.MyCallBack
import com.torvator.user.net.RetrofitClient
import com.torvator.user.net.model.ShopPbflcResp
import com.torvator.user.net.model.ShopPbsouReq
import com.torvator.user.net.model.ShopPbsouResp
import com.torvator.user.net.model.SysPbadsReq
import com.torvator.user.net.model.SysPbadsResp
import com.torvator.user.ui.activity.LocationActivity
import com.torvator.user.ui.activity.SearchActivity
import com.torvator.user.ui.activity.SearchResultActivity
import com.torvator.user.ui.adapter.BusinessBannerAdapter
import com.torvator.user.ui.adapter.BusinessStoreAdapter
import com.torvator.user.ui.adapter.BusinessTypesAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener
import com.xianchao.divider.divider.ListDivider
import retrofit2.Call
import retrofit2.Response
import java.util.Timer
import java.util.TimerTask

/**
 * 商家
 */
class BusinessFragment : BaseFragment() {

    /**
     * Assigned in initHeader; read later by getBanner and by the carousel timer task, which reach
     * it only through safe calls or !! after initView has run.
     */
    var vp_banner: ViewPager? = null//轮播图
    var vpp_pointer: ViewPagerPointer? = null//轮播图搭配指示点
    var vp_types: ViewPager? = null//分类列表
    /**
     * Created in initHeader, which initView reaches through setHeaderView, so getBanner and the
     * timer task must not run before initView.
     */
    lateinit var bannerAdapter: BusinessBannerAdapter//banner适配器

    lateinit var typesAdapter: BusinessTypesAdapter//分类列表适配器

    lateinit var storeAdapter: BusinessStoreAdapter//店铺列表适配器

    /**
     * Kept so that startBanner can cancel the previous timer before creating a new one, and so
     * that onDestroy can stop it.
     */
    var timer: Timer? = null//计时器

    override fun getLayoutId(): Int {
        return R.layout.fragment_business
    }

    override fun initView() {
        requireView().findViewById<TextView>(R.id.tv_location).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_search).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_search).setOnClickListener(this)


        // The adapter and divider go on the same RecyclerView before the header is attached, so
        // the header scrolls with the store rows.
        requireView().findViewById<RecyclerView>(R.id.rv_recyclerview).layoutManager = LinearLayoutManager(activity!!)
        storeAdapter = BusinessStoreAdapter()
        requireView().findViewById<RecyclerView>(R.id.rv_recyclerview).adapter = storeAdapter
        //设置分割线
        val listDivider = ListDivider.Builder().setDividerHeight(DensityUtil.dp2px(1f)).setDividerColor(Color.parseColor("#FFE9E9E9")).setLeftMargin(DensityUtil.dp2px(10f)).setRightMargin(DensityUtil.dp2px(10f)).build()
        requireView().findViewById<RecyclerView>(R.id.rv_recyclerview).addItemDecoration(listDivider)
        // initHeader has to run here, because it creates bannerAdapter, typesAdapter and the
        // ViewPager fields that the network callbacks use later.
        storeAdapter.setHeaderView(initHeader())

        storeAdapter.setOnItemClickListener { _, _, position ->
            val isLogin = UserInfoObject.isLogin!!
            if (isLogin) {
                startActivity(ShopsDetailsActivity::class.java, BundleUtils.createWith("parameter_store_item", storeAdapter.getItem(position)!!))
            } else {
                getLogin()
            }

        }

        // Refresh restarts paging and reloads the header data as well, while load-more only moves
        // the store list forward; getRecommend rolls the page back if that fetch fails.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshlayout).setOnRefreshLoadmoreListener(object : OnRefreshLoadmoreListener {
            override fun onRefresh(refreshlayout: RefreshLayout) {
                listPageNo = 1
                loadData()
            }

            override fun onLoadmore(refreshlayout: RefreshLayout) {
                listPageNo += 1
                getRecommend()
            }
        })
    }

    private fun initHeader(): View {
        // This header view is not attached to any parent here; storeAdapter.setHeaderView places
        // it above the store rows.
        val view: View = LayoutInflater.from(MyApplication.mContext).inflate(R.layout.business_view_header, null)
        vp_banner = view.findViewById<ViewPager>(R.id.vp_banner)//设置轮播图中的vp
        vpp_pointer = view.findViewById<ViewPagerPointer>(R.id.vpp_pointer)//设置轮播图下的指示点
        vp_types = view.findViewById<ViewPager>(R.id.vp_types)//设置分类列表
        val vpp_pointer_types = view.findViewById<ViewPagerPointer>(R.id.vpp_pointer_types)//设置分类列表中的指示点
        bannerAdapter = BusinessBannerAdapter(activity!!)

        vp_banner!!.adapter = bannerAdapter
        // The carousel starts with zero dots; getBanner calls addPoints with the banner count once
        // data arrives.
        vpp_pointer!!.addPoints(0)
        vpp_pointer!!.setupViewPager(vp_banner)
        vpp_pointer!!.setSelectDrawable(R.drawable.basiclib_page_dot_red)
        vpp_pointer!!.setUnSelectDrawable(R.drawable.basiclib_page_dot_white)
        vpp_pointer_types.setSelectDrawable(R.drawable.business_types_vpp_select)
        vpp_pointer_types.setUnSelectDrawable(R.drawable.business_types_vpp_unselect)
        vpp_pointer_types.setChildMarginDp(-5)
        // The category pager also starts with no dots; getCategorys adds 0, 2 or 3 dots depending
        // on how many categories come back.
        vpp_pointer_types.addPoints(0)
        vpp_pointer_types.setupViewPager(vp_types)
        /**分类列表的适配器*/
        typesAdapter = BusinessTypesAdapter()
        vp_types!!.adapter = typesAdapter

        // A category tap opens search results filtered by category, passing the category id
        // together with the "type_type" search mode.
        typesAdapter.itemClickListener = object : BusinessTypesAdapter.CategoryItemClickListener {
            override fun onItemClicked(item: ShopPbflcResp.Data.CategoryItem) {
                val isLogin = UserInfoObject.isLogin!!
                if (isLogin) {
                    startActivity(SearchResultActivity::class.java, BundleUtils.createWith("parameter_search_type", "type_type").apply { putString("parameter_search_type_id", item.id) })
                } else {
                    getLogin()
                }


            }

        }




        return view
    }


    /**
     * The three requests are sent together and may finish in any order; the refresh indicator can
     * be closed by either the category callback or the store callback.
     */
    override fun loadData() {
        getCategorys()
        getBanner()
        getRecommend()
    }

    private fun getRecommend() {
        // Each call asks for 10 stores of the page held in listPageNo, with smartsearch set to
        // "1".
        var req = ShopPbsouReq().apply {
            smartsearch = "1"
            pageno = listPageNo.toString()
            pagesize = "10"
        }
        RetrofitClient.getNetWorkApi().shopPbsou(ConvertToBody.convertToBody(req)).enqueue(object : MyCallBack<ShopPbsouResp> {
            override fun onSelfRespone(call: Call<ShopPbsouResp>, response: Response<ShopPbsouResp>, body: ShopPbsouResp) {
                if (body.isSuccess) {
                    val data = body.toData()
                    (storeAdapter as BaseQuickAdapter<ShopPbsouResp.Data.StoreItem, BaseViewHolder>).run {
                        // The page number in the response, not listPageNo, decides whether the
                        // list is replaced (page "1") or extended.
                        if ("1".equals(data.page!!.pageno)) {
                            setNewData(data.shoplist!!)
                        } else {
                            addData(data.shoplist!!)
                        }
                    }
                    view?.findViewById<SmartRefreshLayout>(R.id.refreshlayout)?.run {
                        val it = data.page!!

                        // The list is fully loaded once pagesize × pageno reaches sum; with
                        // pagesize 10 and sum 25, page 2 gives 20 and keeps load-more on, and page
                        // 3 gives 30 and turns it off. If pageno is empty, the result is false.
                        val isAllLoaded = if (!it.pageno.isNullOrEmpty()) it.pagesize!!.toInt() * (it.pageno!!.toInt()) >= it.sum!!.toInt() else false
                        // The 0 delay closes the indicator immediately, whether this call came
                        // from a refresh or from a load-more.
                        finishRefresh(0)
                        setLoadmoreFinished(isAllLoaded)
                        finishLoadmore(0, true)

                    }
                } else {
                    // Undoing the increment makes the next load-more ask for the same page again;
                    // page 1 is never lowered.
                    if (listPageNo > 1) listPageNo -= 1
                    view?.findViewById<SmartRefreshLayout>(R.id.refreshlayout)?.run {
                        finishLoadmore()
                    }
                }

            }

            override fun onSelfFailure(t: Throwable) {
                // The same rollback happens on transport failure, so a failed page is not skipped.
                if (listPageNo > 1) listPageNo -= 1
                view?.findViewById<SmartRefreshLayout>(R.id.refreshlayout)?.run {
                    finishLoadmore()
                }

            }
        })
    }

    private fun getBanner() {
        // Position "2" selects which set of ads the server returns for this banner.
        RetrofitClient.getNetWorkApi().sysPbads(ConvertToBody.convertToBody(SysPbadsReq().apply { position = "2" })).enqueue(object : MyCallBack<SysPbadsResp> {
            override fun onSelfRespone(call: Call<SysPbadsResp>, response: Response<SysPbadsResp>, body: SysPbadsResp) {
                if (body.isSuccess) {
                    val data = body.toData()
                    // When there are no banners, only a default background is shown; any earlier
                    // banners, dots and timer stay as they were.
                    if (data == null || data.isEmpty()) {
                        vp_banner!!.setBackgroundResource(R.drawable.business_banner_default)
                    } else {
                        // The banner list is replaced as a whole, the dot count is set to match
                        // it, and the carousel timer is restarted.
                        bannerAdapter.banners.clear()
                        bannerAdapter.banners.addAll(data)
                        bannerAdapter.notifyDataSetChanged()
                        vpp_pointer!!.addPoints(data.size)
                        vp_banner!!.setBackgroundColor(Color.WHITE)
                        startBanner()
                    }
                }


            }

            // Banner failures are ignored, so the header keeps its previous banner state.
            override fun onSelfFailure(t: Throwable) {

            }
        })
    }


    //查询店铺分类，看是哪一项，显示几个vp
    private fun getCategorys() {
        RetrofitClient.getNetWorkApi().shopPbflc(ConvertToBody.convertToBody(Any())).enqueue(object : MyCallBack<ShopPbflcResp> {


            override fun onSelfRespone(call: Call<ShopPbflcResp>, response: Response<ShopPbflcResp>, body: ShopPbflcResp) {
                // If the fragment's view is already gone, the callback returns before touching any
                // view.
                val root = view ?: return
                // The refresh indicator is closed here as well, so it can stop before the store
                // list has arrived.
                root.findViewById<SmartRefreshLayout>(R.id.refreshlayout)?.run {
                    finishRefresh()
                }
                if (body.isSuccess) {
                    val data = body.toData()
                    // When the list is empty or null, the three pages keep their previous
                    // contents, but the adapter is still set again below.
                    if (!data.classify.isNullOrEmpty()) {
                        // Categories are split into pages of 8, e.g. 20 items give page1 = 0..7,
                        // page2 = 8..15, page3 = 16..19 and three points. The three pages hold 24 at most.
                        if (data.classify!!.size <= 8) {
                            // Up to 8 categories fit on one page, so no dots are shown and the
                            // other two pages are cleared.
                            requireView().findViewById<ViewPagerPointer>(R.id.vpp_pointer_types).addPoints(0)
                            typesAdapter.page1.clear()

                            typesAdapter.page1.addAll(0, data.classify!!)
                            typesAdapter.page2.clear()
                            typesAdapter.page3.clear()
                        } else if (data.classify!!.size <= 16) {
                            // For 9 to 16 categories, page2 takes everything from index 8 on; for
                            // example, 12 items give page2 indexes 8 to 11.
                            requireView().findViewById<ViewPagerPointer>(R.id.vpp_pointer_types).addPoints(2)//添加两点
                            typesAdapter.page1.clear()
                            typesAdapter.page1.addAll(0, data.classify!!.subList(0, 8))
                            typesAdapter.page2.clear()
                            typesAdapter.page2.addAll(0, data.classify!!.subList(8, data.classify!!.size))
                            typesAdapter.page3.clear()
                        } else {
                            if (requireView().findViewById<ViewPagerPointer>(R.id.vpp_pointer_types) == null) {
                                return
                            }
                            requireView().findViewById<ViewPagerPointer>(R.id.vpp_pointer_types).addPoints(3)//添加三点
                            typesAdapter.page1.clear()
                            typesAdapter.page1.addAll(0, data.classify!!.subList(0, 8))
                            typesAdapter.page2.clear()
                            typesAdapter.page2.addAll(0, data.classify!!.subList(8, 16))
                            typesAdapter.page3.clear()
                            // Categories past the 24th are dropped; for example, 30 items give
                            // page3 indexes 16 to 23.
                            typesAdapter.page3.addAll(0, data.classify!!.subList(16, minOf(data.classify!!.size, 24)))
                        }
                    }
                    // Setting the adapter again makes the ViewPager rebuild its pages from the
                    // updated lists.
                    vp_types!!.adapter = typesAdapter

                }


            }

            override fun onSelfFailure(t: Throwable) {
                view?.findViewById<SmartRefreshLayout>(R.id.refreshlayout)?.run {
                    finishRefresh()
                }
            }

        })

    }


    //开始轮播
    fun startBanner() {
        // Cancelling first stops repeated banner loads from stacking timers that would each
        // advance the carousel.
        if (timer != null) {
            timer!!.cancel()
            timer = null
        }
        timer = Timer()
        // TimerTask runs off the main thread, so the page change is posted to the UI thread; if
        // the fragment has no activity, that tick is skipped.
        timer!!.schedule(object : TimerTask() {
            override fun run() {
                activity?.runOnUiThread(Runnable {
                    var currentItem = vp_banner?.run {
                        currentItem
                    } ?: 0
                    // The next index wraps around through the modulo; with 4 banners, item 3
                    // becomes 4 % 4 = 0, the first banner.
                    currentItem += 1
                    // The check on count avoids a modulo by zero while the banner list is still
                    // empty.
                    if (bannerAdapter.count != 0) {
                        vp_banner?.setCurrentItem(currentItem % bannerAdapter.count, true)
                    }
                })

            }
        }, 5000, 5000)
    }


    /**
     * Handles the three header views registered in initView; both search views open the same
     * search screen, and both branches require login.
     */
    override fun onNoShakeClick(v: View) {
        when (v.id) {
            R.id.tv_location -> {
                val isLogin = UserInfoObject.isLogin!!
                if (isLogin) {
                    startActivity(LocationActivity::class.java)
                } else {
                    getLogin()
                }
            }
            R.id.tv_search, R.id.ll_search -> {
                val isLogin = UserInfoObject.isLogin!!
                if (isLogin) {
                    startActivity(SearchActivity::class.java)
                } else {
                    getLogin()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer is cancelled but the field is not cleared, so startBanner's own cancel step
        // would still act on it later.
        if (timer != null) {
            timer!!.cancel()
        }
    }

    /**
     * After starting the login screen, the host activity is finished, which removes it from the
     * back stack.
     */
    fun getLogin() {
        startActivity(LoginActivityJava::class.java)
        activity!!.finish()
    }

}
