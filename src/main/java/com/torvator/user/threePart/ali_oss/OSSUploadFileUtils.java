package com.torvator.user.threePart.ali_oss;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvator.user.net.HeaderInterceptor;
import com.torvator.user.net.ServerSetting;
import com.torvator.user.utils.EncryptionUtils;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Files on the app's file server. An upload is a multipart POST to UPLOAD_URL with the fields
 * "file" (the file) and "name" (the wanted relative path, folder + "/" + name). The server answers
 * {"code":"10000","msg":"","data":...} where data (an object, or a string holding one) has "name",
 * the stored relative path, and "url", its full address; any other code is a failure. Stored files
 * are served at file_root + relative path.
 */
public class OSSUploadFileUtils {
    public static String file_root = ServerSetting.redirect("https://app-api.service.example/yps/oss/file/");
    private static final String UPLOAD_URL = "https://app-api.service.example/yps/oss/upload";

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(new HeaderInterceptor())
            .build();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface UploadImageListener {
        void uploadSuccess(String url, String relativePath);

        void uploadFailed();
    }

    /**
     * Uploads the file at localPath as folder/name; the listener hears the result on the main
     * thread.
     */
    public static void upLoadFile(String folder, String localPath, String name, UploadImageListener listener) {
        File file = new File(localPath);
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("name", folder + "/" + name)
                .addFormDataPart("file", file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        Request request = new Request.Builder().url(ServerSetting.redirect(UPLOAD_URL)).post(body).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(listener::uploadFailed);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    JsonObject answer = JsonParser.parseString(r.body().string()).getAsJsonObject();
                    if (!"10000".equals(answer.get("code").getAsString())) {
                        mainHandler.post(listener::uploadFailed);
                        return;
                    }
                    JsonElement data = answer.get("data");
                    JsonObject stored = data.isJsonPrimitive()
                            ? JsonParser.parseString(data.getAsString()).getAsJsonObject()
                            : data.getAsJsonObject();
                    String url = stored.get("url").getAsString();
                    String relativePath = stored.get("name").getAsString();
                    mainHandler.post(() -> listener.uploadSuccess(url, relativePath));
                } catch (Exception e) {
                    mainHandler.post(listener::uploadFailed);
                }
            }
        });
    }

    /** The address of a user's header picture, file_root + "head/" + md5(userId) + ".jpg". */
    public static String getHeaderUrlWithId(String userId) {
        return file_root + "head/" + EncryptionUtils.md5(userId == null ? "" : userId) + ".jpg";
    }
}
