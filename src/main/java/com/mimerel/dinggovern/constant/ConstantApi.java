/*
 * Collects the app's shared constants in one interface. The integers are codes for clicks,
 * requests and results, message kinds, event tags and jump sources. The strings are keys, action
 * names and Chinese message texts. Each field is implicitly public static final, whether or not
 * those modifiers are written. No field holds changing state and nothing here runs, so other
 * classes only read these values, comparing the integers by value and the strings by exact text.
 * Every value is a compile-time constant that Java copies into each class reading it, so a changed
 * value takes effect only after those classes are recompiled.
 */
package com.mimerel.dinggovern.constant;

public interface ConstantApi {

    /**
     * The only delay here whose name gives its unit. DELAYREFRESHEDIT, TIMEBANNERDELAY and the
     * other timing values carry no unit in this code, so check the call that consumes one before
     * rescaling it.
     */
    int SPLASH_DELAY_MILLIS = 1000;
    int SELECTOR_DEEP = 5;
    int MAXLENEDITTEXT = 12;
    int DELAYREFRESHEDIT = 200;
    int TIMEBANNERDELAY = 3000;
    int SYSTEMONFAILURE_TIME_INTERVAL = 1500;
    int CAN_INPUT_VERIFICATION_COUNT = 5;
    /**
     * Click codes stepping by 10000 from 10000 to 80000. CLICK_OTHER sits outside that run at
     * 91777: 91777 % 10000 is 1777, so a test of code % 10000 == 0 picks out only the eight
     * stepped codes. CLICK20000 also equals REQUEST_20000.
     */
    int CLICK10000 = 10000;
    int CLICK20000 = 20000;
    int CLICK30000 = 30000;
    int CLICK40000 = 40000;
    int CLICK50000 = 50000;
    int CLICK60000 = 60000;
    int CLICK70000 = 70000;
    int CLICK80000 = 80000;
    int CLICK_OTHER = 91777;
    int CLICK101_HOME_ADVERTISEMENT_DIALOG = 101;

    /**
     * Like every string key in this interface, it is matched by exact, case-sensitive text.
     * Changing the literal means anything keyed by the old text is no longer reached through this
     * name.
     */
    String ISFIRSTRUN = "isfirstrun";
    String ISUPDATE = "isupdate";
    String ISOPERATEDOOR = "isoperatedoor";

    String LOGIN_STATE = "loginState";

    String ENVIRONMENT = "environment";

    /**
     * The 901 to 950 codes are not contiguous (924, 925, 927 and others are absent), so they
     * cannot double as positions in an array or list.
     */
    int CLICK901 = 901;//限时特惠（版本店铺里）
    int CLICK902 = 902;//积分兑换（版本店铺里）
    /**
     * CLICK90201 to CLICK90206 are CLICK902 × 100 plus 1 to 6. For example 902 × 100 + 3 = 90203,
     * so integer division of any of them by 100 gives back 902.
     */
    int CLICK90201 = 90201;
    int CLICK90202 = 90202;
    int CLICK90203 = 90203;
    int CLICK90204 = 90204;
    int CLICK90205 = 90205;
    int CLICK90206 = 90206;
    int CLICK903 = 903;//领券中心
    int CLICK904 = 904;//大管家公告
    int CLICK905 = 905;//任务中心（版本店铺里）
    int CLICK906 = 906;//勤奋币兑换（版本店铺里）
    int CLICK907 = 907;//我的钱包
    int CLICK908 = 908;//我的社区互动
    int CLICK909 = 909;//签到（版本店铺里）
    int CLICK910 = 910;//到家服务
    int CLICK911 = 911;//住宿
    int CLICK912 = 912;//洗护
    int CLICK913 = 913;//美甲
    int CLICK914 = 914;//餐饮
    int CLICK915 = 915;//写字楼
    int CLICK916 = 916;//外卖
    int CLICK917 = 917;//漱口水
    int CLICK918 = 918;//马克杯
    int CLICK919 = 919;//牙签盅垃圾桶
    int CLICK920 = 920;//钥匙扣收纳盒
    int CLICK921 = 921;//电脑杯
    int CLICK922 = 922;//矿泉水
    int CLICK923 = 923;//挂耳咖啡
    int CLICK926 = 926;//社区商超
    int CLICK929 = 929;//车辆服务
    int CLICK931 = 931;//我的预约(任务中心)
    int CLICK935 = 935;//公共抽奖
    int CLICK936 = 936;//派代金券
    int CLICK938 = 938;//生日折扣
    int CLICK939 = 939;//密友请客
    int CLICK950 = 950;//优惠

    int REQUEST_10001 = 10001;
    int REQUEST_10005 = 10005;
    int REQUEST_10102 = 10102;
    int REQUEST_10302 = 10302;
    int REQUEST_19999 = 19999;
    int REQUEST_20000 = 20000;
    int REQUEST_20001 = 20001;
    int REQUEST_20301 = 20301;
    int REQUEST_22001 = 22001;
    int REQUEST_22002 = 22002;
    int REQUEST_22003 = 22003;
    int REQUEST_22004 = 22004;
    int REQUEST_29999 = 29999;
    /**
     * REQUEST_200 holds the same number as NEEDPERMISSIONS, and REQUEST_20000 the same as
     * CLICK20000. Where one handler receives codes from both groups, those pairs cannot be told
     * apart.
     */
    int REQUEST_200 = 200;
    int RESPONSE_20003 = 20003;

    int REQUEST_20401 = 20401;

    int ONFAILED_PAGE = 201;
    int ONFAILED_TOAST = 202;
    int GO_HOME = 208;

    int REQUEST_CODE_SETTING = 300;
    /**
     * A constant expression: 9 * 60 is folded to 540 at compile time and inlined into callers like
     * a plain literal.
     */
    int ACTIONSECONDS = 9 * 60;
    int MAINDATASEVENT = 110;//首页刷新
    int NOTIFYDATASET_CHANGED_HOME = 210;//首页刷新
    int UPDATE_INFO_ADD = 214;//首页tabfab 动画
    int UPDATE_INFO_MESSAGENUMBER = 215;//消息数量

    int HANDLER_TIMEFLAG = 784;//handler 定时发送
    int UPDATE_GETAPPNOTIFICATIONCOUNT = 500;//获取消息通知刷新
    int UPDATE_GETAPP_PRIVACYAGREEMENT_DIALOG = 1500;//首页获取隐私政策弹框
    int UPDATE_GETAPP_AD_DIALOG = 2000;//首页获取广告弹框

    /**
     * The four GETSYSTEMCONFIG_IDENTIFY values run 778 to 781 with no number shared among them, so
     * a single switch can branch on all four.
     */
    int GETSYSTEMCONFIG_IDENTIFY_SPLASHACTIVITY = 778;//闪屏界面  获取 一次系统参数
    int GETSYSTEMCONFIG_IDENTIFY_HOMEMAINACTIVITY = 779;//HOMEMAIN界面  获取 一次系统参数
    int GETSYSTEMCONFIG_IDENTIFY_LOGINACTIVITY = 780;//登录界面界面  获取 一次系统参数

    int GETSYSTEMCONFIG_IDENTIFY_CLEARALLOUTDATA = 781;//封面红点清除

    int JUMPFROM_FLAGCANEDIT_HASACTION = 747;//跳转类型  有动作行为
    int JUMPFROM_FLAGCANEDIT_NOTACTION = 748;//跳转类型  无动作行为

    int GETTOKENINTERFACE_TIME_DELAY = 1000;//延迟 //1.0秒 获取用户信息 防止token 获取不到
    int GETTOKENINTERFACE_TIME_DELAY_LONG = 1200;//延迟 //1.2秒 获取用户信息 防止token 获取不到

    int FABBUTTON_SHOW = 321;//展示fab 按钮
    int FABBUTTON_HIDE = 322;//隐藏fab按钮
    /**
     * NEEDPERMISSIONS equals REQUEST_200, and the permission codes 306, 307 and 308 equal
     * VALUE_JUMPFROM_FURNITUREDETAIL, EVENTBUS_SINGLE_SUPPLYEVENT and
     * VALUE_JUMPFROM_FUNITUREETAILTOPAY. Java rejects two case labels with one value, so no switch
     * can list both names of such a pair.
     */
    int NEEDPERMISSIONS = 200;//权限request state
    int NEEDPERMISSIONS_HOME = 297;
    int NEEDPERMISSIONS_ADV = 298;
    int NEEDPERMISSIONS_HELPCENTER = 299;
    int NEEDPERMISSIONS_UUID = 306;//权限
    int NEEDPERMISSIONS_PAIZHAO = 307;//权限  拍照
    int NEEDPERMISSIONS_XIANGCE = 308;//权限  相册
    /**
     * Success is 0 and the three failures are 401 to 403, so any non-zero code in this group means
     * failure. 402 is also EXTRA_PAYRESULT_SHOPCART.
     */
    int INSUCRANCE_CODE_SUCCESS = 0;//发布成功
    int INSUCRANCE_CODE_FAILURE = 401;//保险名称不能为空
    int INSUCRANCE_CODE_FAILURE402 = 402;//商家电话为空
    int INSUCRANCE_CODE_FAILURE403 = 403;//商家Logo 为空
    int DELAYREFRESFARMPULISHFRAGMENT = 400;

    int DELAYFARMLISTENERTIME = 600;//点击事件 提交其二 延迟
    /**
     * Chinese literals like this one, and the ¥ sign in SYMBOL, compile to the intended characters
     * only when the compiler reads this source as UTF-8.
     */
    String NEEDPERMISS_PHONE = "获取权限失败";

    int REQUEST_CODE_SETTING_LOCATION = 301;//获取经纬度失败
    int EVENT_SINGLE_SHOP = 262;//商品数量刷新
    String BROADCASTINGTIME = "broadcastingTime";//推送时间

    String INTENT_ACTION_SHOP_NUM = "intent_action_shop_num";
    String INTENT_ACTION_SHOP_DETAIL = "intent_action_shop_detail";

    /**
     * As broadcast actions these strings match only on exact text, so the sender and the receiver
     * must both take the value from this constant rather than retyping it.
     */
    String BROADCAST_CHENAGE_TITLE = "chenage.title";//标题广播改变
    String BROADCAST_FINISHSACTIVITY = "finish.shopdetail.activity";//关闭  shopdetailactivity
    String BROADCAST_HOME_DATAS = "broadcast.home.datas";

    String BROADCAST_REFRESHCOUPONWEB = "refresh.webview";//刷新页面

    /**
     * Only 1 and 2 are defined, so 0 or any other value matches neither mode.
     */
    int MODO_PICKUP = 1;//自提服务
    int MODO_DELIVERY = 2;//配送服务
    /**
     * The coupon tab codes 216, 217, 218 and 220 interleave with ORDER_ALL at 219. The small
     * status digits in the trailing comments are not these values, so a code from this group
     * cannot be passed on as that status without translating it.
     */
    int COUPON_UNAVAILABLE = 216;//是否可用 0/不可用1/可用
    int COUPON_UNUSED = 217;//	1/未使用
    int COUPON_USAGERECORD = 218;//2/使用记录
    int ORDER_ALL = 219;//0/全部
    int COUPON_EXPIRED = 220;//3/过期
    /**
     * The EXTRA_ result codes from 402 to 410 are declared out of numeric order and skip 403. 402
     * is shared with INSUCRANCE_CODE_FAILURE402.
     */
    int EXTRA_PAYRESULT_SHOPCART = 402;
    int EXTRA_ORDERLIST_BACK = 404;
    int EXTRA_MYHOMEACTIVITY = 407;
    int EXTRA_PROPERTYPAYMENTACTIVITY = 408;
    int EXTRA_WALLET = 409;
    int EXTRA_PAYRESULT_PROPERTYMENT = 405;
    int EXTRA_PAYRESULT_PROPERTYMENTTUAN = 406;
    int EXTRA_PAYRESULT_PROPERTYMENTHOMEBUY = 410;

    /**
     * 225 is also ICON_ERRORORDER. ORDER_RECEIVE to ORDER_COMPLETED take 222 to 224, after
     * ORDER_ALL at 219.
     */
    int COUPON_AVAILABLE = 225;//是否可用 0/不可用1/可用
    int ORDER_RECEIVE = 222;//	1/待收货
    int ORDER_PAYMENT = 223;//2/待付款
    int ORDER_COMPLETED = 224;//3/已完成
    /**
     * The permission click codes cover 680 to 683 but not in name order: BUTTON2 is 683 and
     * BUTTON3 is 680.
     */
    int PERMISSION_LOCATION_BUTTON2 = 683;//权限点击
    int PERMISSION_LOCATION_BUTTON3 = 680;//权限点击
    int PERMISSION_NORMAL = 681;//权限点击
    int RXBUS_PERMISSION_LOCATION = 682;
    int ICON_ERRORORDER = 225;
    int ICON_ERRORSHOP = 236;
    int ICON_ERRORTENTAN = 237;
    int ICON_ERRORTUAN = 238;

    /**
     * Repair states leave gaps of ten between phases: 0, 10, 20 to 22, then 30. A range test such
     * as status >= 20 && status < 30 picks out complete, return-visited and evaluated (20, 21, 22)
     * and leaves out cancelled (30).
     */
    int REPAIRSTATUS_UNPROCESSED = 0;//未处理
    int REPAIRSTATUS_PROCESSING = 10;//已受理 工单处于受理状态
    int REPAIRSTATUS_COMPLETE = 20;//已完成 工单处于完成状态
    int REPAIRSTATUS_RETURNVISIT = 21;//已回访
    int REPAIRSTATUS_EVALUATIONED = 22;//已评价
    int REPAIRSTATUS_CANCELLED = 30;//已取消 工单客户已取消状态

    /**
     * The enforcement codes are contiguous from 768 to 771, with ALL at the low end, so
     * ENFORCE_ALL + 1 is ENFORCE_PENDING and ENFORCE_ALL + 3 is ENFORCE_COMPLETED.
     */
    int ENFORCE_ALL = 768;
    int ENFORCE_PENDING = 769;
    int ENFORCE_PROCESSING = 770;
    int ENFORCE_COMPLETED = 771;

    /**
     * The four-digit flags extend a three-digit one with a trailing digit. FLAGCLICK_MINEPULISH is
     * 662 × 10 + 1 = 6621 and FLAGCLICK_ORDER is 662 × 10 + 0 = 6620. FLAGCLICK_PERSON is 668 × 10
     * + 1, although no FLAGCLICK name holds 668 itself.
     */
    int FLAGCLICK_WALLET = 662;
    int FLAGCLICK_HOUSE = 663;
    int FLAGCLICK_MEMBER = 664;
    int FLAGCLICK_COUPON = 665;
    int FLAGCLICK_MESSAGE = 666;
    int FLAGCLICK_HELPER = 667;
    int FLAGCLICK_MINEPULISH = 6621;
    int FLAGCLICK_MINEPEN = 6622;
    int FLAGCLICK_ORDER = 6620;
    int FLAGCLICK_PERSON = 6681;
    int FLAGCLICK_ADDRESSMANAGER = 6682;
    int FLAGCLICK_ACCOUNTS_AND_SECURITY = 6683;
    int FLAGCLICK_FACEATTEST = 727;
    int FLAGCLICK_LOTTERY_TICKET = 773;

    int ISHOUSEOWNERSTATUSMINE = 685;
    int GETHOUSECUSTOMERAUDITSTATUS = 684;//会员房产审核状态获取
    int RXBUS_GETHOUSECUSTOMERAUDITSTATUS = 686;

    String TOTAL99 = "99+";
    String SYMBOL = "¥";
    String WEIXIN_LOW_VERSION = "您的微信版本过低~";
    int ISLIKEDCANCEL = 317;
    int ISLIKEDSUCCESS = 318;
    int ISREADED = 319;
    /**
     * These event codes are compared as plain ints. Here EVENTBUS_SINGLE_SUPPLYEVENT (307) and
     * EVENTBUS_SINGLE_DECORATION (301) repeat numbers already used by the permission and location
     * request codes above.
     */
    int EVENTBUS_COMPUBLISH_FLAG = 320;
    int EVENTBUS_FROMNOTICEDETAIL_FLAG = 316;
    int EVENTBUS_FROM_PUBLISHSUCCESS_FLAG = 323;
    int EVENTBUS_APPLYSUBMIT = 324;
    int EVENTBUS_SHOPCARNUMBER = 263;//商品数量刷新
    int EVENTBUS_HOUSEAUTHLIST = 264;//添加成功 跳转其二
    int EVENTBUS_HOUSEAUTH = 259;//添加成功 跳转其二  跳转house
    /**
     * 2641 is EVENTBUS_HOUSEAUTHLIST (264) × 10 + 1. Likewise EVENTBUS_FACE_ADDSUBMIT further down
     * is EVENTBUS_HOUSEAUTH (259) × 10 + 1 = 2591.
     */
    int EVENTBUS_HOUSEAUTH_ADDHOME = 2641;//添加成功 跳转其二  跳转addHOME
    int EVENTBUS_FAMILYMEMBERADD = 265;//添加成员
    int EVENTBUS_FAMILYTENANTADD = 266;//添加租客
    int RXBUS_FAMILYMEMBERADD = 268;//添加成员
    int RXBUS_FAMILYTENANTADD = 269;//添加租客
    int RXBUS_PROPERTYPAYMENT = 270;//添加物业费
    int RXBUS_PROPERTYREPAIRADD = 271;//添加报修
    int EVENTBUS_SINGLE_SHOPCARTGAINDATAS = 272;//获取shopcard内容
    int EVENT_BACKDOOR = 258;//开门事件
    int EVENT_COMMODITYBORROWLIST_FLAG = 740;
    int RXBUS_PROPERTYREPAIR_CATEGORY = 293;//选择维修分类
    int EVENTBUS_SINGLE_SUPPLYEVENT = 307;//SUPPLYEVENT
    int EVENTBUS_SINGLE_OLE = 294;//VILLAGEPROUDCTDIRECT 刷新购物车
    int EVENTBUS_SINGLE_DECORATION = 301;//装修订单刷新
    int EVENTBUS_PARKINGINSIDE_DELETE = 397;//管理车辆刷新
    int EVENTBUS_LOCATION = 398;//系统参数刷新
    int EVENTBUS_COUPON_COUNT = 399;//优惠券数量刷新
    int EVENTBUS_LOCATIONUPLOAD = 887;
    int EVENTBUS_ENFORCEHISTORY_REFRESH = 772;
    int EVENTBUS_NOTIFYDATASETCHANGED_ISREAD = 790;
    int EVENTBUS_FACE_ADDSUBMIT = 2591;
    int EVENTBUS_FROM_FACEADDSUBMIT = 728;
    int EVENTBUS_FROMFACEEXP = 733;
    int EVENTBUS_FROMFACEEXP_BITMAP = 734;
    /**
     * Three consecutive receipt codes, 2791 to 2793, none of which appears elsewhere in this
     * interface.
     */
    int EVENTBUS_RECEIPT_DELETEORADDORUPDATE = 2791;
    int EVENTBUS_RECEIPT_SELECTOR = 2792;
    int EVENTBUS_RECEIPT_LASTONECHANGE = 2793;
    /**
     * 3040 to 3043 and 3050 to 3052 continue the 3033 to 3039 block declared further down. Within
     * that span only 3035 is held by two names.
     */
    int EVENTBUS_ADDRESSKILL = 3040;
    int EVENTBUS_ADDRESSNOTICE = 3041;
    int EVENTBUS_COUPON_USABLE_MESSAGE_CHECKED = 3042;
    int EVENTBUS_COUPON_USABLE_MESSAGE_UNCHECK = 3043;
    int EVENTBUS_CANCELFARMITEM = 3050;
    int EVENTBUS_DELETEFARMITEM = 3051;
    int EVENTBUS_REPUBLISHFARMITEM = 3052;
    /**
     * A regular expression that stays final despite the written modifiers. It matches "<img", then
     * greedily any characters up to a "src=", a lazily captured group, and the rest of the tag up
     * to ">". Because the leading .* is greedy and stops only at line breaks, one match can run
     * from the first <img on a line to its last src=.
     */
    public static String IMAGE_URL_TAG = "<img.*src=(.*?)[^>]*?>";
    /**
     * Read as a regex this is http:"?(.*?)("|>|\s+). After "http:" and an optional quote, group 1
     * lazily takes characters up to the first quote, ">" or whitespace, which form group 2. Group
     * 1 therefore starts at the slashes and never holds the scheme. An https address does not
     * match at that spot, since "s" stands where the colon is required.
     */
    public static String IMAGE_URL_CONTENT = "http:\"?(.*?)(\"|>|\\s+)";
    /**
     * 2730 to 2737 are used as one consecutive run across this and the SHOPCART_ lines below, so a
     * new shop-cart code needs a value outside it. 2721 further down is
     * EVENTBUS_SINGLE_SHOPCARTGAINDATAS (272) × 10 + 1.
     */
    int EVENT_FROM_SHOPCART_COMPLETE = 2731;//订单确认界面  其它界面跳转小至购物车完成
    int EVENT_FROM_SHOPCART_EDIT = 2732;//订单确认界面  其它界面跳转小至购物车编辑
    int EVENT_FROM_SHOPCART_HIDEN = 2730;//订单确认界面  其它界面跳转小至购物车隐藏

    int EVENT_FROM_SUPPLYRESOURCES_TOOLBARHIDEN = 2733;//订单确认界面  购物车完成  编辑令其隐藏

    int SHOPCART_METHOD_BUTTONRIGHT = 2734;//购物车处于编辑  完成状态
    int SHOPCART_SETFINISHATTRIBUTE = 2735;//购物车处于完成  隐藏状态  适用于其它界面跳向购物车
    int SHOPCART_SETEDITATTRIBUTE = 2736;//购物车处于编辑   适用于其它界面跳向购物车
    int SHOPCART_SETEDITHIDEN = 2737;//购物车处于编辑/隐藏（第一编辑在第一书写逻辑）   适用于其它界面跳向购物车

    int EVENTSHARE_INFO = 2140;
    /**
     * Together with the 2610 to 2622 and 2630 to 2631 values near the end, these jump sources fill
     * 2610 to 2631 with no number repeated. The one gap, 2615, belongs to WHAT_VILLAGEPRODUCT.
     */
    int VALUE_JUMPFROM_PRESALE_MAINPAGE = 2623;//预售专题
    int VALUE_JUMPFROM_COMDYNAMICACTIVITY = 2625;//社区动态进入主页
    int VALUE_JUMPFROM_METHODOTHER_MAINPAGE = 2627;//其他方式进入主页
    int VALUE_JUMPFROM_METHODOTHER_MAINPAGE_INSURANCENEW = 776;
    int VALUE_JUMPFROM_COMMONSALE_MAINPAGE = 2624;//普通销售专题
    int VALUE_JUMPFROM_DIRECT_PURCHASE_MAINPAGE = 2626;//直购专题

    int VALUE_JUMPFROM_COUNTYSEATPRODUCT = 2629;//县城专题

    int VALUE_JUMPFROM_FACECOLLECTION = 2628;//人脸识别采集

    int VALUE_JUMPFROM_HOUSEAUTH = 261;//跳转详情其二中
    int VALUE_JUMPFROM_HOMEPAGE = 260;//跳转详情其二中
    int VALUE_JUMPFROM_SHOPCART = 273;//跳转详情其二中
    int VALUE_JUMPFROM_ENFORCEHISTORY_BUTTONCHANGECLICK = 766;//执法历史 线上缴费  线下缴费烤炉二跳转详情其
    int VALUE_JUMPFROM_ORDERDETAIL = 274;
    int VALUE_JUMPFROM_BROWSER = 2613;//浏览器打开
    int VALUE_JUMPFROM_PRODUCTDETAIL = 275;//商品详情
    /**
     * 2750 and 2751 extend VALUE_JUMPFROM_PRODUCTDETAIL (275) with a trailing 0 or 1.
     */
    int VALUE_JUMPFROM_PRODUCTDETAIL_SUPPLYRESOURCES = 2751;//商品详情
    int VALUE_JUMPFROM_PRODUCTDETAIL_SUPPLYMARKET = 2750;//商品详情
    int VALUE_JUMPFROM_REPAIR = 278;//报修其二跳转其二
    int VALUE_JUMPFROM_PAYMENTFEE = 277;//物业费其二跳转其二
    int RXBUS_LOGIN_BYQQ = 286;//QQ登陆
    int RXBUS_LOGIN_BYSINA = 287;//新浪登陆
    int RXBUS_LOGIN_BYWECHART = 288;//微信登陆
    int UMDELAUTHLISTENER = 289;
    int UMAUTHLISTENER_QQ = 290;
    int UMAUTHLISTENER_SINA = 291;
    int UMAUTHLISTENER_WECHART = 292;
    int RXBUS_REGISTER_PHONE = 2930;

    int VALUE_JUMPFROM_FURNITUREWEBVIEW = 305;//家具webview 其二跳转
    int VALUE_JUMPFROM_FUNITUREETAILTOPAY = 308;//Funituredetail栏来支付
    int VALUE_JUMPFROM_FURNITUREDETAIL = 306;//家具webview 其二跳转shop
    int VALUE_JUMPFROM_GOODSMAINBANNER = 309;//家具banner 跳转其它界面
    int VALUE_JUMPFROM_HOMEMAINBANNER = 310;//首页banner 跳转其它界面
    int VALUE_JUMPFROM_SUBMITSUCCESSACTIVITY = 304;//抽奖券
    /**
     * Holds 286, the same number as RXBUS_LOGIN_BYQQ. A handler that receives both kinds of code
     * cannot tell them apart by value.
     */
    int VALUE_JUMPFROM_OLE = 286;
    int VALUE_JUMPFROM_SETTINGACIVITY_TBSDEBUGPAGE = 777;
    int VALUE_JUMPFROM_HOUSEPUBLISHSUBMITACTIVITY = 890;
    int EVENTCOMMUNITY_VALUE_JUMPFROM_HOUSEPUBLISHSUBMITACTIVITY = 892;
    int VALUE_JUMPFROM_PROPERTY_COMEBACK = 881;//物业返回主页
    int VALUE_JUMPFROM_PROPERTY_ACTIVITY = 882;//物业其它返回主页
    int VALUE_JUMPFROM_AD_HOME_ADVERTISEMENT_DIALOG = 888;//首页广告弹框
    int VALUE_JUMPFROM_ADDHOME = 724;//添加房产
    int FLAGCLICK_RENTORSELL_COLLECT = 806;//租售搜藏
    int VILLAGEITEM = 6901;

    String CURRENTLYNODATA = "目前暂无数据";//当前无数据
    String HASNOCOUPONNUMBER = "请输入优惠券号码";
    String RECOMMEND_FOR_YOU = "为你推荐";//社区动态名字
    String SEARCHNOTFINDTEXT = "您输入的地址无法识别，请修改后重试";
    String PAYMENTERROR = "结算错误";

    String EXTRA_TYPE_FORM_REPAIR = "repair";//正常
    String EXTRA_TYPE_FORM_PAYMENT = "payment";//正常
    String EXTRA_LOGINKEY = "loginkey";//登陆
    String EXTRA_REQUEST_20401 = "request_20401";//登陆
    /**
     * An int among string keys. EXTRA_LOGINKEY_FORMGOODDETAIL below is this value × 10 = 6740, and
     * EXTRA_PUSHTOBULLETIN is EXTRA_PUSHTOMYMESSAGE (679) × 10 + 1 = 6791.
     */
    int EXTRA_LOGINKEY_ISHOUSEOWNER = 674;//登陆
    String ISJUMPFROMHASADDRESS = "hasaddress";//登陆
    String ISJUMPFROMNOADDRESS = "noaddress";//登陆
    String ISJUMPFROM_GENERALSERVICE = "generalservice";//登陆
    String ISJUMPFROM_HOMETOP = "hometop";//登陆
    String ISJUMPFROM_HOMETOP_URL = "hometopurl";//登陆
    String ISJUMPFROM_HOMETOP_TITLE = "hometop_title";//登陆
    String ISJUMPFROMWALLET = "wallet";//登陆
    String ISJUMPFROMWALLET_RECHARGE = "wallet_recharge";//登陆
    String ISJUMPFROMWALLET_PASSWORD = "wallet_password";//登陆
    String CURCITY = "curcity";//选择城市刷新key
    int EXTRA_LOGINKEY_FORMGOODDETAIL = 6740;//从商品详情去登陆
    int EXTRA_PUSHTOMYMESSAGE = 679;//推送的一个消息outside
    int EXTRA_PUSHTOBULLETIN = 6791;//推送的一个消息outside

    String EXTRA_PARKINGSPACEID = "parkingspaceid";
    String EXTRA_WEBVIEW_FLAG = "extra_webview_flag";
    String EXTRA_WEBVIEW_BROADCASTINGWEBVIEWURL = "extrtbroadcasturl";
    String FARM_ADDRESS = "farm_address";
    String FARM_NUMBER = "farm_number";
    String FARM_LOWESTPRICE = "farm_lowestprice";
    String FARM_HIGHESTPRICE = "farm_highestprice";
    String FARM_IMAGESELECTED = "farm_imageselected";
    String FARM_INFO = "farm_info";
    String FARM_NAME = "farm_name";
    String CITYNODATA = "城市列表获取失败~";
    int WEIXIN_ERR_OK = 267;//微信登陆成功


    String OPEN_WECHAT_USERNAME = "open_wechat_username";

    String P_APP_UPDATE_ANDROID_DOWNLOAD_URL = "p_app_update_android_download_url";
    String APP_UPDATE_ANDROID_DOWNLOAD_URL = "community_apk_download_url";
    String APP_UPDATE_ANDROID_CURVERSIONCODE = "curversioncode";

    String P_ADDIALOG_FREQUENCY/*首页广告弹出次数*/ = "p_addialog_frequency";
    String P_ADDIALOG_SHOW_OR_HIDE/*首页广告是否弹框*/ = "p_addialog_show_or_hide";
    /**
     * Both show/hide pairs use the bare words "show" and "hide".
     * P_ADDIALOG_SHOW.equals(P_PRIVACYAGREEMENT_DIALOG_SHOW) is true, so either constant matches a
     * value written with the other.
     */
    String P_ADDIALOG_SHOW = "show";
    String P_ADDIALOG_HIDE = "hide";
    String P_ADDIALOG_LASTDAY/*首页广告弹出最后弹框日期*/ = "p_addialog_lastday";

    String P_PRIVACYAGREEMENT_DIALOG_FREQUENCY/*隐私协议弹出次数*/ = "p_privacyagreement_dialog_frequency";
    String P_PRIVACYAGREEMENT_DIALOG_SHOW_OR_HIDE/*隐私协议是否弹框*/ = "p_privacyagreement_dialog_show_or_hide";
    String P_PRIVACYAGREEMENT_DIALOG_SHOW = "show";
    String P_PRIVACYAGREEMENT_DIALOG_HIDE = "hide";
    String P_PRIVACYAGREEMENT_DIALOG_LASTDAY/*隐私协议弹出最后弹框日期*/ = "p_privacyagreement_dialog_lastday";

    String P_LOCATION_PERMISSION_POPUP_ISCLICK/*位置权限是否弹窗点击*/  = "p_location_permission_popup_isclick";
    String P_LATITUDE/*纬度*/  = "p_latitude";
    String P_LONGITUDE/*经度*/ = "p_longitude";
    String P_ISHOUSEOWNER/*是否是业主*/  = "p_ishouseowner";
    String P_SHOPINFOORCOMMUNITYNAME/*店铺信息或其所在社区名*/  = "p_shopinfoorcommunityname";
    String P_BROADCASTINGTIME/*广播时间*/ = "p_broadcastingtime";
    String P_CONSTELLATION/*星座ID*/ = "p_constellationint";
    String P_HOBBY/*爱好*/ = "p_hobby";
    String P_MARITALSTATUS/*婚姻状态ID*/ = "p_maritalstatusint";
    String P_OCCUPATION/*occupationid*/ = "p_occupation";
    String P_SEX/*性别ID*/ = "p_sexint";
    String P_NICKNAME/*昵称*/ = "p_nickname";
    String P_USERPHONE/*手机号*/ = "p_userphone";
    String P_PHOTOURL/*头像*/ = "p_photourl";
    String P_TRUENAME/*真实姓名*/ = "p_truename";
    String P_CUSTOMERID/*customerid*/ = "p_customerid";
    String P_SHOPINFOID/*shopinfoid*/ = "p_shopinfoid";
    String P_TOKEN = "p_token";
    String P_ISLOGIN = "p_islogin";
    String P_TOTALNUMBER = "p_totalnumber";
    String P_DEFAULTCOMMUNITY = "p_defaultcommunity";
    String P_CURRENCYSYMBOL = "p_currencysymbol";
    /**
     * Its text has no p_ prefix, unlike its neighbours; the P_ in the name is not part of the key.
     */
    String P_INPUT_VERIFICATION_CODE_ERRORTIME = "errortime";
    String P_ISNEED_ADVERTISING_PRELOADING = "p_isneed_advertising_preloading";
    /**
     * A different key from P_CURRENCYSYMBOL: the two texts differ in both prefix and letter case,
     * so neither finds a value keyed by the other.
     */
    String CURRENCYSYMBOL = "currencySymbol";
    /**
     * Letter case varies inside this group ("shareContent" beside "sharetitle"). Because matching
     * is case-sensitive, use these constants rather than typed text.
     */
    String SHARECONTENT = "shareContent";//分享文案
    String SHAREIMG = "shareImg";//分享图片
    String SHARELINK = "shareLink";//分享链接
    String SHARETITLE = "sharetitle";//分享标题
    String SHAREICON = "shareIcon";//分享图标
    String SHARERECOMMENDCODE = "sharerecommendcode";//推荐码
    /**
     * Written public static, yet as an interface field it is still implicitly final and cannot be
     * reassigned at run time; the same holds for QRCODE_FLAG.
     */
    public static String QRCode = "http://app.example/";
    public static String QRCODE_FLAG = "homemenu";
    String BGAQRCODE_KEY = "bgaqrcode_key";
    String P_MESSAGENUMBER = "p_messagenumber";
    String P_SWITCHBUTTONAPPPERSONALIZED = "p_switchbuttonapppersonalized"/*隐私协议显示*/;
    String P_SWITCHBUTTONAPPSOUND = "p_switchbuttonappsound"/*消息通知-声音*/;
    String P_SWITCHBUTTONAPPSHOCK = "p_switchbuttonappshock"/*消息通知-震动*/;
    String P_SWITCHBUTTONAPPBANNERS = "p_switchbuttonappbanners"/*消息提醒–banner*/;
    /**
     * Its text starts with an upper-case "P_", unlike the other switch keys. Since keys compare
     * case-sensitively, any code reading or writing this setting must go through the constant.
     */
    String P_SWITCHBUTTONAPPMIDDAYREST = "P_switchbuttonappmiddayrest"/*午间休息提醒*/;

    String KEY_DISTRIBUTIONMODE/*送货方式*/ = "distributionMode";
    String KEY_SELFMENTIONID/*自提id*/ = "selfMentionId";
    String CONSIGNEEADDRESSID = "consigneeAddressId";
    String POINTER_PARENTID = "parentid";
    String POINTER_SHOPID = "shopid";

    String EXTRA_PAY_RESULTFLAG = "extra_pay_resultflag";
    String EXTRA_PAY_RESULTMESSAGE = "extra_pay_resultmessage";
    String EXTRA_ORDERNO = "extra_orderno";
    String EXTRA_PRODUCTLIST = "extra_productlist";
    /**
     * Payment type codes compared as exact, upper-case text; the leading digits of PAY_DGJ are
     * part of the code.
     */
    String PAY_DGJ = "91DGJ";
    String PAY_ALIPAY = "ALIPAY_APP";
    String PAY_WECHAT = "WECHAT_APP";
    String EXTRA_CONSIGNEEADDRESSID = "extra_consigneeaddressid";
    String EXTRA_SHOPFLAG = "extra_shopflag";
    String EXTRA_SHOWORHIDE_BUYORNOT = "extra_showorhide_buyornot";
    String EXTRA_JUMPFROMPAYMENTWALLET = "jumpfrom_payment";
    String EXTRA_JUMPFROM_CONTENT = "extra_jumpfrom_content";
    String EXTRA_JUMPFROM_WHERE = "extra_jumpfrom_where";
    String EXTRA_JUMPFROM_WHERE_COMMUNITYID = "extra_jumpfrom_where_communityid";
    String EXTRA_JUMPFROM_EXTRACODE = "extra_jumpfrom_extracode";
    String EXTRA_JUMPFROM_EXTRAURL = "extra_jumpfrom_extraurl";
    String EXTRA_JUMPFROM_COMMUNITYNAME = "extra_jumpfrom_communityname";

    String EXTRA_ORDER_ID = "extra_order_id";
    String EXTRA_ORDER_NUMBER = "extra_order_number";
    String EXTRA_ORDER_RETURNAPPLYNO = "extra_order_returnapplyno";
    String EXTRA_ORDER_STATE = "extra_order_state";
    String EXTRA_ORDER_RETURNAPPLY_ISVIPORDER = "extra_order_returnapply_isviporder";
    String EXTRA_REPAIR_REPAIRID = "extra_repair_repairid";
    String EXTRA_REPAIR_CATEGORYNAME = "extra_repair_categoryname";
    String EXTRA_REPAIR_PEOPLENAME = "extra_repair_peoplename";
    String EXTRA_REPAIR_PHONENUMBER = "extra_repair_phonenumber";
    String EXTRA_PAYMENT_HOUSEPAYMENTIDS = "extra_payment_housepaymentids";
    String EXTRA_PRODUCTID = "extra_productid";
    String EXTRA_VIPCUSTOMERID_FLAG = "extra_vipcustomerid_flag";
    String EXTRA_VIPCARDID = "extra_vipcardid";
    String EXTRA_SHOPSTOREID_FLAG = "extra_shopstoreid_flag";
    String EXTRA_PAYMENT_PAYTYPE = "extra_payment_paytype";
    String EXTRA_PAYMENT_PAYAMOUNT = "extra_payment_payamount";
    String EXTRA_PAYMENT_RECEIPTID = "extra_payment_receiptid";
    String EXTRA_PAYMENT_AMOUNT = "extra_payment_amount";
    String EXTRA_REPAIRTYPEID = "extra_repairtypeid";
    String EXTRA_PUBLISH_NOTICELABELID = "extra_publish_noticelabelid";
    String EXTRA_MEMBER = "extra_member";
    String EXTRA_MEMBER_EDIT = "extra_member_edit";
    String EXTRA_FAMILYMEMBERADDHOUSEIDPASS = "extra_familymemberaddhouseidpass";
    String EXTRA_TENANT = "extra_tenant";
    String EXTRA_TENANT_EDIT = "extra_tenant_edit";
    String EXTRA_PROPERTYPAYMENTHOUSEIDPASS = "extra_propertypaymenthouseidpass";
    String EXTRA_PROPERTYPAYMENTBEAN = "extra_propertypaymentbean";
    String EXTRA_FAMILYTENANTADDHOUSEIDPASS = "extra_familytenantaddhouseidpass";
    /**
     * Its text drops the middle part the sibling keys keep, so it is the only key here spelled
     * extra_houseidpass.
     */
    String EXTRA_PROPERTYREPAIRADDHOUSEIDPASS = "extra_houseidpass";
    String EXTRA_ORDER_HOUSEPROJECTID = "extra_order_houseprojectid";
    String EXTRA_DOORAUTHHISTORYBEAN = "extra_doorauthhistorybean";
    String EXTRA_HOUSEAUTH_AREAID = "extra_houseauth_areaid";
    String EXTRA_SELECT_CITY = "extra_select_city";
    String EXTRA_SUGGESTIONS_SUGGESTIONID = "extra_suggestions_suggestionid";
    String EXTRA_SUGGESTIONS_SUGGESTION_STATE = "extra_suggestions_suggestion_state";
    String EXTRA_SUGGESTIONS_BEAN = "extra_suggestions_bean";
    String EXTRA_PRODUCTIDS = "extra_productids";
    String EXTRA_PRODUCTBEAN = "extra_productbean";
    String EXTRA_PRODUCTCOUNT = "extra_productcount";
    String EXTRA_PICKUPIDRECEIVE = "extra_pickupidreceive";
    String EXTRA_PRODUCTSHOPINFOID = "extra_productshopinfoid";
    /**
     * Despite the name, the key text ends in _id, and the title key below has no extra_ prefix.
     * Always look up through the constant, not the wording of its name.
     */
    String EXTRA_CATEGORY_NAME = "extra_category_id";
    String EXTRA_CATEGORY_TITLE = "category_title";
    String EXTRA_COMMODITYBORROWMINEBEAN = "extra_commodityborrowminebean";
    String EXTRA_ENFORCE_BEAN = "extra_enforce_bean";
    String EXTRA_ENFORCE_ISEDIT = "extra_enforce_isedit";
    String EXTRA_RECEIPT_EDIT = "extra_receipt_edit";
    String EXTRA_RECEIPT_ITEM = "extra_receipt_item";
    /**
     * The message embeds the same text as EXTRA_COMMODITYBORROWMINEBEAN. Renaming that key does
     * not update this message.
     */
    String TOAST_BORROW = "extra_commodityborrowminebean 参数为空~";
    int EVENTBUS_SEARCHRESULT = 314;//跳转searchresultactivityactivity
    int EVENTBUS_KEYWORDSLIST = 312;//跳转shopdetailactivitywebviewactivity
    int EVENTBUS_ORDERFURNITURE = 311;//跳转furniturepaymentorderactivity
    int EVENTBUS_PICKUPADDRESS = 3039;
    int EVENTBUS_REPAIR_ADDSUCCESS = 303;//报修返回首页
    int EVENTBUS_REPAIRCANCEL = 280;//报修返回首页vipordetail
    int EVENTBUS_EVENTPAYMENTSUBMINT = 279;//PAYMENT返回首页vipordetail
    int EVENTBUS_REPAIR_EVAED = 302;//报修评论完成
    int EVENTBUS_TRIGGERSEARCH = 313;//点击搜索  重点文章
    int EVENTBUS_SINGLE_SHOPCARTNUMBERHOME = 2721;//返回首页 更新购物车数量
    int EVENTBUS_SEARCHRESULT_CLEAR = 315;//跳转searchresultactivityactivity clearedittext
    int EVENTPAY_ONSUCCESS = 283;//在线支付成功
    int RXBUS_MODIFY_SEX = 281;//修改性别
    int RXBUS_MODIFY_COMMUNITY = 282;//修改社区
    int RXBUS_MODIFY_AVATAR = 284;//修改头像
    int RXBUS_MODIFY_NICKNAME = 285;//修改昵称


    String EXTRA_LINKURL = "extra_linkurl";
    String EXTRA_WEBVIEW_NOMAL = "extra_webview_nomal";//普通类型WebviewActivity
    String EXTRA_WEBVIEW_NOTICEID = "extra_webview_noticeid";//noticeid
    String WEBVIEWURL = "webviewurl";//物业详情
    String TEXTVIEWNOTEDES_COMMUNITY = "社区动态";
    String TEXTVIEWNOORDERS = "您还没有相关订单哦~";
    String NOUSEDCOUPON = "您还没有已使用优惠券哦~";
    String NOOVERCOUPON = "您还没有已过期的优惠券哦~";
    String NONOUSECOUPON = "您还没有未使用的优惠券哦~";
    String NOTINSTALLWEIXIN = "您还未安装微信或微信版本过低~";
    String NOTINSTALLQQ = "您还未安装QQ或QQ版本过低~";
    String TEXT_NOT_EDITABLE = "处于不可编辑状态~";
    String TEXTVIEWEDIT = "编辑";//购物车
    String TEXTVIEWCANEL = "完成";//购物车
    String NOTOPEN = "该功能即将开通，敬请期待~";
    String CITY_ALREADYOPEND = "city_alreadyopend";



    //===============================商品================================//
    String LOOTMESSAGE = "库存不足";
    String LOOTPUTSALEFALSE = "商品已下架";
    String SHOWPROGRESSFLAG = "showprogressflag";
    String SMS_CODE_RECEIVER = "sms_code_receiver";//验证码接收字段
    String PHONECODE = "phonecode";//手机号
    String KEYWORDS = "keywords";//关键字
    String QUANTITYTOTAL = "quantityTotal";//数量
    String NONET = "网络未连接";
    String PAY_TOKEN = "pay_token";
    String MSG_SUCCESS = "success";
    String MSG_FAILURE = "failure";
    //   =========================微信第三方=================================
    String APPIDKEYSERVER = "YOUR_WECHAT_APP_ID";
    String IS_UPLOADFARM_SUCCESS = "is_uploadfarm_success";
    /**
     * Log tag prefixes. The trailing arrow is part of the text, so filtering output by tag needs
     * the whole string.
     */
    String LOGCAT_NETTY_CLIENT = "devlognet-->";
    String LOGCAT_NOMAL = "devlog-->";
    int EXTRA_WEBVIEW_FLAG_AD_HOME_ADVERTISEMENT_DIALOG = 889;//AD DIALOG类型WebviewActivity
    int EVENTBUS_ORDERDETAILTOORDERLIST = 276;
    /**
     * FLAGCLICK_SHARE is FLAGCLICK_HELPER (667) × 10 + 1, and FLAGCLICK_PARKMANAGEMENT is
     * FLAGCLICK_MEMBER (664) × 10 + 1.
     */
    int FLAGCLICK_SHARE = 6671;
    int FLAGCLICK_PARKMANAGEMENT = 6641;
    String UMENG_PUSHAGENT_REGISTER_DEVICETOKEN = "devicetoken";

    int RXBUS_ISHOUSEOWNERSTATUSMINE = 687;
    String MATERIALDIALOG_AUTHORITY_TITLE = "开启权限声明";
    String MATERIALDIALOG_AUTHORITY_CONTENT_STORAGE = "需要打开您的存储权限，以便于完成扫码从相册读取二维码、拍摄图片存储到SD卡、从相册选取图片的功能";
    String MATERIALDIALOG_AUTHORITY_CONTENT_CAMERA = "需要打开您的相机和相册权限，以便于完成扫码扫一扫从相册读取二维码、拍摄图片存储到SD卡、从相册选取图片、或者从相册选择二维码的功能";
    String MATERIALDIALOG_AUTHORITY_CONTENT_CALLPHONE = "需要打开您拨打电话的权限";
    String MATERIALDIALOG_AUTHORITY_CONTENT_ALBUM = "需要打开您的相册和读取存储的权限，以便于完成从相册选择图片、或从SD卡选择相册的功能";
    String MATERIALDIALOG_AUTHORITY_CONTENT_PHONESTATE = "需要打开您的读取手机状态的权限，以便于完成支付SDK读取设备支付信息的功能";
    String MATERIALDIALOG_AUTHORITY_CAMERA = "设置权限";
    //=============================X5=================================
    String GETX5WEBVIEWEXTENSION_NOT_NULL = "tbs集成成功~";
    /**
     * The two values differ only by the trailing slash, so choose by whether another path segment
     * is appended after it.
     */
    public String COMMUNITYSTEWARD = "CommunitySteward/";
    public String COMMUNITYSTEWARD_WEBVIEW = "CommunitySteward";

    String ISHTML5JUMPTOSHOPCARTTYPE = "ishtml5jumptoshopcarttype";

    /**
     * The flags 1 to 14 are contiguous, but BULLETIN and BULLETIN_PUSH are both 1, so code
     * branching on this number handles a pushed bulletin exactly like a plain one. LOTTERY_TICKET
     * (774) lies outside the run.
     */
    int WEBVIEWFLAG_BULLETIN = 1;
    int WEBVIEWFLAG_BULLETIN_PUSH = 1;
    int WEBVIEWFLAG_HELPCENTER = 2;
    int WEBVIEWFLAG_WALLET_MINE = 3;
    int WEBVIEWFLAG_WALLET_RECHARGE = 4;
    int WEBVIEWFLAG_WALLET_PASSWORD = 5;
    int WEBVIEWFLAG_DECORATION = 6;
    int WEBVIEWFLAG_GOVERNMENT_SERVICE = 7;
    int WEBVIEWFLAG_GENERAL_SERVICE = 8;
    int WEBVIEWFLAG_FARMMINE = 9;
    int WEBVIEWFLAG_DECORATION_HOMEMAIN = 10;
    int WEBVIEWFLAG_GOTOTHEFULLORDER = 11;
    int WEBVIEWFLAG_ACCOUNTPAYTRANS = 12;
    int WEBVIEWFLAG_ENFORCE_DETAIL = 13;
    int WEBVIEWFLAG_ADVERTISEMENTIMAGE_CLICK = 14;
    int WEBVIEWFLAG_LOTTERY_TICKET = 774;

    String NETWORKTIMEOUT = "连接超时，请稍后重试";
    String NETWORKFAIL = "网络连接失败，请稍后重试";
    String NETTIMEOUT = "请求超时，请稍后重试";
    String NETSERVER = "连接失败，请稍后重试";
    String NETBAD = "网络不给力，请稍后重试";
    String ALERT_TITLE = "提示";

    String EXTRA_JUMPFROMPAYACCOUNT = "extra_jumpfrompayaccount";//支付类型  传过去olepaymentactivty回来返回自身

    String PUBLIC_URL_PREFIX = "public_url_prefix";
    String PUBLIC_URL_PREFIX_LASTTIME = "public_url_prefix_lasttime";

    /**
     * Java looks charset names up case-insensitively, so lower-case "utf-8" resolves to the same
     * charset as "UTF-8".
     */
    public static final String UTF8 = "utf-8";
    public static final String SMS_RECEIVER_ACTION = "com.mimerel.propertyred.login";

    public static final String DOWNAPP = "downapp";
    public static final String ALERT_SINGLE = "关    闭";

    /**
     * In plain string checks such as startsWith or contains, the dot here is an ordinary
     * character.
     */
    public static final String MINI_PROGRAM_OPEN_WECHAT_SPLIT = "open.wechat://";
    /**
     * A regular expression, not literal text. The escaped ? is what String.split needs, because a
     * bare "?" is a dangling quantifier and makes split throw PatternSyntaxException.
     * MINI_PROGRAM_OPEN_WECHAT_CONTAINS_QUESTION_MARK is the unescaped form for literal checks
     * such as contains.
     */
    public static final String MINI_PROGRAM_OPEN_WECHAT_SPLIT_QUESTION_MARK = "\\?";


    public static final String MINI_PROGRAM_OPEN_WECHAT_CONTAINS_QUESTION_MARK = "?";
    /**
     * The two alipays prefixes differ in case ("startapp" and "startApp") and in the trailing "?".
     * String.startsWith is case-sensitive, so each matches only links spelled its own way.
     */
    public static final String MINI_PROGRAM_ALIPAYS = "alipays://platformapi/startapp?";
    public static final String MINI_PROGRAM_ALIPAYS_STARTAPP = "alipays://platformapi/startApp";

    /**
     * A startsWith test on this text accepts both http and https links, since "https" begins with
     * "http".
     */
    public static final String MINI_PROGRAM_HTTP = "http";
    public static final String MINI_PROGRAM_OPEN_WECHAT = "open.wechat";
    public static final String MINI_PROGRAM_WECHAT_PACKAGENAME = "com.tencent.mm";


    /*房产*/
    String P_AREAID/*房产location信息key*/  = "p_areaid";
    String P_CITYNAME/*p_cityname*/ = "p_cityname";
    String P_CITYID/*房产location信息key*/ = "p_cityid";
    String P_COMMUNITYID/*小区id*/ = "p_communityid";
    String P_VILLAGENAME/*小区名*/ = "p_villagename";
    String P_COMMUNITYTELEPHONE/*小区电话*/ = "p_communitytelephone";
    String P_VILLAGEUSERADDRESS/*管理处地址*/ = "p_villageuseraddress";

    /*切换地址*/
    String P_CURCITYLOCATION = "p_curcitylocation";//页面切换

    public static final String UPDATESERVICEA_CTION = "com.updateapk.dinggovern";

    /*物业*/
    String P_COUPON_DATACOUNT = "p_coupon_datacount";
    String P_UUID_UNIQUEDEVICEID_ANDROIDID = "p_uuid";
    String TITLESHOPCART = "购物车";
    /**
     * The complete header value, media type and charset in one string. ADDHEADER_KEY_CONTENT_TYPE
     * below is the matching header name.
     */
    String CONTENT_TYPE_VALUE = "application/json; charset=utf-8";
    String ACTION = "com.mimerel.chiefsteward.pollingservice";
    String ADDHOME = "您还未添加房产信息~";
    String ADDLOG_CUSTOM_KEY = "custom_key";
    String ADDLOG_KEY = "key";
    String ADDLOG_REQUESTURL_PUSH = "空requestUrl消息推送";
    String ADDLOG_GETNULL = "空参数的get~";
    String ADDLOG_POSTNULL = "空参数的post~";
    /**
     * 896000 is far above every other int constant here (the next largest is 91777), so it cannot
     * coincide with any of them.
     */
    int ADDLOG_WHAT = 896000;
    /**
     * HTTP treats header names case-insensitively, so the mixed case of these names has no effect
     * on how a server matches them.
     */
    String ADDHEADER_KEY_CONTENT_TYPE = "Content-Type";
    String ADDHEADER_KEY_DEVICECODE = "deviceCode";
    String ADDHEADER_KEY_USERTOKEN = "userToken";
    String AGREEMENTSTRING_TIPS_ALERT = "勾选同意隐私协议方可使用本应用~";
    String AGREEMENTSTRING_TIPS_TOAST = "您需要同意隐私协议方可使用本应用~";
    /**
     * A separate key from P_TOKEN ("p_token") and PAY_TOKEN ("pay_token"). A value stored under
     * one of the three texts is never returned when looking up another.
     */
    String SP_TOKEN = "sp_token";
    String REQUEST_PARAM_KEY = "request_param_key";
    String REQUEST_PARAM_OBJECTNULL = "空参数~";
    String ALERTVIEW_TITLE_FOR_PHONE = "提示";
    String ALERTVIEW_LEFT_CANCEL = "取消";
    String ALERTVIEW_RIGHT_COPY_INFORMATION = "复制";
    String ALERTVIEW_GETPHONE_INFO_FAIL = "电话信息获取失败~";
    String MMKV_MODEL = "model";
    String MMKV_MANUFACTURER = "manufacturer";
    String MMKV_SDKVERSIONNAME = "sdkversionname";
    String MMKV_SDKVERSIONCODE = "sdkversioncode";
    String MMKV_ABIS = "abis";
    String MMKV_APPVERSIONNAME = "appversionname";
    String MMKV_APPVERSIONCODE = "appversioncode";
    String MMKV_SCREENWIDTH = "screenwidth";
    String MMKV_SCREENHEIGHT = "screenheight";
    String NETWORKSETTING = "网络未连接，是否打开设置？";

    /**
     * 668 to 670 are consecutive and not used by any FLAGCLICK name, though FLAGCLICK_PERSON is
     * built as 668 × 10 + 1.
     */
    int WHAT_WALLET_HOME= 668;
    int WHAT_WALLET_RECHARGE = 669;
    int WHAT_WALLET_PASSWORD = 670;

    public static final String FARM_REPUBLISH_ISEDIT = "republish_isedit";
    public static final String FARM_REPUBLISH_BEAN = "republish_bean";

    public static final String SECRECYTURL_AGREE ="secrecyturl_agree";

    public static final String QIANZI_OWNER = "业主签字";

    /**
     * Same number, 3035, as EVENTBUS_DIALOGSHOW_DING below. An equality test for one also matches
     * the other, and a switch cannot carry both as case labels.
     */
    public static final int EVENTBUS_UPLOAD_OWNER_USERSIGNIMG = 3035;

    public static final int EVENTBUS_CLICKCOMPLETE_DING = 3033;
    public static final int EVENTBUS_CLICKCOMPLETE_PROPERTY = 3034;
    public static final int EVENTBUS_DIALOGSHOW_DING = 3035;

    public static final int EVENTBUS_DIALOGSHOW_PROPERTY = 3036;
    public static final int EVENTBUS_DIALOGSHOW_DINGREGISTER = 3037;

    public static final int EVENTBUS_DIALOGSHOW_PROPERTYREGISTER = 3038;

    /**
     * The four review states are contiguous from 0 to 3, unlike the other status groups in this
     * interface, so each one is also its position in a four-entry ordered list.
     */
    String  FARM_REVIEW_STATE = "farm_review_state";
    int FARM_REVIEW_ALL = 0;
    int FARM_REVIEW_PROCEEDING = 1;
    int FARM_REVIEW_PASSED = 2;
    int FARM_REVIEW_REJECTION = 3;

    public static final String EXTRA_KEY_COMMODITYBORROW_LIST = "extra_key_commodityborrow_list";

    /**
     * The borrow-related codes here and below lie between 740 and 758 without repeating one
     * another. 742, 743, 747 and 748 in that span belong to other names.
     */
    int RXBUS_MODITYBORROW_ADDSUBMIT = 749;
    int WHAT_MINECOMMODITYBORROWACTIVITY = 750;
    int WHAT_COMMODITY_BORROW_DETAIL_ACTIVITY = 751;
    int WHAT_UPLOAD_COMMODITYBORROWADDSUBMITACTIVITY = 752;
    int WHAT_MINECOMMODITYBORROW_ACTIVITY = 753;
    int WHAT_UPLOAD_COMMODITYBORROWRETURNSUBMITACTIVITY = 754;
    int WHAT_COMMODITYBORROW_LIST = 741;

    int VALUE_JUMPFROM_BGAQRCODE_HOMEMAINACTIVITY = 738;
    int VALUE_JUMPFROM_COMMODITYBORROW_ADDSUBMIT = 744;
    int VALUE_JUMPFROM_COMMODITYBORROW_RETURNSUBMIT = 757;


    int EVENTBUS_BGAQRCODE_SENDTO_HOMEMAINACTIVITY = 739;
    int EVENTBUS_MODITYBORROW_SIGNATURE_FLAG = 745;
    int EVENTBUS_MODITYBORROW_SUBMIT_SIGNATURE_FINISH_FLAG = 746;
    int EVENTBUS_MODITYBORROW_RETURN_SIGNATURE_FLAG = 758;
    int EVENTBUS_UPLOAD_COMMODITYBORROWR_TO_DETAIL = 755;
    int EVENTBUS_UPLOAD_COMMODITYBORROWR_TO_MINEMODITYBORROW = 756;

    int RXCHECKBUTTON_PERSONFACEINFO = 731;

    /**
     * The LOADLOCAL variants are their base code × 10 + 1: 742 × 10 + 1 = 7421 and 743 × 10 + 1 =
     * 7431.
     */
    int WHAT_TEXTAGREEMENTURL = 742;
    int WHAT_TEXTAGREEMENTURL_LOADLOCAL = 7421;

    int WHAT_TEXTSECRECYTURL_LOADLOCAL = 7431;
    int WHAT_TEXTSECRECYTURL = 743;

    int RXBUS_PICK_UP_TWOTOP = 673;

    int WHAT_UPLOADREPAIR_USERSIGNIMG = 897;

    /**
     * Used as prefixes, "sign" is also the start of "signature", so a startsWith("sign") test
     * accepts names beginning with "signature" as well. Test STARTWITH_SIGNATURE_FLAG first when
     * the two must be told apart.
     */
    String STARTWITH_SIGN_FLAG = "sign";
    String STARTWITH_ENFORCE_FLAG = "enforce";
    String STARTWITH_SIGNATURE_FLAG = "signature";
    String STARTWITH_TINY_FLAG = "tiny";

    String STARTWITH_FACE_FLAG = "face";
    String STARTWITH_INSURANCE_FLAG = "insurance";
    String STARTWITH_IDCARD_FLAG= "idcard";
    String STARTWITH_AVATAR_FLAG= "avatar";
    String STARTWITH_WORKPOOL_FLAG= "workpool";
    /**
     * Holds the same text as EXTRA_TYPE_FORM_REPAIR, so equals() cannot tell which of the two
     * names produced a value.
     */
    String STARTWITH_REPAIR_FLAG= "repair";



    int VALUE_JUMPFROM_VILLAGESUPPLYSTOER_MAINPAGE = 2617;
    int VALUE_JUMPFROM_GIFFRIEND = 2621;
    int VALUE_JUMPFROM_HOMETWOGRID = 2610;
    int VALUE_JUMPFROM_SUPPLYMARKET_MAINPAGE = 2611;
    int VALUE_JUMPFROM_QRCODE = 2612;
    int VALUE_JUMPFROM_VILLAGEPRODUCT_MAINPAGE= 2614;
    int VALUE_JUMPFROM_VILLAGEPRODUCTOLE_MAINPAGE= 2616;
    int VALUE_JUMPFROM_VILLAGEPRODUCTDIRECT_MAINPAGE= 2618;
    int VALUE_JUMPFROM_SHAREFRIEND= 2620;
    int VALUE_JUMPFROM_PERSONMAIN= 2619;
    int VALUE_JUMPFROM_SUGGESTIONS_MAINPAGE= 2622;
    int VALUE_JUMPFROM_SENDWATER_ORDERLIST_ITSELF = 2631;
    int VALUE_JUMPFROM_SENDWATER_MAINPAGE = 2630;


    /**
     * No number from 800 to 808 or from 881 to 898 is held by two names in this interface, so new
     * codes chosen outside those values will not clash with these.
     */
    int WHAT_SAVELASTLOGINSHOPORCOMMUNITY = 898;
    int WHAT_SENDWATER_MAINPAGE = 798;
    int WHAT_SENDWATER_ORDERLIST = 799;
    int WHAT_SENDWATERORDERLISTACTIVITY = 797;
    int WHAT_ACCOUNT_PAYMENT_SENDWATER = 796;
    int WHAT_DOORAUTH_HISTORYACTIVITY = 794;
    int WHAT_SUGGESTIONS_DETAIL = 789;
    int WHAT_SUGGESTIONS_LIST = 788;
    int WHAT_GETSHAREQRINFO = 793;
    int SHARE_WHICHONE_OURNOTICE = 791;
    int WHAT_CANCELCUSTOMER = 795;
    int SHARE_WHICHONE_INSURANCE = 792;
    int SHARE_WHICHONE_RENDANDSELL = 805;
    int WHAT_NEEDPRELOADADVERTISEMENT = 783;
    int WHAT_LOCATIONARGEENMENTURL = 782;
    int WHAT_GAINDATAS_FOR_NEWPRIVACYAGREEMENT_SETSIGNSTATE = 895;
    int WHAT_GAINDATAS_FOR_NEWPRIVACYAGREEMENT = 894;
    int EVENTBUS_GETNEW_PRIVACY_AGREEMENT_SENDTO_HOMEMAINACTIVITY = 893;
    int EVENTBUS_DOSOMETHINGS_AFTER_NEWPRIVACYAGREEMENT_SENDTO_HOMEMAINACTIVITY = 896;
    int WHAT_GAINDATAS_FOR_ADDIALOG_ACTION = 886;
    int EVENTBUS_ADDIALOG_CLOSE_SENDTO_HOMEMAINACTIVITY = 7392;
    int EVENTBUS_ADDIALOG_SHOW_SENDTO_HOMEMAINACTIVITY = 7391;
    /**
     * Both extend WHAT_PROPERTYREPAIRLIST (649) with a trailing 0 or 1.
     */
    int WHAT_PROPERTYRADDSUBMITTWOLIST = 6490;
    int WHAT_PROPERTYREPAIRLISTTRANS = 6491;
    int WHAT_RENTANDSELL_MAINPAGE = 801;
    int WHAT_RENTANDSELL_GETMYCOLLECTIONURL = 808;
    int WHAT_GETRENTINGACCESSORYLIST = 802;
    int WHAT_GETPAYMODELIST= 803;
    int WHAT_GETSHAREINFO_FORRENTANDSELL = 804;
    int VALUE_JUMPFROM_RENTANDSELL_MAINPAGE = 800;
    int VALUE_JUMPFROM_RENTANDSELL_COLLECT = 807;
    int WHAT_CHANGEPHONENUMBER_CHECK_CURRENTPHONENUMER = 883;
    int WHAT_CHANGEPHONENUMBER_GAINCODE = 884;
    int WHAT_CHANGEPHONENUMBER_SUBMIT = 885;
    int EVENTBUS_ADDIALOG_SHOW_SENDTO_CITYPICKERACTIVITY = 7393;
    int WHAT_HOUSEPUBLISH_GETSAMECOMPANYCOMMUNITIES = 891;

    /**
     * The request codes climb from 600. From 689 on, several numbers are held by two or three
     * names: 689 and 691 to 697, with 697 used three times. Where one handler receives these,
     * equal codes cannot be told apart.
     */
    int WHAT_GETSYSTEMCONFIG = 600;
    int WHAT_GETSYSTEMCONFIG2 = 601;
    int WHAT_USERTOKEN = 602;
    int WHAT_USERTOKEN2 = 603;
    int WHAT_UPLOADURL = 604;
    int WHAT_APPLOGIN = 605;
    int WHAT_UPDATECUSTOMERINFO = 606;
    int WHAT_GETNOTICEPAGE = 607;
    int WHAT_GOTONOTICEPAGE = 608;
    int WHAT_SEARCHCOMMUNITY = 610;
    int WHAT_DRIVICETOKENLOCAL = 611;
    int WHAT_GETCOMMUNITYBYCITYID = 612;
    /**
     * 6121 is WHAT_GETCOMMUNITYBYCITYID (612) × 10 + 1, and 6140 to 6143 extend
     * WHAT_GETLOGINPHONECODE (614) the same way. 6240, 6270, 6320, 6380 and 6970 below follow the
     * same pattern.
     */
    int WHAT_GETCOMMUNITYBYCITYID_FROM_FACEADDSUBMIT = 6121;
    int WHAT_GOTOEXITVUE = 613;
    int WHAT_GETLOGINPHONECODE = 614;
    int WHAT_GETLOGINPHONECODE_REGISTER = 6140;
    int WHAT_REGISTER = 6141;
    int WHAT_REGISTER_GUANXI = 6142;
    int WHAT_GETLOGINPHONECODE_VISITOR = 6143;
    int WHAT_GOODSMAINFRAGMENT = 615;
    int WHAT_GETBUILDINGBYCOMMUNITYID = 616;
    int WHAT_UPLOADMYHOUSTAUTHINFO = 617;
    int WHAT_GETNOTAUDITHOUSE = 618;
    int WHAT_GETCUSTOMERHOUSE = 619;
    int WHAT_GAINDATASFAMILYMEMBER = 620;
    int WHAT_GAINDATASFAMILYTENANT = 621;
    int WHAT_SAVEORUPDATEHOUSERENTER = 622;
    int WHAT_SAVEORUPDATEHOUSELEAGUER = 623;
    int WHAT_SELECTROOMLIST = 624;
    int WHAT_SELECTROOMLIST_ONE = 6240;
    int WHAT_DELETEBYIDMEMBER = 625;
    int WHAT_DELETEBYIDTENANT = 626;
    int WHAT_GETPRODUCTWEBPAGE = 627;
    int WHAT_GETPRODUCTWEBPAGE_RESOURCES = 6270;
    int WHAT_GETHELPWEBPAGE = 628;
    int WHAT_SHOPCARTLIST = 629;
    int WHAT_SHOPCARUPDATE = 630;
    int WHAT_SHOPCARTDELETE = 631;
    int WHAT_SHOPCARUPDATEINDETAIL = 632;
    int WHAT_SHOPCARUPDATEINDETAIL_INSUPPLYRESOURCES = 6320;
    int WHAT_CARTCONFIRMORDER = 633;
    int WHAT_PAYTOKEN = 634;
    int WHAT_SUBMITORDERANDPAYMENT = 635;
    int WHAT_GETMESSAGE = 636;
    int WHAT_GETPROPERTYPAYMENTLIST = 637;
    int WHAT_GETORDERLIST = 638;
    int WHAT_GETSHAREINFO = 6380;
    int WHAT_GETORDERDETAIL = 639;
    int WHAT_PAYMENTFEE = 640;
    int WHAT_ORDERSTATES_SUCCESSPAY = 641;
    int WHAT_CANCELORDER = 642;
    int WHAT_CONFIRMRECEIPT = 643;
    int WHAT_PAYMENTNOTESLIST = 644;
    int WHAT_PAYMENTDETAIL = 645;
    int WHAT_PAYTOKEN_PAYMENT = 646;
    int WHAT_SUBMITORDERANDPAYMENT_PAYMENT = 647;
    int WHAT_ORDERSTATES_PAYMENT = 648;
    int WHAT_PROPERTYREPAIRLIST = 649;
    int WHAT_REPAIRDDETAIL = 650;
    int WHAT_REPAIRCANCEL = 651;
    int WHAT_UPLOADREPAIRINFO = 652;
    int WHAT_GETSELECTCATEGORYLIST = 653;
    /**
     * The same value, 653, as WHAT_GETSELECTCATEGORYLIST just above. Java rejects two case labels
     * with one value, so a switch cannot branch on both names.
     */
    int WHAT_UPLOADFARMNFO = 653;
    int WHAT_GETREPAIREVA = 654;
    int WHAT_UPLOADEVAINFO = 655;
    int WHAT_GAINREPAIRPROGRESS = 656;
    int WHAT_GETSELECTCATEGORYLIST_SUB = 657;
    int WHAT_ORDERSTATES_FAILUREPAY = 658;
    int WHAT_SYSTEMCONFIG = 659;
    int WHAT_PAYWALLET_BALANCE = 660;
    int WHAT_DAGUANJIA_VERIFICATION = 661;
    int WHAT_HOMEBUYFRAGMENT = 671;
    int WHAT_RECEIVECOUPON = 672;
    int WHAT_GETDECORATIONORDERLIST = 676;
    int WHAT_GETDECORATIONORDERDETAIL = 677;
    int WHAT_GETDECORATIONORDERWEBVIEW = 678;
    int WHAT_JUDGMENT = 688;
    int WHAT_DOOROPENLIST = 689;
    int WHAT_TOWNSLIST = 689;
    int WHAT_DOOROPENI_ITEMOPEN = 690;
    int WHAT_DOOROPENNOTES = 691;
    int WHAT_GOVERNMENTADVLIST = 691;
    int WHAT_ORDERHISTORYLIST = 692;
    int WHAT_SHOPCARUPDATE_TUAN = 692;
    int WHAT_GENERALSERVICE = 693;
    int WHAT_PERSONACTIVITY = 693;
    int WHAT_GENERALSERVICE_CHILD = 694;
    int WHAT_PERSONMALLLIST = 694;
    int WHAT_GETFARMLIST = 695;
    int WHAT_PERFEEACTIVITY = 695;
    int WHAT_CANCELFARMITEM = 696;
    int WHAT_PERSONNOTESACTIVITY = 696;
    int WHAT_DELETEFARMITEM = 697;
    int WHAT_GETNEXTAREA = 697;
    /**
     * The third name holding 697, after WHAT_DELETEFARMITEM and WHAT_GETNEXTAREA. An equality test
     * against any of the three matches all of them.
     */
    int WHAT_GOVERNMENT_SERVICE = 697;
    int WHAT_GETNEXTAREA_MULTIPLE = 6970;
    int WHAT_FARMDETAIL = 698;
    int WHAT_GOTOTHEFULLORDER = 699;
    int WHAT_PICKUPSELECTADDRESS = 700;
    int WHAT_GETVISITORAREA = 701;
    int WHAT_VISITORREGIST = 702;
    int WHAT_RECEIPTADDRESSACTIVITY = 703;
    int WHAT_RECEIPTADDRESS_DELETE = 704;
    int WHAT_COUPONTRANSFRAGMENT = 705;
    int WHAT_RECEIPTADDRESS_ADD = 706;
    int WHAT_RECEIPTADDRESS_GETLIST = 707;
    int WHAT_RECEIPTADDRESS_UPDATE = 708;
    int WHAT_DYNAMIC_GETALLLABEL = 709;
    int WHAT_DYNAMIC_GETAPPNOTICEINFOLIST = 710;
    int WHAT_DYNAMIC_GETSEARCHHISTORY = 711;
    int WHAT_DYNAMIC_SEARCHRESULT = 712;
    int WHAT_DYNAMIC_DELETEKEY = 713;
    int WHAT_UPLOAD_COVERIMAGE = 714;
    int WHAT_UPLOAD_PULISHIMAGES = 715;
    int WHAT_PARKINGSPACE = 716;
    int WHAT_PARKINGSPACEALLIN = 717;
    int WHAT_PARKINGUPLOAD_CARNUMBER = 718;
    int WHAT_PARKING_LICENSE_DELETE = 719;
    int WHAT_APPLYFORGOODS_UPLOAD = 720;
    int WHAT_APPLYFORGOODS_GETLIST = 721;
    int WHAT_APPLYFORDETAIL = 722;
    int WHAT_APPLYFORDETAIL_CANCEL = 723;
    int WHAT_APP_DOWNLOAD_OFFICEFILE = 725;
    int WHAT_DELETE_FACECOLLECTION = 726;
    int WHAT_GAIN_FACECOLLECTION_LIST = 729;
    int WHAT_GAIN_FACE_PERSON_LIST = 730;
    int WHAT_FACE_YESVISITORS_GETDATAS_ROOMS = 732;
    int WHAT_FACE_ADDSUBMIT = 735;
    int WHAT_VILLAGELIST = 736;
    int WHAT_COUNTYSEATPRODUCT = 737;
    int WHAT_ENFORCEUPLOADACTIVITY = 759;
    int WHAT_ENFORCE_DETAIL = 760;
    int WHAT_ENFORCE_HISTORYACTIVITY_GETLIST = 762;
    int WHAT_ENFORCE_HISTORYACTIVITY_DETAIL = 763;
    int WHAT_ENFORCE_HISTORYACTIVITY_GIVEUP = 764;
    int WHAT_ENFORCE_DETAIL_INWEBVIEW = 765;
    int WHAT_GETPHONECODE = 767;
    int WHAT_LOTTERY_TICKET = 775;
    int WHAT_VILLAGEPRODUCT = 2615;




    String PRIVACYAGREEMENT_REDPROPERTY = "houseKeeper";//是否显示隐私协议红点
    String PRIVACY_AGREEMENT_TITLE = "用户协议和隐私政策";
    String PRIVACY_AGREEMENT_CLICK_NOT_USED = "不同意";
    String PRIVACY_AGREEMENT_AGREE = "同意";
    String PRIVACY_AGREEMENT_CLICK_LOOK = "查看隐私政策";
    String IS_HAVE_NEW_PRIVACY_AGREEMENT = "is_have_new_privacy_agreement";
    String TEXTURL_USER_AGREEMENT = "用户协议";
    String TEXTURL_PRIVACY_POLICY = "隐私政策";

    /**
     * Fills 609, the one gap in the 600 to 613 run of request codes declared above.
     */
    int WHAT_GETAPPHOME = 609;

    String imageUrl6 = "http://a.hiphotos.baidu.com/image/pic/item/838ba61ea8d3fd1fc9c7b6853a4e251f94ca5f46.jpg";
}
