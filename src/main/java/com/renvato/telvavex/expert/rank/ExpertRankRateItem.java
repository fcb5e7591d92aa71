/*
 * Draws one Expert as a row in a profit-rate ranking list. onCreateViewHolder inflates
 * item_expert_rank_rate and binds its views into a ViewHolder, and onBindViewHolder casts the item
 * to Expert and fills the row. The first three adapter positions show an image instead of a
 * number, and later positions show their 1-based rank as text. The row also shows the expert's
 * profit rate as a whole number, and tapping it opens AlgorithmActivity with the type and name of
 * the expert's attribute.
 */
package com.renvato.telvavex.expert.rank;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.renvato.telvavex.R;
import com.renvato.telvavex.forecast.AlgorithmActivity;
import com.renvato.telvavex.home.entity.Expert;

import me.drakeet.multitype.ItemViewBinder;

public class ExpertRankRateItem extends ItemViewBinder {

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        // The item must be an Expert, and the holder one made by onCreateViewHolder, or these
        // casts throw ClassCastException.
        Expert expert = (Expert) item;
        bindExpert((ViewHolder) holder, expert);
    }

    @Override
    @NonNull
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflateViewHolder(inflater, parent);
    }

    @NonNull
    protected ViewHolder inflateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing the parent with false lets the layout use the parent's layout params while
        // leaving attachment to the RecyclerView.
        View root = inflater.inflate(R.layout.item_expert_rank_rate, parent, false);
        ViewHolder viewHolder = new ViewHolder(root);
        return viewHolder;
    }

    protected void bindExpert(@NonNull ViewHolder holder, @NonNull Expert expert) {
        // The rank shown comes from the row's adapter position, not from the Expert, so the list
        // must already be in ranked order.
        switch (holder.getAdapterPosition()) {
            // Holders are reused across rows, so every branch sets the visibility of both ranking
            // views again.
            case 0:
                holder.ivRanking.setImageResource(R.mipmap.icon_zjphb_gj);
                holder.ivRanking.setVisibility(View.VISIBLE);
                holder.tvRanking.setVisibility(View.GONE);
                break;
            case 1:
                holder.ivRanking.setImageResource(R.mipmap.icon_zjphb_yg);
                holder.ivRanking.setVisibility(View.VISIBLE);
                holder.tvRanking.setVisibility(View.GONE);
                break;
            case 2:
                holder.ivRanking.setImageResource(R.mipmap.icon_zjphb_jg);
                holder.ivRanking.setVisibility(View.VISIBLE);
                holder.tvRanking.setVisibility(View.GONE);
                break;
            default:
                holder.ivRanking.setVisibility(View.GONE);
                // Position 3 shows "4" and position 9 shows "10"; the image is hidden, so only the
                // text is seen.
                holder.tvRanking.setText("" + (holder.getAdapterPosition() + 1));
                holder.tvRanking.setVisibility(View.VISIBLE);
                break;
        }

        Glide.with(holder.itemView.getContext()).load(expert.getLogo()).into(holder.ivExpertHead);
        holder.tvExpertName.setText(expert.getName());
        // The int cast drops the fraction toward zero: 12.9 shows "12" and -3.7 shows "-3".
        holder.tvRate.setText("" + (int) expert.getLast3D_profit_rate());

        // The listener is replaced on each bind, so a recycled row opens the expert it currently
        // shows.
        holder.itemView.setOnClickListener(v -> {
            AlgorithmActivity.start(holder.itemView.getContext(),
                    expert.getAttribute().getType(), expert.getAttribute().getName());
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_ranking)
        ImageView ivRanking;
        @Bind(R.id.iv_expert_head)
        ImageView ivExpertHead;
        @Bind(R.id.tv_expert_name)
        TextView tvExpertName;
        @Bind(R.id.tv_ranking)
        TextView tvRanking;
        @Bind(R.id.tv_rate)
        TextView tvRate;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
