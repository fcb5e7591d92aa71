/*
 * Shows an add-card row in a MultiType list and passes taps on it to a listener supplied by the
 * caller. The item carries no data: bindItem only attaches the stored listener to the row's root
 * view, so every row of this type shares one listener.
 */
package com.renvato.telvavex.bank.withdrawMoney;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.MultiTypeItem;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Title: 添加银行卡
 */

public class AddCardViewBinder extends ItemViewBinder<MultiTypeItem,AddCardViewBinder.ViewHolder>{
  /**
   * Set once in the constructor and reused for every bound row.
   */
  View.OnClickListener clickListener;

  @Override protected void onBindViewHolder(@NonNull AddCardViewBinder.ViewHolder holder,
                                            @NonNull MultiTypeItem item) {
    bindItem(holder,item);
  }

  @NonNull @Override
  protected AddCardViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                                            @NonNull ViewGroup parent) {
    return inflateViewHolder(inflater,parent);
  }

  public AddCardViewBinder(View.OnClickListener clickListener) {
    this.clickListener = clickListener;
  }

  @NonNull protected ViewHolder inflateViewHolder(@NonNull LayoutInflater inflater,
                                                  @NonNull ViewGroup parent) {
    // Inflated without attaching, because RecyclerView adds the row to the parent itself.
    final View root = inflater.inflate(R.layout.item_bank_list_add_card, parent, false);
   return new ViewHolder(root);
  }

  protected void bindItem(@NonNull AddCardViewBinder.ViewHolder holder,
                          @NonNull MultiTypeItem item) {
    // The listener goes on the whole row, so a tap anywhere on it counts.
    holder.itemView.setOnClickListener(clickListener);
  }

  /**
   * Holds no child views, because only the inherited itemView is used.
   */
  static class ViewHolder extends RecyclerView.ViewHolder {

    ViewHolder(View itemView) {
      super(itemView);
    }
  }
}
