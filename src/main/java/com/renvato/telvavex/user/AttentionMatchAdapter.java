/*
 * Binds followed picks to item_attention_match rows and holds the edit flag that shows or hides
 * the check boxes. Each row's check state is kept on its AttentionMatch (isCheck), so it survives
 * view recycling. getAttentionMatchList hands out the same list, so the screen can read which rows
 * are checked.
 */
package com.renvato.telvavex.user;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.renvato.telvavex.R;
import com.renvato.telvavex.user.data.AttentionMatch;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的关注 list: one row per followed pick (number, teams, play type, picked options, result).
 * In edit mode each row shows a check box; every change of a check posts a Boolean on the
 * EventBus so the screen can recount the selection.
 */
public class AttentionMatchAdapter extends RecyclerView.Adapter<AttentionMatchAdapter.ViewHolder> {

    private final LayoutInflater inflater;
    private final Context context;
    /**
     * An owned copy of the caller's list; getAttentionMatchList returns this live list, not a
     * copy.
     */
    private List<AttentionMatch> attentionMatchList = new ArrayList<>();
    private boolean edit;

    public AttentionMatchAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public List<AttentionMatch> getAttentionMatchList() {
        return attentionMatchList;
    }

    public void setAttentionMatchList(List<AttentionMatch> list) {
        // Copied so later addAttentionMatchList calls never change the caller's list; null becomes
        // an empty list.
        attentionMatchList = list == null ? new ArrayList<>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public void addAttentionMatchList(List<AttentionMatch> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // Only the appended range is announced, so existing rows are not rebound.
        int start = attentionMatchList.size();
        attentionMatchList.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_attention_match, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AttentionMatch match = attentionMatchList.get(position);
        holder.num.setText(match.num);
        holder.teams.setText(String.format("%s VS %s", match.homeTeamName, match.awayTeamName));
        holder.choiceType.setText(match.choiceType == null ? "" : match.getChoiceType());
        // The detail text is only built when choiceDetail holds a JSON object; anything else shows
        // blank.
        holder.choiceDetail.setText(match.choiceDetail == null || !match.choiceDetail.isJsonObject()
                ? "" : match.getChoiceDetail());
        // With no final result yet the row shows 未开奖. isRight equal to 1 colours the result with
        // the accent colour, any other value grey.
        holder.result.setText(match.finalResult == null ? "未开奖" : match.finalResult);
        holder.result.setTextColor(context.getResources().getColor(
                match.isRight == 1 ? R.color.colorPrimary : R.color.text_gray));

        // The listener is removed before setChecked because a recycled holder still carries the
        // previous row's listener, and setting the check would write into that row's model and
        // post an event for it.
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setVisibility(edit ? View.VISIBLE : View.GONE);
        holder.check.setChecked(match.isCheck);
        holder.check.setOnCheckedChangeListener((buttonView, isChecked) -> {
            match.isCheck = isChecked;
            // Only the new state is posted, as a Boolean, so subscribers learn checked or
            // unchecked but not which row.
            EventBus.getDefault().post(isChecked);
        });
        // In edit mode a tap anywhere on the row toggles its check.
        holder.itemView.setOnClickListener(edit ? v -> holder.check.toggle() : null);
    }

    @Override
    public int getItemCount() {
        return attentionMatchList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final CheckBox check;
        final TextView num;
        final TextView teams;
        final TextView choiceType;
        final TextView choiceDetail;
        final TextView result;

        ViewHolder(View itemView) {
            super(itemView);
            check = (CheckBox) itemView.findViewById(R.id.cb_check);
            num = (TextView) itemView.findViewById(R.id.tv_num);
            teams = (TextView) itemView.findViewById(R.id.tv_teams);
            choiceType = (TextView) itemView.findViewById(R.id.tv_choice_type);
            choiceDetail = (TextView) itemView.findViewById(R.id.tv_choice_detail);
            result = (TextView) itemView.findViewById(R.id.tv_result);
        }
    }
}
