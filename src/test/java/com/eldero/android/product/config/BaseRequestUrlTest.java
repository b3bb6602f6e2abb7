/*
 * Checks the query string that BaseRequestUrl builds, using the mail-code URL: its endpoint
 * prefix, its arguments and its MD5 token. A second case checks that the uuid argument takes the
 * Android ID when reading the device ID is refused.
 */
package com.eldero.android.product.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.eldero.android.platform.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.xutils.common.util.MD5;

@RunWith(RobolectricTestRunner.class)
public class BaseRequestUrlTest {

    @Test
    public void signedUrlCarriesEndpointArgumentsAndToken() {
        String url = BaseRequestUrl.getInstance().getMailCode("zhang@example.com");
        // The URL must begin with BaseConfig's sendcode endpoint, with siteid=1 as the first
        // argument.
        assertTrue(url, url.startsWith(new BaseConfig().sendcode + "?siteid=1&"));
        Uri uri = Uri.parse(url);
        assertEquals("zhang@example.com", uri.getQueryParameter("loginid"));
        assertEquals(BaseConfig.CLIENTTYPE, uri.getQueryParameter("clienttype"));
        // uniquecode is read back from the URL rather than predicted, so the check holds whatever
        // value a call produces.
        String uniquecode = uri.getQueryParameter("uniquecode");
        // tokenuuid must be the MD5 of uniquecode, the fixed salt string and BaseConfig.UUID,
        // joined in that order.
        assertEquals(MD5.md5(uniquecode + "<token-salt>" + BaseConfig.UUID), uri.getQueryParameter("tokenuuid"));
    }

    /** Instrumenting a package that it doesn't use gives this test a sandbox of its own, where BaseConfig is first loaded. */
    @Test
    @Config(instrumentedPackages = "cn.sharesdk")
    public void withTheDeviceIdRefusedUrlsCarryTheAndroidId() {
        Context context = BaseApplication.getContext();
        // Makes the shadow TelephonyManager deny READ_PHONE_STATE, so reading the device ID is
        // refused.
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setReadPhoneStatePermission(false);
        // The Android ID set here is expected back unchanged as the uuid argument.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        String url = BaseRequestUrl.getInstance().getMailCode("zhang@example.com");
        assertEquals("9774d56d682e549c", Uri.parse(url).getQueryParameter("uuid"));
    }
}
