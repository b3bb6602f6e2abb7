/*
 * Turns an xUtils HTTP response body into the requested result type with Gson. checkResponse does
 * nothing, so no response is turned away before parse.
 */
package com.eldero.android.platform.utils;

import com.google.gson.Gson;

import org.xutils.http.app.ResponseParser;
import org.xutils.http.request.UriRequest;

import java.lang.reflect.Type;

/**
 * xUtils请求结果的json解析，实体类用@HttpResponse(parser = JsonResponseParser.class)指定
 */
public class JsonResponseParser implements ResponseParser {

    @Override
    public void checkResponse(UriRequest request) throws Throwable {
    }

    @Override
    public Object parse(Type resultType, Class<?> resultClass, String result) throws Throwable {
        // Parses with resultType rather than resultClass, so generic types keep their type
        // arguments. A body that is not the expected JSON makes Gson throw.
        return new Gson().fromJson(result, resultType);
    }
}
