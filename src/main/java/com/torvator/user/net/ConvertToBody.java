package com.torvator.user.net;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Turns a request model (or map) into the JSON body the Kotlin-side APIs post. The body is the
 * model's fields as they are; no time or sign is added (the Kotlin requests carry none, and the
 * headers of HeaderInterceptor go with every request).
 */
public class ConvertToBody {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final Gson GSON = new Gson();

    public static <T> RequestBody convertToBody(T t) {
        return RequestBody.create(JSON, GSON.toJson(t));
    }
}
