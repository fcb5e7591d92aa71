/*
 * Finds the avatar, column-name, red-point, hot-flag and status views of a
 * HomeTickerAuthorAdapter.ViewHolder by id and stores each in its field, cast to the field's type.
 * unbind nulls all five. The holder's constructor triggers bind through ButterKnife.bind, so
 * onBindViewHolder sees filled fields.
 */
package com.renvato.telvavex.match;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvato.telvavex.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class HomeTickerAuthorAdapter$ViewHolder$$ViewBinder<T extends com.renvato.telvavex.match.HomeTickerAuthorAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each id must exist in item_home_ticket_author, which the adapter inflates. A missing id
        // makes findRequiredView fail, naming the field.
        view = finder.findRequiredView(source, R.id.img_writer_avatar, "field 'imgWriterAvatar'");
        target.imgWriterAvatar = finder.castView(view, R.id.img_writer_avatar, "field 'imgWriterAvatar'");
        view = finder.findRequiredView(source, R.id.tv_special_column_name, "field 'tvSpecialColumnName'");
        target.tvSpecialColumnName = finder.castView(view, R.id.tv_special_column_name, "field 'tvSpecialColumnName'");
        view = finder.findRequiredView(source, R.id.img_red_point, "field 'imgRedPoint'");
        target.imgRedPoint = finder.castView(view, R.id.img_red_point, "field 'imgRedPoint'");
        view = finder.findRequiredView(source, R.id.hot_flag, "field 'hotFlag'");
        target.hotFlag = finder.castView(view, R.id.hot_flag, "field 'hotFlag'");
        view = finder.findRequiredView(source, R.id.status, "field 'status'");
        target.status = finder.castView(view, R.id.status, "field 'status'");
    }

    @Override
    public void unbind(T target) {
        target.imgWriterAvatar = null;
        target.tvSpecialColumnName = null;
        target.imgRedPoint = null;
        target.hotFlag = null;
        target.status = null;
    }
}
