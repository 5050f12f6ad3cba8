/*
 * Shows a web page in a toolbar screen. start puts the url and title into the Intent, and
 * initEventAndData reads them back, loads the page in a TwinklingWebLayout and places a
 * caller-supplied view below it if one was set. The token and the bottom view are static fields,
 * so setToken and setView must be called before the screen is created. Their values stay for every
 * later opening until they are replaced.
 */
package com.jalvotec.baotouhousingfund.webview;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.jalvotec.baotouhousingfund.R;
import com.jalvotec.baotouhousingfund.base.ToolbarSimpleActivity;
import com.jalvotec.baotouhousingfund.di.module.HttpModule;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;

import unnamed.TwinklingWebLayout;

/**
 * 网页：加载 url，页面下方可放入调用方给的视图（如确认按钮）
 */
public class WebViewActivity extends ToolbarSimpleActivity {

    /**
     * 放在网页下方的视图，由调用方在打开前设置
     */
    private static View sView;

    /**
     * 网页请求头中带的登录 token
     */
    private static String sToken;

    /**
     * The extras use the keys url and title, which initEventAndData reads back; the static token
     * and view are read only when the new screen is created.
     */
    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    public static void setView(View view) {
        sView = view;
    }

    public static void setToken(String token) {
        sToken = token;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initEventAndData() {
        mToolbarTitle.setText(getIntent().getStringExtra("title"));

        TwinklingWebLayout webLayout = new TwinklingWebLayout(this);
        FrameLayout webContainer = findViewById(R.id.lyt_web);
        webContainer.addView(webLayout.getLayout(), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        WebView webView = webLayout.getWeb();
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this page instead of in a browser.
        webView.setWebViewClient(new WebViewClient());
        Map<String, String> headers = new HashMap<>();
        if (sToken != null) {
            headers.put("token", sToken);
        }
        // HttpUrl.get throws IllegalArgumentException for a string that is not an http or https
        // url; the result then goes through HttpModule.serverUrl before loading. The token header
        // is sent with this first request only, not with later navigation inside the page.
        webView.loadUrl(HttpModule.serverUrl(HttpUrl.get(getIntent().getStringExtra("url"))).toString(), headers);

        if (sView != null) {
            // The view may still sit in the page opened before this one.
            if (sView.getParent() != null) {
                ((ViewGroup) sView.getParent()).removeView(sView);
            }
            FrameLayout bottomContainer = findViewById(R.id.lyt_web_bottom);
            // addView throws IllegalStateException for a view that still has a parent, which is
            // why the view is removed from its old parent first.
            bottomContainer.addView(sView);
        }
    }
}
