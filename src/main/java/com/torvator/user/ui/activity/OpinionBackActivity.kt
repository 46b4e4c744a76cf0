/*
 * Feedback form: loadData asks sysPbconf for the "feedback" config group and fills backOptAdapter
 * with the returned options. initView builds the title bar, a live character counter and the
 * option list. The title-bar submit action checks the selected option and the text before
 * commitToService posts them through quePbfeed. A successful post shows the server message and
 * closes the screen. onActivityResult places picked images at the front of recommentImgAdapter and
 * keeps at most four entries.
 */
package com.torvator.user.ui.activity

import android.content.Intent
import android.text.Editable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.basiclib.base.BaseActivity
import com.basiclib.extension.showToast
import com.basiclib.listener.TextWatcherAfter
import com.torvator.user.R
import com.torvator.user.common.extension.setLeftImageOnclick
import com.torvator.user.common.extension.setRedRightText
import com.torvator.user.common.extension.setTitleBackground
import com.torvator.user.common.extension.setTitleText
import com.torvator.user.net.ConvertToBody
import com.torvator.user.net.MyCallBack
import com.torvator.user.net.RetrofitClient
import com.torvator.user.net.model.QuePbfeedReq
import com.torvator.user.net.model.QuePbfeedResp
import com.torvator.user.net.model.SysPbconfReq
import com.torvator.user.net.model.SysPbconfResp
import com.torvator.user.ui.adapter.OpinionBackOptAdapter
import com.torvator.user.ui.adapter.RecommentImgAdapter
import com.lqr.imagepicker.bean.ImageItem
import kotlinx.android.synthetic.main.activity_opinion_back.*
import retrofit2.Call
import retrofit2.Response

/**
 * 意见反馈
 */

class OpinionBackActivity : BaseActivity() {

    /**
     * Holds the image entries built in onActivityResult; it is created in initView with an empty
     * list.
     */
    lateinit var recommentImgAdapter: RecommentImgAdapter
    /**
     * Both properties are lateinit, so reading either one before initView assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var backOptAdapter:OpinionBackOptAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_opinion_back
    }

    override fun loadData() {
        val req = SysPbconfReq()
        req.group="feedback"
        RetrofitClient.getNetWorkApi().sysPbconf(ConvertToBody.convertToBody(req))
            .enqueue(object : MyCallBack<SysPbconfResp> {
                override fun onSelfRespone(
                    call: Call<SysPbconfResp>,
                    response: Response<SysPbconfResp>,
                    body: SysPbconfResp
                ) {
                    if(body.isSuccess){
                        // This runs only when the body reports success, and initView must already
                        // have assigned backOptAdapter by the time this callback fires.
                        backOptAdapter.setNewData(body.toData())
                    }
                }

                override fun onSelfFailure(t: Throwable) {
                }
            })
    }

    override fun initView() {
        setLeftImageOnclick {
            //返回
            finish()
        }
        setTitleText(R.string.page_title_OpinionBack)
        setTitleBackground(resources.getColor(R.color.white))
        setRedRightText(getString(R.string.btn_ti_jiao)) {
            // A negative currentCheck stops submission here. commitToService depends on this check
            // because it uses currentCheck as an index into backOptAdapter.data.
            if(backOptAdapter.currentCheck<0){
                showToast(getString(R.string.OpinionBackActivity_toast1))
                return@setRedRightText
            }

            // The text checks run in this order: empty, shorter than 10, longer than 50. Each
            // shows its own toast and returns. The first two measure the trimmed text and the last
            // measures the raw text, so "  abcdefghij  " passes with a trimmed length of 10 and a
            // raw length of 14.
            if(et_content.text.toString().trim().isEmpty()){
                showToast(getString(R.string.OpinionBackActivity_text2))
                return@setRedRightText
            }

            if(et_content.text.toString().trim().length<10){
                showToast(getString(R.string.RegisterStepNameActivity_toast2))
                return@setRedRightText
            }

            if(et_content.text.toString().length>50){
                showToast(getString(R.string.CommentActivity_text3))
                return@setRedRightText
            }

            commitToService()
        }

        //内容字数显示
        et_content.addTextChangedListener(object : TextWatcherAfter() {
            // Updates the counter on every edit using the raw length, so 12 typed characters,
            // spaces included, show "12/50".
            override fun afterTextChanged(s: Editable?) {
                val content = s.toString()
                tv_word_num.text = "${content.length}/50"
            }
        })

        //选项
        rv_opt_recyclerview.layoutManager = LinearLayoutManager(this)
        // The adapter is assigned after the submit handler is registered, which works because the
        // handler reads it only when tapped.
        backOptAdapter = OpinionBackOptAdapter()
        rv_opt_recyclerview.adapter = backOptAdapter
        //推荐图片
        recommentImgAdapter = RecommentImgAdapter(ArrayList())
    }

    /**
     * 提交至服务器
     */

    private fun commitToService() {
        val req = QuePbfeedReq()
        req.content = et_content.text.toString().trim()
        // Sends the configValue of the selected option, and photos is always sent as an empty
        // string.
        req.type = backOptAdapter.data[backOptAdapter.currentCheck].configValue
        req.photos = ""
        RetrofitClient.getNetWorkApi().quePbfeed(ConvertToBody.convertToBody(req))
            .enqueue(object : MyCallBack<QuePbfeedResp> {

                override fun onSelfRespone(
                    call: Call<QuePbfeedResp>,
                    response: Response<QuePbfeedResp>,
                    body: QuePbfeedResp
                ) {
                    // Both branches show the server's msg, but only success also closes the
                    // activity.
                    if (body.isSuccess) {
                        showToast(body.msg)
                        finish()
                    } else {
                        showToast(body.msg)
                    }
                }

                override fun onSelfFailure(t: Throwable) {

                }

            })
    }

    override fun onNoShakeClick(v: View) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 1004 with non-null data is handled here, and the picked images are read
        // as a serializable ArrayList stored under "extra_result_items".
        if (resultCode == 1004 && data != null) {
            //添加图片返回
            val images: ArrayList<ImageItem> =
                data.getSerializableExtra("extra_result_items") as ArrayList<ImageItem>
            // Each picked image becomes an entity of item type 1 whose imageSource is the image
            // path.
            val dataMultiItemEntitys=ArrayList<RecommentImgAdapter.DataMultiItemEntity>()
            images.forEach {
                val dataMultiItemEntity=RecommentImgAdapter.DataMultiItemEntity(1)
                dataMultiItemEntity.imageSource=it.path
                dataMultiItemEntitys.add(dataMultiItemEntity)
            }
            //添加到头部
            recommentImgAdapter.data.addAll(0, dataMultiItemEntitys)
            // New images go to the front, then the entries from index 4 onward are removed. For
            // example, with 2 existing entries and 3 picked images the list reaches 5, and the
            // last entry, an older one, is dropped.
            if (recommentImgAdapter.data.size > 4) {
                recommentImgAdapter.data.removeAll(
                    recommentImgAdapter.data.subList(
                        4,
                        recommentImgAdapter.data.size
                    )
                )
            }
            recommentImgAdapter.notifyDataSetChanged()
        }
    }
}
