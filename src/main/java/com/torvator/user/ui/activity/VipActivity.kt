/*
 * Shows the signed-in user's membership screen and sends its buttons to purchase, renewal or an H5
 * page. loadData draws the avatar and starts loadUserInfo, and onRestart runs loadUserInfo again.
 * Each successful response updates the shared UserInfoObject and goodsId, then picks one of three
 * layouts: a special account with the action button disabled, the common-user layout or the gold
 * layout. The two layout helpers install new click listeners on the action and renew buttons, so
 * before the first response the action button keeps the listener bound in initView. Every purchase
 * listener reads mobile_prefix and userlevel to choose between a confirmation dialog,
 * SelectPayActivity with fixed extras, and ShopDetailsActivity for goodsId.
 */
package com.torvator.user.ui.activity

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.basiclib.base.BaseActivity
import com.basiclib.extension.showToast
import com.basiclib.utils.FormatStr
import com.torvator.user.R
import com.torvator.user.activityjava.SelectPayActivity
import com.torvator.user.activityjava.ShopDetailsActivity
import com.torvator.user.activityjava.webview.WebViewActivity
import com.torvator.user.common.UserInfoObject
import com.torvator.user.common.extension.setLeftImageOnclick
import com.torvator.user.common.extension.setTitleBackground
import com.torvator.user.common.extension.setTitleText
import com.torvator.user.common.extension.headerChangeNum
import com.torvator.user.net.ConvertToBody
import com.torvator.user.net.MyCallBack
import com.torvator.user.net.RetrofitClient
import com.torvator.user.net.model.YauPbqucReq
import com.torvator.user.net.model.YauPbqucResp
import com.torvator.user.presenter.AppH5UrlConfig
import com.torvator.user.threePart.ali_oss.OSSUploadFileUtils
import com.torvator.user.view.dlg.IDialogResultListener
import com.torvator.user.view.dlg.NewsDialogFragmentHelper
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Picasso
import retrofit2.Call
import retrofit2.Response

/**
 * Views are looked up with findViewById on every use, so each handler reads the layout returned by
 * getLayoutId and does not rely on cached view fields.
 */
class VipActivity : BaseActivity() {
    /**
     * Replaced on each successful loadUserInfo; the gold layout reads its expiry text from it.
     */
    var userInfo: YauPbqucResp.Data? = null
    /**
     * Only assigned from the response's goodsid, before either layout helper runs, so every
     * listener that reads it sees the value from the latest successful load, which may be null if
     * the response lacks it.
     */
    var goodsId:String? = null
    override fun initView() {
        setLeftImageOnclick { finish() }
        setTitleText(R.string.page_title_Vip)
        setTitleBackground(resources.getColor(R.color.white))
        // Routes clicks through this activity for now; initGoldUi and initCommonUi later replace
        // this listener with their own, because a view holds one click listener at a time.
        findViewById<Button>(R.id.btn_action).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_vip_h5).setOnClickListener(this)
        findViewById<TextView>(R.id.et_username).text = UserInfoObject.userName
        findViewById<TextView>(R.id.tv_user_phone).text =
            FormatStr.formatPhone(UserInfoObject.userPhone)
    }

    /**
     * 初始化黄金会员UI
     */
    private fun initGoldUi() {

        /*初始化顶部区域UI*/findViewById<TextView>(R.id.tv_user_level).text =
        getString(R.string.HomeFragment_level_gold)
        // This helper never sets tv_common_user or iv_upgrade_arrow back to visible, so after a
        // gold layout they stay hidden even if a later load shows the common layout.
        findViewById<TextView>(R.id.tv_user_level).setBackgroundResource(R.drawable.user_level_vip_bg)
        findViewById<TextView>(R.id.tv_common_user).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_upgrade_arrow).visibility = View.GONE
        findViewById<TextView>(R.id.tv_level_description).text =
            getString(R.string.VipActivity_goldentext1)

        /*初始化底部区域UI-有结束时间*/
        findViewById<LinearLayout>(R.id.ll_end_time).visibility = View.VISIBLE
        //特权功能样式初始化
        var drawableTop1: Int = R.drawable.vip_function_1_enable
        var drawableTop2: Int = R.drawable.vip_function_2_enable
        var drawableTop3: Int = R.drawable.vip_function_3_enable
        var drawableTop4: Int = R.drawable.vip_function_4_enable
        // With the int overload, 0 means no drawable for that side, so only the top slot gets an
        // icon and the icon sits above the text; in the gold layout all four icons use their
        // enabled resources.
        findViewById<TextView>(R.id.tv_power1).setCompoundDrawablesWithIntrinsicBounds(
            0, drawableTop1, 0, 0
        )
        findViewById<TextView>(R.id.tv_power2).setCompoundDrawablesWithIntrinsicBounds(
            0, drawableTop2, 0, 0
        )
        findViewById<TextView>(R.id.tv_power3).setCompoundDrawablesWithIntrinsicBounds(
            0,
            drawableTop3,
            0,
            0
        )
        findViewById<TextView>(R.id.tv_power4).setCompoundDrawablesWithIntrinsicBounds(
            0,
            drawableTop4,
            0,
            0
        )
        //其他初始化
        findViewById<Button>(R.id.btn_action).text = getString(R.string.VipActivity_text2)
        // Read from the userInfo set just before this helper is called, so it shows the expiry
        // from the same response.
        findViewById<TextView>(R.id.to_date).text = userInfo?.golddiamondexpiretime

        // The renew link and the action button below run identical routing, so a change to one
        // belongs in both, and in the listener in initCommonUi.
        findViewById<TextView>(R.id.tv_renew).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Only an exact "86" takes the in-app payment path; any other prefix goes to
                // toRenew.
                if (UserInfoObject.mobile_prefix!!.equals("86")){
                    // Level "2" must first pass the dialog; any other level goes straight to
                    // SelectPayActivity with the same extras.
                    if (UserInfoObject.userlevel!!.equals("2")){
                        NewsDialogFragmentHelper.showVipDialog(
                            supportFragmentManager,
                            object : IDialogResultListener<String> {
                                override fun onDataResult(result: String) {
                                    // Only a result of "1" opens payment; for example a result of
                                    // "0" closes the dialog and nothing starts.
                                    if (result.equals("1")) {
                                        var intent: Intent = Intent(
                                            this@VipActivity,
                                            SelectPayActivity::class.java
                                        )
                                        intent.putExtra("money", "1")
                                        intent.putExtra("goodstype", "1")
                                        intent.putExtra("shopId", "88888888")
                                        intent.putExtra("goodsNumber", "1")
                                        intent.putExtra("shopName", getString(R.string.blue_text_15))
                                        startActivity(intent)
                                    }
                                }
                            },false)
                    }else{
                        // Same fixed extras as the dialog path: money, goodstype and goodsNumber
                        // are "1", and shopId is the literal "88888888" rather than goodsId.
                        var intent: Intent =
                            Intent(this@VipActivity, SelectPayActivity::class.java)
                        intent.putExtra("money", "1")
                        intent.putExtra("goodstype", "1")
                        intent.putExtra("shopId", "88888888")
                        intent.putExtra("goodsNumber", "1")
                        intent.putExtra("shopName", getString(R.string.blue_text_15))
                        startActivity(intent)
                    }
                }else{
                    // Opens the product page for goodsId instead of the fixed payment extras.
                    toRenew()
                }
            }
        })
        findViewById<Button>(R.id.btn_action).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (UserInfoObject.mobile_prefix!!.equals("86")){
                    if (UserInfoObject.userlevel!!.equals("2")){
                        NewsDialogFragmentHelper.showVipDialog(
                            supportFragmentManager,
                            object : IDialogResultListener<String> {
                                override fun onDataResult(result: String) {
                                    if (result.equals("1")) {
                                        var intent: Intent = Intent(
                                            this@VipActivity,
                                            SelectPayActivity::class.java
                                        )
                                        intent.putExtra("money", "1")
                                        intent.putExtra("goodstype", "1")
                                        intent.putExtra("shopId", "88888888")
                                        intent.putExtra("goodsNumber", "1")
                                        intent.putExtra("shopName", getString(R.string.blue_text_15))
                                        startActivity(intent)
                                    }
                                }
                            },false)
                    }else{
                        var intent: Intent =
                            Intent(this@VipActivity, SelectPayActivity::class.java)
                        intent.putExtra("money", "1")
                        intent.putExtra("goodstype", "1")
                        intent.putExtra("shopId", "88888888")
                        intent.putExtra("goodsNumber", "1")
                        intent.putExtra("shopName", getString(R.string.blue_text_15))
                        startActivity(intent)
                    }
                }else{
                    toRenew()
                }
            }
        })
    }

    /**
     * 续费
     */
    fun toRenew(){
        // Only called from listeners installed after loadUserInfo has stored goodsId, so the
        // shopId extra comes from the latest successful response.
        var intent: Intent =
            Intent(this@VipActivity, ShopDetailsActivity::class.java)
        intent.putExtra("shopId", goodsId)
        startActivity(intent)
    }

    /**
     * 初始化普通用户UI
     */
    private fun initCommonUi() {

        /*初始化顶部区域UI*/findViewById<TextView>(R.id.tv_user_level).text =
        getString(R.string.fragment_usercenter__commonUser)
        // The common layout changes only these two top views and leaves the visibility of
        // tv_common_user and iv_upgrade_arrow as it is.
        findViewById<TextView>(R.id.tv_user_level).setBackgroundResource(R.drawable.user_level_common_bg)
        findViewById<TextView>(R.id.tv_level_description).text =
            getString(R.string.VipActivity_text3)

        /*初始化底部区域UI-无结束时间*/findViewById<LinearLayout>(R.id.ll_end_time).visibility =
        View.GONE
        //特权功能样式初始化
        val drawableTop1: Int = R.drawable.vip_function_1_enable
        // In the common layout only the first icon uses its enabled resource; the other three use
        // their disabled ones.
        val drawableTop2: Int = R.drawable.vip_function_2_disable
        val drawableTop3: Int = R.drawable.vip_function_3_disable
        val drawableTop4: Int = R.drawable.vip_function_4_disable
        findViewById<TextView>(R.id.tv_power1).setCompoundDrawablesWithIntrinsicBounds(
            0, drawableTop1, 0, 0
        )
        findViewById<TextView>(R.id.tv_power2).setCompoundDrawablesWithIntrinsicBounds(
            0, drawableTop2, 0, 0
        )
        findViewById<TextView>(R.id.tv_power3).setCompoundDrawablesWithIntrinsicBounds(
            0,
            drawableTop3,
            0,
            0
        )
        findViewById<TextView>(R.id.tv_power4).setCompoundDrawablesWithIntrinsicBounds(
            0,
            drawableTop4,
            0,
            0
        )

        //其他初始化
        findViewById<Button>(R.id.btn_action).text = getString(R.string.VipActivity_text4)
        // Installed again on every load that chooses this layout, replacing whatever listener the
        // gold layout or initView left on the button.
        findViewById<Button>(R.id.btn_action).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // This check, like the two listeners in initGoldUi, requires an exact "86".
                if (UserInfoObject.mobile_prefix!!.equals("86")){
                    if (UserInfoObject.userlevel!!.equals("2")){
                        NewsDialogFragmentHelper.showVipDialog(
                            supportFragmentManager,
                            object : IDialogResultListener<String> {
                                override fun onDataResult(result: String) {
                                    if (result.equals("1")) {
                                        var intent: Intent = Intent(
                                            this@VipActivity,
                                            SelectPayActivity::class.java
                                        )
                                        intent.putExtra("money", "1")
                                        intent.putExtra("goodstype", "1")
                                        intent.putExtra("shopId", "88888888")
                                        intent.putExtra("goodsNumber", "1")
                                        intent.putExtra("shopName", getString(R.string.blue_text_15))
                                        startActivity(intent)
                                    }
                                }
                            },false)
                    }else{
                        var intent: Intent =
                            Intent(this@VipActivity, SelectPayActivity::class.java)
                        intent.putExtra("money", "1")
                        intent.putExtra("goodstype", "1")
                        intent.putExtra("shopId", "88888888")
                        intent.putExtra("goodsNumber", "1")
                        intent.putExtra("shopName", getString(R.string.blue_text_15))
                        startActivity(intent)
                    }
                }else{
                    // Builds the same intent as toRenew: ShopDetailsActivity with goodsId as
                    // shopId.
                    var intent: Intent =
                        Intent(this@VipActivity, ShopDetailsActivity::class.java)
                    intent.putExtra("shopId", goodsId)
                    startActivity(intent)
                }
            }
        })
    }

    /**
     * Sends an empty YauPbqucReq and applies the answer to the screen; it is the only place that
     * sets userInfo and goodsId and that calls the two layout helpers.
     */
    private fun loadUserInfo() {
        RetrofitClient.getNetWorkApi()
            .yauPbquc(ConvertToBody.convertToBody(YauPbqucReq()))
            .enqueue(object : MyCallBack<YauPbqucResp> {
                override fun onSelfRespone(
                    call: Call<YauPbqucResp>,
                    response: Response<YauPbqucResp>,
                    body: YauPbqucResp
                ) {
                    // On a failed body only a toast with body.msg is shown, so userInfo, goodsId
                    // and the layout keep the values from the previous successful load.
                    if (body.isSuccess) {
                        userInfo = body.toData()
                        // The level is stored before the branch below because the UI choice reads
                        // it back through UserInfoObject.userlevel.
                        UserInfoObject.userlevel = userInfo?.userlevel
                        UserInfoObject.userHeaderUrl = userInfo?.headimage
                        UserInfoObject.nickName = userInfo?.nickname
                        goodsId = userInfo?.goodsid
                        // Only isSpecialAccount equal to "1" takes this branch; any other value,
                        // including null, falls through to the level check.
                        if (userInfo!!.isSpecialAccount.equals("1")) {
                            findViewById<LinearLayout>(R.id.ll_end_time).visibility = View.GONE
                            findViewById<LinearLayout>(R.id.ll_end_time_two).visibility = View.VISIBLE
                            // The special branch neither calls a layout helper nor sets the level
                            // text, so the action button stays disabled and keeps whatever
                            // listener it already had.
                            findViewById<Button>(R.id.btn_action).isEnabled = false
                            findViewById<Button>(R.id.btn_action).text =
                                getString(R.string.VipActivity_text2)
                            findViewById<TextView>(R.id.tv_common_user).visibility = View.GONE
                            findViewById<ImageView>(R.id.iv_upgrade_arrow).visibility = View.GONE
                            findViewById<TextView>(R.id.tv_user_level).setBackgroundResource(R.drawable.user_level_vip_bg)
                        } else {
                            // Undoes the special-account changes to both end-time rows and the
                            // button, because a previous load may have taken the other branch.
                            findViewById<LinearLayout>(R.id.ll_end_time).visibility = View.VISIBLE
                            findViewById<LinearLayout>(R.id.ll_end_time_two).visibility = View.GONE
                            findViewById<Button>(R.id.btn_action).isEnabled = true

                            /*UI分类显示*/if ("1" == UserInfoObject.userlevel) {
                            // Only level "1" gets the common layout; any other value, including
                            // null since "1" == null is false, gets the gold layout, for example
                            // "3" shows gold.
                            initCommonUi()
                        } else {
                            initGoldUi()
                        }
                        }
                    } else {
                        showToast(body.msg)
                    }

                }

                // A failed call leaves the screen exactly as the last successful load left it.
                override fun onSelfFailure(t: Throwable) {
                }
            })
    }

    /**
     * Only the ll_vip_h5 row has a branch here; other ids that reach this method are ignored.
     */
    override fun onNoShakeClick(v: View) {
        when (v.id) {
            R.id.ll_vip_h5 ->
                AppH5UrlConfig.loadVipUrl {
                    // An empty URL from loadVipUrl is treated as a network error and no page is
                    // opened.
                    if (it.isEmpty()) {
                        showToast(getString(R.string.common_msg_net_error))
                        return@loadVipUrl
                    }
                    // Opens the URL with the vip_text_3 title and the literal "1" as the last
                    // argument.
                    WebViewActivity.startActivity(
                        this@VipActivity,
                        getString(R.string.vip_text_3),
                        it,
                        "1"
                    )
                }

        }
    }

    override fun loadData() {
        // centerCrop with resize crops the avatar to a 200 by 200 bitmap before it is set into
        // iv_header.
        Picasso.get()
            .load(
                OSSUploadFileUtils.getHeaderUrlWithId(
                    UserInfoObject.userId
                )
                        + "?a=" + headerChangeNum
            )
            .centerCrop()
            .resize(200, 200)
            .into(findViewById<RoundedImageView>(R.id.iv_header))
        // Started after the avatar request, so the level-dependent layout only appears when the
        // network response arrives.
        loadUserInfo()
    }

    override fun onRestart() {
        super.onRestart()
        // Refetches when the user comes back from another screen, such as the payment screen
        // opened here, so level, expiry and goodsId reflect any purchase; the avatar is not
        // reloaded.
        loadUserInfo()
    }

    /**
     * Every findViewById call in this class resolves against this layout.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_vip
    }
}
