/*
 * Shows a list of question texts loaded from a config request and returns the one the user taps to
 * the calling screen. loadData asks for the "secret" group, keeps the response objects in
 * questions and gives only their configValue strings to the adapter. Because both lists are filled
 * in the same order, a row position picks the matching object. A tap first highlights the row,
 * then after a short delay puts that object into the result intent and closes.
 */
package com.torvator.user.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.basiclib.base.BaseActivity
import com.basiclib.utils.DensityUtil
import com.torvator.user.R
import com.torvator.user.common.MyApplication
import com.torvator.user.common.extension.setLeftImageOnclick
import com.torvator.user.common.extension.setTitleBackground
import com.torvator.user.common.extension.setTitleText
import com.torvator.user.net.ConvertToBody
import com.torvator.user.net.MyCallBack
import com.torvator.user.net.RetrofitClient
import com.torvator.user.net.model.SysPbconfReq
import com.torvator.user.net.model.SysPbconfResp
import com.torvator.user.ui.adapter.UserCommonListSelectAdapter
import com.xianchao.divider.divider.ListDivider
import kotlinx.android.synthetic.main.activity_select_question.*
import retrofit2.Call
import retrofit2.Response

class SelectQuestionActivity : BaseActivity() {

    /**
     * Kept in the same order as the adapter's strings, so a row position indexes both; it stays
     * empty until a successful response arrives.
     */
    var questions: List<SysPbconfResp.ConfObj> = mutableListOf()

    lateinit var adapter: UserCommonListSelectAdapter

    override fun getLayoutId(): Int = R.layout.activity_select_question

    override fun initView() {
        setTitleBackground(this, Color.WHITE)
        setLeftImageOnclick(this) { finish() }
        setTitleText(this, getString(R.string.SelectQuestion_title))

        rv_recyclerview.layoutManager = LinearLayoutManager(this)
        // Lateinit, so any use of adapter before this assignment throws.
        adapter = UserCommonListSelectAdapter()
        rv_recyclerview.adapter = adapter
        // Divider is 1 dp high, inset 11 dp on the left and 30 dp on the right, and is not drawn
        // after the last row.
        val build = ListDivider.Builder()
                .setDividerHeight(DensityUtil.dp2px(1f))
                .setLeftMargin(DensityUtil.dp2px(11f))
                .setRightMargin(DensityUtil.dp2px(30f))
                .setDividerColor(Color.parseColor("#FFEBEBEB"))
                .setUnDrawLast(true)
                .build()
        rv_recyclerview.addItemDecoration(build)

        // The tapped text is marked as selected and the list is redrawn right away, so the choice
        // shows before the screen closes.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.setSelectText(adapter.data[position] ?: "")
            adapter.notifyDataSetChanged()

            // The 500 ms delay lets the highlight stay visible before the result is returned.
            MyApplication.handler.postDelayed({
                val intent = Intent()
                // Assumes questions still matches the adapter rows; any mismatch in size or order
                // would return the wrong item or go out of range.
                intent.putExtra("result_question", questions[position])
                setResult(Activity.RESULT_OK, intent)
                finish()
            }, 500)
        }
    }

    override fun loadData() {
        val req = SysPbconfReq()
        req.group = "secret"
        RetrofitClient.getNetWorkApi()
            .sysPbconf(ConvertToBody.convertToBody(req))
            .enqueue(object : MyCallBack<SysPbconfResp> {
                override fun onSelfRespone(
                    call: Call<SysPbconfResp>,
                    response: Response<SysPbconfResp>,
                    body: SysPbconfResp
                ) {
                    // An unsuccessful body changes nothing, so the list keeps its earlier
                    // contents.
                    if (body.isSuccess) {
                        val arrayList = mutableListOf<String>()
                        questions = body.toData()
                        questions.map {
                            // A null configValue throws here, and none of the list reaches the
                            // adapter.
                            arrayList.add(it.configValue!!)
                        }
                        adapter.setNewData(arrayList)
                    }
                }

                // Network failures are ignored and the list stays as it was.
                override fun onSelfFailure(t: Throwable) {}
            })

    }

    override fun onNoShakeClick(v: View) {
    }
}
