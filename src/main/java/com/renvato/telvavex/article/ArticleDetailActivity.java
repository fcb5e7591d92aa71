/*
 * Shows one article. The static start methods choose between login, purchase and opening this
 * screen. onCreate reads the Article extra and, after a short delay, loadData fetches the full
 * article and hands it to displayData. displayData fills the header, the WebView body and the
 * author panel, then builds SubContent sections for the current plan, the recent record and
 * related articles. The article field starts as the Intent copy and is replaced by the server
 * copy, and the adapters list lets UpdateUserEvent redraw every ticket list.
 */
package com.renvato.telvavex.article;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.renvato.telvavex.AnalyticsManager;
import com.renvato.telvavex.R;
import com.renvato.telvavex.api.TelvaVexApi;
import com.renvato.telvavex.article.entity.Article;
import com.renvato.telvavex.article.event.ReadEvent;
import com.renvato.telvavex.constant.URL;
import com.renvato.telvavex.forecast.AlgorithmActivity;
import com.renvato.telvavex.framework.BaseActivity;
import com.renvato.telvavex.manger.ShareBottomSheetDialog;
import com.renvato.telvavex.match.TicketAdapter;
import com.renvato.telvavex.match.entity.TicketInfo;
import com.renvato.telvavex.model.User;
import com.example.buyinglottery.net.HttpError;
import com.renvato.telvavex.network.Network;
import com.renvato.telvavex.pay.CreateOrderLoadingDialog;
import com.renvato.telvavex.setting.SettingPreferences;
import com.renvato.telvavex.ui.list.DividerItemDecoration;
import com.renvato.telvavex.ui.list.FullyLinearLayoutManager;
import com.renvato.telvavex.user.LoginActivity;
import com.renvato.telvavex.user.event.UpdateUserEvent;
import com.telvavex.telvavex_android_framework.utils.DateUtils;
import com.renvato.telvavex.utils.GlideRoundTransform;
import com.renvato.telvavex.utils.MyAnimation;
import com.renvato.telvavex.utils.ProgressHelper;
import com.renvato.telvavex.utils.ScreenUtils;
import com.renvato.telvavex.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.Nullable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 文章内容
 */
public class ArticleDetailActivity extends BaseActivity {

  /**
   * Key under which the Article is put into the Intent and read back in onCreate as a
   * Serializable.
   */
  public static final String EXTRA_ARTICLE = "article";
  /**
   * Elevation value passed to each TicketAdapter through setShowElevation.
   */
  public static final float ITEM_ELEVATION_DP = 0.3f;
  /**
   * There are three outcomes: a paid article with no logged-in user opens the login screen, a paid
   * article not yet bought shows the order dialog, and anything else opens this screen.
   * FLAG_ACTIVITY_NEW_TASK allows starting from a non-Activity context, and
   * FLAG_ACTIVITY_NO_USER_ACTION keeps the caller from receiving onUserLeaveHint.
   */
  public static void start(Context context, Article article) {
    if (User.getCurrentUser() == null && article.isNeedPay()) {
      LoginActivity.start(context);
    } else if (article.isNeedPay() && !article.isBuy()) {
      new CreateOrderLoadingDialog(context, article).show();
    } else {
      Intent intent = new Intent(context, ArticleDetailActivity.class);
      intent.putExtra(EXTRA_ARTICLE, article).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_USER_ACTION);
      context.startActivity(intent);
    }
  }

  /** isBuy 为 true 时标记为已购买并直接进入 */
  public static void start(Context context, Article article, boolean isBuy) {
    // When isBuy is false, every check of the two-argument start applies.
    if (!isBuy) {
      start(context, article);
    } else {
      Intent intent = new Intent(context, ArticleDetailActivity.class);
      // Marks the passed Article as bought before it goes into the Intent, so the caller's object
      // changes too. This branch skips the login and payment checks and sets no flags.
      article.isBuy = 1;
      intent.putExtra(EXTRA_ARTICLE, article);
      context.startActivity(intent);
    }
  }

  @Bind(R.id.tv_article_title) TextView tvArticleTitle;     //标题
  @Bind(R.id.tv_read) TextView tvRead;                         //阅读次数
  @Bind(R.id.tv_time) TextView tvTime;                         //创建时间
  @Bind(R.id.img) ImageView img;                            //配图

  @Bind(R.id.ll_match_main) LinearLayout llMatchMain;       //投注主容器

  @Bind(R.id.webView) WebView webView;                     //文章内容
  @Bind(R.id.container) ViewGroup container;               //动态内容

  @Bind(R.id.progressBar) ProgressBar progressBar;

  @Bind(R.id.author) TextView author;                             //文章作者
  @Bind(R.id.author_avatar) ImageView avatar;                     //作者头像
  @Bind(R.id.tv_expert_info) TextView tvExpertInfo;               //专家个人介绍
  @Bind(R.id.tv_expert_goodat) TextView tvExpertGoodat;           //擅长赛事
  @Bind(R.id.tv_recent_long_shoot) TextView mTvRecentLongShoot;             //本期状态
  @Bind(R.id.tv_history_long_shoot) TextView mTvHistoryLongShoot;          //历史连中（历史状态）
  @Bind(R.id.tv_last_3D_rate) TextView mTvLast3Drate;                 //三日回报率
  @Bind(R.id.ll_follow) @Nullable LinearLayout mLlFollow;                        //关注按钮
  @Bind(R.id.tv_follow) @Nullable TextView mTvFollow;
  @Bind(R.id.iv_follow)@Nullable ImageView mIvFollow;

  Article article;
  /**
   * Read from SettingPreferences in onCreate; when true, the container gets 55 dp of bottom
   * padding.
   */
  boolean lotteryOpen;
  /**
   * Both flags are set from authorInfo in initAuthorInfo. After that, following changes only when
   * a follow or unfollow request succeeds.
   */
  boolean hasArticle;                               //是否已经发布文章
  boolean following;                               //是否已关注

  private LayoutInflater inflater;

  /**
   * Holds one entry per TicketAdapter added by addMatchSchema and addRecentHistory, so at most
   * two. Related articles use ArticleAdapter and are not kept here.
   */
  List<TicketAdapter> adapters = new ArrayList<>();               //存储赛事详情适配器，便于刷新
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_article_content);
    ButterKnife.bind(this);

    // A missing extra ends the activity at once, and the return stops the delayed load and the
    // EventBus registration from running.
    article = (Article) getIntent().getSerializableExtra(EXTRA_ARTICLE);
    if (article == null) {
      LogUtils.e("article is null");
      finish();
      return;
    }
    setTitle(article.title);
    setHomeUpEnabled(true);

    inflater = LayoutInflater.from(this);
    // The 80 ms delay defers the network load, the read mark and the ReadEvent post until after
    // onCreate returns. ReadEvent is posted as soon as the load starts, not after it succeeds.
    new Handler().postDelayed(new Runnable() {                      //延迟加载文章内容
      @Override public void run() {
        loadData();
        article.read();
        EventBus.getDefault().post(new ReadEvent());
      }
    }, 80);
    // Registering here is what lets onEvent receive UpdateUserEvent; onDestroy unregisters.
    EventBus.getDefault().register(this);

    // An article passed without a title is reported in loadData instead, once the server copy is
    // known, so the click is not reported twice.
    if (article.title != null) {
      AnalyticsManager.onEvent(this, "点击文章", article.getAnalyticsInfo());
    }

    lotteryOpen = SettingPreferences.getLotteryOpen(ArticleDetailActivity.this);
    if (lotteryOpen) {
      container.setPadding(0, 0, 0, ScreenUtils.dpToPxInt(this, 55));
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
    // The WebView is detached from its parent before destroy and then nulled, so the field no
    // longer points at a destroyed view.
    if (webView != null) {
      ((ViewGroup)webView.getParent()).removeView(webView);
      webView.destroy();
      webView = null;
    }
  }

  private void loadData() {
    // Shows partial progress at once, using a value from Utils.getRandom(20, 40), before the
    // request starts.
    ProgressHelper.setProgress(progressBar, Utils.getRandom(20,40));
    addSubscription(ArticleHelper.getArticleContent(article.id)
        .subscribe(articleDetailResult -> {
          // Reached only when the Intent's Article had no title, which matches the report skipped
          // in onCreate.
          if (this.article.title == null) {                       //标题为空时，在此上报点击文章
            AnalyticsManager.onEvent(this, "点击文章", articleDetailResult.article.getAnalyticsInfo());
          }
          // Replaces the Intent copy with the server copy. Everything displayData reads, including
          // authorInfo and the section lists, comes from this object.
          this.article = articleDetailResult.article;
          displayData();

          // Progress jumps to 100, stays visible for 600 ms, then hides.
          ProgressHelper.setProgress(progressBar, 100);
          progressBar.postDelayed(() -> ProgressHelper.hide(progressBar), 600);
        }, throwable -> {
          // On failure the bar is hidden, and the screen keeps only what onCreate set, such as the
          // title.
          LogUtils.e(throwable);
          ProgressHelper.hide(progressBar);
        }));
  }

  /** 填充文章详情数据 */
  private void displayData() {
    setTitle(article.title);
    // Only the tag 不中包退 gets a red prefix before the title. Any other tag, or an empty or null
    // tag, shows the plain title.
    if (!TextUtils.isEmpty(article.tag)) {
      if(article.tag.equals("不中包退")){
        tvArticleTitle.setText(Html.fromHtml("<font color='#DE553F'>[不中包退] </font>" + article.title));
      }else{
        tvArticleTitle.setText(article.title);
      }
    } else {
      tvArticleTitle.setText(article.title);
    }
    // The read count is formatted with Locale.CHINA; for example, hits 1203 becomes '1203 阅读'.
    tvRead.setText(String.format(Locale.CHINA, "%d 阅读", article.hits));
    tvTime.setText(DateUtils.formatDateString(article.publishDate, "yyyy-MM-dd HH:mm"));
    Glide.with(getApplicationContext()).load(article.picUrl).into(img);

    // The default encoding is set before the HTML is loaded. With a null base URL in the next
    // call, relative links inside the content have nothing to resolve against.
    webView.getSettings().setDefaultTextEncodingName("UTF-8");
    // The encoding argument makes the article HTML decode as UTF-8.
    webView.loadDataWithBaseURL(null, article.content, "text/html", "UTF-8", null);

    initAuthorInfo();

    // Each add method returns early on null or empty input, so a section appears only when the
    // server sends data for it. The plan goes into llMatchMain and the other two sections into
    // container.
    addMatchSchema(article.ticketInfo);                                   //添加本期方案
    addRecentHistory(article.historyGame);                                //添加近期战绩
    addAboutArticle(article.aboutArticleList);                            //添加相关文章列表
  }

  /** 初始化作者信息 */
  private void initAuthorInfo() {
    author.setText(article.authorInfo.getName());
    Glide.with(this)
        .load(article.authorAvatar)
        .transform(new CenterCrop(this), new GlideRoundTransform(this))
        .error(R.drawable.avatar_user)
        .into(avatar);

    // Tapping the avatar opens AlgorithmActivity with the author's name and the article's author
    // value. The touch area is enlarged through Utils.expandViewTouchDelegate with a 100 dp value.
    avatar.setOnClickListener(view -> AlgorithmActivity.start(this, article.authorInfo.getName(), article.author));
    Utils.expandViewTouchDelegate(avatar, 0, 0, 0, ScreenUtils.dpToPxInt(this, 100));
    tvExpertInfo.setText("介绍：" + article.authorInfo.getDescribe());
    tvExpertGoodat.setText("擅长赛事：" + getGoodAtList(article.authorInfo.getGoodAt()));
    // Values of zero or less show a dash; for example, a history of 5 gives '5连中'.
    mTvHistoryLongShoot.setText(article.authorInfo.getHistory_long_shoot() > 0 ?
        article.authorInfo.getHistory_long_shoot() + "连中" : "——");
    // An empty status string falls back to the dash.
    mTvRecentLongShoot.setText(article.authorInfo.getStatus().length() > 0 ? article.authorInfo.getStatus() : "——");
    // The int cast truncates, so a three-day rate of 12.7 shows as '12%', while 0 or less shows
    // the dash.
    mTvLast3Drate.setText(article.authorInfo.getLast3D_profit_rate() > 0 ?
        (int) (article.authorInfo.getLast3D_profit_rate()) + "%" : "——");
    // Both flags are compared to 1, so any other server value counts as no.
    hasArticle = article.authorInfo.getHasArt() == 1;
    following = article.authorInfo.getFollowStatus() == 1;
    // INVISIBLE rather than GONE keeps the button's space when the author has no articles. The
    // style is applied only when the button is shown.
    if (mLlFollow != null)
      mLlFollow.setVisibility(hasArticle ? View.VISIBLE : View.INVISIBLE);
    if (hasArticle)
      changFollowStyle(following);
  }

  /**
   * 改变关注logo 样式
   */
  public void changFollowStyle(boolean follow) {
    // Only mTvFollow is checked, so a layout that has tv_follow must also contain ll_follow and
    // iv_follow. The followed state shows a gray badge, grey text and a tick; otherwise the button
    // shows a red badge, white text and a plus icon.
    if (mTvFollow != null) {
      mTvFollow.setText(follow ? "已关注" : "关注");
      mTvFollow.setTextColor(follow ? getResources().getColor(R.color.Grey_FF999999) : getResources().getColor(R.color.white));
      mLlFollow.setBackgroundDrawable(follow ? getResources().getDrawable(R.drawable.badge_gray) : getResources().getDrawable(R.drawable.badge_red));
      mIvFollow.setImageResource(follow ? R.mipmap.zjxq_icon_tick_hs : R.mipmap.zjxq_fl_plus_icon);
    }
  }

  /**
   * 关注/取消关注
   */
  @Nullable @OnClick(R.id.ll_follow) void onFollowClick(View follwClick) {
    // A logged-out user gets only a toast; unlike start, no login screen is opened.
    if (User.getCurrentUser() == null) {
      Toast.makeText(ArticleDetailActivity.this, "请先登录",Toast.LENGTH_SHORT).show();
    } else {
      // following is set only after the server succeeds, so the button never shows a state the
      // request did not reach. On failure only a toast appears.
      boolean follow = !following;
      // The expert id is sent as a string. The request runs on the io scheduler, and its result is
      // handled on the main thread, where the button style is changed.
      addSubscription((follow ?
          Network.obtainRetrofitService(URL.V_URL, TelvaVexApi.class).followExpert(article.authorInfo.getId() + "") :
          Network.obtainRetrofitService(URL.V_URL, TelvaVexApi.class).unfollowExpert(article.authorInfo.getId() + ""))
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(response -> {
            following = follow;
            changFollowStyle(following);
            // The server's message is shown centred on the screen.
            Toast toast = Toast.makeText(ArticleDetailActivity.this, response.getMsg(), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
          }, throwable -> Toast.makeText(ArticleDetailActivity.this, HttpError.getErrorMessage(throwable), Toast.LENGTH_SHORT).show()));
    }
  }

  /** 解析专家擅长赛事 */
  private String getGoodAtList(String originString) {
    // Keeps the part before the first '|' of each comma-separated entry and joins these parts with
    // ' / '; for example, 'A|1,B|2' gives 'A / B'. An empty input gives an empty result.
    String[] goodAtList = originString.split(",");
    String resultString = "";
    if (goodAtList != null)
      for (String eachLeague : goodAtList) {
        resultString = eachLeague.equals(goodAtList[goodAtList.length - 1]) ?
            resultString + eachLeague.split("\\|")[0] : resultString + eachLeague.split("\\|")[0] + " / ";
      }
    return resultString;
  }

  /** 添加比赛 SubContent，（本期方案） */
  private void addMatchSchema(List<TicketInfo> ticketInfoList) {
    // Also skips the section when the first ticket has no match.
    if (ticketInfoList == null || ticketInfoList.isEmpty() || ticketInfoList.get(0).getMatch() == null) return;

    // vTop stays invisible for this section, and a 25 dp top padding spaces it instead.
    SubContent subMatchSchema = new SubContent("本期方案", R.drawable.divider_article_match, false);
    subMatchSchema.setTopPadding(ScreenUtils.dpToPxInt(this, 25));
    RecyclerView recyclerView = subMatchSchema.recyclerView;
    // The plan section uses the three-argument TicketAdapter and, unlike the recent record, gets
    // no show-more toggle.
    TicketAdapter adapter = new TicketAdapter(this, null, true);

    adapter.setTicketList(ticketInfoList);
    adapter.setShowElevation(ITEM_ELEVATION_DP);
    recyclerView.setAdapter(adapter);
    // Kept so onEvent can refresh it after a user update.
    adapters.add(adapter);
    llMatchMain.addView(subMatchSchema.view);
  }

  /** 添加近期战绩 SubContent */
  private void addRecentHistory(List<TicketInfo> ticketInfoList) {
    if (ticketInfoList == null || ticketInfoList.isEmpty()) return;
    // The recent record shows vTop and uses the four-argument TicketAdapter. showMoreView adds the
    // expand toggle when there are more than three tickets.
    SubContent subRecentHistory = new SubContent("近期战绩", R.drawable.divider_article_match, true);
    RecyclerView recyclerView = subRecentHistory.recyclerView;
    TicketAdapter adapter = new TicketAdapter(this, null, true, true);

    adapter.setTicketList(ticketInfoList);
    adapter.setShowElevation(ITEM_ELEVATION_DP);
    recyclerView.setAdapter(adapter);
    adapters.add(adapter);
    subRecentHistory.showMoreView(adapter);
    container.addView(subRecentHistory.view);
  }

  /** 添加关于文章 SubContent */
  private void addAboutArticle(List<Article> aboutArticleList) {
    if (aboutArticleList == null || aboutArticleList.isEmpty()) return;
    SubContent aboutArticleSubContent = new SubContent("相关推荐", R.drawable.divider_article, true);
    RecyclerView recyclerView = aboutArticleSubContent.recyclerView;
    ArticleAdapter articleAdapter = new ArticleAdapter(this, aboutArticleList, true);

    recyclerView.setAdapter(articleAdapter);
    // Tapping a related article goes through start, so the login and payment checks apply to it as
    // well.
    articleAdapter
        .setOnItemClick(item -> ArticleDetailActivity.start(ArticleDetailActivity.this, (Article) item));
    container.addView(aboutArticleSubContent.view);
  }

  /** 用户信息更新后刷新赛事适配器 */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(UpdateUserEvent event) {
    // Redraws every kept ticket list when the user changes. The annotation makes this run on the
    // main thread.
    for (int i = 0; i < adapters.size(); i++) {
      adapters.get(i).notifyDataSetChanged();
    }
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_article, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.action_share:
        // Sharing is offered only when the article has a non-empty shareUrl. The menu item is
        // still passed on to super.
        if (article != null && !TextUtils.isEmpty(article.shareUrl)) {
          new ShareBottomSheetDialog(this).share(article);
        }
        break;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }


  /**
   * 文章详情中的 子 content
   */
  public class SubContent {
    @Bind(R.id.tv_sub_title) TextView mTitle;
    //赛事列表
    @Bind(R.id.recyclerView) RecyclerView recyclerView;
    //查看所有赛事
    @Bind(R.id.more) View more;
      @Bind(R.id.more_text) TextView moreTextView;
      @Bind(R.id.arrow) View arrow;
      @Bind(R.id.v_top)View vTop;
    public final View view;

    /**
     * Uses the activity's inflater, so a SubContent can only be built after onCreate has set it.
     * The layout is inflated with no parent, so its layout params come from whichever group
     * addView puts it in.
     */
    public SubContent(String title, @DrawableRes int dividerResId, boolean showTop) {
      this.view = inflater.inflate(R.layout.item_article_sub_content, null);
      ButterKnife.bind(this, view);
      // INVISIBLE keeps vTop's space when it is hidden.
      vTop.setVisibility(showTop ? View.VISIBLE : View.INVISIBLE);
      mTitle.setText(title);
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(view.getContext()));
      // With nested scrolling off, the list does not take part in the enclosing page's nested
      // scrolling.
      recyclerView.setNestedScrollingEnabled(false);
      recyclerView.addItemDecoration(new DividerItemDecoration(ArticleDetailActivity.this, dividerResId));
    }

    /**
     * The toggle appears only when the adapter holds more than three tickets, for example four.
     * With three or fewer, the more view is left as the layout sets it. Each tap flips the
     * adapter's show-all state and uses the returned value to set the label and turn the arrow to
     * 180 or back to 0.
     */
    public void showMoreView(TicketAdapter adapter) {
      if (adapter.getData().size() > 3) {
        more.setVisibility(View.VISIBLE);
        more.setOnClickListener(v -> {
          boolean showAll = adapter.changeShowAll();
          if (showAll) {
            moreTextView.setText("收起");
          } else {
            moreTextView.setText("显示全部赛事");
          }
          MyAnimation.rotation(arrow, showAll ? 180 : 0);
        });
      }
    }

    public void setTopPadding(int topPadding) {
      // Only the top padding changes; the other three sides keep their current values.
      view.setPadding(view.getPaddingLeft(), topPadding, view.getPaddingRight(), view.getPaddingBottom());
    }

    public void setHorizontalMargin(int margin) {
      LinearLayoutCompat.LayoutParams layoutParams = (LinearLayoutCompat.LayoutParams) view.getLayoutParams();
      layoutParams.setMargins(margin, margin, margin, margin);
    }
  }
}
