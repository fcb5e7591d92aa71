/*
 * A horizontal row that inflates the order-info layout into itself and exposes setters for its
 * title and info texts and their click listeners. Every constructor calls init, which inflates the
 * layout and runs ButterKnife.bind. mTvTitle and mTvInfo are therefore filled before any setter
 * can be called, and each setter forwards straight to its TextView.
 */
package com.renvato.telvavex.ui;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvato.telvavex.R;

/*包含标题和信息的view*/
public class OrderInfoLayout extends LinearLayout{
   @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_info)
    TextView mTvInfo;



    public OrderInfoLayout(Context context) {
        super(context);
        init(context);
    }

    public OrderInfoLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OrderInfoLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        inflate(context, R.layout.layout_order_info, this);
        // Binding must follow the inflate; before it, tv_title and tv_info are not yet in this
        // view.
        ButterKnife.bind(this);
    }

    public void setTitle(String title){
        mTvTitle.setText(title);
    }

    public void setInfo(String info){

        mTvInfo.setText(info);
    }

    /**
     * Each listener is set on its TextView rather than on the row, so clicks elsewhere in the row
     * do not reach it.
     */
    public void setTitleClickListener(OnClickListener clickListener){
        mTvTitle.setOnClickListener(clickListener);
    }

    public void setInfoClickListener(OnClickListener clickListener){
        mTvInfo.setOnClickListener(clickListener);
    }

}
