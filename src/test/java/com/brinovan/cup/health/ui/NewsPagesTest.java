/*
 * Follows the news pages with a plain Activity as the caller. NewsListActivity.start opens the
 * list for a result, and the list's WebView carries a JavaScript object named "JSInterface". Its
 * openNewsDetail method takes JSON with a title and a detailUrl and starts NewsDetailActivity.
 * Robolectric only records started activities, so each page is built from the intent its starter
 * recorded. The second test checks each page's WebViewClient: links on the news host stay in the
 * WebView, and links to other hosts go to an ACTION_VIEW intent.
 */
package com.brinovan.cup.health.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.pojo.NewsJavascriptInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The news pages: a list page in a WebView whose items open the detail page. */
@RunWith(RobolectricTestRunner.class)
public class NewsPagesTest {

    @Test
    public void tappedNewsOpensInTheDetailPageAndHomeReturnsToTheCaller() {
        // A bare activity that only records what it starts, so the test can take the list's intent
        // from it.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        NewsListActivity.start(caller, "https://news.example/list.html");
        // The list must be started for a result with NewsListActivity.REQUEST_CODE, which lets the
        // caller see the back-home result.
        ShadowActivity.IntentForResult open = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(NewsListActivity.REQUEST_CODE, open.requestCode);
        // The list URL travels in the intent, and the built list must load exactly that URL.
        NewsListActivity list = Robolectric.buildActivity(NewsListActivity.class, open.intent).setup().get();
        WebView listView = (WebView) list.findViewById(R.id.webview_new_list);
        assertEquals("https://news.example/list.html", shadowOf(listView).getLastLoadedUrl());

        ((NewsJavascriptInterface) shadowOf(listView).getJavascriptInterface("JSInterface"))
                .openNewsDetail("{\"title\":\"春季养生\",\"detailUrl\":\"https://news.example/1.html\"}");
        // The detail intent is the one started by openNewsDetail; its detailUrl must reach the
        // detail WebView.
        Intent detail = shadowOf(list).getNextStartedActivity();
        NewsDetailActivity page = Robolectric.buildActivity(NewsDetailActivity.class, detail).setup().get();
        WebView pageView = (WebView) page.findViewById(R.id.webview_new_detail);
        assertEquals("https://news.example/1.html", shadowOf(pageView).getLastLoadedUrl());

        // The back-home view sets RESULT_CODE, which the caller gets for its REQUEST_CODE.
        list.findViewById(R.id.tv_back_home_list).performClick();
        assertEquals(NewsListActivity.RESULT_CODE, shadowOf(list).getResultCode());
    }

    @Test
    public void aLinkToAnotherSiteOpensInTheBrowserAndOneOnTheNewsSiteStays() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        NewsListActivity.start(caller, "https://news.example/list.html");
        NewsListActivity list = Robolectric.buildActivity(NewsListActivity.class,
                shadowOf(caller).getNextStartedActivityForResult().intent).setup().get();
        WebView listView = (WebView) list.findViewById(R.id.webview_new_list);
        WebViewClient client = shadowOf(listView).getWebViewClient();
        // false means the WebView loads the link itself; true means the activity took it over and
        // started an intent.
        assertFalse(client.shouldOverrideUrlLoading(listView, "https://news.example/list2.html"));
        assertTrue(client.shouldOverrideUrlLoading(listView, "https://shop.example/"));
        // The outside link is handed on unchanged as the data of the started intent.
        assertEquals("https://shop.example/", shadowOf(list).getNextStartedActivity().getDataString());

        ((NewsJavascriptInterface) shadowOf(listView).getJavascriptInterface("JSInterface"))
                .openNewsDetail("{\"title\":\"春季养生\",\"detailUrl\":\"https://news.example/1.html\"}");
        // The detail page has its own WebViewClient, so the same routing is checked again there.
        NewsDetailActivity page = Robolectric.buildActivity(NewsDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        WebView pageView = (WebView) page.findViewById(R.id.webview_new_detail);
        client = shadowOf(pageView).getWebViewClient();
        assertFalse(client.shouldOverrideUrlLoading(pageView, "https://news.example/2.html"));
        assertTrue(client.shouldOverrideUrlLoading(pageView, "https://shop.example/"));
        // The outside link from the detail page must also leave through an ACTION_VIEW intent.
        assertEquals(Intent.ACTION_VIEW, shadowOf(page).getNextStartedActivity().getAction());
    }
}
