/*
 * Shows one payment record's detail as HTML in a WebView. onCreate binds the views, takes the
 * htmlMsg extra from the launching intent, wraps it in the app's header and footer strings and
 * loads it; the WebView gets a custom client and JavaScript, and the button gets the order click
 * listener.
 */
package com.brinovan.cup.health.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.core.BaseCustomBarActivity;

public class UserPayRecordDetailActivity extends BaseCustomBarActivity {
	@Bind(R.id.wv_orderdetail)
	WebView mWebView;
	@Bind(R.id.bar_code)
	ImageView mBarCode;
	@Bind(R.id.cardNumber)
	TextView mCardNumber;
	@Bind(R.id.button)
	Button mButton;
	@Bind(R.id.ll_root)
	LinearLayout mLlRoot;

	Intent intent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_userpay_details);
		ButterKnife.bind(this);
		setNavBarTitle("支付详情");

		// Stored in a field because loadHtmlMsg reads it after onCreate has set it.
		intent = getIntent();

		loadHtmlMsg();
		initViews();

	}

	private void initViews() {
		// The root layout starts hidden; nothing in this class shows it again.
		mLlRoot.setVisibility(View.GONE);
		mWebView.setWebViewClient(new PayRecordWebViewClient(this));
        WebSettings webSettings1 = mWebView.getSettings();
        webSettings1.setJavaScriptEnabled(true);
        mButton.setOnClickListener(new PayRecordOrderClickListener(this));
	}

	private void loadHtmlMsg() {
		String content = intent.getStringExtra("htmlMsg");
		// A missing or empty message returns early, so the WebView stays blank.
		if (content == null || content.length() == 0) {
			return;
		}
		StringBuilder webContent = new StringBuilder();
		webContent.append(getString(R.string.html_head)).append(content).append(getString(R.string.html_footer));

		// A null base URL loads the string as a page with no origin; the MIME type and encoding
		// apply to the whole assembled HTML.
		mWebView.loadDataWithBaseURL(null, webContent.toString(), "text/html", "utf-8", null);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mWebView != null) {
			try {
				mWebView.destroy();
			} catch (Exception e) {

			}
		}
	}

}
