// Stand-in for IWebLayout of AgentWeb (com.just.agentweb): a layout that holds the WebView of a
// web page, handed to the web container.
package com.just.agentweb;

import android.view.ViewGroup;
import android.webkit.WebView;

public interface IWebLayout {

    ViewGroup getLayout();

    WebView getWeb();
}
