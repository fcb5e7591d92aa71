/*
 * Row binder for QuickOrder items in a MultiTypeAdapter. The adapter's create callback forwards to
 * createViewHolder, which inflates the quick-order row layout. The bind callback casts the holder
 * and item and passes them to bindOrder, whose body is empty.
 */
package com.example.buyinglottery.QuickOrder.list;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.buyinglottery.QuickOrder.data.QuickOrder;
import com.example.buyinglottery.R;

import me.drakeet.multitype.ItemViewBinder;

public class QuickOrderListBinder extends ItemViewBinder {

  @Override
  protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {

    // Both casts hold only while this binder is registered for QuickOrder and builds its own
    // ViewHolder; any other pairing throws ClassCastException.
    bindOrder((ViewHolder) holder, (QuickOrder) item);

  }

  @Override
  @NonNull
  protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater i, @NonNull ViewGroup viewGroup) {

    return createViewHolder(i, viewGroup);
  }


  @NonNull
  protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater,
                                        @NonNull ViewGroup root) {

    // Passing false for attachToRoot applies the parent's layout params but leaves adding the view
    // to RecyclerView.
    return new ViewHolder(inflater.inflate(R.layout.lottery_item_quick_order, root, false));
  }

  protected void bindOrder(@NonNull ViewHolder holder, @NonNull QuickOrder QuickOrder) {

  }

  static class ViewHolder extends RecyclerView.ViewHolder {

    ViewHolder(View itemView) {
      super(itemView);


    }
  }
}
