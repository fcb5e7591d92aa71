/*
 * Shows experts as fixed-width tiles, each one fifth of the screen width. A tile shows the
 * expert's name and a Glide-loaded logo, a red point when the expert has news, and a status text
 * with a hot flag only when that status is non-empty. Tapping a tile saves the expert's latest
 * version, opens AlgorithmActivity for the expert's type and name, rebinds every tile and logs an
 * analytics event.
 */
package com.renvato.telvavex.match;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.renvato.telvavex.AnalyticsManager;
import com.renvato.telvavex.R;
import com.renvato.telvavex.forecast.AlgorithmActivity;
import com.renvato.telvavex.home.entity.Expert;
import com.renvato.telvavex.utils.ScreenUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class HomeTickerAuthorAdapter extends RecyclerView.Adapter<HomeTickerAuthorAdapter.ViewHolder> {

    /**
     * Number of tiles across the screen, since each tile's width is the screen width divided by
     * this value.
     */
    private static final int MAX_SHOW_COUNT = 5;
    private Context mContext;
    private List<Expert> mExpertList = new ArrayList<>();

    public HomeTickerAuthorAdapter(Context context, List<Expert> experts) {
        this.mContext = context;
        // Keeps the caller's list itself, replacing the empty initializer list, so a null argument
        // makes getItemCount throw.
        this.mExpertList = experts;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_ticket_author, parent, false);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Integer division gives 1080/5 = 216px per tile. Editing the inflated params object works
        // because the view holds that same object.
        layoutParams.width = ScreenUtils.getScreenWidth(view.getContext()) / MAX_SHOW_COUNT;
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Every line below dereferences getAttribute(), so each expert must have a non-null
        // attribute.
        Expert expert = mExpertList.get(position);
        holder.tvSpecialColumnName.setText(expert.getAttribute().getName());
        Glide.with(holder.itemView.getContext()).load(expert.getAttribute().getLogo()).into(holder.imgWriterAvatar);
        holder.imgRedPoint.setVisibility(expert.isNews() ? View.VISIBLE : View.GONE);
        // The hot flag and the status share one condition, so they show or hide together. Setting
        // visibility on every bind keeps recycled tiles from showing a previous expert's state.
        holder.hotFlag.setVisibility(TextUtils.isEmpty(expert.getAttribute().getStatus()) ? View.GONE : View.VISIBLE);
        holder.status.setText(expert.getAttribute().getStatus());
        holder.status.setVisibility(TextUtils.isEmpty(expert.getAttribute().getStatus()) ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(v -> {
            expert.saveLatestVersion();
            Context context = holder.itemView.getContext();
            AlgorithmActivity.start(context, expert.getAttribute().getType(), expert.getAttribute().getName());
            // This rebinds all tiles after saveLatestVersion, so any change it makes to isNews
            // shows on the red point.
            notifyDataSetChanged();
            AnalyticsManager.onEvent(context, "首页红人榜", expert.getAttribute().getName());
        });
    }

    @Override
    public int getItemCount() {
        return mExpertList.size();
    }

    /**
     * Replaces the list by reference and redraws all tiles. A null list makes the next
     * getItemCount throw.
     */
    public void setNewData(List<Expert> data) {
        this.mExpertList = data;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_writer_avatar)
        RoundedImageView imgWriterAvatar;
        @Bind(R.id.tv_special_column_name)
        TextView tvSpecialColumnName;
        @Bind(R.id.img_red_point)
        ImageView imgRedPoint;
        @Bind(R.id.hot_flag)
        ImageView hotFlag;
        @Bind(R.id.status)
        TextView status;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
