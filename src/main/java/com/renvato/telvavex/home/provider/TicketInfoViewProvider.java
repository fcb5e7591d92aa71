/*
 * Renders a TicketInfo item as a card in a multi-type RecyclerView list, with a deadline, a price,
 * match rows, and forecast and odds sections; tapping the card opens AlgorithmActivity.
 * createViewHolder keeps the inflater, which createTicketMatch later uses to add match rows, so a
 * holder must be created before any bind. The expand toggle flips isShowAll on the item itself, so
 * the expanded state stays with the data across recycling.
 */
package com.renvato.telvavex.home.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvato.telvavex.R;
import com.renvato.telvavex.forecast.AlgorithmActivity;
import com.renvato.telvavex.forecast.ForecastHolder2;
import com.renvato.telvavex.match.OddsViewHolder;
import com.renvato.telvavex.match.TickMatchHolder;
import com.renvato.telvavex.match.entity.TicketInfo;
import com.renvato.telvavex.pay.PriceViewHolder;
import com.telvavex.telvavex_android_framework.utils.DateUtils;
import com.renvato.telvavex.utils.MyAnimation;

import me.drakeet.multitype.ItemViewBinder;

public class TicketInfoViewProvider extends ItemViewBinder {
	private LayoutInflater mLayoutInflater;
	@Override
	protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
		bindTicketInfo((ViewHolder) holder, (TicketInfo) item);
	}

	@NonNull
	@Override
	protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
		return createViewHolder(inflater, parent);
	}

	@NonNull
	protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
		mLayoutInflater = inflater;
		View root = inflater.inflate(R.layout.item_ticket, parent, false);
		// The cast relies on inflating with the RecyclerView as parent, which gives the root
		// RecyclerView layout params. The bottom margin spaces the cards apart.
		final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) root.getLayoutParams();
		layoutParams.setMargins(0, 0, 0,
				root.getContext().getResources().getDimensionPixelSize(R.dimen.ticket_margin_bottom));
		return new ViewHolder(root);
	}

	protected void bindTicketInfo(@NonNull ViewHolder holder, @NonNull TicketInfo ticketInfo) {
		// Both branches are needed because a recycled view may still be hidden from an earlier
		// item.
		if (!ticketInfo.isShow()) {
			holder.itemView.setVisibility(View.GONE);
			return;
		} else {
			holder.itemView.setVisibility(View.VISIBLE);
		}
		// The deadline word is appended only while the ticket has not ended, after a time
		// formatted with month, day and 24-hour time.
		String suffix = ticketInfo.isEnd() ? "" : " 截止";
		holder.stopTime.setText(DateUtils.formatDateString(ticketInfo.stopTime, "M月d日 HH:mm") + suffix);
		PriceViewHolder.setPriceView(ticketInfo, holder.price, holder.price_bg, holder.tips);
		LinearLayout listView = holder.listView;
		createTicketMatch(holder, ticketInfo, listView);

		//Created for more title layout
		TextView moreText = holder.moreText;
		View arrow = holder.arrow;
		View more = holder.more;
		// The toggle appears only with more than three matches, which matches the three-row cap
		// used when the card is collapsed.
		more.setVisibility(ticketInfo.matchList.size() > 3 ? View.VISIBLE : View.GONE);
		more.setOnClickListener(view -> {
			ticketInfo.isShowAll = !ticketInfo.isShowAll;
			if (ticketInfo.isShowAll) {
				moreText.setText("收起");
				MyAnimation.rotation(arrow, 180);
			} else {
				MyAnimation.rotation(arrow, 0);
				moreText.setText("查看全部赛事");
			}
			createTicketMatch(holder, ticketInfo, listView);
		});
		// On rebind, the label and arrow are set directly, without animation, to match the stored
		// isShowAll.
		if (ticketInfo.isShowAll) {
			moreText.setText("收起");
			arrow.setRotation(180);
		} else {
			moreText.setText("查看全部赛事");
			arrow.setRotation(0);
		}
		View itemView = holder.itemView;
		// Forecast and odds holders are cached in the view tag, so each card view builds them
		// once.
		Holder viewHolder = (Holder) itemView.getTag();
		if (viewHolder == null) {
			viewHolder = new Holder();
			viewHolder.forecastHolder = new ForecastHolder2(itemView);
			viewHolder.oddsHolder = new OddsViewHolder(itemView);
			itemView.setTag(viewHolder);
		}
		// Odds are hidden for multi-match tickets because the view may still show odds from a
		// single-match item.
		if (ticketInfo.isSingleMatch()) {
			viewHolder.oddsHolder.setData(ticketInfo.getMatch());
		} else {
			viewHolder.oddsHolder.hide();
		}
		viewHolder.forecastHolder.setData(ticketInfo);
		itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AlgorithmActivity.start(itemView.getContext(), ticketInfo.author, ticketInfo.author);
			}
		});
	}

	/**
	 * Shows every match when expanded and at most three otherwise, so 5 matches collapsed gives a
	 * count of 3. Existing rows are reused: missing rows are inflated and appended, and surplus
	 * rows are removed from the end, so 5 children with a count of 3 call removeViews(3, 2).
	 */
	private void createTicketMatch(@NonNull ViewHolder holder, @NonNull TicketInfo ticketInfo, LinearLayout listView) {
		int count;
		if (ticketInfo.isShowAll) {
			count = ticketInfo.matchList.size();
		} else {
			count = ticketInfo.matchList.size() >= 3 ? 3 : ticketInfo.matchList.size();
		}
		int childCount = listView.getChildCount();
		if (childCount < count) {
			int i1 = count - childCount;
			for (int i = 0; i < i1; i++) {
				listView.addView(mLayoutInflater.inflate(R.layout.item_ticket_match, (ViewGroup) holder.itemView, false));
			}
		} else if (childCount > count) {
			listView.removeViews(count, childCount - count);
		}
		TickMatchHolder matchHolder;
		for (int i = 0; i < count; i++) {
			View itemView = listView.getChildAt(i);
			// Each row caches its TickMatchHolder in its tag, so a newly added row gets one on
			// first use.
			if (itemView.getTag() == null) {
				matchHolder = new TickMatchHolder(itemView);
				itemView.setTag(matchHolder);
			} else {
				matchHolder = (TickMatchHolder) itemView.getTag();
			}
			matchHolder.bind(ticketInfo.matchList.get(i), ticketInfo);
		}
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		@Bind(R.id.stopTime)
		TextView stopTime;
		@Bind(R.id.price)
		TextView price;
		@Bind(R.id.price_bg)
		ImageView price_bg;
		@Bind(R.id.tips)
		TextView tips;
		@Bind(R.id.listView)
		LinearLayout listView;
		@Bind(R.id.more_text)
		public TextView moreText;
		@Bind(R.id.arrow)
		public View arrow;
		@Bind(R.id.more)
		public View more;

		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	static class Holder {
		ForecastHolder2 forecastHolder;
		OddsViewHolder oddsHolder;
	}
}
