/*
 * The callback a user request reports to, with either the resulting user or a failure message.
 */
package com.eldero.android.product.base.user.mvp;

public interface UserConstract {

    interface RequestCallback {

        void requestSuccessed(UserInfoEntity userInfoEntity);

        void requestFailed(String message);
    }
}
