/*
 * Binds the rows of an account-detail list and lets a tapped row expand into extra detail lines
 * fetched from the network. convert fills in each row's time, signed amount and avatar. For rows
 * whose dorderno is non-empty and whose dtype is neither "34" nor "35", it also attaches a tap
 * listener that switches between opening and closing. Opening runs showView, which stores a new
 * token in the item view's tag, sends a yauPbqsd request, and fills the hidden text rows chosen by
 * detailtype and dtype only if that token is still in the tag when the reply arrives. Closing
 * clears the tag and hides those rows. The owner sets detailtype and the two unit fields on the
 * adapter, and the adapter reads them again at each bind or tap.
 */
package com.torvator.user.ui.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.basiclib.BasicLibComponant
import com.basiclib.extension.showToast
import com.torvator.user.R
import com.torvator.user.common.MyApplication
import com.torvator.user.net.ConvertToBody
import com.torvator.user.net.MyCallBack
import com.torvator.user.net.RetrofitClient
import com.torvator.user.net.model.AssetDetailItemResp
import com.torvator.user.net.model.YauPbqmdResp.Data.DetailItem
import com.torvator.user.net.model.YauPbqsdReq
import com.torvator.user.utils.GlideImageUrl
import com.torvator.user.utils.StringUtilsTwo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import java.text.SimpleDateFormat
import java.util.Date
import retrofit2.Call
import retrofit2.Response

/**
 * Adapter for DetailItem rows using the item_details_fragment layout. Each row holds seven
 * optional detail text views and an arrow image, which showView shows, hides and fills. Row state
 * lives in the view holder: its visibility, its text and a tag keyed by R.id.ll_item. That tag is
 * what links an open tap to its network reply.
 */
class DetailsItemFragmentAdapter : BaseQuickAdapter<DetailItem, BaseViewHolder>(R.layout.item_details_fragment) {


    /**
     * Sent as the detailtype of every detail request, and chooses the outer branch in showView
     * ("1" to "4"). It is read when the row is tapped, not when it is bound, so changing it later
     * affects the next tap. If it is null, the request carries the text "null" and no branch
     * matches.
     */
    var detailtype: String? = null
    /**
     * Working value that convert overwrites on every bind with the current item's dvalue minus any
     * leading "-". After a pass over the list it holds the last bound row's value, not any
     * particular row's value.
     */
    var dvalue: String? = null
    /**
     * Unit text placed between the sign and the number, used only when afterUnit is null or empty.
     * A null value adds nothing.
     */
    var beforeUnit: String? = null
    /**
     * Unit text placed after the number. When it is non-empty it takes priority, and beforeUnit is
     * then ignored entirely.
     */
    var afterUnit: String? = null
    /**
     * Fills one row from its DetailItem: the formatted time, the name, the signed amount with its
     * unit and color, the avatar and, when allowed, the expand or collapse listener. The listener
     * is created again on each bind, so any previous open or closed state held in its counter is
     * reset to closed.
     */
    @SuppressLint("WrongConstant", "SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: DetailItem) {
        // Tells RecyclerView not to put this holder in its recycle pool. The expanded rows, the
        // arrow state and the pending-request tag are kept on the holder's own views.
        helper.setIsRecyclable(false)
        // A new formatter is made on each bind. It uses the device's default locale and time zone,
        // so the same dtime can show different wall-clock text on different devices.
        val sf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // dtime must be a non-null decimal string of epoch milliseconds; a null or non-numeric
        // value throws here. For example, "0" is the start of 1970 in UTC, printed in the device's
        // time zone in the yyyy-MM-dd HH:mm:ss pattern.
        helper.setText(R.id.tv_order_time, sf.format(Date(item.dtime!!.toLong())))
        // dname is shown as given; a null name is passed straight to the holder's setText.
        helper.setText(R.id.tv_oder_name, item.dname)
        // dvalue must be non-null here. Only a leading "-" counts as negative, and every other
        // value, "0" included, is treated as positive.
        val dvalue = item.dvalue!!
        // Example: "-12.5" gives "-" and "30" gives "+". The sign chosen here also picks the text
        // color further down.
        val add = if (dvalue.startsWith("-")) {
            "-"
        } else {
            "+"
        }
        // The minus sign is removed so the sign character is not printed twice. For example,
        // "-12.5" is stored as "12.5" and then printed with the separate "-" prefix.
        this.dvalue = item.dvalue!!.removePrefix("-")
        // A non-empty afterUnit puts the unit after the number. With value "-12.5" and afterUnit
        // "pts" the text is "-12.5pts"; with value "30" it is "+30pts".
        if (afterUnit != null && afterUnit!!.isNotEmpty()){
            helper.setText(R.id.tv_count, "$add${this.dvalue}${afterUnit ?: ""}")
        }else{
            // Fallback when no afterUnit is set. With beforeUnit "$" and value "30" the text is
            // "+$30". With both units null it is "+30". An afterUnit that is set but empty also
            // lands here.
            helper.setText(R.id.tv_count, "$add${beforeUnit ?: ""}${this.dvalue}")
        }
        // Positive and negative rows get two different fixed colors. A zero value such as "0"
        // counts as positive, so it gets the positive color.
        if ("+" == add) {
            helper.setTextColor(R.id.tv_count, Color.parseColor("#19BF75"))
        } else {
            helper.setTextColor(R.id.tv_count, Color.parseColor("#ff171717"))
        }

        // The avatar view is looked up every time, but it is only written to when there is an
        // image URL.
        val iv_icon = helper.getView<RoundedImageView>(R.id.iv_icon)
        // A null or empty dheadimg starts no image load, so the view keeps whatever image it
        // already had.
        item.dheadimg?.let {
            if (it.isNotEmpty()) {
                // The load uses the application context, not the row's own context.
                // home_defaut_icon serves as both the placeholder and the error image, and the
                // result is cropped to a circle.
                GlideImageUrl.UrlGetImageCircleCrop(
                    MyApplication.mContext,
                    R.drawable.home_defaut_icon,
                    R.drawable.home_defaut_icon,
                    item.dheadimg,
                    iv_icon
                )
            }
        }
        // Rows with dtype "34" or "35" never get a tap listener, so they cannot expand even when
        // they carry an order number.
        if (item.dtype != "34" && item.dtype != "35") {
            // A null or empty dorderno also leaves the row without a listener. Later, at tap time,
            // dtype and dorderno must both be non-null, because the listener asserts them with !!.
            item.dorderno?.let {
                if (it.isNotEmpty()) {
                    //只有有订单号的才会有点击操作
                    helper.setOnClickListener(R.id.ll_item, object : View.OnClickListener {
                        // Open or closed state of this single listener: 0 means closed and 1 means
                        // open. It belongs to the listener object, so a rebind starts again at 0,
                        // even if the row's detail views are still showing.
                        internal var typeInt: Int = 0
                        override fun onClick(v: View) {
                            // First tap, or any tap after a close: the state is set to 1 before
                            // the call, so showView takes its open path and sends the request.
                            if (typeInt == 0) {
                                typeInt = 1
                                // A null or empty item.icon becomes "", and showView then leaves
                                // the request's icon unset. The same rule is applied again in the
                                // close branch.
                                val icon =
                                    if (!TextUtils.isEmpty(item.icon)) item.icon ?: "" else ""
                                // The detailtype field is read and turned into a string now, at
                                // tap time. A null field therefore reaches showView as "null".
                                showView(
                                    "${detailtype}",
                                    item.dtype!!,
                                    icon,
                                    item.dorderno!!,
                                    helper,
                                    item,
                                    typeInt
                                )
                            } else {
                                //有一个详情点第二次关闭
                                typeInt = 0//再点一次关闭设为0
                                // Second tap: the state goes back to 0, so showView hides the rows
                                // and clears the tag. Any request still pending for this row is
                                // then ignored when its reply arrives.
                                val icon =
                                    if (!TextUtils.isEmpty(item.icon)) item.icon ?: "" else ""
                                // The close path sends nothing over the network; the arguments
                                // other than helper and typeInt are passed only to keep the same
                                // call shape as the open branch.
                                showView(
                                    "${detailtype}",
                                    item.dtype!!,
                                    icon,
                                    item.dorderno!!,
                                    helper,
                                    item,
                                    typeInt
                                )
                            }
                        }
                    })
                }
            }
        }
    }

    /**
     * Opens or closes one row's detail area. With typeInt 0 it clears the R.id.ll_item tag, points
     * the arrow down and hides all seven detail views. With typeInt 1 it stores a new token in
     * that tag, sends the detail request, and applies the reply only if the tag still holds that
     * same token. Any other typeInt does nothing. The types argument is never read in this method.
     */
    private fun showView(
        detailtype: String,
        dtype: String,
        icon: String,
        dorderno: String,
        helper: BaseViewHolder,
        types: DetailItem,
        typeInt: Int
    ) {

        //0关闭，1打开
        if (typeInt == 0) {
            //关闭
            helper.itemView.setTag(R.id.ll_item, null)
            // The arrow is set to down at once on close. On open, it only turns up later, after a
            // successful reply that carries a currencyType.
            helper.setImageResource(R.id.iv_up_or_down, R.drawable.item_down)
            // These seven calls hide every view that the open path can fill. A later open
            // therefore starts from a blank detail area, because the open branches only ever make
            // views visible and never hide the ones they don't use.
            helper.setGone(R.id.tv_account_number, false)
            helper.setGone(R.id.tv_money_number, false)
            helper.setGone(R.id.tv_money_type, false)
            helper.setGone(R.id.tv_money_one, false)
            helper.setGone(R.id.tv_money_two, false)
            helper.setGone(R.id.tv_money_three, false)
            helper.setGone(R.id.tv_mark_asset, false)
        } else if (typeInt == 1) {
            // Each open gets its own new object, and the check in the reply compares by identity.
            // Two opens on the same row never share a token.
            val openToken = Any()
            // View.setTag with a key needs an application resource id; R.id.ll_item is one. The
            // token replaces any earlier one, so only the newest open on this row can apply its
            // reply. For example, open gives token A, close clears it, and a second open gives
            // token B: the late reply for A then finds B and is dropped.
            helper.itemView.setTag(R.id.ll_item, openToken)
            // The request carries detailtype, dtype, dorderno and, when present, icon. It is
            // converted into a request body by ConvertToBody before it is sent.
            val mDetailRecordReq = YauPbqsdReq()
            mDetailRecordReq.detailtype = detailtype
            mDetailRecordReq.dtype = dtype
            mDetailRecordReq.dorderno = dorderno
            // An empty icon is left out entirely rather than sent as an empty string.
            if (!TextUtils.isEmpty(icon)) {
                mDetailRecordReq.icon = icon
            }
            // Sends the request asynchronously. Nothing on the row changes until a callback runs,
            // so the arrow stays down while the request is pending.
            RetrofitClient.getNetWorkApi().yauPbqsd(
                ConvertToBody.convertToBody(mDetailRecordReq)
            ).enqueue(object : MyCallBack<AssetDetailItemResp> {
                // Handles a reply that MyCallBack passes on together with its parsed body. The
                // first step drops the reply if the row was closed or opened again after this
                // request was sent.
                @SuppressLint("WrongConstant", "SetTextI18n")
                override fun onSelfRespone(
                    call: Call<AssetDetailItemResp>,
                    response: Response<AssetDetailItemResp>,
                    body: AssetDetailItemResp
                ) {
                    // If the tag is null (the row was closed) or holds a newer token (the row was
                    // opened again), this reply is stale and none of its data is shown.
                    if (helper.itemView.getTag(R.id.ll_item) !== openToken) {
                        return
                    }
                    // A reply without success only shows body.msg in a toast. The arrow and the
                    // detail views stay as they were, and the listener's state stays at 1, so the
                    // next tap runs the close path.
                    if (body.isSuccess) {
                        // toData may return null. That case is handled further down by pointing
                        // the arrow down and leaving every detail view hidden.
                        val data = body.toData()
                        if (data != null) {
                            //货币类型
                            if (data.currencyType != null) {
                                // The only place the arrow turns up. It needs a successful reply,
                                // non-null data and a non-null currencyType.
                                helper.setImageResource(R.id.iv_up_or_down, R.drawable.item_up)
                                // tv_money_type is made visible before its code is checked. A
                                // currencyType outside "1" to "8" leaves it visible with whatever
                                // text it last had.
                                helper.setVisible(R.id.tv_money_type, true)
                                when (data.currencyType) {
                                    "1" -> {
                                        // Each currency branch puts one label,
                                        // asset_detail_item_text_1 to _8, into the shared text_11
                                        // template. Only the label differs between the branches.
                                        helper.setText(
                                            R.id.tv_money_type,
                                            String.format(
                                                BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_11),
                                                BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_1)
                                            )
                                        )
                                    }
                                    "2" -> {
                                        helper.setText(
                                            R.id.tv_money_type,
                                            String.format(
                                                BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_11),
                                                BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_2)
                                            )
                                        )
                                    }
                                    "3" -> {
                                        helper.setText(
                                            R.id.tv_money_type,
                                            String.format(
                                                BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_11),
                                                BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_3)
                                            )
                                        )
                                    }
                                    "4" -> {
                                        helper.setText(
                                            R.id.tv_money_type,
                                            String.format(
                                                BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_11),
                                                BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_4)
                                            )
                                        )
                                    }
                                    "5" -> {
                                        helper.setText(
                                            R.id.tv_money_type,
                                            String.format(
                                                BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_11),
                                                BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_5)
                                            )
                                        )
                                    }
                                    "6" -> {
                                        helper.setText(
                                            R.id.tv_money_type,
                                            String.format(
                                                BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_11),
                                                BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_6)
                                            )
                                        )
                                    }
                                    "7" -> {
                                        helper.setText(
                                            R.id.tv_money_type,
                                            String.format(
                                                BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_11),
                                                BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_7)
                                            )
                                        )
                                    }
                                    "8" -> {
                                        // The last known currency code. No else branch follows, so
                                        // any other code leaves the text unchanged, as noted
                                        // above.
                                        helper.setText(
                                            R.id.tv_money_type,
                                            String.format(
                                                BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_11),
                                                BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_8)
                                            )
                                        )
                                    }
                                }

                                //按明细类型和dtype显示不同的详情字段
                                when (detailtype) {
                                    "1" -> {
                                        // For detailtype "1", dtype "36" and "37" show only the
                                        // account line, each with its own template, text_19 or
                                        // text_20. The amount line stays hidden.
                                        if (dtype == "36") {
                                            helper.setVisible(R.id.tv_account_number, true)
                                            helper.setText(
                                                R.id.tv_account_number,
                                                String.format(
                                                    BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_19),
                                                    StringUtilsTwo.itemIsNull(
                                                        data.loginName
                                                    )
                                                )
                                            )
                                        } else if (dtype == "37") {
                                            // The same as the "36" case except for the template.
                                            // Both read data.loginName through
                                            // StringUtilsTwo.itemIsNull, so a missing login name
                                            // still reaches String.format as that helper's result.
                                            helper.setVisible(R.id.tv_account_number, true)
                                            helper.setText(
                                                R.id.tv_account_number,
                                                String.format(
                                                    BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_20),
                                                    StringUtilsTwo.itemIsNull(data.loginName)
                                                )
                                            )
                                        } else if (dtype == "10" || dtype == "33") {
                                            //不显示账号
                                            helper.setVisible(R.id.tv_money_number, true)
                                            //数量
                                            helper.setText(
                                                R.id.tv_money_number,
                                                String.format(
                                                    BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_10),
                                                    StringUtilsTwo.itemIsNull(data.amount)
                                                )
                                            )
                                        } else {
                                            // Any other dtype under detailtype "1" shows both the
                                            // amount (text_10) and the account (text_18). dtype
                                            // "10" and "33" are the only ones that show the amount
                                            // alone.
                                            helper.setVisible(R.id.tv_money_number, true)
                                            helper.setVisible(R.id.tv_account_number, true)
                                            //数量
                                            helper.setText(
                                                R.id.tv_money_number,
                                                String.format(
                                                    BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_10),
                                                    StringUtilsTwo.itemIsNull(data.amount)
                                                )
                                            )
                                            //帐号
                                            helper.setText(
                                                R.id.tv_account_number,
                                                String.format(
                                                    BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_18),
                                                    StringUtilsTwo.itemIsNull(
                                                        data.loginName
                                                    )
                                                )
                                            )
                                        }
                                    }
                                    "2" -> {
                                        // Under detailtype "2", dtype "11" shows the account
                                        // (text_23) and the amount (text_10). No dtype in this
                                        // branch leaves the detail area empty except those that
                                        // match no case.
                                        if (dtype == "11") {
                                            helper.setVisible(R.id.tv_account_number, true)
                                            helper.setVisible(R.id.tv_money_number, true)
                                            //帐号
                                            helper.setText(
                                                R.id.tv_account_number,
                                                String.format(
                                                    BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_23),
                                                    StringUtilsTwo.itemIsNull(
                                                        data.loginName
                                                    )
                                                )
                                            )
                                            //数量
                                            helper.setText(
                                                R.id.tv_money_number,
                                                String.format(
                                                    BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_10),
                                                    StringUtilsTwo.itemIsNull(data.amount)
                                                )
                                            )
                                        } else if (dtype == "2") {
                                            // dtype "2" shows the same two lines as "11" but uses
                                            // the text_22 template for the account. The order of
                                            // the setText calls has no effect on the result.
                                            helper.setVisible(R.id.tv_account_number, true)
                                            helper.setVisible(R.id.tv_money_number, true)
                                            //数量
                                            helper.setText(
                                                R.id.tv_money_number,
                                                String.format(
                                                    BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_10),
                                                    StringUtilsTwo.itemIsNull(data.amount)
                                                )
                                            )

                                            //账号
                                            helper.setText(
                                                R.id.tv_account_number,
                                                String.format(
                                                    BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_22),
                                                    StringUtilsTwo.itemIsNull(
                                                        data.loginName
                                                    )
                                                )
                                            )
                                        } else if (dtype == "12") {
                                            //不显示账号
                                            //数量
                                            helper.setVisible(R.id.tv_money_number, true)
                                            // dtype "12" shows only the amount line. It has its
                                            // own branch, but the output is the same as the list
                                            // of dtypes that follows.
                                            helper.setText(
                                                R.id.tv_money_number,
                                                String.format(
                                                    BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_10),
                                                    StringUtilsTwo.itemIsNull(data.amount)
                                                )
                                            )
                                        } else if (dtype == "7" || dtype == "15" || dtype == "19" || dtype == "20" ||
                                            dtype == "21" || dtype == "22"
                                        ) {
                                            //不显示账号

                                            //数量
                                            helper.setVisible(R.id.tv_money_number, true)
                                            // The six dtypes "7", "15", "19", "20", "21" and "22"
                                            // all show just the amount line with text_10. Here,
                                            // unlike under detailtype "3", dtype "19" and "20"
                                            // keep the currency line.
                                            helper.setText(
                                                R.id.tv_money_number,
                                                String.format(
                                                    BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_10),
                                                    StringUtilsTwo.itemIsNull(data.amount)
                                                )
                                            )
                                        } else if (dtype == "1") {
                                            //数量
                                            helper.setVisible(R.id.tv_money_number, true)
                                            // dtype "1" uses four lines: the amount with text_13,
                                            // feeAmount with text_25, actualAmount with text_14,
                                            // and a fixed third line. The same four-line pattern
                                            // returns under dtype "3" and "4"/"9", and again under
                                            // detailtypes "3" and "4".
                                            helper.setVisible(R.id.tv_money_one, true)
                                            helper.setVisible(R.id.tv_money_two, true)
                                            helper.setVisible(R.id.tv_money_three, true)
                                            helper.setText(
                                                R.id.tv_money_number,
                                                String.format(
                                                    BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_13),
                                                    StringUtilsTwo.itemIsNull(data.amount)
                                                )
                                            )
                                            //手续费
                                            helper.setText(
                                                R.id.tv_money_one,
                                                String.format(
                                                    BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_25),
                                                    StringUtilsTwo.itemIsNull(data.feeAmount)
                                                )
                                            )
                                            //实际到账
                                            helper.setText(
                                                R.id.tv_money_two,
                                                String.format(
                                                    BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_14),
                                                    StringUtilsTwo.itemIsNull(data.actualAmount)
                                                )
                                            )
                                            // The third money line takes a plain string resource
                                            // with no values filled in. Only this resource changes
                                            // between the four-line cases (text_17_1, _17_2, _17_3
                                            // here).
                                            helper.setText(
                                                R.id.tv_money_three,
                                                BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_17_1)
                                            )

                                        } else if (dtype == "3") {
                                            //数量
                                            helper.setVisible(R.id.tv_money_number, true)
                                            // dtype "3" is the same four-line layout as "1", but
                                            // ends with text_17_2.
                                            helper.setVisible(R.id.tv_money_one, true)
                                            helper.setVisible(R.id.tv_money_two, true)
                                            helper.setVisible(R.id.tv_money_three, true)
                                            helper.setText(
                                                R.id.tv_money_number,
                                                String.format(
                                                    BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_13),
                                                    StringUtilsTwo.itemIsNull(data.amount)
                                                )
                                            )
                                            //手续费
                                            helper.setText(
                                                R.id.tv_money_one,
                                                String.format(
                                                    BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_25),
                                                    StringUtilsTwo.itemIsNull(data.feeAmount)
                                                )
                                            )
                                            //实际到账
                                            helper.setText(
                                                R.id.tv_money_two,
                                                String.format(
                                                    BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_14),
                                                    StringUtilsTwo.itemIsNull(data.actualAmount)
                                                )
                                            )
                                            helper.setText(
                                                R.id.tv_money_three,
                                                BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_17_2)
                                            )
                                        } else if (dtype == "4" || dtype == "9") {
                                            //数量
                                            helper.setVisible(R.id.tv_money_number, true)
                                            // dtype "4" and "9" share the four-line layout and end
                                            // with text_17_3. A dtype not covered by any branch
                                            // under detailtype "2" still reaches the note check
                                            // below.
                                            helper.setVisible(R.id.tv_money_one, true)
                                            helper.setVisible(R.id.tv_money_two, true)
                                            helper.setVisible(R.id.tv_money_three, true)
                                            helper.setText(
                                                R.id.tv_money_number,
                                                String.format(
                                                    BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_13),
                                                    StringUtilsTwo.itemIsNull(data.amount)
                                                )
                                            )
                                            //手续费
                                            helper.setText(
                                                R.id.tv_money_one,
                                                String.format(
                                                    BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_25),
                                                    StringUtilsTwo.itemIsNull(data.feeAmount)
                                                )
                                            )
                                            //实际到账
                                            helper.setText(
                                                R.id.tv_money_two,
                                                String.format(
                                                    BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_14),
                                                    StringUtilsTwo.itemIsNull(data.actualAmount)
                                                )
                                            )
                                            helper.setText(
                                                R.id.tv_money_three,
                                                BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_17_3)
                                            )
                                        }
                                        // 备注
                                        if (!TextUtils.isEmpty(data.mark)) {
                                            // Runs for every dtype under detailtype "2", once the
                                            // dtype branches are done. The note line appears only
                                            // when data.mark is non-empty.
                                            helper.setVisible(R.id.tv_mark_asset, true)
                                            helper.setText(
                                                R.id.tv_mark_asset,
                                                String.format(
                                                    BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_10_1),
                                                    StringUtilsTwo.itemIsNull(data.mark)
                                                )
                                            )
                                        }
                                    }
                                    "3" -> {
                                        //帐号
                                        if (dtype == "5") {
                                            // Under detailtype "3" the checks are separate ifs,
                                            // not else-ifs, so each one is tested in turn. The
                                            // dtype sets don't overlap, so at most one group
                                            // applies, plus the note. dtype "5" shows the account
                                            // with text_19.
                                            helper.setVisible(R.id.tv_account_number, true)
                                            helper.setText(
                                                R.id.tv_account_number,
                                                String.format(
                                                    BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_19),
                                                    StringUtilsTwo.itemIsNull(
                                                        data.loginName
                                                    )
                                                )
                                            )
                                        } else if (dtype == "6") {
                                            helper.setVisible(R.id.tv_account_number, true)
                                            helper.setText(
                                                R.id.tv_account_number,
                                                String.format(
                                                    BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_20),
                                                    StringUtilsTwo.itemIsNull(
                                                        data.loginName
                                                    )
                                                )
                                            )
                                        }
                                        //数量
                                        if (dtype == "11" || dtype == "8" || dtype == "15" ||
                                            dtype == "16" || dtype == "17" || dtype == "18" ||
                                            dtype == "13" || dtype == "14"
                                        ) {
                                            // The eight listed dtypes show only the amount line
                                            // with text_10. For example, dtype "15" matches here
                                            // and nowhere else in this branch.
                                            helper.setVisible(R.id.tv_money_number, true)
                                            helper.setText(
                                                R.id.tv_money_number,
                                                String.format(
                                                    BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_10),
                                                    StringUtilsTwo.itemIsNull(data.amount)
                                                )
                                            )
                                        }
                                        // 备注
                                        if (!TextUtils.isEmpty(data.mark)) {
                                            // Runs before the four-line groups, for every dtype
                                            // under detailtype "3". An empty note leaves
                                            // tv_mark_asset as the close path left it.
                                            helper.setVisible(R.id.tv_mark_asset, true)
                                            helper.setText(
                                                R.id.tv_mark_asset,
                                                String.format(
                                                    BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_10_1),
                                                    StringUtilsTwo.itemIsNull(data.mark)
                                                )
                                            )
                                        }

                                        // dtype "1" under detailtype "3" uses the four-line
                                        // layout, with text_15_1 as the fixed third line.
                                        if (dtype == "1") {
                                            helper.setVisible(R.id.tv_money_number, true)
                                            helper.setVisible(R.id.tv_money_one, true)
                                            helper.setVisible(R.id.tv_money_two, true)
                                            helper.setVisible(R.id.tv_money_three, true)
                                            helper.setText(
                                                R.id.tv_money_number,
                                                String.format(
                                                    BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_13),
                                                    StringUtilsTwo.itemIsNull(data.amount)
                                                )
                                            )
                                            //手续费
                                            helper.setText(
                                                R.id.tv_money_one,
                                                String.format(
                                                    BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_25),
                                                    StringUtilsTwo.itemIsNull(data.feeAmount)
                                                )
                                            )
                                            //实际到账
                                            helper.setText(
                                                R.id.tv_money_two,
                                                String.format(
                                                    BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_14),
                                                    StringUtilsTwo.itemIsNull(data.actualAmount)
                                                )
                                            )
                                            // The fixed third line for this case. The templates
                                            // for the other lines are the same as in every other
                                            // four-line case.
                                            helper.setText(
                                                R.id.tv_money_three,
                                                BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_15_1)
                                            )
                                        }
                                        // dtype "3" uses the four-line layout with text_15_2. It
                                        // then sets the note line again, this time without
                                        // checking whether the note is empty.
                                        if (dtype == "3") {

                                            //数量
                                            helper.setVisible(R.id.tv_money_number, true)
                                            helper.setVisible(R.id.tv_money_one, true)
                                            helper.setVisible(R.id.tv_money_two, true)
                                            helper.setVisible(R.id.tv_money_three, true)
                                            helper.setText(
                                                R.id.tv_money_number,
                                                String.format(
                                                    BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_13),
                                                    StringUtilsTwo.itemIsNull(data.amount)
                                                )
                                            )
                                            //手续费
                                            helper.setText(
                                                R.id.tv_money_one,
                                                String.format(
                                                    BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_25),
                                                    StringUtilsTwo.itemIsNull(data.feeAmount)
                                                )
                                            )
                                            //实际到账
                                            helper.setText(
                                                R.id.tv_money_two,
                                                String.format(
                                                    BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_14),
                                                    StringUtilsTwo.itemIsNull(data.actualAmount)
                                                )
                                            )
                                            helper.setText(
                                                R.id.tv_money_three,
                                                BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_15_2)
                                            )


                                            // Shown even when data.mark is empty. The text is then
                                            // whatever StringUtilsTwo.itemIsNull returns,
                                            // formatted into text_10_1. If the note is non-empty,
                                            // it was already set above with the same text.
                                            helper.setVisible(R.id.tv_mark_asset, true)
                                            helper.setText(
                                                R.id.tv_mark_asset,
                                                String.format(
                                                    BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_10_1),
                                                    StringUtilsTwo.itemIsNull(data.mark)
                                                )
                                            )
                                        }
                                        // dtype "4" and "10" share the four-line layout with
                                        // text_15_3.
                                        if (dtype == "4" || dtype == "10") {
                                            //数量
                                            helper.setVisible(R.id.tv_money_number, true)
                                            helper.setVisible(R.id.tv_money_one, true)
                                            helper.setVisible(R.id.tv_money_two, true)
                                            helper.setVisible(R.id.tv_money_three, true)
                                            helper.setText(
                                                R.id.tv_money_number,
                                                String.format(
                                                    BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_13),
                                                    StringUtilsTwo.itemIsNull(data.amount)
                                                )
                                            )
                                            //手续费
                                            helper.setText(
                                                R.id.tv_money_one,
                                                String.format(
                                                    BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_25),
                                                    StringUtilsTwo.itemIsNull(data.feeAmount)
                                                )
                                            )
                                            //实际到账
                                            helper.setText(
                                                R.id.tv_money_two,
                                                String.format(
                                                    BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_14),
                                                    StringUtilsTwo.itemIsNull(data.actualAmount)
                                                )
                                            )
                                            helper.setText(
                                                R.id.tv_money_three,
                                                BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_15_3)
                                            )
                                        }

                                        // dtype "19" and "20" hide the currency line that was made
                                        // visible earlier. They use tv_money_one to show
                                        // data.receiveTime instead of a fee.
                                        if (dtype == "19" || dtype == "20") {
                                            //不显示货币类型
                                            helper.setVisible(R.id.tv_money_type,false)
                                            // Only this one money line is made visible here. The
                                            // amount, second and third lines stay as the close
                                            // path left them.
                                            helper.setVisible(R.id.tv_money_one,true)
                                            helper.setText(R.id.tv_money_one,String.format(BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_43),
                                               StringUtilsTwo.itemIsNull(data.receiveTime)))
                                        }
                                    }
                                    "4" -> {
                                        // detailtype "4" is a single else-if chain ending in an
                                        // else, so every dtype shows at least the amount line.
                                        // dtype "9" uses the four-line layout with text_15_4_1.
                                        if (dtype == "9") {
                                            helper.setVisible(R.id.tv_money_number, true)
                                            helper.setVisible(R.id.tv_money_one, true)
                                            helper.setVisible(R.id.tv_money_two, true)
                                            helper.setVisible(R.id.tv_money_three, true)
                                            helper.setText(
                                                R.id.tv_money_number,
                                                String.format(
                                                    BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_13),
                                                    StringUtilsTwo.itemIsNull(data.amount)
                                                )
                                            )
                                            //手续费
                                            helper.setText(
                                                R.id.tv_money_one,
                                                String.format(
                                                    BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_25),
                                                    StringUtilsTwo.itemIsNull(data.feeAmount)
                                                )
                                            )
                                            //实际到账
                                            helper.setText(
                                                R.id.tv_money_two,
                                                String.format(
                                                    BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_14),
                                                    StringUtilsTwo.itemIsNull(data.actualAmount)
                                                )
                                            )
                                            helper.setText(
                                                R.id.tv_money_three,
                                                BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_15_4_1)
                                            )
                                        } else if (dtype == "10") {

                                            //数量
                                            helper.setVisible(R.id.tv_money_number, true)
                                            // dtype "10" uses the four-line layout with text_15_5.
                                            helper.setVisible(R.id.tv_money_one, true)
                                            helper.setVisible(R.id.tv_money_two, true)
                                            helper.setVisible(R.id.tv_money_three, true)
                                            helper.setText(
                                                R.id.tv_money_number,
                                                String.format(
                                                    BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_13),
                                                    StringUtilsTwo.itemIsNull(data.amount)
                                                )
                                            )
                                            //手续费
                                            helper.setText(
                                                R.id.tv_money_one,
                                                String.format(
                                                    BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_25),
                                                    StringUtilsTwo.itemIsNull(data.feeAmount)
                                                )
                                            )
                                            //实际到账
                                            helper.setText(
                                                R.id.tv_money_two,
                                                String.format(
                                                    BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_14),
                                                    StringUtilsTwo.itemIsNull(data.actualAmount)
                                                )
                                            )
                                            helper.setText(
                                                R.id.tv_money_three,
                                                BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_15_5)
                                            )

                                        } else if (dtype == "11" || dtype == "15") {

                                            // dtype "11" and "15" use the four-line layout with
                                            // text_15_6.
                                            helper.setVisible(R.id.tv_money_number, true)
                                            helper.setVisible(R.id.tv_money_one, true)
                                            helper.setVisible(R.id.tv_money_two, true)
                                            helper.setVisible(R.id.tv_money_three, true)
                                            helper.setText(
                                                R.id.tv_money_number,
                                                String.format(
                                                    BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_13),
                                                    StringUtilsTwo.itemIsNull(data.amount)
                                                )
                                            )
                                            //手续费
                                            helper.setText(
                                                R.id.tv_money_one,
                                                String.format(
                                                    BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_25),
                                                    StringUtilsTwo.itemIsNull(data.feeAmount)
                                                )
                                            )
                                            //实际到账
                                            helper.setText(
                                                R.id.tv_money_two,
                                                String.format(
                                                    BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_14),
                                                    StringUtilsTwo.itemIsNull(data.actualAmount)
                                                )
                                            )
                                            helper.setText(
                                                R.id.tv_money_three,
                                                BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_15_6)
                                            )
                                        } else if (dtype == "3" || dtype == "4") {
                                            // dtype "3" and "4" show the amount with text_10 and
                                            // the account with text_24. This branch never shows a
                                            // note line.
                                            helper.setVisible(
                                                R.id.tv_account_number,
                                                true
                                            )


                                            //数量
                                            helper.setVisible(R.id.tv_money_number, true)
                                            helper.setText(
                                                R.id.tv_money_number,
                                                String.format(
                                                    BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_10),
                                                    StringUtilsTwo.itemIsNull(data.amount)
                                                )
                                            )
                                            //帐号
                                            helper.setText(
                                                R.id.tv_account_number,
                                                String.format(
                                                    BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_24),
                                                    StringUtilsTwo.itemIsNull(
                                                        data.loginName
                                                    )
                                                )
                                            )
                                        } else if (dtype == "1" || dtype == "13") {
                                            //数量
                                            helper.setVisible(R.id.tv_money_number, true)
                                            // dtype "1" and "13" show only the amount. The output
                                            // is the same as the else below.
                                            helper.setText(
                                                R.id.tv_money_number,
                                                String.format(
                                                    BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_10),
                                                    StringUtilsTwo.itemIsNull(data.amount)
                                                )
                                            )
                                        } else {
                                            // 数量
                                            helper.setVisible(R.id.tv_money_number, true)
                                            // Any other dtype under detailtype "4" shows just the
                                            // amount line with text_10.
                                            helper.setText(
                                                R.id.tv_money_number,
                                                String.format(
                                                    BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_10),
                                                    StringUtilsTwo.itemIsNull(data.amount)
                                                )
                                            )
                                        }
                                    }
                                }

                            } else {
                                // A reply with no currencyType shows no detail lines at all,
                                // whatever the detailtype. The arrow is pointed down even though
                                // the listener state is 1.
                                helper.setImageResource(R.id.iv_up_or_down, R.drawable.item_down)
                            }
                        } else {
                            // A successful reply with no data is treated the same as a missing
                            // currencyType: the arrow points down and nothing is shown.
                            helper.setImageResource(R.id.iv_up_or_down, R.drawable.item_down)
                        }
                    } else {
                        // Only the server's message is shown. The row tag still holds the token,
                        // and a later close clears it.
                        showToast(body.msg)
                    }
                }

                // Forwards to MyCallBack's default handling unchanged. This override adds nothing
                // of its own to failures before they reach onSelfFailure.
                override fun onFailure(
                    call: Call<AssetDetailItemResp>,
                    t: Throwable
                ) {
                    super.onFailure(call, t)
                }

                // Forwards to MyCallBack's default handling. The row is only updated through
                // onSelfRespone, never here.
                override fun onResponse(
                    call: Call<AssetDetailItemResp>,
                    response: Response<AssetDetailItemResp>
                ) {
                    super.onResponse(call, response)
                }

                // Transport failures change nothing on the row: the arrow stays down, the detail
                // views stay hidden and the token stays in the tag. The user sees nothing, and a
                // tap then runs the close path.
                override fun onSelfFailure(t: Throwable) {
                }
            })
        }
    }

}
