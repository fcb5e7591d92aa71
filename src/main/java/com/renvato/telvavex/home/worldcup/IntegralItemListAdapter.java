/*
 * Renders one team row of a group table: rank, short name, logo, matches played, wins, draws,
 * losses, goals for and against, goal difference and points. formatData turns any missing text
 * value into "--". The logo is loaded with Glide from a URL built from the team id and falls back
 * to a default drawable on error.
 */
package com.renvato.telvavex.home.worldcup;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvato.telvavex.R;

public class IntegralItemListAdapter extends BaseQuickAdapter<ScoreboardList.ResultBean, BaseViewHolder> {

    /**
     * The %s placeholder is filled with the team id as a string, so team id 12 yields a path
     * ending in 12.png.
     */
    public static final String TEAM_LOGO_FORMAT = "http://cdn.example/icon/v/1.1/%s.png";

    public IntegralItemListAdapter() {
        super(R.layout.item_world_cup_data_score_team);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreboardList.ResultBean item) {
        bindTeam(helper, item);
    }

    protected void bindTeam(BaseViewHolder holder, ScoreboardList.ResultBean item) {
        holder.setText(R.id.rank, String.valueOf(item.getRank()));
        holder.setText(R.id.name, formatData(item.getCn_abbr()));
        String url = String.format(TEAM_LOGO_FORMAT, String.valueOf(item.getTeam_id()));
        Glide.with(mContext).load(url).error(R.drawable.ic_team_default).into((ImageView) holder.getView(R.id.logo));
        holder.setText(R.id.matchCount, formatData(item.getCount()));
        holder.setText(R.id.record_h, formatData(item.getWin()));
        holder.setText(R.id.record_d, formatData(item.getDraw()));
        holder.setText(R.id.record_a, formatData(item.getLose()));
        // Shown as for/against, e.g. goal "5" and losegoal "2" give "5/2", and an empty goal gives
        // "--/2".
        holder.setText(R.id.goal, formatData(item.getGoal()) + "/" + formatData(item.getLosegoal()));
        // A missing difference stays "--", otherwise it is printed with an explicit sign: "3"
        // gives "+3", "-1" gives "-1" and "0" gives "+0". A non-integer value makes
        // Integer.valueOf throw NumberFormatException.
        holder.setText(R.id.netBall, formatData(item.getGd()).equals("--") ? formatData(item.getGd()) :
                String.format("%+d", Integer.valueOf(formatData(item.getGd()))));
        holder.setText(R.id.score, formatData(item.getScore()));
    }

    /**
     * Both null and "" become "--", so every field this formats shows a placeholder instead of
     * blank text.
     */
    private String formatData(String value) {
        return TextUtils.isEmpty(value) ? "--" : value;
    }


}
