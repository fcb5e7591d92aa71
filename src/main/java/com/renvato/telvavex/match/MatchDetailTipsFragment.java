/*
 * Loads the tips for one match and lays them out in a vertical container: an optional forecast
 * card, one section per tip title, and a related-articles list. lazyLoad subscribes to
 * MatchHelper's remind lookup and routes the result to display and any failure to error. display
 * chooses between the empty and content states and reports completion to the host activity. Views
 * it inserts are recorded in addedTipViews, so a reload triggered by an article payment removes
 * and rebuilds them in place. A user update re-evaluates only the forecast card.
 */
package com.renvato.telvavex.match;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.SimpleArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.renvato.telvavex.R;
import com.renvato.telvavex.article.ArticleAdapter;
import com.renvato.telvavex.article.ArticleDetailActivity;
import com.renvato.telvavex.article.entity.Article;
import com.renvato.telvavex.article.event.ReadEvent;
import com.renvato.telvavex.forecast.AlgorithmActivity;
import com.renvato.telvavex.framework.BaseLoadingFragment;
import com.renvato.telvavex.match.entity.Match;
import com.renvato.telvavex.match.entity.Remind;
import com.renvato.telvavex.match.entity.result.RemindResult;
import com.renvato.telvavex.match.interface2.LoadDataCallback;
import com.renvato.telvavex.model.User;
import com.renvato.telvavex.pay.event.PaySuccessEvent;
import com.renvato.telvavex.ui.RadiusTextView;
import com.renvato.telvavex.user.event.UpdateUserEvent;
import com.hedgehog.ratingbar.RatingBar;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MatchDetailTipsFragment extends BaseLoadingFragment {

    @Bind(R.id.tips_container)
    LinearLayout tipsContainer;
    @Bind(R.id.forecast_container)
    ViewGroup forecastContainer;
    @Bind(R.id.tv_prediction_1)
    RadiusTextView tvPrediction1;
    @Bind(R.id.tv_prediction_2)
    RadiusTextView tvPrediction2;
    @Bind(R.id.forecast_confidence)
    RatingBar forecastConfidence;
    @Bind(R.id.forecast_algorithm)
    TextView forecastAlgorithm;

    /**
     * The confidence passed under the "rate" argument, treated as a percentage when it is
     * converted to stars.
     */
    private int ratio;
    private String author;
    Match match;

    /**
     * Ids of articles that initArticle marks as read.
     */
    HashSet<Integer> readArticleIds = new HashSet<>();
    /**
     * Views inserted by addTipItem and initArticle, in container order after the first child;
     * clearTipViews removes exactly these.
     */
    private final List<View> addedTipViews = new ArrayList<>();

    public static MatchDetailTipsFragment newInstance(Match match, String algorithmAuthor, int forecast) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("match", match);
        bundle.putString("author", algorithmAuthor);
        bundle.putInt("rate", forecast);
        MatchDetailTipsFragment fragment = new MatchDetailTipsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are read without a null check; newInstance always supplies them.
        match = (Match) getArguments().getSerializable("match");
        author = getArguments().getString("author");
        ratio = getArguments().getInt("rate");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The check avoids registering twice when onActivityCreated runs again on the same
        // instance, which EventBus rejects with an exception. Unregistering waits until onDestroy.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_match_tips;
    }

    @Override
    protected int getEmptyLayoutId() {
        return R.layout.view_empty_remind;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadTipsData();
    }

    private void loadTipsData() {
        // Without a match there is no id to query, so the error state is shown instead.
        if (match == null) {
            showError();
            Log.e(this.getClass().getSimpleName(), "needs match data to load tips");
            return;
        }

        // The subscription is handed to the base class through addSubscription; results go to
        // display and failures go to error.
        addSubscription(MatchHelper.getMatchRemindInfoById(match.dataId) //
                .subscribe(this::display, this::error));
    }

    final void error(Throwable throwable) {
        showError();
        LogUtils.e(throwable);
    }

    final void display(RemindResult remindResult) {
        // Each of the three outcomes below reports done to the host activity under this class's
        // simple name. The host must therefore implement LoadDataCallback, or the cast fails.
        final Remind remind = remindResult.remindData.tips;
        // 没有数据
        if (remind == null) {
            showEmpty();
            ((LoadDataCallback) getActivity()).done(MatchDetailTipsFragment.class.getSimpleName());
            return;
        }
        // initDataMap must run before getTipsMaps is read, both here and in addTipsViews.
        remind.initDataMap();
        // 内容空且无预测
        if (remind.getTipsMaps().isEmpty() && !match.hasPrediction()) {
            showEmpty();
            ((LoadDataCallback) getActivity()).done(MatchDetailTipsFragment.class.getSimpleName());
            return;
        }

        // Content is shown when there are tips, or when there are none but the match has a
        // prediction, so the forecast card can be the only section.
        initForecastContainer();

        // 有提点信息
        clearTipViews();
        // Old sections are removed before the new ones are inserted, so a reload does not
        // duplicate them.
        addTipsViews(remind);
        initArticle(remindResult.remindData.articleList);
        showContent();
        ((LoadDataCallback) getActivity()).done(MatchDetailTipsFragment.class.getSimpleName());
    }

    private void initForecastContainer() {
        // The card needs a prediction, a match that has not ended and a logged-in user; otherwise
        // it is hidden. This runs again on user updates, so logging in or out toggles the card.
        if (match.hasPrediction() && !match.isEnd() && User.getCurrentUser() != null) {
            forecastContainer.setVisibility(View.VISIBLE);

            forecastAlgorithm.setText(author);
            if (!TextUtils.isEmpty(author)) {
                ViewGroup viewGroup = (ViewGroup) forecastAlgorithm.getParent();
                // The click target is the label's parent, and the listener is attached only when
                // an author name exists.
                viewGroup.setOnClickListener(v -> AlgorithmActivity.start(getContext(), author, author));
            }
            tvPrediction1.setText(String.format("%s%s", match.getPrediction1().toString(), match.getPrediction1Odds()));
            // The second prediction is optional; when it is absent, its label is hidden.
            if (match.getPrediction2() != null)
                tvPrediction2.setText(String.format("%s%s", match.getPrediction2().toString(), match.getPrediction2Odds()));
            else
                tvPrediction2.setVisibility(View.GONE);
            // Scales ratio from 0–100 to 0–5 stars: 80 gives 80 × 5 / 100 = 4.0 stars, and 50
            // gives 2.5.
            forecastConfidence.setStar(ratio * 5f / 100f);
        } else {
            forecastContainer.setVisibility(View.GONE);
        }
    }

    void addTipsViews(Remind remind) {
        SimpleArrayMap<String, String> maps = remind.getTipsMaps();
        // SimpleArrayMap is walked by index, so sections appear in the map's index order.
        for (int i = 0; i < maps.size(); i++) {
            String title = maps.keyAt(i);
            addTipItem(title, maps.get(title));
        }
    }

    /**
     * The tips sit between forecast_container and the spacer that addEmptyView appends, so a
     * reload replaces them in place.
     */
    private void clearTipViews() {
        for (View v : addedTipViews) tipsContainer.removeView(v);
        addedTipViews.clear();
    }

    void addTipItem(String title, String content) {
        View itemView = createItemView(title, content);
        addedTipViews.add(itemView);
        // The insertion index equals the list size after adding. The first tip goes to index 1,
        // just after the container's first child, the second to index 2, and so on; the article
        // view later follows the last tip the same way.
        tipsContainer.addView(itemView, addedTipViews.size());
    }

    private View createItemView(String title, String content) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.match_detail_tips_modle, null);

        TextView view1 = (TextView) view.findViewById(R.id.tv_title);
        view1.setText(title);
        // The title is also kept as the view's tag.
        view1.setTag(title);

        RecyclerView view2 = (RecyclerView) view.findViewById(R.id.recyclerView);

        List<String> tips = Remind.parseAndGetTipsList(content);
        TipsAdapter adapter = new TipsAdapter(getContext(), tips);
        // Nested scrolling is turned off so each inner list moves with the outer container instead
        // of scrolling on its own.
        view2.setNestedScrollingEnabled(false);
        view2.setLayoutManager(new LinearLayoutManager(getContext()));
        view2.setAdapter(adapter);
        return view;
    }

    private View createArticleView(List<Article> articles) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.match_detail_tips_modle, null);

        TextView view1 = (TextView) view.findViewById(R.id.tv_title);
        view1.setText("相关文章");

        RecyclerView view2 = (RecyclerView) view.findViewById(R.id.recyclerView);

        ArticleAdapter adapter = new ArticleAdapter(getContext(), articles);
        view2.setLayoutManager(new LinearLayoutManager(getContext()));
        view2.setNestedScrollingEnabled(false);
        view2.setAdapter(adapter);
        // A tap passes the clicked item, cast to Article, to the article detail screen.
        adapter.setOnItemClick(v -> ArticleDetailActivity.start(getContext(), (Article) v));
        return view;
    }

    private void initArticle(List<Article> articles) {
        // An empty list adds no article section. Otherwise, every article's read flag is reset
        // from readArticleIds before the adapter is built.
        if (!articles.isEmpty()) {
            for (int i = 0; i < articles.size(); i++) {
                Article article = articles.get(i);
                if (readArticleIds.contains(article.id))
                    article.isRead = true;
                else
                    article.isRead = false;
            }
            View articleView = createArticleView(articles);
            // Tracking the article view lets clearTipViews remove it on reload along with the tip
            // sections.
            addedTipViews.add(articleView);
            tipsContainer.addView(articleView, addedTipViews.size());

        }
    }

    public void addEmptyView(int emptyHeight) {
        View emptyView = new View(getContext());
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, emptyHeight));
        // The spacer is appended at the end and is not tracked, so it stays below the inserted
        // sections and survives clearTipViews.
        tipsContainer.addView(emptyView);
    }


    @Override
    public String getStatisticsName() {
        return "比赛细节 - 比赛提点";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PaySuccessEvent event) {
        // Only Article purchases trigger a reload; an event with no item is ignored.
        if (event.getPayItem() == null) return;
        if (event.getPayItem() instanceof Article) {
            lazyLoad();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReadEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateUserEvent event) {
        // The fragment stays registered after onDestroyView, when unbind has nulled the views, so
        // updates arriving then are skipped.
        if (forecastContainer == null) return;
        initForecastContainer();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding targets the view built by the base class, so all six ids must be inside that
        // hierarchy.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
