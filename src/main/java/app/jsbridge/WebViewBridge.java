/*
 * Sets up a WebView for the page-to-native bridge and moves each page request off the main thread.
 * runJsRequest hands the request to JsCallDispatcher in an AsyncTask. It then, on the main thread,
 * sends any JSON reply back into the page by loading a javascript: URL. Running tasks are tracked
 * in a list supplied by setTasks, which must be called before runJsRequest; the bridge can also
 * open a URL in another app.
 */
package app.jsbridge;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sdu.didi.openapi.WebActivity;
import com.sdu.didi.openapi.utils.Utils;

import java.util.ArrayList;

import app.log.LogUtil;

public class WebViewBridge {
    @SuppressWarnings("rawtypes")
    public ArrayList<AsyncTask> tasks;

    public WebView webView;

    public WebViewBridge(WebView webView) {
        this.webView = webView;
        configureWebView(webView);
    }

    @SuppressWarnings("deprecation")
    public final void configureWebView(WebView mWebView) {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(false);

        String userAgent = webSettings.getUserAgentString();
        // The SDK tag and version are appended only when the user agent lacks the tag, so
        // configuring the same WebView twice does not repeat it.
        boolean containsSdkName = userAgent.contains("didi.sdk");
        if (!containsSdkName) {
            userAgent = new StringBuilder(userAgent).append(" ").append("didi.sdk")
                    .append(Utils.getCurrentVersion()).toString();
        }
        webSettings.setUserAgentString(userAgent);

        webSettings.setUseWideViewPort(true);

        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setLoadsImagesAutomatically(true);

        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);

        // Below API 19 the database path is set by hand to the app's own databases directory.
        if (Build.VERSION.SDK_INT < 19) {
            mWebView.getSettings().setDatabasePath(
                    "/data/data/" + mWebView.getContext().getPackageName() + "/databases/");
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @SuppressLint("StaticFieldLeak")
    public void runJsRequest(final String param, final WebActivity activity) {
        AsyncTask<String, Void, String> task = new AsyncTask<String, Void, String>() {
            @Override
            protected String doInBackground(String... params) {
                if (params == null || params.length == 0) {
                    return "";
                } else if (isCancelled()) {
                    return "";
                } else {
                    return JsCallDispatcher.dispatch(params[0], activity);
                }
            }

            @Override
            protected void onPostExecute(String result) {
                // A "success" reply needs no callback, so the page gets nothing.
                if (result.equals("success")) {
                    return;
                }
                LogUtil.log("jscalljava", result);
                tasks.remove(this);
                if (TextUtils.isEmpty(result)) {
                    LogUtil.log("processRequest", "onPostExecute return null");
                    return;
                }
                // The && chain makes the script do nothing when the page has not defined
                // window.didi.sdk, instead of throwing.
                String js =
                        "javascript:window.didi&&window.didi.sdk&&window.didi.sdk._callback(%s);";
                js = String.format(js, result);
                webView.loadUrl(js);
            }
        };
        // When Utils.d() is true the task runs on the shared thread pool so requests can overlap;
        // otherwise execute() is used.
        if (Utils.d()) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, param);
        } else {
            task.execute(param);
        }
        tasks.add(task);
    }

    @SuppressLint("StaticFieldLeak")
    public void openExternalUrl(String url, String title, String maxAge, String maxCount,
                                long expire) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Needed because the WebView's context may not be an Activity. Launch failures, such
            // as no app for the URL, are caught and only printed.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            webView.getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setTasks(ArrayList<AsyncTask> tasks) {
        this.tasks = tasks;
    }
}
