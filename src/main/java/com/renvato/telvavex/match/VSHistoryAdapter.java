/*
 * Binds past-match records into rows with team names, score, date and league, marking the team
 * matching currentTeamName as selected. The result label comes from the had or hhad wdl field,
 * chosen by isHad, and its color comes from the selected and enabled states against the layout's
 * color state list. When isHad is false a known result also carries fixedodds in parentheses.
 */
package com.renvato.telvavex.match;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.widget.TextViewCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.BaseRecyclerAdapter;
import com.renvato.telvavex.match.entity.CommonRecord;

import java.util.List;

public class VSHistoryAdapter extends BaseRecyclerAdapter {

    String currentTeamName = "";
    /**
     * setHad only stores the flag; rows already shown change only after the caller refreshes the
     * list.
     */
    private boolean isHad = true;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindRecord(baseViewHolder, (CommonRecord) o);
    }

    public VSHistoryAdapter(Context context, List<CommonRecord> data, String currentTeamName) {
        super(context, data);
        this.currentTeamName = currentTeamName;
    }

    public void setHad(boolean isHad) {
        this.isHad = isHad;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.item_vs_history;
    }

    protected void bindRecord(BaseViewHolder holder, CommonRecord item) {
        if (item != null) {
            holder.setText(R.id.tv_home_team_name, item.homeTeamName);
            holder.setText(R.id.tv_away_team_name, item.awayTeamName);
            // Score separators change from "-" to ":", so "2-1" shows as "2:1".
            holder.setText(R.id.tv_score, item.finalResult.replace("-", ":"));
            // Drops the first two characters of the date, which must be at least two characters
            // long or substring throws.
            holder.setText(R.id.tv_match_id, item.date.substring(2));
            holder.setText(R.id.tv_league_name, item.matchName);
            // Any record whose home team isn't currentTeamName marks the away name, including
            // records where neither team matches.
            if (item.homeTeamName.equals(currentTeamName)) {
                holder.getView(R.id.tv_home_team_name).setSelected(true);
                holder.getView(R.id.tv_away_team_name).setSelected(false);
            } else {
                holder.getView(R.id.tv_home_team_name).setSelected(false);
                holder.getView(R.id.tv_away_team_name).setSelected(true);
            }
            TextView view = holder.getView(R.id.result);
            // Keep the layout's state-list colors so a recycled row can get them back.
            if (view.getTag(R.id.result) == null) {
                view.setTag(R.id.result, view.getTextColors());
            }
            // Restoring the saved colors undoes a gray appearance left by the unknown-result
            // branch on a recycled row.
            view.setTextColor((ColorStateList) view.getTag(R.id.result));
            String result = "";
            // The chosen field must be non-null; W, D and L map to three distinct selected/enabled
            // combinations the color list tells apart.
            String wdl = isHad ? item.had_wdl_result : item.hhad_wdl_result;
            if (wdl.equals("W")) {
                result += "胜";
                view.setSelected(false);
                view.setEnabled(true);
            } else if (wdl.equals("D")) {
                result += "平";
                view.setSelected(false);
                view.setEnabled(false);
            } else if (wdl.equals("L")) {
                result += "负";
                view.setSelected(true);
                view.setEnabled(true);
            } else {
                // Any other value leaves result empty so "--" shows in gray; selected and enabled
                // keep whatever the recycled view had.
                TextViewCompat.setTextAppearance(view, R.style.text_gray);
            }

            // For hhad with a known result, "+1" odds append "(+1)" and empty odds append "(0)".
            if (!isHad && !result.isEmpty()) {
                result += "(" + (item.fixedodds.isEmpty() ? "0" : item.fixedodds) + ")";
            }

            holder.setText(R.id.result, result.isEmpty() ? "--" : result);
        }
    }

}
