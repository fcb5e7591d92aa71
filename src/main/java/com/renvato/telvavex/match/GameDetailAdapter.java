/*
 * Shows GameDetail rows in the item_scheme layout. BaseRecyclerAdapter calls convert for each
 * item, and bindDetail fills the id, match and odds texts and a status text whose selected state
 * marks isRight == 1. Rows of view type 0 also get alternating background colors.
 */
package com.renvato.telvavex.match;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.BaseRecyclerAdapter;
import com.renvato.telvavex.match.entity.result.GameDetail;

import java.util.List;

public class GameDetailAdapter extends BaseRecyclerAdapter<GameDetail> {
    @Bind(R.id.id)
    TextView id;
    @Bind(R.id.vs_info)
    TextView vsInfo;
    @Bind(R.id.rate_info)
    TextView rateInfo;
    @Bind(R.id.isRight)
    TextView isRight;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GameDetail gameDetail) {
        bindDetail(baseViewHolder, gameDetail);
    }

    public GameDetailAdapter(Context context, List<GameDetail> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.item_scheme;
    }

    protected void bindDetail(BaseViewHolder viewHolder, GameDetail item) {
        // Subtracting the header count makes the first data row index 0, so striping starts with
        // the first color. With one header, layout position 1 is data row 0 and gets
        // game_detail_item_bg_1.
        int position = viewHolder.getLayoutPosition() - getHeaderViewsCount();
        // Only type 0 rows are striped, and other view types keep their own background.
        if (viewHolder.getItemViewType() == 0) {
            View itemView = viewHolder.convertView;
            if (position % 2 == 0) {
                itemView.setBackgroundColor(mContext.getResources().getColor(R.color.game_detail_item_bg_1));
            } else {
                itemView.setBackgroundColor(mContext.getResources().getColor(R.color.game_detail_item_bg_2));
            }
        }
        viewHolder.setText(R.id.id, item.id + "");
        viewHolder.setText(R.id.vs_info, item.getVsInfo());
        viewHolder.setText(R.id.rate_info, item.getOddsInfo());


        viewHolder.setText(R.id.isRight, item.getStatus());
        // The view is selected only when isRight is exactly 1. Setting it on every bind clears the
        // state left by a recycled row.
        viewHolder.getView(R.id.isRight).setSelected(item.isRight==1?true:false);
    }
}
