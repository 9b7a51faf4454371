/*
 * Assembles every server endpoint address by appending a relative path to BASE_URL, which is read
 * once, when the class is initialised, from the system property "housingfund.api", falling back to
 * a built-in default only when that property is unset. BASE_URL is not a compile-time constant, so
 * the other fields are computed at class initialisation in declaration order. BASE_URL must
 * therefore stay above them, or each concatenation would see null and yield strings beginning with
 * "null". Paths carry no leading slash, so the base must end with "/": a base ending in "api/"
 * plus "Token" gives "api/Token". Setting the property after the class has loaded changes nothing.
 */
package com.zenmerel.housingfund.utils.constant;

/**
 * 描述：地址
 */
public class URLConstant {

    /**
     * 描述：基础链接
     */
    public static final String BASE_URL = System.getProperty("housingfund.api", "https://app.ahgjj.gov.cn/api/");

    /**
     * 描述：token链接
     */
    public static final String TOKEN_POST = BASE_URL + "Token";

    /**
     * 描述：手机客户端注册链接
     */
    public static final String CLIENT_VERIFYCODE = BASE_URL + "VerifyCode";

    /**
     * 描述：手机客户端个人登录
     */
    public static final String LOGIN = BASE_URL + "External/Login";

    /**
     * 描述：手机客户端个人注册
     */
    public static final String REGISTER = BASE_URL + "External/Register";

    /**
     * 描述：手机客户端简单查询
     */
    public static final String PERSONAL_INFO = BASE_URL + "Business/GetUserInfo";

    /**
     * 描述：手机客户端短信发送
     */
    public static final String SMS_SEND = BASE_URL + "External/SmsSend";

    /**
     * 描述：手机客户端重置密码
     */
    public static final String RESET_PASSWORD = BASE_URL + "External/ResetPassWord";

    /**
     * 描述：手机客户端换手机号
     */
    public static final String CHANGEPHONE = BASE_URL + "External/ChangePhone";

    /**
     * 描述：手机欺诈提取验证码处理
     */
    public static final String DEAL_VERCODE = BASE_URL + "Business/DealVerCode";

    /**
     * 描述：手机欺诈提取判断是否能预约
     */
    public static final String CAN_APPYW = BASE_URL + "Business/CanAppYw";

    /**
     * 描述：欺诈提取预约保存
     */
    public static final String YWYUYUE = BASE_URL + "Business/YwYuyue";
    /**
     * 描述：获取我的预约申请列表
     */
    public static final String GET_MY_YUYUELIST = BASE_URL + "Business/GetMyYuyueList";

    /**
     * 描述：获取我预约单位信息
     */
    public static final String GET_SUBBRANCH = BASE_URL + "External/GetSubbranch";

    /**
     * 描述：购房提取
     */
    public static final String PURCHASE_DRAW = BASE_URL + "Business/WebGftq";

    /**
     * 描述：获取活动预约申请数据列表
     */
    public static final String GET_MY_APPHD_LIST = BASE_URL + "Business/GetMyAppHdList";

    /**
     * 描述：取消个人的预约申请
     */
    public static final String CANCEL_MY_APPYUYUE = BASE_URL + "Business/CancelMyAppYuyue";

    /**
     * 描述：删除个人活动的预约申请
     */
    public static final String DELETE_MY_APPHD = BASE_URL + "Business/DeleteMyAppHd";

    /**
     * 描述：删除个人的预约申请
     */
    public static final String DELETE_MY_APPYUYUE = BASE_URL + "Business/DeleteMyAppYuyue";

    /**
     * 描述：获取新闻列表
     */
    public static final String GET_PHOTO_NEWS_INFO = BASE_URL + "External/GetPhotoNewsInfo";

    /**
     * 描述：公积金贷款计算器
     */
    public static final String GJJDKCOMPUTE = BASE_URL + "Business/GjjDkCompute";

    /**
     * 描述：计算贷款金额
     */
    public static final String JISUANDKJE = BASE_URL + "Business/JiSuanDkje";

    /**
     * 描述：获取新闻详情列表
     */
    public static final String GET_NEWS_CONTEXT = BASE_URL + "External/GetNewsContext";

    /**
     * 描述：获取条款信息
     */
    public static final String GET_TITLES_DETAIL = BASE_URL + "External/GetTitlesDetail";

    /**
     * 描述：获取条款金额信息
     */
    public static final String GET_ITEMS_DETAIL = BASE_URL + "External/GetItemsDetail";

    /**
     * 描述：获取基本业务入口
     */
    public static final String GET_APP_MODULE = BASE_URL + "External/GetAppModule";

    /**
     * 描述：获取楼盘列表
     */
    public static final String GET_BUILDINGS_DETAIL = BASE_URL + "Business/GetBuildingsDetail";

    /**
     * 描述：获取版本信息
     */
    public static final String UPGRADE = BASE_URL + "Upgrade";

    /**
     * 描述：获取支持的证件列表
     */
    public static final String GET_CRED_CONFIG = BASE_URL + "Business/getcredconfig";

    /**
     * 描述：获取客户端版本信息
     */
    public static final String GETAPPVERSION = BASE_URL + "External/GetAppVersion";

    /**
     * 描述：获取公积金账户明细列表
     */
    public static final String GET_ACCOUNT_DETAIL = BASE_URL + "Business/GetAccountDetail";

    /**
     * 描述：个人销户
     */
    public static final String WEBGRXH = BASE_URL + "Business/WebGrxh";

    /**
     * 描述：公积金取消预约
     */
    public static final String COMMIT_CANCELLATION = BASE_URL + "External/commitCancellation";

    /**
     * 描述： 文件上传
     */
    public static final String FILE_UPLOAD = BASE_URL + "upload/FileUpload";

    /**
     * 描述： 提取额度计算（业务办理--->公积金提取--->提取判断）
     */
    public static final String WEB_SYDK_HDTQ = BASE_URL + "Business/WebSydkHdtq";

    /**
     * 描述：商业贷款计算（业务办理--->商业贷款查询--->贷款计算器）
     */
    public static final String GET_CRED_CONFIG_BUSINESS = BASE_URL + "Business/GetCredConfig";

    /**
     * 描述：个人信息重置、修改、获取身份证号码
     */
    public static final String RESETGRXM = BASE_URL + "External/ResetGrxm";

    /**
     * 描述：获取消息总数(首页)
     */
    public static final String MESSAGE_GET_UNREAD_COUNT_GET = BASE_URL + "Message/GetUnReadCount";
    /**
     * 描述：获取消息列表(我的消息)
     */
    public static final String MESSAGE_GETALL_GET = BASE_URL + "Message/GetAll";

    /**
     * The private constructor means the class only serves its static fields. GET_CRED_CONFIG and
     * GET_CRED_CONFIG_BUSINESS differ only in the letter case of their path, and a few paths such
     * as "getcredconfig" and "commitCancellation" start lower case, so copy a path exactly rather
     * than normalising its case. Most paths sit under the prefixes "External/", "Business/",
     * "Message/" or "upload/", while "Token", "VerifyCode" and "Upgrade" sit directly on the base.
     */
    private URLConstant() {}
}
