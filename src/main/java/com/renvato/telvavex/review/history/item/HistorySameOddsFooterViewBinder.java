/*
 * Supplies the footer row for the same-odds history list: a holder inflated from the footer
 * layout, and a bind step that sets nothing, so the footer shows only what the layout itself
 * contains.
 */
package com.renvato.telvavex.review.history.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.MultiTypeItem;

import me.drakeet.multitype.ItemViewBinder;

public class HistorySameOddsFooterViewBinder extends ItemViewBinder<MultiTypeItem.Footer, HistorySameOddsFooterViewBinder.ViewHolder> {
    @Override
    protected void onBindViewHolder(@NonNull HistorySameOddsFooterViewBinder.ViewHolder holder, @NonNull MultiTypeItem.Footer item) {
        bindFooter(holder,item);
    }

    @NonNull
    @Override
    protected HistorySameOddsFooterViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater,parent);
    }

    /**
     * Inflated with attachToRoot false because the RecyclerView attaches the row itself; a
     * subclass can override this to use another layout.
     */
    @NonNull
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent){
        View view = inflater.inflate(R.layout.footer_history_same_odds_footer,parent,false);
        return new ViewHolder(view);
    }

    /**
     * Empty hook that a subclass can override to fill the footer from the item.
     */
    protected void bindFooter(@NonNull HistorySameOddsFooterViewBinder.ViewHolder holder, @NonNull  MultiTypeItem.Footer item){

    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        ViewHolder(View itemView){
            super(itemView);
        }
    }
}
