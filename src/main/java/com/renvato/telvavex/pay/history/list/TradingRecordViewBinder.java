/*
 * Renders each TradingRecord as a card with a month heading and a nested list of its detail rows.
 * Each holder builds its own MultiTypeAdapter once in its constructor, registers
 * TradingRecordDetailViewBinder and adds a divider, so a bind only swaps the items. The fragment
 * delegate goes from the constructor into every holder and on to the detail binder, where row taps
 * start the detail screen.
 */
package com.renvato.telvavex.pay.history.list;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvato.telvavex.R;
import com.renvato.telvavex.pay.history.detail.TradingRecordDetailFragment;
import com.renvato.telvavex.ui.list.LinearLayoutDivider;
import com.renvato.telvavex.utils.ScreenUtils;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;
import me.yokeyword.fragmentation.SupportFragmentDelegate;

public class TradingRecordViewBinder extends ItemViewBinder<TradingRecord, TradingRecordViewBinder.ViewHolder> {

  private SupportFragmentDelegate mDelegate;

  public TradingRecordViewBinder(SupportFragmentDelegate delegate) {
    mDelegate = delegate;
  }

  @NonNull
  @Override
  protected ViewHolder onCreateViewHolder( @NonNull LayoutInflater inflater,  @NonNull ViewGroup parent) {
    final View view = inflater.inflate(R.layout.item_trading_record_layout, parent, false);
    return new ViewHolder(view, mDelegate);
  }

  @Override
  protected void onBindViewHolder( @NonNull ViewHolder holder,  @NonNull TradingRecord item) {
    // The pattern yy年MM月 gives a two-digit year and a zero-padded month, unlike the yyyy年M月 header
    // format in PayHistory.
    holder.mTvDate.setText(DateFormat.format("yy年MM月", item.getDate()));
    // Reuses the holder's own adapter, so a recycled card simply takes the new record's detail
    // list.
    holder.detailAdapter.setItems(item.getPayHistoryDetailList());
    // A tap on the card opens the same detail screen as a tap on a row, and no record data is
    // passed to it.
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        mDelegate.start(new TradingRecordDetailFragment());
      }
    });
  }


  static class ViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @Bind(R.id.tv_date)
    TextView mTvDate;

    MultiTypeAdapter detailAdapter;

    ViewHolder( View itemView,  SupportFragmentDelegate delegate) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      detailAdapter = new MultiTypeAdapter();
      detailAdapter.register(TradingRecord.PayHistoryDetail.class, new TradingRecordDetailViewBinder(delegate));
      mRecyclerView.setAdapter(detailAdapter);
      mRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
      // The divider uses the divider_dcdcdc_05 drawable with a bottom of 0.5dp converted to whole
      // pixels; for example, at a density of 2 that is 1px.
      LinearLayoutDivider divider = new LinearLayoutDivider.Builder(itemView.getContext())
              .setResId(R.drawable.divider_dcdcdc_05).setBottom(ScreenUtils.dpToPxInt(itemView.getContext(), 0.5F)).build();
      mRecyclerView.addItemDecoration(divider);
    }
  }
}
