/*
 * Manages the signed-in user. It keeps user records in a local xUtils database, sends login,
 * register/update and verification-code requests over HTTP, and runs third-party authorization
 * through ShareSDK. getUserInfo reads the "login_type" preference to decide which stored "type"
 * values count as the current user. requestLogin stores the returned entity through saveUserInfo,
 * and loginout deletes rows by type. Register/update and code requests share xRequestOnThread,
 * where a request code picks how the string reply is parsed and which failure text is sent. Every
 * outcome reaches the caller through UserConstract.RequestCallback.
 */
package com.eldero.android.product.base.user.mvp;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.wechat.friends.Wechat;

import com.eldero.android.platform.base.BaseApplication;
import com.eldero.android.platform.utils.SPUtils;
import com.eldero.android.product.R;
import com.eldero.android.product.application.MyApplication;
import com.eldero.android.product.config.BaseConfig;
import com.eldero.android.product.config.BaseRequestUrl;

import java.util.Date;
import java.util.HashMap;

import org.json.JSONObject;
import org.xutils.DbManager;
import org.xutils.common.Callback;
import org.xutils.common.util.MD5;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class UserModel {

    /**
     * Opened once in the constructor from MyApplication.daoConfig, then shared by the read, save
     * and delete methods.
     */
    private DbManager mDbManager;
    /**
     * Request codes handed to xRequestOnThread: 2 reads both "result" and "message" from the
     * reply, and 3 reads only "result".
     */
    private static int USER_REGISTER = 2;
    private static int USER_CODE = 3;

    public UserModel(){
        mDbManager = x.getDb(MyApplication.daoConfig);
    }

    /**
     * 读用户信息
     * @return
     */
    public UserInfoEntity getUserInfo(){
        // The preference defaults to "1". For example, "1" matches rows with type 1, "2" matches
        // type 0, "3" any of 2 to 5, and "4" any of 1 to 5. Any other value skips every branch and
        // returns null.
        String logintype = (String) SPUtils.get("login_type","1");
        UserInfoEntity userInfoEntity = null;

        //是否登录
        try {
            if("1".equals(logintype)){
                userInfoEntity = mDbManager.selector(UserInfoEntity.class).where("type","=",logintype).findFirst();
            }else if("2".equals(logintype)){
                userInfoEntity = mDbManager.selector(UserInfoEntity.class).where("type","=",0).findFirst();
            }else if("3".equals(logintype)){
                // findFirst returns just one row even when several stored types match, and null
                // when none do.
                userInfoEntity = mDbManager.selector(UserInfoEntity.class).where("type","in",new int[]{2,3,4,5}).findFirst();
            }else if("4".equals(logintype)){
                userInfoEntity = mDbManager.selector(UserInfoEntity.class).where("type","in",new int[]{1,2,3,4,5}).findFirst();
            }
        } catch (DbException e) {
            e.printStackTrace();
        }

        return userInfoEntity;
    }

    /**
     * 存储用户信息
     * @param entity
     */
    public void saveUserInfo(UserInfoEntity entity){
        try {
            // saveOrUpdate inserts a new row or overwrites the existing one, so a repeated login
            // replaces the record instead of adding another.
            mDbManager.saveOrUpdate(entity);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 用户登出
     */
    public void loginout(String type){
        try {
            // Removes every row with this type, whatever the current login_type preference is.
            mDbManager.delete(UserInfoEntity.class, WhereBuilder.b("type", "=", type));//根据type清出用户记录
            Platform plat = null;
            // Type to platform: "3" Sina Weibo, "4" Tencent Weibo, "2" QQ, "5" WeChat. Type "1"
            // and any other value skip the platform step.
            if ("3".equals(type)) {
                plat = ShareSDK.getPlatform(SinaWeibo.NAME);
            } else if ("4".equals(type)) {
                plat = ShareSDK.getPlatform(TencentWeibo.NAME);
            } else if ("2".equals(type)) {
                plat = ShareSDK.getPlatform(QQ.NAME);
            }else if ("5".equals(type)) {
                plat = ShareSDK.getPlatform(Wechat.NAME);
            }
            if(null!=plat){
                // The ShareSDK cookie-removal flag is set only when the platform still holds a
                // valid authorization.
                if(plat.isAuthValid()){
                    ShareSDK.removeCookieOnAuthorize(true);
                }
            }

        } catch (DbException e) {
            e.printStackTrace();
        }

    }

    /**
     * 登录
     * @param loginid
     * @param password
     * @param type
     * @param callback
     */
    public void requestLogin(String loginid, String password, String type, final UserConstract.RequestCallback callback) {
        String requestUrl = BaseRequestUrl.getInstance().getUserLoginUrl();
        RequestParams params = new RequestParams(requestUrl);
        params.addBodyParameter("siteid", "1");
        params.addBodyParameter("clienttype", BaseConfig.CLIENTTYPE);
        params.addBodyParameter("uuid", BaseConfig.UUID);
        params.addBodyParameter("version", "1.0.1");
        params.addBodyParameter("loginid", loginid);
        // The password is sent as its MD5 hex digest.
        params.addBodyParameter("password", MD5.md5(password));
        params.addBodyParameter("type", type);

        // The same millisecond value feeds both fields. At time 1000, uniquecode is "1000" and
        // tokenuuid is the MD5 of "1000TOKEN_SALT" followed by the device UUID.
        Date date = new Date();
        params.addBodyParameter("uniquecode", date.getTime() + "");
        String tokenuuid = date.getTime() + "TOKEN_SALT" + BaseConfig.UUID;
        params.addBodyParameter("tokenuuid", MD5.md5(tokenuuid));

        // xUtils parses the reply straight into UserInfoEntity. The result field must equal
        // "true". Only then is the entity stored, and the callback gets null, so callers read the
        // user back through getUserInfo.
        x.http().post(params, new Callback.CommonCallback<UserInfoEntity>() {
            @Override
            public void onSuccess(UserInfoEntity result) {
                String loginResult= result.getResult();
                if(null!=loginResult && "true".equals(loginResult)){
                    saveUserInfo(result);
                    callback.requestSuccessed(null);
                }else{
                    callback.requestFailed(result.getMessage());
                }


            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network and parse errors all map to the user_login_fail string, and no server
                // message is passed on.
                callback.requestFailed(BaseApplication.getContext().getResources().getString(R.string.user_login_fail));
            }

            // Cancel and finish are ignored, so a cancelled request never reaches the callback.
            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 注册/修改信息
     * @param userInfoEntity
     * @param isRegister
     * @param callback
     */
    public void requestRegister(UserInfoEntity userInfoEntity, boolean isRegister, final UserConstract.RequestCallback callback) {
        String requestUrl;
        if(isRegister){
             requestUrl = BaseRequestUrl.getInstance().getUserRegisterUrl();
        }else{
             requestUrl = BaseRequestUrl.getInstance().getUserUpdateUrl();
        }

        RequestParams params = new RequestParams(requestUrl);
        params.addBodyParameter("siteid", "1");
        params.addBodyParameter("clienttype", BaseConfig.CLIENTTYPE);
        params.addBodyParameter("uuid", BaseConfig.UUID);
        params.addBodyParameter("version", "1.0.1");
        params.addBodyParameter("loginid", userInfoEntity.getLoginid());
        params.addBodyParameter("type", userInfoEntity.getType());
        params.addBodyParameter("name", userInfoEntity.getName());
        params.addBodyParameter("headurl", userInfoEntity.getHeadUrl());
        params.addBodyParameter("phone", userInfoEntity.getPhone());
        // Unlike requestLogin, the password is sent exactly as the entity holds it, with no
        // hashing here.
        params.addBodyParameter("password", userInfoEntity.getPassword());
        params.addBodyParameter("phonecode", userInfoEntity.getCode());
        params.addBodyParameter("email", userInfoEntity.getEmail());
        Date date = new Date();
        params.addBodyParameter("uniquecode", date.getTime() + "");
        String tokenuuid = date.getTime() + "TOKEN_SALT" + BaseConfig.UUID;
        params.addBodyParameter("tokenuuid", MD5.md5(tokenuuid));

        // The same body goes to the register URL or the update URL, and USER_REGISTER selects the
        // JSON result and message handling.
        xRequestOnThread(params,USER_REGISTER,callback); //json解析，主线程
    }

    /**
     * 获取短信验证码
     * @param phonenum
     * @param callback
     */
    public void requestPhoneCode(String phonenum, final UserConstract.RequestCallback callback){
        // Only the URL, built from the number, is sent. The request is still a POST with no body
        // fields.
        String requestUrl = BaseRequestUrl.getInstance().getPhoneCode(phonenum);
        RequestParams params = new RequestParams(requestUrl);
        xRequestOnThread(params,USER_CODE,callback); //string解析，主线程
    }

    /**
     * 获取邮箱验证码
     * @param mailnum
     * @param callback
     */
    public void requestMailCode(String mailnum, final UserConstract.RequestCallback callback){
        String requestUrl = BaseRequestUrl.getInstance().getMailCode(mailnum);
        RequestParams params = new RequestParams(requestUrl);
        xRequestOnThread(params,USER_CODE,callback); //string解析，主线程
    }

    /**
     * 封装注册/修改信息及获取验证码的请求
     * @param params
     * @param requestCode
     * @param callback
     */
    private void xRequestOnThread(RequestParams params,final int requestCode,final UserConstract.RequestCallback callback){
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // A request code other than the two constants matches neither branch, and the
                // callback is never called.
                if(USER_REGISTER==requestCode){
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // optString returns "" for a missing key, so a reply without "result"
                        // counts as failure, with an empty message when "message" is missing too.
                        String regResult = jsonObject.optString("result","");
                        String regMsg = jsonObject.optString("message","");
                        if(null!=regResult && "true".equals(regResult)){
                            callback.requestSuccessed(null);
                        }else{
                            callback.requestFailed(regMsg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Malformed JSON is routed to this listener's own onError, so the caller
                        // gets the generic failure text.
                        onError(e, true);
                    }

                }else if (USER_CODE==requestCode){
                    try {
                        String codeResult = new JSONObject(result).optString("result","");
                        if(null!=codeResult && "true".equals(codeResult)){
                            callback.requestSuccessed(null);
                        }else {
                            // For code requests the server's message is ignored, and the same
                            // string resource is always shown.
                            callback.requestFailed(BaseApplication.getContext().getResources().getString(R.string.user_gain_code_fail));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        onError(e, true);
                    }
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A register or update failure shows user_register_fail, and a code request
                // failure shows data_error.
                if(requestCode == USER_REGISTER){
                    callback.requestFailed(BaseApplication.getContext().getResources().getString(R.string.user_register_fail));
                }else {
                    callback.requestFailed(BaseApplication.getContext().getResources().getString(R.string.data_error));
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 第三方授权登录
     * @param weiboName
     * @param type
     * @param callback
     */
    public void authorPlatform(String weiboName, final String type,final UserConstract.RequestCallback callback) {
        Platform plat = ShareSDK.getPlatform(weiboName);
        // Same cookie-clearing step as in loginout, taken before a fresh authorization starts.
        if (plat.isAuthValid()) {
            ShareSDK.removeCookieOnAuthorize(true);
        }
        plat.SSOSetting(false);
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // Error and cancel send fixed texts ("authorization failed" and "authorization
                // cancelled") instead of string resources.
                callback.requestFailed("授权失败");
            }

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // Builds an entity from the platform's stored user id, "nickname" value and icon,
                // tagged with the given type. It is not saved here, and the caller receives it.
                UserInfoEntity userInfoEntity = new UserInfoEntity();
                userInfoEntity.setLoginid(platform.getDb().getUserId());
                userInfoEntity.setName(platform.getDb().get("nickname"));
                userInfoEntity.setHeadUrl(platform.getDb().getUserIcon());
                userInfoEntity.setType(type);
                callback.requestSuccessed(userInfoEntity);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                callback.requestFailed("取消授权");
            }
        });
        // The listener is set first, so the result of this authorization reaches it.
        plat.authorize();
    }
}
