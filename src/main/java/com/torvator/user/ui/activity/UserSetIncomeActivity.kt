/*
 * Shows the income options from the select_income string array as a single-choice list and saves
 * the chosen one. initView builds the title bar and a vertical RecyclerView backed by a
 * UserCommonListSelectAdapter with an inset divider. It also sets a click listener that stores the
 * tapped row's text as the adapter's selectText. loadData fills the adapter with the array items
 * and relies on the adapter that initView created. changeUserInfo rejects an empty selection,
 * sends a PbmuiReq with income and minetype 8 through yauPbmui, and finishes on success.
 */
package com.torvator.user.ui.activity

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import retrofit2.Call
import retrofit2.Response

class UserSetIncomeActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        // This screen reuses the address screen's layout and uses only its rv_recyclerview view.
        return R.layout.activity_user_set_address
    }

    /**
     * The adapter holds both the rows and the current selection. It is assigned in initView, and
     * reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: UserCommonListSelectAdapter

    override fun initView() {
        setTitleBackground(this, resources.getColor(R.color.white))
        setLeftImageOnclick(this) { finish() }
        setTitleText(this, R.string.page_title_UserSetIncome)
        setRedRightText(this, getString(R.string.title_right_complate)) { changeUserInfo() }

        findViewById<RecyclerView>(R.id.rv_recyclerview).layoutManager = LinearLayoutManager(this)
        // apply returns the same adapter it attaches, so this field and the RecyclerView share one
        // instance.
        adapter = UserCommonListSelectAdapter().apply {
            findViewById<RecyclerView>(R.id.rv_recyclerview).adapter = this
        }

        // The divider is a 1dp line, inset 11dp on the left and 30dp on the right, converted to
        // pixels for the current screen density.
        val divider = ListDivider.Builder().setDividerHeight(DensityUtil.dp2px(1f))
            .setLeftMargin(DensityUtil.dp2px(11f))
            .setRightMargin(DensityUtil.dp2px(30f))
            .setDividerColor(Color.parseColor("#FFEBEBEB"))
            .setUnDrawLast(true)
            .build()

        findViewById<RecyclerView>(R.id.rv_recyclerview).addItemDecoration(divider)

        // The selection is stored as the row's text, not its position. notifyDataSetChanged
        // rebinds every row, so the previously selected row is redrawn along with the new one.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.selectText = adapter.data[position] as String
            adapter.notifyDataSetChanged()
        }
    }

    override fun loadData() {
        val selectLanguages = resources.getStringArray(R.array.select_income)
        val dataList = selectLanguages.toMutableList()
        adapter.setNewData(dataList)
    }

    private fun changeUserInfo() {

        // With no row tapped, selectText is still null or empty, and the user gets a toast instead
        // of a request.
        if (adapter.selectText.isNullOrEmpty()){
            showToast(this, getString(R.string.UserSetConstellationActivity_toast1))
            return
        }

        val pbmuiReq = PbmuiReq()
        // The value sent is the displayed text of the chosen select_income entry, exactly as it
        // appears in the list.
        pbmuiReq.income = adapter.selectText
        pbmuiReq.minetype = 8

        RetrofitClient.getNetWorkApi().yauPbmui(ConvertToBody.convertToBody(pbmuiReq)).enqueue(object : MyCallBack<PbmuiResp> {
            override fun onSelfRespone(call: Call<PbmuiResp>, response: Response<PbmuiResp>, body: PbmuiResp) {
                when {
                    body.isSuccess() -> {
                        showToast(this, getString(R.string.common_msg_modify_succ))
                        this@UserSetIncomeActivity.finish()
                    }
                    else -> {
                        showToast(this, body.msg)
                    }
                }
            }

            // Failures are ignored, and the screen stays open with the selection kept.
            override fun onSelfFailure(t: Throwable) {
            }
        })
    }

    public override fun onNoShakeClick(v: View) {
    }
}
