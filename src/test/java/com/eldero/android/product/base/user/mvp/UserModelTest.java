/*
 * Checks UserModel's local state with no server involved. One part checks which saved user
 * getUserInfo returns for each login_type preference value, and how loginout changes that. The
 * other checks how authorPlatform turns a platform's account into a user entity. The first test
 * asserts that Robolectric ran MyApplication, so its start-up has happened.
 */
package com.eldero.android.product.base.user.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.eldero.android.product.application.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserModelTest {

    /**
     * Sets only the three fields these tests route on or compare.
     */
    static UserInfoEntity user(String loginid, String type, String name) {
        UserInfoEntity entity = new UserInfoEntity();
        entity.setLoginid(loginid);
        entity.setType(type);
        entity.setName(name);
        return entity;
    }

    /**
     * commit writes at once, so the getUserInfo call straight after sees the new login_type.
     */
    private String signedIn(UserModel userModel, String loginType) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("login_type", loginType).commit();
        return describe(userModel.getUserInfo());
    }

    /**
     * Joins loginid and name, or gives null for no user, so one assertEquals checks both.
     */
    private static String describe(UserInfoEntity entity) {
        return entity == null ? null : entity.getLoginid() + ":" + entity.getName();
    }

    @Test
    public void keepsTheSignedInUserByLoginType() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        UserModel userModel = new UserModel();
        assertNull(userModel.getUserInfo());
        // Saves users of types "0", "1", "2" and "5", with zhang saved twice under the same
        // loginid.
        userModel.saveUserInfo(user("guest", "0", "游客"));
        userModel.saveUserInfo(user("zhang", "1", "张三"));
        userModel.saveUserInfo(user("zhang", "1", "张三丰"));
        userModel.saveUserInfo(user("qq-7", "2", "QQ用户"));
        userModel.saveUserInfo(user("wx-9", "5", "微信用户"));

        // Before any login_type is written, the type "1" user carrying the later name 张三丰 is
        // expected.
        assertEquals("zhang:张三丰", describe(userModel.getUserInfo()));
        // Expected mapping: "1" and "4" give zhang (type "1"), "2" gives the guest (type "0"), and
        // "3" gives the QQ user (type "2").
        assertEquals("zhang:张三丰", signedIn(userModel, "1"));
        assertEquals("guest:游客", signedIn(userModel, "2"));
        assertEquals("qq-7:QQ用户", signedIn(userModel, "3"));
        assertEquals("zhang:张三丰", signedIn(userModel, "4"));

        // After loginout("1"), "1" finds nobody and "4" falls to the QQ user. After loginout("2"),
        // "3" gives the type "5" user, and "2" still gives the guest.
        userModel.loginout("1");
        assertNull(signedIn(userModel, "1"));
        assertEquals("qq-7:QQ用户", signedIn(userModel, "4"));
        userModel.loginout("2");
        assertEquals("wx-9:微信用户", signedIn(userModel, "3"));
        assertEquals("guest:游客", signedIn(userModel, "2"));
    }

    @Test
    public void authorPlatformHandsOnThePlatformsUser() {
        // The Platform here signs in with whatever account its PlatformDb holds, so filling it
        // decides the user that authorPlatform hands on.
        PlatformDb account = ShareSDK.getPlatform(QQ.NAME).getDb();
        account.put("userID", "qq-openid-1");
        account.put("nickname", "小明");
        account.put("icon", "http://q.example/head/1.png");
        Answer answer = new Answer();
        // The answer is read straight after the call, so the result is expected synchronously,
        // with the second argument returned as the entity's type.
        new UserModel().authorPlatform(QQ.NAME, "2", answer);
        assertEquals("qq-openid-1", answer.entity.getLoginid());
        assertEquals("小明", answer.entity.getName());
        assertEquals("http://q.example/head/1.png", answer.entity.getHeadUrl());
        assertEquals("2", answer.entity.getType());

        Answer refused = new Answer();
        // Wechat's PlatformDb was never filled, so its sign-in is expected to fail with 授权失败.
        new UserModel().authorPlatform(Wechat.NAME, "5", refused);
        assertEquals("授权失败", refused.failure);
    }
}
