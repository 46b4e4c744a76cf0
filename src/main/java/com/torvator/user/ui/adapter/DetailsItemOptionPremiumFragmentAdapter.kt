/*
 * Shows a list of asset detail rows and lets a row expand to show extra details fetched from the
 * network. convert fills in each row's time, name, signed amount and avatar. For rows that have an
 * order number and a dtype other than 34 or 35, it adds a tap listener that switches between
 * expanding and collapsing the row. showView either hides the detail fields or sends a YauPbqsdReq
 * and fills the fields from the AssetDetailItemResp, choosing by the adapter-wide detailtype and
 * the row's dtype. The caller sets detailtype and the two unit fields on the adapter before rows
 * are bound; convert overwrites dvalue on every bind.
 */
package com.torvator.user.ui.adapter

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
import com.torvator.user.net.model.YauPbqmdResp
import com.torvator.user.net.model.YauPbqsdReq
import com.torvator.user.utils.GlideImageUrl
import com.torvator.user.utils.StringUtilsTwo
import com.torvator.user.utils.YbUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import retrofit2.Call
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Each row uses item_details_fragment. The four public fields are shared by all rows. detailtype
 * is sent in every detail request and selects the when branch in showView. Only one unit is ever
 * shown: a non-empty afterUnit wins, and beforeUnit is used only when afterUnit is null or empty.
 */
class DetailsItemOptionPremiumFragmentAdapter: BaseQuickAdapter<YauPbqmdResp.Data.DetailItem, BaseViewHolder>(R.layout.item_details_fragment) {
    //资产类型
    var detailtype: String? = null
    //detail 是字符串
    var dvalue: String? = null
    //前置单位
    var beforeUnit: String? = null
    //后置单位
    var afterUnit:String? = null

    /**
     * Binds one row and, where the row qualifies, installs the expand and collapse listener. dtime
     * and dvalue must be non-null, and dtime must parse as a Long, or the bind throws.
     */
    override fun convert(holder: BaseViewHolder, item: YauPbqmdResp.Data.DetailItem) {
        // The holder is flagged as not recyclable so RecyclerView does not give it to a different
        // item. That way the detail views showView has made visible stay with the row that asked
        // for them. The cost is that a new holder is created whenever a row scrolls back on
        // screen.
        holder.setIsRecyclable(false)
        // A new formatter is made on every bind. It uses the device's default locale and time
        // zone.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // dtime is read as epoch milliseconds. For example, "0" becomes the start of 1970, shifted
        // to the device's time zone.
        holder.setText(R.id.tv_order_time, sdf.format(Date(item.dtime!!.toLong())))
        holder.setText(R.id.tv_oder_name, item.dname)
        //+-
        var plus : String? = null
        // The sign is taken from dvalue's first character. Anything not starting with "-" is
        // treated as positive.
        if (item.dvalue!!.startsWith("-")) {
            plus =  "-"
        } else plus =  "+"
        // Only the magnitude is kept. For example, "-12.5" gives plus "-" and dvalue "12.5", while
        // "12.5" gives "+" and "12.5". Because dvalue is an adapter field, it holds the value of
        // the row bound last.
        dvalue = item.dvalue!!.removePrefix("-")

        // With afterUnit "pts", a value of "-12.5" shows as "-" + formatServiceMoney("12.5") +
        // "pts". With afterUnit empty and beforeUnit "$", it shows as "-$" followed by the
        // formatted amount.
        if (!afterUnit.isNullOrEmpty()) {
            holder.setText(R.id.tv_count, plus + YbUtils.formatServiceMoney(dvalue) + (afterUnit ?: ""))
        } else {
            holder.setText(R.id.tv_count, plus + (beforeUnit ?: "") + YbUtils.formatServiceMoney(dvalue))
        }

        // The text color follows the sign worked out above: one color for "+" and another for "-".
        if ("+" == plus) holder.setTextColor(R.id.tv_count, Color.parseColor("#19BF75"))
        else  holder.setTextColor(R.id.tv_count, Color.parseColor("#ff171717"))

        // The avatar view is looked up even when no image will be loaded into it.
        val pteam_head_icon = holder.getView<RoundedImageView>(R.id.pteam_head_icon)

        // An image load is started only when dheadimg is non-empty; otherwise the view keeps what
        // the layout gives it. The default icon is passed as both the placeholder and the error
        // image.
        if (!item.dheadimg.isNullOrEmpty()) {
            GlideImageUrl.UrlGetImageCircleCrop(
                    MyApplication.mContext, R.drawable.home_defaut_icon, R.drawable.home_defaut_icon,
                    item.dheadimg, pteam_head_icon)
        }
        // Rows without an order number, and rows with dtype "34" or "35", get no tap listener, so
        // they can never expand.
        if (!item.dorderno.isNullOrEmpty() && item.dtype != "34" && item.dtype != "35") {
            // A new listener object is created on every bind, and each carries its own typeInt.
            // The expanded or collapsed state therefore lives in the listener, not in the item,
            // and it starts over at 0 when the row is bound again.
            holder.setOnClickListener(R.id.ll_item, object : View.OnClickListener {
                // 0 means the next tap expands the row; 1 means the next tap collapses it.
                internal var typeInt = 0
                override fun onClick(v: View) {
                    // typeInt is flipped before showView is called, so the value passed is the
                    // action for this tap. The first tap sends 1 and starts a request, the second
                    // sends 0 and hides the fields, the third sends 1 again, and so on.
                    if (typeInt == 0) {
                        typeInt = 1
                        // An empty icon is passed as "". dtype must be non-null here. dorderno was
                        // already checked non-empty by the condition that added this listener.
                        showView(detailtype.toString(), item.dtype!!, if(!TextUtils.isEmpty(item.icon)) item.icon!! else "",
                                item.dorderno!!, holder, item, typeInt)
                    } else {
                        typeInt = 0
                        showView(detailtype.toString(), item.dtype!!, if(!TextUtils.isEmpty(item.icon)) item.icon!! else "",
                                item.dorderno!!, holder, item, typeInt)
                    }
                }
            })
        }

    }

    /**
     * typeInt 0 collapses the row straight away. typeInt 1 fetches this order's details and shows
     * the fields that suit detailtype and dtype. Any other value only stamps the row's token. The
     * expand path only makes views visible and never hides others, so it relies on the collapse
     * path, or the layout's first state, having hidden them.
     */
    private fun showView(detailtype: String, dtype: String, icon: String, dorderno : String, holder: BaseViewHolder,
                         item : YauPbqmdResp.Data.DetailItem, typeInt: Int ) {
        // Each tap marks the row with a new token, so only the reply to the latest tap is applied.
        val token = Any()
        // R.id.iv_up_or_down serves only as the tag key on itemView. A collapse tap also replaces
        // the token, so a reply to an earlier expand that arrives after the row was collapsed is
        // thrown away.
        holder.itemView.setTag(R.id.iv_up_or_down, token)
        // Collapse needs no network call. It points the arrow down and hides all seven detail
        // fields that the expand path can show.
        if (typeInt == 0) {
            holder.setImageResource(R.id.iv_up_or_down, R.drawable.item_down)
            holder.setGone(R.id.tv_account_number, false)
            holder.setGone(R.id.tv_money_number, false)
            holder.setGone(R.id.tv_money_type, false)
            holder.setGone(R.id.tv_money_one, false)
            holder.setGone(R.id.tv_money_two, false)
            holder.setGone(R.id.tv_money_three, false)
            holder.setGone(R.id.tv_mark_asset, false)
        } else if (typeInt == 1) {
            // Builds the request from the row's type, the adapter's detailtype and the order
            // number.
            var assetDetailItemReq = YauPbqsdReq()
            assetDetailItemReq.dtype = dtype
            assetDetailItemReq.detailtype = detailtype
            assetDetailItemReq.dorderno = dorderno
            // icon is set only when it is non-empty; otherwise the request keeps its default value
            // for that field.
            if (!TextUtils.isEmpty(icon)) assetDetailItemReq.icon = icon
            // The call is asynchronous, so the row can be collapsed, tapped again or rebound
            // before the reply arrives. The token check below handles the first two of these
            // cases.
            RetrofitClient.getNetWorkApi()
                    .yauPbqsd(ConvertToBody.convertToBody(assetDetailItemReq))
                    .enqueue(object : MyCallBack<AssetDetailItemResp> {
                        // Every view change on expand happens here, once a parsed body is
                        // available.
                        override fun onSelfRespone(call: Call<AssetDetailItemResp>, response: Response<AssetDetailItemResp>, body: AssetDetailItemResp) {
                            // Compares by identity against the token stamped at the start of
                            // showView. If any later tap has replaced it, this reply is dropped
                            // and the row is left untouched.
                            if (holder.itemView.getTag(R.id.iv_up_or_down) !== token) return
                            // A failed business result only shows the server message. The arrow
                            // stays as it was, but the listener already holds typeInt 1, so the
                            // next tap runs the collapse path.
                            if (!body.isSuccess) {
                                showToast(body.msg)
                                return
                            }
                            // When data or its currencyType is null, the arrow is set down and no
                            // field is shown (the two else branches at the end).
                            val data = body.toData()
                            if (data != null) {
                                if (data.currencyType != null) {
                                    // The arrow points up only when the reply carries a
                                    // currencyType.
                                    holder.setImageResource(R.id.iv_up_or_down, R.drawable.item_up)
                                    // tv_money_type is made visible for every currencyType. Values
                                    // "1" to "8" each insert a label (asset_detail_item_text_1 to
                                    // _8) into asset_detail_item_text_11. Any other value leaves
                                    // whatever text the view already had.
                                    holder.setVisible(R.id.tv_money_type, true)
                                    if (data.currencyType == "1") {
                                        holder.setText(R.id.tv_money_type,
                                                String.format(BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_11), BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_1)))
                                    } else if (data.currencyType == "2") {
                                        holder.setText(R.id.tv_money_type,
                                                String.format(BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_11), BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_2)))
                                    } else if (data.currencyType == "3") {
                                        holder.setText(R.id.tv_money_type,
                                                String.format(BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_11), BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_3)))
                                    } else if (data.currencyType == "4") {
                                        holder.setText(R.id.tv_money_type,
                                                String.format(BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_11), BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_4)))
                                    } else if (data.currencyType == "5") {
                                        holder.setText(R.id.tv_money_type,
                                                String.format(BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_11), BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_5)))
                                    } else if (data.currencyType == "6") {
                                        holder.setText(R.id.tv_money_type,
                                                String.format(BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_11), BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_6)))
                                    } else if (data.currencyType == "7") {
                                        holder.setText(R.id.tv_money_type,
                                                String.format(BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_11), BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_7)))
                                    } else if (data.currencyType == "8") {
                                        holder.setText(R.id.tv_money_type,
                                                String.format(BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_11), BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_8)))
                                    }
                                    //detailtype  资产类型
                                    when (detailtype) {
                                        "1" -> {
                                            // In this branch, dtype "36" and "37" show only the
                                            // account line, each with its own format. return ends
                                            // the callback, which here simply skips the remaining
                                            // checks.
                                            if (item.dtype == "36") {
                                                holder.setVisible(R.id.tv_account_number, true)
                                                holder.setText(R.id.tv_account_number,
                                                        String.format(BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_19), StringUtilsTwo.itemIsNull(data.loginName)))
                                                return
                                            }
                                            if (item.dtype == "37") {
                                                holder.setVisible(R.id.tv_account_number, true)
                                                holder.setText(R.id.tv_account_number,
                                                        String.format(BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_20), StringUtilsTwo.itemIsNull(data.loginName)))
                                                return
                                            }
                                            // dtype "10" and "33" show only the amount. Every
                                            // other dtype in this branch shows the amount and the
                                            // account line using asset_detail_item_text_18.
                                            if (item.dtype == "10" || item.dtype == "33") {
                                                holder.setVisible(R.id.tv_money_number, true)
                                                holder.setText(R.id.tv_money_number,
                                                        String.format(BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_10), StringUtilsTwo.itemIsNull(data.amount)))
                                            } else {
                                                holder.setVisible(R.id.tv_money_number, true)
                                                holder.setVisible(R.id.tv_account_number, true)
                                                holder.setText(R.id.tv_money_number,
                                                        String.format(BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_10), StringUtilsTwo.itemIsNull(data.amount)))
                                                holder.setText(R.id.tv_account_number,
                                                        String.format(BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_18), StringUtilsTwo.itemIsNull(data.loginName)))
                                            }
                                        }
                                        "2" -> {
                                            // This branch is a chain of else-ifs, so at most one
                                            // of its dtype groups applies. The mark check after
                                            // the chain runs for every dtype in the branch.
                                            if (item.dtype == "11") {
                                                holder.setVisible(R.id.tv_account_number, true)
                                                holder.setVisible(R.id.tv_money_number, true)
                                                holder.setText(R.id.tv_account_number,
                                                        String.format(BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_23), StringUtilsTwo.itemIsNull(data.loginName)))
                                                holder.setText(R.id.tv_money_number,
                                                        String.format(BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_10), StringUtilsTwo.itemIsNull(data.amount)))
                                            } else if (item.dtype == "2"){
                                                holder.setVisible(R.id.tv_account_number, true)
                                                holder.setVisible(R.id.tv_money_number, true)
                                                holder.setText(R.id.tv_money_number,
                                                        String.format(BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_10), StringUtilsTwo.itemIsNull(data.amount)))
                                                holder.setText(R.id.tv_account_number,
                                                        String.format(BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_22), StringUtilsTwo.itemIsNull(data.loginName)))
                                            } else if (item.dtype == "12") {
                                                holder.setVisible(R.id.tv_money_number, true)
                                                holder.setText(R.id.tv_money_number,
                                                        String.format(BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_10), StringUtilsTwo.itemIsNull(data.amount)))
                                            } else if ("7" == item.dtype || "15" == item.dtype || "19" == item.dtype || "20" == item.dtype
                                                    || "21" == item.dtype || "22" == item.dtype) {
                                                holder.setVisible(R.id.tv_money_number, true)
                                                holder.setText(R.id.tv_money_number,
                                                        String.format(BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_10), StringUtilsTwo.itemIsNull(data.amount)))
                                            } else if (item.dtype == "1") {
                                                // dtypes "1", "3", and "4" or "9" each show four
                                                // money lines. These are the amount (text_13), the
                                                // fee (text_25), the actual amount (text_14) and a
                                                // fixed last line (17_1, 17_2 or 17_3 in turn),
                                                // which is the only thing that differs among them.
                                                holder.setVisible(R.id.tv_money_number, true)
                                                holder.setVisible(R.id.tv_money_one, true)
                                                holder.setVisible(R.id.tv_money_two, true)
                                                holder.setVisible(R.id.tv_money_three, true)
                                                holder.setText(R.id.tv_money_number,
                                                        String.format(BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_13), StringUtilsTwo.itemIsNull(data.amount)))
                                                holder.setText(R.id.tv_money_one,
                                                        String.format(BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_25), StringUtilsTwo.itemIsNull(data.feeAmount)))
                                                holder.setText(R.id.tv_money_two,
                                                        String.format(BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_14), StringUtilsTwo.itemIsNull(data.actualAmount)))
                                                holder.setText(R.id.tv_money_three, BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_17_1))
                                            } else if (item.dtype == "3") {
                                                holder.setVisible(R.id.tv_money_number, true)
                                                holder.setVisible(R.id.tv_money_one, true)
                                                holder.setVisible(R.id.tv_money_two, true)
                                                holder.setVisible(R.id.tv_money_three, true)
                                                holder.setText(R.id.tv_money_number,
                                                        String.format(BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_13), StringUtilsTwo.itemIsNull(data.amount)))
                                                holder.setText(R.id.tv_money_one,
                                                        String.format(BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_25), StringUtilsTwo.itemIsNull(data.feeAmount)))
                                                holder.setText(R.id.tv_money_two,
                                                        String.format(BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_14), StringUtilsTwo.itemIsNull(data.actualAmount)))
                                                holder.setText(R.id.tv_money_three, BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_17_2))
                                            } else if (item.dtype == "4" || item.dtype == "9") {
                                                holder.setVisible(R.id.tv_money_number, true)
                                                holder.setVisible(R.id.tv_money_one, true)
                                                holder.setVisible(R.id.tv_money_two, true)
                                                holder.setVisible(R.id.tv_money_three, true)
                                                holder.setText(R.id.tv_money_number,
                                                        String.format(BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_13), StringUtilsTwo.itemIsNull(data.amount)))
                                                holder.setText(R.id.tv_money_one,
                                                        String.format(BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_25), StringUtilsTwo.itemIsNull(data.feeAmount)))
                                                holder.setText(R.id.tv_money_two,
                                                        String.format(BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_14), StringUtilsTwo.itemIsNull(data.actualAmount)))
                                                holder.setText(R.id.tv_money_three, BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_17_3))
                                            }
                                            // The mark line appears only when the reply's mark is
                                            // non-empty.
                                            if (!TextUtils.isEmpty(data.mark)) {
                                                holder.setVisible(R.id.tv_mark_asset, true)
                                                holder.setText(R.id.tv_mark_asset,
                                                        String.format(BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_10_1), StringUtilsTwo.itemIsNull(data.mark)))
                                            }
                                        }
                                        "3" -> {
                                            // This branch uses separate ifs rather than else-if,
                                            // so one dtype can match several blocks. For example,
                                            // dtype "3" shows the mark from the non-empty check
                                            // and then sets the mark line again in its own block.
                                            if (item.dtype == "5") {
                                                holder.setVisible(R.id.tv_account_number, true)
                                                holder.setText(R.id.tv_account_number,
                                                        String.format(BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_19), StringUtilsTwo.itemIsNull(data.loginName)))
                                            } else if (item.dtype == "6") {
                                                holder.setVisible(R.id.tv_account_number, true)
                                                holder.setText(R.id.tv_account_number,
                                                        String.format(BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_20), StringUtilsTwo.itemIsNull(data.loginName)))
                                            }
                                            // These eight dtypes show only the amount line. dtype
                                            // "15" appears in this list and nowhere else in this
                                            // branch.
                                            if ("11" == item.dtype || "8" == item.dtype || "15" == item.dtype || "16" == item.dtype
                                                    || "17" == item.dtype || "18" == item.dtype || "13" == item.dtype || "14" == item.dtype) {
                                                holder.setVisible(R.id.tv_money_number, true)
                                                holder.setText(R.id.tv_money_number,
                                                        String.format(BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_10), StringUtilsTwo.itemIsNull(data.amount)))
                                            }
                                            if (!TextUtils.isEmpty(data.mark)) {
                                                holder.setVisible(R.id.tv_mark_asset, true)
                                                holder.setText(R.id.tv_mark_asset,
                                                        String.format(BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_10_1), StringUtilsTwo.itemIsNull(data.mark)))
                                            }
                                            // dtypes "1", "3", and "4" or "10" show the same four
                                            // money lines as in branch "2". They differ only in
                                            // the fixed last line: 15_1, 15_2 or 15_3.
                                            if (item.dtype == "1") {
                                                holder.setVisible(R.id.tv_money_number, true)
                                                holder.setVisible(R.id.tv_money_one, true)
                                                holder.setVisible(R.id.tv_money_two, true)
                                                holder.setVisible(R.id.tv_money_three, true)
                                                holder.setText(R.id.tv_money_number,
                                                        String.format(BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_13), StringUtilsTwo.itemIsNull(data.amount)))
                                                holder.setText(R.id.tv_money_one,
                                                        String.format(BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_25), StringUtilsTwo.itemIsNull(data.feeAmount)))
                                                holder.setText(R.id.tv_money_two,
                                                        String.format(BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_14), StringUtilsTwo.itemIsNull(data.actualAmount)))
                                                holder.setText(R.id.tv_money_three, BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_15_1))
                                            }
                                            if (item.dtype == "3") {
                                                holder.setVisible(R.id.tv_money_number, true)
                                                holder.setVisible(R.id.tv_money_one, true)
                                                holder.setVisible(R.id.tv_money_two, true)
                                                holder.setVisible(R.id.tv_money_three, true)
                                                holder.setText(R.id.tv_money_number,
                                                        String.format(BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_13), StringUtilsTwo.itemIsNull(data.amount)))
                                                holder.setText(R.id.tv_money_one,
                                                        String.format(BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_25), StringUtilsTwo.itemIsNull(data.feeAmount)))
                                                holder.setText(R.id.tv_money_two,
                                                        String.format(BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_14), StringUtilsTwo.itemIsNull(data.actualAmount)))
                                                holder.setText(R.id.tv_money_three, BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_15_2))
                                                // For dtype "3" the mark line is made visible and
                                                // filled even when mark is empty, unlike the check
                                                // above.
                                                holder.setVisible(R.id.tv_mark_asset, true)
                                                holder.setText(R.id.tv_mark_asset,
                                                        String.format(BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_10_1), StringUtilsTwo.itemIsNull(data.mark)))
                                            }
                                            if (item.dtype == "4" || item.dtype == "10") {
                                                holder.setVisible(R.id.tv_money_number, true)
                                                holder.setVisible(R.id.tv_money_one, true)
                                                holder.setVisible(R.id.tv_money_two, true)
                                                holder.setVisible(R.id.tv_money_three, true)
                                                holder.setText(R.id.tv_money_number,
                                                        String.format(BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_13), StringUtilsTwo.itemIsNull(data.amount)))
                                                holder.setText(R.id.tv_money_one,
                                                        String.format(BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_25), StringUtilsTwo.itemIsNull(data.feeAmount)))
                                                holder.setText(R.id.tv_money_two,
                                                        String.format(BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_14), StringUtilsTwo.itemIsNull(data.actualAmount)))
                                                holder.setText(R.id.tv_money_three, BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_15_3))
                                            }
                                            // dtypes "19" and "20" hide the currency line that was
                                            // shown above. They reuse tv_money_one for the receive
                                            // time using asset_detail_item_text_43.
                                            if (item.dtype == "19" || item.dtype == "20") {
                                                holder.setVisible(R.id.tv_money_type, false)
                                                holder.setVisible(R.id.tv_money_one, true)
                                                holder.setText(R.id.tv_money_one,
                                                        String.format(BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_43), StringUtilsTwo.itemIsNull(data.receiveTime)))
                                            }
                                        }
                                        "4" -> {
                                            // In this branch each match returns, so the checks run
                                            // in order and the first match wins. A dtype that
                                            // matches nothing reaches the amount-only default at
                                            // the end.
                                            if (item.dtype == "9") {
                                                holder.setVisible(R.id.tv_money_number, true)
                                                holder.setVisible(R.id.tv_money_one, true)
                                                holder.setVisible(R.id.tv_money_two, true)
                                                holder.setVisible(R.id.tv_money_three, true)
                                                holder.setText(R.id.tv_money_number,
                                                        String.format(BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_13), StringUtilsTwo.itemIsNull(data.amount)))
                                                holder.setText(R.id.tv_money_one,
                                                        String.format(BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_25), StringUtilsTwo.itemIsNull(data.feeAmount)))
                                                holder.setText(R.id.tv_money_two,
                                                        String.format(BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_14), StringUtilsTwo.itemIsNull(data.actualAmount)))
                                                holder.setText(R.id.tv_money_three, BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_15_4_1))
                                                return
                                            }
                                            // dtype "10" shows the same four lines as dtype "9";
                                            // only the fixed last line, 15_5, differs.
                                            if (item.dtype == "10") {
                                                holder.setVisible(R.id.tv_money_number, true)
                                                holder.setVisible(R.id.tv_money_one, true)
                                                holder.setVisible(R.id.tv_money_two, true)
                                                holder.setVisible(R.id.tv_money_three, true)
                                                holder.setText(R.id.tv_money_number,
                                                        String.format(BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_13), StringUtilsTwo.itemIsNull(data.amount)))
                                                holder.setText(R.id.tv_money_one,
                                                        String.format(BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_25), StringUtilsTwo.itemIsNull(data.feeAmount)))
                                                holder.setText(R.id.tv_money_two,
                                                        String.format(BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_14), StringUtilsTwo.itemIsNull(data.actualAmount)))
                                                holder.setText(R.id.tv_money_three, BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_15_5))
                                                return
                                            }
                                            // dtype "11" and "15" again show the four money lines,
                                            // ending with the fixed text 15_6.
                                            if (item.dtype == "11" || item.dtype == "15") {
                                                holder.setVisible(R.id.tv_money_number, true)
                                                holder.setVisible(R.id.tv_money_one, true)
                                                holder.setVisible(R.id.tv_money_two, true)
                                                holder.setVisible(R.id.tv_money_three, true)
                                                holder.setText(R.id.tv_money_number,
                                                        String.format(BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_13), StringUtilsTwo.itemIsNull(data.amount)))
                                                holder.setText(R.id.tv_money_one,
                                                        String.format(BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_25), StringUtilsTwo.itemIsNull(data.feeAmount)))
                                                holder.setText(R.id.tv_money_two,
                                                        String.format(BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_14), StringUtilsTwo.itemIsNull(data.actualAmount)))
                                                holder.setText(R.id.tv_money_three, BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_15_6))
                                                return
                                            }
                                            // dtypes "3" and "4" show the amount and the account
                                            // line using asset_detail_item_text_24.
                                            if (item.dtype == "3" || item.dtype == "4") {
                                                holder.setVisible(R.id.tv_account_number, true)
                                                holder.setVisible(R.id.tv_money_number, true)
                                                holder.setText(R.id.tv_money_number,
                                                        String.format(BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_10), StringUtilsTwo.itemIsNull(data.amount)))
                                                holder.setText(R.id.tv_account_number,
                                                        String.format(BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_24), StringUtilsTwo.itemIsNull(data.loginName)))
                                                return
                                            }
                                            // dtype "1" and "13" give the same output as the
                                            // default below. For example, dtype "2" skips every
                                            // check above and also ends at the default.
                                            if (item.dtype == "1" || item.dtype == "13") {
                                                holder.setVisible(R.id.tv_money_number, true)
                                                holder.setText(R.id.tv_money_number,
                                                        String.format(BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_10), StringUtilsTwo.itemIsNull(data.amount)))
                                                return
                                            }
                                            // The default for branch "4" shows the amount line for
                                            // any dtype not handled above.
                                            holder.setVisible(R.id.tv_money_number, true)
                                            holder.setText(R.id.tv_money_number,
                                                    String.format(BasicLibComponant.getContext().getString(R.string.asset_detail_item_text_10), StringUtilsTwo.itemIsNull(data.amount)))
                                        }
                                    }
                                } else {
                                    // currencyType is null, so only the arrow is reset and the
                                    // detail fields stay as they were.
                                    holder.setImageResource(R.id.iv_up_or_down, R.drawable.item_down)
                                }
                            } else {
                                holder.setImageResource(R.id.iv_up_or_down, R.drawable.item_down)
                            }
                        }

                        // A transport failure changes nothing on the row. Since typeInt is already
                        // 1, the next tap collapses the row.
                        override fun onSelfFailure(t: Throwable) {
                        }

                        // This and onFailure only forward to MyCallBack's default implementations.
                        // Those defaults are what eventually lead to onSelfRespone and
                        // onSelfFailure being called.
                        override fun onResponse(call: Call<AssetDetailItemResp>, response: Response<AssetDetailItemResp>) {
                            super.onResponse(call, response)
                        }

                        override fun onFailure(call: Call<AssetDetailItemResp>, t: Throwable) {
                            super.onFailure(call, t)
                        }
                    })
        }
    }
}
