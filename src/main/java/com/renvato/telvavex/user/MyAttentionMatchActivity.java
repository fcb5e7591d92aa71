/*
 * Shows the signed-in user's followed matches as a paged list with pull-to-refresh, and lets the
 * user select several and unfollow them at once. load fetches one page on an IO thread, then
 * replaces or appends the adapter data on the main thread. The loading and hasMore flags gate
 * every load, so a pull-to-refresh and the scroll listener's end-of-list trigger never run two
 * requests together. The options menu item toggles edit mode, which shows the delete bar and the
 * adapter's selection state. Any Boolean posted on the default EventBus makes onEvent recount
 * checked rows, and delete sends the checked ids before reloading page 1.
 */
package com.renvato.telvavex.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.BaseActivity;
import com.renvato.telvavex.framework.Model;
import com.renvato.telvavex.model.User;
import com.renvato.telvavex.network.Network;
import com.renvato.telvavex.user.data.AttentionMatch;
import com.renvato.telvavex.user.data.AttentionMatchResult;
import com.renvato.telvavex.user.event.UpdateUserEvent;
import com.google.gson.annotations.SerializedName;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的关注
 */

public class MyAttentionMatchActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.ll_delete)
    LinearLayout llDelete;
    /**
     * The adapter owns the AttentionMatch objects whose isCheck flags drive both delete and
     * onEvent.
     */
    AttentionMatchAdapter attentionMatchAdapter;

    /**
     * The 1-based page requested from getAttentionMatch: it is reset to 1 on refresh and
     * incremented for each scroll-triggered load.
     */
    int pageNumber = 1;
    /**
     * Set false when a page comes back empty. Once it is false, load does nothing until onRefresh
     * sets it back to true.
     */
    boolean hasMore = true;
    /**
     * True while a page request is in flight. Both callbacks clear it, so a failed request does
     * not block later loads.
     */
    boolean loading = false;
    boolean editMode = false;//编辑模式（删除）

    /**
     * Kept from onCreateOptionsMenu so changeEditStatus can retitle the item. It stays null until
     * the menu has been created.
     */
    Menu menu;

    /**
     * A signed-out user is sent to the login screen instead, because delete reads the current
     * user's token.
     */
    public static void start(Context context) {
        if (User.getCurrentUser() == null) {
            LoginActivity.start(context);
        } else {
            context.startActivity(new Intent(context, MyAttentionMatchActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_attention_match);
        ButterKnife.bind(this);

        setTitle("关注比赛");

        setHomeUpEnabled(true);

        setupRecyclerView();

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);

        load(true);
        // Matched by the unregister in onDestroy. onEvent reads attentionMatchAdapter, which
        // setupRecyclerView has already created at this point.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The Boolean payload is ignored; the event only triggers a recount. The delete bar is marked
     * selected when at least one row is checked. For example, two checked rows give num 2 and a
     * selected bar, while no checked rows give num 0 and an unselected bar.
     */
    @Subscribe
    public void onEvent(Boolean b) {
        int num = 0;
        for (AttentionMatch data : attentionMatchAdapter.getAttentionMatchList()) {
            if (data.isCheck) {
                num++;
            }
        }
        llDelete.setSelected(num > 0);
    }

    private void setupRecyclerView() {
        attentionMatchAdapter = new AttentionMatchAdapter(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(attentionMatchAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            // Loads the next page once the last item is fully scrolled into view
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                View lastChildView = layoutManager.getChildAt(layoutManager.getChildCount() - 1);
                if (lastChildView != null) {
                    int lastChildBottom = lastChildView.getBottom();
                    int recyclerBottom = recyclerView.getBottom() - recyclerView.getPaddingBottom();
                    int lastPosition = layoutManager.getPosition(lastChildView);
                    // Both tests must hold: the last child's bottom edge is flush with the list's
                    // inner bottom, and that child is the adapter's final item. For example, with
                    // 20 items, position 19 resting at the bottom triggers load(false). load's
                    // flags stop the repeated scroll callbacks from sending duplicate requests.
                    if (lastChildBottom == recyclerBottom && lastPosition == layoutManager.getItemCount() - 1) {
                        load(false);
                    }
                }
            }
        });
    }

    /**
     * Collects the ids of the rows whose isCheck is set and asks the server to unfollow all of
     * them in one request. An empty selection only shows a toast.
     */
    @OnClick(R.id.ll_delete)
    void delete() {
        List<AttentionMatch> list = attentionMatchAdapter.getAttentionMatchList();
        List<Integer> del = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isCheck) {
                del.add(list.get(i).id);
            }
        }
        if (del.isEmpty()) {
            showToast("请至少选择一个选项");
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("action", "delete");
            // The token comes from the signed-in user that start requires before it opens this
            // screen.
            map.put("token", User.getCurrentUser().getToken());
            map.put("id_list", del);
            showProgressDialog();
            addSubscription(Network.getTelvaVexApi()
                    .unFollowMatch(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<AttentionMatchResult>() {
                        @Override
                        public void accept(AttentionMatchResult attentionMatchResult) throws Exception {
                            LogUtils.e(attentionMatchResult);
                            dismissProgressDialog();
                            // Reloading from page 1 removes the unfollowed matches from the list.
                            // Edit mode stays on afterwards. The UpdateUserEvent carrying 1 goes
                            // to other EventBus subscribers.
                            onRefresh();
                            EventBus.getDefault().post(new UpdateUserEvent(1));
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            LogUtils.e(throwable);
                            showErrorToast(throwable);
                            dismissProgressDialog();
                        }
                    }));
        }
    }

    /**
     * Resets hasMore so that a list which had reached its end can load again. If a request is
     * already in flight, load returns at once and this refresh sends nothing.
     */
    @Override
    public void onRefresh() {
        hasMore = true;
        load(true);
    }

    /**
     * With refresh true, load asks for page 1 and replaces the adapter list. With refresh false,
     * it asks for the next page and appends to the list. It returns without doing anything while
     * another request runs or after an empty page.
     */
    private void load(final boolean refresh) {
        if (loading || !hasMore) {
            return;
        }
        final int previousPage = pageNumber;
        if (refresh) {
            pageNumber = 1;
        } else {
            // The page advances before the request is sent, and the error path undoes it. For
            // example, a failed load of page 3 leaves pageNumber at 2. A failed refresh restores
            // the page number the shown list had before it.
            pageNumber++;
        }
        loading = true;

        // Posting to the view's message queue defers the call past the current layout pass, so the
        // indicator also appears when load runs from onCreate.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
            }
        });

        addSubscription(Network.getTelvaVexApi()
                .getAttentionMatch(pageNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AttentionMatchResult>() {
                    @Override
                    public void accept(AttentionMatchResult result) throws Exception {
                        List<AttentionMatch> attentionMatchList = result.attentionMatchList;
                        LogUtils.e(attentionMatchList);
                        if (refresh) {
                            attentionMatchAdapter.setAttentionMatchList(attentionMatchList);
                        } else {
                            attentionMatchAdapter.addAttentionMatchList(attentionMatchList);

                        }
                        // Only an empty page ends paging. A short but non-empty page leaves
                        // hasMore true, so reaching the end costs one extra request that returns
                        // nothing.
                        hasMore = attentionMatchList.size() > 0;
                        mSwipeRefreshLayout.setRefreshing(false);
                        loading = false;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e(throwable);
                        showErrorToast(throwable);
                        mSwipeRefreshLayout.setRefreshing(false);
                        loading = false;
                        pageNumber = previousPage;
                    }
                }));
    }

    /**
     * Flips edit mode. Leaving edit mode clears every isCheck flag, so the next edit session
     * starts with nothing selected. The menu title, the adapter's edit state and the delete bar's
     * visibility then follow the new mode. This needs menu to have been created first.
     */
    private void changeEditStatus() {
        editMode = !editMode;
        if (!editMode) {
            for (int i = 0; i < attentionMatchAdapter.getAttentionMatchList().size(); i++) {
                attentionMatchAdapter.getAttentionMatchList().get(i).isCheck = false;
            }
        }
        menu.findItem(R.id.item).setTitle(editMode ? "取消" : "编辑");
        attentionMatchAdapter.setEdit(editMode);
        llDelete.setVisibility(editMode ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_just_one_item, menu);
        this.menu = menu;
        // The title follows the current editMode, so a re-created menu matches the mode the screen
        // is in.
        this.menu.findItem(R.id.item).setTitle(editMode ? "取消" : "编辑");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.item) {
            changeEditStatus();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back leaves edit mode first. Only a press made outside edit mode closes the screen.
     */
    @Override
    public void onBackPressed() {
        if (editMode) {
            changeEditStatus();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Holds the same three keys as delete's request map. Gson serializes idList under the id_list
     * key.
     */
    class DeleteData extends Model {
        String action = "delete";
        String token;
        @SerializedName("id_list")
        List<Integer> idList;

        public DeleteData(String token, List<Integer> idList) {
            this.token = token;
            this.idList = idList;
        }
    }

}
