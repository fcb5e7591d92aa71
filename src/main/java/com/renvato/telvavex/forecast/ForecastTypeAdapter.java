/*
 * Adapts a list of Card items into rows that show a forecast name, a hit-rate value and a "new"
 * flag. Each row's views are bound once into a ViewHolder kept in the view's tag, and recycled
 * rows reuse that holder.
 */
package com.renvato.telvavex.forecast;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.ExBaseAdapter;
import com.renvato.telvavex.match.entity.Card;

public class ForecastTypeAdapter extends ExBaseAdapter<Card> {

    public ForecastTypeAdapter(Context context) {
        super(context);
    }

    /**
     * Holds the bound views of one row. It is created only when a row is first inflated.
     */
    static class ViewHolder {

        @Bind(R.id.tv_forecast_name)
        TextView tvForecastName;
        @Bind(R.id.tv_forecast_hit_rate)
        TextView tvForecastHitRate;
        @Bind(R.id.img_new_flag)
        ImageView imgNewFlag;

        @Bind(R.id.no_result)
        View noResult;
        @Bind(R.id.result)
        View result;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        // A fresh row is inflated and tagged with its holder. A recycled convertView already
        // carries one, so the tag lookup below works on both paths.
        if (convertView == null) {
            view = inflater.inflate(R.layout.item_forecast_type, parent, false);
            ViewHolder holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
        }
        ViewHolder holder = (ViewHolder) view.getTag();
        Card card = getItem(position);

        holder.tvForecastName.setText(card.attribute.name);
        float hitRate = card.attribute.ratio;
        // An exact 0 ratio shows the no-result view instead of the result view. The text below is
        // still set, as "0.00万".
        if (hitRate == 0) {
            holder.result.setVisibility(View.GONE);
            holder.noResult.setVisibility(View.VISIBLE);
        } else {
            holder.result.setVisibility(View.VISIBLE);
            holder.noResult.setVisibility(View.GONE);
        }
        // The ratio is shown to two decimals with a 万 suffix. For example, 12.345 becomes
        // "12.35万".
        holder.tvForecastHitRate.setText(String.format("%.2f万", hitRate));
        // INVISIBLE keeps the flag's space, so names line up whether or not a card is new.
        holder.imgNewFlag.setVisibility(card.isNews() ? View.VISIBLE : View.INVISIBLE);
        return view;
    }
}
