/*
 * launch puts the url and title into the intent, and onCreate reads both back. It shows the title
 * in the bar, turns on JavaScript and DOM storage, and loads the url into wv_web.
 */
package bible.concise.the.ui.web;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import bible.concise.the.R;

/**
 * Shows one web page inside the app under the given title; links on the page open in the same
 * view.
 */
public class WebActivity extends AppCompatActivity {

    /**
     * Started without a request code, so the caller gets nothing back when the page is closed.
     */
    public static void launch(Activity activity, String url, String title) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ((TextView) findViewById(R.id.tv_bar_context)).setText(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.wv_web);
        // Pages that rely on scripts and on localStorage need these two settings to work.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Without a WebViewClient, a followed link would be passed to another app instead of
        // loading here.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
