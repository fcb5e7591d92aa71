/*
 * Shows a list of strings, each as the text of one item_remind row.
 */
package com.renvato.telvavex.match;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.BaseRecyclerAdapter;

import java.util.List;

public class TipsAdapter extends BaseRecyclerAdapter {
    public TipsAdapter(Context context, List data) {
        super(context, data);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.item_remind;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        // Each item is cast to String, so the data list must hold only strings or binding throws
        // ClassCastException.
        bindContent(baseViewHolder, (String) o);
    }

    protected void bindContent(BaseViewHolder holder, String mContent) {
        holder.setText(R.id.tv_item_content, mContent);
    }
}
