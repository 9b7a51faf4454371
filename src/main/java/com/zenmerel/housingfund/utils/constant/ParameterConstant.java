/*
 * Holds only string constants: request parameter names such as "mobile", "picture", "PageIndex",
 * "status" and "orderId", short codes sent or matched as values, and numeric-string codes for page
 * entries, login types, client actions and bill and message states. Several codes share one value:
 * "0" stands for the center page, child page, registration, unprocessed bill, all tasks and unread
 * message alike, so a value alone never tells which meaning holds, and it must be compared against
 * the constant for the context at hand. Every field is a compile-time constant, so javac copies
 * its value into calling classes, and changing one needs those classes recompiled.
 */
package com.zenmerel.housingfund.utils.constant;

/**
 * 描述： 参数
 */
public class ParameterConstant {

    /**
     * 参数:1：键
     */
    public static final String MOBILE_KEY = "mobile";
    /**
     * 参数:2：值
     */
    public static final String IMAGE_KEY = "picture";

    /**
     * 参数：中心页面入口
     */
    public static final String CENTER_ENTRY_PAGE = "0";
    /**
     * 参数：首页入口
     */
    public static final String FIRST_PAGE_ENTRY = "1";
    /**
     * 参数：业务办理入口
     */
    public static final String BUSINESS_ENTRY_PAGE = "2";
    /**
     * 参数：账户查询入口
     */
    public static final String ACCOUNT_QUERY_PAGE = "3";
    /**
     * 参数：便民工具入口
     */
    public static final String FACILITATE_TOOLS_PAGE = "4";
    /**
     * 参数：个人中心入口
     */
    public static final String PERSERNAL_CENTER_PAGE = "5";

    /**
     * 参数：IMES安卓平台
     */
    public static final String IINTERNET_ANDROID = "2";

    /**
     * 参数：子页面入口
     */
    public static final String CHILD_PAGE_ENTRY = "0";

    /**
     * 参数：手机客户端用户注册
     */
    public static final String CLIENT_USER_REGISTER = "0";

    /**
     * 参数：手机客户端用户修改密码
     */
    public static final String CLIENT_USER_CHANGE_PASSWORD = "1";

    /**
     * 参数：手机客户端用户修改手机号码
     */
    public static final String CLIENT_USER_CHANGE_MOBILE = "2";

    /**
     * 参数：手机登陆
     */
    public static final String PHONE_LOGIN_TYPE = "1";

    /**
     * 参数：用户名登陆
     */
    public static final String USER_NAME_LOGIN_TYPE = "2";

    /**
     * 参数：司机登陆
     */
    public static final String DRIVER_LOGIN = "3";

    /**
     * 参数：网点列表搜索名称
     */
    public static final String NO = "no";
    /**
     * These key names are lower case, unlike "PageIndex" and "Module" below, and the exact letter
     * case is part of each string.
     */
    public static final String XZQ = "xzq";
    public static final String ID = "id";

    /**
     * 参数：待办业务状态
     * 0：未处理,  1：待签收,  9：审核中
     */
    public static final String UNCHECKED_BILL_STATUS = "0"; // 0：未处理
    /**
     * The state codes are not consecutive: the in-review state is "9", not "2".
     */
    public static final String WAIT_FOR_SIGN_STATUS = "1";  // 1：待签收
    public static final String CHECKED_BILL_STATUS = "9";  // 9：审核中
    /**
     * 参数：待办业务状态
     * 0：全部,  1：未办结,  2：已办结
     */
    public static final String TO_BE_DONE_STATUS = "0";  // 0：全部
    /**
     * This set reuses "0" and "1" from the bill states above with different meanings, so values
     * from the two sets must not be mixed.
     */
    public static final String FINISH_STATUS = "1";  // 1：未办结
    public static final String FINISHED_STATUS = "2";  // 2：已办结

    /**
     * 参数：消息列表参数
     */
    public static final String PAGE_INDEX = "PageIndex";
    public static final String MODULE = "Module";
    /**
     * 参数：消息状态参数
     * 0：未读,   1：已读
     */
    public static final String STATUS = "status";  // 消息状态
    public static final String UNFINISH_STATUS = "0";  // 未读

    /**
     * 参数：预约分行参数
     */
    public static final String ORDER_ID = "orderId";
    public static final String ROLE_ID = "roleId";
    /**
     * These keys start with a capital letter while most keys here are lower case.
     */
    public static final String START_TIME = "StartTime";
    public static final String END_TIME = "EndTime";

    /**
     * 参数：新闻类型
     */
    public static final String SCROLLPIC_NEWSTYPE = "scrollpic";
    public static final String NEWSENTRY_NEWSTYPE = "newsentry";
    public static final String NEWSLIST_NEWSTYPE = "newslist";

    /**
     * From here the values are short lower-case codes, not display text, and the trailing comments
     * are the only record of what each stands for.
     */
    public static final String LOAN_PROGRESS_QUERY = "dkjd";// 贷款进度查询
    public static final String LOAN_INFO_QUERY = "dkxx";// 贷款信息查询
    public static final String LOAN_BANK = "dkyh";// 贷款银行
    public static final String ACCOUNT_INFO_QUERY = "zhxx";// 账户信息查询
    public static final String PERSONLA_INFO_QUERY = "grxx";// 个人信息查询
    public static final String ACCOUNT_CANCELLATION = "xhyy";// 销户预约
    public static final String CONTRACT_NO = "contractNo";// 购房合同备案号

    public static final String PIC = "pic";

    /**********************************************************************************业务参数**********************************************************************************/

    public static final String YYYWLX = "yyywlx";//业务类型预约参数
    /**
     * Only the value leaves this class, not the field name, so renaming a field is harmless while
     * editing a value changes every use.
     */
    public static final String DKHEAD = "dkhead";//贷款提取申请表头信息
    public static final String GRZMTIQU = "grzmtiqu";//提取证明
    public static final String GRZMALL = "grzmall";
    public static final String GRZMJIAO = "grzmjiao";
    public static final String HKZM = "hkzm";
    public static final String GJJDKLL = "gjjdkll";//公积金贷款利率参数,
    public static final String YYWD = "yywd";//预约网点
    public static final String YYPERIOD = "yyperiod";//预约时间段

    public static final String SYDKLL = "sydkll";//商业贷款利率参数
    public static final String KFRX = "kfrx";
    public static final String SYDKHDTQYY = "sydkhdtqyy";//商业贷款还贷提取原因申请理由参数
    public static final String GFTQYY = "gftqyy";//购房提取原因申请理由参数
    public static final String ZXTEL = "zxtel";
    public static final String KM = "km";// 科目参数

    public static final String HKPLANE = "hkplan";// 还款计划表

    /**
     * The private constructor means the class is never instantiated, and its fields are read
     * statically.
     */
    private ParameterConstant() {}
}
