/*
 * Shows the privacy policy in a WebView inside a scroll view, with a spinner until the page
 * finishes loading. JavaScript is enabled. The WebViewClient reveals the scroll view and hides the
 * spinner in onPageFinished, while errors from either onReceivedError overload end up as a toast
 * with the error description.
 */
package com.brarevia.gradientbackgroundquote.ui.activity;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import app.ui.listeners.ClosePrivacyClickListener;

import com.brarevia.gradientbackgroundquote.R;

import androidx.appcompat.app.AppCompatActivity;

public class PrivacyPolicyActivity extends AppCompatActivity {


    public WebView webView;
    public ProgressBar progressBar;
    public Toolbar toolbar;
    public NestedScrollView scrollView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(Color.WHITE);

        scrollView=findViewById(R.id.nestedScrollView);
        toolbar=findViewById(R.id.toolbar);
        webView=findViewById(R.id.webView);
        progressBar=findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);

        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new ClosePrivacyClickListener(this));

        webView.getSettings().setJavaScriptEnabled( true );
        webView.setBackgroundResource(R.drawable.rounded_bg_white_14);
        webView.setBackgroundColor(Color.TRANSPARENT );
        webView.setWebViewClient(new WebViewClient() {

            // On API 23 and later this overload is called for failures of any resource the page
            // loads, not only the main page, so each such failure produces its own toast.
            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
                // Delegate to the older overload, which shows the description
                onReceivedError(view, rerr.getErrorCode(), rerr.getDescription().toString(), req.getUrl().toString());
            }

            // This is the only place that hides the spinner, so the spinner stays up if this
            // callback never fires.
            @Override
            public void onPageFinished(WebView view,String url) {
                super.onPageFinished(view, url);
                scrollView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Toast.makeText(PrivacyPolicyActivity.this, description, Toast.LENGTH_SHORT).show();
            }
        });
        // The load starts only after the client is set, so the first page's callbacks reach it.
        webView.loadUrl("https://apps.example/privacy-policy");//Initial opening URL
    }


}
