/*
 * Shows a selectable list of occupations and submits the chosen one to the server. initView builds
 * the title bar, attaches a UserCommonListSelectAdapter with a divider to the recycler, and
 * records each tapped row as the adapter's selected text. loadData then fills the adapter from the
 * select_occuption string array. changeUserInfo runs from the right-hand title text and refuses to
 * send when nothing is selected. Otherwise it sends the selection in a PbmuiReq, then closes on
 * success or shows the server's message on failure.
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
 * 设置：职业选择
 */
class UserSetOccupationActivity:BaseActivity() {
    /**
     * Set in initView and read by loadData and the click handlers, so initView has to run before
     * loadData or the lateinit access throws.
     */
    lateinit var adapter:UserCommonListSelectAdapter
    override fun initView() {
        //标题背景：
        setTitleBackground(this, resources.getColor(R.color.white))
        //左侧按钮
        setLeftImageOnclick(this,{
            finish()
        })
        //标题
        setTitleText(this, getString(R.string.page_title_UserSetOccupation))
        //右上角按钮
        setRedRightText(this, getString(R.string.title_right_complate), {
            changeUserInfo()
        })
        rv_recyclerview.layoutManager = LinearLayoutManager(this)
        adapter = UserCommonListSelectAdapter()
        rv_recyclerview.adapter = adapter
        //加入分割线
        val mDivider = ListDivider.Builder()
                .setDividerHeight(DensityUtil.dp2px(1f))
                .setLeftMargin(DensityUtil.dp2px(11f))
                .setRightMargin(DensityUtil.dp2px(30f)).setDividerColor(Color.parseColor("#FFEBEBEB")) //自定义分割线颜色
                .setUnDrawLast(true).build()
        rv_recyclerview.addItemDecoration(mDivider)

        // The list holds the Strings from the resource array, so the cast holds. Tapping row 2
        // makes its text the selectText, and notifyDataSetChanged then redraws every row against
        // that new selection.
        adapter.setOnItemClickListener { _, _, position ->
            this.adapter.setSelectText((this.adapter.data[position] as String))
            this.adapter.notifyDataSetChanged()
        }

    }

    override fun loadData() {
        //获取字符串数组
        val tempData = resources.getStringArray(R.array.select_occuption)
        adapter.setNewData(tempData.toMutableList())
    }

    override fun onNoShakeClick(v: View) {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_user_set_address
    }

    private fun changeUserInfo(){
       // If no tap has set selectText yet, tapping the right-hand text only shows a toast and no
       // request is sent.
       if (adapter.selectText.isNullOrEmpty()) {
           showToast(this,getString(R.string.UserSetSexActivity_toast1) )
           return
       }
        val pbmuiReq = PbmuiReq()
        pbmuiReq.occupation = adapter.selectText
        pbmuiReq.minetype = 9
        RetrofitClient.getNetWorkApi().yauPbmui(ConvertToBody.convertToBody(pbmuiReq)).enqueue(object : MyCallBack<PbmuiResp>{
            override fun onSelfRespone(call: Call<PbmuiResp>, response: Response<PbmuiResp>, body: PbmuiResp) {
                if (body.isSuccess()){
                    showToast(this,getString(R.string.common_msg_modify_succ))
                    // Unlike the nickname screen, success here closes without posting a
                    // UserInfoChangeEvent.
                    finish()
                } else{
                    showToast(this,body.msg)
                }
            }

            override fun onSelfFailure(t: Throwable) {

            }
        })
    }
}
