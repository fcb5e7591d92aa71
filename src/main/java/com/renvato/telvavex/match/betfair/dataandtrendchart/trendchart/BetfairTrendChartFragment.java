/*
 * Shows a match's win, flat and lose trend as a line chart, with buttons that switch between 12,
 * 24 and 48 hour ranges. newInstance stores the Match in the arguments, onCreate reads it back and
 * has Dagger inject the presenter and the delegate map, and initView2 sets the default 12 hour
 * selection and links chart changes to the value labels. initData shows loading and asks the
 * presenter for data by match.dataId. The presenter then answers through showContain,
 * showEnptyView or showErrorView. delegate is only assigned in initView2, so initView2 must run
 * before initData or any of those callbacks.
 */
package com.renvato.telvavex.match.betfair.dataandtrendchart.trendchart;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvato.telvavex.framework.mvp.presenter.BasePresenter;
import com.telvavex.telvavex_android_framework.view.BaseMvpFragment;
import com.telvavex.telvavex_android_framework.view.ViewDelegate.BaseViewShowDelegate;
import com.renvato.telvavex.GlobalConfiguration;
import com.renvato.telvavex.R;
import com.renvato.telvavex.match.betfair.LinechartView;
import com.renvato.telvavex.match.betfair.betfairInfo.BetfairInfoActivity;
import com.renvato.telvavex.match.betfair.dataandtrendchart.trendchart.di.DaggerBetfairTrendChartComponent;
import com.renvato.telvavex.match.betfair.dataandtrendchart.trendchart.mvp.BetfairTrendChartContract;
import com.renvato.telvavex.match.betfair.event.DataEvent;
import com.renvato.telvavex.match.entity.Match;
import com.renvato.telvavex.match.entity.result.TrendChartData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the contract's View; the presenter it talks to is the inherited presenter field, filled
 * by injection in onCreate.
 */
public class BetfairTrendChartFragment extends BaseMvpFragment implements BetfairTrendChartContract.View {
    /**
     * These bound views are only valid between ButterKnife.bind in onCreateView and
     * ButterKnife.unbind in onDestroyView.
     */
    @Bind(R.id.lcv_trendchart)
    LinechartView lcvTrendchart;
    @Bind(R.id.tv_time_twelve)
    TextView tvTimeTwelve;
    @Bind(R.id.tv_time_twentyfor)
    TextView tvTimeTwentyfor;
    @Bind(R.id.tv_time_tfortyeight)
    TextView tvTimeTfortyeight;
    @Bind(R.id.tv_win_data)
    TextView tvWinData;
    @Bind(R.id.tv_flat_data)
    TextView tvFlatData;
    @Bind(R.id.tv_lose_data)
    TextView tvLoseData;
    @Bind(R.id.ll_data)
    LinearLayout llData;
    @Bind(R.id.tv_time_data)
    TextView tvTimeData;
    @Bind(R.id.rl_empty)
    RelativeLayout rlEmpty;


    /**
     * Switches between the loading, error and content states; it is taken from the injected
     * delegate map under the key "BaseViewShowDelegate".
     */
    private BaseViewShowDelegate delegate;
    @Bind(R.id.ll_linechartcontain)
    LinearLayout llLinechartcontain;
    @Bind(R.id.nsv_scroll)
    NestedScrollView nsvScroll;
    /**
     * Read from the arguments in onCreate; its dataId selects which trend data initData requests.
     */
    Match match;

    @Override
    protected BasePresenter getPresenter() {
        return getTrendPresenter();
    }

    /**
     * Passing the Match through the arguments Bundle, under the key "match" that onCreate reads,
     * lets Android restore it when it re-creates the fragment.
     */
    public static BetfairTrendChartFragment newInstance(Match match) {
        BetfairTrendChartFragment trendChartFragment = new BetfairTrendChartFragment();
        Bundle args = new Bundle();
        args.putSerializable("match", match);
        trendChartFragment.setArguments(args);
        return trendChartFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, match stays null.
        if (getArguments()!=null){
            match=(Match) getArguments().getSerializable("match");
        }
        // inject fills the delegate map and the presenter through
        // BetfairTrendChartFragment_MembersInjector, and the component is given this fragment as
        // the contract's view.
        DaggerBetfairTrendChartComponent.builder()
                .appComponent(GlobalConfiguration.getAppComponent())
                .view(this).build().inject(this);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_berfair_trendchart;
    }

    protected BetfairTrendChartContract.Presenter getTrendPresenter() {
        return (BetfairTrendChartContract.Presenter) presenter;
    }


    @Override
    protected void initView2() {
        delegate = (BaseViewShowDelegate) delegates.get("BaseViewShowDelegate");
        // Sets the same look as the 12 hour branch of onTvClick but never calls setmTimeModel, so
        // the chart starts in whatever time model it sets for itself.
        tvTimeTwelve.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_shape_tv_round_left));
        tvTimeTwentyfor.setBackgroundDrawable(null);
        tvTimeTfortyeight.setBackgroundDrawable(null);
        tvTimeTwelve.setTextColor(Color.parseColor("#FFFFFF"));
        tvTimeTwentyfor.setTextColor(Color.parseColor("#999999"));
        tvTimeTfortyeight.setTextColor(Color.parseColor("#999999"));
        // The chart reports the entity and time it is currently showing; intValue truncates, so a
        // win of 2.7 is shown as "2", and adding "" turns each number into the text setText needs.
        lcvTrendchart.setOnDataChangListener((entity, time) -> {
            tvWinData.setText(entity.getWin().intValue() + "");
            tvFlatData.setText(entity.getFlat().intValue() + "");
            tvLoseData.setText(entity.getLose().intValue() + "");
            tvTimeData.setText(time + "");
        });
        // The scroll is posted so it runs after layout, when fullScroll can measure the content;
        // FOCUS_UP moves the view to the top.
        nsvScroll.post(new Runnable() {
            @Override
            public void run() {
                nsvScroll.fullScroll(View.FOCUS_UP);
            }
        });
    }


    @Override
    protected void initData() {
        // Loading is shown first and stays until the presenter calls one of the show methods.
        delegate.showLoadingView();
        ((BetfairTrendChartContract.Presenter) presenter).getTrendData(match.dataId);
    }

    @OnClick(R.id.ll_data)
    public void onClick(View view) {
        // Publishes a DataEvent with true on the default EventBus for any registered subscriber to
        // handle.
        EventBus.getDefault().post(new DataEvent(true));
    }

    @OnClick(R.id.iv_info)
    public void onIvInfoClick(View v) {
            BetfairInfoActivity.starter(getContext(),1);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The base class inflates the layout from getLayoutId, and binding right after fills the
        // @Bind fields from that view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);

    }

    @Override
    public void showErrorView() {
        Log.d("显示", "内容错误");
        delegate.showErrorView();
    }

    @Override
    public void showEnptyView() {
        Log.d("显示", "内容为空 ");
        // The empty state is handled directly on the views, hiding the chart container and showing
        // rlEmpty, rather than through the delegate.
        llLinechartcontain.setVisibility(View.GONE);
        rlEmpty.setVisibility(View.VISIBLE);
    }


    @Override
    public void showContain(TrendChartData data) {
        // The content state is shown before the size check, so an empty result ends with content
        // visible, the chart container hidden and rlEmpty shown.
        delegate.showContentView();
        List<LinechartView.PointEntity> pointEntities = new ArrayList<>();
        if (data.getResult().size()>0) {
            for (int i = 0; i < data.getResult().size(); i++) {
                LinechartView.PointEntity pointEntity = new LinechartView.PointEntity();
                // Each result row becomes one point, with H, D and A stored as the win, flat and
                // lose values as floats.
                pointEntity.setWin((float) data.getResult().get(i).getH());
                pointEntity.setFlat((float) data.getResult().get(i).getD());
                pointEntity.setLose((float) data.getResult().get(i).getA());
                // SimpleDateFormat parses in the device's default time zone, so the same string
                // gives different epoch values on devices in different zones.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    Date date = formatter.parse(data.getResult().get(i).getDatetime());
                    long strDist = date.getTime();
                    // time is kept in seconds
                    pointEntity.setTime(strDist / 1000);
                } catch (ParseException e) {

                }

                // A point whose date failed to parse is still added, keeping whatever time a new
                // PointEntity starts with.
                pointEntities.add(pointEntity);
            }
            // The whole list is handed to the chart in one call once every row has been converted.
            lcvTrendchart.setmPointentities(pointEntities);
        } else {
            showEnptyView();
        }
    }

    @OnClick({R.id.tv_time_twelve, R.id.tv_time_twentyfor, R.id.tv_time_tfortyeight})
    public void onTvClick(View view) {

        // Each branch gives its own button the left, center or right rounded background and white
        // text, and greys the other two. The buttons pass 12, 24 and 48 hours to setmTimeModel.
        switch (view.getId()) {
            case R.id.tv_time_twelve:
                tvTimeTwelve.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_shape_tv_round_left));
                tvTimeTwentyfor.setBackgroundDrawable(null);
                tvTimeTfortyeight.setBackgroundDrawable(null);
                tvTimeTwelve.setTextColor(Color.parseColor("#FFFFFF"));
                tvTimeTwentyfor.setTextColor(Color.parseColor("#999999"));
                tvTimeTfortyeight.setTextColor(Color.parseColor("#999999"));
                // The chart is given only the range constant; the labels update later through the
                // data change listener set in initView2.
                lcvTrendchart.setmTimeModel(LinechartView.DEFAULT_TIME_TWELVE);
                break;
            case R.id.tv_time_twentyfor:
                tvTimeTwelve.setBackgroundDrawable(null);
                tvTimeTwentyfor.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_shape_tv_round_center));
                tvTimeTfortyeight.setBackgroundDrawable(null);
                tvTimeTwelve.setTextColor(Color.parseColor("#999999"));
                tvTimeTwentyfor.setTextColor(Color.parseColor("#FFFFFF"));
                tvTimeTfortyeight.setTextColor(Color.parseColor("#999999"));
                lcvTrendchart.setmTimeModel(LinechartView.DEFAULT_TIME_TWENTYFORR);
                break;
            case R.id.tv_time_tfortyeight:
                tvTimeTwelve.setBackgroundDrawable(null);
                tvTimeTwentyfor.setBackgroundDrawable(null);
                tvTimeTfortyeight.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_shape_tv_round_right));
                tvTimeTwelve.setTextColor(Color.parseColor("#999999"));
                tvTimeTwentyfor.setTextColor(Color.parseColor("#999999"));
                tvTimeTfortyeight.setTextColor(Color.parseColor("#FFFFFF"));
                lcvTrendchart.setmTimeModel(LinechartView.DEFAULT_TIME_FORTYEIGHT);
                break;
        }
    }
}
