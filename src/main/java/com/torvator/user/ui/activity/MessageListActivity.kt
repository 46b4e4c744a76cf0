/*
 * Shows one kind of message as a paged list and opens a tapped message in a web page. initView
 * picks a presenter from the type code in the intent, sets the title, and wires up the list and
 * the pull gestures. loadData asks that presenter for the first page. The first load, refresh and
 * load more all hand their page to handleListData, which fills the adapter and sets the refresh
 * layout's state. Tapping a row opens its detail URL and marks the row read, both in memory and
 * through the presenter.
 */
package com.torvator.user.ui.activity

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.basiclib.base.BaseActivity
import com.torvator.user.R
import com.torvator.user.activityjava.webview.WebViewActivity
import com.torvator.user.common.MyApplication
import com.torvator.user.common.extension.setLeftImageOnclick
import com.torvator.user.common.extension.setTitleText
import com.torvator.user.net.model.MsgPbgmsResp
import com.torvator.user.presenter.AppH5UrlConfig
import com.torvator.user.presenter.messageList.BaseMsgListPresenter
import com.torvator.user.presenter.messageList.PlatformMsgListPresenter
import com.torvator.user.presenter.messageList.SystemMsgListPresenter
import com.torvator.user.ui.adapter.MessageAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener

/**
 * 消息列表
 */
class MessageListActivity : BaseActivity(){
    /**
     * Set in initView by the type branch. Being lateinit, it must be set before loadData or any
     * refresh callback reads it.
     */
    lateinit var msgListPresenter: BaseMsgListPresenter //消息列表逻辑
    /**
     * Title shown by the web page opened from a row. It follows the same branch as the presenter.
     */
    var typeString: String? = null
    lateinit var messageAdapter: MessageAdapter
    override fun getLayoutId(): Int = R.layout.activity_message_list

    companion object{
        private var TYPE_PLATFORM: String? = null
        private  var TYPE_SYSTEM :String? = null
        private  var TYPE_USER :String? = null

        fun setTYPE_PLATFORM(TYPE_PLATFORM: String) {
            MessageListActivity.TYPE_PLATFORM = TYPE_PLATFORM
        }

        fun setTYPE_SYSTEM(TYPE_SYSTEM: String) {
            MessageListActivity.TYPE_SYSTEM = TYPE_SYSTEM
        }

        fun setTYPE_USER(TYPE_USER: String) {
            MessageListActivity.TYPE_USER = TYPE_USER
        }

        /**
         * These getters return fixed codes and do not read the fields set above. initView matches
         * the intent extra against them.
         */
        fun getTYPE_PLATFORM(): String {
            return "001"
        }

        fun getTYPE_SYSTEM(): String {
            return "002"
        }

        fun getTYPE_USER(): String {
            return "003"
        }

    }

    override fun onNoShakeClick(v: View) {

    }
    /**
     * 初始化UI
     * */
    override fun initView() {
        // Appending "" turns a missing extra into the text "null". That matches no code, so it
        // falls to the platform branch.
        val msg_type = intent.getStringExtra("PARAMETER_MSG_TYPE") + ""
        setTitleText(this, "$msg_type")

        setLeftImageOnclick(this) {
            finish()
        }
        // "001" selects the platform presenter and "002" the system one. Any other value, "003"
        // included, gets the platform presenter and title.
        if (getTYPE_PLATFORM() == msg_type) {
            msgListPresenter = PlatformMsgListPresenter()
            setTitleText(this, getString(R.string.page_title_MessageList_platform))
            typeString = getString(R.string.page_title_MessageList_platform)
        } else if (getTYPE_SYSTEM() == msg_type) {
            msgListPresenter = SystemMsgListPresenter()
            setTitleText(this, getString(R.string.page_title_MessageList_system))
            typeString = getString(R.string.page_title_MessageList_system)
        } else {
            msgListPresenter = PlatformMsgListPresenter()
            setTitleText(this, getString(R.string.page_title_MessageList_platform))
            typeString = getString(R.string.page_title_MessageList_platform)
        }

        // the rows open their message under the configured message page
        AppH5UrlConfig.loadMessageUrl { AppH5UrlConfig.messageUrl = it }
        val recyclerView = findViewById<RecyclerView>(R.id.rv_recyclerview)
        initRecyclerView(recyclerView)
        val refreshlayout = findViewById<SmartRefreshLayout>(R.id.refreshlayout)
        initRefreshLayout(refreshlayout)

    }


    private fun initRecyclerView(recyclerView: RecyclerView) {

        recyclerView.layoutManager = LinearLayoutManager(this)
        messageAdapter =  MessageAdapter()
        recyclerView.adapter = messageAdapter
        // Each tap passes only the row position on. toWebView reads the item back from the
        // adapter.
        messageAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                toWebView(position)
        }
    }
    /**
     *  点击item后的处理
     * */
    private fun toWebView(position: Int) {
        //跳转到web页
        val item1 = messageAdapter.getItem(position)
        checkNotNull(item1)
        // A missing id gives an empty string to getDetailUrl.
        val message_id =   (item1 as MsgPbgmsResp.Data.MessageItem).message_id?:""
        WebViewActivity.startActivity(
            MyApplication.mContext, typeString, msgListPresenter.getDetailUrl(message_id),
            "1"
        )
        // The row is marked read ("2") in memory after the page is launched. The same adapter item
        // is fetched again for each step.
        val item2 = messageAdapter.getItem(position)
        checkNotNull(item2)
        (item2 as MsgPbgmsResp.Data.MessageItem).msg_status = "2"
        val item3 = messageAdapter.getItem(position)
        checkNotNull(item3)
        val message_id1 = (item3 as MsgPbgmsResp.Data.MessageItem).message_id
        // A null id has no read status to save, so only the in-memory status changes.
        if (message_id1 != null) {
            //修改消息提示
            msgListPresenter.convertMsgStatus(message_id1)
        }
        // Redraws only this row, so its read state shows without reloading the list.
        messageAdapter.notifyItemChanged(position)
    }

    /**
     * 下拉刷新
     * 加载更多
     * */
    private fun initRefreshLayout(refreshlayout: SmartRefreshLayout) {
        refreshlayout.setOnRefreshLoadmoreListener(object : OnRefreshLoadmoreListener {
            override fun onLoadmore(refreshlayout: RefreshLayout) {
                msgListPresenter?.loadMoreData{
                    handleListData(it)
                }

            }

            override fun onRefresh(refreshlayout: RefreshLayout) {
                msgListPresenter?.refreshData{
                    handleListData(it)
                }
            }
        })
    }

    /**
     * Fetches the first page. Its result goes through handleListData, the same path as refresh and
     * load more.
     */
    override fun loadData() {
        msgListPresenter.getMsgList({ handleListData(it) })
    }
    fun handleListData(msgs: MsgPbgmsResp.Data) {
        // With no message block, the page counts as empty. Page "1" clears the list; any other
        // page appends nothing. A null page_num throws here.
        if (msgs.message == null) {
            val data: List<MsgPbgmsResp.Data.MessageItem>
            val adapter =
                messageAdapter as BaseQuickAdapter<MsgPbgmsResp.Data.MessageItem, BaseViewHolder>
            val page_num: String = msgs.page_num!!
            data = ArrayList<MsgPbgmsResp.Data.MessageItem>()
            if ("1" == page_num) {
                adapter.setNewData(data)
            } else {
                adapter.addData(data)
            }
        } else {

        // Each row gets the sender nick, photo and type copied from the shared message block, so
        // the adapter can draw a row on its own. A null row throws.
        val msgDetails: List<MsgPbgmsResp.Data.MessageItem?> = msgs.message!!.msg_detail!!

        for (item in msgDetails) {
            item!!.from_nick = msgs.message!!.from_nick
            item.from_photo_url = msgs.message!!.from_photo_url
            item.msg_type = msgs.message!!.msg_type
        }
        val adapter =
            messageAdapter as BaseQuickAdapter<MsgPbgmsResp.Data.MessageItem, BaseViewHolder>
        val page_num: String = msgs.page_num!!
        // Page "1" (first load or refresh) replaces the list; later pages are appended.
        if ("1" == page_num) {
            adapter.setNewData(msgs.message!!.msg_detail)
        } else {
            adapter.addData(msgs.message!!.msg_detail!!)
        }
        }
        val refreshlayout = findViewById<SmartRefreshLayout>(R.id.refreshlayout)
        // An empty list shows the empty-data background and turns off both refresh and load more,
        // so no gesture can start from this state.
        if (messageAdapter.data == null || messageAdapter.data.isEmpty()) {
            refreshlayout.setBackgroundResource(R.drawable.empty_data_bg)
            refreshlayout.setEnableLoadmore(false)
            refreshlayout.setEnableRefresh(false)
        } else {
            refreshlayout.setEnableRefresh(true)
            refreshlayout.setEnableLoadmore(true)
            try {
                // The layout tag holds the normal background colour as a decimal int. A null or
                // non-numeric tag falls to opaque white.
                refreshlayout.setBackgroundColor(refreshlayout.tag.toString().toInt())
            } catch (e: Exception) {
                refreshlayout.setBackgroundColor(Color.WHITE)
            }
        }
        val refreshLayout = findViewById<SmartRefreshLayout>(R.id.refreshlayout)
        // data_count is compared with the presenter's page size. With pageSize 10, a count of 7
        // gives true and marks load more as finished; a count of 10 gives false and leaves it
        // open. A null count throws.
        val i1 = msgs.data_count!!.toInt()
        val haveBottomData = i1 < msgListPresenter.pageSize
        // Ends any running refresh and load-more animation whichever call produced this page;
        // finishLoadmore is told to end at once and as a success.
        refreshLayout.finishRefresh()
        refreshLayout.setLoadmoreFinished(haveBottomData)
        refreshLayout.finishLoadmore(0, true)
    }

    /**
     * 消息类
     */
    class MassageObj(  var icon: Int, var userName: String, var msg: String) {

    }
}
