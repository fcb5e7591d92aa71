/*
 * Shows one special column's articles as a paged, pull-to-refresh list that opens an article on
 * tap and marks bought articles. The column type comes in through the fragment arguments and is
 * read in onCreate. onCreateView builds the views, and onActivityCreated wires the adapter, the
 * PageManager and the EventBus subscription before the base class may start lazyLoad. Each load
 * asks ArticleHelper for the page PageManager holds. display or error then updates the adapter and
 * reports back to PageManager, which decides between replacing and appending. The subscription
 * lives from onActivityCreated to onDestroy.
 */
package com.renvato.telvavex.review.list.recommend;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvato.telvavex.R;
import com.renvato.telvavex.article.ArticleAdapter;
import com.renvato.telvavex.article.ArticleDetailActivity;
import com.renvato.telvavex.article.ArticleHelper;
import com.renvato.telvavex.article.entity.Article;
import com.renvato.telvavex.article.entity.SpecialColumnResult;
import com.renvato.telvavex.framework.BaseFragment;
import com.renvato.telvavex.manger.PageManager;
import com.renvato.telvavex.pay.event.PaySuccessEvent;
import com.renvato.telvavex.ui.list.LinearLayoutDivider;
import com.renvato.telvavex.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 文章分析 page of an expert: the articles of the expert's special column (type), page by page,
 * with pull-to-refresh. A row opens the article.
 */
public class RecommendArticleListFragment extends BaseFragment {

    /**
     * Key under which newInstance stores the column type and onCreate reads it back.
     */
    private static final String ARGS_TYPE = "type";

    String type;
    RecyclerView recyclerView;
    ArticleAdapter adapter;
    PageManager pageManager;

    /**
     * The type travels in the arguments Bundle, which Android keeps when it recreates the
     * fragment; a constructor field would be lost then.
     */
    public static Fragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString(ARGS_TYPE, type);
        RecommendArticleListFragment fragment = new RecommendArticleListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments type stays null, is passed as null to getSpecialColumn, and reads as
        // "null" in getStatisticsName.
        type = getArguments() != null ? getArguments().getString(ARGS_TYPE) : null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // These fill the base class's rootView and swipeRefreshLayout; PageManager takes that
        // swipeRefreshLayout as its refresh control in onActivityCreated.
        rootView = inflater.inflate(R.layout.fragment_recommend_list, container, false);
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The adapter starts empty; only display puts rows into it.
        adapter = new ArticleAdapter(getContext(), new ArrayList<Article>());
        adapter.setOnItemClick(article -> ArticleDetailActivity.start(getActivity(), article));
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new LinearLayoutDivider.Builder(getContext())
                .setResId(R.drawable.divider_article)
                .setBottom(ScreenUtils.dpToPxInt(getContext(), 0.5f))
                .setLeftOffset(ScreenUtils.dpToPxInt(getContext(), 16))
                .build());
        // Pull-to-refresh reloads page 1; reaching the end loads the next page.
        pageManager = new PageManager(swipeRefreshLayout, recyclerView);
        pageManager.setOnLoad(this::loadData);
        // EventBus throws when an object registers twice, so registration happens only if it is
        // not already in place.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The base class starts lazyLoad from here once the page is visible, so the list and the
        // page manager must exist before this call.
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        pageManager.setUpRefresh();
        loadData();
    }

    /**
     * Both pull-to-refresh and reaching the end call this through setOnLoad; each call asks for
     * the page number PageManager holds at that moment.
     */
    void loadData() {
        addSubscription(ArticleHelper.getSpecialColumn(type, pageManager.getPage())
                .subscribe(this::display, this::error));
    }

    void display(SpecialColumnResult result) {
        // A missing result or list becomes an empty page, so neither the adapter nor PageManager
        // gets null; e.g. result.result null on a refresh clears the rows.
        List<Article> articleList = result.result != null ? result.result.articleList : null;
        if (articleList == null) {
            articleList = new ArrayList<>();
        }
        // A refresh replaces the list; any other load appends the next page.
        if (pageManager.isRefresh()) {
            adapter.setNewData(articleList);
        } else {
            adapter.addData(articleList);
        }
        // PageManager is told only after the adapter holds the rows, so its state follows what is
        // on screen.
        pageManager.success(articleList);
    }

    /**
     * The message is shown first, then PageManager learns that the load failed.
     */
    void error(Throwable e) {
        showError(e);
        pageManager.error(e);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PaySuccessEvent event) {
        // A bought article of this list shows as bought at once.
        if (event.getPayItem() instanceof Article && adapter != null) {
            ((Article) event.getPayItem()).isBuy = 1;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onActivityCreated, so no event reaches a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public String getStatisticsName() {
        // For type "abc" the name is "专家文章 abc".
        return "专家文章 " + type;
    }
}
