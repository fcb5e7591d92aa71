/*
 * Binds each SameNum.ResultBean row into the item_vs_history layout. Each row shows the team
 * names, the score, the date, the league name and a result label. The isHad flag, set through
 * setHad, picks which result code drives that label.
 */
package com.renvato.telvavex.match;

import android.content.Context;
import android.support.v4.widget.TextViewCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.BaseRecyclerAdapter;
import com.renvato.telvavex.match.entity.SameNum;

import java.util.List;

public class LotteryStatisticsAdapter extends BaseRecyclerAdapter {
    /**
     * Defaults to true, so getHad_result is used until setHad(false) is called; rows already bound
     * keep their old label.
     */
    private boolean isHad = true;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Any list item that is not a SameNum.ResultBean throws ClassCastException here.
        bindResult(helper, (SameNum.ResultBean) item);
    }

    public LotteryStatisticsAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.item_vs_history;
    }


    public void setHad(boolean isHad) {
        this.isHad = isHad;
    }

    protected void bindResult(BaseViewHolder helper, SameNum.ResultBean b) {
        helper.setText(R.id.tv_home_team_name, b.getA_team_name());
        helper.setText(R.id.tv_away_team_name, b.getB_team_name());
        // A final result of "2-1" is shown as "2:1".
        helper.setText(R.id.tv_score, b.getFinal_result().replace("-", ":"));
        helper.setText(R.id.tv_match_id, b.getDate());
        helper.setText(R.id.tv_league_name, b.getMatch_name());
        helper.getView(R.id.tv_home_team_name).setSelected(true);
        helper.getView(R.id.tv_away_team_name).setSelected(false);
        TextView result = (TextView) helper.getView(R.id.result);
        String had_result;
        if (isHad) {
            had_result = b.getHad_result();
        } else {
            had_result = b.getHhad_result();
        }
        String resultStates = "";
        // A null or empty code leaves resultStates empty, so the row gets the gray style and shows
        // "--".
        if (had_result != null && !had_result.isEmpty()) {
            TextViewCompat.setTextAppearance(result, R.style.text_selector);
            if (had_result.equals("3")) {
                resultStates = resultStates + "胜";
                result.setSelected(false);
                result.setEnabled(true);
            } else if (had_result.equals("1")) {
                resultStates = resultStates + "平";
                result.setSelected(false);
                result.setEnabled(false);
            } else {
                resultStates = resultStates + "负";
                result.setSelected(true);
                result.setEnabled(true);
            }
        } else {
            TextViewCompat.setTextAppearance(result, R.style.text_gray);
        }
        // Odds are appended only in the getHhad_result case and only when a label exists; code "3"
        // with odds "1.85" shows "胜(1.85)".
        if (!isHad) {
            if (!resultStates.isEmpty())
                resultStates = resultStates + "(" + b.getFixedodds() + ")";
        }
        helper.setText(R.id.result, resultStates.isEmpty() ? "--" : resultStates);
    }
}
