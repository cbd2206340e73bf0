package com.edu.tt.api;

import com.edu.tt.MyApplication;
import com.edu.tt.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

/**
 * Asynchronous requests to the weather service; the url given is relative to the base address in
 * res/values (weather_base_url).
 */
public class HttpRestClient {
    private static AsyncHttpClient client = new AsyncHttpClient();

    public static void get(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        client.get(getAbsoluteUrl(url), params, responseHandler);
    }

    private static String getAbsoluteUrl(String relativeUrl) {
        return MyApplication.getApp().getString(R.string.weather_base_url) + relativeUrl;
    }
}
