/*
 * Lets the user pick a constellation from a fixed string-array list and saves it with a request
 * that sends a code instead of the text. initView sets up the title bar, the list and its adapter,
 * and preselects the current value passed in the intent. loadData then fills the rows, and it
 * needs the adapter that initView creates. Tapping a row only moves the selection. The "complete"
 * title action sends the request, and a success closes the screen.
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
import com.chad.library.adapter.base.BaseQuickAdapter
import com.xianchao.divider.divider.ListDivider
import kotlinx.android.synthetic.main.activity_user_set_address.*
import retrofit2.Call
import retrofit2.Response

/**
 * 修改星座
 */
class UserSetConstellationActivity : BaseActivity() {

    /**
     * Created in initView; loadData reads it, so calling loadData first would throw on the
     * uninitialized lateinit.
     */
    lateinit var adapter: UserCommonListSelectAdapter
    /**
     * Stays null until loadData runs and is the list that text-to-code lookup searches.
     */
    var items: MutableList<String>? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_user_set_address
    }

    override fun loadData() {

        var tmpItems =  resources.getStringArray(R.array.select_constellation)
        items = tmpItems.toMutableList()
        adapter.setNewData(items)

    }

    override fun initView() {
        // A missing extra becomes "", which leaves no row preselected.
        var constellation = intent.getStringExtra("parameter_user_constellation") ?: ""
        setTitleBackground(this, resources.getColor(R.color.white))
        setLeftImageOnclick(this) {
            finish()
        }


        setTitleText(this,getString(R.string.page_title_UserSetConstellation))
        // The right-hand title text is the only thing that sends the change; row taps do not.
        setRedRightText(this, getString(R.string.title_right_complate)) {
            changeUserInfo()
        }

        rv_recyclerview.layoutManager = LinearLayoutManager(this)
        adapter = UserCommonListSelectAdapter()
        rv_recyclerview.adapter = adapter

        val divider = ListDivider.Builder()
                .setDividerHeight(DensityUtil.dp2px(1f))
                .setLeftMargin(DensityUtil.dp2px(11f))
                .setRightMargin(DensityUtil.dp2px(30f))
                .setDividerColor(Color.parseColor("#FFEBEBEB"))
                .setUnDrawLast(true)
                .build()

        if(!constellation.isNullOrEmpty()){
            // Selection is by text, so a row shows as selected only if the passed string equals an
            // array entry exactly.
            adapter.setSelectText(constellation)
        }

        rv_recyclerview.addItemDecoration(divider)

        adapter.setOnItemClickListener(object: BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // Only marks the tapped row's text as selected and redraws; nothing is sent.
                this@UserSetConstellationActivity.adapter.setSelectText(this@UserSetConstellationActivity.adapter.data.get(position))
                this@UserSetConstellationActivity.adapter.notifyDataSetChanged()
            }
        })

    }

    override fun onNoShakeClick(v: View) {

    }

    private fun changeUserInfo() {
        val st = adapter.selectText
        // Stops before building a request when no row has been chosen, whether from the intent or
        // a tap.
        if (st.isNullOrEmpty()) {
            showToast(this, getString(R.string.UserSetConstellationActivity_toast1))
            return
        }
        val pbmuiReq = PbmuiReq()
        // The code comes from the selected text and the loaded list; an empty list is used if
        // loadData has not run. Prefixing "" turns the returned code into a String.
        pbmuiReq.constellation = "" + ConfigString.getConstellationCode(items?:ArrayList(),adapter.selectText)
        pbmuiReq.minetype = 6

        RetrofitClient.getNetWorkApi().yauPbmui(ConvertToBody.convertToBody(pbmuiReq))
            .enqueue(object : MyCallBack<PbmuiResp> {
                override fun onSelfRespone(call: Call<PbmuiResp>,
                                           response: Response<PbmuiResp>,
                                           body: PbmuiResp) {
                    // Unlike the address screen, success posts no event and only shows a toast and
                    // closes.
                    if (body.isSuccess == true){
                        showToast(this, getString(R.string.common_msg_modify_succ))
                        finish()
                    }else{
                        showToast(this, body.msg)
                    }
                }

                // A network failure is ignored, so the screen stays open and the user can press
                // complete again.
                override fun onSelfFailure(t: Throwable) {
                }
            })
    }
}
