/*
 * Multitype list binder that shows one Expert per row. onCreateViewHolder inflates the row layout
 * into a ViewHolder whose views ButterKnife binds. onBindViewHolder casts the holder and item and
 * fills in the logo, name, status and red dot. A row click saves the expert's latest version,
 * opens the algorithm screen and asks the adapter to rebind rows from that position.
 */
package com.renvato.telvavex.expert.all;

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
import com.makeramen.roundedimageview.RoundedImageView;

import me.drakeet.multitype.ItemViewBinder;

public class AllExpertItem extends ItemViewBinder {

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        // The cast to Expert throws ClassCastException if this binder is registered for another
        // item type.
        this.bindViewHolder((ViewHolder) holder, (Expert) item);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return this.newViewHolder(inflater, parent);
    }

    @NonNull
    protected ViewHolder newViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup root) {
        View itemView = inflater.inflate(R.layout.item_all_expert, root, false);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    protected void bindViewHolder(@NonNull ViewHolder holder, @NonNull Expert data) {
        // Glide loads the logo asynchronously into the rounded image view.
        Glide.with(holder.itemView.getContext()).load(data.getLogo()).into(holder.ivExpertHead);
        holder.tvExpertName.setText(data.getName());
        holder.tvStatus.setText(data.getStatus());
        // An empty status hides the text with GONE, which removes its space. The hot icon uses
        // INVISIBLE, which keeps its space.
        if (data.getStatus().length() > 0) {
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.ivHot.setVisibility(View.VISIBLE);
        } else {
            holder.tvStatus.setVisibility(View.GONE);
            holder.ivHot.setVisibility(View.INVISIBLE);
        }
        holder.ivRedDot.setVisibility(data.isNews() ? View.VISIBLE : View.INVISIBLE);

        // The listener captures this holder and data, and it is replaced each time the row is
        // rebound.
        holder.itemView.setOnClickListener(view -> {
            //跳转之前设置最新的versionID
            data.saveLatestVersion();
            AlgorithmActivity.start(holder.itemView.getContext(), data.getAttribute().getType(), data.getAttribute().getName());
            // Rebinds rows from the clicked position onward, so their red dots are recomputed.
            getAdapter().notifyItemRangeChanged(holder.getLayoutPosition(), getAdapter().getItemCount());
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_expert_head)
        RoundedImageView ivExpertHead;
        @Bind(R.id.iv_hot)
        ImageView ivHot;
        @Bind(R.id.tv_expert_name)
        TextView tvExpertName;
        @Bind(R.id.tv_status)
        TextView tvStatus;
        @Bind(R.id.iv_red_dot)
        ImageView ivRedDot;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor fills the annotated fields once per holder, before any
            // bindViewHolder call.
            ButterKnife.bind(this, itemView);
        }
    }
}
