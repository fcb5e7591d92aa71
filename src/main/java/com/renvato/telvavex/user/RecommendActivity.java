/*
 * Shows the referral reward screen: it displays the current user's dist amount and routes clicks
 * on four views to a rules dialog, TwoBarCodesShareActivity, a share sheet carrying the invite
 * link, or a promotion web page. View fields are injected by ButterKnife.bind in onCreate and
 * released in onDestroy. The rules dialog is built once and reused, while the share sheet is
 * rebuilt on every click. inviteUrl is built from the current user's id when the activity object
 * is constructed, so a current user has to exist before the activity is launched.
 */
package com.renvato.telvavex.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvato.telvavex.ui.RadiusTextView;
import com.renvato.telvavex.R;
import com.renvato.telvavex.WebViewActivityAutoBundle;
import com.renvato.telvavex.constant.URL;
import com.renvato.telvavex.framework.BaseActivity;
import com.renvato.telvavex.manger.ShareBottomSheetDialog;
import com.renvato.telvavex.model.User;
import com.renvato.telvavex.ui.dialog.CommonDialog;

import java.text.DecimalFormat;

public class RecommendActivity extends BaseActivity {




    /**
     * Launches the screen with no extras; everything it shows comes from User.getCurrentUser().
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, RecommendActivity.class);
        context.startActivity(intent);
    }


    /**
     * Field initializers run at construction, before onCreate, so getCurrentUser() must already
     * return a user here or this line throws.
     */
    final String inviteUrl = "https://api.lottery-app.example/static/saleperson/index.html#/invite/" + User.getCurrentUser().getUserId();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend);
        // Binding has to follow setContentView so the ids resolve, and it has to precede the next
        // line, which reads tvJingcaibi.
        ButterKnife.bind(this);
        setTitle("推荐有奖");
        // Dividing by 100f gives a float with the fraction kept; a stored 250 becomes 2.5 and
        // displays as "2.5元".
        tvJingcaibi.setText("专家点券：" + formatDistAmount(User.getCurrentUser().getDistAmount()/100f) + "元");


    }


    // Amounts below one use "0.0", which keeps the leading zero
    public static String formatDistAmount(float num) {
        // Negative values also take the first branch, so -2.5 formats as "-2.5".
        DecimalFormat decimalFormat;
        // For example, 0.5 formats as "0.5" because the "0.0" pattern supplies the zero. 12.34 formats
        // as "12.3" because the pattern keeps one decimal.
        if (num < 1) {
            decimalFormat = new DecimalFormat("0.0");
            return decimalFormat.format(num);
        } else {
            // Here the integer part is at least 1, so "#" always prints a digit and this gives the
            // same output as "0.0" would.
            decimalFormat = new DecimalFormat("#.0");
            return decimalFormat.format(num);
        }
    }


    @OnClick({R.id.tv_rules, R.id.tv_two_bar_codes, R.id.tv_friends, R.id.tv_lottery_money})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_rules:
                // The dialog is created on the first click only; later clicks show the same
                // instance again.
                if (rulesDialog == null) {
                    rulesDialog = new CommonDialog.Builder(this)
                            .setContentView(R.layout.dialog_recommend_rules)
                            .fullWidth()
                            .setOnClickListener(R.id.iv_cancel, v -> {
                                // The cancel icon is the in-dialog way to close it, because taps
                                // outside the dialog are turned off just below.
                                rulesDialog.dismiss();
                            }).create();
                    rulesDialog.setCanceledOnTouchOutside(false);
                }
                rulesDialog.show();
                break;
            case R.id.tv_two_bar_codes:
                TwoBarCodesShareActivity.star(this);
                break;
            case R.id.tv_friends:
                // A new sheet replaces the previous reference on each click, so the special
                // listener below always dismisses the sheet it belongs to.
                sheetDialog = new ShareBottomSheetDialog(this, true);
                sheetDialog.setOnClickSpecialListener(() -> {
                    TwoBarCodesShareActivity.star(this);
                    sheetDialog.dismiss();
                });
                // Shares the title and text together with inviteUrl, the per-user link built at
                // construction.
                sheetDialog.share("推荐有奖", "点我一起分钱", inviteUrl, 1);


                break;
            case R.id.tv_lottery_money:
                // Opens the web view screen titled "购彩返点" on URL.PROMOTION.
                startActivity(new WebViewActivityAutoBundle.Builder("购彩返点", URL.PROMOTION).build(this));
                break;
            default:
                break;
        }
    }

    /**
     * These fields are assigned by the generated ViewBinder during ButterKnife.bind and are null
     * after unbind.
     */
    @Bind(R.id.tv_rules)
    TextView tvRules;
    @Bind(R.id.tv_two_bar_codes)
    RadiusTextView tvTwoBarCodes;
    @Bind(R.id.tv_friends)
    RadiusTextView tvFriends;
    @Bind(R.id.tv_jingcaibi)
    TextView tvJingcaibi;
    @Bind(R.id.tv_lottery_money)
    TextView tvLotteryMoney;
    /**
     * Holds the most recently created share sheet; it stays null until tv_friends is first
     * clicked.
     */
    private ShareBottomSheetDialog sheetDialog;
    /**
     * Stays null until tv_rules is first clicked, which is what the lazy check in onViewClicked
     * relies on.
     */
    private CommonDialog rulesDialog;
    @Bind(R.id.ll_main)
    LinearLayout ll_main;
    @Bind(R.id.iv_test_bitmap)
    ImageView iv_test_bitmap;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls every bound view field, so nothing should touch them after this point.
        ButterKnife.unbind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates; this screen starts no activity for a result.
        super.onActivityResult(requestCode, resultCode, data);
    }


}
