/*
 * Central settings for the app: device identifier, database name and version, server endpoint
 * strings, list sizes, feature switches, colours and article text sizes. UUID is resolved once in
 * the static initializer when the class first loads. Endpoint strings are instance fields and need
 * a BaseConfig object, while all other settings are static and shared across the process. The path
 * fields are copied from MyApplication at load time.
 */
package com.eldero.android.product.config;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.eldero.android.platform.base.BaseApplication;
import com.eldero.android.product.application.MyApplication;

public class BaseConfig {
	/**
	 * Sent as "uuid" and mixed into tokenuuid by UserModel. It holds the telephony device id, or
	 * the ANDROID_ID setting when that call throws SecurityException.
	 */
	public static String UUID;
	static {
		try {
			// Runs on first use of the class, so BaseApplication.getContext() must already return
			// a context by then.
			UUID = ((TelephonyManager) BaseApplication.getContext().getSystemService(
					Context.TELEPHONY_SERVICE)).getDeviceId();
		} catch (SecurityException e) { // Android 10+ keeps the device id from ordinary apps
			UUID = Settings.Secure.getString(BaseApplication.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
		}
	}
	public static final String DB_NAME = "jmportal.db";
	public static final int DB_VERSION = 6;

	public static int REQUEST_FAIL = 500;

	public static String HTTP_MINE_URL = "http://app-portal.example/jmp/";
    
	/**
	 * These are instance fields, so each BaseConfig object carries its own copies, unlike the
	 * static settings.
	 */
	public String splashapi = "http://203.0.113.10/jmportal/" + "interfaces/splash.do";
	
	public String allcolapi = "http://203.0.113.10/jmportal/" + "interfaces/chancates.do";

	public String colapi = "http://203.0.113.10/jmportal/" + "interfaces/cates.do";

	public String infolistapi = "http://203.0.113.10/jmportal/" + "interfaces/infolist.do";

	public String article = "http://203.0.113.10/jmportal/" + "interfaces/infocontent.do";

	public String channelsapi = "http://203.0.113.10/jmportal/" + "interfaces/first.do";

	public String update = "http://203.0.113.10/jmportal/" + "interfaces/version.do";

	public String praise = "http://203.0.113.10/jmportal/" + "interfaces/goodadd.do";

	public String praiseNum = "http://203.0.113.10/jmportal/" + "interfaces/infocount.do";

	public String comment = "http://203.0.113.10/jmportal/" + "interfaces/commentadd.do";

	public String commentList = "http://203.0.113.10/jmportal/" + "interfaces/commentlist.do";

	public String kuarticle = "http://203.0.113.10/jmportal/" + "interfaces/pic.do";

	public String sinablog = "http://203.0.113.10/jmportal/" + "interfaces/blog_c.do";

	public String weatherInfo = "http://203.0.113.10/jmportal/" + "interfaces/weather_new.do";

	public String weatherCity = "http://203.0.113.10/jmportal/" + "interfaces/area_new.do";

	public String pushlist = "http://203.0.113.10/jmportal/" + "interfaces/pushinfolist.do";

	public String searchinfolist = "http://203.0.113.10/jmportal/"+"interfaces/searchinfolist.do";

	public String userlogin = "http://203.0.113.10/jmportal/" + "interfaces/login.do";// 用户登录、第三方
																	// 登录用login.do

	public String userupdatepass = "http://203.0.113.10/jmportal/" + "interfaces/updatepass.do";

	public String userregist = "http://203.0.113.10/jmportal/" + "interfaces/regist.do";

	public String sendcode = "http://203.0.113.10/jmportal/" + "interfaces/sendcode.do";

	public String subclassify = "http://203.0.113.10/jmportal/" + "interfaces/bookcatesdimension.do";

	public String bookcates = "http://203.0.113.10/jmportal/" + "interfaces/bookcateslist.do";

	public String mycateslist = "http://203.0.113.10/jmportal/" + "interfaces/mybookcateslist.do";

	public String myaddcates = "http://203.0.113.10/jmportal/" + "interfaces/mybookcates.do";

	public String cardinfo = "http://203.0.113.10/jmportal/" + "interfaces/cardinfolist.do";

	public String infodetail = "http://203.0.113.10/jmportal/" + "interfaces/infodetail.do";

	public String offlinedownload = "http://203.0.113.10/jmportal/" + "interfaces/offlinedownload.do";

	public String offlinelist = "http://203.0.113.10/jmportal/" + "interfaces/offlinelist.do";

	public String offlineupdate = "http://203.0.113.10/jmportal/" + "interfaces/offlineupdate.do";
	
	//我的书架请求
	public String readershelf = "http://app-portal.example/jmp_3.0/" + "interfaces/ebookcates.do";  

	public String readerdetail = "http://app-portal.example/jmp_3.0/" + "interfaces/ebookdetail.do";

	public String opinionSubmit = "http://203.0.113.10/jmportal/interfaces/feedback/uploadfeed.do";

	public String opinionList = "http://203.0.113.10/jmportal/interfaces/feedback/list.do";

	/**
	 * Sent as the "clienttype" body field in the user requests.
	 */
	public static String CLIENTTYPE = "3";

	public static final double picSize = 0;

	public static int NIGHTVALUE = 80;

	public static int SHOWCOLUMNNUM = 8;

	public static int CANDELETECOLUMNNUM = 1;

    public static String CITYNAME = "淄博";  //需要显示的城市名

    public static String CITYCODE = "101120301";  //需要显示的城市code

	public static String HOME_PACKAGE_URL = "com.eldero.android.product.base.indexFrame.activity.HomeSlideActivity";//fragement包名

	public static int LIST_COUNT = 10;

	public static int CARD_LIST_COUNT = 2;

	public static int BANNER_LIST_COUNT = 6;

	public static int COLUMNWITH_LIST_COUNT = 4;
	
	public static int BANNER_INTERVAL = 4000;

	public static boolean ISAUTO = true;

	public static boolean CanCliclk = true;

	/**
	 * Declared final, unlike the other switches, so it cannot be changed at runtime.
	 */
	public static final boolean isshowWebMine = false;  //是否显示我的，默认不显示

	public static boolean OPEN_COMMENT = true;  //是否开通评论功能

	public static boolean OPEN_SHARE = true;    //是否开通分享功能

	//颜色全局设置
	public static String COLOR_ONE = "#EB413D";   //栏目条颜色

	public static String COLOR_TWO = "#EB413D";	  //“更多”字体颜色

    /**
     * A public mutable array with five entries, so any code can replace single colours in place.
     */
    public static String[] COLOR_THREE = new String[]{"#EB413D","#FF8D31","#379BCD","#E66466","#0AAFAA"};	  //子频道颜色

	//文章排版全局设置
	public static String GOL_ARTICAL_PADDINGSIZE = "15px";  //正文左右距离屏幕距离

	public static String GOL_ARTICAL_TITLE_FONTSIZE = "25px";  //正文标题字体大小

	public static String GOL_ARTICAL_DATE_FONTSIZE = "12px";	//正文发布日期字体大小

	//正文字体大小
	public static String GOL_ARTICALTEXT_S_FONTSIZE = "16px";

	public static String GOL_ARTICALTEXT_M_FONTSIZE = "18px";

	public static String GOL_ARTICALTEXT_L_FONTSIZE = "20px";

	public static String GOL_TEXT_LINEHEIGHT = "30px";

	public static int SEARCH_TYPE = 0;						//搜索框的显示类型

	/**
	 * These copy MyApplication's values when this class loads, so any later reassignment in
	 * MyApplication is not reflected here.
	 */
	public static String SYSTEM_OFFICE_SDCARDPATH = MyApplication.SYSTEM_OFFICE_SDCARDPATH;

	public static String OFFLINE_FILEDOWNLOAD = MyApplication.OFFLINE_FILEDOWNLOAD;

	public static String SYSTEM_ZIP = MyApplication.SYSTEM_ZIP;
}
