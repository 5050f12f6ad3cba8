/*
 * Supplies AgentWeb with a refresh-layout container and the WebView inside it, through the
 * IWebLayout methods getLayout and getWeb. The constructor inflates the layout and looks up the
 * WebView once, so both getters return the same objects on every call.
 */
package unnamed;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.just.agentweb.IWebLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.jalvotec.baotouhousingfund.R;

public  class TwinklingWebLayout implements IWebLayout{

    private Activity activity;
    private final TwinklingRefreshLayout layout;
    private WebView webView = null;


    public TwinklingWebLayout(Activity activity) {
        this.activity = activity;
        // Inflated without a parent; attaching it is left to whoever calls getLayout.
        this.layout = (TwinklingRefreshLayout)LayoutInflater.from(activity).inflate(R.layout.fragment_twk_web, null);
        this.layout.setPureScrollModeOn();
        // 获取Web
        this.webView = this.layout.findViewById(R.id.webView);
    }


    @NonNull
    @Override
    public ViewGroup getLayout() {
        return this.layout;
    }

    @Nullable
    @Override
    public WebView getWeb() {
        return this.webView;
    }

}
