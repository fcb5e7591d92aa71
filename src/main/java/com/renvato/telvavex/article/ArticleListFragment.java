/*
 * Shows a paged list of articles for one type string, with an optional list of cards merged into
 * each result. The arguments bundle carries the type and cards, and onActivityCreated wires the
 * recycler view, the app-bar hooks and a PageManager whose refresh and load callbacks lead into
 * loadData. loadData fetches a page, and display or error hand the outcome back to the adapter and
 * the PageManager. The World Cup type zips special columns with tagged articles and turns off
 * load-more. Other types answer a pull-to-refresh by posting ExpertListRefreshEvent and reload
 * only when an ArticleListRefreshEvent comes back. EventBus events for payment, user, read and
 * stale-data changes trigger redraws or reloads.
 */
package com.renvato.telvavex.article;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telvavex.telvavex_android_framework.utils.LogUtil;
import com.apkfuns.logutils.LogUtils;
import com.renvato.telvavex.R;
import com.renvato.telvavex.article.entity.Article;
import com.renvato.telvavex.article.entity.ArticleResult;
import com.renvato.telvavex.article.event.ReadEvent;
import com.renvato.telvavex.event.ArticleListRefreshEvent;
import com.renvato.telvavex.event.ExpertListRefreshEvent;
import com.renvato.telvavex.event.UpdateOldDataEvent;
import com.renvato.telvavex.framework.BaseFragment;
import com.renvato.telvavex.framework.BaseRecyclerAdapter;
import com.renvato.telvavex.manger.PageManager;
import com.renvato.telvavex.manger.QuickReturnTopManager;
import com.renvato.telvavex.match.entity.Card;
import com.renvato.telvavex.pay.event.PaySuccessEvent;
import com.renvato.telvavex.ui.list.LinearLayoutDivider;
import com.renvato.telvavex.user.event.UpdateUserEvent;
import com.renvato.telvavex.utils.ScreenUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ArticleListFragment extends BaseFragment {

  public final static String TYPE_WORLD_CUP = "世界杯";
  public final static String TYPE_RECOMMEND = "recom";
  public final static String TYPE_ESSENCE = "essence";
  public final static String TYPE_OTHERS = "others";
  public final static String TYPE_ALL = "";
  private final static String ARGS_TYPE = "type";
  private final static String CARD_LIST = "cardList";
  /**
   * Read from the arguments in onCreate and compared with TYPE_WORLD_CUP via type.equals, so it
   * must not be null.
   */
  String type;

  @Bind(R.id.recyclerView) protected RecyclerView recyclerView;

  ArticleAdapter adapter;
  PageManager pageManager;
  AppBarLayout appBarLayout;
  AppBarLayout.OnOffsetChangedListener offsetChangedListener;
  /**
   * Stays null until the first successful display, so refresh() does nothing before then.
   */
  Date lastRefreshTime;
  /**
   * Null when the fragment was built with the one-argument newInstance; the World Cup load
   * replaces it with the fetched cards.
   */
  List<Card> cardList;

  public static ArticleListFragment newInstance(String type) {
    Bundle bundle = new Bundle();
    bundle.putString(ARGS_TYPE, type);
    ArticleListFragment fragment = new ArticleListFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  public static ArticleListFragment newInstance(String type, ArrayList<Card> cardList) {
    Bundle bundle = new Bundle();
    bundle.putString(ARGS_TYPE, type);
    bundle.putParcelableArrayList(CARD_LIST, cardList);
    ArticleListFragment fragment = new ArticleListFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // getArguments() must be non-null here, so the fragment has to be created through newInstance.
    type = getArguments().getString(ARGS_TYPE);
    cardList = getArguments().getParcelableArrayList(CARD_LIST);
  }

  /**
   * Only changes the cards used by the next ArticleResult.transform; rows already shown are not
   * rebuilt.
   */
  public void setCardList(ArrayList<Card> cardList) {
    this.cardList = cardList;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_common_list, container, false);
    ButterKnife.bind(this, rootView);
    // The parent's tag supplies the app bar; when the tag is null, the offset listener and the
    // expand-on-top callback are skipped.
    appBarLayout = (AppBarLayout) container.getTag();
    return rootView;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    setupRecyclerView();
    if (appBarLayout != null) {
      //仅在 AppBar 完全展开时允许下拉刷新
      offsetChangedListener = (appBarLayout, verticalOffset) -> {
        if (swipeRefreshLayout != null) {
          swipeRefreshLayout.setEnabled(verticalOffset == 0);
        }
      };
      appBarLayout.addOnOffsetChangedListener(offsetChangedListener);
    }
    //支持上拉加载更多
    pageManager = new PageManager(swipeRefreshLayout, recyclerView) {
      @Override public void onRefresh() {
        refreshData();
      }
    };
    //世界杯无需上来加载
    pageManager.setCanLoadMore(!type.equals(TYPE_WORLD_CUP));
    // Each load-more request fetches the page that pageManager.getPage() reports.
    pageManager.setOnLoad(() -> loadData());
    //回到顶部
    new QuickReturnTopManager(recyclerView).setOnScrollToTopCallback(() -> {
      if (appBarLayout != null) {
        appBarLayout.setExpanded(true);
      }
    });
    // Registration lasts until onDestroy, so a recreated view would register twice without this
    // check.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    super.onActivityCreated(savedInstanceState);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    if (appBarLayout != null && offsetChangedListener != null) {
      appBarLayout.removeOnOffsetChangedListener(offsetChangedListener);
      offsetChangedListener = null;
    }
    // Unbinds after the app-bar listener is removed, so that listener is never left holding this
    // fragment.
    ButterKnife.unbind(this);
  }

  @Override public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(PaySuccessEvent event) {
    // Marks the paid article as bought and adds one to its sales count, then reloads the list from
    // the server.
    if (event.getPayItem() != null && event.getPayItem() instanceof Article && lazyLoaded) {
      Article article = (Article) event.getPayItem();
      article.isBuy = 1;
      // With getBuyNum() at 4, the count shown becomes 5.
      article.sellCount = article.getBuyNum() + 1;
      adapter.notifyDataSetChanged();
      pageManager.onRefresh();
      LogUtils.e(getStatisticsName() + " reload");
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(UpdateUserEvent userEvent) {
    LogUtil.error("RecommendArticleListFragment", "UpdateUserEvent -- > 检测更新");
    if (lazyLoaded && adapter != null) {
      pageManager.onRefresh();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(UpdateOldDataEvent updateOldDataEvent) {
    // Loads with the current paging state, and only while the fragment is visible.
    if (userVisible) {
      loadData();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(ReadEvent readEvent) {
    // Rebinds the existing rows without fetching anything.
    if (lazyLoaded && adapter != null) {
      adapter.notifyDataSetChanged();
    }
  }

  @Override protected void lazyLoad() {
    super.lazyLoad();
    //拉取数据
    loadData();
  }

  private void setupRecyclerView() {
    //设置adapter
    adapter = new ArticleAdapter(getContext(), new ArrayList<Article>(), type);
    adapter.setOnItemClick(new BaseRecyclerAdapter.OnItemClick<Article>() {
      @Override public void onClick(Article article) {
        ArticleDetailActivity.start(getActivity(), article);
      }
    });

    recyclerView.setAdapter(adapter);
    //分割线
    recyclerView.addItemDecoration(
        new LinearLayoutDivider.Builder(getContext()).setResId(R.drawable.divider_article)
            .setBottom(ScreenUtils.dpToPxInt(getContext(), 0.5f))
            .setLeftOffset(ScreenUtils.dpToPxInt(getContext(), 16))
            .build());
    //设置布局管理器
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
  }

  /**
   * 内部刷新
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void refreshData(ArticleListRefreshEvent event) {
    // A null outcome or a hidden fragment ignores the event. True resets paging and reloads, and
    // false only stops the refresh spinner.
    if (event.getRefreshOk() == null || !userVisible) {
      return;
    }
    if (event.getRefreshOk()) {
      pageManager.setUpRefresh();
      loadData();
    } else {
      setRefreshing(false);
    }
  }

  private void refreshData() {
    // For other types, the refresh is handed off by posting ExpertListRefreshEvent, and the reload
    // continues in refreshData(ArticleListRefreshEvent).
    if (!type.equals(TYPE_WORLD_CUP)) {
      EventBus.getDefault().post(new ExpertListRefreshEvent());
    } else {
      pageManager.setUpRefresh();
      loadData();
    }
  }

  final void loadData() {
    //如果是世界杯则显示世界杯卡片
    if (!type.equals(TYPE_WORLD_CUP)) {
      // Each fetched page is merged with cardList, then passed to display on success or to error
      // on failure.
      addSubscription(ArticleHelper.getArticleList(type, pageManager.getPage())
          .map(r -> ArticleResult.transform(r, cardList))
          .subscribe(this::display, this::error));
    } else {
      loadWorldCupData();
    }
  }

  private void loadWorldCupData() {
    // zip waits for both requests. The special-column cards become the new cardList, and a failure
    // in either request goes to error.
    addSubscription(Observable.zip(ArticleHelper.getSpecialColumnList(),
        ArticleHelper.getArticleListByTag(TYPE_WORLD_CUP), (specialColumnList, articleResult) -> {
          cardList = specialColumnList.cardList;
          return ArticleResult.transform(articleResult, cardList);
        }).subscribe(this::display, this::error));
  }

  @Override public String getStatisticsName() {
    return "文章列表 " + type;
  }

  /**
   * 距上次加载超过15分钟时刷新
   */
  public void refresh() {
    // The threshold is 15 × 60 × 1000 = 900000 ms, so a call 16 minutes (960000 ms) after the last
    // success refreshes the list, while one after 10 minutes does not.
    if (lastRefreshTime != null
        && ((new Date()).getTime() - lastRefreshTime.getTime()) > 15 * 60 * 1000) {
      pageManager.onRefresh();
    }
  }

  final void display(ArticleResult articleResult) {
    List<Article> articleList = articleResult.result.articleList;
    // A refresh replaces the rows and a load-more appends them, depending on the state PageManager
    // reports.
    if (pageManager.isRefresh()) {
      adapter.setNewData(articleList);
    } else {
      adapter.addData(articleList);
    }
    pageManager.success(articleList);
    // The timestamp is set only on success, so failed loads never restart the 15-minute window.
    lastRefreshTime = new Date();
  }

  final void error(Throwable e) {
    // Shows the error, and also tells the PageManager so it can end its refresh or load-more
    // state.
    showError(e);
    pageManager.error(e);
  }
}
