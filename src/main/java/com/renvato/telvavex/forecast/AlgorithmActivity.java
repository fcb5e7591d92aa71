/*
 * Shows one forecast algorithm: a collapsing header filled from a network call and a two-tab pager
 * of recommendation lists for the algorithm's type. Callers launch it through start or getIntent,
 * which put the type, title, position and intent code into extras. onCreate reads the extras back,
 * binds the views, sets up the fading toolbar name and then calls loadData. The pager adapter is
 * created only when the header response arrives, so the tabs stay empty until then, and a failed
 * request just shows a toast.
 */
package com.renvato.telvavex.forecast;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.BaseActivity;
import com.renvato.telvavex.match.entity.result.AlgorithmHeader;
import com.example.buyinglottery.net.HttpError;
import com.renvato.telvavex.network.Network;
import com.renvato.telvavex.review.list.recommend.RecommendArticleListFragment;
import com.renvato.telvavex.review.list.recommend.RecommendTicketListFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class AlgorithmActivity extends BaseActivity {

    public static final String EXTRA_TYPE = "type";
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_INTENT = "intent";
    private static final String EXTRA_POSITION = "position";
    public static final String EXTRA_ID = "id";

    /**
     * These are the values getIntent stores under EXTRA_INTENT: ARTICLE for recommend launches,
     * and SINGLE or TICKET otherwise.
     */
    public static final int INTENT_TICKET = 0;
    public static final int INTENT_SINGLE = 1;
    public static final int INTENT_ARTICLE = 2;

    private int position = 0;

    @Bind(R.id.tabs)
    TabLayout tabs;

    @Bind(R.id.viewpager)
    ViewPager viewpager;

    @Bind(R.id.header)
    ViewGroup header;

    @Bind(R.id.author)
    TextView mAuthor;

    @Bind(R.id.appbar)
    AppBarLayout mAppBarLayout;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.tv_tool_bar_expert_name)
    TextView mTvToolBarText;


    String forecastType;

    String forecastTitle;

    String algorithmId;

    HeaderHolder headerHolder;

    int intentType;

    public static void start(Context context, String type, String title) {
        start(context, type, title, false);
    }

    public static void start(Context context, String type, String title, boolean recommend) {
        // Does nothing when called from an AlgorithmActivity, so one algorithm page never opens
        // another on top of itself.
        if (!(context instanceof AlgorithmActivity))
            context.startActivity(getIntent(context, type, title, recommend));
    }

    public static Intent getIntent(Context context, String type, String title, boolean recommend) {
        Intent intent = new Intent(context, AlgorithmActivity.class);
        // position starts at 1 and becomes 0 only for a non-recommend type that contains "(单)". In
        // that case the " (单)" suffix is stripped from the title, and the stripped title replaces
        // the type. For example, type "X (单)" with title "X (单)" gives type "X", title "X" and
        // position 0.
        int position = 1;
        if (recommend) {
            position = 1;
        } else {
            if (type.contains("(单)")) {
                position = 0;
                title = title.replace(" (单)", "");
                type = title;
            }
        }
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_POSITION, position);
        // This test reads type as it stands after the rewrite above. In the example, type "X"
        // holds no "(单)", so the code becomes INTENT_TICKET; recommend always yields
        // INTENT_ARTICLE.
        int intentCode = INTENT_SINGLE;
        if (recommend) {
            intentCode = INTENT_ARTICLE;
        } else {
            if (!type.contains("(单)"))
                intentCode = INTENT_TICKET;
        }
        intent.putExtra(EXTRA_INTENT, intentCode);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forecast);
        ButterKnife.bind(this);

        forecastType = getIntent().getStringExtra(EXTRA_TYPE);
        forecastTitle = getIntent().getStringExtra(EXTRA_TITLE);
        position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        intentType = getIntent().getIntExtra(EXTRA_INTENT, INTENT_TICKET);

        algorithmId = getIntent().getStringExtra(EXTRA_ID);

        setSupportActionBar(toolbar);
        setHomeUpEnabled(true);
        headerHolder = new HeaderHolder(header);

        // Clears the action bar title, because the name shown in the bar comes from mTvToolBarText
        // once the header loads.
        setTitle("");

        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Alpha is the collapsed fraction of the app bar, since verticalOffset runs from 0
                // down to -range. With range 300, an offset of -150 gives 0.5 and full collapse
                // gives 1, so the name fades in as the header scrolls away.
                int range = appBarLayout.getTotalScrollRange();
                float offset = (float) Math.abs(verticalOffset) / range;
                mTvToolBarText.setAlpha(offset);
            }
        });

        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        headerHolder.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Appends the single suffix, so "X" becomes "X (单)". Used for the second tab when there is no
     * article tab.
     */
    public String covertTypeToSingle(String type) {
        return String.format("%s (单)", type);
    }

    private void loadData() {
        // The request runs on the io scheduler and its results are observed on the main thread, so
        // the view writes inside accept run on the UI thread. The subscription is passed to
        // addSubscription.
        addSubscription(Network.getTelvaVexApi().getAlgorithmHeader(forecastType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AlgorithmHeader>() {
                    @Override
                    public void accept(AlgorithmHeader algorithmHeader) throws Exception {
                        headerHolder.setData(algorithmHeader.header, false);
                        mTvToolBarText.setText(algorithmHeader.header.getName());

                        // A hasArt value of 1 puts the article list first; any other value gives
                        // two ticket lists.
                        boolean hasArticle = (algorithmHeader.header.getHasArt()) == 1;

                        AlgorithmPagerAdapter adapter = new AlgorithmPagerAdapter(getSupportFragmentManager(), hasArticle);
                        viewpager.setAdapter(adapter);
                        // A limit of 3 exceeds the two pages, so both fragments stay alive when
                        // the user switches tabs.
                        viewpager.setOffscreenPageLimit(3);
                        // Called after setAdapter so that the tabs are built from the adapter's
                        // page titles.
                        tabs.setupWithViewPager(viewpager);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showToast(HttpError.getErrorMessage(throwable));
                    }
                }));
    }

    /**
     * A fixed two-page adapter whose pages and titles depend on hasArticle. With an article tab,
     * it shows article analysis and then the ticket list; without one, it shows the ticket list
     * for forecastType and then the list for its single variant.
     */
    class AlgorithmPagerAdapter extends FragmentPagerAdapter {

        String[] ticketTitles = new String[]{"方案推荐", "单场推荐"};
        String[] articleTitles = new String[]{"文章分析", "方案推荐"};

        boolean hasArticle;

        public AlgorithmPagerAdapter(FragmentManager fm, boolean hasArticle) {
            super(fm);
            this.hasArticle = hasArticle;
        }

        @Override
        public Fragment getItem(int position) {
            if (hasArticle) {
                switch (position) {
                    case 0:
                        return RecommendArticleListFragment.newInstance(forecastType);
                    case 1:
                        return RecommendTicketListFragment.newInstance(forecastType);
                }
            } else {
                switch (position) {
                    case 0:
                        return RecommendTicketListFragment.newInstance(forecastType);
                    case 1:
                        return RecommendTicketListFragment.newInstance(covertTypeToSingle(forecastType));
                }
            }
            // Reached only for positions other than 0 and 1, which getCount of 2 does not produce.
            return null;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (hasArticle) {
                return articleTitles[position];
            }
            return ticketTitles[position];
        }
    }
}
