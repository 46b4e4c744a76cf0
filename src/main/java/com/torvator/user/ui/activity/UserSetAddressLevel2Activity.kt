/*
 * Shows the area items passed in through the intent as a one-column list and saves a tapped item
 * as the user's city, with the intent's parent item as the province. initView reads both extras
 * and fills allCitys, then builds the list so that row i shows allCitys[i].areaName. A tap records
 * the item in selectLevel2 and calls changeUserInfo at once, because this screen has no confirm
 * button. On success the screen posts SetAddressSucceedEvent and closes. On any other reply it
 * shows the server message and stays open.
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
import com.chad.library.adapter.base.BaseQuickAdapter
import com.xianchao.divider.divider.ListDivider
import kotlinx.android.synthetic.main.activity_user_set_address.*
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response

/**
 * 类描述：设置地址（第二级地址用于进行地址的细化）
 */
class UserSetAddressLevel2Activity : BaseActivity(){
    override fun getLayoutId(): Int {
        return R.layout.activity_user_set_address
    }

    /**
     * Holds only the display strings, so a row position is mapped back to its item through
     * allCitys.
     */
    lateinit var addressAadapter: UserCommonListSelectAdapter
    /**
     * Filled once in initView, in intent order; its indexes must stay aligned with the adapter
     * rows.
     */
    var allCitys: MutableList<SysPbareaResp.AddressItem> = ArrayList()
    /**
     * Supplies the province name and key for the request and is not changed after initView.
     */
    var parentAddress : SysPbareaResp.AddressItem? = null
    /**
     * Set by the last tapped row and read by changeUserInfo to fill the city fields.
     */
    var selectLevel2 : SysPbareaResp.AddressItem? = null
    override fun initView() {
        // The caller must supply both extras: casting a missing (null) extra to these non-null
        // types throws before the screen is built.
        var citys = intent.getSerializableExtra("parameter_address") as ArrayList<SysPbareaResp.AddressItem>
        parentAddress = intent.getSerializableExtra("parameter_address_parent") as SysPbareaResp.AddressItem
        // Must happen before initRecylerview, which builds the rows from allCitys.
        allCitys.addAll(citys)
        setTitleBackground(this, resources.getColor(R.color.white))
        setLeftImageOnclick(this) {
            finish()
        }

        setTitleText(this, R.string.page_title_UserSetAddress_2)

        initRecylerview()
    }



    override fun onNoShakeClick(v: View) {

    }

    override fun loadData() {
    }


    /**
     * Builds the rows from allCitys and wires a tap to select the item and send it straight away.
     */
    private fun initRecylerview() {

        rv_recyclerview.layoutManager = LinearLayoutManager(this)
        addressAadapter = UserCommonListSelectAdapter()
        rv_recyclerview.adapter = addressAadapter
        var items = ArrayList<String>()
        for (item in allCitys){
            // A null name still adds an empty row, which keeps row i aligned with allCitys[i].
            items.add(item.areaName?:"")
        }
        addressAadapter.setNewData(items)
        val divider = ListDivider.Builder()
                .setDividerHeight(DensityUtil.dp2px(1f))
                .setLeftMargin(DensityUtil.dp2px(11f))
                .setRightMargin(DensityUtil.dp2px(30f))
                .setDividerColor(Color.parseColor("#FFEBEBEB"))
                .setUnDrawLast(true)
                .build()
        rv_recyclerview.addItemDecoration(divider)

        addressAadapter.setOnItemClickListener(object: BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                var item = addressAadapter.getItem(position)
                addressAadapter.setSelectText(item?:"")
                // Uses the same position in allCitys because both lists were filled in one order.
                selectLevel2 = allCitys.get(position)
                addressAadapter.notifyDataSetChanged()
                // Each tap sends a new request, so tapping two rows quickly sends two updates.
                changeUserInfo()
            }
        })
    }


    private fun changeUserInfo() {
        val pbmuiReq = PbmuiReq()
        pbmuiReq.province = parentAddress?.areaName
        pbmuiReq.provincekey = parentAddress?.id
        pbmuiReq.city = selectLevel2?.areaName
        pbmuiReq.citykey = selectLevel2?.id
        pbmuiReq.minetype = 5

        RetrofitClient.getNetWorkApi().yauPbmui(ConvertToBody.convertToBody(pbmuiReq))
            .enqueue(object : MyCallBack<PbmuiResp> {
                override fun onSelfRespone(call: Call<PbmuiResp>,
                                           response: Response<PbmuiResp>,
                                           body: PbmuiResp) {
                    // A null isSuccess counts as failure, as does false.
                    if (body.isSuccess == true){
                        showToast(this, getString(R.string.common_msg_modify_succ))
                        // Posted before finish so that other screens can refresh the shown
                        // address.
                        EventBus.getDefault().post(SetAddressSucceedEvent())
                        finish()
                    }else{
                        showToast(this, body.msg)
                    }
                }

                // A network failure shows nothing and leaves the screen open, so the user can tap
                // again.
                override fun onSelfFailure(t: Throwable) {
                }
            })
    }
}
