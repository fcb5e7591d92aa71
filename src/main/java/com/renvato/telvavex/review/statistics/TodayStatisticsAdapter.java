/*
 * Fills list rows for a day's matches, where each data item is a SameNumOverviewList.ResultBean
 * cast from the adapter's untyped data. A row shows score, number, league and bold team names,
 * plus two blocks of figures named had and hhad. Each block holds always and leftover pairs of
 * recently and max values for H, D and A. convert is the per-row entry point and relies on
 * createBaseViewHolder returning this class's ButterKnife-bound ViewHolder. bindStatistics builds
 * a Match for the click targets, then initSameNumOverview picks between the empty text and the
 * figures and highlights each pair whose recently value reaches its max.
 */
package com.renvato.telvavex.review.statistics;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvato.telvavex.R;
import com.renvato.telvavex.match.MatchDetailActivity;
import com.renvato.telvavex.match.entity.Match;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * BaseQuickAdapter is used without a type argument, so items and holders arrive as Object and
 * BaseViewHolder and are cast in convert.
 */
public class TodayStatisticsAdapter extends BaseQuickAdapter {

    public TodayStatisticsAdapter() {
        // Every row is inflated from item_today_statistics, which must contain all the ids the
        // ViewHolder binds.
        super(R.layout.item_today_statistics);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object resultBean) {
        bindStatistics((TodayStatisticsAdapter.ViewHolder) baseViewHolder, (SameNumOverviewList.ResultBean) resultBean);
    }

    /**
     * All the row's visible fields, listeners and figures are rewritten on each call, so a
     * recycled holder keeps nothing from the item it showed before.
     */
    protected void bindStatistics(final ViewHolder holder, SameNumOverviewList.ResultBean bean) {
        final String final_result = bean.getFinal_result();
        // A non-null, non-empty final_result is shown in black, anything else shows "vs" in grey;
        // for example "2:1" stays as is, while null or "" gives a grey "vs".
        holder.mTvScore.setText(final_result != null && (final_result == null || !final_result.isEmpty()) ? final_result : "vs");
        holder.mTvScore.setTextColor(ContextCompat.getColor(holder.context,
                (final_result != null && (final_result == null || !final_result.isEmpty())) ?
                        R.color.Black_FF333333 : R.color.Grey_FF999999));
        holder.mTvWeek.setText(bean.getNum());
        holder.mTvLeague.setText(bean.getL_cn_abbr());

        // The abbreviation is wrapped in a <b> tag and passed through Html.fromHtml so the team
        // name is drawn bold.
        holder.mTvHomeTeamName.setText(Html.fromHtml(String.format("<b>%s</b>", bean.getH_cn_abbr())));
        holder.mTvGuestTeamName.setText(Html.fromHtml(String.format("<b>%s</b>", bean.getA_cn_abbr())));

        // A fresh Match is built on each bind and captured by the three listeners below. Because
        // the listeners are replaced on every bind, a click always opens the item the row
        // currently shows.
        final Match match = new Match();
        // Both stop_time and datetime are expected in the pattern yyyy-MM-dd HH:mm:ss; the same
        // formatter parses both.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        try {
            // A ParseException only prints its stack trace, leaving stopTime unset, and binding
            // goes on with the remaining fields.
            match.stopTime = dateFormat.parse(bean.getStop_time());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        match.dataId = bean.getData_id();
        match.num = bean.getNum();
        match.hot = bean.getHot();
        match.homeTeamName = bean.getH_cn_abbr();
        match.awayTeamName = bean.getA_cn_abbr();
        match.single = bean.getSingle();
        match.awayTeamId = bean.getA_id();
        match.homeTeamId = bean.getH_id();
        match.finalResult = bean.getFinal_result();
        match.halfResult = bean.getHalf_result();
        match.leagueName = bean.getL_cn_abbr();
        try {
            // Same handling as stopTime: a datetime that does not match the pattern leaves
            // match.datetime unset.
            match.datetime = dateFormat.parse(bean.getDatetime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        match.isOpen = bean.getIsopen();
        match.awayTeamCompetition = bean.getA_competition();
        match.homeTeamCompetition = bean.getH_competition();
        // Concatenating with "" turns each rank into text, so a rank of 3 becomes "3".
        match.awayTeamRank = bean.getA_rank() + "";
        match.homeTeamRank = bean.getH_rank() + "";
        // The header, the content area and the statistics block all start MatchDetailActivity with
        // the same match, null and 2, so a tap anywhere on the row has the same effect.
        holder.todayHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MatchDetailActivity.start(holder.context, match, null, 2);
            }
        });
        holder.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MatchDetailActivity.start(holder.context, match, null, 2);
            }
        });
        holder.llTodayStatistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MatchDetailActivity.start(holder.context, match, null, 2);
            }
        });
        // Figures are filled last; they depend only on the bean's overview, not on the Match built
        // above.
        initSameNumOverview(holder, bean.getSameNumOverview());
    }

    /**
     * Decides per row among three layouts: empty text only when the overview is null or has no
     * usable had and hhad data, otherwise the figure grid with each missing block shown as "--".
     */
    private void initSameNumOverview(ViewHolder holder, SameNumOverviewList.ResultBean.SameNumOverviewBean sameNumOverview) {
        if (sameNumOverview == null) {//赛事数据为空
            holder.tvEmptyText.setVisibility(View.VISIBLE);
            holder.llIntervalContent.setVisibility(View.GONE);
        } else {//赛事数据有数据
            SameNumOverviewList.ResultBean.SameNumOverviewBean.HadBeanX had = sameNumOverview.getHad();
            SameNumOverviewList.ResultBean.SameNumOverviewBean.HhadBeanX hhad = sameNumOverview.getHhad();
            // The panel is hidden only when both blocks are null or both are present and report
            // isDataNull. If had is null and hhad is present but isDataNull, both clauses are
            // false, so the grid is shown with "--" in every cell.
            if ((had == null && hhad == null) || ((had != null && hhad != null) && (had.isDataNull() && hhad.isDataNull()))) {
                //所有数据为空
                holder.llIntervalContent.setVisibility(View.GONE);
                holder.tvEmptyText.setVisibility(View.VISIBLE);
            } else {
                //赛事不为空,有赔率数据
                holder.llIntervalContent.setVisibility(View.VISIBLE);
                holder.tvEmptyText.setVisibility(View.GONE);
                // A missing or empty had block gets "--" everywhere and loses any highlight, since
                // a recycled row could still carry the selected state from an earlier item.
                if (had == null || had.isDataNull()) {
                    holder.tvThisAlwaysHadH.setText("--");
                    holder.tvThisAlwaysHadA.setText("--");
                    holder.tvThisAlwaysHadD.setText("--");
                    holder.tvMaxAlwaysHadH.setText("--");
                    holder.tvMaxAlwaysHadA.setText("--");
                    holder.tvMaxAlwaysHadD.setText("--");

                    holder.tvThisLeftoverHadH.setText("--");
                    holder.tvThisLeftoverHadA.setText("--");
                    holder.tvThisLeftoverHadD.setText("--");
                    holder.tvMaxLeftoverHadH.setText("--");
                    holder.tvMaxLeftoverHadA.setText("--");
                    holder.tvMaxLeftoverHadD.setText("--");
                    clearSelected(holder.tvThisAlwaysHadH, holder.tvThisAlwaysHadA, holder.tvThisAlwaysHadD,
                            holder.tvMaxAlwaysHadH, holder.tvMaxAlwaysHadA, holder.tvMaxAlwaysHadD,
                            holder.tvThisLeftoverHadH, holder.tvThisLeftoverHadA, holder.tvThisLeftoverHadD,
                            holder.tvMaxLeftoverHadH, holder.tvMaxLeftoverHadA, holder.tvMaxLeftoverHadD);
                } else {//had默认展示
                    // Each number is turned into text by concatenation; the same values are passed
                    // as ints to the highlight check below.
                    holder.tvThisAlwaysHadH.setText(had.getRecently_shot_h() + "");
                    holder.tvThisAlwaysHadA.setText(had.getRecently_shot_a() + "");
                    holder.tvThisAlwaysHadD.setText(had.getRecently_shot_d() + "");
                    holder.tvMaxAlwaysHadH.setText(had.getMax_shot_h() + "");
                    holder.tvMaxAlwaysHadA.setText(had.getMax_shot_a() + "");
                    holder.tvMaxAlwaysHadD.setText(had.getMax_shot_d() + "");

                    holder.tvThisLeftoverHadH.setText(had.getRecently_lose_h() + "");
                    holder.tvThisLeftoverHadA.setText(had.getRecently_lose_a() + "");
                    holder.tvThisLeftoverHadD.setText(had.getRecently_lose_d() + "");
                    holder.tvMaxLeftoverHadH.setText(had.getMax_lose_h() + "");
                    holder.tvMaxLeftoverHadA.setText(had.getMax_lose_a() + "");
                    holder.tvMaxLeftoverHadD.setText(had.getMax_lose_d() + "");

                    // Each recently value is paired with the max of the same kind and letter, and
                    // both views of a pair are always selected or cleared together.
                    setTextViewWhetherSelected(holder.tvThisAlwaysHadH, holder.tvMaxAlwaysHadH,
                            had.getRecently_shot_h(), had.getMax_shot_h());
                    setTextViewWhetherSelected(holder.tvThisAlwaysHadA, holder.tvMaxAlwaysHadA,
                            had.getRecently_shot_a(), had.getMax_shot_a());
                    setTextViewWhetherSelected(holder.tvThisAlwaysHadD, holder.tvMaxAlwaysHadD,
                            had.getRecently_shot_d(), had.getMax_shot_d());

                    setTextViewWhetherSelected(holder.tvThisLeftoverHadH, holder.tvMaxLeftoverHadH,
                            had.getRecently_lose_h(), had.getMax_lose_h());
                    setTextViewWhetherSelected(holder.tvThisLeftoverHadA, holder.tvMaxLeftoverHadA,
                            had.getRecently_lose_a(), had.getMax_lose_a());
                    setTextViewWhetherSelected(holder.tvThisLeftoverHadD, holder.tvMaxLeftoverHadD,
                            had.getRecently_lose_d(), had.getMax_lose_d());
                }
                // The hhad block follows exactly the same rules as had, writing to its own twelve
                // views, so either block can be empty while the other shows figures.
                if (hhad == null || hhad.isDataNull()) {
                    holder.tvThisAlwaysHhadH.setText("--");
                    holder.tvThisAlwaysHhadA.setText("--");
                    holder.tvThisAlwaysHhadD.setText("--");
                    holder.tvMaxAlwaysHhadH.setText("--");
                    holder.tvMaxAlwaysHhadA.setText("--");
                    holder.tvMaxAlwaysHhadD.setText("--");

                    holder.tvThisLeftoverHhadH.setText("--");
                    holder.tvThisLeftoverHhadA.setText("--");
                    holder.tvThisLeftoverHhadD.setText("--");
                    holder.tvMaxLeftoverHhadH.setText("--");
                    holder.tvMaxLeftoverHhadA.setText("--");
                    holder.tvMaxLeftoverHhadD.setText("--");
                    clearSelected(holder.tvThisAlwaysHhadH, holder.tvThisAlwaysHhadA, holder.tvThisAlwaysHhadD,
                            holder.tvMaxAlwaysHhadH, holder.tvMaxAlwaysHhadA, holder.tvMaxAlwaysHhadD,
                            holder.tvThisLeftoverHhadH, holder.tvThisLeftoverHhadA, holder.tvThisLeftoverHhadD,
                            holder.tvMaxLeftoverHhadH, holder.tvMaxLeftoverHhadA, holder.tvMaxLeftoverHhadD);
                } else {//hhad默认展示
                    holder.tvThisAlwaysHhadH.setText(hhad.getRecently_shot_h() + "");
                    holder.tvThisAlwaysHhadA.setText(hhad.getRecently_shot_a() + "");
                    holder.tvThisAlwaysHhadD.setText(hhad.getRecently_shot_d() + "");
                    holder.tvMaxAlwaysHhadH.setText(hhad.getMax_shot_h() + "");
                    holder.tvMaxAlwaysHhadA.setText(hhad.getMax_shot_a() + "");
                    holder.tvMaxAlwaysHhadD.setText(hhad.getMax_shot_d() + "");

                    holder.tvThisLeftoverHhadH.setText(hhad.getRecently_lose_h() + "");
                    holder.tvThisLeftoverHhadA.setText(hhad.getRecently_lose_a() + "");
                    holder.tvThisLeftoverHhadD.setText(hhad.getRecently_lose_d() + "");
                    holder.tvMaxLeftoverHhadH.setText(hhad.getMax_lose_h() + "");
                    holder.tvMaxLeftoverHhadA.setText(hhad.getMax_lose_a() + "");
                    holder.tvMaxLeftoverHhadD.setText(hhad.getMax_lose_d() + "");

                    setTextViewWhetherSelected(holder.tvThisAlwaysHhadH, holder.tvMaxAlwaysHhadH,
                            hhad.getRecently_shot_h(), hhad.getMax_shot_h());
                    setTextViewWhetherSelected(holder.tvThisAlwaysHhadA, holder.tvMaxAlwaysHhadA,
                            hhad.getRecently_shot_a(), hhad.getMax_shot_a());
                    setTextViewWhetherSelected(holder.tvThisAlwaysHhadD, holder.tvMaxAlwaysHhadD,
                            hhad.getRecently_shot_d(), hhad.getMax_shot_d());

                    setTextViewWhetherSelected(holder.tvThisLeftoverHhadH, holder.tvMaxLeftoverHhadH,
                            hhad.getRecently_lose_h(), hhad.getMax_lose_h());
                    setTextViewWhetherSelected(holder.tvThisLeftoverHhadA, holder.tvMaxLeftoverHhadA,
                            hhad.getRecently_lose_a(), hhad.getMax_lose_a());
                    setTextViewWhetherSelected(holder.tvThisLeftoverHhadD, holder.tvMaxLeftoverHhadD,
                            hhad.getRecently_lose_d(), hhad.getMax_lose_d());
                }
            }
        }

    }

    /**
     * Takes any number of views and clears the selected state on each; with no arguments it does
     * nothing.
     */
    private void clearSelected(TextView... textViews) {
        for (TextView textView : textViews) {
            textView.setSelected(false);
        }
    }

    /**
     * Both views become selected when thisValue is at least maxValue, and are cleared otherwise: 5
     * and 5 or 6 and 5 select, 4 and 5 clear. The visual effect comes from whatever selected-state
     * styling the layout gives these views.
     */
    private void setTextViewWhetherSelected(TextView thisTextView, TextView maxTextView, int thisValue, int maxValue) {
        if (thisValue >= maxValue) {
            thisTextView.setSelected(true);
            maxTextView.setSelected(true);
        } else {
            thisTextView.setSelected(false);
            maxTextView.setSelected(false);
        }
    }

    /**
     * Holds direct references to the row's views so the adapter avoids looking them up on every
     * bind; its fields are filled by the matching ViewBinder.
     */
    static class ViewHolder extends BaseViewHolder {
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
        @Bind(R.id.tv_empty_text)
        TextView tvEmptyText;
        @Bind(R.id.tv_this_always_had_h)
        TextView tvThisAlwaysHadH;
        @Bind(R.id.tv_this_always_had_d)
        TextView tvThisAlwaysHadD;
        @Bind(R.id.tv_this_always_had_a)
        TextView tvThisAlwaysHadA;
        @Bind(R.id.tv_this_always_hhad_h)
        TextView tvThisAlwaysHhadH;
        @Bind(R.id.tv_this_always_hhad_d)
        TextView tvThisAlwaysHhadD;
        @Bind(R.id.tv_this_always_hhad_a)
        TextView tvThisAlwaysHhadA;
        @Bind(R.id.tv_max_always_had_h)
        TextView tvMaxAlwaysHadH;
        @Bind(R.id.tv_max_always_had_d)
        TextView tvMaxAlwaysHadD;
        @Bind(R.id.tv_max_always_had_a)
        TextView tvMaxAlwaysHadA;
        @Bind(R.id.tv_max_always_hhad_h)
        TextView tvMaxAlwaysHhadH;
        @Bind(R.id.tv_max_always_hhad_d)
        TextView tvMaxAlwaysHhadD;
        @Bind(R.id.tv_max_always_hhad_a)
        TextView tvMaxAlwaysHhadA;
        @Bind(R.id.tv_this_leftover_had_h)
        TextView tvThisLeftoverHadH;
        @Bind(R.id.tv_this_leftover_had_d)
        TextView tvThisLeftoverHadD;
        @Bind(R.id.tv_this_leftover_had_a)
        TextView tvThisLeftoverHadA;
        @Bind(R.id.tv_this_leftover_hhad_h)
        TextView tvThisLeftoverHhadH;
        @Bind(R.id.tv_this_leftover_hhad_d)
        TextView tvThisLeftoverHhadD;
        @Bind(R.id.tv_this_leftover_hhad_a)
        TextView tvThisLeftoverHhadA;
        @Bind(R.id.tv_max_leftover_had_h)
        TextView tvMaxLeftoverHadH;
        @Bind(R.id.tv_max_leftover_had_d)
        TextView tvMaxLeftoverHadD;
        @Bind(R.id.tv_max_leftover_had_a)
        TextView tvMaxLeftoverHadA;
        @Bind(R.id.tv_max_leftover_hhad_h)
        TextView tvMaxLeftoverHhadH;
        @Bind(R.id.tv_max_leftover_hhad_d)
        TextView tvMaxLeftoverHhadD;
        @Bind(R.id.tv_max_leftover_hhad_a)
        TextView tvMaxLeftoverHhadA;
        @Bind(R.id.ll_interval_content)
        LinearLayout llIntervalContent;
        @Bind(R.id.ll_today_statistics)
        LinearLayout llTodayStatistics;
        @Bind(R.id.today_header)
        RelativeLayout todayHeader;
        @Bind(R.id.ll_content)
        LinearLayout llContent;
        /**
         * The row view's context, kept to resolve colours and to start MatchDetailActivity from
         * click listeners.
         */
        Context context;

        ViewHolder(View view) {
            super(view);
            // All annotated fields are null until this call returns, so it must run before the
            // holder is handed to convert.
            ButterKnife.bind(this, view);
            context = view.getContext();
        }
    }
}
