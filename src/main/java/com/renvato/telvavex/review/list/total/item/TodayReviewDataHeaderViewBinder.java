/*
 * Renders a MultiTypeItem.Header as a header row that has optional header text and a collapsible
 * block of text. Tapping the expand area flips the holder's expanded flag. The flag then sets the
 * text's line limit and the arrow's rotation.
 */
package com.renvato.telvavex.review.list.total.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.MultiTypeItem;

import me.drakeet.multitype.ItemViewBinder;

public class TodayReviewDataHeaderViewBinder extends ItemViewBinder<MultiTypeItem.Header, TodayReviewDataHeaderViewBinder.ViewHolder> {
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_today_review_data_header, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull MultiTypeItem.Header item) {
        // A null or empty header text hides tvToday with GONE, so it takes no space, and clears
        // the text.
        final boolean isHeaderEmpty = item.getHeaderText() == null || (item.getHeaderText() != null && item.getHeaderText().isEmpty());
        holder.tvToday.setVisibility(isHeaderEmpty ? View.GONE : View.VISIBLE);
        holder.tvToday.setText(isHeaderEmpty ? "" : item.getHeaderText());

        // The expanded state is kept on the holder, not on the item. Bind does not reset it, so a
        // recycled holder keeps whatever state it last had.
        holder.mFlExpand.setOnClickListener(view -> {
            holder.expanded = !holder.expanded;
            // When collapsed, the text is limited to 2 lines. When expanded, Integer.MAX_VALUE
            // removes the limit.
            holder.mTvReadMoreText.setMaxLines(holder.expanded ? Integer.MAX_VALUE : 2);
            // The arrow points one way at 270 degrees when expanded and the other way at 90
            // degrees when collapsed.
            holder.mIvExpand.setRotation(holder.expanded ? 270 : 90);
        });

    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_today)
        TextView tvToday;


        @Bind(R.id.tv_read_more_text)
        TextView mTvReadMoreText;
        @Bind(R.id.iv_expand)
        ImageView mIvExpand;
        @Bind(R.id.fl_expand)
        FrameLayout mFlExpand;
        /**
         * Starts false, so the first tap expands the text.
         */
        boolean expanded;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
