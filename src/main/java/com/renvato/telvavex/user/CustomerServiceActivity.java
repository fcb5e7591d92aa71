/*
 * Shows the customer service web page in the app's single-fragment layout, with a fixed title.
 */
package com.renvato.telvavex.user;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.renvato.telvavex.R;
import com.renvato.telvavex.WebViewFragment;
import com.renvato.telvavex.framework.BaseFragmentActivity;

/**
 * 客户服务
 */
public class CustomerServiceActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        setTitle("客户服务");
        initData();
    }

    private void initData() {
        // Loads a web view fragment for the service page as the root fragment of the fl_container
        // view.
        loadRootFragment(R.id.fl_container, WebViewFragment.getInstance("http://p.service-site.example/kefu"));
    }
}
