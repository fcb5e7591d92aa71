/*
 * About screen. After the layout is bound it shows the app version. click routes taps by view id
 * to one of these actions: show channel info, open an article, open the app store page, copy fixed
 * text with a Snackbar confirmation, or start an email chooser. Taps on the version row are
 * counted in mShowVersionCount to decide when the channel toast appears.
 */
package com.renvato.telvavex.setting;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvato.telvavex.R;
import com.renvato.telvavex.article.ArticleDetailActivity;
import com.renvato.telvavex.article.entity.Article;
import com.renvato.telvavex.framework.BaseActivity;
import com.renvato.telvavex.utils.Utils;
import com.meituan.android.walle.WalleChannelReader;

/**
 * 关于界面
 *
 */

public class AboutActivity extends BaseActivity {

    private static final int READ_PHONE_STATE_REQUEST_CODE = 0x01;
	private static final int READ_PHONE_STATE_REQUEST_CODE_2 = 0x02;
    @Bind(R.id.aboutInfoAppVersion)
    TextView mVersion;
    @Bind(R.id.aboutItemRate)
    View mRate;
    @Bind(R.id.aboutItemWeChatId)
    View mWeChat;
    @Bind(R.id.aboutItemWeChatSubscription)
    View mSubscription;
    @Bind(R.id.aboutItemEmail)
    View mEmail;
    @Bind(android.R.id.content)
    ViewGroup mContainer;


    /**
     * Counts taps on the version row; it starts at 0 and lasts only as long as this activity
     * instance.
     */
    private int mShowVersionCount;

    /**
     * Starts the screen with an explicit Intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout, and initVersionInfo relies on mVersion already being set.
        ButterKnife.bind(this);
        setHomeUpEnabled(true);
        setTitle("关于");
        initVersionInfo();
    }

    private void initVersionInfo() {
        // The "%s" format turns the returned value into text, so a null version would display as
        // the word null.
        mVersion.setText(String.format("%s", Utils.getVersion(this)));
    }

    @OnClick({R.id.about, R.id.aboutItemWeChatId, R.id.aboutItemEmail, R.id.aboutItemRate, R.id.aboutItemWeChatSubscription, R.id.aboutInfoAppVersion})
    void click(View v) {
        switch (v.getId()) {
            case R.id.aboutInfoAppVersion:
                // every third tap shows the distribution channel and build tag
                if (mShowVersionCount % 3 == 0) {
                    String channel = WalleChannelReader.getChannel(this.getApplicationContext());
                    // A null channel is replaced by a fixed default, so the toast never starts
                    // with null.
                    if (channel == null) {
                        channel = "anzhi";
                    }
                    showToast(channel + "_" + "585_1119");
				}	
                mShowVersionCount++;
                break;
            case R.id.about:
                ArticleDetailActivity.start(this, new Article(2355));
                break;
            case R.id.aboutItemRate:
                rate();
                break;
            case R.id.aboutItemWeChatId:
                copyText("example_wechat01");
                // The Snackbar anchors to the content container bound from android.R.id.content.
                Snackbar.make(mContainer, R.string.tip_about_wechat_copied, Snackbar.LENGTH_SHORT).show();
                break;
            case R.id.aboutItemWeChatSubscription:
                copyText("example_subscription");
                Snackbar.make(mContainer, R.string.tip_about_subscription_copied, Snackbar.LENGTH_SHORT).show();
                break;
            case R.id.aboutItemEmail:
                sendEmail();
                break;
        }
    }

    private void copyText(String text) {
        ClipData clip = ClipData.newPlainText("ExampleApp", text);
        ClipboardManager clipboard =
                (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(clip);
    }

    private void rate() {
        // The market scheme with this package name opens the store listing, and NEW_TASK starts it
        // in its own task.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showToast("手机并未安装应用商店");
        }
    }

    private void sendEmail() {
        Uri uri = Uri.parse("mailto:support@exampleapp.example");
        // ACTION_SENDTO with a mailto Uri limits the choices to email apps, and the chooser asks
        // the user to pick one each time.
        Intent sendIntent = new Intent(Intent.ACTION_SENDTO, uri);
        try {
            startActivity(Intent.createChooser(sendIntent, getString(R.string.tip_about_contact)));
        } catch (ActivityNotFoundException e) {
            showToast("未找到支持发送邮件的应用");
        }
    }

}
