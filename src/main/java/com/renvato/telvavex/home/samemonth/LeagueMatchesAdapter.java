/*
 * Shows each league entry as a row of item_filter_league, with the league name as its text and the
 * entry's select flag copied onto the row; convert passes every row to bindLeagueItem.
 */
package com.renvato.telvavex.home.samemonth;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvato.telvavex.R;

public class LeagueMatchesAdapter extends BaseQuickAdapter<Books.Data, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, Books.Data item) {
        bindLeagueItem(helper, item);
    }

    public LeagueMatchesAdapter() {
        super(R.layout.item_filter_league);
    }

    protected void bindLeagueItem(BaseViewHolder itemHolder, Books.Data item) {
        itemHolder.setText(R.id.tv_name, item.getLeague());

        LinearLayout itemLayout = itemHolder.getView(R.id.ll_item);
        TextView league = itemHolder.getView(R.id.tv_name);
        // Both the row container and the name view take the flag, so each can draw its own
        // selected state.
        itemLayout.setSelected(item.isSelect());
        league.setSelected(item.isSelect());
    }

}
