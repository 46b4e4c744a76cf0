/*
 * Shows a paged, pull-to-refresh list of comments for one store, which is passed in through the
 * launching intent. initView reads the store, sets up the list and its divider, and wires refresh
 * to reset the page counter to 1 and load-more to advance it; both then call loadData. loadData
 * requests that page with a fixed size of 10, and its callback either replaces or appends the
 * adapter's data. The callback also works out whether the last page has been reached and switches
 * between the normal background and an empty-data background. The listeners and the callback share
 * the page counter listPageNo.
 */
package com.torvator.user.ui.activity

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.basiclib.base.BaseActivity
import com.basiclib.utils.DensityUtil
import com.torvator.user.R
import com.torvator.user.common.extension.setLeftImageOnclick
import com.torvator.user.common.extension.setTitleText
import com.torvator.user.net.ConvertToBody
import com.torvator.user.net.MyCallBack
import com.torvator.user.net.RetrofitClient
import com.torvator.user.net.model.NetPageInfo
import com.torvator.user.net.model.ShopPbjplReq
import com.torvator.user.net.model.ShopPbjplResp
import com.torvator.user.net.model.ShopPbsouResp
import com.torvator.user.ui.adapter.CommentAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener
import com.xianchao.divider.divider.ListDivider
import kotlinx.android.synthetic.main.activity_all_comment.*
import retrofit2.Call
import retrofit2.Response

class NewAllCommentActivity : BaseActivity(){
    lateinit var commentAdapter: CommentAdapter
    var storeItem: ShopPbsouResp.Data.StoreItem? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_all_comment
    }

    override fun onNoShakeClick(v: View) {

    }

    override fun initView() {
        // The launching code must put a StoreItem under this key; if the extra is missing, this
        // non-null cast throws.
        storeItem = intent.getSerializableExtra("parameter_store_item") as ShopPbsouResp.Data.StoreItem
        setLeftImageOnclick(this) {
            finish()
        }
        setTitleText(this, R.string.page_title_AllComment)
        rv_recyclerview.layoutManager = LinearLayoutManager(this)
        commentAdapter = CommentAdapter()
        rv_recyclerview.adapter = commentAdapter
        val listDivider =
            ListDivider.Builder().setDividerHeight(DensityUtil.dp2px(this, 1f)).setDividerColor(
                Color.parseColor(
                    "#FFE9E9E9"
                )
            ).build()
        rv_recyclerview.addItemDecoration(listDivider)
        refreshlayout.setOnRefreshLoadmoreListener(object : OnRefreshLoadmoreListener {
            override fun onLoadmore(refreshlayout: RefreshLayout) {
                // The counter moves forward before the request is sent, so a failed load must step
                // it back in onSelfFailure.
                listPageNo++
                loadData()
            }

            override fun onRefresh(refreshlayout: RefreshLayout) {
                listPageNo = 1
                loadData()
            }

        })
    }

    override fun loadData() {
        val shopPbjplReq = ShopPbjplReq()
        shopPbjplReq.shopid=storeItem?.shopid
        shopPbjplReq.pageno = listPageNo.toString()
        // This is only the requested size; the end-of-list check uses the pagesize the server
        // returns.
        shopPbjplReq.pagesize = "10"
        val netWorkApi = RetrofitClient.getNetWorkApi()
        netWorkApi.shopPbjpl(
            ConvertToBody.convertToBody(
                shopPbjplReq
            )
        ).enqueue(object : MyCallBack<ShopPbjplResp> {
            override fun onSelfFailure(t: Throwable) {
                // Stepping back means the next load-more asks for the same page again; page 1 is
                // never decremented below 1.
                if (listPageNo > 1) {
                    listPageNo--
                }
                refreshlayout.finishLoadmore()
                refreshlayout.finishRefresh()
            }

            override fun onSelfRespone(
                call: Call<ShopPbjplResp>,
                response: Response<ShopPbjplResp>,
                body: ShopPbjplResp
            ) {
                if (body.isSuccess) {
                    val adapter: BaseQuickAdapter<ShopPbjplResp.Data.CommentItem, BaseViewHolder> =
                        commentAdapter
                    // The success branch requires the server to return page info, because the !!
                    // throws if it is missing.
                    val page: NetPageInfo = body.toData().page!!
                    val comments = body.toData().comments ?: ArrayList()
                    // The first page replaces the list, later pages are appended
                    if ("1" == page.pageno) {
                        adapter.setNewData(comments)
                    } else {
                        adapter.addData(comments)
                    }

                    val pageInfo: NetPageInfo = body.toData().page!!
                    val isPageEnd = if (!pageInfo.pageno.isNullOrEmpty()) {
                        // The list has ended once size times page number covers the total: with
                        // pagesize 10 and sum 25, page 2 gives 20 < 25 and more can be loaded,
                        // while page 3 gives 30 >= 25 and the list has ended.
                        pageInfo.pagesize!!.toInt() * pageInfo.pageno!!.toInt() >= pageInfo.sum!!.toInt()
                    } else {
                        // If no page number is returned, load-more stays open.
                        false
                    }
                    refreshlayout.finishRefresh(0)
                    // Once isPageEnd is true, further load-more gestures are blocked until a
                    // refresh resets the state.
                    refreshlayout.setLoadmoreFinished(isPageEnd)
                    refreshlayout.finishLoadmore(0, true)

                    // Show the empty placeholder background when there are no comments
                    val data = commentAdapter.data
                    // This checks everything the adapter holds, not just the page that arrived.
                    if (!data.isNullOrEmpty()) {
                        refreshlayout.setEnableRefresh(true)
                        refreshlayout.setEnableLoadmore(true)
                        try {
                            // The tag is expected to hold the normal background as an integer
                            // colour string; otherwise opaque white is used.
                            refreshlayout.setBackgroundColor(refreshlayout.tag.toString().toInt())
                        } catch (e: Exception) {
                            refreshlayout.setBackgroundColor(Color.WHITE)
                        }
                    } else {
                        // An empty list disables both gestures, so the empty background cannot be
                        // pulled to retry.
                        refreshlayout.setBackgroundResource(R.drawable.empty_data_bg)
                        refreshlayout.setEnableLoadmore(false)
                        refreshlayout.setEnableRefresh(false)
                    }
                } else {
                    // A reply without success only stops the spinners, and the list and listPageNo
                    // stay as they are.
                    refreshlayout.finishLoadmore()
                    refreshlayout.finishRefresh()
                }
            }

        })
    }
}
