/*
 * Shows the signed-in user's profile header, wallet and a menu of options, and keeps them in step
 * with the server. loadDetailData is the refresh path: with no current user it only calls update
 * to draw the signed-out state, otherwise it fetches user details off the main thread, stores them
 * as the current user, redraws through update and fills in the wallet amount. Reloads are
 * triggered when the activity is created, when the fragment becomes visible after 30 seconds, on
 * an OK result for REQUEST_CODE_REFRESH, and on several EventBus events. The fragment therefore
 * registers with EventBus in onActivityCreated and unregisters in onDestroy, while every menu tap
 * goes through onClick.
 */
package com.renvato.telvavex.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.renvato.telvavex.R;
import com.renvato.telvavex.WebViewFragment;
import com.renvato.telvavex.constant.URL;
import com.renvato.telvavex.event.UpdateOldDataEvent;
import com.renvato.telvavex.framework.BaseFragment;
import com.renvato.telvavex.model.User;
import com.example.buyinglottery.net.HttpError;
import com.renvato.telvavex.network.Network;
import com.renvato.telvavex.pay.PayHistoryActivity;
import com.renvato.telvavex.pay.RechargeViewPagerActivity;
import com.renvato.telvavex.pay.event.MoneyChangeEvent;
import com.renvato.telvavex.setting.AboutActivity;
import com.renvato.telvavex.setting.FeedbackActivity;
import com.renvato.telvavex.setting.SettingPreferences;
import com.renvato.telvavex.user.event.UpdateUserEvent;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserFragment extends BaseFragment {

    /**
     * A screen started with this request code must finish with RESULT_OK for onActivityResult to
     * reload the details.
     */
    public static final int REQUEST_CODE_REFRESH = 110;

    /**
     * These fields are filled by the view binder in onCreateView and set to null in onDestroyView,
     * so they only hold views while the fragment's layout exists.
     */
    @Bind(R.id.avatar)
    RoundedImageView mAvatar;
    @Bind(R.id.tv_login)
    TextView mTvLogin;
    @Bind(R.id.ll_wallet)
    LinearLayout mLlwallet;
    @Bind(R.id.tv_wallet)
    TextView mTvWallet;
    @Bind(R.id.ll_un_login)
    LinearLayout mLlUnLogin;
    @Bind(R.id.iv_arrow_right)
    ImageView mIvArrowRight;
    @Bind(R.id.recharge)
    Button mRecharge;
    @Bind(R.id.user_area)
    RelativeLayout mUserArea;
    @Bind(R.id.option_charge_history)
    RelativeLayout mOptionChargeHistory;
    @Bind(R.id.option_attention_match)
    RelativeLayout mOptionAttentionMatch;
    @Bind(R.id.option_account)
    RelativeLayout mOptionAccount;
    @Bind(R.id.option_service)
    RelativeLayout mOptionService;
    @Bind(R.id.option_feedback)
    RelativeLayout mOptionFeedback;
    @Bind(R.id.option_about)
    RelativeLayout mOptionAbout;
    @Bind(R.id.tv_login_tip)
    TextView tvLoginTip;
    @Bind(R.id.rl_wallet)
    RelativeLayout rlWallet;

    /**
     * Reference point for the 30-second reload check in dispatchVisibility; it holds the time the
     * fragment object was constructed.
     */
    Date lastLoadTime = new Date();

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup group, @Nullable Bundle bundle) {
        rootView = inflater.inflate(R.layout.fragment_user_2, group, false);
        // Binding right after inflation fills the fields above and installs the click listeners
        // that onClick depends on.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        // The first load runs before registering with EventBus, so the initial fill does not wait
        // for any event.
        loadDetailData();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void dispatchVisibility() {
        super.dispatchVisibility();
        // getTime gives milliseconds and the difference is integer-divided to whole seconds before
        // the check: 45,000 ms gives 45 and reloads, while 30,999 ms gives 30 and does not,
        // because the test is strictly greater than 30.
        Date now = new Date();
        // reload the user details once more than 30 seconds have passed
        if ((now.getTime() - lastLoadTime.getTime()) / 1000 > 30) {
            LogUtils.e("diff > 30");
            loadDetailData();
        }
    }

    @Override
    public String getStatisticsName() {
        return "用户首页";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super clears the view fields, because a fragment can outlive its view
        // and would otherwise keep references to the old layout.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in onActivityCreated; EventBus keeps delivering to
        // this fragment until it is unregistered here.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.user_area, R.id.recharge, R.id.option_charge_history, R.id.option_account, R.id.option_attention_match
            , R.id.option_service, R.id.option_feedback, R.id.option_about})
    void onClick(View v) {
        v.getId();
        // The switch covers the eight ids listed in @OnClick; any other id matches no case and
        // does nothing.
        switch (v.getId()) {
            case R.id.user_area:
                // With nobody signed in, the user area opens login; otherwise it opens account
                // management, so the same tap target serves both states.
                if (User.getCurrentUser() == null) {
                    LoginActivity.start(getContext());
                } else {
                    AccountManagerActivity.start(getContext());
                }
                break;
            case R.id.recharge:
                RechargeViewPagerActivity.start(getContext(), null);
                break;
            case R.id.option_charge_history:
                PayHistoryActivity.start(getContext());
                break;
            case R.id.option_attention_match:
                MyAttentionMatchActivity.start(getContext());
                break;
            case R.id.option_service:
                OptionServiceActivity.start(getContext());
                break;
            case R.id.option_feedback:
                FeedbackActivity.start(getContext());
                break;
            case R.id.option_about:
                AboutActivity.start(getContext());
                break;
            case R.id.option_account:
                AccountManagerActivity.start(getContext());
                break;
        }
    }

    private void update() {
        // update only redraws from the cached current user and makes no network call, so callers
        // that need fresh data refresh that user first.
        User user = User.getCurrentUser();
        // The signed-out branch hides the wallet rows and the arrow and shows the login prompt,
        // while the signed-in branch shows the nickname, the wallet rows and the arrow.
        if (user == null) {
            mTvLogin.setText("点击登录/注册");
            tvLoginTip.setText("登录后可查看更多内容");
            rlWallet.setVisibility(View.GONE);
            mAvatar.setBackgroundResource(R.mipmap.image_my_tx_w);
            mLlwallet.setVisibility(View.GONE);
            mIvArrowRight.setVisibility(View.GONE);
        } else {
            rlWallet.setVisibility(View.VISIBLE);
            mTvLogin.setText(user.getNickname());
            tvLoginTip.setText("查看并编辑个人资料");
            mLlwallet.setVisibility(View.VISIBLE);
            mAvatar.setBackgroundResource(R.mipmap.image_my_tx_d);
            mIvArrowRight.setVisibility(View.VISIBLE);
        }

        // Recharge is shown only when the lottery setting is on and a user is signed in; if either
        // is false the button is hidden, whichever branch ran above.
        if (SettingPreferences.getLotteryOpen(getContext()) && user != null)
        {
            mRecharge.setVisibility(View.VISIBLE);
        }else{
            mRecharge.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only OK results lead to a reload; any other result leaves the shown data as it was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_REFRESH:
                    loadDetailData();
                    break;
            }
        }
    }

    /**
     * MAIN thread mode runs each handler on the UI thread, which update needs because it touches
     * views; any String posted on the bus triggers a reload, whatever its content.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        loadDetailData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateUserEvent updateUserEvent) {
        loadDetailData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MoneyChangeEvent event) {
        loadDetailData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateOldDataEvent event) {
        loadDetailData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WebViewFragment.FinishEvent event) {
        // Only the finish of the recharge or withdraw page leads to a reload; getUrl must not
        // return null here, or the equals call throws.
        if (event.getUrl().equals(URL.RECHARGE) || event.getUrl().equals(URL.WITHDRAW)) {
            loadDetailData();
        }
    }

    private void displayLogOutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        AlertDialog alertDialog = builder.setMessage("确定要退出登录吗？")
                .setCancelable(true)
                .setPositiveButton("确定", (dialog, which) -> {
                    sendLogoutRequest();
                    User.logOut();
                    EventBus.getDefault().post(new UpdateUserEvent());
                    MobclickAgent.onProfileSignOff();
                })
                .setNegativeButton("取消", null).create();
        alertDialog.show();
    }

    private void sendLogoutRequest() {
        // The request runs on the io scheduler and its result is delivered on the main thread so
        // that update may touch views; the subscription is passed to addSubscription.
        addSubscription(Network.getTelvaVexApi().logout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResult -> {
                    update();
                }, throwable -> {
                    // logout errors are ignored
                }));
    }

    private void loadDetailData() {
        // With no current user there is nothing to fetch, so only the signed-out view is drawn.
        if (User.getCurrentUser() == null) {
            LogUtils.e("user is not login");
            update();
        } else {
            addSubscription(Network.getTelvaVexApi().getUserDetail()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(userDetailResult -> {
                        // The fetched detail replaces the current user before update runs, so
                        // update reads the new nickname.
                        User.changeCurrentUser(userDetailResult.data);
                        update();

                        if (SettingPreferences.getLotteryOpen(getContext())) {
                            // The wallet amount is divided by 100 before display and written only
                            // while the lottery setting is on; otherwise the text keeps its
                            // previous value.
                            mTvWallet.setText(User.getCurrentUser().getWalletAmount() / 100 + "");
                        }

                        LogUtils.e("更新用户信息");
                    }, throwable -> {
                        // A forbidden status clears the local user and posts UpdateUserEvent; this
                        // fragment's own handler then reloads, finds no user and draws the
                        // signed-out view. The error is shown for every failure, forbidden or not.
                        if (HttpError.isForbiddenStatus(throwable)) {
                            User.logOut();

                            EventBus.getDefault().post(new UpdateUserEvent());
                        }
                        showError(throwable);
                        LogUtils.e(throwable);
                    }));
        }
    }

}
