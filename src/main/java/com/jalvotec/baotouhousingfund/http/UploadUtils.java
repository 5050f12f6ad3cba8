/*
 * Wraps a JSON string in an OkHttp request body typed as UTF-8 JSON.
 */
package com.jalvotec.baotouhousingfund.http;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UploadUtils {

    /**
     * json字符串转为请求体
     */
    public static RequestBody jsonToRequestBody(String json) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }
}
