/*
 * Binds a list of Match items to a RecyclerView. It also edits that list in place, announcing each
 * change so the RecyclerView can animate it. animateTo turns the current list into a new one in
 * three passes: removals, then additions, then moves. Each pass goes through removeItem, addItem
 * or moveItem, which change the list and send the matching notify call together. onBindViewHolder
 * fills a row from the match at that position and forwards clicks to an optional listener.
 */
package com.renvato.telvavex.match;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.renvato.telvavex.R;
import com.renvato.telvavex.forecast.ForecastHolder;
import com.renvato.telvavex.match.entity.Match;
import com.telvavex.telvavex_android_framework.utils.DateUtils;

import java.util.List;

public class MatchAdapter2 extends RecyclerView.Adapter<MatchAdapter2.ViewHolder> {
    /**
     * Set in onCreateViewHolder from the parent, and used by Glide in onBindViewHolder. The
     * RecyclerView creates a holder before binding it, so context is set by the time
     * onBindViewHolder runs.
     */
    Context context;
    /**
     * The adapter keeps the caller's list itself, not a copy, and adds to or removes from it
     * directly, so the list must be mutable.
     */
    List<Match> matches;
    /**
     * When false, only the time of day is shown; both constructors leave it false unless it is
     * passed in.
     */
    boolean showFullDate;
    OnItemClickListener itemClickListener;

    public MatchAdapter2(List<Match> matches) {
        this.matches = matches;
    }

    public MatchAdapter2(List<Match> matches, boolean showFullDate) {
        this.matches = matches;
        this.showFullDate = showFullDate;
    }

    /**
     * Swaps in the new list and redraws all rows, without item animations.
     */
    public void setMatchList(List<Match> matches) {
        this.matches = matches;
        notifyDataSetChanged();
    }

    /**
     * Removes from the list and notifies at the same index. An index outside the list throws
     * before any notify call is sent.
     */
    public Match removeItem(int position) {
        final Match model = matches.remove(position);
        notifyItemRemoved(position);
        return model;
    }

    public void addItem(int position, Match model) {
        matches.add(position, model);
        notifyItemInserted(position);
    }

    /**
     * The item is taken out first, so toPosition counts in the shortened list. Moving from 0 to 2
     * in [A,B,C] gives [B,C,A].
     */
    public void moveItem(int fromPosition, int toPosition) {
        final Match model = matches.remove(fromPosition);
        matches.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Calls the passes in this order so that, by the move pass, the list already has exactly the
     * new items and only their order is left to fix. Membership tests use Match.equals.
     */
    public void animateTo(List<Match> models) {
        applyAndAnimateRemovals(models);
        applyAndAnimateAdditions(models);
        applyAndAnimateMovedItems(models);
    }

    private void applyAndAnimateRemovals(List<Match> newModels) {
        // Walks backwards so that removing index i does not shift the indexes still to be checked.
        for (int i = matches.size() - 1; i >= 0; i--) {
            final Match model = matches.get(i);
            if (!newModels.contains(model)) {
                removeItem(i);
            }
        }
    }

    private void applyAndAnimateAdditions(List<Match> newModels) {
        // Inserting at i, the item's index in the new list, means items already placed before i
        // keep the list in step with newModels up to that point.
        for (int i = 0, count = newModels.size(); i < count; i++) {
            final Match model = newModels.get(i);
            if (!matches.contains(model)) {
                addItem(i, model);
            }
        }
    }

    private void applyAndAnimateMovedItems(List<Match> newModels) {
        // Going from the end, each move puts the item at its final index. For example, with old
        // [A,B,C] and new [C,A,B], toPosition 2 moves B from index 1 to 2, giving [A,C,B]; then
        // toPosition 1 moves C from 2 to 1, giving [A,B,C]... indexes equal to toPosition are
        // skipped.
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
            final Match model = newModels.get(toPosition);
            final int fromPosition = matches.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

    @Override
    public MatchAdapter2.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_match, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // start and end time this bind, and the difference in milliseconds is logged at the end.
        long start = System.currentTimeMillis();
        final Match match = matches.get(position);
        holder.tvMatchId.setText(match.num);
        holder.tvLeagueName.setText(match.leagueName);
        holder.remindFlag.setVisibility(match.isHasRemind() ? View.VISIBLE : View.INVISIBLE);
        holder.singleFixFlag.setVisibility(match.isSingleFix() ? View.VISIBLE : View.INVISIBLE);
        // Example: 19:30 on 5 March shows as "03-05 19:30" with showFullDate and as "19:30"
        // without it.
        if (showFullDate) {
            holder.tvMatchTime.setText(DateUtils.formatDateString(match.datetime, "MM-dd HH:mm"));
        } else {
            holder.tvMatchTime.setText(DateUtils.formatDateString(match.datetime, "HH:mm"));
        }
        holder.tvHomeTeamName.setText(match.homeTeamName);
        holder.tvAwayTeamName.setText(match.awayTeamName);
        Glide.with(context).load(match.getHomeTeamLogoThumbUrl()).error(match.getHomeTeamLogoDrawableId()).into(holder.imgHomeTeamLogo);
        Glide.with(context).load(match.getAwayTeamLogoThumbUrl()).error(match.getAwayTeamLogoDrawableId()).into(holder.imgAwayTeamLogo);
        holder.tvResult.setText(match.getResultString());
        holder.forecastHolder.setData(match);
        holder.oddsHolder.setData(match);
        // A new listener is set on each bind, so a recycled row always reports the match it
        // currently shows. The field itemClickListener is read at click time, so a listener set
        // after binding still takes effect.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onClick(match);
                }
            }
        });
        long end = System.currentTimeMillis();
        LogUtils.e(Long.valueOf(end - start));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return matches.size();
    }

    interface OnItemClickListener {
        void onClick(Match match);
    }

    /**
     * Built once per created row. ButterKnife binds the fields by id, then the two helpers are
     * built on the same itemView.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_match_id)
        TextView tvMatchId;
        @Bind(R.id.tv_league_name)
        TextView tvLeagueName;
        @Bind(R.id.remind_flag)
        TextView remindFlag;
        @Bind(R.id.single_fix_flag)
        TextView singleFixFlag;
        @Bind(R.id.tv_match_time)
        TextView tvMatchTime;
        @Bind(R.id.tv_home_team_name)
        TextView tvHomeTeamName;
        @Bind(R.id.img_home_team_logo)
        ImageView imgHomeTeamLogo;
        @Bind(R.id.tv_result)
        TextView tvResult;
        @Bind(R.id.img_away_team_logo)
        ImageView imgAwayTeamLogo;
        @Bind(R.id.tv_away_team_name)
        TextView tvAwayTeamName;
        @Bind(R.id.hit)
        ImageView hit;
        @Bind(R.id.img_has_hit_prediction_1)
        ImageView imgHasHitPrediction1;
        @Bind(R.id.tv_prediction_1)
        TextView tvPrediction1;
        @Bind(R.id.img_has_hit_prediction_2)
        ImageView imgHasHitPrediction2;
        @Bind(R.id.tv_prediction_2)
        TextView tvPrediction2;

        ForecastHolder forecastHolder;
        OddsViewHolder oddsHolder;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            forecastHolder = new ForecastHolder(itemView);
            oddsHolder = new OddsViewHolder(itemView);
        }


    }
}
