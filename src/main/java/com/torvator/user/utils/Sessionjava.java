/*
 * Keeps the app's session state in static fields shared across the whole process: the application
 * object, the authorization value saved for requests, the logged-in user entity and the
 * server-minus-local time offset. isLogin reads only the user field, so whatever code sets or
 * clears that field decides the login state. The nested Constant interface gathers client-wide
 * values: the client type, SharedPreferences keys, verification-code purpose codes and an image
 * folder path built from the external storage directory. The nested Request interface lists server
 * endpoint paths. Each path is relative, has no leading slash and ends in .do, so it has to be
 * joined to a base address before use. A few values repeat, such as trade/pbolpay.do under both
 * TRADE_PBOLPAY and PAY_ORDER.
 */
package com.torvator.user.utils;

import android.app.Application;
import android.os.Environment;

/**
 * Used only through static members and nested interfaces; nothing here reads instance state, so
 * callers never need an instance.
 */
public class Sessionjava {

    /**
     * Static and mutable, so every class in the process sees the same value; it reads as null
     * until some code assigns it.
     */
    public static Application app;//程序的全局接口MyApplication
    /**
     * Held in memory only; this field and the preference entry keyed by SP_KEY_AUTHORIZATION are
     * separate storage, and writing this field does not touch SharedPreferences.
     */
    public static String authorization;//用于请求保存的Authorization
    /**
     * Whether this is null is the only thing isLogin checks, so assigning null here is what makes
     * the session read as logged out.
     */
    public static Userjava user;//用户的基本信息实体类
    /**
     * Stored as server time minus local time, so adding it to a local reading in the same unit
     * gives the server's time. For example, a server at 1000 and a local clock at 940 give 60, and
     * a later local 1000 then maps to server 1060. The default of 0 treats the two clocks as
     * equal.
     */
    public static long timeDv;//服务器时间-本地时间的差值

    /**
     * Answers from the user field alone; authorization is not consulted, so a saved token with a
     * null user still reads as not logged in.
     */
    public static boolean isLogin() {
        return user != null;
    }

    /**
     * 常量
     */
    public interface Constant {
        /**
         * 客户端类型,安卓:ANDROID,IOS：IOS
         */
        String CLIENT_TYPE = "ANDROID";
        String SCRET_KEY = "com.torvator.user";


        /**
         * As interface fields these are implicitly public, static and final, so they are
         * compile-time constants shared by every user of the interface.
         */
        String INIT_APP_DATA = "initData";
        String KEY_DATA = "data";

        /**
         * 存储在SP中的key
         */
        String SP_KEY_AUTHORIZATION = "authorization";
        /**
         * These keys sit in the same preference group as SP_KEY_AUTHORIZATION; all keys in that
         * group must stay distinct, or entries stored under them would overwrite one another.
         */
        String SP_KEY_USER = "user";
        String SP_KEY_LIVE_COVER = "live_cover";
        /**
         * Purpose codes for verification-code requests. Each is a distinct uppercase token, so one
         * value can tell a login, password-change or real-name request apart.
         */
        String REQUEST_LOGIN_SEND_VERFYCODE = "SEND_LOGIN";//登陆
        String REQUEST_UPDATE_PASS_VERFYCODE = "UPDATE_PASS";//修改密码
        String REQUEST_REAL_NAME_INFO = "REAL_NAME_INFO";//认证实名获取验证码

        int NET_STATUS = 0x0;

        //图片文件存放地址
        String FILE_PATH = Environment.getExternalStorageDirectory() + "/B-union/";


    }

    /**
     * 请求接口
     */
    public interface Request {
        /**
         * 用户登录
         */
        String LOGIN = "user/pblogin.do";
        /**
         * 认证手机
         */
        String SMS_PBVERIFY = "sms/pbverify.do";

        /**
         * 获取短信验证码
         */
        String SMS_PDSEND = "sms/pbsend.do";
        /**
         * 用户注册
         */
        String USER_PBREGISTER = "user/pbregister.do";
        /**
         * 忘记密码
         */
        String USER_PBRESET = "user/pbreset.do";
        /**
         * 获取用户信息
         */
        String USER_PBINFO = "user/pbinfo.do";
        /**
         * 通讯录获取用户
         */
        String USER_PBINL = "user/pbinl.do";
        /**
         * 三方渠道绑定
         */
        String USER_PBTPB = "user/pbtpb.do";
        /**
         * 三方渠道登陆
         */
        String USER_PBTPL = "user/pbtpl.do";
        /**
         * 设置支付密码
         */
        String USER_PBPAY = "user/pbpay.do";
        /**
         * 忘记支付密码接口
         */
        String USER_PBPAYPWD = "user/pbfgpaypwd.do";
        /**
         * 实名认证接口
         */
        String USER_PBVERIFY = "user/pbverify.do";
        /**
         * 查询用户，赠送资产时使用
         */
        String TRADE_PBSEARCHUSER = "trade/pbsearchuser.do";
        /**
         * 产品-财务系统配置项省份列表
         */
        String ASSET_CONFIG = "trade/pbsysconfig.do";
        /**
         * 获取操作通知RegionId
         */
        String SYS_PBAGRE = "sys/pbagre.do";
        /**
         * 获取省市级联
         */
        String USER_AREA = "sys/pbarea.do";
        /**
         * 获取op城市
         */
        String USER_PBOCR = "sys/pborc.do";
        /**
         * 获取版本更新
         */
        String SYS_PBUPGRADE = "sys/pbupgrade.do";
        /**
         * 获取闪聊开关
         */
        String SYS_PBSYPA = "sys/pbsypa.do";
        /**
         * 获取删除头像接口
         */
        String YAU_PBQUIMG = "yau/pbquimg.do";
        /**
         * 资产交易量查询
         */
        String PDUWDA_DO = "yau/pbasset.do";
        /**
         * Has no description; like its neighbours it is a path under the yau prefix, and its name
         * is kept as it stands.
         */
        String PDSPRSA_DO = "yau/pbsprsa.do";
        /**
         * 市场-赠送PBIU接口((渠道数据))
         */
        String TRADE_PBSXYUBC = "trade/pbsxyubc.do";
        /**
         * 市场-赠送PBIU接口((个人转赠))
         */
        String TRADE_PBSXYBC = "trade/pbsxybc.do";
        /**
         * PBIU-PBIU赠送接口
         */
        String TRADE_PBQOP = "trade/pbqop.do";
        /**
         * PBIU-赠送记录接口
         */
        String TRADE_PBSXYBCL = "trade/pbsxybcl.do";
        /**
         * PBIU-赠送详情接口
         */
        String TRADE_PBSXYBCQ = "trade/pbsxybcq.do";
        /**
         * PBIU-赠送闪兑校验接口
         */
        String TRADE_PBSXYBCCF = "trade/pbsxybccf.do";
        /**
         * PBIU-赠送闪兑接口
         */
        String TRADE_PBSXYBCC = "trade/pbsxybcc.do";
        /**
         * PBIU-赠送赋值
         */
        String TRADE_PBOFBON = "trade/pbofbon.do";
        /**
         * PBIU-闪兑点卡列表
         */
        String YAU_PBQSC = "yau/pbqsc.do";
        /**
         * 用户中心-筹码列表
         */
        String USER_PBQUC = "yau/pbquc.do";
        /**
         * 赠送积分赠送
         */
        String TRADE_PBJFZZ = "trade/pbjfzz.do";
        /**
         * 内转外业务
         */
        String TRADE_PBPAOR = "trade/pbpaor.do";
        /**
         * 订单支付
         */
        String TRADE_PBPAY="trade/pbpay.do";
        /**
         * 获取vip升级信息
         */
        String TRADE_PBXFBSO="trade/pbxfbso.do";
        /**
         * Shares the file name pbqum.do with YAU_PBQUM further down, which sits under yau instead
         * of trade, so only the prefix tells these two endpoints apart.
         */
        String VIP_UPGRADE = "trade/pbqum.do";
        /**
         * 购买点卡
         */
        String TRADE_PBXFBOS="trade/pbxfbos.do";
        /**
         * 用户中心新接口
         */
        String USER_PBQPS="yau/pbqps.do";





        /**
         * vip等级
         */
        String USER_PBMPS = "yau/pbmps.do";
        /**
         * 转赠额度，(计算闪兑汇率用)
         */
        String PBQRR_DO = "trade/pbqrr.do";
        /**
         * 市场-所有可闪兑资产列表
         */
        String PBQRD_DP = "trade/pbqrd.do";
        /**
         * 交割闪兑创建接口
         */
        String PBCRE_DO = "trade/pbcre.do";
        /**
         * 查询系统商家汇率设置
         */
        String PBRMB_DO = "trade/pbrmb.do";
        /**
         * 待配单状态宝币资产总金额
         */
        String PDCARDRECORD = "yau/pbcardrecord.do";
        /**
         * 总的订单号，创建闪兑的交割单
         */
        String TRADE_PBOLPAY = "trade/pbolpay.do";
        /**
         * 查询有效渠道
         */
        String PBCARDGIVE = "yau/pbcardgive.do";

        /**
         * 资产设置里面查询未处理订单，宝币提现
         */
        String YAU_PBQBS = "yau/pbqbs.do";
        /**
         * 查询开启的OP
         */
        String PBNMZ_DO = "yau/pbnmz.do";
        /**
         * 分配宝币接口
         */
        String PBSGC_DO = "yau/pbsgc.do";
        /**
         * 下属查询
         */
        String YAU_PBQSO = "yau/pbqso.do";
        /**
         * 下属收益
         */
        String YAU_PBQGS = "yau/pbqgs.do";
        /**
         * 上级查询
         */
        String YAU_PBQSP = "yau/pbqsp.do";
        /**
         * 下属资产
         */
        String YAU_PBQAG = "yau/pbqag.do";
        /**
         * 申请分配操作
         */
        String YAU_PBAAI = "yau/pbaai.do";
        /**
         * 个人申请操作审核记录
         */
        String USER_PBQMA = "yau/pbqma.do";
        /**
         * 代理商根据ID查询个人申请单详情
         */
        String USER_PBQMI = "yau/pbqmi.do";
        /**
         * 代理商审核操作接口
         */
        String YAU_PBMBS = "yau/pbmbs.do";
        /**
         *  经理查询
         */
        String YAU_PBQAM = "yau/pbqam.do";
        /**
         * 查询操作审核员
         */
        String YAU_PBQAC = "yau/pbqac.do";
        /**
         * 我的操作
         */
        String YAU_PBQOL = "yau/pbqol.do";
        /**
         * 下属操作
         */
        String YAU_PBUUM = "yau/pbuum.do";
        /**
         * 下属操作详情
         */
        String YAU_PBQUM = "yau/pbqum.do";
        /**
         * 删除双线点卡
         */
        String YAU_PBRCC = "yau/pbrcc.do";
        /**
         * 双线点卡转接订单
         */
        String YAU_PBUBE = "yau/pbube.do";
        /**
         * 双线点卡转让审核
         */
        String YAU_PBUBR = "yau/pbubr.do";
        /**
         * 双线点卡记录
         */
        String YAU_PBQRD = "yau/pbrecd.do";
        /**
         * Constant names and paths do not always line up: YAU_PBQRD just above points to
         * yau/pbrecd.do while this one keeps yau/pbqrg.do. When matching a server route, go by the
         * value, not the name.
         */
        String YAU_PBQRG = "yau/pbqrg.do";
        /**
         * 用户信息
         */
        String YAU_PBQUA = "yau/pbqua.do";
        /**
         * 操作资料补充
         */
        String YAU_PBQUI = "yau/pbqui.do";
        /**
         * 双线点卡详情
         */
        String YAU_PBQID = "trade/pbturs.do";
        /**
         * 点卡列表
         */
        String PDCARDLIST = "yau/pbcardlist.do";
        /**
         * 提交提现
         */
        String PDCARDCHECK = "yau/pbcardcheck.do";
        /**
         * 获取提现详情
         */
        String YAU_PBQWD = "yau/pbqwd.do";
        /**
         * 删除积分点卡
         */
        String YAU_PBQPI = "yau/pbqpi.do";
        /**
         * 获取积分点卡
         */
        String YAU_PBQMD = "yau/pbqmd.do";
        /**
         * 积分点卡
         */
        String PBPURR_DO = "sys/pbpurr.do";
        /**
         * 获取任务中心
         */
        String TASK_Center = "yau/pbqut.do";
        //兑换地址
        String EXCHANGE_LIST = "exchange/list.do";
        //兑换Token
        String EXCHANGE_Token = "exchange/get.do";
        //兑换全网宝业务
        String EXCHANGE_FIND_XFB = "exchange/findXfb.do";
        //闪兑支付
        String EXCHANGE_PAY = "exchange/pay.do";
        //系统支付方式列表
        String PAY_TYPE = "trade/pbpyw.do";
        //创建支付订单
        String PAY_ORDER = "trade/pbolpay.do";
        //兑换支付方式列表
        String EXCHANGE_PAY_TYPE_LIST = "exchange/payTypeList.do";
        //系统活动
        String PBPRRL_DO = "sys/pbprrl.do";
        //发送短信V2版本
        String MOBILED_PBSNDM = "mobileb/pbsendm.do";
        //查询银行卡列表V2版本
        String MOBILED_PBTEMPM = "mobileb/pbtempm.do";
        //保存银行卡V2版本
        String MOBILED_PBSAVEM = "mobileb/pbsavem.do";
        //列出所有银行卡见图V2版本
        String MOBILED_PBLISTTM = "mobileb/pblistm.do";
        //买入，卖出市场表
        String AMOUNT="trade/pbqmp.do";
        //币改接口
        String MKT_PBARENC="mkt/pbarenc.do";
        //点卡奖励化获取
        String PBQFP_DO="yau/pbqfp.do";
        /**
         * 点卡代理商列表
         */
        String SHOP_PBQMG="shop/pbqmg.do";
        //查询第三方店铺列表
        String SHOP_PBSHS="shop/pbshs.do";
        //下单转让第三方店
        String SHOP_PBSHX="shop/pbshx.do";
        //创建第三方外卖店铺
        String SHOP_PBSOU="shop/pbsou.do";
        //查询外卖下单记录
        String SHOP_PBQGD="shop/pbqgd.do";
        //查询硬件券列表
        String SHOP_PBQOS="shop/pbqos.do";
        //使用获取兑换码
        String SHOP_PBACT="shop/pbact.do";
        //使用获取兑换码
        String SHOP_PBACD="shop/pbacd.do";
        //商城精品列表
        String SHOP_PBJPL="shop/pbjpl.do";
        //查询首页配置项图列表
        String SHOP_PBFLC="sys/pbads.do";
        //查询商城搜索
        String SHOP_PBQSG="shop/pbqsg.do";
        //不显示或添加点卡记录
        String PBGCC_DO = "yau/pbgcc.do";
        //添加点卡
        String PBGCD_DO = "yau/pbgcb.do";
        //添加点卡
        String PBGCR_DO = "yau/pbgcr.do";
        //删除点卡
        String PBGCX_DO = "yau/pbgcx.do";






    }
    public static void clear() {

    }
}
