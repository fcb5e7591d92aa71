/*
 * Debug screen for the result bar chart. It randomizes win/draw/loss counts on a button press and
 * redraws the chart. Its other buttons trigger sharing and the three social logins. The chart
 * keeps the same MatchHistoryResult object that onClick mutates, so a redraw is enough to show new
 * numbers.
 */
package com.renvato.telvavex.debug;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvato.telvavex.R;
import com.renvato.telvavex.manger.ShareBottomSheetDialog;
import com.renvato.telvavex.thirdParty.ThirdPartyLogin;
import com.renvato.telvavex.ui.ResultBarChart;

import java.util.Random;

public class DebugResultBarChartActivity extends AppCompatActivity implements View.OnClickListener {

    ResultBarChart barChart;

    ResultBarChart.MatchHistoryResult matchHistoryResult = new ResultBarChart.MatchHistoryResult();

    TextView randomInfo;

    Random random = new Random();

    /**
     * Built at field initialization with this activity. Login results come back through
     * onActivityResult below.
     */
    ThirdPartyLogin thirdPartyLogin = new ThirdPartyLogin(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug_result_bar_chart);
        ButterKnife.bind(this);
        barChart = (ResultBarChart) findViewById(R.id.barChart);
        // randomInfo and the random button are wired only when the chart exists, so onClick never
        // runs with randomInfo unset.
        if (barChart != null) {
            barChart.setResult(matchHistoryResult);
            randomInfo = (TextView) findViewById(R.id.random_info);
            findViewById(R.id.btn_random).setOnClickListener(this);
        }

        // debug-only screen: the build type is "release", so it closes itself
        if (!"release".equals("debug")) {
            finish();
        }
    }

    @OnClick(R.id.btn_share) void share() {
        ShareBottomSheetDialog.show(this);
    }

    @Override public void onClick(View view) {
        // The three counts always sum to 10 and none is negative. Example: win = 4 leaves
        // nextInt(7), so draw is 0 to 6, say 2, and lose = 4.
        int total = 10;
        int win = random.nextInt(total + 1);
        int draw = random.nextInt(total + 1 - win);
        int lose = total - win - draw;
        matchHistoryResult.winNum = win;
        matchHistoryResult.drawNum = draw;
        matchHistoryResult.loseNum = lose;
        randomInfo.setText(matchHistoryResult.toString());
        // The chart already holds matchHistoryResult from setResult, so invalidate alone triggers
        // a redraw with the new counts.
        barChart.invalidate();
    }

    @OnClick(R.id.btn_login_weixin) public void loginWeixin() {
        thirdPartyLogin.loginWeixin();
    }

    @OnClick(R.id.btn_login_qq) public void loginQQ() {
        thirdPartyLogin.loginQQ();
    }

    @OnClick(R.id.btn_login_weibo) public void loginWeibo() {
        thirdPartyLogin.loginWeibo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded after super so the static login helper can handle the result.
        ThirdPartyLogin.onActivityResult(requestCode, resultCode, data);
    }
}
