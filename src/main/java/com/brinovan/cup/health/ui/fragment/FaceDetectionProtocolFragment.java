/*
 * Shows a fixed web page inside a fragment, with a cancel control that closes it. createView
 * inflates the layout, sets up the web view (cookies, geolocation, image-only uploads) and starts
 * the page load. initListeners wires the cancel view, and a cancel click calls removeFragment.
 */
package com.brinovan.cup.health.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brinovan.cup.health.AdvancedWebView;
import com.brinovan.cup.health.R;
import com.brinovan.cup.health.utils.BaseFragment;

public class FaceDetectionProtocolFragment extends BaseFragment {

    private TextView cancelView;
    AdvancedWebView mWebView;

    public static FaceDetectionProtocolFragment newInstance() {
        FaceDetectionProtocolFragment faceDetectionProtocolFragment = new FaceDetectionProtocolFragment();
        Bundle bundle = new Bundle();
        faceDetectionProtocolFragment.setArguments(bundle);
        return faceDetectionProtocolFragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_face_detection_protocol, container, false);
        cancelView = view.findViewById(R.id.tv_cancel);
        mWebView = view.findViewById(R.id.webView);
        // These settings are applied before loadUrl, so the page's first load already runs with
        // cookies, geolocation and the image upload filter in place.
        mWebView.setCookiesEnabled(true);
        mWebView.setGeolocationEnabled(true);
        mWebView.setUploadableFileTypes("image/*");
        mWebView.loadUrl("https://cms.portal.example/yct/news/aid/1458.html");
        return view;
    }

    @Override
    public void initListeners() {
        // This relies on createView having run first, because cancelView is only assigned there;
        // the fragment itself is registered as the click listener.
        cancelView.setOnClickListener(this);
    }

    @Override
    public void bindData() {
    }

    @Override
    public void handleClick(View view) {
        // tv_cancel is the only id handled, and any other view id falls through and does nothing.
        switch (view.getId()) {
            case R.id.tv_cancel:
                removeFragment();
                break;
        }
    }

    @Override
    protected void onPositiveClick(int whichDialog) {
    }

    @Override
    protected void onNegativeClick(int whichDialog) {
    }

}
