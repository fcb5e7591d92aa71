/*
 * Renders one ProbabilityRank as a row of a multitype list. onCreateViewHolder inflates the row,
 * measures the probability block once, and uses its height as the width of the match block for
 * every holder. onBindViewHolder fills the row either with team names, a win/draw/loss tally and a
 * percentage, or with placeholders when the rank has no data. Only in the first case does a tap
 * open the same-odds history screen, which is started with the Context the holder saved.
 */
package com.renvato.telvavex.review.list.rank.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvato.telvavex.R;
import com.renvato.telvavex.constant.MatchConstant;
import com.renvato.telvavex.review.data.Odds;
import com.renvato.telvavex.review.data.ProbabilityRank;
import com.renvato.telvavex.review.history.HistorySameOddsActivity;

import me.drakeet.multitype.ItemViewBinder;

public class HighProbabilityReviewDataViewBinder extends ItemViewBinder<ProbabilityRank, HighProbabilityReviewDataViewBinder
        .ViewHolder> {

    /**
     * Cached height of the probability block, shared by all holders of this binder; zero means not
     * yet measured.
     */
    private int mMatchLayoutHeight;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_review_data_199, parent, false);
        ViewHolder holder = new ViewHolder(view);
        if (mMatchLayoutHeight == 0) {
            // measure(0, 0) passes UNSPECIFIED specs on both axes, so the result is the block's
            // natural height, independent of the parent.
            holder.mLayoutProbability.measure(0, 0);
            mMatchLayoutHeight = holder.mLayoutProbability.getMeasuredHeight();
        }
        // Runs for every holder, so each match block is exactly as wide as the probability block
        // is tall.
        holder.mMatchBattle.getLayoutParams().width = mMatchLayoutHeight;
        return holder;
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final ProbabilityRank rank) {
        // play type 549 has no handicap; any other type gets the "让" prefix
        boolean isSameOdds = rank.getPlayType() == 549;
        // The result type is looked up in sCommonResultStrMap; play type 549 shows it plain, any
        // other type gets the "让" prefix, and a missing map entry would show as "null".
        String typeStr = (isSameOdds ? "" : "让") +
                MatchConstant.sCommonResultStrMap.get(rank.getResultType());
        holder.mTvType.setText(typeStr);
        // Week and league are filled before the no-data check, so no-data rows get them too and
        // then hide them.
        holder.mTvWeek.setText(rank.getMatchInfo().getNum());
        holder.mTvLeague.setText(rank.getMatchInfo().getL_cn_abbr());
        if (rank.isNoData()) {
            // INVISIBLE keeps the hidden views' space, so no-data rows keep the same layout as
            // data rows.
            holder.mTvWeek.setVisibility(View.INVISIBLE);
            holder.mTvLeague.setVisibility(View.INVISIBLE);
            holder.mRlMatch.setVisibility(View.INVISIBLE);
            holder.mIvArrowRight.setVisibility(View.INVISIBLE);
            holder.mTvNoData.setVisibility(View.VISIBLE);
            holder.mTvProbability.setText("--");
            // Bold is switched off here and on in the other branch, so a recycled holder never
            // keeps the previous rank's styling.
            holder.mTvProbability.getPaint().setFakeBoldText(false);
            holder.mTvStatistics.setText("--");
        } else {
            holder.mTvHomeTeamName.setText(rank.getMatchInfo().getH_cn_abbr());
            holder.mTvGuestName.setText(rank.getMatchInfo().getA_cn_abbr());

            Odds.Sameodds sameodds = rank.getMatchInfo().getOdds().getSameodds();
            // Play type 549 reads the had count with the h/d/a rates; any other type reads the
            // hhad count with the hh/hd/ha rates.
            int totalSize = isSameOdds ? sameodds.getHad_count() : sameodds.getHhad_count();
            float win = totalSize * (isSameOdds ? sameodds.getH_rate() : sameodds.getHh_rate());
            float draw = totalSize * (isSameOdds ? sameodds.getD_rate() : sameodds.getHd_rate());
            float lose = totalSize * (isSameOdds ? sameodds.getA_rate() : sameodds.getHa_rate());
            // Each count is rounded on its own, so the three can miss the total: count 10 with
            // rates 0.55, 0.25 and 0.2 gives 5.5, 2.5 and 2.0, shown as 6, 3 and 2, which sum to
            // 11.
            int w = Math.round(win);
            int d = Math.round(draw);
            int l = Math.round(lose);

            holder.mTvStatistics.setText(w + "胜 " + d + "平 " + l + "负");
            holder.mTvWeek.setVisibility(View.VISIBLE);
            holder.mTvLeague.setVisibility(View.VISIBLE);
            holder.mRlMatch.setVisibility(View.VISIBLE);
            holder.mIvArrowRight.setVisibility(View.VISIBLE);
            holder.mTvNoData.setVisibility(View.INVISIBLE);
            // The int cast truncates, so a probability of 0.678 gives 67.8 and shows as "67%".
            holder.mTvProbability.setText((int)(rank.getProbability() * 100.0F) + "%");
            holder.mTvProbability.getPaint().setFakeBoldText(true);
        }

        // A new listener is set on each bind so it captures this rank rather than the one a
        // recycled holder last showed.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked again at click time so tapping a no-data row does nothing.
                if (!rank.isNoData()) {
                    HistorySameOddsActivity.start(holder.context, rank.getPlayType(), rank.getMatchInfo());
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_week)
        TextView mTvWeek;
        @Bind(R.id.tv_league)
        TextView mTvLeague;
        @Bind(R.id.tv_no_data)
        TextView mTvNoData;
        @Bind(R.id.tv_home_team_name)
        TextView mTvHomeTeamName;
        @Bind(R.id.tv_vs)
        TextView mTvVs;
        @Bind(R.id.tv_guest_name)
        TextView mTvGuestName;
        @Bind(R.id.rl_match)
        RelativeLayout mRlMatch;
        @Bind(R.id.tv_type)
        TextView mTvType;
        @Bind(R.id.tv_probability)
        TextView mTvProbability;
        @Bind(R.id.tv_statistics)
        TextView mTvStatistics;
        @Bind(R.id.iv_arrow_right)
        ImageView mIvArrowRight;
        @Bind(R.id.layout_match_battle)
        ViewGroup mMatchBattle;
        @Bind(R.id.layout_probability)
        ViewGroup mLayoutProbability;

        /**
         * Item view's Context, kept for starting the history screen from the click listener.
         */
        Context context;

        ViewHolder(View itemView) {
            super(itemView);
            // Must run before any field is read; onCreateViewHolder reads mLayoutProbability right
            // after construction.
            ButterKnife.bind(this, itemView);
            context = itemView.getContext();
        }
    }
}
