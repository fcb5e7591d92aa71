/*
 * A LinearLayout that inflates its own content and exposes the price and title TextViews found in
 * it. All three constructors run the same init, which inflates the layout and then binds the
 * fields.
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

public class UserWalletInfoLayout extends LinearLayout {

    @Bind(R.id.tv_price)
    TextView mTvPrice;
    @Bind(R.id.tv_title)
    TextView mTvTitle;

    public UserWalletInfoLayout(Context context) {
        super(context);
        init(context);
    }

    public UserWalletInfoLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UserWalletInfoLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflating must come before ButterKnife.bind, because binding looks up the views by id
        // inside this layout.
        inflate(context, R.layout.layout_user_wallet_info, this);
        ButterKnife.bind(this);
    }

    public TextView getTvPrice() {
        return mTvPrice;
    }

    /**
     * The setters only swap the field reference; the view shown in the layout stays in place.
     */
    public void setTvPrice(TextView tvPrice) {
        mTvPrice = tvPrice;
    }

    public TextView getTvTitle() {
        return mTvTitle;
    }

    public void setTvTitle(TextView tvTitle) {
        mTvTitle = tvTitle;
    }
}
