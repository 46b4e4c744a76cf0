/*
 * Lets the user pick a gender from a list and send it to the server. initView sets up the title
 * bar and the list, and preselects the value passed in the intent. loadData fills the list from a
 * string array resource and keeps it in items. changeUserInfo later uses items to turn the chosen
 * text into a gender code. The adapter's selected text is the state shared between row clicks and
 * submission, and the screen closes once the server reports success.
 */
package com.torvator.user.ui.activity

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.basiclib.base.BaseActivity
import com.basiclib.extension.showToast
import com.basiclib.utils.DensityUtil
import com.torvator.user.R
import com.torvator.user.common.extension.setLeftImageOnclick
import com.torvator.user.common.extension.setRedRightText
import com.torvator.user.common.extension.setTitleBackground
import com.torvator.user.common.extension.setTitleText
import com.torvator.user.constants.ConfigString
import com.torvator.user.net.ConvertToBody
import com.torvator.user.net.MyCallBack
import com.torvator.user.net.RetrofitClient
import com.torvator.user.net.model.PbmuiReq
import com.torvator.user.net.model.PbmuiResp
import com.torvator.user.ui.adapter.UserCommonListSelectAdapter
import com.xianchao.divider.divider.ListDivider
import kotlinx.android.synthetic.main.activity_user_set_address.*
import retrofit2.Call
import retrofit2.Response

/**
 * 个人信息的性别设置模块
 */
class UserSetSexActivity : BaseActivity() {

    /**
     * Holds the rows and the current selection, which is stored as text rather than as a position.
     */
    lateinit var adapter: UserCommonListSelectAdapter
    /**
     * Stays null until loadData runs, so changeUserInfo falls back to an empty list in that case.
     */
    var items: List<String>? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_user_set_address
    }

    override fun initView() {
        // A missing extra becomes an empty string, which leaves nothing preselected.
        var text = intent.getStringExtra("parameter_user_sex") ?: ""
        setTitleBackground(this, resources.getColor(R.color.white))
        setLeftImageOnclick(this) { finish() }
        setTitleText(this, getString(R.string.page_title_UserSetSex))
        // Tapping the right-hand title text is the only way to submit the choice.
        setRedRightText(this, getString(R.string.title_right_complate)) {
            changeUserInfo()
        }

        rv_recyclerview.layoutManager = LinearLayoutManager(this)
        adapter = UserCommonListSelectAdapter()
        rv_recyclerview.adapter = adapter
        var divider = ListDivider.Builder().
                setDividerHeight(DensityUtil.dp2px(1f)).
                setLeftMargin(DensityUtil.dp2px(11f)).
                setRightMargin((DensityUtil.dp2px(30f))).
                setDividerColor(Color.parseColor("#FFEBEBEB")).
                setUnDrawLast(true).
                build()
        rv_recyclerview.addItemDecoration(divider)

        // Because the selection is kept as text, it can be set here even though loadData supplies
        // the rows afterwards.
        if (!text.isNullOrEmpty())
            adapter.setSelectText(text)
        // A tap replaces the selection with that row's text and redraws every row, so the previous
        // mark is cleared.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.setSelectText(adapter.data[position] as String)
            adapter?.notifyDataSetChanged()
        }
    }

    private fun changeUserInfo(){
        // Nothing is sent until a row is selected.
        if (adapter.selectText.isNullOrEmpty()) {
            showToast(this,  getString(R.string.UserSetSexActivity_toast1))
            return
        }

        var request = PbmuiReq()
        // The code comes from looking up the selected text in the loaded list, and the template
        // turns it into a string.
        request.gender = "${ConfigString.getSexCode(items ?: ArrayList<String>(), adapter.selectText)}"
        request.minetype = 4
        RetrofitClient.getNetWorkApi().yauPbmui(ConvertToBody.convertToBody(request))
                .enqueue(object : MyCallBack<PbmuiResp> {

                    override fun onSelfRespone(call: Call<PbmuiResp>, response: Response<PbmuiResp>, body: PbmuiResp) {
                        if (body.isSuccess()) {
                            showToast(this, getString(R.string.common_msg_modify_succ))
                            finish()
                        } else {
                            // On a server-side rejection its message is shown and the screen stays
                            // open for another try.
                            showToast(this, body.msg)
                        }
                    }

                    override fun onSelfFailure(t: Throwable) {}
                })
    }

    override fun loadData() {
        // Stored as a mutable copy of the resource array.
        items = resources.getStringArray(R.array.select_sex).toMutableList()
        adapter.setNewData(items)
    }

    override fun onNoShakeClick(v: View) {
    }

}
