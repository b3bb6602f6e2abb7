/*
 * Each callback stores its value and then sets done, which await polls. On success failure stays
 * null, and that is what the tests check with assertNull.
 */
package com.eldero.android.product.base.user.mvp;

/** Records what a UserModel job hands its callback. */
public class Answer implements UserConstract.RequestCallback {

    public boolean done;
    public UserInfoEntity entity;
    public String failure;

    @Override
    public void requestSuccessed(UserInfoEntity userInfoEntity) {
        entity = userInfoEntity;
        done = true;
    }

    @Override
    public void requestFailed(String message) {
        failure = message;
        done = true;
    }
}
