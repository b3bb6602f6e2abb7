/*
 * Extends start-up in three steps: it initializes xUtils, builds the office, offline and zip
 * folder paths under the external files directory, and makes the xUtils database config from
 * BaseConfig's name and version. All of these go into static fields.
 */
package com.eldero.android.product.application;

import com.eldero.android.platform.base.BaseApplication;
import com.eldero.android.product.config.BaseConfig;

import org.xutils.DbManager;
import org.xutils.x;

public class MyApplication extends BaseApplication {

    public static DbManager.DaoConfig daoConfig;

    public static String SYSTEM_OFFICE_SDCARDPATH;

    public static String OFFLINE_FILEDOWNLOAD;

    public static String SYSTEM_ZIP;

    @Override
    public void onCreate() {
        // Runs first so that the shared Context is set before anything below.
        super.onCreate();
        x.Ext.init(this);
        String sdcardPath = getExternalFilesDir(null) + "/";
        SYSTEM_OFFICE_SDCARDPATH = sdcardPath + "office/";
        OFFLINE_FILEDOWNLOAD = sdcardPath + "offline/";
        SYSTEM_ZIP = sdcardPath + "zip/";
        daoConfig = new DbManager.DaoConfig().setDbName(BaseConfig.DB_NAME).setDbVersion(BaseConfig.DB_VERSION);
    }
}
