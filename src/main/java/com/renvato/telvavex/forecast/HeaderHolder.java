/*
 * Fills an expert header from a Header result and handles following and unfollowing that expert.
 * setData stores the expert id and follow state that onFollowClick later uses. onFollowClick sends
 * a follow or unfollow request and, on success, flips the stored state and refreshes the button
 * through changFollowStyle. onDestroy disposes a pending request, and should be called when the
 * header goes away.
 */
package com.renvato.telvavex.forecast;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.donkingliang.labels.LabelsView;
import com.renvato.telvavex.R;
import com.renvato.telvavex.api.TelvaVexApi;
import com.renvato.telvavex.constant.URL;
import com.renvato.telvavex.match.entity.result.Header;
import com.renvato.telvavex.model.User;
import com.example.buyinglottery.net.HttpError;
import com.renvato.telvavex.network.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class HeaderHolder {
    @Bind(R.id.logo)
    @Nullable
    ImageView mLogo;

    @Bind(R.id.author)
    @Nullable
    TextView mAuthor;
    @Bind(R.id.tv_follow)
    @Nullable
    TextView mTvFollow;
    @Bind(R.id.ll_follow)
    @Nullable
    LinearLayout mLlFollow;

    @Bind(R.id.tv_desc)
    TextView mTvDesc;
    @Bind(R.id.tv_good_at)
    TextView mTvGoodAt;

    @Bind(R.id.label_view)
    LabelsView mLabelsView;

    @Bind(R.id.iv_follow)
    @Nullable
    ImageView mIvFollow;


    @Bind(R.id.tv_recent_long_shoot)
    TextView mTvRecentLongShoot;
    @Bind(R.id.tv_history_long_shoot)
    TextView mTvHistoryLongShoot;
    @Bind(R.id.tv_last_3D_rate)
    TextView mTvLast3Drate;

    int layoutResId = R.layout.header_forecast_chart_v2_1;
    Context context;

    /**
     * expertId, isFollowed and hasArticle are set by setData and read by the follow click, so
     * setData must run before any click.
     */
    String expertId;
    boolean isFollowed;
    boolean hasArticle;
    /**
     * Holds the current follow request. A request that has not yet been disposed blocks new
     * clicks.
     */
    Disposable disposable;

    public HeaderHolder(View headerView) {
        ButterKnife.bind(this, headerView);
        context = headerView.getContext();
    }

    public void setData(Header mHeader) {
        setData(mHeader, false);
    }

    /**
     * isTop hides the author name while keeping its space. A null header leaves every view
     * unchanged.
     */
    public void setData(Header mHeader, boolean isTop) {
        if (mHeader != null) {
            if (isTop && mAuthor != null) {
                mAuthor.setVisibility(View.INVISIBLE);
            }
            mTvDesc.setText("介绍：" + mHeader.getDescribe());
            if (mAuthor != null) {
                mAuthor.setText(mHeader.getName());
            }
            if (mLogo != null) {
                Glide.with(context).load(mHeader.getLogo()).into(mLogo);
            }
            expertId = String.valueOf(mHeader.getId());
            hasArticle = (mHeader.getHasArt() == 1);
            isFollowed = (mHeader.getFollowStatus() == 1);
            if (mLlFollow != null) {
                // The follow button appears only for experts with articles. INVISIBLE keeps the
                // layout stable otherwise.
                mLlFollow.setVisibility(hasArticle ? View.VISIBLE : View.INVISIBLE);
            }
            if (hasArticle) {
                changFollowStyle(isFollowed);
            }

            mLabelsView.setLabels(getGoodAtList(mHeader.getGoodAt()));
            // A positive streak shows as, for example, "3连中". Zero or less shows a dash
            // placeholder.
            mTvHistoryLongShoot.setText(mHeader.getHistory_long_shoot() > 0 ? mHeader.getHistory_long_shoot() + "连中" : "——");
            // getStatus must be non-null, since length() is called on it.
            mTvRecentLongShoot.setText(mHeader.getStatus().length() > 0 ? mHeader.getStatus() : "——");
            // The profit rate is truncated, not rounded. For example, 12.7 shows as "12%", and 0
            // or less shows the dash.
            mTvLast3Drate.setText(mHeader.getLast3D_profit_rate() > 0.0f ? (int) mHeader.getLast3D_profit_rate() + "%" : "——");
        }
    }

    /**
     * Splits the good-at text on commas and turns each "|" into a tab. For example, "a,b|c" gives
     * ["a", "b\tc"]. goodAt must be non-null.
     */
    private ArrayList<String> getGoodAtList(String goodAt) {

        ArrayList<String> result = new ArrayList<>();
        String[] goodAtArr = goodAt.split(",");
        if (goodAtArr == null) {
            result.add(goodAt);
        } else {
            for (String s : goodAtArr) {
                result.add(s.replace("|", "\t"));
            }
        }
        return result;
    }

    /**
     * Sets both the label text and the tick or plus icon from the given follow state.
     */
    public void changFollowStyle(boolean isFollowed) {

        if (mTvFollow != null) {
            mTvFollow.setText(isFollowed ? "已关注" : "关注");
            mIvFollow.setImageResource(isFollowed ? R.mipmap.zjxq_fl_tick_icon : R.mipmap.zjxq_fl_plus_icon);
        }
    }

    @Nullable
    @OnClick(R.id.ll_follow)
    void onFollowClick(View view) {
        // Without a logged-in user, only a toast appears and no request is sent.
        if (User.getCurrentUser() == null) {
            Toast.makeText(context, "请先登录", Toast.LENGTH_SHORT).show();
        } else {
            if (disposable != null && !disposable.isDisposed()) {
                return;
            }
            // The request runs on the io scheduler and its result on the main thread, so views can
            // be updated. A click while a request is pending is ignored, so onDestroy reaches the
            // one running request.
            disposable = (!isFollowed ? Network.obtainRetrofitService(URL.V_URL, TelvaVexApi.class).followExpert(expertId) :
                    Network.obtainRetrofitService(URL.V_URL, TelvaVexApi.class).unfollowExpert(expertId))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        // On success the stored state flips, so the next click sends the opposite
                        // request. On error, only a toast shows and isFollowed stays as it was.
                        isFollowed = !isFollowed;
                        changFollowStyle(isFollowed);
                        Toast mToast = Toast.makeText(context, result.getMsg(), Toast.LENGTH_SHORT);
                        mToast.setGravity(Gravity.CENTER, 0, 0);
                        mToast.show();
                    }, (throwable) -> Toast.makeText(context, HttpError.getErrorMessage(throwable), Toast.LENGTH_SHORT).show());
        }
    }

    /**
     * Disposing stops the pending request's callbacks from touching views or the context after the
     * header is gone.
     */
    public void onDestroy() {
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
