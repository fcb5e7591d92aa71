/*
 * Shows the same row as its parent, but recolours the type, probability and statistics text with
 * low_probability_text. The parent's binding runs first, so this colour is applied after all text
 * is set. The colour is set on every bind, for data and no-data rows alike.
 */
package com.renvato.telvavex.review.list.rank.item;

import android.support.annotation.NonNull;

import com.renvato.telvavex.R;
import com.renvato.telvavex.review.data.ProbabilityRank;

public class LowProbabilityReviewDataViewBinder extends HighProbabilityReviewDataViewBinder {

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ProbabilityRank item) {
        super.onBindViewHolder(holder, item);
        // The colour is resolved from the item view's resources on each bind, not cached.
        holder.mTvType.setTextColor(holder.itemView.getContext().getResources().getColor(R.color
                .low_probability_text));
        holder.mTvProbability.setTextColor(holder.itemView.getContext().getResources().getColor(R.color
                .low_probability_text));
        holder.mTvStatistics.setTextColor(holder.itemView.getContext().getResources().getColor(R.color
                .low_probability_text));
    }

}
