/*
 * Shows the user's starred stores as a paged list in a swipeable RecyclerView, with
 * pull-to-refresh and load-more. initView wires the adapter, divider, row taps and refresh
 * listeners, and those listeners set listPageNo before calling loadData. loadData fetches one
 * page, converts its entries, then replaces or appends the adapter data and updates the refresh
 * layout's last-page, enabled and background state. Swiping a row shows a delete button that sends
 * a removal request and drops the row locally. listPageNo is changed by the refresh listener, by
 * loadData's failure paths and by a failed delete.
 */
package com.torvator.user.ui.activity

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.basiclib.base.BaseActivity
import com.basiclib.extension.showToast
import com.basiclib.utils.BundleUtils
import com.basiclib.utils.DensityUtil
import com.torvator.user.R
import com.torvator.user.activityjava.ShopsDetailsActivity
import com.torvator.user.common.extension.setLeftImageOnclick
import com.torvator.user.common.extension.setTitleBackground
import com.torvator.user.common.extension.setTitleText
import com.torvator.user.net.ConvertToBody
import com.torvator.user.net.MyCallBack
import com.torvator.user.net.RetrofitClient
import com.torvator.user.net.model.ShopPbshsReq
import com.torvator.user.net.model.ShopPbshsResp
import com.torvator.user.net.model.ShopPbsouResp
import com.torvator.user.net.model.YauPbqulReq
import com.torvator.user.net.model.YauPbqulResp
import com.torvator.user.ui.adapter.BusinessStoreAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener
import com.xianchao.divider.divider.ListDivider
import com.yanzhenjie.recyclerview.swipe.SwipeMenu
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener
import java.io.Serializable
import kotlinx.android.synthetic.main.activity_my_star.*
import retrofit2.Call
import retrofit2.Response

class MyStarActivity : BaseActivity() {

    /**
     * Created in initView; the network callbacks and the swipe menu click read it, so they must
     * only run after initView.
     */
    lateinit var storeAdapter: BusinessStoreAdapter
    override fun getLayoutId() = R.layout.activity_my_star

    override fun initView() {
        setTitleBackground(this, resources.getColor(R.color.white))
        setLeftImageOnclick(this) {
            finish()
        }
        setTitleText(this, getString(R.string.fragment_usercenter__common_myStar))
        rv_recyclerview.setSwipeMenuCreator(menuCreate)
        rv_recyclerview.setSwipeMenuItemClickListener(menuClick)
        rv_recyclerview.layoutManager = LinearLayoutManager(this)
        storeAdapter = BusinessStoreAdapter()

        rv_recyclerview.adapter = storeAdapter

        val divider = ListDivider.Builder()
                .setDividerHeight(DensityUtil.dp2px(1f))
                .setDividerColor(Color.parseColor("#FFE9E9E9"))
                .setLeftMargin(DensityUtil.dp2px(10f))
                .setRightMargin(DensityUtil.dp2px(10f))
                .build()
        rv_recyclerview.addItemDecoration(divider)
        // Opens ShopsDetailsActivity with the tapped StoreItem bundled under
        // "parameter_store_item".
        storeAdapter.setOnItemClickListener { adapter, view, position ->
            startActivity(ShopsDetailsActivity::class.java, BundleUtils.createWith("parameter_store_item", storeAdapter.getItem(position)!! as Serializable))
        }

        refreshlayout.setOnRefreshLoadmoreListener(object : OnRefreshLoadmoreListener {
            override fun onLoadmore(refreshlayout: RefreshLayout) {
                // Load-more advances the page before the request; both failure paths in loadData
                // step it back.
                listPageNo++
                loadData()
            }

            override fun onRefresh(refreshlayout: RefreshLayout) {
                // Restarting at page 1 makes the response replace the adapter data rather than
                // append to it.
                listPageNo = 1
                loadData()
            }
        })
    }

    override fun loadData() {
        val request = YauPbqulReq().apply {
            pageno = listPageNo.toString()
            // The page size requested is fixed here, but the last-page check below uses the
            // pagesize the server returns.
            pagesize = "10"
        }
        RetrofitClient.getNetWorkApi().yauPbqul(ConvertToBody.convertToBody(request))
                .enqueue(object : MyCallBack<YauPbqulResp> {
                    override fun onSelfFailure(t: Throwable) {
                        // Undoes the increment from onLoadmore so the next load-more asks for the
                        // same page again; page 1 is never decremented.
                        if (listPageNo > 1) listPageNo--
                        refreshlayout?.finishRefresh()
                        // Passing false reports the load-more as failed to the refresh layout.
                        refreshlayout?.finishLoadmore(false)
                    }

                    override fun onSelfRespone(call: Call<YauPbqulResp>, response: Response<YauPbqulResp>, body: YauPbqulResp) {
                        if (body.isSuccess()) {
                            val data = body.toData()
                            val list = ArrayList<ShopPbsouResp.Data.StoreItem>()
                            // Each server entry is converted to the StoreItem type that
                            // BusinessStoreAdapter displays.
                            data.list!!.forEach {
                                list.add(it.convertToCommon())
                            }
                            // Uses the page number echoed by the server, not listPageNo: "1"
                            // replaces the list, any other value appends.
                            if ("1" == data.page!!.pageno) {
                                storeAdapter.setNewData(list)
                            } else {
                                storeAdapter.addData(list)
                            }
                            if (refreshlayout != null) {
                                // 已加载条数达到总数时不再加载更多
                                var isLastPage = false
                                data.page!!.let {
                                    if (it.pageno != null && it.pageno!!.isNotEmpty()) {
                                        // Example: pagesize 10, pageno 3 and sum 25 give 30 >= 25,
                                        // so it is the last page; with sum 31 it is not. A null or
                                        // empty pageno leaves isLastPage false.
                                        isLastPage = it.pagesize!!.toInt() * it.pageno!!.toInt() >= it.sum!!.toInt()
                                    }
                                }
                                // The zero argument ends the refresh animation with no delay.
                                refreshlayout.finishRefresh(0)
                                // Once the last page is reached, further load-more gestures stop
                                // requesting.
                                refreshlayout.setLoadmoreFinished(isLastPage)
                                // Ends load-more at once and reports it as successful.
                                refreshlayout.finishLoadmore(0, true)

                                refreshlayout.run {
                                    // An empty list shows the empty background and turns off both
                                    // gestures, so the user can't pull to reload from here. A
                                    // non-empty list turns them back on and restores the
                                    // background.
                                    if (storeAdapter.data.isNullOrEmpty()) {
                                        setBackgroundResource(R.drawable.empty_data_bg)
                                        setEnableLoadmore(false)
                                        setEnableRefresh(false)
                                    } else {
                                        setEnableRefresh(true)
                                        setEnableLoadmore(true)
                                        try {
                                            // The layout's tag is expected to hold a colour int as
                                            // text. Without a usable tag, opaque white is used.
                                            setBackgroundColor(this.tag.toString().toInt())
                                        } catch (e: Exception) {
                                            setBackgroundColor(Color.WHITE)
                                        }
                                    }
                                }
                            }
                        } else {
                            // A response that is not a success is handled the same way as a
                            // network failure.
                            if (listPageNo > 1) listPageNo--
                            refreshlayout?.finishRefresh()
                            refreshlayout?.finishLoadmore(false)
                        }
                    }

                })
    }

    var menuCreate = object : SwipeMenuCreator {
        // Every row gets one delete item on its right side, whatever its viewType.
        override fun onCreateMenu(leftMenu: SwipeMenu, rightMenu: SwipeMenu, viewType: Int) {
            val deleteItem = SwipeMenuItem(this@MyStarActivity).apply {
                setText(getString(R.string.btn_delete))
                setTextColor(Color.parseColor("#FFFFFFFF"))
                // MATCH_PARENT makes the button fill the row height.
                setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                setWidth(DensityUtil.dp2px(60f))
                setBackgroundColor(Color.parseColor("#E4ff0000"))
            }
            rightMenu.addMenuItem(deleteItem)// 在Item右侧添加一个菜单。
        }
    }
    var menuClick = object : SwipeMenuItemClickListener {
        override fun onItemClick(menuBridge: SwipeMenuBridge) {
            menuBridge.closeMenu()
            // The position is read from the bridge after the menu is closed.
            val position = menuBridge.adapterPosition
            // The item is read before it is removed, because remove shifts every later position
            // down by one. The row leaves the list at once; a failed request reloads the list.
            delete(storeAdapter.getItem(position))
            storeAdapter.remove(position)
            // Repeats the empty and non-empty handling from loadData, so removing the last row
            // switches to the empty background.
            if (storeAdapter.data.isNullOrEmpty()) {
                refreshlayout.run {
                    setBackgroundResource(R.drawable.empty_data_bg)
                    setEnableLoadmore(false)
                    setEnableRefresh(false)
                }
            } else {
                refreshlayout.run {
                    setEnableRefresh(true)
                    setEnableLoadmore(true)
                    try {
                        // Parses the tag as a colour int in the same way as loadData, falling back
                        // to white.
                        setBackgroundColor(this.tag.toString().toInt())
                    } catch (e: Exception) {
                        setBackgroundColor(Color.WHITE)
                    }
                }
            }
        }
    }

    /**
     * Empty: this screen handles no clicks through this hook.
     */
    override fun onNoShakeClick(v: View) {

    }

    /**
     * The shop is identified by shopid and merchantid. A failed request reloads the list, and success
     * only shows a toast.
     */
    private fun delete(item: ShopPbsouResp.Data.StoreItem?) {
        // The item may be null, and then shopid and merchantid are sent as null.
        var shopPbshsReq = ShopPbshsReq().apply {
            shopid = item?.shopid
            merchantid = item?.merchantid
            // This collectionstatus value is sent for every removal from this screen.
            collectionstatus = "2"
        }
        RetrofitClient.getNetWorkApi().shopPbshs(ConvertToBody.convertToBody(shopPbshsReq)).enqueue(object : MyCallBack<ShopPbshsResp> {
            override fun onSelfRespone(call: Call<ShopPbshsResp>, response: Response<ShopPbshsResp>, body: ShopPbshsResp) {
                // A response that is not a success shows nothing, and the row stays removed
                // locally.
                if (body.isSuccess()) {
                    showToast(getString(R.string.StoreActivity_net_toast2))
                }
            }

            override fun onSelfFailure(t: Throwable) {
                // Resets to page 1 and reloads, so the list is rebuilt from the server after the
                // request fails.
                listPageNo = 1
                loadData()
            }

        })
    }
}
