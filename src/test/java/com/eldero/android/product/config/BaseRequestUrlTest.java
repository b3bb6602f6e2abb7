package com.eldero.android.product.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xutils.common.util.MD5;

@RunWith(RobolectricTestRunner.class)
public class BaseRequestUrlTest {

    @Test
    public void signedUrlCarriesEndpointArgumentsAndToken() {
        String url = BaseRequestUrl.getInstance().getMailCode("zhang@example.com");
        assertTrue(url, url.startsWith(new BaseConfig().sendcode + "?siteid=1&"));
        Uri uri = Uri.parse(url);
        assertEquals("zhang@example.com", uri.getQueryParameter("loginid"));
        assertEquals(BaseConfig.CLIENTTYPE, uri.getQueryParameter("clienttype"));
        String uniquecode = uri.getQueryParameter("uniquecode");
        assertEquals(MD5.md5(uniquecode + "<token-salt>" + BaseConfig.UUID), uri.getQueryParameter("tokenuuid"));
    }
}
