package com.jalvotec.baotouhousingfund.http;

import okhttp3.Response;

/**
 * 重定向观察回调
 */

public interface RedirectObserver {

    /**
     * 当前正在重定向
     *
     * @param response 当前 Response ，{@link Response#header(String)} 可以获取 `Location` 的值
     */
    void onRedirect(Response response);

}
