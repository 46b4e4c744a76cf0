/*
 * Sets up the merchant detail screen: initView attaches a vertical list backed by a
 * MerchantDetailAdapter, and loadData sends a ShopPbsjxReq to the shopPbsjx endpoint through
 * Retrofit's asynchronous enqueue. The adapter field is assigned only while initView runs, so
 * anything that reads it must come after that step.
 */
package com.torvator.user.ui.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.basiclib.base.BaseActivity
import com.torvator.user.R
import com.torvator.user.net.ConvertToBody
import com.torvator.user.net.MyCallBack
import com.torvator.user.net.RetrofitClient
import com.torvator.user.net.model.ShopPbsjxReq
import com.torvator.user.net.model.ShopPbsjxResp
import com.torvator.user.ui.adapter.MerchantDetailAdapter
import retrofit2.Call
import retrofit2.Response

/**
 * 商家详情
 */
class StoreDetailActivity : BaseActivity() {
    /**
     * Declared lateinit and set only in initRecyclerView; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var itemAdapter: MerchantDetailAdapter
    override fun getLayoutId(): Int {
        return R.layout.activity_store_detail
    }

    override fun onNoShakeClick(v: View) {
    }

    override fun initView() {
        val recyclerView = findViewById<RecyclerView>(R.id.rv_recyclerview)
        initRecyclerView(recyclerView)
    }

    override fun loadData() {
        var req = ShopPbsjxReq()
        req.shopid = ""
        // The request object is turned into a body by ConvertToBody before the call; enqueue
        // returns at once, and the callback runs later when the reply arrives.
        RetrofitClient.getNetWorkApi().shopPbsjx(ConvertToBody.convertToBody(req))
            .enqueue(object : MyCallBack<ShopPbsjxResp> {
                override fun onSelfRespone(
                    call: Call<ShopPbsjxResp>,
                    response: Response<ShopPbsjxResp>,
                    body: ShopPbsjxResp
                ) {

                }

                override fun onSelfFailure(t: Throwable) {
                }
            })
    }


    private fun initRecyclerView(recyclerview: RecyclerView) {
        // LinearLayoutManager built with only a context lays rows out vertically.
        val layoutManager = LinearLayoutManager(this)
        recyclerview.layoutManager = layoutManager
        itemAdapter = MerchantDetailAdapter()
        recyclerview.adapter = itemAdapter
    }
}
