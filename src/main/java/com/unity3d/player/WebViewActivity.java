/*
 * Shows a URL from the intent extras in a full-screen WebView and returns to the caller with
 * result code 112233. It returns either when the page navigates to the return URL embedded in that
 * URL or when the close button is tapped. onCreate reads the return URL from the returnurl query
 * parameter and routes every other link back into the same WebView. It also sizes the close button
 * to fit a 16:9 content area.
 */
package com.unity3d.player;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

public class WebViewActivity extends Activity {
    private WebView wb;
    private Button closeBtn;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | // hide nav bar
                View.SYSTEM_UI_FLAG_FULLSCREEN | // hide status bar
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        setContentView(R.layout.activity_web_view);
        // Expects a weburl string extra; with no extras or no such key, the lines below fail
        // before anything loads.
        Bundle bundle = getIntent().getExtras();
        final String weburl = (String) bundle.get("weburl");
        int startIndex = weburl.indexOf("&returnurl=");
        // Skips the 11 characters of "&returnurl="; without the marker the return URL is empty, so
        // no link matches it and only the close button ends the page.
        startIndex = startIndex == -1 ? weburl.length() : startIndex + 11;
        // The value ends at the next ampersand or at the end of the string, so weburl
        // "a?x=1&returnurl=R&y=2" gives logoutUrl "R"; it is matched as raw text, without URL
        // decoding.
        int endIndex = weburl.indexOf("&", startIndex);
        if (endIndex == -1) {
            endIndex = weburl.length();
        }
        final String logoutUrl = weburl.substring(startIndex, endIndex);
        Log.i("unity", weburl);
        Log.i("unity", "logoutUrl: " + logoutUrl);

        wb = findViewById(R.id.wb);
        WebSettings settings = wb.getSettings();
        settings.setDomStorageEnabled(true);
        // 设置WebView支持JavaScript
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        wb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i("unity", "url: " + url);
                // Only an exact string match closes the activity; any other URL is loaded here and
                // true is returned, so navigation stays inside this WebView.
                if (url.equals(logoutUrl)) {
                    Intent intent = new Intent();
                    setResult(112233, intent);
                    finish();
                    return false;
                }
                view.loadUrl(url);
                return true;
            }
        });
        wb.setWebChromeClient(new WebChromeClient());
        wb.loadUrl(weburl);

        LinearLayout layout = findViewById(R.id.mylinearLayout);
        closeBtn = findViewById(R.id.closebutton);

        Display display = getWindowManager().getDefaultDisplay();
        final float screen_width = display.getWidth();
        final float screen_height = display.getHeight();

        ViewGroup.LayoutParams layoutParams = closeBtn.getLayoutParams();
        int key_original_height = layoutParams.height;
        float key_original_width = layoutParams.width;

        // the close button is 1/18 of the content width; screens wider than 16:9
        // keep a 16:9 content area, padded on the left by half the extra width
        float closeWidth;
        // Example: a 2400x1080 screen has ratio 2.22, so the content is 1920 wide, the left
        // padding is (2400-1920)/2 = 240 and the button is 1920/18 = 106 wide.
        if (screen_width / screen_height > 1.7777778f) {
            float contentWidth = screen_height * 1.7777778f;
            layout.setPadding((int) (screen_width - contentWidth) / 2, 0, 0, 0);
            closeWidth = contentWidth / 18.0f;
        } else {
            closeWidth = screen_width / 18.0f;
        }
        // Height keeps the layout's original aspect ratio, and the float width keeps the division
        // from truncating; a 120x80 button scaled to width 106.67 gets height 71.
        float closeHeight = key_original_height / key_original_width * closeWidth;

        layoutParams.width = (int) closeWidth;
        layoutParams.height = (int) closeHeight;

        // The close button sets the same result code as reaching the return URL, so the caller
        // sees both exits alike.
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                setResult(112233, intent);
                finish();
            }
        });
    }
}
