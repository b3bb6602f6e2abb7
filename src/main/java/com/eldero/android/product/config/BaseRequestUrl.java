/*
 * Builds the request URLs the client sends to its content, user, weather, reading and
 * offline-resource endpoints. One lazily created instance holds a BaseConfig, whose fields give
 * each endpoint's base address. Most methods append a query with a site id, BaseConfig.CLIENTTYPE,
 * BaseConfig.UUID, a fixed version of 1.0.1 and the caller's arguments. They end it with
 * uniquecode, the current time in milliseconds, and tokenuuid, the md5 hex digest of that same
 * time, a fixed literal and the UUID, so the pair changes with the clock. Methods meant for POST
 * return only the base address and leave the body to the caller.
 */
package com.eldero.android.product.config;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;

/**
 * 请求url类(单例模式)
 *
 */
public class BaseRequestUrl {
	/**
	 * Supplies the base address read by every URL method; it is created once in the constructor
	 * and is the only per-instance state.
	 */
	private BaseConfig config;
	/**
	 * The shared instance, null until the first getInstance call.
	 */
	private static BaseRequestUrl mRequest;

	/**
	 * Private, so getInstance is the only way to obtain an instance from outside.
	 */
	private BaseRequestUrl() {
		config = new BaseConfig();
	}

	/**
	 * Creates the instance on first use and returns that same object on every later call, so all
	 * callers share one BaseConfig.
	 */
	public static BaseRequestUrl getInstance() {
		if (mRequest == null) {
			mRequest = new BaseRequestUrl();
		}
		return mRequest;
	}
	/**
	 * 获取广告的URL
	 */
	public String getUrlSplash(String flag){
		// One Date per call: its getTime value feeds both the digest and the uniquecode parameter,
		// so the two always name the same millisecond. Reading the clock twice could let them
		// differ by a tick.
		Date date = new Date();
		// The digest input joins the time, then the literal, then the UUID, in that order; for
		// time 1000 and UUID u the text is 1000 followed by the literal and u. Changing the order
		// or any part gives a different 32-character result.
		String tokenuuid = md5(date.getTime()+"<token-salt>"+BaseConfig.UUID) ;
		StringBuilder sb = new StringBuilder();
		// Arguments are appended as given, with no URL escaping, so callers must pass text already
		// fit for a query string. A null String argument appears as the text null, because
		// StringBuilder.append writes that for null.
		sb.append(config.splashapi).append("?siteid=1&uuid=").append(BaseConfig.UUID).append("&version=1.0.1")
						.append("&clienttype=").append(BaseConfig.CLIENTTYPE).append("&flag=").append(flag).append("&uniquecode=").append(date.getTime())
						.append("&tokenuuid=").append(tokenuuid);
		return sb.toString();
	}
	/**
	 * 获取全部栏目的URL
	 */
	public String getAllcolUrl(String channelId, String flag) {
		Date date = new Date();
		String tokenuuid = md5(date.getTime() + "<token-salt>" + BaseConfig.UUID);
		StringBuilder sb = new StringBuilder();
		// Same common keys as getUrlSplash, plus channelid placed between version and flag;
		// tokenuuid stays the last key.
		sb.append(config.allcolapi).append("?siteid=1&clienttype=").append(BaseConfig.CLIENTTYPE).append("&uuid=").append(BaseConfig.UUID)
				.append("&version=1.0.1").append("&channelid=").append(channelId).append("&flag=").append(flag)
				.append("&uniquecode=").append(date.getTime()).append("&tokenuuid=").append(tokenuuid);
		return sb.toString();
	}

	/**
	 * 获取当前栏目的URL
	 * 
	 * @param cateId
	 *            获取的栏目ID
	 */
	public String getColUrl(String cateId, String flag) {
		Date date = new Date();
		String tokenuuid = md5(date.getTime() + "<token-salt>" + BaseConfig.UUID);
		StringBuilder sb = new StringBuilder();
		// cateid selects the category; getCardColUrl reuses this colapi base.
		sb.append(config.colapi).append("?siteid=1&clienttype=").append(BaseConfig.CLIENTTYPE).append("&uuid=").append(BaseConfig.UUID)
				.append("&version=1.0.1").append("&cateid=").append(cateId)
				.append("&flag=").append(flag).append("&uniquecode=").append(date.getTime()).append("&tokenuuid=").append(tokenuuid);
		return sb.toString();
	}
	/**
	 * 获取当前栏目的URL
	 *
	 * @param cateId
	 *            获取的栏目ID
	 */
	public String getCardColUrl(String cateId, String flag,String cardtype,String orderid) {
		Date date = new Date();
		String tokenuuid = md5(date.getTime() + "<token-salt>" + BaseConfig.UUID);
		StringBuilder sb = new StringBuilder();
		// Extends the getColUrl query with type and orderid on the same colapi base, so the two
		// methods differ only in these two keys.
		sb.append(config.colapi).append("?siteid=1&clienttype=").append(BaseConfig.CLIENTTYPE).append("&uuid=").append(BaseConfig.UUID)
				.append("&version=1.0.1").append("&cateid=").append(cateId)
				.append("&flag=").append(flag).append("&type=").append(cardtype).append("&orderid=").append(orderid)
				.append("&uniquecode=").append(date.getTime()).append("&tokenuuid=").append(tokenuuid);
		return sb.toString();
	}

	/**
	 * 获取信息列表
	 */
	public String getUrlInfo(String resourceids, String topId, String orderId, String time, String flag, int type, int page) {
		Date date = new Date();
		String tokenuuid = md5(date.getTime() + "<token-salt>" + BaseConfig.UUID);
		StringBuilder sb = new StringBuilder();
		// The int arguments are appended as decimal text, e.g. type 0 and page 2 give
		// &type=0&page=2; the String arguments go in unchanged.
		sb.append(config.infolistapi).append("?siteid=1&clienttype=").append(BaseConfig.CLIENTTYPE).append("&version=1.0.1")
				.append("&uuid=").append(BaseConfig.UUID).append("&resourceid=").append(resourceids).append("&topid=").append(topId)
				.append("&orderid=").append(orderId).append("&time=").append(time).append("&flag=").append(flag)
				.append("&type=").append(type).append("&page=").append(page).append("&uniquecode=").append(date.getTime()).append("&tokenuuid=").append(tokenuuid);
		return sb.toString();
	}

	/**
	 * 获取栏目下面的栏目为首页用
	 */
	public String getIndexColumnUrlInfo(String resourceids, String topId, String orderId, String time, String flag, int type, int page) {
		Date date = new Date();
		String tokenuuid = md5(date.getTime() + "<token-salt>" + BaseConfig.UUID);
		StringBuilder sb = new StringBuilder();
		// Shares infolistapi with getUrlInfo; this query has resourceid, type and page but no
		// topid, orderid, time or flag keys.
		sb.append(config.infolistapi).append("?siteid=1&clienttype=").append(BaseConfig.CLIENTTYPE).append("&version=1.0.1")
				.append("&uuid=").append(BaseConfig.UUID).append("&resourceid=").append(resourceids).append("&type=").append(type)
				.append("&page=").append(page).append("&uniquecode=").append(date.getTime()).append("&tokenuuid=").append(tokenuuid);
		return sb.toString();
	}

	/**
	 * 获取单条内容URL
	 */
	public String getUrlContent(String titleId, String resourceid) {
		Date date = new Date();
		String tokenuuid = md5(date.getTime() + "<token-salt>" + BaseConfig.UUID);
		StringBuilder sb = new StringBuilder();
		// Looks up one item by the pair resourceid and titleid; getUrlKuContent builds the same
		// query against the kuarticle base.
		sb.append(config.article).append("?siteid=1&clienttype=").append(BaseConfig.CLIENTTYPE).append("&version=1.0.1")
				.append("&uuid=").append(BaseConfig.UUID).append("&resourceid=").append(resourceid).append("&titleid=").append(titleId)
				.append("&uniquecode=").append(date.getTime()).append("&tokenuuid=").append(tokenuuid);
		return sb.toString();
	}
	/**
	 * 获取图集单条内容URL
	 */
	public String getUrlKuContent(String titleId, String resourceid) {
		Date date = new Date();
		String tokenuuid = md5(date.getTime() + "<token-salt>" + BaseConfig.UUID);
		StringBuilder sb = new StringBuilder();
		sb.append(config.kuarticle).append("?siteid=1&clienttype=").append(BaseConfig.CLIENTTYPE).append("&version=1.0.1")
				.append("&uuid=").append(BaseConfig.UUID).append("&resourceid=").append(resourceid).append("&titleid=").append(titleId)
				.append("&uniquecode=").append(date.getTime()).append("&tokenuuid=").append(tokenuuid);
		return sb.toString();
	}

	/**
	 * 获取用户订阅栏目的URL
	 */
	public String getChannleUrl() {
		Date date = new Date();
		String tokenuuid = md5(date.getTime() + "<token-salt>" + BaseConfig.UUID);
		StringBuilder sb = new StringBuilder();
		// Carries only the common parameters and no caller input, as do getUpdateUrl and
		// offlinelist.
		sb.append(config.channelsapi).append("?siteid=1&clienttype=").append(BaseConfig.CLIENTTYPE).append("&version=1.0.1")
				.append("&uuid=").append(BaseConfig.UUID).append("&uniquecode=").append(date.getTime()).append("&tokenuuid=").append(tokenuuid);
		return sb.toString();
	}

	/**
	 * 获取检查更新的URL
	 */
	public String getUpdateUrl() {
		Date date = new Date();
		String tokenuuid = md5(date.getTime() + "<token-salt>" + BaseConfig.UUID);
		StringBuilder sb = new StringBuilder();
		sb.append(config.update).append("?siteid=1&clienttype=").append(BaseConfig.CLIENTTYPE).append("&version=1.0.1")
				.append("&uuid=").append(BaseConfig.UUID).append("&uniquecode=").append(date.getTime()).append("&tokenuuid=").append(tokenuuid);

		return sb.toString();
	}

	/**
	 * 获取信息/评论点赞的URL
	 */
	public String getPraiseUrl(String titleid, String resourceid, int type) {
		Date date = new Date();
		String tokenuuid = md5(date.getTime() + "<token-salt>" + BaseConfig.UUID);
		StringBuilder sb = new StringBuilder();
		// getNumUrl builds this exact query against praiseNum, so the two methods differ only in
		// their base address.
		sb.append(config.praise).append("?siteid=1&uuid=").append(BaseConfig.UUID).append("&clienttype=").append(BaseConfig.CLIENTTYPE)
				.append("&version=1.0.1").append("&titleid=").append(titleid).append("&resourceid=").append(resourceid)
				.append("&type=").append(type).append("&uniquecode=").append(date.getTime()).append("&tokenuuid=").append(tokenuuid);
		return sb.toString();
	}

	/**
	 * 获取点赞的信息数量
	 *
	 */
	public String getNumUrl(String titleid, String resourceid, int type) {
		Date date = new Date();
		String tokenuuid = md5(date.getTime() + "<token-salt>" + BaseConfig.UUID);
		StringBuilder sb = new StringBuilder();
		sb.append(config.praiseNum).append("?siteid=1&uuid=").append(BaseConfig.UUID).append("&clienttype=").append(BaseConfig.CLIENTTYPE)
				.append("&version=1.0.1").append("&titleid=").append(titleid).append("&resourceid=").append(resourceid)
				.append("&type=").append(type).append("&uniquecode=").append(date.getTime()).append("&tokenuuid=").append(tokenuuid);
		return sb.toString();
	}

	/**
	 * 获取单条内容评论的URL用于POST提交
	 */
	public String getCommentUrl() {
		// Returned without uniquecode or tokenuuid; the caller supplies the POST body.
		return config.comment;
	}

	/**
	 * 获取单条内容评论列表的URL
	 */
	public String getCommentListUrl(String titleid, String resourceid, String commentid, String ctype, int type) {
		Date date = new Date();
		String tokenuuid = md5(date.getTime() + "<token-salt>" + BaseConfig.UUID);
		StringBuilder sb = new StringBuilder();
		// The page key carries BaseConfig.LIST_COUNT, not a page number from the caller; ctype and
		// type are passed through unchecked.
		sb.append(config.commentList).append("?siteid=1&uuid=").append(BaseConfig.UUID).append("&clienttype=").append(BaseConfig.CLIENTTYPE)
				.append("&version=1.0.1").append("&titleid=").append(titleid).append("&resourceid=").append(resourceid)
				.append("&commentid=").append(commentid).append("&page=").append(BaseConfig.LIST_COUNT).append("&ctype=").append(ctype).append("&type=").append(type)
				.append("&uniquecode=").append(date.getTime()).append("&tokenuuid=").append(tokenuuid);
		return sb.toString();
	}

	/**
	 * 获取推送消息列表的URL
	 */
	public String getMessageUrl(String sendtime, String flag, int type) {
		Date date = new Date();
		String tokenuuid = md5(date.getTime() + "<token-salt>" + BaseConfig.UUID);
		StringBuilder sb = new StringBuilder();
		// sendtime and flag come from the caller, while the page key again takes
		// BaseConfig.LIST_COUNT.
		sb.append(config.pushlist).append("?siteid=1&clienttype=").append(BaseConfig.CLIENTTYPE).append("&version=1.0.1")
				.append("&uuid=").append(BaseConfig.UUID).append("&sendtime=").append(sendtime).append("&type=").append(type).append("&flag=").append(flag)
				.append("&page=").append(BaseConfig.LIST_COUNT).append("&uniquecode=").append(date.getTime()).append("&tokenuuid=").append(tokenuuid);
		return sb.toString();
	}

	/**
	 * 获取信息详情的URL
	 */
	public String getInfoDetailUrl(String titleid, String resourceid) {
		Date date = new Date();
		String tokenuuid = md5(date.getTime() + "<token-salt>" + BaseConfig.UUID);
		StringBuilder sb = new StringBuilder();
		sb.append(config.infodetail).append("?siteid=1&clienttype=").append(BaseConfig.CLIENTTYPE).append("&version=1.0.1")
				.append("&uuid=").append(BaseConfig.UUID).append("&titleid=").append(titleid).append("&resourceid=").append(resourceid)
				.append("&uniquecode=").append(date.getTime()).append("&tokenuuid=").append(tokenuuid);
		return sb.toString();
	}

	/**
	 * 获取搜索内容的URL
	 */
	public String getSearchInfoUrl(String resourceid, int page) {
		Date date = new Date();
		String tokenuuid = md5(date.getTime() + "<token-salt>" + BaseConfig.UUID);
		StringBuilder sb = new StringBuilder();
		// type is fixed to BaseConfig.SEARCH_TYPE; page is the caller's page number and num
		// carries BaseConfig.LIST_COUNT.
		sb.append(config.searchinfolist).append("?siteid=1&clienttype=").append(BaseConfig.CLIENTTYPE).append("&version=1.0.1")
				.append("&uuid=").append(BaseConfig.UUID).append("&type=").append(BaseConfig.SEARCH_TYPE).append("&resourceid=").append(resourceid)
				.append("&page=").append(page).append("&num=").append(BaseConfig.LIST_COUNT).append("&uniquecode=").append(date.getTime()).append("&tokenuuid=").append(tokenuuid);
		return sb.toString();
	}

	/**
	 * 获取天气相关URL
	 *
	 */
	public String getWeatherCityUrl(String resourceid) {
		Date date = new Date();
		String tokenuuid = md5(date.getTime() + "<token-salt>" + BaseConfig.UUID);
		StringBuilder sb = new StringBuilder();
		// Uses siteid=86 where most methods use siteid=1; getWeatherInfoUrl, getReaderShelfUrl and
		// getReaderDetailUrl do the same.
		sb.append(config.weatherCity).append("?siteid=86&uuid=").append(BaseConfig.UUID).append("&clienttype=").append(BaseConfig.CLIENTTYPE)
				.append("&version=1.0.1").append("&resourceid=").append(resourceid)
				.append("&uniquecode=").append(date.getTime()).append("&tokenuuid=").append(tokenuuid);
		return sb.toString();
	}

	/**
	 * 获取天气相关URL
	 *
	 */
	public String getWeatherInfoUrl(String resourceid, String citycode, String cityname) {
		Date date = new Date();
		String tokenuuid = md5(date.getTime() + "<token-salt>" + BaseConfig.UUID);
		StringBuilder sb = new StringBuilder();
		// citycode and cityname are appended raw, so a name with spaces or non-ASCII characters
		// must be encoded by the caller before it is passed in.
		sb.append(config.weatherInfo).append("?siteid=86&uuid=").append(BaseConfig.UUID).append("&clienttype=").append(BaseConfig.CLIENTTYPE)
				.append("&version=1.0.1").append("&resourceid=").append(resourceid)
				.append("&citycode=").append(citycode).append("&cityname=").append(cityname).append("&uniquecode=").append(date.getTime()).append("&tokenuuid=").append(tokenuuid);
		return sb.toString();
	}

	/**
	 * 获取新浪微博列表的URL
	 */
	public String getMicroBlogSinaUrl(String resourceid,int nowpage) {
		Date date = new Date();
		String tokenuuid = md5(date.getTime() + "<token-salt>" + BaseConfig.UUID);
		StringBuilder sb = new StringBuilder();
		// Key names here are siteId and clientType in mixed case, unlike the lower-case siteid and
		// clienttype used elsewhere. count takes LIST_COUNT and page takes the caller's nowpage.
		sb.append(config.sinablog).append("?siteId=1&uuid=").append(BaseConfig.UUID).append("&clientType=").append(BaseConfig.CLIENTTYPE)
				.append("&version=1.0.1").append("&resourceid=").append(resourceid)
				.append("&count=").append(BaseConfig.LIST_COUNT).append("&page=").append(nowpage).append("&uniquecode=").append(date.getTime()).append("&tokenuuid=").append(tokenuuid);
		return sb.toString();
	}

	/**
	 * 获取用户登录的URL,用于POST提交
	 */
	public String getUserLoginUrl() {
		// A bare POST address, like getUserRegisterUrl and getUserUpdateUrl.
		return config.userlogin;
	}

	/**
	 * 获取用户注册的URL,用于POST提交
	 */
	public String getUserRegisterUrl() {
		return config.userregist;
	}

	/**
	 * 获取修改密码的URL,用于POST提交
	 *
	 */
	public String getUserUpdateUrl() {
		return config.userupdatepass;
	}

	/**
	 * 获取手机验证的URL
	 */
	public String getPhoneCode(String phonenum) {
		Date date = new Date();
		String tokenuuid = md5(date.getTime() + "<token-salt>" + BaseConfig.UUID);
		StringBuilder sb = new StringBuilder();
		// getMailCode targets the same sendcode base: this method sends a phone key, that one a
		// loginid key, and neither sends both.
		sb.append(config.sendcode).append("?siteid=1&clienttype=").append(BaseConfig.CLIENTTYPE).append("&version=1.0.1")
				.append("&uuid=").append(BaseConfig.UUID).append("&phone=").append(phonenum).append("&uniquecode=").append(date.getTime()).append("&tokenuuid=").append(tokenuuid);
		return sb.toString();
	}

	/**
	 * 获取邮箱验证的URL
	 */
	public String getMailCode(String loginid) {
		Date date = new Date();
		String tokenuuid = md5(date.getTime() + "<token-salt>" + BaseConfig.UUID);
		StringBuilder sb = new StringBuilder();
		sb.append(config.sendcode).append("?siteid=1&clienttype=").append(BaseConfig.CLIENTTYPE).append("&version=1.0.1")
				.append("&uuid=").append(BaseConfig.UUID).append("&loginid=").append(loginid).append("&uniquecode=").append(date.getTime()).append("&tokenuuid=").append(tokenuuid);
		return sb.toString();
	}

	/**
	 * Builds the subclassify query from the common parameters and flag; getBookcates builds the
	 * same shape against bookcates.
	 */
	public String getSubClassify(String flag) {
		Date date = new Date();
		String tokenuuid = md5(date.getTime() + "<token-salt>" + BaseConfig.UUID);
		StringBuilder sb = new StringBuilder();
		sb.append(config.subclassify).append("?siteid=1&clienttype=").append(BaseConfig.CLIENTTYPE).append("&version=1.0.1").append("&uuid=").append(BaseConfig.UUID)
				.append("&flag=").append(flag).append("&uniquecode=").append(date.getTime()).append("&tokenuuid=").append(tokenuuid);
		return sb.toString();
	}

	public String getBookcates(String flag){
		Date date = new Date();
		String tokenuuid = md5(date.getTime() + "<token-salt>" + BaseConfig.UUID);
		StringBuilder sb = new StringBuilder();
		sb.append(config.bookcates).append("?siteid=1&clienttype=").append(BaseConfig.CLIENTTYPE).append("&version=1.0.1").append("&uuid=").append(BaseConfig.UUID)
				.append("&flag=").append(flag).append("&uniquecode=").append(date.getTime()).append("&tokenuuid=").append(tokenuuid);
		return sb.toString();
	}

	/**
	 * Sends the caller's loginid with the common parameters to mycateslist; getMyaddcates adds
	 * resourceid and type to the same loginid key.
	 */
	public String getMyCateslist(String loginid) {
		Date date = new Date();
		String tokenuuid = md5(date.getTime() + "<token-salt>" + BaseConfig.UUID);
		StringBuilder sb = new StringBuilder();
		sb.append(config.mycateslist).append("?siteid=1&clienttype=").append(BaseConfig.CLIENTTYPE).append("&version=1.0.1").append("&uuid=").append(BaseConfig.UUID)
				.append("&loginid=").append(loginid).append("&uniquecode=").append(date.getTime()).append("&tokenuuid=").append(tokenuuid);
		return sb.toString();
	}

	/**
	 * 添加或删除我的分类
	 */
	public String getMyaddcates(String resourceid, String loginid, int type) {
		Date date = new Date();
		String tokenuuid = md5(date.getTime() + "<token-salt>" + BaseConfig.UUID);
		StringBuilder sb = new StringBuilder();
		// type chooses between the add and delete that the Javadoc names; this method appends it
		// without checking its value.
		sb.append(config.myaddcates).append("?siteid=1&clienttype=").append(BaseConfig.CLIENTTYPE).append("&version=1.0.1").append("&uuid=").append(BaseConfig.UUID)
				.append("&loginid=").append(loginid).append("&resourceid=").append(resourceid).append("&type=").append(type)
				.append("&uniquecode=").append(date.getTime()).append("&tokenuuid=").append(tokenuuid);
		return sb.toString();
	}


	/**
	 * 获取卡券的URL
	 */
	public String getCardInfo(String resourceid,String orderid,int type){
		Date date = new Date();
		String tokenuuid = md5(date.getTime()+"<token-salt>"+BaseConfig.UUID) ;
		StringBuilder sb = new StringBuilder();
		
		// page takes BaseConfig.CARD_LIST_COUNT rather than the LIST_COUNT used by the other list
		// URLs.
		sb.append(config.cardinfo).append("?siteid=1&clienttype=").append(BaseConfig.CLIENTTYPE).append("&version=1.0.1")
			.append("&uuid=").append(BaseConfig.UUID).append("&resourceid=").append(resourceid).append("&orderid=").append(orderid)
			.append("&type=").append(type).append("&page=").append(BaseConfig.CARD_LIST_COUNT).append("&uniquecode=").append(date.getTime())
			.append("&tokenuuid=").append(tokenuuid);
		
		return sb.toString();
	}
	/**
	 * 提交问意见反馈
	 */
	public String responseOpinion() {
		// A bare address for a POST submission, with no token parameters.
		return config.opinionSubmit;
	}

	/**
	 * 意见反馈列表
	 */
	public String responseOpinionlist(String sendtime, int type, String loginname) {
		return config.opinionList;
	}


	/**
	 * 获取离线下载资源的URL
	 *
	 * @param resourceid
	 */
	public String offlinedownload(String resourceid) {
		Date date = new Date();
		String tokenuuid = md5(date.getTime() + "<token-salt>" + BaseConfig.UUID);
		StringBuilder sb = new StringBuilder();
		// Adds only resourceid to the common parameters, under the key resourceid.
		sb.append(config.offlinedownload).append("?siteid=1&uuid=").append(BaseConfig.UUID).append("&clienttype=").append(BaseConfig.CLIENTTYPE)
				.append("&version=1.0.1").append("&resourceid=").append(resourceid)
				.append("&uniquecode=").append(date.getTime()).append("&tokenuuid=").append(tokenuuid);
		return sb.toString();
	}

	/**
	 * 获取所有离线资源的URL
	 */
	public String offlinelist() {
		Date date = new Date();
		String tokenuuid = md5(date.getTime() + "<token-salt>" + BaseConfig.UUID);
		StringBuilder sb = new StringBuilder();
		// Lists every offline resource, so no resource id or paging key is sent.
		sb.append(config.offlinelist).append("?siteid=1&uuid=").append(BaseConfig.UUID).append("&clienttype=").append(BaseConfig.CLIENTTYPE)
				.append("&version=1.0.1").append("&uniquecode=").append(date.getTime())
				.append("&tokenuuid=").append(tokenuuid);
		return sb.toString();
	}

	/**
	 * 获取资源更新列表
	 *
	 * @param resourceid
	 */
	public String offlinelistupdate(String resourceid, String ziptime) {
		Date date = new Date();
		String tokenuuid = md5(date.getTime() + "<token-salt>" + BaseConfig.UUID);
		StringBuilder sb = new StringBuilder();
		// The resource id goes out under the key resid, not resourceid as in offlinedownload;
		// ziptime is passed through as given.
		sb.append(config.offlineupdate).append("?siteid=1&uuid=").append(BaseConfig.UUID).append("&clienttype=").append(BaseConfig.CLIENTTYPE)
				.append("&version=1.0.1").append("&resid=").append(resourceid).append("&ziptime=").append(ziptime)
				.append("&uniquecode=").append(date.getTime()).append("&tokenuuid=").append(tokenuuid);
		return sb.toString();

	}

	/**
	 * 获取书架
	 */
	public String getReaderShelfUrl(String cateId) {
		Date date = new Date();
		String tokenuuid = md5(date.getTime() + "<token-salt>" + BaseConfig.UUID);
		StringBuilder sb = new StringBuilder();
		// The caller's cateId is sent under the key parid, with siteid=86.
		sb.append(config.readershelf).append("?siteid=86&clienttype=").append(BaseConfig.CLIENTTYPE).append("&uuid=").append(BaseConfig.UUID).append("&version=1.0.1")
				.append("&parid=").append(cateId).append("&uniquecode=").append(date.getTime()).append("&tokenuuid=").append(tokenuuid);
		return sb.toString();
	}

	/**
	 * 获取资源详情
	 */
	public String getReaderDetailUrl(String resourceId) {
		Date date = new Date();
		String tokenuuid = md5(date.getTime() + "<token-salt>" + BaseConfig.UUID);
		StringBuilder sb = new StringBuilder();
		// resourceId is sent under the lower-case key resourceid, with siteid=86 like
		// getReaderShelfUrl.
		sb.append(config.readerdetail).append("?siteid=86&clienttype=").append(BaseConfig.CLIENTTYPE).append("&uuid=").append(BaseConfig.UUID).append("&version=1.0.1")
				.append("&resourceid=").append(resourceId).append("&uniquecode=").append(date.getTime()).append("&tokenuuid=").append(tokenuuid);
		return sb.toString();
	}

	/**
	 * 获取热门搜索词的URL
	 */
	public String getHotsearch() {
		// A fixed address with size=10 and none of the common parameters, uniquecode or tokenuuid.
		return "http://hotsearch.example/jrobot/search/plugin/wordranklist.do?size=10";
	}

	/**
	 * Returns the lowercase hexadecimal MD5 of the string's UTF-8 bytes, always 32 characters
	 * long. Every token in this class comes from here; a null argument fails with
	 * NullPointerException at getBytes.
	 */
	public String md5(String string) {
		byte[] hash = null;
		try {
			// Fixing UTF-8 keeps the digest independent of the device's default charset, so the
			// same input text always hashes the same way.
			hash = MessageDigest.getInstance("MD5").digest(string.getBytes("UTF-8"));
		} catch (NoSuchAlgorithmException e) {
			// Java platforms must provide MD5 and UTF-8, so these branches turn checked exceptions
			// that are not expected in practice into unchecked ones instead of making callers
			// handle them.
			throw new RuntimeException("Huh, MD5 should be supported?", e);
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException("Huh, UTF-8 should be supported?", e);
		}
		// MD5 yields 16 bytes and each byte becomes two hex digits, so the capacity is 32
		// characters.
		StringBuilder hex = new StringBuilder(hash.length * 2);
		for (byte b : hash) {
			// Masking with 0xFF turns the signed byte into 0 to 255: byte -1 becomes 255 and
			// prints ff, whereas toHexString(-1) would print ffffffff. Values below 16 print one
			// digit, so a leading 0 is added; byte 10 gives 0a, which keeps every byte exactly two
			// characters wide.
			if ((b & 0xFF) < 0x10) {
				hex.append("0");
			}
			hex.append(Integer.toHexString(b & 0xFF));
		}
		return hex.toString();
	}

}
