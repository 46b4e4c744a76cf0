/*
 * Lets the user rate a shop with one to five stars and a message of at most 100 characters, then
 * posts the rating to the server. The screen is opened either with a serialized store item or with
 * merchant, shop and stream-number extras. Which of these was given decides where the header image
 * comes from, and which identifiers and source flag go into the request. The star views use the
 * activity itself as their click listener, and onNoShakeClick handles their ids. The publish text
 * in the title bar calls commitToService, which checks the input, builds the request and, on a
 * success reply, closes the screen and posts an event on EventBus.
 */
package com.torvator.user.ui.activity

import android.text.Editable
import android.view.View
import com.basiclib.base.BaseActivity
import com.basiclib.extension.showToast
import com.basiclib.listener.TextWatcherAfter
import com.basiclib.utils.EncryptionUtils
import com.torvator.user.R
import com.torvator.user.common.UserInfoObject
import com.torvator.user.common.extension.setLeftImageOnclick
import com.torvator.user.common.extension.setRedRightText
import com.torvator.user.common.extension.setTitleText
import com.torvator.user.net.ConvertToBody
import com.torvator.user.net.MyCallBack
import com.torvator.user.net.RetrofitClient
import com.torvator.user.net.model.ShopPbfplReq
import com.torvator.user.net.model.ShopPbfplResp
import com.torvator.user.net.model.ShopPbsouResp
import com.torvator.user.threePart.ali_oss.OSSUploadFileUtils
import com.torvator.user.threePart.eventbus.BillsItemChangeSatusEvent
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.activity_comment.*
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response

class CommentActivity : BaseActivity() {

    var storeItem: ShopPbsouResp.Data.StoreItem? = null
    var merchantId: String? = null
    var shopId: String? = null
    var streamno: String? = null

    /**
     * The score is kept as the string that is sent in the request, "1" to "5". It starts at "5",
     * so publishing without tapping a star sends five stars.
     */
    var scoreMark: String = "5"

    override fun initView() {

        // The store item is read only when the extra exists. Whether it is null decides the image
        // source here and the request fields in commitToService.
        if (null != intent.getSerializableExtra("parameter_store_item")) {
            storeItem = intent.getSerializableExtra("parameter_store_item") as ShopPbsouResp.Data.StoreItem
        }
        merchantId = intent.getStringExtra("parameter_merchant_id")
        shopId = intent.getStringExtra("parameter_bill_shop_id")
        streamno = intent.getStringExtra("parameter_bill_stream_no")

        if (null != storeItem) {
            // The image path is resolved in three cases: null or empty loads file_root alone; a
            // value starting with "http" is used as it is; anything else is appended to file_root
            // after one leading slash is dropped, so "/a/b.jpg" becomes file_root + "a/b.jpg".
            Picasso.get().load(storeItem!!.img.let {
                if (it.isNullOrEmpty()) {
                    OSSUploadFileUtils.file_root
                } else {
                    if (it.startsWith("http")) {
                        it
                    } else {
                        "${OSSUploadFileUtils.file_root}${it.removePrefix("/")}"
                    }
                }
            }).into(niv_merchant_icon)
        } else {
            // Without a store item, the icon URL is built from the MD5 of merchantId, as file_root
            // + "shop/" + hash + ".jpg". A null merchantId is replaced by an empty string before
            // hashing, and the default store drawable is shown if the load fails.
            Picasso.get().load(
                "${OSSUploadFileUtils.file_root}shop/${EncryptionUtils.md5(merchantId
                    ?: "")}.jpg"
            )
                .centerCrop()
                .resize(400, 400)
                .error(R.drawable.business_store_default)
                .into(niv_merchant_icon)
        }


        // 左侧点击事件
        setLeftImageOnclick { finish() }
        // 设置标题文字
        setTitleText(R.string.page_title_Comment)
        // 设置右侧文字
        setRedRightText(resources.getString(R.string.text_label_publish)
        ) { commitToService() }


        cb_1.setOnClickListener(this)
        cb_2.setOnClickListener(this)
        cb_3.setOnClickListener(this)
        cb_4.setOnClickListener(this)
        cb_5.setOnClickListener(this)

        et_input.addTextChangedListener(object: TextWatcherAfter() {
            override fun afterTextChanged(s: Editable?) {
                // The counter shows the raw length, which includes leading and trailing spaces
                // that commitToService trims away before it checks the length.
                tv_input_limit.text = "${s.toString().length}/100"
            }
        })
    }

    /**
     * 提交到服务器
     */
    private fun commitToService() {
        if (scoreMark.isEmpty()) {
            // 未选择星级
            showToast(this, getString(R.string.CommentActivity_toast1))
            return
        }
        // 留言
        val message = et_input.text.toString().trim()
        // The checks run on the trimmed text, so input made only of spaces counts as empty.
        if (message.isEmpty()) {
            // 留言不能为空
            showToast(this, getString(R.string.toastEmptyHint))
            return
        }
        // Only lengths above 100 are rejected, so exactly 100 characters passes.
        if (message.length > 100) {
            // 留言超过100字
            showToast(this, getString(R.string.CommentActivity_text3))
            return
        }
        val body = ShopPbfplReq().apply {
            // 设置满意度
            score = scoreMark
            // 设置留言
            content = message

            // With a store item, its ids are sent with source "0". Otherwise the ids from the
            // intent and the stream number are sent with source "1". The qualified
            // this@CommentActivity is needed because inside apply a bare streamno would name the
            // request's own property.
            storeItem?.let {
                shopid = it.shopid
                merchantid = it.merchantid
                commitsource = "0" //提交界面 0-首页店铺列表 1-订单页面
            } ?: run {
                merchantid = merchantId
                shopid = shopId
                streamno = this@CommentActivity.streamno
                commitsource = "1" //提交界面 0-首页店铺列表 1-订单页面
            }

            // 设置昵称
            if (!UserInfoObject.nickName.isNullOrEmpty()) {
                nickname = UserInfoObject.nickName
            }
            // 设置头像
            if (!UserInfoObject.userHeaderUrl.isNullOrEmpty()) {
                headimg = UserInfoObject.userHeaderUrl
            }
        }

        RetrofitClient.getNetWorkApi().shopPbfpl(ConvertToBody.convertToBody(body))
            .enqueue(object : MyCallBack<ShopPbfplResp> {
                override fun onSelfRespone(call: Call<ShopPbfplResp>, response: Response<ShopPbfplResp>, body: ShopPbfplResp) {
                    // The server message is shown for every reply, but only a success reply closes
                    // the screen and posts the event.
                    showToast(this, body.msg)
                    if (body.isSuccess) {
                        finish()
                        // The event carries no data and only signals that a rating was published.
                        EventBus.getDefault().post(BillsItemChangeSatusEvent())
                    }
                }

                // A network failure does nothing here, so the screen stays open with the input
                // kept.
                override fun onSelfFailure(t: Throwable) {
                }
            })
    }

    override fun onNoShakeClick(v: View) {
        // Each star sets the score to its position, fills stars 1 to n and clears the rest. For
        // example, cb_3 gives "3", checks stars 1 to 3, unchecks 4 and 5, and shows
        // satisfaction_3. Other ids are ignored.
        when(v.id){
            R.id.cb_1 -> {
                scoreMark = "1"
                cb_1.setImageResource(R.drawable.star_checked)
                cb_2.setImageResource(R.drawable.star_unchecked)
                cb_3.setImageResource(R.drawable.star_unchecked)
                cb_4.setImageResource(R.drawable.star_unchecked)
                cb_5.setImageResource(R.drawable.star_unchecked)
                tv_satisfaction.text = getString(R.string.satisfaction_1)
            }
            R.id.cb_2 -> {
                scoreMark = "2"
                cb_1.setImageResource(R.drawable.star_checked)
                cb_2.setImageResource(R.drawable.star_checked)
                cb_3.setImageResource(R.drawable.star_unchecked)
                cb_4.setImageResource(R.drawable.star_unchecked)
                cb_5.setImageResource(R.drawable.star_unchecked)
                tv_satisfaction.text = getString(R.string.satisfaction_2)
            }
            R.id.cb_3 -> {
                scoreMark = "3"
                cb_1.setImageResource(R.drawable.star_checked)
                cb_2.setImageResource(R.drawable.star_checked)
                cb_3.setImageResource(R.drawable.star_checked)
                cb_4.setImageResource(R.drawable.star_unchecked)
                cb_5.setImageResource(R.drawable.star_unchecked)
                tv_satisfaction.text = getString(R.string.satisfaction_3)
            }
            R.id.cb_4 -> {
                scoreMark = "4"
                cb_1.setImageResource(R.drawable.star_checked)
                cb_2.setImageResource(R.drawable.star_checked)
                cb_3.setImageResource(R.drawable.star_checked)
                cb_4.setImageResource(R.drawable.star_checked)
                cb_5.setImageResource(R.drawable.star_unchecked)
                tv_satisfaction.text = getString(R.string.satisfaction_4)
            }
            R.id.cb_5 ->{
                scoreMark = "5"
                cb_1.setImageResource(R.drawable.star_checked)
                cb_2.setImageResource(R.drawable.star_checked)
                cb_3.setImageResource(R.drawable.star_checked)
                cb_4.setImageResource(R.drawable.star_checked)
                cb_5.setImageResource(R.drawable.star_checked)
                tv_satisfaction.text = getString(R.string.satisfaction_5)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_comment
    }

    override fun loadData() {

    }
}
