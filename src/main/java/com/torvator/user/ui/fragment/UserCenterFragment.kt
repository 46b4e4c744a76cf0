/*
 * Shows the signed-in user's profile summary and routes its menu rows to other activities. Data
 * comes from one yauPbquc request made by loadUserInfo. That request runs on the initial loadData,
 * on pull-to-refresh, and whenever a UserInfoChangeEvent arrives after initView has registered the
 * fragment with EventBus. The response fills invite counters, avatar, phone, level badge,
 * service-officer rows and nickname, and copies level, avatar path and nickname into the shared
 * UserInfoObject. Clicks from the views wired in initView reach onNoShakeClick, which maps each
 * view id to a screen.
 */
package com.torvator.user.ui.fragment

import android.view.View
import com.basiclib.base.BaseFragment
import com.basiclib.extension.showToast
import com.basiclib.utils.BundleUtils
import com.basiclib.utils.FormatStr
import com.torvator.user.R
import com.torvator.user.activityjava.FriendsShareActivity
import com.torvator.user.activityjava.VipActivityJava
import com.torvator.user.common.UserInfoObject
import com.torvator.user.common.extension.headerChangeNum
import com.torvator.user.common.extension.registerWithAutoUn
import com.torvator.user.net.ConvertToBody
import com.torvator.user.net.MyCallBack
import com.torvator.user.net.RetrofitClient
import com.torvator.user.net.model.YauPbqucReq
import com.torvator.user.net.model.YauPbqucResp
import com.torvator.user.threePart.ali_oss.OSSUploadFileUtils
import com.torvator.user.threePart.eventbus.UserInfoChangeEvent
import com.torvator.user.ui.activity.DetailsActivity
import com.torvator.user.ui.activity.HelpActivity
import com.torvator.user.ui.activity.MyStarActivity
import com.torvator.user.ui.activity.MybillsActivity
import com.torvator.user.ui.activity.PartnerActivity
import com.torvator.user.ui.activity.ServiceMerchantActivity
import com.torvator.user.ui.activity.SettingActivity
import com.torvator.user.ui.activity.SignActivity
import com.torvator.user.ui.activity.UserInformationActivity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.fragment_usercenter.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Response

/**
 * <我的页面>
 */
class UserCenterFragment : BaseFragment() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_usercenter
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun userInfoChange(userinfo: UserInfoChangeEvent) {
        loadData()
    }

    override fun initView() {
        // Registration happens here, so events posted before initView runs are not received.
        EventBus.getDefault().registerWithAutoUn(this)
        ll_userinfo.setOnClickListener(this)
        ll_user_center_zichan.setOnClickListener(this)//资产
        ll_user_center_hunyuan.setOnClickListener(this)
        ll_user_center_shanghu.setOnClickListener(this)
        ll_user_center_partner.setOnClickListener(this)
        ll_user_center_zhangdan.setOnClickListener(this)
        ll_user_center_star.setOnClickListener(this)
        ll_user_center_kefu.setOnClickListener(this)
        ll_user_center_bangzhu.setOnClickListener(this)
        iv_sign.setOnClickListener(this)
        tv_setting.setOnClickListener(this)  //设置
        tv_comment.setOnClickListener(this)  //分享
        // Only pull-to-refresh is used, because this page has no paging.
        refreshlayout.setEnableLoadmore(false)
        refreshlayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayouts: RefreshLayout?) {
                loadData()
            }
        })
    }

    override fun loadData() {
        loadUserInfo()
    }

    private fun loadUserInfo() {

        val request = YauPbqucReq()
        // The request object is sent with no fields set.
        RetrofitClient.getNetWorkApi().yauPbquc(ConvertToBody.convertToBody(request)).enqueue(object : MyCallBack<YauPbqucResp> {
            override fun onSelfRespone(call: Call<YauPbqucResp>, response: Response<YauPbqucResp>, body: YauPbqucResp) {
                //控件可能已不存在，先判空
                if (refreshlayout == null) {
                    return
                }
                // Called before the success check, so the spinner stops on both success and error
                // replies.
                refreshlayout.finishRefresh()
                if (body.isSuccess()) {

                    body.toData().let {
                        tv_user_gold.text = it.invitegolddiamondnormal
                        tv_user_common.text = it.invitenormal
                        tv_merchant_gold.text = it.invitegolddiamondmerchant
                        tv_merchant_common.text = it.invitenormalmerchant

                        //显示头像
                        if (!it.headimage.isNullOrEmpty()) {
                            // The URL is file_root, then headimage without one leading slash, then
                            // "?a=" and headerChangeNum. For example, "/u/1.jpg" with
                            // headerChangeNum 3 gives file_root + "u/1.jpg?a=3". A different
                            // number gives a different URL, and NO_CACHE skips Picasso's memory
                            // cache, so a replaced avatar is fetched again. A null or empty
                            // headimage leaves the current image in place.
                            Picasso.get().load(OSSUploadFileUtils.file_root + it.headimage!!.removePrefix("/") + "?a=" + headerChangeNum).centerCrop().resize(200, 200).memoryPolicy(MemoryPolicy.NO_CACHE).into(niv_user_icon);
                        }
                        //显示手机号
                        tv_user_phone.text = FormatStr.formatPhone(it.mobile)
                        // The same userlevel value is also stored as UserInfoObject.userlevel
                        // below.
                        UserInfoObject.USER_TYPE = it.userlevel
                        //用户等级
                        if ("2" == it.userlevel) {//金牌会员
                            tv_user_level.text = getString(R.string.HomeFragment_level_gold)
                            tv_user_level.setBackgroundResource(R.drawable.user_level_vip_bg)
                        } else {
                            tv_user_level.text = getString(R.string.HomeFragment_level_common)
                            tv_user_level.setBackgroundResource(R.drawable.fragment_home_vip_user_name)
                        }
                        //商家服务商显示
                        if ("1"==it.serviceofficer) {
                            // The service-merchant row and its divider line are only made visible
                            // here. The else branch hides just the tag, so the row stays shown on
                            // later reloads of this view.
                            line_user_center_shanghu.visibility = View.VISIBLE
                            ll_user_center_shanghu.visibility = View.VISIBLE
                            tv_user_tag_server.visibility = View.VISIBLE
                        } else {
                            tv_user_tag_server.visibility = View.GONE
                        }
                        //显示昵称
                        if (it.nickname.isNullOrEmpty()) {
                            // A null or empty nickname falls back to the default string resource.
                            tv_username.text = getString(R.string.default_nickname)
                        } else {
                            tv_username.text = it.nickname
                        }

                        // Stored in the UserInfoObject singleton so the values outlive this
                        // fragment; the avatar is kept as the raw path, not the built URL.
                        UserInfoObject.userlevel = it.userlevel
                        UserInfoObject.userHeaderUrl = it.headimage
                        UserInfoObject.nickName = it.nickname

                    }


                } else {
                    // The displayed fields keep their previous values when the server rejects the
                    // request.
                    showToast(body.msg)
                }
            }

            override fun onSelfFailure(t: Throwable) {
                // A network failure only ends the refresh and leaves all shown values unchanged.
                if (refreshlayout == null) {
                    return
                }
                refreshlayout.finishRefresh()
            }
        })


    }

    override fun onNoShakeClick(v: View) {
        // Ids not matched here do nothing; the bills screen receives "parameter_my_bills_type" set
        // to "0" in its bundle.
        when (v.id) {
            R.id.ll_user_center_zichan -> startActivity(DetailsActivity::class.java)
            R.id.ll_user_center_hunyuan -> {//混元额度
                startActivity(VipActivityJava::class.java)
            }
            R.id.ll_user_center_shanghu -> startActivity(ServiceMerchantActivity::class.java)   //服务商
            R.id.ll_user_center_partner -> {
                startActivity(PartnerActivity::class.java)
            }
            R.id.ll_user_center_zhangdan -> {    //账单
                startActivity(MybillsActivity::class.java, BundleUtils.createWith("parameter_my_bills_type", "0"))
            }
            R.id.ll_user_center_star -> {   //明星粉丝
                startActivity(MyStarActivity::class.java)
            }

            R.id.ll_user_center_kefu -> {  //在线客服
                toKefu()
            }
            R.id.ll_user_center_bangzhu -> {    //帮助
                startActivity(HelpActivity::class.java)
            }
            R.id.iv_sign ->{ //签到
                startActivity(SignActivity::class.java)
            }
            R.id.ll_userinfo -> startActivity(UserInformationActivity::class.java)
            R.id.tv_setting -> startActivity(SettingActivity::class.java)
            R.id.tv_comment -> startActivity(FriendsShareActivity::class.java)
        }
    }

    /**
     * 客服入口，当前为空实现
     */
    private fun toKefu() {
    }
}
