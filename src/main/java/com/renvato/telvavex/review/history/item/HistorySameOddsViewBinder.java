/*
 * Binds one match entity per row of the same-odds history list. The constructor's playType
 * decides, for every row, whether the plain win/draw/lose values or the handicap values are shown.
 * bindEntity formats the date, teams, score, the result label with its coloured background and the
 * three odds, and it shows the handicap count only for the handicap variant. View lookup happens
 * once per holder through ButterKnife in the ViewHolder constructor.
 */
package com.renvato.telvavex.review.history.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvato.telvavex.R;
import com.renvato.telvavex.review.data.Match;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import me.drakeet.multitype.ItemViewBinder;

public class HistorySameOddsViewBinder extends ItemViewBinder<Match.Entity, HistorySameOddsViewBinder.ViewHolder> {
    /**
     * Fixed for the binder's lifetime; the value 549 selects the plain result and odds, and any
     * other value selects the handicap ones.
     */
    private int playType;

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Match.Entity item) {
        bindEntity(holder,item);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater,parent);
    }

    public HistorySameOddsViewBinder(int playType){
        this.playType = playType;
    }

    @NonNull
    protected HistorySameOddsViewBinder.ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent){
        View view = inflater.inflate(R.layout.item_history_same_odds,parent,false);
        return new ViewHolder(view);
    }

    protected void bindEntity(@NonNull HistorySameOddsViewBinder.ViewHolder holder, @NonNull Match.Entity entity){
        // Parsing and reformatting with the same pattern keeps only the leading yyyy-MM-dd part,
        // because parse ignores text after the match, so a value with a trailing time shows just
        // the day. If parsing fails, the date view keeps whatever text it already had.
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = sdf.parse(entity.getDatetime());
            holder.mTvDate.setText(sdf.format(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        holder.mTvWeek.setText(entity.getNum());
        holder.mTvLeague.setText(entity.getL_cn_abbr());
        holder.mTvHomeTeamName.setText(Html.fromHtml(String.format("<b>%s</b>",entity.getH_cn_abbr())));
        holder.mTvGuestTeamName.setText(Html.fromHtml(String.format("<b>%s</b>",entity.getA_cn_abbr())));
        holder.mTvScore.setText(Html.fromHtml(String.format("<b>%s</b>",entity.getFinal_result())));
        //胜平负玩法
        boolean isSingle = playType == 549;
        // The handicap key carries an h_ prefix that is stripped so both variants compare against
        // the same h, d and a codes; for example, h_d becomes d.
        String hadResultKey = isSingle ? entity.getHad_result_key() : entity.getHhad_result_key().replace("h_", "");
        String matchResult = "";
        // A key other than h, d or a leaves the label empty on a white background.
        int resultBackground = android.R.color.white;
        if (hadResultKey.equals("h")) {
            matchResult = isSingle ? "胜" : "让胜";
            resultBackground = R.drawable.bg_history_same_odds_win_result;
        } else if (hadResultKey.equals("d")) {
            matchResult = isSingle ? "平" : "让平";
            resultBackground = R.drawable.bg_history_same_odds_draw_result;
        } else if (hadResultKey.equals("a")) {
            matchResult = isSingle ? "负" : "让负";
            resultBackground = R.drawable.bg_history_same_odds_lose_result;
        }
        holder.mTvMatchResult.setText(matchResult);
        holder.mTvMatchResult.setBackgroundResource(resultBackground);
        // 胜玩法赔率
        float w = isSingle ? entity.getOdds().getHad().getH() : entity.getOdds().getHhad().getH();
        String winStr = isSingle ? "胜" : "让胜";
        // Two decimals, so 2.1 shows as 2.10 after the label.
        holder.mTvWinOdds.setText(winStr + String.format("%.2f", w));
        // 平玩法赔率
        float d = isSingle ? entity.getOdds().getHad().getD() : entity.getOdds().getHhad().getD();
        String drawStr = isSingle ? "平" : "让平";
        holder.mTvDrawOdds.setText(drawStr + String.format("%.2f", d));
        // 负玩法赔率
        float l = isSingle ? entity.getOdds().getHad().getA() : entity.getOdds().getHhad().getA();
        String loseStr = isSingle ? "负" : "让负";
        holder.mTvLoseOdds.setText(loseStr + String.format("%.2f", l));
        // 让球数
        if (!isSingle) {
            holder.mViewVerticalLine.setVisibility(View.VISIBLE);
            holder.mTvHhadFixedodds.setVisibility(View.VISIBLE);
            // The handicap is truncated to an int, and only positive values get a plus sign: 1
            // shows (+1), 0 shows (0), and -1.5 shows (-1).
            holder.mTvHhadFixedodds.setText(((int) entity.getOdds().getHhad().getFixedodds()) > 0 ? "(+" + ((int) entity.getOdds().getHhad().getFixedodds()) + ")" : "(" + ((int) entity.getOdds().getHhad().getFixedodds()) + ")");
        } else {
            // Both views are hidden together in the plain variant and shown together otherwise, so
            // a recycled holder never keeps the other variant's state.
            holder.mTvHhadFixedodds.setVisibility(View.GONE);
            holder.mViewVerticalLine.setVisibility(View.GONE);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.tv_date)
        TextView mTvDate;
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
        @Bind(R.id.tv_match_result)
        TextView mTvMatchResult;
        @Bind(R.id.tv_win_odds)
        TextView mTvWinOdds;
        @Bind(R.id.tv_draw_odds)
        TextView mTvDrawOdds;
        @Bind(R.id.tv_lose_odds)
        TextView mTvLoseOdds;
        @Bind(R.id.tv_hhad_fixedodds)
        TextView mTvHhadFixedodds;
        @Bind(R.id.view_vertical_line)
        View mViewVerticalLine;

        ViewHolder(View itemView){
            super(itemView);
            // Binding here, once per holder, means bindEntity can use the fields directly for
            // every reused row.
            ButterKnife.bind(this,itemView);
        }
    }
}
