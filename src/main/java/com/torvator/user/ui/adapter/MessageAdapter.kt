/*
 * Binds one message per row: the sender nickname, the title, an avatar, the send time, and a label
 * that marks the sender as official or merchant. The avatar source is picked from the form of the
 * photo path. Official messages can also show a status badge, depending on their status value.
 */
package com.torvator.user.ui.adapter

import android.widget.TextView
import com.torvator.user.R
import com.torvator.user.net.model.MsgPbgmsResp
import com.torvator.user.threePart.ali_oss.OSSUploadFileUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import java.text.SimpleDateFormat
import java.util.Date

/**
 * @describe:消息列表：消息
 */
class MessageAdapter :
    BaseQuickAdapter<MsgPbgmsResp.Data.MessageItem, BaseViewHolder>(R.layout.item_message) {

    override fun convert(helper: BaseViewHolder, item: MsgPbgmsResp.Data.MessageItem) {
        val msgTitle = helper.getView<TextView>(R.id.tv_msg_title)
        helper.setText(R.id.tv_msg, item.title)
        msgTitle.text = item.from_nick

        //头像
        val userhead = helper.getView<RoundedImageView>(R.id.iv_userhead)
        val headurl=item.from_photo_url
        var requestCreator: RequestCreator
        // URLs that begin with "http" load as given; other paths are joined to file_root without
        // their leading slash, so "/a/b.jpg" becomes file_root + "a/b.jpg".
        if (!headurl.isNullOrEmpty()){
            if (headurl.startsWith("http")){
                requestCreator = Picasso.get().load(headurl)
            }else{
                requestCreator = Picasso.get().load(OSSUploadFileUtils.file_root+headurl.removePrefix("/"))
            }
        }else{
            // With no photo path, file_root itself is requested; the logo shows while loading and
            // stays as the error drawable if no image loads.
            requestCreator = Picasso.get().load(OSSUploadFileUtils.file_root)
        }
        requestCreator.placeholder(R.drawable.ic_launcher_app_logo).error(R.drawable.ic_launcher_app_logo).into(userhead)
        //时间
        if (!item.send_time.isNullOrEmpty()){
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            // send_time is read as epoch milliseconds and shown in the device's default time zone;
            // a value that is not numeric makes toLong throw.
            helper.setText(R.id.tv_time, format.format(Date(item.send_time!!.toLong())))
        }else{
            helper.setText(R.id.tv_time, "--")
        }
        // msg_type must not be null; "3" and "4" get the official label, and every other value
        // gets the merchant label.
        when (item.msg_type!!) {
            "3", "4" -> {
                msgTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.message_official_label, 0)
                // The badge text is always "1", and the badge shows only when msg_status is "1";
                // other message types always hide it.
                if ("1" == item.msg_status) {
                    helper.setText(R.id.tv_msg_status, "1")
                    helper.setVisible(R.id.tv_msg_status, true)
                } else {
                    helper.setText(R.id.tv_msg_status, "1")
                    helper.setVisible(R.id.tv_msg_status, false)
                }
            }
            else -> {
                msgTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.message_merchant_lable, 0)
                helper.setVisible(R.id.tv_msg_status, false)
            }
        }
    }
}
