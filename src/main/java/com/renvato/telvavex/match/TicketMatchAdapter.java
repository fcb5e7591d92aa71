/*
 * ListView adapter over Match items that inflates item_ticket_match rows and caches a
 * TickMatchHolder in each row's tag for reuse. Row count is capped at three unless isShowAll is
 * set through setShowAll or changeShowAll, both of which refresh the list.
 */
package com.renvato.telvavex.match;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.ExBaseAdapter;
import com.renvato.telvavex.match.entity.Match;

public class TicketMatchAdapter extends ExBaseAdapter<Match> {
    public static final int NORMAL_SHOW_COUNT = 3;
    public boolean isShowAll = false;

    public TicketMatchAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        TickMatchHolder itemHolder;
        View view;
        // Only a null convertView is inflated; otherwise the recycled row and its cached holder
        // are reused.
        if (convertView == null) {
            view = inflater.inflate(R.layout.item_ticket_match, parent, false);
            itemHolder = new TickMatchHolder(view);
            view.setTag(itemHolder);
        } else {
            view = convertView;
            itemHolder = (TickMatchHolder) view.getTag();
        }

        Match home = getItem(position);

        return view;
    }

    @Override
    public int getCount() {
        // Five items collapsed report 3; two items report 2 whether expanded or not.
        return isShowAll || items.size() <= NORMAL_SHOW_COUNT ? items.size() : NORMAL_SHOW_COUNT;
    }

    public void setShowAll(boolean isShowAll) {
        this.isShowAll = isShowAll;
        notifyDataSetChanged();
    }

    /**
     * Returns the new state after refreshing so the caller can update its toggle.
     */
    public boolean changeShowAll() {
        isShowAll = !isShowAll;
        notifyDataSetChanged();
        return isShowAll;
    }

    public boolean isShowAll() {
        return isShowAll;
    }
}
