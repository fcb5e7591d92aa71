/*
 * Shows the article home screen: a horizontal strip of special-column cards above four tabbed
 * pages of article lists. loadData fetches the column list and fills the strip's adapter. On the
 * first load it builds the four ArticleListFragment pages; on later loads it hands them the new
 * list and posts ArticleListRefreshEvent. pagesReady records whether the pages exist, and it
 * decides whether an ExpertListRefreshEvent or a visibility change builds the pages or refreshes
 * them. RedPointEvent posts report whether any card has new content.
 */
package com.renvato.telvavex.article;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telvavex.telvavex_android_framework.BaseFragmentPageAdapter;
import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvato.telvavex.R;
import com.renvato.telvavex.article.entity.SpecialColumnListResult;
import com.renvato.telvavex.event.ArticleListRefreshEvent;
import com.renvato.telvavex.event.ExpertListRefreshEvent;
import com.renvato.telvavex.event.RedPointEvent;
import com.renvato.telvavex.forecast.AlgorithmActivity;
import com.renvato.telvavex.framework.BaseFragment;
import com.renvato.telvavex.framework.BaseRecyclerAdapter;
import com.renvato.telvavex.manger.HorizontalTipsManger;
import com.renvato.telvavex.match.entity.Card;
import com.renvato.telvavex.setting.SettingPreferences;
import com.renvato.telvavex.utils.GlideRoundTransform;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ArticleHomeFragment extends BaseFragment {
    @Bind(R.id.tabs)
    TabLayout tabs;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Holds the card list that is also handed to every page. It is created in setupRecyclerView,
     * so it is null until onActivityCreated.
     */
    SpecialColumnAdapter specialColumnAdapter;
    /**
     * Null until a successful load with refresh false builds the pages. The refresh paths index
     * into it, so they run only once pagesReady is true.
     */
    BaseFragmentPageAdapter pageAdapter;
    @Bind(R.id.recyclerView)
    RecyclerView specialColumnRecyclerView;
    @Bind(R.id.img_arrow_left)
    ImageView imgArrowLeft;
    @Bind(R.id.img_arrow_right)
    ImageView imgArrowRight;
    @Bind(R.id.appbar)
    AppBarLayout appBarLayout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_article_home, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run after the views are bound in onCreateView, because it wires the bound recycler
        // view and arrow images.
        setupRecyclerView();
        // Registered with each new view and unregistered in onDestroyView.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void lazyLoad() {
        // Loads with refresh false, so on success the four pages are built rather than refreshed.
        loadData(false);
    }

    @Override
    protected void dispatchVisibility() {
        super.dispatchVisibility();
        // Before the pages are built pageAdapter is null, so the current page is refreshed only
        // after pagesReady is set.
        if (pagesReady) {
            refreshCurrentChildFragment();
        }
    }

    /**
     * Set true at the end of the page-building branch of setupViewPager. It chooses between
     * building and refreshing in the event handler and gates the visibility refresh.
     */
    boolean pagesReady;

    /**
     * Runs on the main thread because it touches adapters and views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(ExpertListRefreshEvent event) {
        // Before the first load has built the pages there is nothing to refresh: build them.
        loadData(pagesReady);
    }

    /**
     * Every page built by setupViewPager is an ArticleListFragment, so the cast holds for the
     * current index, which is 0 to 3.
     */
    private void refreshCurrentChildFragment() {
        ((ArticleListFragment) pageAdapter.getItem(viewpager.getCurrentItem())).refresh();
    }

    private void setupRecyclerView() {
        // Starts empty and is filled by setNewData in loadData.
        specialColumnAdapter = new SpecialColumnAdapter(getContext(), new ArrayList<Card>());
        specialColumnAdapter.setOnItemClick(new BaseRecyclerAdapter.OnItemClick() {
            @Override
            public void onClick(Object item) {
                //保存已读新闻
                Card card = (Card) item;
                // Marks the card's latest version as read, then redraws the strip and reruns
                // checkIsHasNew so the red points are recomputed before the card's screen opens.
                card.saveLatestVersion();
                specialColumnAdapter.notifyDataSetChanged();
                checkIsHasNew();
                AlgorithmActivity.start(getContext(), card.attribute.type
                        , card.attribute.type, true);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        specialColumnRecyclerView.setLayoutManager(layoutManager);
        specialColumnRecyclerView.setAdapter(specialColumnAdapter);
        // Built for its effect on the strip and the two arrow images; no reference to it is kept.
        new HorizontalTipsManger(specialColumnRecyclerView, imgArrowLeft, imgArrowRight);
    }

    private void saveAllNewVersion() {
        // Runs only while the first-run flag is unset. The flag is saved before the loop, so later
        // loads skip this, and the cards loaded that first time start out marked as read.
        if(!SettingPreferences.getArticleFirst(getContext())){
            SettingPreferences.saveArticleFirst(getContext());
            int size = specialColumnAdapter.getData().size();
            for (int i = 0; i < size; i++) {
                Card card = (Card) specialColumnAdapter.getItem(i);
                card.saveLatestVersion();
            }
        }
    }

    /**
     * With refresh true, pageAdapter must already hold the four pages; with refresh false, the
     * pages, tabs and page listener are created.
     */
    private void setupViewPager(boolean refresh) {
        if (refresh) {
            // The bound 4 matches the four pages added in the else branch, and each page receives
            // the adapter's current list.
            for (int i = 0; i < 4; i++) {
                ((ArticleListFragment) pageAdapter.getItem(i)).setCardList((ArrayList<Card>) specialColumnAdapter.getData());
            }
            // Posted after all four pages hold the new list. true marks a successful reload; the
            // error path in loadData posts the same event with false.
            EventBus.getDefault().post(new ArticleListRefreshEvent(true));
        } else {
            List<Fragment> fragments = new ArrayList<>();
            // Every page gets its own key and the same card list. The titles below are matched to
            // these pages by position.
            fragments.add(ArticleListFragment.newInstance("", (ArrayList<Card>) specialColumnAdapter.getData()));
            fragments.add(ArticleListFragment.newInstance("recom", (ArrayList<Card>) specialColumnAdapter.getData()));
            fragments.add(ArticleListFragment.newInstance("essence", (ArrayList<Card>) specialColumnAdapter.getData()));
            fragments.add(ArticleListFragment.newInstance("others", (ArrayList<Card>) specialColumnAdapter.getData()));
            List<String> titles = new ArrayList<>();
            titles.add("全部");
            titles.add("推荐");
            titles.add("精华");
            titles.add("其他");
            pageAdapter = new BaseFragmentPageAdapter(getChildFragmentManager(), fragments, titles);
            // With four pages, a limit of 3 keeps every page attached while the user switches
            // tabs.
            viewpager.setOffscreenPageLimit(3);
            viewpager.setAdapter(pageAdapter);
            // Stores the app bar layout in the pager's tag, where it can be read back from the
            // pager alone.
            viewpager.setTag(appBarLayout);
            viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Each tab switch refreshes the page that has just been selected.
                    refreshCurrentChildFragment();
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            setupTabLayout();
            // Set last, after the adapter and listener exist, so that paths indexing pageAdapter
            // run only once it is ready.
            pagesReady = true;
        }
    }


    private void setupTabLayout() {
        tabs.setupWithViewPager(viewpager);
    }


    /**
     * The success steps run in order. setNewData comes before setupViewPager, which passes the
     * adapter's list to the pages. saveAllNewVersion comes before checkIsHasNew, so the first-run
     * read marks are counted in the red-point event.
     */
    private void loadData(final boolean refresh) {
        Disposable disposable = ArticleHelper.getSpecialColumnList().subscribe(new Consumer<SpecialColumnListResult>() {
            @Override
            public void accept(SpecialColumnListResult specialColumnListResult) throws Exception {
                specialColumnAdapter.setNewData(specialColumnListResult.cardList);
                setupViewPager(refresh);
                saveAllNewVersion();
                checkIsHasNew();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On a refresh the pages already exist and are told the reload failed. A failed
                // first load posts nothing here, leaving pagesReady false so a later event builds
                // the pages.
                if (refresh) {
                    EventBus.getDefault().post(new ArticleListRefreshEvent(false));
                }
                LogUtils.e(throwable);
                showError(throwable);
            }
        });
        addSubscription(disposable);
    }

    /**
     * Posts RedPointEvent(2) at the first card with new content and stops. Only when no card has
     * new content, an empty list included, does it post the two-argument form with true.
     */
    private void checkIsHasNew() {
        for (Card card : (List<Card>) specialColumnAdapter.getData()) {
            if (card.isNews()) {
                EventBus.getDefault().post(new RedPointEvent(2));
                return;
            }
        }
        EventBus.getDefault().post(new RedPointEvent(2, true));
    }

    @Override
    public String getStatisticsName() {
        return "文章首页";
    }

    /**
     * Renders each Card in the horizontal strip. The item layout comes from getLayoutResId, and
     * getItemView sets each item's width.
     */
    public class SpecialColumnAdapter extends BaseRecyclerAdapter {

        public SpecialColumnAdapter(Context context, List<Card> data) {
            super(context, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            Card card = (Card) item;
            bindCard(helper, card);
        }

        @Override
        protected View getItemView(int layoutResId, ViewGroup parent) {
            DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
            View view = mLayoutInflater.inflate(layoutResId, parent, false);
            // Each item is a fifth of the screen width, for example 1080 / 5 = 216 px on a
            // 1080-px-wide display, so five cards fit across at once; the height wraps the
            // content.
            view.setLayoutParams(new ViewGroup.LayoutParams(dm.widthPixels / 5, ViewGroup.LayoutParams.WRAP_CONTENT));
            return view;
        }

        @Override
        protected int getLayoutResId() {
            return R.layout.item_home_ticket_author;
        }

        protected void bindCard(BaseViewHolder helper, Card cardPic) {
            // The avatar is center-cropped to fill the view before GlideRoundTransform is applied.
            Glide.with(mContext)
                    .load(cardPic.attribute.getThumbnailLogo())
                    .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext))
                    .into((ImageView) helper.getView(R.id.img_writer_avatar));

            helper.setText(R.id.tv_special_column_name, cardPic.attribute.name);
            // INVISIBLE rather than GONE keeps every item's layout the same whether or not the
            // badges show.
            helper.getView(R.id.img_red_point).setVisibility(cardPic.isNews() ? View.VISIBLE : View.INVISIBLE);
            helper.setText(R.id.status, cardPic.attribute.status);
            // The status text and hot_flag share one condition, so both show only when status is
            // non-empty.
            helper.getView(R.id.status).setVisibility(TextUtils.isEmpty(cardPic.attribute.status)
                    ? View.INVISIBLE : View.VISIBLE);
            helper.getView(R.id.hot_flag).setVisibility(
                    !TextUtils.isEmpty(cardPic.attribute.status)
                            ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
