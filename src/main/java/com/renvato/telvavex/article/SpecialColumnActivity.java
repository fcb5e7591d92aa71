/*
 * Shows one special column: a header with an avatar and an HTML description above a paged,
 * pull-to-refresh article list. start passes type and title in the intent, and onCreate reads
 * them, wires up the toolbar, list, app bar and paging, then requests the first page. loadData
 * asks ArticleHelper for the page that PageManager tracks, and displayData replaces or appends
 * rows before reporting success back to PageManager. A PaySuccessEvent on the main thread marks a
 * bought article and redraws the list.
 */
package com.renvato.telvavex.article;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.renvato.telvavex.R;
import com.renvato.telvavex.article.entity.Article;
import com.renvato.telvavex.article.entity.SpecialColumnResult;
import com.renvato.telvavex.framework.BaseActivity;
import com.renvato.telvavex.manger.PageManager;
import com.renvato.telvavex.manger.QuickReturnTopManager;
import com.renvato.telvavex.pay.event.PaySuccessEvent;
import com.renvato.telvavex.ui.list.DividerItemDecoration;
import com.renvato.telvavex.utils.GlideRoundTransform;
import com.renvato.telvavex.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 专栏详情
 * <ul>
 * <li>{@link SpecialColumnActivity#start(Context, String, String)} (启动专栏详情，需要传入{@code type}参数)</li>
 * </ul>
 */

public class SpecialColumnActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @Bind(R.id.appbar)
    AppBarLayout appbar;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.img_writer_avatar)
    ImageView imgWriterAvatar;
    @Bind(R.id.tv_desc)
    TextView tvDesc;
    @Bind(R.id.tv_special_column_name)
    TextView tvSpecialColumnName;

    /**
     * 专栏类型
     */
    String type;
    String title;

    ArticleAdapter articleAdapter;

    /**
     * Holds the current page and the refresh state, and calls loadData through setOnLoad for later
     * pages.
     */
    PageManager pageManager;

    /**
     * @param context
     * @param type    专栏类型
     * @param title   标题
     */
    public static void start(Context context, String type, String title) {
        // The extra keys "type" and "title" must match the keys onCreate reads.
        Intent intent = new Intent(context, SpecialColumnActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_column);
        // Binding must come before any @Bind field is used, because the setup and listeners below
        // rely on appbar, swipeRefreshLayout and recyclerView.
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        title = getIntent().getStringExtra("title");

        // The adapter starts empty and must exist before setupRecyclerView attaches it.
        articleAdapter = new ArticleAdapter(this, new ArrayList<Article>());
        setupToolbar();
        setupRecyclerView();
        // Pull-to-refresh is enabled only while the app bar is fully expanded (offset 0). Any
        // collapse, for example offset -40, disables it.
        appbar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            if (swipeRefreshLayout != null)
                swipeRefreshLayout.setEnabled(verticalOffset == 0);
        });
        // Created after setupRecyclerView but before the first loadData call, which reads its
        // page.
        pageManager = new PageManager(swipeRefreshLayout, recyclerView);
        pageManager.setOnLoad(this::loadData);
        loadData();
        // When the list is scrolled back to the top through this manager, the app bar is expanded
        // as well, so the header shows again.
        new QuickReturnTopManager(recyclerView)
                .setOnScrollToTopCallback(() -> {
                    appbar.setExpanded(true);
                });
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void setupToolbar() {
        setTitle(title);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        setHomeUpEnabled(true);
    }

    private void setupRecyclerView() {
        recyclerView.setAdapter(articleAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, R.drawable.divider_article)
                .setLeftOffset(ScreenUtils.dpToPxInt(this, 16.0F)));
        // A click opens the article's detail screen, marks the article read and redraws the whole
        // list.
        articleAdapter.setOnItemClick(article -> {
            ArticleDetailActivity.start(SpecialColumnActivity.this, article);
            article.read();
            articleAdapter.notifyDataSetChanged();
        });
    }

    void loadData() {
        addSubscription(ArticleHelper.getSpecialColumn(type, pageManager.getPage())
                .subscribe(this::displayData, this::error));
    }

    void error(Throwable error) {
        showErrorToast(error);
        // The error is both shown to the user and reported to pageManager.
        pageManager.error(error);
    }

    void displayData(SpecialColumnResult result) {
        // The avatar and description are set again from every page's result, not only the first
        // one.
        Glide.with(getApplicationContext())
                .load(result.result.header.logo)
                .transform(new GlideRoundTransform(getApplicationContext()))
                .into(imgWriterAvatar);
        tvDesc.setText(Html.fromHtml(String.format("<font color='#ffcbc3'>介绍：</font><small>%s</small>", result.result.header.describe)));

        List<Article> articleList = result.result.articleList;
        // On a refresh the new list replaces the rows, otherwise it is appended as the next page.
        // pageManager.success runs only after the adapter has been updated.
        if (pageManager.isRefresh()) {
            articleAdapter.setNewData(articleList);
        } else {
            articleAdapter.addData(articleList);
        }
        pageManager.success(articleList);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PaySuccessEvent event) {
        // The instanceof test also rejects null. A matching article gets isBuy = 1, and the list
        // is redrawn.
        if (event.getPayItem() != null && event.getPayItem() instanceof Article) {
            Article article = (Article) event.getPayItem();
            article.isBuy = 1;
            articleAdapter.notifyDataSetChanged();
        }
    }
}
