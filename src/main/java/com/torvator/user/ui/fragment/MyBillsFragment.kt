/*
 * Shows a paged list of bills for one bill type taken from the fragment arguments, loaded through
 * a presenter into a recycler view inside a pull-to-refresh layout. Refresh and load-more
 * gestures, like the initial loadData, all send their responses to updateList, which replaces the
 * list on page "1" and appends other pages. Row buttons open a refund confirmation or the comment
 * screen, and tapping a row opens the bill detail screen. A successful refund posts a bill-change
 * event; onBillsChange reloads at once if the fragment is visible, or sets needRefresh so
 * setUserVisibleHint reloads it when it next becomes visible.
 */
package com.torvator.user.ui.fragment

import android.app.Dialog
import android.graphics.Color
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.basiclib.base.BaseFragment
import com.basiclib.extension.showToast
import com.basiclib.listener.FRDialogBtnListener
import com.basiclib.utils.BundleUtils
import com.basiclib.utils.DensityUtil
import com.torvator.user.R
import com.torvator.user.common.extension.registerWithAutoUn
import com.torvator.user.net.model.YauPbqblResp
import com.torvator.user.presenter.BillPresenter
import com.torvator.user.threePart.eventbus.BillsItemChangeSatusEvent
import com.torvator.user.ui.activity.BillDetailActivity
import com.torvator.user.ui.activity.CommentActivity
import com.torvator.user.ui.adapter.MyBillsAdapter
import com.torvator.user.ui.view.CommonHintDialog
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener
import com.xianchao.divider.divider.ListDivider

import java.io.Serializable

import kotlinx.android.synthetic.main.fragment_list_page.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyBillsFragment : BaseFragment() {
     lateinit var adapter: MyBillsAdapter
     lateinit var billPresenter: BillPresenter
     /**
      * Set by onBillsChange while the fragment is hidden and cleared by setUserVisibleHint after
      * it reloads.
      */
     var needRefresh=false

    override fun getLayoutId() = R.layout.fragment_list_page

    override fun initView() {
        var tag=arguments?.getString("parameter_bill_type")
        // With no bill type argument the presenter is built for type "0".
        tag=tag ?: "0"
        billPresenter= BillPresenter(tag)
        // The registration lets onBillsChange receive the change events that refunds post.
        EventBus.getDefault().registerWithAutoUn(this)
        initListView()
        // The page background colour is kept in the layout's tag so that updateList can restore it
        // after the empty-data drawable has been shown.
        refreshlayout.tag=resources.getColor(R.color.common_page_bg)
        refreshlayout.setOnRefreshLoadmoreListener(object : OnRefreshLoadmoreListener {
            override fun onLoadmore(refreshlayout: RefreshLayout) {
                billPresenter.loadMore(::updateList)
            }
            override fun onRefresh(refreshlayout: RefreshLayout) {
                billPresenter.refresh(::updateList)
            }
        })
    }

    private fun initListView() {
        rv_recyclerview.layoutManager= LinearLayoutManager(activity)
        adapter= MyBillsAdapter()
        rv_recyclerview.adapter=adapter
        val divider = ListDivider.Builder()
            .setDividerColor(resources.getColor(R.color.common_page_bg))
            .setDividerHeight(DensityUtil.dp2px(10f)).build()
        rv_recyclerview.addItemDecoration(divider)
        adapter.setOnItemChildClickListener { _, view, position ->
            if(R.id.tv_refund==view.id){
                applyRefund(position)
            }else if(R.id.tv_sendback_comment==view.id){
                // The merchant id, shop id and stream number of the tapped row are all passed to
                // the comment screen.
                val item=adapter.data[position]!!
                val merchantId:String = item.userid!!
                val bundle = BundleUtils.createWith("parameter_merchant_id", merchantId)
                bundle.putString("parameter_bill_shop_id", (adapter.data[position] as YauPbqblResp.Data.ListData).shopid)
                bundle.putString("parameter_bill_stream_no", (adapter.data[position] as YauPbqblResp.Data.ListData).streamno)
                startActivity(CommentActivity::class.java,bundle)
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            val data=adapter.data[position]
            // The whole row object goes to the detail screen as a Serializable extra.
            val bundle=BundleUtils.createWith("parameter_bill_item",data as Serializable)
            startActivity(BillDetailActivity::class.java,bundle)
        }
    }

    private fun applyRefund(position: Int) {
        val hintDialog= CommonHintDialog(activity!!)
        hintDialog.hintInfo = getString(R.string.MyBillsFragment_str1)
        hintDialog.myTitle = getString(R.string.MyBillsFragment_str2)
        hintDialog.show()
        hintDialog.frDialogBtnListener = object :
            FRDialogBtnListener{
            override fun onCancel(dialog: Dialog) {
                dialog.dismiss()
            }
            // The dialog is closed before the refund request is sent; on success the posted event
            // comes back to this fragment's onBillsChange and reloads the list, and on failure the
            // server message is shown.
            override fun onConfirm(dialog: Dialog) {
                dialog.dismiss()
                // Position is the row index captured when the dialog was opened.
                val streamno=(adapter.data.get(position) as YauPbqblResp.Data.ListData).streamno!!
                billPresenter.refund(streamno){
                    if(it.isSuccess()){
                        EventBus.getDefault().post(
                            BillsItemChangeSatusEvent()
                        )
                    }else{
                        showToast(msg =it.msg )
                    }
                }
            }
        }
    }

    override fun loadData() {
        billPresenter.refresh(::updateList)
    }
    fun updateList(resp: YauPbqblResp){
        val temp=resp.toData()?.list ?: ArrayList()
        val resultPage=resp.toData()?.page!!
        // Page "1" comes from a refresh and replaces the rows; any later page is appended to them.
        if("1" == resultPage.pageno){
            adapter.setNewData(temp )
        }else{
            adapter.addData(temp )
        }

        refreshlayout?.let {
            val page=resp.toData()?.page!!
            val curPage=page.pageno
            // All data is loaded once pagesize times pageno reaches sum: pagesize 10 and sum 25
            // give 20 < 25 on page 2 and 30 >= 25 on page 3, which ends load-more.
            val getAll=!curPage.isNullOrEmpty() && page.pagesize!!.toInt()* page.pageno!!.toInt()>= page.sum!!.toInt()
            // Both the refresh and the load-more animation are finished, since the response may
            // come from either gesture.
            refreshlayout.finishRefresh(0)
            refreshlayout.setLoadmoreFinished(getAll);//是否已加载全部数据
            refreshlayout.finishLoadmore(0, true);
            // With no rows the empty-data background is shown and both gestures are disabled.
            if(adapter.data.isNullOrEmpty()){//无数据时显示空页面
                refreshlayout.setBackgroundResource(R.drawable.empty_data_bg)
                refreshlayout.setEnableLoadmore(false)//上拉加载
                refreshlayout.setEnableRefresh(false)
            }else{
                refreshlayout.setEnableLoadmore(true)//上拉加载
                refreshlayout.setEnableRefresh(true)
                // The tag set in initView holds the colour as an int; if it cannot be read back,
                // the background falls back to white.
                try {
                    val tag = it.tag.toString()
                    refreshlayout.setBackgroundColor(tag.toInt())
                } catch (e: java.lang.Exception) {
                    refreshlayout.setBackgroundColor(Color.WHITE)
                }
            }
        }
    }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Runs a reload that was deferred while a change event arrived during hidden time.
        if(isVisibleToUser&&needRefresh){
            loadData()
            needRefresh=false
        }
    }


    override fun onNoShakeClick(v: View) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBillsChange(event:BillsItemChangeSatusEvent){
        // A visible fragment reloads now; a hidden one defers the reload until it is shown.
        if(this.getUserVisibleHint())
        {
            loadData()
        }else{
            needRefresh=true
        }
    }
}
