/*
 * Renders one match (Match.Business) as a card: a header with number, league, team names and
 * score, and a nested list of ReviewDataDetail rows below it. Each ViewHolder builds its own
 * MultiTypeAdapter, layout manager and divider once, in its constructor. Each bind only swaps the
 * nested items and the header texts. The bind also copies the item's fields into a new match
 * entity, which the header's click listener passes to MatchDetailActivity.
 */
package com.renvato.telvavex.review.list.total.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvato.telvavex.R;
import com.renvato.telvavex.match.MatchDetailActivity;
import com.renvato.telvavex.review.data.Match;
import com.renvato.telvavex.review.data.ReviewDataDetail;
import com.renvato.telvavex.ui.list.LinearLayoutDivider;
import com.renvato.telvavex.utils.ScreenUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

public class TodayReviewDataBinder extends ItemViewBinder<Match.Business, TodayReviewDataBinder.ViewHolder> {
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_today_review_data, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final Match.Business item) {
        String final_result = item.getFinal_result();
        // A null or empty final result shows "vs" in grey. Any other result shows as-is in black.
        // Both lines test the same condition, so the text and its color always agree.
        holder.mTvScore.setText(final_result == null || (final_result != null && final_result.isEmpty()) ? "vs" : final_result);
        holder.mTvScore.setTextColor(ContextCompat.getColor(holder.context, (final_result == null || (final_result != null && final_result.isEmpty())) ? R.color.Grey_FF999999 : R.color.Black_FF333333));
        holder.mTvWeek.setText(item.getNum());
        holder.mTvLeague.setText(item.getL_cn_abbr());
        // The name is wrapped in <b> and parsed as HTML so it renders bold. Any markup characters
        // in the name are interpreted as HTML too.
        holder.mTvHomeTeamName.setText(Html.fromHtml(String.format("<b>%s</b>", item.getH_cn_abbr())));
        holder.mTvGuestTeamName.setText(Html.fromHtml(String.format("<b>%s</b>", item.getA_cn_abbr())));

        // Replaces the nested list's items and redraws it completely, because the holder and its
        // adapter may have been showing another match.
        holder.adapter.setItems(item.getReviewDataDetailList());
        holder.adapter.notifyDataSetChanged();

        // A fresh entity is built on every bind, and the click listener captures it. A tap
        // therefore always carries the data of the match currently bound.
        final com.renvato.telvavex.match.entity.Match match = new com.renvato.telvavex.match.entity.Match();
        // Both stop_time and datetime must follow this pattern, for example "yyyy-MM-dd HH:mm:ss"
        // with real digits. If parsing fails, the stack trace is printed and the field is left
        // unassigned, but binding carries on.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        try {
            match.stopTime = format.parse(item.getStop_time());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        match.dataId = item.getData_id();
        match.num = item.getNum();
        match.hot = item.getHot();
        match.homeTeamName = item.getH_cn_abbr();
        match.awayTeamName = item.getA_cn_abbr();
        match.single = item.getSingle();
        match.awayTeamId = item.getA_id();
        match.homeTeamId = item.getH_id();
        match.finalResult = item.getFinal_result();
        match.halfResult = item.getHalf_result();
        match.leagueName = item.getL_cn_abbr();
        try {
            match.datetime = format.parse(item.getDatetime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        match.isOpen = item.getIsopen();
        match.awayTeamCompetition = item.getA_competition();
        match.homeTeamCompetition = item.getH_competition();
        // Concatenating with an empty string turns each rank into text, so a rank of 5 becomes
        // "5".
        match.awayTeamRank = "" + item.getA_rank();
        match.homeTeamRank = "" + item.getH_rank();
        // Only the header area opens match details. Taps on the nested rows go to their own
        // binder.
        holder.reviewHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MatchDetailActivity.start(holder.context, match, null, 3);
            }
        });
    }


    /**
     * Owns the card's views and one nested MultiTypeAdapter that lives as long as the holder.
     * context comes from the item view and is used for colors, the divider and starting
     * activities.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        Context context;
        MultiTypeAdapter adapter;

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
        @Bind(R.id.recyclerView)
        RecyclerView mRecyclerView;
        @Bind(R.id.review_header)
        RelativeLayout reviewHeader;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            context = itemView.getContext();

            // The adapter is created and registered once per holder, so every later bind only
            // needs setItems.
            adapter = new MultiTypeAdapter();
            adapter.register(ReviewDataDetail.class, new ReviewDetailDataBinder());
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            // The divider is 0.5dp high, converted to whole pixels for this context's screen
            // density.
            mRecyclerView.addItemDecoration(new LinearLayoutDivider.Builder(context)
                    .setResId(R.drawable.divider_dcdcdc_05)
                    .setBottom(ScreenUtils.dpToPxInt(context, 0.5f))
                    .build());
            // With nested scrolling off, the inner list does not scroll or fling on its own and
            // the outer list handles the gestures.
            mRecyclerView.setNestedScrollingEnabled(false);
        }
    }
}
