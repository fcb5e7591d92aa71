/*
 * Keeps page-number state for paged loading behind a SwipeRefreshLayout bound to one ListView,
 * StickyListHeadersListView, NestedScrollView or RecyclerView. Pull-to-refresh resets to page 1
 * and calls the OnLoad callback. Reaching the end of the list calls loadMore, which loads only
 * when no load is running, more data may exist and canLoadMore is set. The caller's load must
 * finish with success or error; these clear the loading flag and advance page or set noMoreData,
 * and getPage gives the page to request. An optional top button appears after about 500dp of
 * scrolling and scrolls back to the start when tapped.
 */
package com.renvato.telvavex.manger;

import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.renvato.telvavex.R;
import com.renvato.telvavex.utils.MyAnimation;
import com.renvato.telvavex.utils.ScreenUtils;

import java.util.List;

import retrofit2.HttpException;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class PageManager  implements SwipeRefreshLayout.OnRefreshListener {
    public static final int DEFAULT_FIRST_PAGE_NUM = 1;
    /**
     * True from loadData or setUpRefresh until success or error clears it; it blocks loadMore in
     * between.
     */
    boolean   loading;
    boolean   noMoreData;
    /**
     * Next page to request; success moves it forward and both reset paths put it back to 1.
     */
    int       page = DEFAULT_FIRST_PAGE_NUM;
    SwipeRefreshLayout refreshLayout;
    ListView              listView;
    StickyListHeadersListView headersListView;
    RecyclerView recyclerView;
    View topView;
    /**
     * Only the RecyclerView constructor sets this to true, so with the other constructors
     * end-of-list loading stays off until setCanLoadMore(true).
     */
    boolean canLoadMore;
    @NonNull
    OnLoad loader;

    /**
     * @param refreshLayout swipe
     */
    public PageManager( SwipeRefreshLayout refreshLayout,  ListView listView) {
        this.refreshLayout = refreshLayout;
        this.listView = listView;
        setup();
    }

    /**
     * @param refreshLayout swipe
     */
    public PageManager( SwipeRefreshLayout refreshLayout,  StickyListHeadersListView headersListView) {
        this.refreshLayout = refreshLayout;
        this.headersListView = headersListView;
        setup();
    }

    /**
     * @param refreshLayout swipe
     * @param scrollView scrollview
     */
    public PageManager(SwipeRefreshLayout refreshLayout, NestedScrollView scrollView){
        this.refreshLayout = refreshLayout;
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Bottom test: an 800px-tall view over 2000px of content reaches it at scrollY
                // 1200.
                if(v.getHeight()+scrollY == v.computeVerticalScrollRange()){
                    loadMore();
                }
            }
        });
        setup();
    }

    public PageManager(SwipeRefreshLayout refreshLayout, RecyclerView recyclerView) {
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        setup();
        canLoadMore = true;

    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    /**
     * Must run after the view field is assigned, because the setup methods at its end only wire
     * views that are non-null.
     */
    private void setup() {
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        refreshLayout.setOnRefreshListener(this);
        // 加载更多
        scrollListener = new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        // Fires only at rest with the final row shown, for example last visible
                        // position 19 of 20 rows.
                        if (view.getLastVisiblePosition() == view.getCount() - 1) {
                            loadMore();
                        }
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Shows the top button after about 500dp of estimated scroll, using getScrollY.
                int y = getScrollY(view);
                if (topView != null) {
                    if (y >= ScreenUtils.dpToPxInt(view.getContext(), 500)) {
                        showTopView();
                    } else {
                        hideTopView();
                    }
                }
            }
        };
        setupRecyclerView();
        setupListView();
        setupHeadersListView();
    }

    private AbsListView.OnScrollListener scrollListener;

    private void setupHeadersListView() {
        if (headersListView != null) {
            headersListView.setOnScrollListener(scrollListener);
        }
    }

    private void setupListView() {
        if (listView != null) {
            listView.setOnScrollListener(scrollListener);
        }
    }

    private void setupRecyclerView() {
        if(recyclerView!=null){
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        // Stays -1 for other layout managers. An empty list also yields -1 and
                        // equals itemCount - 1, so resting on an empty list triggers loadMore.
                        int lastVisibleItemPosition = -1;
                        if (layoutManager instanceof GridLayoutManager) {
                            lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                        } else if (layoutManager instanceof LinearLayoutManager) {
                            lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                            int[] lastPositions = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
                            ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(lastPositions);
                            lastVisibleItemPosition = findMax(lastPositions);
                        }
                        if (lastVisibleItemPosition == recyclerView.getLayoutManager().getItemCount() - 1) {
                            // The refresh spinner is on during any load started here, so this also
                            // skips end-of-list loads while one is running.
                            if (refreshLayout.isRefreshing()) {
                                return;
                            }
                            loadMore();
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    int y = recyclerView.computeVerticalScrollOffset();
                    if (topView != null) {
                        if (y >= ScreenUtils.dpToPxInt(recyclerView.getContext(), 500)) {
                            showTopView();
                        } else {
                            hideTopView();
                        }
                    }
                }
            });
        }
    }

    /**
     * Staggered grids report one last position per span; for example [17, 19, 18] gives 19. The
     * array has at least one entry because it is sized by span count.
     */
    private int findMax(int[] lastPositions) {
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }


    private void loadMore() {
        // Guards run in this order: end reached or load running first, then the canLoadMore
        // switch.
        if (noMoreData || loading) {
            return;
        }
        if(!canLoadMore){
            return;
        }
        loadData();
    }

    @Override
    public void onRefresh() {
        // Unlike loadMore, this does not check loading, so a pull during a running load starts
        // another load for page 1.
        page = DEFAULT_FIRST_PAGE_NUM;
        noMoreData = false;
        loadData();
    }

    /**
     * Marks a first-page load as running without calling the loader; the caller starts the request
     * itself and must end it with success or error.
     */
    public void setUpRefresh() {
        page = DEFAULT_FIRST_PAGE_NUM;
        noMoreData = false;
        refreshLayout.setRefreshing(loading = true);
    }

    public int getPage() {
        return page;
    }

    /**
     * A 404 response counts as past the last page. Other errors leave noMoreData unchanged, so a
     * later end-of-list event retries the same page.
     */
    public void error(Throwable e) {
        if (e instanceof HttpException) {
            // for httpException404
            HttpException e404 = (HttpException) e;
            if (e404.code() == 404) {
                noMoreData = true;
            }
        }
        refreshLayout.setRefreshing(loading = false);
    }

    public void success(List list) {
        // loading becomes false only when the posted runnable runs, so it stays true until the UI
        // queue reaches it.
        refreshLayout.post(() -> refreshLayout.setRefreshing(loading = false));
        if (list == null || list.isEmpty()) {
            noMoreData = true;
        }
        // page advances even on an empty result: page 3 returning nothing sets noMoreData and
        // moves page to 4.
        page++;
    }

    public void success(int totalPage) {
        refreshLayout.post(() -> refreshLayout.setRefreshing(loading = false));
        // Page 2 of 3 leaves noMoreData false and moves page to 3; the next success at page 3 sets
        // noMoreData and keeps page at 3.
        noMoreData = page >= totalPage ? true : false;
        if (noMoreData == false) {
            page++;
        }
    }

    /**
     * setOnLoad must have been called before the first refresh or end-of-list event, since loader
     * is called here directly.
     */
    private void loadData() {
        refreshLayout.setRefreshing(loading = true);
        loader.load();
    }

    public void setOnLoad(@NonNull OnLoad loader) {
        this.loader = loader;
    }

    /**
     * True from a reset until a success moves page past 1; with success(totalPage) and totalPage
     * of 1 or less it stays true.
     */
    public boolean isRefresh() {
        return page == DEFAULT_FIRST_PAGE_NUM;
    }

    /**
     * Estimates the offset by assuming every row matches the first visible one: position 5, row
     * height 100, top -30 gives 530.
     */
    public int getScrollY(AbsListView listView) {
        View view = listView.getChildAt(0);
        int scrollY = 0;
        if (view != null) {
            int position = listView.getFirstVisiblePosition();
            int top = view.getTop();
            scrollY = (-top) + (position) * view.getHeight();
        }
        return scrollY;
    }

    public void showTopView() {
        // Clickable doubles as the shown state, so each animation runs only on a change between
        // shown and hidden.
        if (!topView.isClickable()) {
            MyAnimation.showFromBottom(topView);
            topView.setVisibility(View.VISIBLE);
            topView.setClickable(true);
        }
    }

    public void hideTopView() {
        if (topView.isClickable()) {
            MyAnimation.hideToBottom(topView);
            topView.setClickable(false);
        }
    }

    /**
     * setOnClickListener makes the button clickable, so the first scroll below 500dp runs
     * hideTopView and animates it away.
     */
    public void setTopButton(View topButton) {
        this.topView = topButton;
        topButton.setOnClickListener(v -> {
            if(listView!=null){
                listView.smoothScrollToPosition(0);
            }else if(recyclerView!=null){
                recyclerView.smoothScrollToPosition(0);
            }else if(headersListView!=null){
                headersListView.smoothScrollToPosition(0);
            }
        });
    }

    /**
     * Implementations should request getPage() and report back through success or error so the
     * loading flag is cleared.
     */
    public interface OnLoad {
        void load();
    }

}
