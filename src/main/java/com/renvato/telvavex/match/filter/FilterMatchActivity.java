/*
 * Filter screen for the match list: it builds three filter panels (type, league, odds) in
 * container, restores each from MatchListFragment.sCurrentFilterList, and reads tickets from the
 * static MatchListFragment.sTicketDataClone. Each selection change triggers onChange, which counts
 * the tickets that every filter's rule accepts and shows that count. Pressing ok posts a
 * FilterEvent with the type, source type and filter objects over EventBus when the count is not
 * zero; onDestroy clears both statics.
 */
package com.renvato.telvavex.match.filter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvato.telvavex.AnalyticsManager;
import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.BaseActivity;
import com.renvato.telvavex.match.MatchListFragment;
import com.renvato.telvavex.match.filter.event.FilterEvent;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FilterMatchActivity extends BaseActivity implements FilterSubViewManger.SelectChangeListener {

    private static final String EXTRA_TYPE = "type";

    @Bind(R.id.container)
    LinearLayout container;
    @Bind(R.id.reset)
    TextView reset;
    @Bind(R.id.ok)
    TextView ok;
    int type;
    List<FilterSubViewManger> subViewManagers = new ArrayList<>();
    @Bind(R.id.tv_desc)
    TextView tvDesc;
    private int source_type;

    /**
     * The type extra is required, since onCreate calls finish() when it reads the default of -1.
     */
    public static void start(Context context, int type, int sourceType) {
        Intent intent = new Intent(context, FilterMatchActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra("source_type",sourceType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_match);
        ButterKnife.bind(this);
        setTitle("筛选");
        type = getIntent().getIntExtra(EXTRA_TYPE, -1);
        source_type = getIntent().getIntExtra("source_type",0);
        if (type == -1) {
            finish();
        }

        subViewManagers.add(new FilterSubViewManger(container, new FilterType()));
        subViewManagers.add(new FilterSubViewManger(container, new FilterMatch(MatchListFragment.sTicketDataClone)));
        subViewManagers.add(new FilterSubView2Manger(container, new FilterOdds()));
        // Each panel gets its listener and previous selections before the first count, so that
        // count reflects the restored filters.
        for (int i = 0; i < subViewManagers.size(); i++) {
            subViewManagers.get(i).setSelectChangeListener(this);
            subViewManagers.get(i).initLastFilter(MatchListFragment.sCurrentFilterList);
        }

        for (int i = 0; i < subViewManagers.size(); i++) {
            Filter filter = subViewManagers.get(i).getFilter();
            filters.add(filter);
        }
        // filters was filled just above, so this first count sees all three rules; as a field with
        // an initializer it is non-null here even though it is declared below.
        onChange();
    }

    private List<Filter> filters = new ArrayList<>();

    @OnClick(R.id.reset)
    void reset() {
        for (int i = 0; i < subViewManagers.size(); i++) {
            subViewManagers.get(i).selectAll();
        }
        AnalyticsManager.onEvent(this, "赛事筛选", "重置");
    }

    /**
     * Holds the latest count from changeCountText; it stays 0 until the first count arrives, so ok
     * is refused until then.
     */
    long matchCount = 0;

    @OnClick(R.id.ok)
    void ok() {
        if (matchCount == 0) {
            Toast.makeText(this, "请选择至少1场比赛的筛选条件", Toast.LENGTH_SHORT).show();
        } else {
            EventBus.getDefault().post(new FilterEvent(type, source_type, filters));
            finish();
            String analyticsInfo = createAnalyticsInfo();
            if (analyticsInfo != null) {
                AnalyticsManager.onEvent(this, "赛事筛选", analyticsInfo);
            }
        }
    }

    private String createAnalyticsInfo() {
        // Collects the names of panels that are not fully selected and returns them as a JSON
        // array, e.g. one element when only the league panel is restricted; returns null when
        // every panel is fully selected, so ok logs no event.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < subViewManagers.size(); i++) {
            if (!subViewManagers.get(i).isSelectAll()) {
                list.add(subViewManagers.get(i).getFilter().getName());
            }
        }
        return list.isEmpty() ? null : new Gson().toJson(list);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MatchListFragment.sTicketDataClone = null;
        MatchListFragment.sCurrentFilterList = null;
    }

    @Override
    public void onChange() {
        if (MatchListFragment.sTicketDataClone != null) {
            // Each filter's rule is rebuilt for every ticket, and a ticket is kept only when all
            // rules accept it; counting runs on the computation scheduler and the result arrives
            // on the main thread, where tvDesc may be updated. With no ticket snapshot nothing is
            // counted and matchCount keeps its last value.
            Observable.fromIterable(MatchListFragment.sTicketDataClone)
                    .filter(ticketInfo -> {
                        boolean israw = true;
                        for (int j = 0; j < filters.size(); j++) {
                            if (!filters.get(j).getFilterRule().filter(ticketInfo)) {
                                israw = false;
                                break;
                            }
                        }
                        return israw;
                    })
                    .count()
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::changeCountText);
        }
    }

    final void changeCountText(Long aLong) {
        matchCount = aLong;
        // The Long fills %d and Html.fromHtml renders the font tag, so the count shows in colour.
        String HTMLtext = String.format("共<font color='#ba4732'>%d</font>场比赛", aLong);
        tvDesc.setText(Html.fromHtml(HTMLtext));
    }
}
