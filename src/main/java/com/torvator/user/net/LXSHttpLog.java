/*
 * Logs each HTTP exchange passing through the OkHttp chain once the response arrives. The request
 * proceeds first. Then the URL, elapsed time, method, headers, request body, status line and full
 * response body are written to the error log under one tag. The response body is buffered in full
 * and read from a clone, so the response returned to the caller still has its body unread. If the
 * body text contains "msg", it is parsed as JSON and that field is run through decodeUnicode
 * before logging. Parse and decode failures are only printed.
 */
package com.torvator.user.net;

import com.basiclib.utils.SWLog;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

public class LXSHttpLog implements Interceptor {

    private static final String TAG = "TorvatorUser";

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // Timing wraps only chain.proceed, so the span covers the interceptors added after this
        // one plus the network round trip, not the logging below.
        long startMs = System.currentTimeMillis();
        Response response = chain.proceed(request);
        long tookMs = System.currentTimeMillis() - startMs;
        SWLog.e(TAG, "url      =  : " + response.request().url());
        // Calls over 2000 ms get a marker appended: 2350 ms prints the marker, while exactly 2000
        // ms does not.
        SWLog.e(TAG, "耗时      =  : " + tookMs + "毫秒" + (tookMs > 2000 ? " ❗❗❗❗❗❗❗❗ " : ""));
        SWLog.e(TAG, "method   =  : " + request.method());
        SWLog.e(TAG, "headers  =  : " + request.headers().toString());
        // The request body is logged after the response has arrived, by writing it again into a
        // separate buffer.
        printParams(request.body());
        SWLog.e(TAG, "code     =  : " + response.code());
        SWLog.e(TAG, "message  =  : " + response.message());
        SWLog.e(TAG, "protocol =  : " + response.protocol());
        MediaType mediaType = response.body().contentType();
        BufferedSource source = response.body().source();
        // Requesting Long.MAX_VALUE bytes makes Okio pull the whole body, up to the end of the
        // stream, into the source's buffer, so the buffer holds the complete text.
        source.request(Long.MAX_VALUE);
        Buffer buffer = source.buffer();
        // Reading from a clone leaves the buffered bytes in place for whoever consumes
        // response.body() later. The charset is fixed to UTF-8 here, whereas printParams honours
        // the content type.
        String string = buffer.clone().readString(Charset.forName("UTF-8"));
        SWLog.e(TAG, "mediaType =  :  " + mediaType);
        SWLog.e(TAG, "string    =  :  " + string);
        try {
            // The substring test is only a cheap filter. A body that mentions msg but is not JSON,
            // or lacks a top-level msg key, ends in the JSONException branch.
            if (string.contains("msg")) {
                JSONObject jsonObject = new JSONObject(string);
                String msg = jsonObject.getString("msg");
                msg = decodeUnicode(msg);
                SWLog.e(TAG, "msg       =  : " + msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * A null body, as with a GET, logs nothing. Otherwise the body is decoded with the charset
     * from its Content-Type, falling back to UTF-8 when the type or its charset parameter is
     * absent.
     */
    private void printParams(RequestBody body) throws IOException {
        if (body == null) {
            return;
        }
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        Charset charset = Charset.forName("UTF-8");
        MediaType contentType = body.contentType();
        if (contentType != null) {
            charset = contentType.charset(charset);
        }
        String params = buffer.readString(charset);
        SWLog.e(TAG, "body     =  : " + params);
    }

    /**
     * Single left-to-right scan. A backslash-u followed by four hex digits becomes one UTF-16 code
     * unit. Backslash t, r, n and f become the matching control characters. Any other escaped
     * character is kept without its backslash. Example: the digits 0,0,4,1 build 0, 0, 4, then
     * 4*16+1 = 65, giving 'A'.
     */
    private static String decodeUnicode(String theString) {
        char aChar;
        int len = theString.length();
        StringBuffer outBuffer = new StringBuffer(len);
        for (int x = 0; x < len; ) {
            aChar = theString.charAt(x++);
            if (aChar == '\\') {
                aChar = theString.charAt(x++);
                if (aChar == 'u') {
                    // Read the xxxx
                    int value = 0;
                    for (int i = 0; i < 4; i++) {
                        aChar = theString.charAt(x++);
                        switch (aChar) {
                            case '0':
                            case '1':
                            case '2':
                            case '3':
                            case '4':
                            case '5':
                            case '6':
                            case '7':
                            case '8':
                            case '9':
                                // Each digit shifts the running value left four bits and adds the
                                // digit's 0-15 value; a or A maps to 10 up through f or F to 15.
                                value = (value << 4) + aChar - '0';
                                break;
                            case 'a':
                            case 'b':
                            case 'c':
                            case 'd':
                            case 'e':
                            case 'f':
                                value = (value << 4) + 10 + aChar - 'a';
                                break;
                            case 'A':
                            case 'B':
                            case 'C':
                            case 'D':
                            case 'E':
                            case 'F':
                                value = (value << 4) + 10 + aChar - 'A';
                                break;
                            default:
                                throw new IllegalArgumentException(
                                        "Malformed   \\uxxxx   encoding.");
                        }

                    }
                    // A surrogate pair arrives as two consecutive escapes, and each half is
                    // appended separately, so the pair reassembles in the output.
                    outBuffer.append((char) value);
                } else {
                    if (aChar == 't')
                        aChar = '\t';
                    else if (aChar == 'r')
                        aChar = '\r';
                    else if (aChar == 'n')
                        aChar = '\n';
                    else if (aChar == 'f')
                        aChar = '\f';
                    outBuffer.append(aChar);
                }
            } else
                outBuffer.append(aChar);
        }
        return outBuffer.toString();
    }
}
