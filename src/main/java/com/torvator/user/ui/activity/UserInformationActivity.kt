/*
 * Shows and edits the signed-in user's profile: avatar, phone, nickname, gender, email, region
 * address, real-name status, bank card, and WeChat and Alipay bindings. loadData fills the screen
 * from one profile request and then starts getMyPurseInfo, whose result is kept in myPurseBeans
 * and read by the bank, WeChat and Alipay handlers. onRestart calls loadData again, so edits made
 * on child screens appear on return. An avatar change runs the camera or gallery, then
 * onActivityResult, an upload and modifyHeader. An address change walks the BottomSelectorDialog
 * through province, city, county and street lists fetched level by level, and Alipay binding runs
 * the SDK auth off the main thread and returns through mHandler.
 */
package com.torvator.user.ui.activity

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProviders

import cn.brimetec.chat.kit.qrcode.QRCodeActivity
import cn.brimetec.chat.kit.user.UserViewModel

import com.alipay.sdk.app.AuthTask
import com.aliyun.common.utils.ToastUtil
import com.basiclib.base.BaseActivity
import com.basiclib.extension.showToast
import com.basiclib.utils.BundleUtils
import com.basiclib.utils.CheckedUtils
import com.basiclib.utils.EncryptionUtils
import com.torvator.user.R
import com.torvator.user.activityjava.AddZfbNumberActivity
import com.torvator.user.activityjava.BankAddActivity
import com.torvator.user.activityjava.IdCardActivity
import com.torvator.user.activityjava.MoneyPassWordActivity
import com.torvator.user.activityjava.bank.BankListActivity
import com.torvator.user.beans.AuthResult
import com.torvator.user.common.UserInfoObject
import com.torvator.user.common.extension.headerChangeNum
import com.torvator.user.common.extension.setLeftImageOnclick
import com.torvator.user.common.extension.setTitleBackground
import com.torvator.user.common.extension.setTitleText
import com.torvator.user.net.ConvertToBody
import com.torvator.user.net.MyCallBack
import com.torvator.user.net.RetrofitClient
import com.torvator.user.net.model.MktPbarencReq
import com.torvator.user.net.model.MktPbarencResp
import com.torvator.user.net.model.MyPurseModel
import com.torvator.user.net.model.MyPurseResp
import com.torvator.user.net.model.PbmuiReq
import com.torvator.user.net.model.PbmuiResp
import com.torvator.user.net.model.PbquiReq
import com.torvator.user.net.model.PbquiResp
import com.torvator.user.threePart.ali_oss.OSSUploadFileUtils
import com.torvator.user.ui.view.SelectUserIconDialog
import com.torvator.user.utils.IntentUtils
import com.torvator.user.utils.PicassoImageUrl
import com.torvator.user.utils.RealPathFromUriUtils
import com.torvator.user.view.dlg.EditSystemDialogFragmentHelper
import com.torvator.user.view.dlg.IDialogResultListener
import com.torvator.user.view.dlg.NewsDialogFragmentHelper
import com.torvator.user.view.dlg.adress.BottomSelectorDialog
import com.torvator.user.view.dlg.adress.listener.OnAddressSelectedListener
import com.torvator.user.view.dlg.adress.model.City
import com.torvator.user.view.dlg.adress.model.County
import com.torvator.user.view.dlg.adress.model.Province
import com.torvator.user.view.dlg.adress.model.Street
import com.github.dfqin.grantor.PermissionListener
import com.github.dfqin.grantor.PermissionsUtil
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Picasso
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA

import java.io.File
import java.io.IOException

import retrofit2.Call
import retrofit2.Response

/**
 * Row taps registered in initView are handled by onNoShakeClick. The class also receives the
 * address selector's callbacks, since it implements OnAddressSelectedListener and registers itself
 * on the dialog in getOneAddress.
 */
class UserInformationActivity : BaseActivity(), OnAddressSelectedListener {
    override fun getLayoutId(): Int {
        return R.layout.activity_user_information
    }

    /**
     * Request code for the gallery pick started in toGallery and matched in onActivityResult.
     */
    val HEADER_START_PICK = 1011//相册
    /**
     * Matched in onActivityResult; toCamera itself starts the capture with TAKE_PHOTO, so shown
     * photo results arrive through that branch.
     */
    val HEADER_CAMERA = 1012//拍照
    /**
     * Message.what set by the Alipay auth thread in getAutoInfoMessage and matched by mHandler.
     */
    val SDK_AUTH_FLAG = 2


    /**
     * Request code passed by toCamera; onActivityResult treats it the same way as HEADER_CAMERA.
     */
    val TAKE_PHOTO = 1
    /**
     * Absolute path of the avatar image. toCamera sets it before the capture, or it comes from the
     * gallery result; onActivityResult and upLoadImg then read it, so it must be set before either
     * of them runs.
     */
    private var pathname: String? = null
    /**
     * Passed to the camera app as EXTRA_OUTPUT so the photo is written into the file at pathname.
     */
    private var imageUri: Uri? = null
    /**
     * Wallet data from getMyPurseInfo, assigned only when that request succeeds. getIsCardBank,
     * getIsCardWx and getIsCardzfb read it, so they throw UninitializedPropertyAccessException if
     * reached before then.
     */
    lateinit var myPurseBeans: MyPurseResp.Data
    lateinit var userViewModel: UserViewModel
    /**
     * Real-name state from the profile response. The values "0" to "3" pick the label in loadData.
     * The bank, WeChat and Alipay handlers let "0" and "1" proceed, while "2" and "3" show the
     * ID-card prompt; null or other values do nothing there.
     */
    var realstateString: String? = null//实名认证
    /**
     * Combined address text. While it is non-empty, tapping the address row does nothing. loadData
     * and onAddressSelected set it, and restoreAddress clears it when saving fails.
     */
    var addressString: String? = null//详细地址
    /**
     * Built on first use in getOneAddress and then reused, so the lists from later level requests
     * go into the same selector.
     */
    internal var dialogB: BottomSelectorDialog? = null
    var mobilePrefix: String? = null
    /**
     * Set in initView and reused by getIsCardWx to check that WeChat is installed and to start
     * WeChat authorization.
     */
    lateinit var umShareAPI: UMShareAPI

    override fun initView() {
        userViewModel = ViewModelProviders.of(this).get(UserViewModel::class.java)
        setTitleBackground(this, resources.getColor(com.torvator.user.R.color.white))
        setLeftImageOnclick(this) {
            finish()
        }
        setTitleText(this, R.string.page_title_UserInformation)

        // The region code with "+" removed decides whether the address row is shown. For example,
        // "+86" becomes "86" and the row is visible, while "+1" becomes "1" and the row is hidden.
        var locationAddressCode = UserInfoObject.addressCodeTwo;
        locationAddressCode = locationAddressCode.replace("+", "")

        if (locationAddressCode == "86" || locationAddressCode == "60") {
            findViewById<LinearLayout>(R.id.ll_user_addr).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.ll_user_addr).visibility = View.GONE
        }


        // Each row registers this activity as its listener; onNoShakeClick switches on these same
        // ids.
        findViewById<com.makeramen.roundedimageview.RoundedImageView>(R.id.niv_user_icon).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_user_phone).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_user_nick_name).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_user_sex).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_user_email).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_user_addr).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_user_id_card).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.ll_bank).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_bank_list).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_wx).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_ali).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.Im_code).setOnClickListener(this)

        // The bar only displays the profile completeness set in loadData, so dragging by the user
        // is turned off.
        val sbUserAuth = findViewById<SeekBar>(R.id.sb_user_auth)
        sbUserAuth.isEnabled = false
        loadHeader()

        umShareAPI = UMShareAPI.get(this)
        //配置平台是否需要使用自带授权页面授权登录
        val config = UMShareConfig()
        config.isNeedAuthOnGetUserInfo(true) //是否使用自带的授权页面
        UMShareAPI.get(this@UserInformationActivity).setShareConfig(config)

        mobilePrefix = UserInfoObject.mobile_prefix
        // The leading "+" is stripped, so "+86" and "86" both show the bank list. mobile_prefix must
        // be non-null when this screen opens.
        if (mobilePrefix!!.replace("+", "") == "86") {
            findViewById<LinearLayout>(R.id.ll_bank_list).visibility = View.VISIBLE
            findViewById<View>(R.id.view_bank_list).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.ll_bank_list).visibility = View.GONE
            findViewById<View>(R.id.view_bank_list).visibility = View.GONE
        }

    }

    /**
     * Routes a row tap by view id. A tap on the avatar asks for the camera permission first, since
     * the picker may open the camera; a denial only shows a toast.
     */
    override fun onNoShakeClick(v: View) {
        when (v.id) {
            R.id.niv_user_icon -> {//修改头像
                PermissionsUtil.requestPermission(this, object : PermissionListener {
                    override fun permissionGranted(permissions: Array<String>) {
                        //执行相关操作
                        showSelectUserIcon()
                    }

                    override fun permissionDenied(permissions: Array<String>) {
                        val string = getString(R.string.permissions_no)
                        showToast(string)
                    }
                }, Manifest.permission.CAMERA)
            }
            R.id.ll_user_phone -> {//修改手机
                startActivity(ChangePhoneActivity::class.java)
            }
            R.id.ll_user_nick_name -> {//修改昵称
                startActivity(UserSetNickNameActivity::class.java)
            }
            R.id.ll_user_sex -> {//修改性别
                // The sex currently shown is passed on as "parameter_user_sex" so the next screen
                // can start from it. A blank label starts that screen with no extra.
                val userSex = findViewById<TextView>(R.id.tv_user_sex).text.toString()
                if (userSex.trim().isEmpty()) {
                    startActivity(UserSetSexActivity::class.java)
                } else {
                    startActivity(
                            UserSetSexActivity::class.java,
                            BundleUtils.createWith("parameter_user_sex", userSex.trim())
                    )
                }

            }
            R.id.ll_user_email -> {//修改邮箱
                // Reuses the Intent that launched this screen. It is retargeted to the email
                // screen, so any extras it already carried travel along with the email value.
                getIntent().setClass(this, UserSetEmailActivity::class.java);
                getIntent().putExtra("email", findViewById<TextView>(R.id.tv_user_email).text.toString())
                startActivity(getIntent())
            }
            R.id.ll_user_addr -> {//修改地址，弹出框选择地址
                // Opens the selector only when no address is known. parentId "0" asks for the
                // top-level list.
                if (TextUtils.isEmpty(addressString)) {
                    getOneAddress("0");
                }
            }
            R.id.ll_user_id_card -> {//实名认证

                // State "0" opens the completed-verification screen. Any other value, including
                // null, opens IdCardActivity with stateString "0", again on the launching Intent.
                if (realstateString == "0") {
                    startActivity(IdCardCompleteActivity::class.java)
                } else {
                    intent.setClass(this, IdCardActivity::class.java)
                    intent.putExtra("stateString", "0")
                    startActivity(intent)
                }
            }

            R.id.ll_bank_list -> {
                startActivity(BankListActivity::class.java)
            }

            R.id.ll_bank -> {
                getIsCardBank()
            }

            R.id.Im_code -> {
                val userInfo = userViewModel.getUserInfo(userViewModel.userId, false)
                val wcQrCodeStr = "wildfirechat://user/${userInfo.uid}"
                startActivity(QRCodeActivity.buildQRCodeIntent(this, "二维码", userInfo.portrait, wcQrCodeStr))

            }

            // Alipay and WeChat changes both go through the payment-password check in getPassWord.
            R.id.ll_ali -> {
                getPassWord("ALIPAY")
            }
            R.id.ll_wx -> {
                getPassWord("WEICHAT")
            }
        }
    }

    /**
     * Gate for Alipay and WeChat binding. With no payment password set ("0"), it opens the
     * password setup screen and stops. Otherwise it asks for the password; once the dialog reports
     * a result, "WEICHAT" goes to getIsCardWx and any other type goes to getIsCardzfb.
     */
    private fun getPassWord(type: String) {

        //判断是否设置支付密码
        if (UserInfoObject.issetpay == "0") {
            IntentUtils.gotoActivity(this, MoneyPassWordActivity::class.java)
            return
        }
        //输入密码
        NewsDialogFragmentHelper.showInputPassWordDialog(supportFragmentManager, object : IDialogResultListener<String> {
            override fun onDataResult(result: String) {

                if (type == "WEICHAT") {
                    getIsCardWx()
                } else {
                    getIsCardzfb()
                }

            }
        }, true)
    }

    //点击打开相机
    fun showSelectUserIcon() {
        // Each choice dismisses the dialog before starting the gallery or the camera; cancelling
        // only dismisses it.
        val dialog = SelectUserIconDialog(this)
        dialog.listener = object : SelectUserIconDialog.HeaderClickedListener {
            override fun onGallery() {
                //相册
                dialog.dismiss()
                toGallery()
            }

            override fun onCamera() {
                //相机
                dialog.dismiss()
                toCamera()
            }

            override fun onDismiss() {
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    /**
     * Shows the cached avatar URL at once, while loadData is still fetching the profile. Picasso's
     * get() blocks, so it runs on a new thread and posts the bitmap back to the UI thread. With an
     * empty URL nothing loads, and an IOException is only logged.
     */
    fun loadHeader() {
        if (CheckedUtils.nonEmpty(UserInfoObject.userHeader)) {
            Thread(Runnable {
                try {
                    val bitmap = Picasso.get().load(UserInfoObject.userHeader).get()
                    runOnUiThread {
                        findViewById<RoundedImageView>(R.id.niv_user_icon).setImageBitmap(bitmap)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }).start()
        }
    }

    /**
     * Prepares an empty, uniquely named file such as "<root>/<millis>fanrongheader.jpg" in the
     * root of public external storage. It first deletes any file already at that path, then asks
     * the camera app to write the photo there; the result comes back as TAKE_PHOTO.
     */
    fun toCamera() {

        val file = Environment.getExternalStoragePublicDirectory(
                "")
        pathname = file.path + "/" + System.currentTimeMillis() + "fanrongheader.jpg"
        try {
            if (File(pathname!!).exists()) {
                File(pathname!!).delete()
            }
            File(pathname!!).createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        if (Build.VERSION.SDK_INT >= 24) {//7.0及以上使用provider
            imageUri = FileProvider.getUriForFile(this, "com.torvator.user.fileprovider",
                    File(pathname!!))
        } else {
            imageUri = Uri.fromFile(File(pathname!!))
        }
        var intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        startActivityForResult(intent, TAKE_PHOTO)

    }

    /**
     * Opens the system picker over MediaStore images. onActivityResult turns the chosen content
     * Uri into a file path.
     */
    fun toGallery() {
        startActivityForResult(Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                HEADER_START_PICK)

    }


    /**
     * Fetches the profile and fills every row. It also caches identity, real name, real-name state
     * and bank state in UserInfoObject for other screens. getMyPurseInfo starts right after this
     * request is queued, not after it answers, so the two responses may arrive in either order.
     * Failures are ignored and the screen keeps its current values.
     */
    override fun loadData() {
        val req = PbquiReq()
        RetrofitClient.getNetWorkApi()
                .yaupbqui(ConvertToBody.convertToBody(req))
                .enqueue(object : MyCallBack<PbquiResp> {
                    override fun onSelfRespone(call: Call<PbquiResp>, response: Response<PbquiResp>, body: PbquiResp) {

                        if (body.isSuccess) {
                            val data = body.toData()

                            if (data.dataintegrity != null && data.dataintegrity.isNotEmpty()) {
                                // Completeness arrives as text and is cut to an int through
                                // Double. For example, "85.6" gives 85, which becomes the bar's
                                // progress and appears as "  85%" after the label.
                                findViewById<SeekBar>(R.id.sb_user_auth).setProgress(data.dataintegrity!!.toDouble().toInt())
                                findViewById<TextView>(R.id.tv_tv_user_auth).text = getString(R.string.UserInformationActivity_text1) + "  " + data.dataintegrity!!.toDouble().toInt() + "%"
                            }

                            findViewById<TextView>(R.id.tv_username).text = data.useraccount
                            findViewById<TextView>(R.id.tv_user_phone).text = data.mobile
                            if (data.headimage != null && data.headimage.isNotEmpty()) {
                                // A non-empty headimage replaces the avatar drawn earlier by
                                // loadHeader.
                                PicassoImageUrl.UrlGetImageCropSquareTransformation(
                                        R.drawable.home_defaut_icon,
                                        R.drawable.home_defaut_icon,
                                        data.headimage,
                                        findViewById<RoundedImageView>(R.id.niv_user_icon),
                                        20
                                             )
                            }



                            if (data.nickname != null && data.nickname.isNotEmpty()) {
                                findViewById<TextView>(R.id.tv_nick_name).text = data.nickname
                            }

                            //给身份证赋值
                            if (!TextUtils.isEmpty(data.identity)) {
                                // identity and realname are cached only when present, so an
                                // earlier cached value survives an empty field.
                                UserInfoObject.identity = data.identity.toString();

                            }

                            //给银行卡用户名赋值
                            if (!TextUtils.isEmpty(data.realname)) {
                                UserInfoObject.getisBankName = data.realname.toString();

                            }
                            //银行卡数量
                            if (!TextUtils.isEmpty(data.bankNum)) {
                                // The count is formatted into back_list_text_30; a missing count
                                // is shown as "0".
                                findViewById<TextView>(R.id.tv_bank_number).text = String.format(getString(R.string.back_list_text_30), data.bankNum)
                            } else {
                                findViewById<TextView>(R.id.tv_bank_number).text = String.format(getString(R.string.back_list_text_30), "0")
                            }

                            // gender is an index into select_sex; for example, "1" picks the
                            // second entry. "-1", null or empty leave the label unchanged.
                            if (data.gender != null && data.gender.isNotEmpty() && !"-1".equals(data.gender)) {
                                findViewById<TextView>(R.id.tv_user_sex).text = resources.getStringArray(R.array.select_sex)[data.gender!!.toInt()]
                            }
                            if (data.email != null && data.email.isNotEmpty()) {
                                findViewById<TextView>(R.id.tv_user_email).text = data.email
                            }

                            if (data.province != null && data.province.isNotEmpty()) {
                                // The parts are joined with no separator. The result also fills
                                // addressString, which stops the address row from reopening the
                                // selector.
                                findViewById<TextView>(R.id.tv_user_addr).text = data.province + data.city + data.region + data.town
                                addressString = data.province + data.city + data.region + data.town
                            }

                            realstateString = data.realstate

                            UserInfoObject.getisIdCard = "${data.realstate}"
                            UserInfoObject.getisBankId = "${data.bankstate}"

                            // This overwrites the bank name cached above. It keeps the real name
                            // only when the state is "1"; otherwise it becomes the sp_text_1
                            // string.
                            if (realstateString == "1") {
                                UserInfoObject.getisBankName = "${data.realname}"
                            } else {
                                UserInfoObject.getisBankName = getString(R.string.sp_text_1)
                            }

                            // Throws if realstate is null.
                            UserInfoObject.getisIdCard = data.realstate!!

                            // Maps states "0", "2", "1" and "3" to their labels; any other value
                            // leaves the previous text.
                            if (data.realstate == "0") {
                                findViewById<TextView>(R.id.tv_user_id_card).text = getString(R.string.user_text_1)
                            } else if (data.realstate == "2") {
                                findViewById<TextView>(R.id.tv_user_id_card).text = getString(R.string.user_text_3)
                            } else if (data.realstate == "1") {
                                findViewById<TextView>(R.id.tv_user_id_card).text = getString(R.string.user_text_2)
                            } else if (data.realstate == "3") {
                                findViewById<TextView>(R.id.tv_user_id_card).text = getString(R.string.user_text_20)
                            }
                        }
                    }

                    override fun onSelfFailure(t: Throwable) {

                    }
                })
        getMyPurseInfo()
    }

    /**
     * Returning from any child screen (nickname, bank, ID card and so on) reloads the profile and
     * wallet so their edits show.
     */
    override fun onRestart() {
        super.onRestart()
        loadData()
    }

    /**
     * Camera and gallery results both show the new image right away from pathname and then upload
     * it. Results other than RESULT_OK change nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == HEADER_CAMERA) {
            if (resultCode == (RESULT_OK)) {
                //相机
                Picasso.get().load(File(pathname!!)).into(findViewById<com.makeramen.roundedimageview.RoundedImageView>(R.id.niv_user_icon))
                Log.i("++++", File(pathname!!).toString());
                upLoadImg()
            }
        } else if (requestCode == HEADER_START_PICK) {
            if (resultCode == (RESULT_OK)) {
                //相册
                pathname = RealPathFromUriUtils.getRealPathFromUri(this, data!!.data)
                Picasso.get().load(File(pathname!!)).into(findViewById<com.makeramen.roundedimageview.RoundedImageView>(R.id.niv_user_icon))
                upLoadImg()
            }
        } else if (requestCode == TAKE_PHOTO) {
            //拍照
            if (resultCode == (RESULT_OK)) {
                Picasso.get().load(File(pathname!!)).into(findViewById<com.makeramen.roundedimageview.RoundedImageView>(R.id.niv_user_icon))
                Log.i("++++", "" + File(pathname!!))
                upLoadImg()
            }
        }
    }


    /**
     * Uploads the file at pathname under "user/head". The object name is the MD516 digest of
     * "user/head" plus the user id, so every upload for one user uses the same name. A failure
     * only shows a toast. On success, the relative path, not the full url, is saved through
     * modifyHeader.
     */
    private fun upLoadImg() {
        OSSUploadFileUtils.upLoadFile("user/head", pathname, EncryptionUtils.MD516("user/head" + UserInfoObject.userId),
                object : OSSUploadFileUtils.UploadImageListener{
                    override fun uploadFailed() {
                        val string = getString(R.string.common_msg_ossFail)
                        showToast(string)
                    }

                    override fun uploadSuccess(url: String?, relativePath: String) {
                        modifyHeader(relativePath)
                    }
        }
                                   )
    }






    /**
     * Saves a new avatar path with minetype 1. Any parsed response, whatever its success flag,
     * reloads the profile and increments headerChangeNum. A network failure does nothing.
     */
    fun modifyHeader(url: String) {
        val req = PbmuiReq()
        req.headimage =url
        req.minetype = 1
        RetrofitClient.getNetWorkApi().yauPbmui(ConvertToBody.convertToBody(req))
                .enqueue(object : MyCallBack<PbmuiResp> {
                    override fun onSelfRespone(
                            call: Call<PbmuiResp>,
                            response: Response<PbmuiResp>,
                            body: PbmuiResp
                            ) {
                        //记录头像变化
                        loadData()
                        headerChangeNum++
                    }

                    override fun onSelfFailure(t: Throwable) {
                    }
        })
    }


    //拿省数据
    fun getOneAddress(parentId: String) {
        // The selector is built once, with this activity registered as its listener, so later
        // level requests and the final choice call back here.
        if (dialogB == null) {
            dialogB = BottomSelectorDialog(this)
            dialogB!!.onAddressSelectedListener = this
        }
        val req = MktPbarencReq()
        req.parentId = parentId;
        // The country code is sent without "+"; for example, "+60" becomes "60".
        var locationAddressCode = UserInfoObject.addressCodeTwo;
        locationAddressCode = locationAddressCode.replace("+", "")
        req.countryCode = locationAddressCode
        RetrofitClient.getNetWorkApi()
                .getMktPbarenc(ConvertToBody.convertToBody(req))
                .enqueue(object : MyCallBack<MktPbarencResp> {
                    override fun onSelfRespone(call: Call<MktPbarencResp>, response: Response<MktPbarencResp>, body: MktPbarencResp) {
                        var provinces = ArrayList<Province>()
                        // The dialog opens only when the list loads. On failure, body.msg is shown
                        // as a toast and an empty list is still set on the selector.
                        if (body.isSuccess) {
                            val prvinceBeans: List<MktPbarencResp.Data> = body.toData()
                            for (proviceBean in prvinceBeans) {
                                val province = Province()
                                province.id = proviceBean.id
                                province.parentId = proviceBean.parentId
                                province.name = proviceBean.localName
                                provinces.add(province)
                            }
                            dialogB!!.show()

                        } else
                            showToast(body.msg)
                        dialogB!!.selector.setProvinces(provinces)
                    }

                    override fun onSelfFailure(t: Throwable) {
                    }
                })
    }

    /**
     * Parts of the chosen address, joined into addressString by onAddressSelected.
     */
    internal var provinceString: String = ""
    internal var cityString: String = ""
    internal var countyString: String = ""
    internal var streetString: String = ""
    /**
     * Called with the final choice. It closes the selector, builds the address text, sends it with
     * changeAddress and then shows it. province must be non-null, city and county may be null, and
     * a non-null street must have a non-null name. The label is updated only after changeAddress
     * has read the old text, which lets a failed save restore it.
     */
    override fun onAddressSelected(province: Province?, city: City?, county: County?, street: Street?) {
        dialogB!!.dismiss();
        if (!TextUtils.isEmpty(province!!.name)) {
            provinceString = province.name!!
        }
        if (city != null && !TextUtils.isEmpty(city.name)) {
            cityString = city.name!!
        }
        if (county != null && !TextUtils.isEmpty(county.name)) {
            countyString = county.name!!
        }
        if (street != null) {
            streetString = street.name!!
        }
        addressString = provinceString + cityString + countyString + streetString

        changeAddress(province, city, county, street)
        findViewById<TextView>(R.id.tv_user_addr).text = addressString
    }


    /**
     * Each level choice loads the next level, using the chosen id as parentId: a province yields
     * cities, a city yields counties, and a county yields streets. A failed response shows
     * body.msg and passes an empty list, and a network failure leaves the selector unchanged.
     */
    override fun onProvinceSelected(province: Province?) {
        val req = MktPbarencReq()
        req.parentId = (province!!.id.toString())
        var locationAddressCode = UserInfoObject.addressCodeTwo;
        locationAddressCode = locationAddressCode.replace("+", "")
        req.countryCode = locationAddressCode
        RetrofitClient.getNetWorkApi()
                .getMktPbarenc(ConvertToBody.convertToBody(req))
                .enqueue(object : MyCallBack<MktPbarencResp> {
                    override fun onSelfRespone(call: Call<MktPbarencResp>, response: Response<MktPbarencResp>, body: MktPbarencResp) {
                        var cities = ArrayList<City>()
                        if (body.isSuccess) {
                            val prvinceBeans: List<MktPbarencResp.Data> = body.toData()
                            for (proviceBean in prvinceBeans) {
                                val city = City()
                                city.province_id = proviceBean.parentId
                                city.id = proviceBean.id
                                city.name = proviceBean.localName
                                cities.add(city)
                            }
                        } else
                            showToast(body.msg)
                        dialogB!!.selector.setCities(cities)
                    }

                    override fun onSelfFailure(t: Throwable) {
                    }
                })
    }

    /**
     * Same pattern one level down: the city's id is the parent for counties, which are set through
     * setCountries.
     */
    override fun onCitySelected(city: City?) {
        val req = MktPbarencReq()
        req.parentId = (city!!.id.toString())
        var locationAddressCode = UserInfoObject.addressCodeTwo;
        locationAddressCode = locationAddressCode.replace("+", "")
        req.countryCode = locationAddressCode
        RetrofitClient.getNetWorkApi()
                .getMktPbarenc(ConvertToBody.convertToBody(req))
                .enqueue(object : MyCallBack<MktPbarencResp> {
                    override fun onSelfRespone(call: Call<MktPbarencResp>, response: Response<MktPbarencResp>, body: MktPbarencResp) {
                        var counties = ArrayList<County>()
                        if (body.isSuccess) {
                            val prvinceBeans: List<MktPbarencResp.Data> = body.toData()
                            for (proviceBean in prvinceBeans) {
                                val county = County()
                                county.city_id = proviceBean.parentId
                                county.id = proviceBean.id
                                county.name = proviceBean.localName
                                counties.add(county)
                            }
                        } else
                            showToast(body.msg)
                        dialogB!!.selector.setCountries(counties)
                    }

                    override fun onSelfFailure(t: Throwable) {
                    }
                })
    }

    /**
     * The county's id is the parent for streets, the last level the selector loads.
     */
    override fun onCountySelected(county: County?) {
        val req = MktPbarencReq()
        req.parentId = (county!!.id.toString())
        var locationAddressCode = UserInfoObject.addressCodeTwo;
        locationAddressCode = locationAddressCode.replace("+", "")
        req.countryCode = locationAddressCode
        RetrofitClient.getNetWorkApi()
                .getMktPbarenc(ConvertToBody.convertToBody(req))
                .enqueue(object : MyCallBack<MktPbarencResp> {
                    override fun onSelfRespone(call: Call<MktPbarencResp>, response: Response<MktPbarencResp>, body: MktPbarencResp) {
                        var streets = ArrayList<Street>()
                        if (body.isSuccess) {
                            val prvinceBeans: List<MktPbarencResp.Data> = body.toData()
                            for (proviceBean in prvinceBeans) {
                                val street = Street()
                                street.id = proviceBean.id
                                street.county_id = proviceBean.parentId
                                street.name = proviceBean.localName
                                streets.add(street)
                            }
                        } else
                            showToast(body.msg)
                        dialogB!!.selector.setStreets(streets)
                    }

                    override fun onSelfFailure(t: Throwable) {
                    }
                })
    }

    /**
     * Saves the address with minetype 5. Province name and id are always sent; city and county
     * only when present; town only when the street has a non-empty name. Each id is sent as a text
     * key next to its name.
     */
    fun changeAddress(province: Province?, city: City?, county: County?, street: Street?) {
        val req = PbmuiReq()
        req.minetype = 5
        req.province = province!!.name
        req.provincekey = province.id.toString()
        if (city != null) {
            req.city = city.name
            req.citykey = city.id.toString()
        }
        if (county != null) {
            req.region = county.name
            req.regionkey = county.id.toString()
        }
        if (street != null && !TextUtils.isEmpty(street.name)) {
            req.town = street.name
            req.townkey = street.id.toString()

        }
        // Read before onAddressSelected writes the new text, so it holds the address shown before
        // this choice, which a failed save puts back.
        val previousText: CharSequence = findViewById<TextView>(R.id.tv_user_addr).text
        RetrofitClient.getNetWorkApi().yauPbmui(ConvertToBody.convertToBody(req))
                .enqueue(object : MyCallBack<PbmuiResp> {
                    override fun onSelfRespone(call: Call<PbmuiResp>, response: Response<PbmuiResp>, body: PbmuiResp) {
                        // A successful save needs no further work, since the label already shows
                        // the new address.
                        if (!body.isSuccess) {
                            showToast(body.msg)
                            restoreAddress(previousText)
                        }
                    }

                    override fun onSelfFailure(t: Throwable) {
                        restoreAddress(previousText)
                    }
        })
    }

    /**
     * Clearing addressString lets the next tap on the address row open the selector again.
     */
    private fun restoreAddress(previousText: CharSequence) {
        addressString = null
        findViewById<TextView>(R.id.tv_user_addr).text = previousText
    }

    /**
     * Created as a field while the activity is constructed on the main thread. The no-argument
     * Handler therefore binds to the main Looper, and handleMessage runs on the UI thread where
     * the Alipay result can touch views.
     */
    val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_AUTH_FLAG -> {
                    // msg.obj is the map returned by authV2 in getAutoInfoMessage, wrapped in
                    // AuthResult to read its status, code, user id and auth code.
                    val result = AuthResult(msg.obj as Map<String?, String?>, true)
                    // resultStatus 为"9000"且result_code 为"200"则代表授权成功
                    if (TextUtils.equals(result.resultStatus, "9000")
                            && TextUtils.equals(result.resultCode, "200")
                            ) {
                        // The Alipay user id and auth code are saved through getZfbInfo with
                        // paytype "2".
                        getZfbInfo(result.userId, result.authCode)
                    } else {
                        ToastUtil.showToast(this@UserInformationActivity, R.string.toast_text_5)
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Needs WeChat installed; otherwise it only shows my_purse_text_6. For states "0" and "1", a
     * bound nickname opens a dialog: "delete" sends an empty nickname and openid, and "add" starts
     * WeChat authorization. With no nickname, authorization starts directly, and authListener
     * saves its result.
     */
    fun getIsCardWx() {

        if (umShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN)) {

            if (realstateString == "1" || realstateString == "0") {
                if (!myPurseBeans.wxNickName.isNullOrEmpty()) {
                    EditSystemDialogFragmentHelper.showWXDialog(supportFragmentManager, object : IDialogResultListener<String> {
                        override fun onDataResult(it: String) {
                            if (it == "delete") {
                                getWxInfo("", "")
                            } else if (it == "add") {
                                umShareAPI.getPlatformInfo(this@UserInformationActivity, SHARE_MEDIA.WEIXIN, authListener)
                            }
                        }
                    }, true, myPurseBeans.wxNickName)
                } else {
                    umShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener)
                }

            } else if (realstateString == "3" || realstateString == "2") {
                getShowIdCardDialog()
            }
        } else {
            ToastUtil.showToast(this, R.string.my_purse_text_6)
        }

    }

    /**
     * For states "0" and "1", a saved bank name opens a dialog: "add" opens BankAddActivity with
     * stateString "1", and "delete" calls AddMyBank. With no saved card, BankAddActivity opens
     * with stateString "0". States "2" and "3" show the ID-card prompt.
     */
    fun getIsCardBank() {

        if (realstateString == "1" || realstateString == "0") {

            if (myPurseBeans.bankname != null && myPurseBeans.bankname!!.length > 0) {

                EditSystemDialogFragmentHelper.showBankDialog(supportFragmentManager, object : IDialogResultListener<String> {
                    override fun onDataResult(it: String) {
                        if (it == "add") {
                            val intent = Intent()
                            intent.setClass(this@UserInformationActivity, BankAddActivity::class.java)
                            intent.putExtra("stateString", "1")
                            startActivity(intent)
                        } else if (it == "delete") {

                            AddMyBank()
                        }
                    }
                }, true, myPurseBeans.bankno, myPurseBeans.bankname)

            } else {
                val intent = Intent()
                intent.setClass(this, BankAddActivity::class.java)
                intent.putExtra("stateString", "0")
                startActivity(intent)
            }


        } else if (realstateString == "3" || realstateString == "2") {

            getShowIdCardDialog()

        }

    }

    /**
     * There are three cases for states "0" and "1". A null zfbNumber opens AddZfbNumberActivity
     * with the wallet nickname. An empty one starts Alipay authorization through
     * getAutoInfoMessage. A non-empty one opens a dialog whose "delete" sends an empty id and code
     * and whose "add" authorizes again.
     */
    fun getIsCardzfb() {

        if (realstateString == "1" || realstateString == "0") {

            if (myPurseBeans.zfbNumber != null) {
                if (myPurseBeans.zfbNumber!!.length > 0) {
                    EditSystemDialogFragmentHelper.showZfbDialog(supportFragmentManager, object : IDialogResultListener<String> {
                        override fun onDataResult(it: String) {
                            if (it == "delete") {
                                getZfbInfo("", "")
                            } else if (it == "add") {
                                //去修改我的支付宝号码。
                                getAutoInfoMessage()
                            }
                        }
                    }, true, myPurseBeans.zfbNumber)
                } else {
                    getAutoInfoMessage()
                }
            } else {
                val intent = Intent(this, AddZfbNumberActivity::class.java)
                intent.putExtra("name", myPurseBeans.nickname)
                startActivity(intent)
            }
        } else if (realstateString == "3" || realstateString == "2") {
            getShowIdCardDialog()
        }
    }

    /**
     * Loads wallet bindings into myPurseBeans and the bank, WeChat and Alipay rows. It is called
     * after each successful binding change so the rows show the new state. Failures leave both the
     * rows and myPurseBeans as they were.
     */
    fun getMyPurseInfo() {
        val req = MyPurseModel()
        RetrofitClient.getNetWorkApi()
                .yauPbqum(ConvertToBody.convertToBody(req))
                .enqueue(object : MyCallBack<MyPurseResp> {
                    override fun onSelfRespone(
                            call: Call<MyPurseResp>,
                            response: Response<MyPurseResp>,
                            body: MyPurseResp
                            ) {
                        if (body.isSuccess) {
                            myPurseBeans = body.toData()
                            if (!TextUtils.isEmpty(myPurseBeans.bankno)) {
                                // Shows only the last four characters; for example, bankno
                                // "6222021234567890" with bank "ABC" gives "ABC(7890)". A
                                // non-empty bankno must have at least four characters, or
                                // substring throws.
                                var bankNo = myPurseBeans.bankno?.substring(myPurseBeans.bankno!!.length - 4, myPurseBeans.bankno!!.length); //结尾的最后四个位置
                                findViewById<TextView>(R.id.tv_wy).text = myPurseBeans.bankname + "(" + bankNo + ")"
                            } else {
                                findViewById<TextView>(R.id.tv_wy).text = getString(R.string.my_purse_text_51)
                            }

                            if (!TextUtils.isEmpty(myPurseBeans.wxNickName)) {
                                findViewById<TextView>(R.id.tv_wx).text = getString(R.string.my_purse_text_49).toString() + "(" + myPurseBeans.wxNickName + ")"
                            } else {
                                findViewById<TextView>(R.id.tv_wx).text = getString(R.string.my_purse_text_5)
                            }
                            if (!TextUtils.isEmpty(myPurseBeans.zfbNumber)) {
                                findViewById<TextView>(R.id.tv_ali).text = getString(R.string.my_purse_text_10).toString() + "(" + myPurseBeans.zfbNumber + ")"
                            } else {
                                findViewById<TextView>(R.id.tv_ali).text = getString(R.string.my_purse_text_51)
                            }
                        }
                    }

                    override fun onSelfFailure(t: Throwable) {
                    }
                })

    }

    //删除绑定的银行卡
    fun AddMyBank() {

        // Sends status "1" to the bank-binding endpoint and refreshes the wallet rows on success;
        // any other outcome changes nothing.
        var model = MyPurseModel()
        model.status = "1"
        RetrofitClient.getNetWorkApi()
                .yauPbmbs(ConvertToBody.convertToBody(model))
                .enqueue(object : MyCallBack<MyPurseResp> {
                    override fun onSelfRespone(call: Call<MyPurseResp>, response: Response<MyPurseResp>, body: MyPurseResp) {
                        if (body.isSuccess) {
                            getMyPurseInfo()
                        }
                    }
                    override fun onSelfFailure(t: Throwable) {
                    }
                })
    }


    /**
     * Saves Alipay binding data with paytype "2"; the delete choice in getIsCardzfb passes two
     * empty strings. The wallet is refreshed only on success.
     */
    private fun getZfbInfo(zfbUserId: String, authCode: String) {
        val model = MyPurseModel()
        model.zfbUserId = zfbUserId
        model.authCode = authCode
        model.paytype = "2"
        RetrofitClient.getNetWorkApi()
                .getYauPbuum(ConvertToBody.convertToBody(model))
                .enqueue(object : MyCallBack<MyPurseResp> {
                    override fun onSelfRespone(call: Call<MyPurseResp>, response: Response<MyPurseResp>, body: MyPurseResp) {
                        if (body.isSuccess) {
                            getMyPurseInfo()
                        }
                    }


                    override fun onSelfFailure(t: Throwable) {
                    }
                })
    }

    /**
     * Fetches the authInfo string that the Alipay SDK needs. Nothing further happens unless the
     * response succeeds.
     */
    private fun getAutoInfoMessage() {
        val model = MyPurseModel()
        RetrofitClient.getNetWorkApi()
                .getYauPbqac(ConvertToBody.convertToBody(model))
                .enqueue(object : MyCallBack<MyPurseResp> {
                    override fun onSelfRespone(call: Call<MyPurseResp>, response: Response<MyPurseResp>, body: MyPurseResp) {
                        if (body.isSuccess) {
                            val authInfo = body.toData().authInfo
                            // 支付宝授权在子线程执行，结果交给mHandler处理
                            Thread(Runnable {
                                // authV2 blocks until the Alipay flow ends and returns its result
                                // map, which is then posted to mHandler.
                                val result = AuthTask(this@UserInformationActivity).authV2(authInfo, true)
                                val msg = Message()
                                msg.what = SDK_AUTH_FLAG
                                msg.obj = result
                                mHandler.sendMessage(msg)
                            }).start()
                        }
                    }

                    override fun onSelfFailure(t: Throwable) {
                    }
        })
    }
    /**
     * Saves WeChat binding data with paytype "1". The name and openid come from authListener, or
     * are empty for the delete choice.
     */
    private fun getWxInfo(name: String?, openId: String) {
        val model = MyPurseModel()
        model.wxnickname = name
        model.wxopenid = openId
        model.paytype = "1"
        RetrofitClient.getNetWorkApi()
                .getYauPbuum(ConvertToBody.convertToBody(model))
                .enqueue(object : MyCallBack<MyPurseResp> {
                    override fun onSelfRespone(call: Call<MyPurseResp>, response: Response<MyPurseResp>, body: MyPurseResp) {
                        if (body.isSuccess) {
                            getMyPurseInfo()
                        }
                    }
                    override fun onSelfFailure(t: Throwable) {
                    }
                })
    }

    /**
     * 授权。如果授权成功，则获取用户信息
     */
    var authListener: UMAuthListener = object : UMAuthListener {
        override fun onStart(platform: SHARE_MEDIA) {

        }

        // For WeChat, reads "openid" and "name" from the result map and saves them through
        // getWxInfo. A missing key becomes the text "null" through toString(). Other platforms are
        // ignored.
        override fun onComplete(platform: SHARE_MEDIA, action: Int, data: Map<String, String>) {
            //授权成功的回调
            if (platform == SHARE_MEDIA.WEIXIN) {
                val openId = data["openid"].toString()
                val wechatNo = data["name"].toString()
                getWxInfo(wechatNo, openId)
            }

        }

        override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable) {
            //授权失败的回调
            ToastUtil.showToast(this@UserInformationActivity, "失败" + t.toString())
        }

        override fun onCancel(platform: SHARE_MEDIA, action: Int) {
            //授权取消的回调
            ToastUtil.showToast(this@UserInformationActivity, "取消了")
        }
    }

    /**
     * Prompts users whose real-name state is "2" or "3". Answering "yes" opens IdCardActivity with
     * stateString "0"; any other answer does nothing here.
     */
    private fun getShowIdCardDialog() {
        EditSystemDialogFragmentHelper.showNoIdCardDialog(supportFragmentManager, object : IDialogResultListener<String> {
            override fun onDataResult(it: String) {
                if (it == "yes") {
                    val intent = Intent()
                    intent.setClass(this@UserInformationActivity, IdCardActivity::class.java)
                    intent.putExtra("stateString", "0")
                    startActivity(intent)
                }
            }
        }, true)
    }


}
