/*
 * Shows the user forecast layout and binds ButterKnife to the activity, and does nothing else.
 */
package com.renvato.telvavex.forecast;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.BaseActivity;

public class UserForecastActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_forecast);
        // Binding must follow setContentView, since the views exist only once the layout is set.
        ButterKnife.bind(this);
    }
}
