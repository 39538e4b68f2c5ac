/*
 * Sends GET requests to the base URL from string resources and delivers each outcome on the main
 * thread as an OKHTTPResponse. A network failure becomes code 0 with a null body. Every received
 * response, error statuses included, carries its status code and full body text.
 */
package com.calnoNor.helper.OKHTTP;

import android.os.Handler;
import android.os.Looper;

import com.calnoNor.R;
import com.calnoNor.helper.strings.StringsHelper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OKHTTPHelper {
    public interface ResponseListener {
        void onResponse(OKHTTPResponse response);
    }

    private static final OkHttpClient client = new OkHttpClient();

    public static void get(String path, ResponseListener listener, String... query) {
        HttpUrl.Builder url = HttpUrl.get(StringsHelper.getString(R.string.baseUrl) + path).newBuilder();
        // Arguments alternate name and value. For example, ("phone", "0912", "code", "1") adds
        // phone=0912&code=1, while an odd count fails on the last name.
        for (int i = 0; i < query.length; i += 2)
            url.addQueryParameter(query[i], query[i + 1]);
        client.newCall(new Request.Builder().url(url.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(listener, new OKHTTPResponse(0, null));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                deliver(listener, new OKHTTPResponse(response.code(), response.body().string()));
            }
        });
    }

    private static void deliver(ResponseListener listener, OKHTTPResponse response) {
        // OkHttp calls back on its own thread, so results are posted to the main looper before
        // listeners touch any views.
        new Handler(Looper.getMainLooper()).post(() -> listener.onResponse(response));
    }
}
