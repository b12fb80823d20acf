/*
 * Extends WebView so that page events, downloads, location prompts and file-chooser requests pass
 * through wrapper clients to one Listener and the host activity. Both setWebViewClient and
 * setWebChromeClient are overridden to wrap whatever client is passed in. init passes plain
 * default clients through them, so the wrappers are always installed. The host must call
 * setListener with its activity before a page asks for a file, must forward its onActivityResult
 * here so the page gets the chosen file, and must call onDestroy when done. The header map is read
 * by loadUrl and by the link-click hook, so added headers apply both to direct loads and to
 * followed links.
 */
package com.brinovan.cup.health;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * WebView with JavaScript and DOM storage on, page events reported to a Listener, extra HTTP
 * headers, file upload through the host activity, geolocation and downloads. The clients set with
 * setWebViewClient / setWebChromeClient keep working: this view wraps them.
 */
public class AdvancedWebView extends WebView {
    /**
     * Request code that tags the chooser started in onShowFileChooser; onActivityResult ignores
     * results that carry any other code.
     */
    private static final int REQUEST_CODE_FILE_PICKER = 51426;

    /**
     * Called from inside the wrapper callbacks and the download listener, after the caller's own
     * client has run; nothing is called while the listener is null.
     */
    public interface Listener {
        void onPageStarted(String url, Bitmap favicon);

        void onPageFinished(String url);

        void onPageError(int errorCode, String description, String failingUrl);

        /**
         * suggestedFilename comes from URLUtil.guessFileName, using the URL, content disposition
         * and MIME type; the other values are passed on as the WebView gave them.
         */
        void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent);

        /**
         * Part of the listener contract; this view keeps no list of allowed hosts, so it does not
         * report external pages.
         */
        void onExternalPageRequest(String url);
    }

    /**
     * Held weakly so this view does not keep a finished activity alive; get() can then return
     * null, and the file chooser declines.
     */
    private WeakReference<Activity> mActivity;
    private Listener mListener;
    /**
     * Extra request headers; while empty, loads go out without them and the WebView handles link
     * clicks itself.
     */
    private final Map<String, String> mHttpHeaders = new HashMap<>();
    /**
     * The default matches any MIME type.
     */
    private String mUploadableFileTypes = "*/*";
    private boolean mGeolocationEnabled;
    /**
     * The page's pending upload callback, set by onShowFileChooser and cleared once answered; at
     * most one is held at a time.
     */
    private ValueCallback<Uri[]> mFileCallback;

    public AdvancedWebView(Context context) {
        super(context);
        init();
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        // These two calls go through the overrides below, so a host that never sets a client still
        // gets the listener-reporting wrappers.
        setWebViewClient(new WebViewClient());
        setWebChromeClient(new WebChromeClient());
        setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                if (mListener != null) {
                    mListener.onDownloadRequested(url, URLUtil.guessFileName(url, contentDisposition, mimeType),
                            mimeType, contentLength, contentDisposition, userAgent);
                }
            }
        });
    }

    /**
     * Both values must be set before uploads can work: the activity launches the chooser, and it
     * must route its result back through onActivityResult.
     */
    public void setListener(Activity activity, Listener listener) {
        mActivity = new WeakReference<>(activity);
        mListener = listener;
    }

    public void setCookiesEnabled(boolean enabled) {
        // Accepting cookies is a process-wide CookieManager setting, while the third-party flag
        // applies only to this view.
        CookieManager.getInstance().setAcceptCookie(enabled);
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, enabled);
    }

    public void setGeolocationEnabled(boolean enabled) {
        // The field decides the answer to pages' location prompts in the chrome wrapper; the
        // setting turns the geolocation API itself on or off.
        mGeolocationEnabled = enabled;
        getSettings().setGeolocationEnabled(enabled);
    }

    /**
     * MIME type offered by the file chooser that pages open with an input of type file.
     */
    public void setUploadableFileTypes(String mimeType) {
        mUploadableFileTypes = mimeType;
    }

    /**
     * Sent with every page this view loads from now on.
     */
    public void addHttpHeader(String name, String value) {
        mHttpHeaders.put(name, value);
    }

    @Override
    public void loadUrl(String url) {
        // A javascript: URL runs script in the current page, so it skips the headers; when no
        // headers were added, the plain overload is used.
        if (mHttpHeaders.isEmpty() || url.startsWith("javascript:")) {
            super.loadUrl(url);
        } else {
            super.loadUrl(url, mHttpHeaders);
        }
    }

    public void onDestroy() {
        // Detaching from the parent first stops the layout from holding a destroyed view; after
        // destroy, this view must not be used.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        removeAllViews();
        destroy();
    }

    /**
     * Hands the file chooser's result back to the page; other requests are ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only the chooser's own result, and only while a page is still waiting for it.
        if (requestCode != REQUEST_CODE_FILE_PICKER || mFileCallback == null) return;
        // A cancelled pick or missing data yields null. For example, RESULT_CANCELED gives null,
        // and RESULT_OK with one content Uri gives a one-element array; only data.getData() is
        // read, so one file is returned per pick.
        Uri uri = resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
        mFileCallback.onReceiveValue(uri == null ? null : new Uri[]{uri});
        // Cleared so that a later result cannot answer the same callback twice.
        mFileCallback = null;
    }

    /**
     * Queues the file with the system download manager, into the public Download folder.
     */
    public static boolean addToDownloads(Context context, String fromUrl, String toFilename) {
        // Any failure, such as a URL scheme that DownloadManager.Request rejects or a destination
        // it cannot create, returns false instead of throwing.
        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(fromUrl));
            // The notification stays visible while downloading and remains after the download
            // completes.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, toFilename);
            DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            dm.enqueue(request);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void setWebViewClient(final WebViewClient client) {
        // Only the callbacks overridden in these two wrappers reach the caller's client; any other
        // callback gets the base class default.
        super.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The caller's client decides first; if it returns true, handling ends here.
                if (client.shouldOverrideUrlLoading(view, url)) return true;
                // Pages opened from links carry the extra headers too.
                if (!mHttpHeaders.isEmpty()) {
                    // view is this view, so the call reaches the loadUrl override above, which
                    // attaches the headers; returning true stops the WebView's own header-less
                    // load.
                    view.loadUrl(url);
                    return true;
                }
                // With no headers, the WebView loads the link itself.
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // In each of these callbacks the caller's client runs before the listener.
                client.onPageStarted(view, url, favicon);
                if (mListener != null) mListener.onPageStarted(url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                client.onPageFinished(view, url);
                if (mListener != null) mListener.onPageFinished(url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                client.onReceivedError(view, errorCode, description, failingUrl);
                if (mListener != null) mListener.onPageError(errorCode, description, failingUrl);
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                client.doUpdateVisitedHistory(view, url, isReload);
            }

            @Override
            public void onFormResubmission(WebView view, Message dontResend, Message resend) {
                client.onFormResubmission(view, dontResend, resend);
            }
        });
    }

    @Override
    public void setWebChromeClient(final WebChromeClient client) {
        super.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                client.onProgressChanged(view, newProgress);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return client.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return client.onConsoleMessage(consoleMessage);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                client.onShowCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                client.onHideCustomView();
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Every origin gets mGeolocationEnabled as the answer, and the answer is not
                // retained, so the prompt repeats on each request; the caller's chrome client is
                // not consulted.
                callback.invoke(origin, mGeolocationEnabled, false);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning false makes the WebView cancel the upload when no activity is attached
                // or the activity has been collected.
                Activity activity = mActivity == null ? null : mActivity.get();
                if (activity == null) return false;
                // An earlier unanswered request is answered with null first, because the WebView
                // expects every callback to be called.
                if (mFileCallback != null) mFileCallback.onReceiveValue(null);
                mFileCallback = filePathCallback;
                // GET_CONTENT with the OPENABLE category asks for content that can be opened as a
                // stream, filtered by mUploadableFileTypes.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType(mUploadableFileTypes);
                activity.startActivityForResult(Intent.createChooser(intent, "选择文件"), REQUEST_CODE_FILE_PICKER);
                // true tells the WebView that the callback will be answered later, through
                // onActivityResult.
                return true;
            }
        });
    }
}
