/*
 * Declares the main set of Retrofit POST endpoints, grouped by path segment: sys, user, mkt, yau,
 * que, sec, shop and sms. Every method takes a RequestBody the caller has already serialized, so
 * the content type and encoding come from that body. Each returns a Call that sends nothing until
 * executed or enqueued, for example through myEnqueue. Several methods share one response model or
 * even one URL, so changing a model class or a path can affect more than one call site.
 */
package com.torvator.user.net

import com.torvator.user.net.model.AssetDetailItemResp
import com.torvator.user.net.model.LogoutResp
import com.torvator.user.net.model.MktPbarencResp
import com.torvator.user.net.model.MyPurseResp
import com.torvator.user.net.model.PbVerifyResp
import com.torvator.user.net.model.PbloginResp
import com.torvator.user.net.model.PbmuiResp
import com.torvator.user.net.model.PbquiResp
import com.torvator.user.net.model.PbregisterResp
import com.torvator.user.net.model.PbresetResp
import com.torvator.user.net.model.QuePbfeedResp
import com.torvator.user.net.model.QuePbhelpResp
import com.torvator.user.net.model.QuePbkeysResp
import com.torvator.user.net.model.SecPbdetailResp
import com.torvator.user.net.model.SecPbsetResp
import com.torvator.user.net.model.SelfConuntryResp
import com.torvator.user.net.model.ShopPbflcResp
import com.torvator.user.net.model.ShopPbfplResp
import com.torvator.user.net.model.ShopPbjplResp
import com.torvator.user.net.model.ShopPbrmsResp
import com.torvator.user.net.model.ShopPbshsResp
import com.torvator.user.net.model.ShopPbshxResp
import com.torvator.user.net.model.ShopPbsjxResp
import com.torvator.user.net.model.ShopPbsouResp
import com.torvator.user.net.model.ShopPbyhjResp
import com.torvator.user.net.model.SmsPbsendResp
import com.torvator.user.net.model.SmsPbverifyResp
import com.torvator.user.net.model.SysPbadsResp
import com.torvator.user.net.model.SysPbagreResp
import com.torvator.user.net.model.SysPbareaResp
import com.torvator.user.net.model.SysPbconfResp
import com.torvator.user.net.model.SysPbsypaResp
import com.torvator.user.net.model.SysPbupgradeResp
import com.torvator.user.net.model.TodayMoneyResp
import com.torvator.user.net.model.UserInfoResp
import com.torvator.user.net.model.UserPblogoutResp
import com.torvator.user.net.model.UserPbmobResp
import com.torvator.user.net.model.UserPbsoundResp
import com.torvator.user.net.model.UserPbtpbResp
import com.torvator.user.net.model.VersionAppModel
import com.torvator.user.net.model.YauPbqaaResp
import com.torvator.user.net.model.YauPbqbdResp
import com.torvator.user.net.model.YauPbqblResp
import com.torvator.user.net.model.YauPbqclResp
import com.torvator.user.net.model.YauPbqgsResp
import com.torvator.user.net.model.YauPbqiuResp
import com.torvator.user.net.model.YauPbqmdResp
import com.torvator.user.net.model.YauPbqscResp
import com.torvator.user.net.model.YauPbqsiResp
import com.torvator.user.net.model.YauPbqslResp
import com.torvator.user.net.model.YauPbqssResp
import com.torvator.user.net.model.YauPbqstResp
import com.torvator.user.net.model.YauPbquaResp
import com.torvator.user.net.model.YauPbqucResp
import com.torvator.user.net.model.YauPbqulResp
import com.torvator.user.net.model.YuaPbmucResp
import com.torvator.user.net.model.YuaPbqciResp
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit builds the implementation from this interface at runtime. Every URL here is absolute,
 * so the base URL on the Retrofit builder is not applied to these calls.
 */
interface YbNetWorkApi {


    /**
     * Posts to the same sys/pbupgrade.do path as sysPbupgrade but decodes the reply into
     * VersionAppModel instead of SysPbupgradeResp, so both models read the same JSON.
     */
    @POST("https://app-api.service.example/yps/sys/pbupgrade.do")
    @JvmSuppressWildcards
    fun getAppVersion(
        @Body
        body: RequestBody
    ): Call<VersionAppModel>


    /**
     * Hits user/pbinl.do yet reuses SysPbupgradeResp, the model of sys/pbupgrade.do, so the fields
     * of that class are what this reply is read into.
     */
    @POST("https://app-api.service.example/yps/user/pbinl.do")
    @JvmSuppressWildcards
    fun getH5Data(
        @Body
        body: RequestBody
    ): Call<SysPbupgradeResp>

    /**
     * Although named getLogout, it posts to user/pbcancellation.do. The pblogout endpoint is
     * userPblogout further down.
     */
    @POST("https://app-api.service.example/yps/user/pbcancellation.do")
    @JvmSuppressWildcards
    fun getLogout(
        @Body
        body: RequestBody
    ): Call<LogoutResp>

    /**
     * The only endpoint here under the mkt path; its reply is read into MktPbarencResp.
     */
    @POST("https://app-api.service.example/yps/mkt/pbarenc.do")
    @JvmSuppressWildcards
    fun getMktPbarenc(
        @Body
        body: RequestBody
    ): Call<MktPbarencResp>

    /**
     * Posts to yau/pbqaa.do. The method name differs from the path, so search by the path, not the
     * name, to find it.
     */
    @JvmSuppressWildcards
    @POST("https://app-api.service.example/yps/yau/pbqaa.do")
    fun getNotificationAdvertisement(@Body body: RequestBody): Call<YauPbqaaResp>

    /**
     * One of four methods reading into MyPurseResp, along with getYauPbuum, yauPbqum and yauPbmbs.
     * A field added to that model is shared by all four replies.
     */
    @JvmSuppressWildcards
    @POST("https://app-api.service.example/yps/yau/pbqac.do")
    fun getYauPbqac(@Body body: RequestBody): Call<MyPurseResp>

    /**
     * Despite the get prefix, this is a POST like every method in the interface, so its parameters
     * travel in the body, not the query string.
     */
    @JvmSuppressWildcards
    @POST("https://app-api.service.example/yps/yau/pbuum.do")
    fun getYauPbuum(@Body body: RequestBody): Call<MyPurseResp>

    /**
     * First of three que endpoints, each with its own response model.
     */
    @JvmSuppressWildcards
    @POST("https://app-api.service.example/yps/que/pbfeed.do")
    fun quePbfeed(@Body body: RequestBody): Call<QuePbfeedResp>

    @JvmSuppressWildcards
    @POST("https://app-api.service.example/yps/que/pbhelp.do")
    fun quePbhelp(@Body body: RequestBody): Call<QuePbhelpResp>

    @JvmSuppressWildcards
    @POST("https://app-api.service.example/yps/que/pbkeys.do")
    fun quePbkeys(@Body body: RequestBody): Call<QuePbkeysResp>

    /**
     * secPbdetail and secPbset are the only sec endpoints and share no model with other calls.
     */
    @JvmSuppressWildcards
    @POST("https://app-api.service.example/yps/sec/pbdetail.do")
    fun secPbdetail(@Body body: RequestBody): Call<SecPbdetailResp>

    @JvmSuppressWildcards
    @POST("https://app-api.service.example/yps/sec/pbset.do")
    fun secPbset(@Body body: RequestBody): Call<SecPbsetResp>

    /**
     * Posts to sys/pbareacountrycode.do, a different path and model from sys/pbarea.do behind
     * sysPbarea.
     */
    @JvmSuppressWildcards
    @POST("https://app-api.service.example/yps/sys/pbareacountrycode.do")
    fun areanPbcountryCode(@Body body: RequestBody): Call<SelfConuntryResp>

    /**
     * Its model, SysPbconfResp, is also the reply type of userPbpwd.
     */
    @JvmSuppressWildcards
    @POST("https://app-api.service.example/yps/sys/pbconf.do")
    fun sysPbconf(@Body body: RequestBody): Call<SysPbconfResp>

    /**
     * Lives under the user path but reads its reply into SysPbconfResp, the sys/pbconf.do model.
     */
    @JvmSuppressWildcards
    @POST("https://app-api.service.example/yps/user/pbpwd.do")
    fun userPbpwd(@Body body: RequestBody): Call<SysPbconfResp>

    @JvmSuppressWildcards
    @POST("https://app-api.service.example/yps/user/pbtpb.do")
    fun userPbtpb(@Body body: RequestBody): Call<UserPbtpbResp>

    @JvmSuppressWildcards
    @POST("https://app-api.service.example/yps/user/pbsound.do")
    fun userPbsound(@Body body: RequestBody): Call<UserPbsoundResp>

    /**
     * The reply is read into PbresetResp; no other method here uses that model.
     */
    @JvmSuppressWildcards
    @POST("https://app-api.service.example/yps/user/pbreset.do")
    fun userPbreset(@Body body: RequestBody): Call<PbresetResp>

    /**
     * 用户登出
     */
    @JvmSuppressWildcards
    @POST("https://app-api.service.example/yps/user/pblogout.do")
    fun userPblogout(@Body body: RequestBody): Call<UserPblogoutResp>

    /**
     * 用户登录
     */
    @JvmSuppressWildcards
    @POST("https://app-api.service.example/yps/user/pblogin.do")
    fun userPblogin(@Body body: RequestBody): Call<PbloginResp>

    /**
     * Shares PbregisterResp with userPbregister, so both replies go through the same model.
     */
    @JvmSuppressWildcards
    @POST("https://app-api.service.example/yps/user/pbsetpassword.do")
    fun userPbsetpassword(@Body body: RequestBody): Call<PbregisterResp>

    /**
     * 获取用户信息
     */
    @JvmSuppressWildcards
    @POST("https://app-api.service.example/yps/user/pbinfo.do")
    fun userPbinfo(@Body body: RequestBody): Call<UserInfoResp>

    /**
     * Distinct from smsPbverify: this one posts to user/pbverify.do and reads PbVerifyResp.
     */
    @JvmSuppressWildcards
    @POST("https://app-api.service.example/yps/user/pbverify.do")
    fun userPbverify(@Body body: RequestBody): Call<PbVerifyResp>


    @JvmSuppressWildcards
    @POST("https://app-api.service.example/yps/user/pbmob.do")
    fun userPbmob(@Body body: RequestBody): Call<UserPbmobResp>

    @JvmSuppressWildcards
    @POST("https://app-api.service.example/yps/user/pbregister.do")
    fun userPbregister(@Body body: RequestBody): Call<PbregisterResp>

    /**
     * Under the yau path but reads into UserInfoResp, the same model as userPbinfo.
     */
    @JvmSuppressWildcards
    @POST("https://app-api.service.example/yps/yau/pbaai.do")
    fun yauPbaai(@Body body: RequestBody): Call<UserInfoResp>


    /**
     * yauPbqbd begins a run of yau query endpoints, most of them with a model named after the
     * path.
     */
    @JvmSuppressWildcards
    @POST("https://app-api.service.example/yps/yau/pbqbd.do")
    fun yauPbqbd(@Body body: RequestBody): Call<YauPbqbdResp>

    @JvmSuppressWildcards
    @POST("https://app-api.service.example/yps/yau/pbqbl.do")
    fun yauPbqbl(@Body body: RequestBody): Call<YauPbqblResp>

    /**
     * Its reply class is YuaPbqciResp, not a YauPbqci name, which matters when searching for the
     * model.
     */
    @JvmSuppressWildcards
    @POST("https://app-api.service.example/yps/yau/pbqci.do")
    fun yauPbqci(@Body body: RequestBody): Call<YuaPbqciResp>

    @JvmSuppressWildcards
    @POST("https://app-api.service.example/yps/yau/pbqcl.do")
    fun yauPbqcl(@Body body: RequestBody): Call<YauPbqclResp>

    /**
     * YauPbqgsResp is shared with yauPbqpi, so both paths decode into the same fields.
     */
    @JvmSuppressWildcards
    @POST("https://app-api.service.example/yps/yau/pbqgs.do")
    fun yauPbqgs(@Body body: RequestBody): Call<YauPbqgsResp>

    @JvmSuppressWildcards
    @POST("https://app-api.service.example/yps/yau/pbqiu.do")
    fun yauPbqiu(@Body body: RequestBody): Call<YauPbqiuResp>


    @JvmSuppressWildcards
    @POST("https://app-api.service.example/yps/yau/pbqmd.do")
    fun yauPbqmd(@Body body: RequestBody): Call<YauPbqmdResp>

    /**
     * The path is pbqpi.do, but the model is YauPbqgsResp from yauPbqgs.
     */
    @JvmSuppressWildcards
    @POST("https://app-api.service.example/yps/yau/pbqpi.do")
    fun yauPbqpi(@Body body: RequestBody): Call<YauPbqgsResp>

    @JvmSuppressWildcards
    @POST("https://app-api.service.example/yps/yau/pbqsc.do")
    fun yauPbqsc(@Body body: RequestBody): Call<YauPbqscResp>

    /**
     * The reply is read into AssetDetailItemResp rather than a Pbqsd-named model.
     */
    @JvmSuppressWildcards
    @POST("https://app-api.service.example/yps/yau/pbqsd.do")
    fun yauPbqsd(@Body body: RequestBody): Call<AssetDetailItemResp>

    @JvmSuppressWildcards
    @POST("https://app-api.service.example/yps/yau/pbqsi.do")
    fun yauPbqsi(@Body body: RequestBody): Call<YauPbqsiResp>

    /**
     * YauPbqslResp also serves shopPbqgl, whose path is under shop.
     */
    @JvmSuppressWildcards
    @POST("https://app-api.service.example/yps/yau/pbqsl.do")
    fun yauPbqsl(@Body body: RequestBody): Call<YauPbqslResp>

    @JvmSuppressWildcards
    @POST("https://app-api.service.example/yps/yau/pbqss.do")
    fun yauPbqss(@Body body: RequestBody): Call<YauPbqssResp>

    @JvmSuppressWildcards
    @POST("https://app-api.service.example/yps/yau/pbqst.do")
    fun yauPbqst(@Body body: RequestBody): Call<YauPbqstResp>

    @JvmSuppressWildcards
    @POST("https://app-api.service.example/yps/yau/pbqua.do")
    fun yauPbqua(@Body body: RequestBody): Call<YauPbquaResp>

    @JvmSuppressWildcards
    @POST("https://app-api.service.example/yps/yau/pbquc.do")
    fun yauPbquc(@Body body: RequestBody): Call<YauPbqucResp>

    @JvmSuppressWildcards
    @POST("https://app-api.service.example/yps/yau/pbqul.do")
    fun yauPbqul(@Body body: RequestBody): Call<YauPbqulResp>

    /**
     * Another MyPurseResp reply; see getYauPbqac for the other methods sharing it.
     */
    @JvmSuppressWildcards
    @POST("https://app-api.service.example/yps/yau/pbqum.do")
    fun yauPbqum(@Body body: RequestBody): Call<MyPurseResp>

    /**
     * Reads TodayMoneyResp; no other endpoint here uses it.
     */
    @JvmSuppressWildcards
    @POST("https://app-api.service.example/yps/yau/pbube.do")
    fun yauPbube(@Body body: RequestBody): Call<TodayMoneyResp>

    /**
     * The lower-case p in yaupbqui is part of the name callers must use.
     */
    @JvmSuppressWildcards
    @POST("https://app-api.service.example/yps/yau/pbqui.do")
    fun yaupbqui(@Body body: RequestBody): Call<PbquiResp>

    @JvmSuppressWildcards
    @POST("https://app-api.service.example/yps/yau/pbmbs.do")
    fun yauPbmbs(@Body body: RequestBody): Call<MyPurseResp>

    /**
     * yauPbbmuc and yauPbmuc post to the same yau/pbbmuc.do path with the same YuaPbmucResp model,
     * so for a given body either one sends an identical request.
     */
    @JvmSuppressWildcards
    @POST("https://app-api.service.example/yps/yau/pbbmuc.do")
    fun yauPbbmuc(@Body body: RequestBody): Call<YuaPbmucResp>

    @JvmSuppressWildcards
    @POST("https://app-api.service.example/yps/yau/pbbmuc.do")
    fun yauPbmuc(@Body body: RequestBody): Call<YuaPbmucResp>

    /**
     * yauPbmui reads PbmuiResp, a model without the yau prefix.
     */
    @JvmSuppressWildcards
    @POST("https://app-api.service.example/yps/yau/pbmui.do")
    fun yauPbmui(@Body body: RequestBody): Call<PbmuiResp>

    /**
     * First of the shop endpoints; all of them except shopPbqgl have a model of their own.
     */
    @JvmSuppressWildcards
    @POST("https://app-api.service.example/yps/shop/pbflc.do")
    fun shopPbflc(@Body body: RequestBody): Call<ShopPbflcResp>

    @JvmSuppressWildcards
    @POST("https://app-api.service.example/yps/shop/pbfpl.do")
    fun shopPbfpl(@Body body: RequestBody): Call<ShopPbfplResp>

    @JvmSuppressWildcards
    @POST("https://app-api.service.example/yps/shop/pbjpl.do")
    fun shopPbjpl(@Body body: RequestBody): Call<ShopPbjplResp>

    /**
     * Posts to shop/pbqgl.do but reads YauPbqslResp, the yau/pbqsl.do model.
     */
    @JvmSuppressWildcards
    @POST("https://app-api.service.example/yps/shop/pbqgl.do")
    fun shopPbqgl(@Body body: RequestBody): Call<YauPbqslResp>

    @JvmSuppressWildcards
    @POST("https://app-api.service.example/yps/shop/pbrms.do")
    fun shopPbrms(@Body body: RequestBody): Call<ShopPbrmsResp>

    @JvmSuppressWildcards
    @POST("https://app-api.service.example/yps/shop/pbshs.do")
    fun shopPbshs(@Body body: RequestBody): Call<ShopPbshsResp>

    @JvmSuppressWildcards
    @POST("https://app-api.service.example/yps/shop/pbshx.do")
    fun shopPbshx(@Body body: RequestBody): Call<ShopPbshxResp>

    @JvmSuppressWildcards
    @POST("https://app-api.service.example/yps/shop/pbsjx.do")
    fun shopPbsjx(@Body body: RequestBody): Call<ShopPbsjxResp>

    @JvmSuppressWildcards
    @POST("https://app-api.service.example/yps/shop/pbsou.do")
    fun shopPbsou(@Body body: RequestBody): Call<ShopPbsouResp>

    @JvmSuppressWildcards
    @POST("https://app-api.service.example/yps/shop/pbyhj.do")
    fun shopPbyhj(@Body body: RequestBody): Call<ShopPbyhjResp>

    /**
     * smsPbsend and smsPbverify form the sms group, and each reads into its own model.
     */
    @JvmSuppressWildcards
    @POST("https://app-api.service.example/yps/sms/pbsend.do")
    fun smsPbsend(@Body body: RequestBody): Call<SmsPbsendResp>

    @JvmSuppressWildcards
    @POST("https://app-api.service.example/yps/sms/pbverify.do")
    fun smsPbverify(@Body body: RequestBody): Call<SmsPbverifyResp>

    @JvmSuppressWildcards
    @POST("https://app-api.service.example/yps/sys/pbads.do")
    fun sysPbads(@Body body: RequestBody): Call<SysPbadsResp>

    @JvmSuppressWildcards
    @POST("https://app-api.service.example/yps/sys/pbagre.do")
    fun sysPbagre(@Body body: RequestBody): Call<SysPbagreResp>

    @JvmSuppressWildcards
    @POST("https://app-api.service.example/yps/sys/pbarea.do")
    fun sysPbarea(@Body body: RequestBody): Call<SysPbareaResp>

    @JvmSuppressWildcards
    @POST("https://app-api.service.example/yps/sys/pbsypa.do")
    fun sysPbsypa(@Body body: RequestBody): Call<SysPbsypaResp>

    /**
     * Same path as getAppVersion; this one reads SysPbupgradeResp, which getH5Data also uses.
     */
    @JvmSuppressWildcards
    @POST("https://app-api.service.example/yps/sys/pbupgrade.do")
    fun sysPbupgrade(@Body body: RequestBody): Call<SysPbupgradeResp>

}
