/*
 * Adapts a list of Match items for a sticky-header list. Each row shows one match, and rows are
 * grouped under a date header. getView inflates item_match only when no recycled view is passed,
 * keeps a ViewHolder in the view's tag, and refills every field from the match at that position.
 * getHeaderView and getHeaderId both read the same item's datetime: the first prints the date with
 * its weekday, and the second decides which rows share a header. Items and context come from
 * ExBaseAdapter.
 */
package com.renvato.telvavex.match;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.renvato.telvavex.R;
import com.renvato.telvavex.forecast.ForecastHolder;
import com.renvato.telvavex.framework.ExBaseAdapter;
import com.renvato.telvavex.match.entity.Match;
import com.telvavex.telvavex_android_framework.utils.DateUtils;

import java.util.Calendar;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class MatchAdapter extends ExBaseAdapter<Match> implements StickyListHeadersAdapter {
    public MatchAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        System.currentTimeMillis();
        ViewHolder holder;
        if (convertView == null) {
            // With a null parent, the root layout parameters of item_match are not resolved
            // against the list. The holder is stored as the tag so that recycled rows skip the
            // view lookups.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_match, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final Match match = getItem(position);
        holder.tvMatchId.setText(match.num);
        holder.tvLeagueName.setText(match.leagueName);
        // INVISIBLE rather than GONE keeps the flag's space, so the row layout does not shift
        // between matches with and without a remind.
        holder.remindFlag.setVisibility(match.isHasRemind() ? View.VISIBLE : View.INVISIBLE);
        holder.singleFixFlag.setVisibility(match.isSingleFix() ? View.VISIBLE : View.INVISIBLE);
        // A match on 5 March at 19:30 shows as "03-05 19:30".
        holder.tvMatchTime.setText(DateUtils.formatDateString(match.datetime, "MM-dd HH:mm"));
        holder.tvHomeTeamName.setText(match.homeTeamName);
        holder.tvAwayTeamName.setText(match.awayTeamName);
        // If the URL load fails, Glide shows the team's local drawable instead. A new load into
        // the same ImageView replaces the earlier one, so a recycled row does not keep the
        // previous match's logo.
        Glide.with(context).load(match.getHomeTeamLogoUrl()).error(match.getHomeTeamLogoDrawableId()).into(holder.imgHomeTeamLogo);
        Glide.with(context).load(match.getAwayTeamLogoUrl()).error(match.getAwayTeamLogoDrawableId()).into(holder.imgAwayTeamLogo);
        holder.tvResult.setText(match.getResultString());
        // Both helpers wrap the same row view and fill their own parts of it from this match. Each
        // bind must call them, or a recycled row would show the previous match's data.
        holder.forecastHolder.setData(match);
        holder.oddsHolder.setData(match);
        return convertView;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The root of include_list_header_time must be a TextView, because the view is cast
            // directly below.
            convertView = LayoutInflater.from(context).inflate(R.layout.include_list_header_time, null);
        }
        TextView textView = (TextView) convertView;
        Match match = getItem(position);
        textView.setText(DateUtils.formatDateWithWeek(match.datetime));
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // Rows whose dates fall on the same day of the year get the same id and share one header.
        // For example, 31 December gives 365 in a common year and 1 January gives 1. The year is
        // not part of the id, and Calendar.getInstance uses the device's default time zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getItem(position).datetime);
        return calendar.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Created once per inflated row and reused through the view tag. It holds the views bound by
     * id plus two helpers built on the same row view.
     */
    class ViewHolder {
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


        final ForecastHolder forecastHolder;
        final OddsViewHolder oddsHolder;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            forecastHolder = new ForecastHolder(view);
            oddsHolder = new OddsViewHolder(view);
        }

    }
}
