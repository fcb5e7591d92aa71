/*
 * Binder for the list's header row. A MultiTypeItem.Header item is shown with the top-margin
 * layout. The bind callback casts the holder and item and hands them to bindHeader, whose body is
 * empty, so the row shows only what that layout defines.
 */
package com.example.buyinglottery.QuickOrder.list;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvato.telvavex.framework.MultiTypeItem;
import com.example.buyinglottery.R;

import me.drakeet.multitype.ItemViewBinder;

public class QuickOrderListHeaderBinder extends ItemViewBinder {

  @Override
  protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {

    // The cast only holds while this binder is registered for MultiTypeItem.Header, as
    // setupListView does; any other item type throws ClassCastException.
    bindHeader((ViewHolder) holder, (MultiTypeItem.Header) item);

  }

  @Override
  @NonNull
  protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater i, @NonNull ViewGroup parent) {

    return createViewHolder(i,parent);
  }


  @NonNull
  protected ViewHolder createViewHolder(@NonNull LayoutInflater i, @NonNull ViewGroup parent) {

    // false for attachToRoot leaves adding the view to RecyclerView while still applying the
    // parent's layout params.
    return new ViewHolder(i.inflate(R.layout.lottery_buying_top_margin,parent,false));
  }

  protected void bindHeader(@NonNull ViewHolder holder, @NonNull MultiTypeItem.Header header) {

  }

  static class ViewHolder extends RecyclerView.ViewHolder {

    public ViewHolder(View itemView) {
      super(itemView);
    }

  }
}
