/*
 * Introduction screen titled 说明. MatchHomeFragment opens it when the top-left text is tapped on
 * the first page.
 */
package com.renvato.telvavex.match;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.BaseActivity;

public class MatchIntroduceActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable  Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("说明");

        setContentView(R.layout.activity_match_introduce);
    }
}
