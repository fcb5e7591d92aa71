/*
 * Draws each WithDrawDepositDetail as a list row for the MultiType adapter. onCreateViewHolder
 * inflates the row layout, and the ViewHolder constructor binds its two TextViews.
 * onBindViewHolder then writes the item's title into the key view and its content into the value
 * view. Both callbacks hand off to protected helpers, so a subclass can change inflation or
 * binding on its own.
 */
package com.renvato.telvavex.bank.withdrawComplete;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvato.telvavex.R;

import me.drakeet.multitype.ItemViewBinder;

public class WithDrawDepositDetailViewBinder extends ItemViewBinder<WithDrawDepositDetail, WithDrawDepositDetailViewBinder.ViewHolder> {

  @Override
  protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull WithDrawDepositDetail item) {
    bindItem(holder, item);
  }

  @NonNull @Override
  protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                          @NonNull ViewGroup parent) {
    return inflateViewHolder(inflater, parent);
  }

  @NonNull protected ViewHolder inflateViewHolder(@NonNull LayoutInflater inflater,
                                                  @NonNull ViewGroup parent) {
    // attachToRoot is false because RecyclerView attaches the row itself, and parent is passed
    // only for layout params.
    final View root = inflater.inflate(R.layout.item_with_draw_deposit_detail, parent, false);
    return new ViewHolder(root);
  }

  protected void bindItem(@NonNull ViewHolder holder, @NonNull WithDrawDepositDetail item) {
    holder.mTvTextKey.setText(item.getTittle());
    holder.mTvTextValue.setText(item.getContent());
  }

  static class ViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.tv_text_key) TextView mTvTextKey;
    @Bind(R.id.tv_text_value) TextView mTvTextValue;

    ViewHolder(View itemView) {
      super(itemView);
      // Binding in the constructor means each holder looks up its views once, not on every rebind.
      ButterKnife.bind(this, itemView);
    }
  }
}
