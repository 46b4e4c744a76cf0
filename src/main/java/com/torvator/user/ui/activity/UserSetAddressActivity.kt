/*
 * Shows the first level of a region hierarchy so the user can pick an address. loadData fetches
 * all areas at once, keeps the full list in allCitys, and keeps the top-level ones (parentId "0")
 * in level1, whose names fill the adapter in the same order. Tapping a row either saves that area
 * as the province when it has no children, or opens the level-2 screen with its children. Any
 * SetAddressSucceedEvent on the bus closes this screen.
 */
package com.torvator.user.ui.activity

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.basiclib.base.BaseActivity
import com.basiclib.extension.showToast
import com.basiclib.utils.BundleUtils
import com.basiclib.utils.DensityUtil
import com.torvator.user.R
import com.torvator.user.common.extension.registerWithAutoUn
import com.torvator.user.common.extension.setLeftImageOnclick
import com.torvator.user.common.extension.setTitleBackground
import com.torvator.user.common.extension.setTitleText
import com.torvator.user.net.ConvertToBody
import com.torvator.user.net.MyCallBack
import com.torvator.user.net.RetrofitClient
import com.torvator.user.net.model.PbmuiReq
import com.torvator.user.net.model.PbmuiResp
import com.torvator.user.net.model.SysPbareaResp
import com.torvator.user.threePart.eventbus.SetAddressSucceedEvent
import com.torvator.user.ui.adapter.UserCommonListSelectAdapter
import com.xianchao.divider.divider.ListDivider
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import retrofit2.Call
import retrofit2.Response

/**
 * 修改用户信息-地址选择
 */
class UserSetAddressActivity : BaseActivity() {

    /**
     * Holds areas of every level mixed together; a child is found by matching its parentId to an
     * item's id.
     */
    var allCitys: MutableList<SysPbareaResp.AddressItem> = ArrayList()
    /**
     * Kept in the same order as the adapter's rows, so a row position indexes straight into this
     * list.
     */
    var level1: MutableList<SysPbareaResp.AddressItem> = ArrayList()
    /**
     * Created in initRecylerview from initView; it must exist before loadData's response arrives,
     * or the lateinit access throws.
     */
    lateinit var addressAdapter: UserCommonListSelectAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_user_set_address
    }

    override fun initView() {
        // Registration lets receptEvent close this screen when an address change succeeds.
        EventBus.getDefault().registerWithAutoUn(this@UserSetAddressActivity)
        setTitleBackground(this, resources.getColor(R.color.white))
        setLeftImageOnclick(this) {
            finish()
        }
        setTitleText(this, R.string.page_title_UserSetAddress)
        initRecylerview()
    }

    private fun initRecylerview() {
        findViewById<RecyclerView>(R.id.rv_recyclerview).layoutManager = LinearLayoutManager(
            this@UserSetAddressActivity
        )
        addressAdapter = UserCommonListSelectAdapter()
        findViewById<RecyclerView>(R.id.rv_recyclerview).adapter = addressAdapter
        val itemDecoration = ListDivider.Builder()
            .setDividerHeight(DensityUtil.dp2px(1f))
            .setLeftMargin(DensityUtil.dp2px(11f))
            .setRightMargin(DensityUtil.dp2px(30f))
            .setDividerColor(Color.parseColor("#FFEBEBEB"))
            .setUnDrawLast(true)
            .build()
        findViewById<RecyclerView>(R.id.rv_recyclerview).addItemDecoration(itemDecoration)
        addressAdapter.setOnItemClickListener { _, _, position ->
            addressAdapter.setSelectText(addressAdapter.getItem(position) ?: "")

            // Valid because setNewData received the names in level1 order.
            val parentAddress = level1[position]

            val address = ArrayList<SysPbareaResp.AddressItem>()
            // Linear scan over every area: if the tapped area's id is "11", each item whose
            // parentId is "11" is collected.
            for (allCity in allCitys) {
                if (allCity.parentId.equals(parentAddress.id)) {
                    address.add(allCity)
                }
            }

            // Redraws the rows so the selection mark shows before saving or navigating.
            addressAdapter.notifyDataSetChanged()

            if (address.isEmpty()) {//末级地址
                // A leaf area is saved right away as the province.
                changeUserInfo(parentAddress)
            } else {
                // The child list and the tapped parent are passed as serializable extras under
                // these two keys.
                val bundle =
                    BundleUtils.createWith("parameter_address", address).apply {
                        putSerializable("parameter_address_parent", parentAddress)
                    }
                startActivity(
                    UserSetAddressLevel2Activity::class.java,
                    bundle
                )
            }
        }
    }

    private fun changeUserInfo(parentAddress: SysPbareaResp.AddressItem?) {
        val pbmuiReq = PbmuiReq()
        // Only the province name and key are filled; minetype is sent as 5 for this change.
        pbmuiReq.province = parentAddress?.areaName
        pbmuiReq.provincekey = parentAddress?.id
        pbmuiReq.minetype = 5
        RetrofitClient.getNetWorkApi()
            .yauPbmui(
                ConvertToBody.convertToBody(
                    pbmuiReq
                )
            )
            .enqueue(
                object : MyCallBack<PbmuiResp> {
                    // A network failure shows no message and leaves the screen open.
                    override fun onSelfFailure(t: Throwable) {

                    }

                    override fun onSelfRespone(
                        call: Call<PbmuiResp>,
                        response: Response<PbmuiResp>,
                        body: PbmuiResp
                    ) {
                        if (body.isSuccess()) {
                            showToast(this, getString(R.string.common_msg_modify_succ))
                            // Posting the event lets other subscribed screens react too, and then
                            // this screen closes.
                            EventBus.getDefault().post(SetAddressSucceedEvent())
                            finish()
                        } else {
                            showToast(this, body.msg)
                        }
                    }
                }
            )
    }

    override fun loadData() {
        // An empty object is sent as the body; the reply mixes areas of all levels, as the
        // parentId filter below shows.
        RetrofitClient.getNetWorkApi()
            .sysPbarea(
                ConvertToBody.convertToBody(
                    Any()
                )
            )
            .enqueue(
                object : MyCallBack<SysPbareaResp> {
                    // If the load fails, the list stays empty and no message is shown.
                    override fun onSelfFailure(t: Throwable) {
                    }

                    override fun onSelfRespone(
                        call: Call<SysPbareaResp>,
                        response: Response<SysPbareaResp>,
                        body: SysPbareaResp
                    ) {
                        if (body.isSuccess()) {
                            val addresses = body.toData()
                            // All levels are kept for the child lookup done on tap.
                            allCitys.addAll(addresses)
                            level1.clear()
                            val stringList: MutableList<String> = ArrayList()
                            for (cityItem in addresses) {
                                if ("0" == cityItem.parentId) {
                                    level1.add(cityItem)
                                    // A null areaName becomes an empty label so row positions
                                    // still match level1.
                                    stringList.add(cityItem.areaName ?: "")
                                }
                            }
                            // Replaces the adapter's rows with the top-level names.
                            addressAdapter.setNewData(stringList)
                        }else{
                            showToast(this, body.msg)
                        }
                    }
                })
    }

    override fun onNoShakeClick(v: View) {

    }

    /**
     * Closes this screen for any SetAddressSucceedEvent on the default bus, wherever it was
     * posted.
     */
    @Subscribe
    fun receptEvent(succeedEvent: SetAddressSucceedEvent) {
        finish()
    }
}
