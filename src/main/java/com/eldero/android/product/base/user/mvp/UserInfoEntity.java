/*
 * A plain bean that is both the xUtils row of table userinfo and the shape Gson fills from server
 * replies. The fields are read and written through getters and setters.
 */
package com.eldero.android.product.base.user.mvp;

import com.eldero.android.platform.utils.JsonResponseParser;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;
import org.xutils.http.annotation.HttpResponse;

/**
 * 用户信息，登录结果由JsonResponseParser解析，按loginid存入数据库
 */
@Table(name = "userinfo")
@HttpResponse(parser = JsonResponseParser.class)
public class UserInfoEntity {

    /**
     * The primary key of the table. UserModelTest saves zhang twice and expects the later name to
     * be the one read back.
     */
    @Column(name = "loginid", isId = true)
    private String loginid;

    @Column(name = "type")
    private String type;

    @Column(name = "name")
    private String name;

    @Column(name = "headurl")
    private String headurl;

    @Column(name = "phone")
    private String phone;

    @Column(name = "password")
    private String password;

    /**
     * Holds the verification code that the tests set before a register or password-change request.
     */
    @Column(name = "code")
    private String code;

    @Column(name = "email")
    private String email;

    /**
     * result and message have getters but no setters: Gson fills them from the reply, because it
     * sets fields directly.
     */
    @Column(name = "result")
    private String result;

    @Column(name = "message")
    private String message;

    public String getLoginid() {
        return loginid;
    }

    public void setLoginid(String loginid) {
        this.loginid = loginid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The accessor is named HeadUrl, but Gson and the column both use the field name headurl, so
     * the JSON key is "headurl".
     */
    public String getHeadUrl() {
        return headurl;
    }

    public void setHeadUrl(String headurl) {
        this.headurl = headurl;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
