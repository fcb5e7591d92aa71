/*
 * Shows one match's opening odds and probabilities at the top, with a list of past matches that
 * had the same odds below. start packs the play type and match into an Intent, and onCreate reads
 * them back. initView fills the header from the match and builds the list and a tips dialog, while
 * initData asks the presenter for history by the match's data id and a "had" or "hhad" play type.
 * The presenter answers through showHistoryDataList, which rebuilds the adapter items as header,
 * matches, then footer.
 */
package com.renvato.telvavex.review.history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.MultiTypeItem;
import com.renvato.telvavex.framework.mvp.presenter.BasePresenter;
import com.renvato.telvavex.framework.mvp.view.BaseMvpActivity;
import com.renvato.telvavex.review.data.Match;
import com.renvato.telvavex.review.data.Odds;
import com.renvato.telvavex.review.history.item.HistorySameOddsFooterViewBinder;
import com.renvato.telvavex.review.history.item.HistorySameOddsViewBinder;
import com.renvato.telvavex.ui.BaseHeaderBinder;
import com.renvato.telvavex.ui.list.LinearLayoutDivider;
import com.renvato.telvavex.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class HistorySameOddsActivity extends BaseMvpActivity implements HistorySameOddsContact.View {

    /**
     * Numeric play type from the Intent, 0 if absent; 549 selects the had odds and any other value
     * selects the hhad odds throughout.
     */
    int playType;
    /**
     * Match whose data fills the header; setupMatchInfo and initData dereference it directly, so
     * the Intent has to carry it.
     */
    Match.Entity match;

    @Bind(R.id.tv_week)
    TextView mTvWeek;
    @Bind(R.id.tv_league)
    TextView mTvLeague;
    @Bind(R.id.tv_home_team_name)
    TextView mTvHomeTeamName;
    @Bind(R.id.tv_score)
    TextView mTvScore;
    @Bind(R.id.tv_guest_team_name)
    TextView mTvGuestTeamName;
    @Bind(R.id.tv_type)
    TextView mTvType;
    @Bind(R.id.tv_win_odds)
    TextView mTvWinOdds;
    @Bind(R.id.tv_draw_odds)
    TextView mTvDrawOdds;
    @Bind(R.id.tv_lose_odds)
    TextView mTvLoseOdds;
    @Bind(R.id.tv_win_probability)
    TextView mTvWinProbability;
    @Bind(R.id.tv_draw_probability)
    TextView mTvDrawProbability;
    @Bind(R.id.tv_lose_probability)
    TextView mTvLoseProbability;
    @Bind(R.id.ll_probability)
    LinearLayout mLlProbability;
    @Bind(R.id.tv_no_data)
    TextView mTvNoData;
    @Bind(R.id.ll_data)
    LinearLayout mLlData;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private MultiTypeAdapter mAdapter;
    /**
     * Raw list handed to the adapter, holding a Header, then Match.Entity items, then a Footer.
     */
    private List mList = new ArrayList();
    private AlertDialog mAlertDialog;
    @Bind(R.id.layout_odds_and_probability_tittle)
    ViewGroup mDataTittle;

    /**
     * Delegates to getPresenter so the presenter is created once and reused.
     */
    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    public static void start(Context context, int playType, Match.Entity entity) {
        Intent intent = new Intent(context, HistorySameOddsActivity.class);
        intent.putExtra("playType", playType);
        intent.putExtra("match", entity);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so playType and match are already set if the
        // base class runs initView or initData from there.
        playType = getIntent().getIntExtra("playType", 0);
        match = getIntent().getParcelableExtra("match");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history_same_odds;
    }

    @Override
    protected void initView() {
        setupTittle();
        setupMatchInfo();
        setupListView();
        setupDialog();
    }

    private void setupTittle() {
        setTitle("历史同赔");
    }

    /**
     * 设置顶部比赛场次信息
     */
    private void setupMatchInfo() {
        String final_result = match.getFinal_result();
        // A null or empty final result shows "vs" in grey; otherwise the score text is shown in
        // black.
        mTvScore.setText(final_result == null || (final_result != null && final_result.isEmpty()) ? "vs" : final_result);
        mTvScore.setTextColor(ContextCompat.getColor(this, final_result == null || (final_result != null && final_result.isEmpty()) ? R.color.Grey_FF999999 : R.color.Black_FF333333));
        mTvWeek.setText(match.getNum());
        mTvLeague.setText(match.getL_cn_abbr());
        mTvHomeTeamName.setText(Html.fromHtml(String.format("<b>%s</b>", match.getH_cn_abbr())));
        mTvGuestTeamName.setText(Html.fromHtml(String.format("<b>%s</b>", match.getA_cn_abbr())));

        boolean isHad = playType == 549;
        // Only the hhad case reads the handicap, truncated to int: -1.5 gives "(-1)", 1.0 gives
        // "(+1)" and 0 gives "(0)" after the handicap label.
        String handicap = isHad ? "非让球" : "让球" + ((int) match.getOdds().getHhad().getFixedodds() > 0 ? "(+" + (int) match.getOdds().getHhad().getFixedodds() + ")" : "(" + (int) match.getOdds().getHhad().getFixedodds() + ")");
        mTvType.setText(handicap);

        int allCount;
        Odds.Sameodds sameodds = match.getOdds().getSameodds();
        // The sample size is the same-odds count for the chosen play type.
        if (isHad) {
            allCount = sameodds.getHad_count();
        } else {
            allCount = sameodds.getHhad_count();
        }


        float oddsWinCount = isHad ? match.getOdds().getHad().getH() : match.getOdds().getHhad().getH();
        // Each outcome count is the sample size times that outcome's rate, rounded: 20 matches at
        // a rate of 0.33 gives 6.6, shown as 7.
        int wins = Math.round((float) allCount * (isHad ? sameodds.getH_rate() : sameodds.getHh_rate()));
        setOdds(mTvWinOdds, mTvWinProbability, oddsWinCount, "（" + wins + "胜）");
        float winProbability = isHad ? match.getOdds().getHad().getH_rate() : match.getOdds().getHhad().getHh_rate();
        setProbability(mTvWinProbability, winProbability);

        float oddsDrawCount = isHad ? match.getOdds().getHad().getD() : match.getOdds().getHhad().getD();
        int draw = Math.round((float) allCount * (isHad ? sameodds.getD_rate() : sameodds.getHd_rate()));
        setOdds(mTvDrawOdds, mTvDrawProbability, oddsDrawCount, "（" + draw + "平）");
        float drawProbability = isHad ? match.getOdds().getHad().getD_rate() : match.getOdds().getHhad().getHd_rate();
        setProbability(mTvDrawProbability, drawProbability);

        float oddsLoseCount = isHad ? match.getOdds().getHad().getA() : match.getOdds().getHhad().getA();
        int lose = Math.round((float) allCount * (isHad ? sameodds.getA_rate() : sameodds.getHa_rate()));
        setOdds(mTvLoseOdds, mTvLoseProbability, oddsLoseCount, "（" + lose + "负）");
        float loseProbability = isHad ? match.getOdds().getHad().getA_rate() : match.getOdds().getHhad().getHa_rate();
        setProbability(mTvLoseProbability, loseProbability);

        // When all three probabilities are exactly zero, the no-data text replaces the probability
        // row and nothing is highlighted, so setTopProbability only runs when at least one
        // probability is non-zero.
        if (winProbability == 0 && drawProbability == 0 && loseProbability == 0) {
            mTvNoData.setVisibility(View.VISIBLE);
            mLlProbability.setVisibility(View.INVISIBLE);
        } else {
            mTvNoData.setVisibility(View.INVISIBLE);
            mLlProbability.setVisibility(View.VISIBLE);
            setTopProbability(mTvWinOdds, mTvDrawOdds, mTvLoseOdds);
        }
        // The data block is measured unconstrained, and its measured height is written into the
        // title container's layout params.
        mLlData.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        ViewGroup.LayoutParams layoutParams = mDataTittle.getLayoutParams();
        layoutParams.height = mLlData.getMeasuredHeight();
    }

    /**
     * 配置赔率区
     *
     * @param tvOdds        赔率textView
     * @param tvProbability 概率textView
     * @param odds          赔率
     * @param wins          包括胜平负的中文描述
     */
    private void setOdds(TextView tvOdds, TextView tvProbability, float odds, String wins) {
        // Odds of 1.85 render as "1.85" followed by the outcome-count suffix.
        tvOdds.setText(String.format("%.2f", odds) + wins);
        tvOdds.getPaint().setFakeBoldText(true);
        // The odds view's tag holds its probability view, which setTopProbability follows to reach
        // the number.
        tvOdds.setTag(tvProbability);
    }

    /**
     * 配置概率区
     *
     * @param tvProbability textView
     * @param probability   概率
     */
    private void setProbability(TextView tvProbability, float probability) {
        // Zero shows "--"; otherwise the fraction is shown as a percentage, so 0.5234 becomes
        // "52.34%".
        tvProbability.setText(probability == 0 ? "--" : String.format("%.2f", probability * 100) + "%");
        // The raw float is stored as the tag and read back by setTopProbability, which casts it to
        // float.
        tvProbability.setTag(probability);
    }

    /**
     * 设置三个概率中的最大值显色
     *
     * @param containers textView的数组
     */
    private void setTopProbability(TextView... containers) {
        // Each odds view's tag leads to its probability view, whose tag is the probability. The
        // loop keeps the largest value using a strict comparison, so a tie keeps the earlier view:
        // 0.30, 0.45, 0.25 picks index 1.
        int index = 0;
        float top = (float) ((TextView) containers[index].getTag()).getTag();
        for (int i = 0; i < containers.length; i++) {
            float current = (float) ((TextView) containers[i].getTag()).getTag();
            if (top < current) {
                top = current;
                index = i;
            }
        }
        // Both the chosen odds view and its probability view are turned red.
        containers[index].setTextColor(getResources().getColor(R.color.Red_DE553E));
        ((TextView) containers[index].getTag()).setTextColor(getResources().getColor(R.color.Red_DE553E));
    }

    /**
     * 配置列表
     */
    private void setupListView() {
        mAdapter = new MultiTypeAdapter();
        // Header, Match.Entity and Footer each get their own binder, matching the item order that
        // showHistoryDataList builds.
        mAdapter.register(MultiTypeItem.Header.class, new BaseHeaderBinder(R.layout.item_history_same_odds_header));
        mAdapter.register(Match.Entity.class, new HistorySameOddsViewBinder(playType));
        mAdapter.register(MultiTypeItem.Footer.class, new HistorySameOddsFooterViewBinder());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Index 0, which setUnDrawIndex targets, is always the header item; the sizes are
        // converted from dp to pixels for this screen.
        RecyclerView.ItemDecoration itemDecoration = new LinearLayoutDivider.Builder(this)
                .setResId(R.drawable.divider_dcdcdc_05)
                .setUnDrawIndex(0)
                .setBottom(ScreenUtils.dpToPxInt(this, 0.5F))
                .setLeftOffset(ScreenUtils.dpToPxInt(this, 10))
                .setWithFooter(true)
                .build();
        mRecyclerView.addItemDecoration(itemDecoration);
    }

    /**
     * 配置Dialog
     */
    private void setupDialog() {
        // The dialog is built once here and only shown from the tips menu item; its button just
        // dismisses it.
        mAlertDialog = new AlertDialog.Builder(this)
                .setMessage("本栏目显示的是相同初盘下的历史比赛，方便大家研究。")
                .setPositiveButton("我知道了", (dialog2, which2) -> {
                    mAlertDialog.dismiss();
                })
                .create();

        // The positive button can only be fetched once the dialog is showing, so its colour is set
        // in the show listener.
        mAlertDialog.setOnShowListener(dialog -> {
            mAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.tips_dialog_button_color));
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_history_same_odds_tips, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only action_tips is handled; every item still goes on to the superclass.
        switch (item.getItemId()) {
            case R.id.action_tips:
                mAlertDialog.show();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Creates the presenter lazily on the first call and stores it in the inherited presenter
     * field.
     */
    protected HistorySameOddsContact.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new HistorySameOddsPresenter(this);
        }
        return (HistorySameOddsContact.Presenter) presenter;
    }

    @Override
    protected void initData() {
        //请求数据
        int dataId = match.getData_id();
        // This local playType shadows the field and holds the string form of the play type that is
        // passed to the presenter.
        String playType = this.playType == 549 ? "had" : "hhad";
        ((HistorySameOddsContact.Presenter) presenter).getHistoryData(dataId, playType, false);
    }

    @Override
    public void showHistoryDataList(List<Match.Entity> historyDataList) {
        // The list is rebuilt from scratch on each call, so repeated calls never duplicate rows;
        // an empty result still shows the header and footer.
        mList.clear();
        mList.add(new MultiTypeItem.Header());
        mList.addAll(historyDataList);
        mList.add(new MultiTypeItem.Footer());
        // setItems hands over the same list object, and notifyDataSetChanged redraws all rows.
        mAdapter.setItems(mList);
        mAdapter.notifyDataSetChanged();
    }
}
