package com.torvator.user.net;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The one setting that points the app at another server: the system property "torvator.server"
 * (for example http://127.0.0.1:8080). When set, every request of the app's HTTP clients goes to
 * that scheme, host and port, path unchanged; unset, the code's own hosts stand.
 */
public class ServerSetting implements Interceptor {
    public static final String PROPERTY = "torvator.server";

    public static HttpUrl server() {
        String value = System.getProperty(PROPERTY);
        return value == null || value.isEmpty() ? null : HttpUrl.parse(value);
    }

    /** The given URL moved to the set server, or unchanged when none is set. */
    public static String redirect(String url) {
        HttpUrl server = server();
        HttpUrl parsed = HttpUrl.parse(url);
        if (server == null || parsed == null) return url;
        return parsed.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build().toString();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl server = server();
        if (server != null) {
            request = request.newBuilder().url(request.url().newBuilder()
                    .scheme(server.scheme()).host(server.host()).port(server.port()).build()).build();
        }
        return chain.proceed(request);
    }
}
