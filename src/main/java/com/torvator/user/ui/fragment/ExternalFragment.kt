/*
 * Builds a two-pane picker with a single-column list of types on the left and two 2-column grids
 * on the right. Tapping a left row records its position, redraws the left list so the highlight
 * moves, and passes the row's string to updateRight. updateRight toggles the current-section views
 * by comparing that string, refills both grids with copies of it, and sets each grid's height from
 * its row count. The grids stay empty until the first tap.
 */
package com.torvator.user.ui.fragment

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.basiclib.base.BaseFragment
import com.basiclib.utils.DensityUtil
import com.torvator.user.R
import com.torvator.user.common.MyApplication
import com.torvator.user.ui.adapter.ExternalAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kotlinx.android.synthetic.main.fragment_external.*

class ExternalFragment : BaseFragment() {

    override fun getLayoutId() = R.layout.fragment_external

    override fun initView() {
        // activity!! throws if the fragment is not attached when this runs.
        rv_recyclerview_left.layoutManager = LinearLayoutManager(activity!!)
        val leftAdapter = LeftAdapter()
        rv_recyclerview_left.adapter = leftAdapter
        leftAdapter.setNewData(mutableListOf("", "", "", "", "", "", "","",))

        leftAdapter.setOnItemClickListener { adapter, view, position ->
            leftAdapter.selectIndex = position
            // A full rebind recolours both the old and the new selected row.
            leftAdapter.notifyDataSetChanged()

            // getItem returns null outside the list range. A clicked position is inside it.
            updateRight(leftAdapter.getItem(position)!!)
        }
        rv_recyclerview_all.layoutManager = GridLayoutManager(activity!!,2)
        allCityAdapter = ExternalAdapter()
        rv_recyclerview_all.adapter = allCityAdapter

        rv_recyclerview_hot.layoutManager = GridLayoutManager(activity!!,2)
        hotCityAdapter = ExternalAdapter()
        rv_recyclerview_hot.adapter = hotCityAdapter

    }

    fun updateRight(type:String){
        if("" == type){
            ll_current.visibility = View.VISIBLE
            view_current.visibility = View.VISIBLE
        }else{
            ll_current.visibility = View.GONE
            view_current.visibility = View.GONE
        }
        // The all grid gets 14 entries and the hot grid gets 8, all equal to the chosen type.
        allCityAdapter.setNewData(mutableListOf<String?>(type,type,type,type,type,type,type,type,type,type,type,type,type,type,))
        hotCityAdapter.setNewData(mutableListOf<String?>(type,type,type,type,type,type,type,type,))

        val hotRv = rv_recyclerview_hot
        // Integer division gives the row count for two columns: 8 items make 4 rows, so the height
        // is 4 × 40dp in pixels. An odd count would leave out the last partial row.
        val rowHot = hotCityAdapter.data.size / 2
        hotRv.layoutParams.height =  DensityUtil.dp2px(MyApplication.mContext,40f) * rowHot
        // Setting the layout params again makes the view request a new layout so the height takes
        // effect.
        rv_recyclerview_hot.layoutParams = rv_recyclerview_hot.layoutParams

        val alledRv = rv_recyclerview_all
        val rowAll = allCityAdapter.data.size / 2
        alledRv.layoutParams.height =  DensityUtil.dp2px(MyApplication.mContext,40f)  * rowAll
        rv_recyclerview_all.layoutParams = rv_recyclerview_all.layoutParams
    }

    override fun loadData() {

    }

    override fun onNoShakeClick(v: View) {

    }

    lateinit var allCityAdapter: ExternalAdapter
    lateinit var hotCityAdapter: ExternalAdapter
    inner class LeftAdapter: BaseQuickAdapter<String,BaseViewHolder>(R.layout.item_external_left){

        /**
         * Starts at 0, so the first row is highlighted before any tap.
         */
        var selectIndex:Int = 0
        override fun convert(helper: BaseViewHolder, item: String) {
            val tvType = helper.itemView as TextView
            tvType.text = item
            // The row matching selectIndex gets the highlight text and background colours, and
            // every other row gets the plain pair.
            if(helper.adapterPosition == selectIndex){
                tvType.setTextColor(Color.parseColor("#FFD6302D"))
                tvType.setBackgroundColor(Color.parseColor("#FFFFFF"))
            }else{
                tvType.setTextColor(Color.parseColor("#FF000000"))
                tvType.setBackgroundColor(Color.parseColor("#FFFAFBFC"))
            }
        }

    }
}
