/*
 * Fills the five view fields of a trade-detail row holder. bind looks up each id in the source
 * view, casts the view to the field's type and stores it, and it fails with the quoted field name
 * if an id is missing. unbind clears the same five fields so the holder keeps no view references.
 */
package com.renvato.telvavex.pay.history.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvato.telvavex.R;

public class TradingRecordDetailViewBinder$ViewHolder$$ViewBinder<T extends TradingRecordDetailViewBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws instead of returning null when the id is absent, so
        // item_trading_record must contain all five ids.
        view = finder.findRequiredView(source, R.id.pay_good_name, "field 'mPayGoodName'");
        target.mPayGoodName = finder.castView(view, R.id.pay_good_name, "field 'mPayGoodName'");
        view = finder.findRequiredView(source, R.id.pay_status, "field 'mPayStatus'");
        target.mPayStatus = finder.castView(view, R.id.pay_status, "field 'mPayStatus'");
        view = finder.findRequiredView(source, R.id.pay_date, "field 'mPayDate'");
        target.mPayDate = finder.castView(view, R.id.pay_date, "field 'mPayDate'");
        view = finder.findRequiredView(source, R.id.pay_price, "field 'mPayPrice'");
        target.mPayPrice = finder.castView(view, R.id.pay_price, "field 'mPayPrice'");
        view = finder.findRequiredView(source, R.id.img_arrow_right, "field 'mImgArrowRight'");
        target.mImgArrowRight = finder.castView(view, R.id.img_arrow_right, "field 'mImgArrowRight'");
    }

    @Override
    public void unbind(T target) {
        target.mPayGoodName = null;
        target.mPayStatus = null;
        target.mPayDate = null;
        target.mPayPrice = null;
        target.mImgArrowRight = null;
    }
}
