/*
 * Stores the application Context statically in onCreate, so code that holds no Context can fetch
 * it through getContext.
 */
package com.eldero.android.platform.base;

import android.app.Application;
import android.content.Context;

public class BaseApplication extends Application {

    private static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
    }

    /**
     * 全局Context
     * @return
     */
    public static Context getContext() {
        // Null until onCreate has run.
        return mContext;
    }
}
