/*
 * Renders a RecyclerView list of ticket cards (item type 1) and section rows (type 3), binding
 * each card's deadline, price, nested match rows, odds and forecast panels and a click target.
 * Each card's match rows are built inside a LinearLayout by createTicketMatch, capped at three
 * unless the ticket's own isShowAll flag is set; the card's more toggle flips that flag and
 * rebuilds the rows. For tickets that need paying and are not bought, a countdown starts when the
 * row attaches and stops when it detaches. Separately, the adapter-level isShowAll flag together
 * with isHideMoreItem caps how many tickets getItemCount reports.
 */
package com.renvato.telvavex.match;

import android.animation.AnimatorInflater;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.renvato.telvavex.AnalyticsManager;
import com.renvato.telvavex.R;
import com.renvato.telvavex.forecast.AlgorithmActivity;
import com.renvato.telvavex.forecast.ForecastHolder2;
import com.renvato.telvavex.match.entity.TicketInfo;
import com.renvato.telvavex.pay.PriceViewHolder;
import com.renvato.telvavex.ui.countdown.CountdownView;
import com.telvavex.telvavex_android_framework.utils.DateUtils;
import com.renvato.telvavex.utils.MyAnimation;
import com.renvato.telvavex.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class TicketAdapter extends BaseMultiItemQuickAdapter {
    /**
     * Number of match rows a collapsed card shows, and of tickets the list shows when
     * isHideMoreItem is on and the list is not expanded.
     */
    public static final int NORMAL_SHOW_COUNT = 3;
    /**
     * Adapter-wide expand flag read only by getItemCount and flipped by changeShowAll; it is
     * separate from the per-card TicketInfo.isShowAll.
     */
    public boolean isShowAll = false;
    private boolean showBorder = false;
    private boolean isHideMoreItem = false;
    /**
     * Elevation in dp; at zero or below, getItemView leaves the card's elevation and state-list
     * animator as inflated.
     */
    private float elevation = 0;
    /**
     * When null or empty, card clicks record no analytics event but still navigate.
     */
    String analyticsEventName;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindTicket(baseViewHolder, (MultiItemEntity) o);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // Forwards to the BaseViewHolder overload below so the countdown logic runs; the cast
        // expects holders created by this adapter.
        onViewAttachedToWindow((BaseViewHolder)holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        onViewDetachedFromWindow((BaseViewHolder) holder);
    }

    public TicketAdapter(Context context, List<MultiItemEntity> data, boolean showBorder) {
        super(data);
        this.showBorder = showBorder;
        // Only type 1 gets bound in bindTicket; type 3 section rows are inflated from their layout
        // with no further binding here.
        addItemType(1, R.layout.item_ticket);
        addItemType(3, R.layout.item_history_section);
    }

    public TicketAdapter(Context context, List<MultiItemEntity> data) {
        this(context, data, false);
    }



    public TicketAdapter(Context context, List<MultiItemEntity> data, boolean showBorder, boolean isHideMoreItem) {
        this(context, data, showBorder);
        this.isHideMoreItem = isHideMoreItem;
    }

    public void setShowElevation(float elevation) {
        this.elevation = elevation;
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // Border and elevation are applied once at inflation, so they stay on the view through
        // every later rebind of the recycled card.
        View itemView = super.getItemView(layoutResId, parent);
        if (showBorder) {
            itemView.setBackgroundResource(R.drawable.selector_item_common_border);
        }
        // setStateListAnimator and setElevation need API 21, hence the version check.
        if (elevation > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            itemView.setStateListAnimator(AnimatorInflater.loadStateListAnimator(mContext, R.drawable.state_anim_ticket_card));
            itemView.setElevation(ScreenUtils.dpToPx(mContext, elevation));
        }
        return itemView;
    }

    /**
     * Cached on the card view's tag so the odds and forecast helpers are created once per inflated
     * card rather than on every bind.
     */
    static class Holder {
        OddsViewHolder oddsHolder;
        ForecastHolder2 forecastHolder;
    }

    protected void bindTicket(BaseViewHolder holder, MultiItemEntity multiItemEntity) {

        int itemType = holder.getItemViewType();
        if (itemType == 1) {
            final TicketInfo info = (TicketInfo) multiItemEntity;
            // Ended tickets show only the formatted date; open ones get the deadline suffix
            // appended.
            String dst = info.isEnd() ? "" : " 截止";
            holder.setText(R.id.stopTime, DateUtils.formatDateString(info.stopTime, "M月d日 HH:mm") + dst);
            TextView textPrice = holder.getView(R.id.price);

            PriceViewHolder.setPriceView(info,holder.getView(R.id.price),holder.getView(R.id.price_bg),holder.getView(R.id.tips));


            LinearLayout listView = holder.getView(R.id.listView);

            // Builds rows from the flag stored on the TicketInfo, so a recycled view shows the
            // expansion state of the ticket now bound to it.
            createTicketMatch(holder, info, listView);

            TextView moreText = holder.getView(R.id.more_text);
            View arrow = holder.getView(R.id.arrow);
            View moreView = holder.getView(R.id.more);
            // With exactly three matches nothing is hidden, so the toggle appears only above
            // three.
            moreView.setVisibility(info.matchList.size() > NORMAL_SHOW_COUNT ? View.VISIBLE : View.GONE);
            // The listener captures this bind's info and views; each rebind replaces it, so a
            // click always flips the flag of the ticket currently shown.
            moreView.setOnClickListener(v -> {
                info.isShowAll = !info.isShowAll;
                if (info.isShowAll) {
                    moreText.setText("收起");
                    MyAnimation.rotation(arrow, 180);
                } else {
                    MyAnimation.rotation(arrow, 0);
                    moreText.setText("查看全部赛事");
                }
                createTicketMatch(holder, info, listView);
            });
            // Plain setRotation here, unlike the animated rotation in the click handler, so
            // recycled cards snap to the right state without animating.
            if (info.isShowAll) {
                moreText.setText("收起");
                arrow.setRotation(180);
            } else {
                moreText.setText("查看全部赛事");
                arrow.setRotation(0);
            }

            final View view = holder.getConvertView();
            // Null the first time this card view is bound; afterwards the cached helpers are
            // reused.
            Holder viewHolder = (Holder) view.getTag();
            if (viewHolder == null) {
                viewHolder = new Holder();
                viewHolder.forecastHolder = new ForecastHolder2(view);
                viewHolder.oddsHolder = new OddsViewHolder(view);
                view.setTag(viewHolder);
            }
            // Odds appear only for single-match tickets; multi-match tickets hide them.
            if (info.isSingleMatch()) {
                viewHolder.oddsHolder.setData(info.getMatch());
            } else {
                viewHolder.oddsHolder.hide();
            }
            // The bk play type hides odds even for a single match, overriding the branch above;
            // play_type must be non-null here.
            if(info.play_type.equals("bk")){
                viewHolder.oddsHolder.hide();
            }
            viewHolder.forecastHolder.setData(info);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(analyticsEventName)) {
                        AnalyticsManager.onEvent(mContext, analyticsEventName, String.valueOf(info.id));
                    }
                    // Unpaid and unbought tickets open MatchDetailActivity for the ticket's match;
                    // all others open AlgorithmActivity with the author passed for both arguments.
                    boolean needPay = info != null && info.isNeedPay() && !info.isBuy();
                    if (needPay) {
                        MatchDetailActivity.start(mContext, info.getMatch(), info);
                    } else {
                        AlgorithmActivity.start(mContext, info.author, info.author);
                    }
                }
            });

            LinearLayout ll_need_bug_countdown = holder.getView(R.id.ll_need_bug_countdown);
            TextView stopTime = holder.getView(R.id.stopTime);
            holder.setText(R.id.tv_buy_count,"("+info.getBuyNum()+"人已购买)");
            // Same condition as the click handler and onViewAttachedToWindow: the countdown
            // container takes the place of the stopTime text.
            if (info.isNeedPay() && !info.isBuy()) {
                ll_need_bug_countdown.setVisibility(View.VISIBLE);
                stopTime.setVisibility(View.GONE);
            } else {
                ll_need_bug_countdown.setVisibility(View.GONE);
                stopTime.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder.getItemViewType() == 1) {
            // Adapter positions count header rows, so subtracting maps to an index in mData; with
            // one header, position 3 is mData index 2.
            int position = holder.getAdapterPosition() - getHeaderViewsCount();
            // Guards against NO_POSITION (-1) giving a negative index, positions past the data,
            // and entries that are not tickets.
            if (position < 0 || mData == null || position >= mData.size() || !(mData.get(position) instanceof TicketInfo))
                return;
            if (mData != null && !mData.isEmpty() && ((TicketInfo) mData.get(position)).isNeedPay() && !((TicketInfo) mData.get(position)).isBuy()) {
                TicketInfo ticketInfo = (TicketInfo) mData.get(position);
                if (ticketInfo == null)
                    return;
                // Milliseconds left until stopTime; once passed, end is zero or negative and the
                // countdown is stopped showing all zeros.
                long end = ticketInfo.stopTime.getTime() - System.currentTimeMillis();
                CountdownView countDownView = holder.itemView.findViewById(R.id.cv_countdownView);
                if (countDownView == null)
                    return;
                if (end > 0)
                    countDownView.start(end);
                else {
                    countDownView.stop();
                    countDownView.allShowZero();
                }
            }
        }
    }

    /**
     * Stopping here keeps a detached row from ticking; the next attach restarts it from the
     * current time.
     */
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder.getItemViewType() == 1) {
            CountdownView countDownView = holder.itemView.findViewById(R.id.cv_countdownView);
            if (countDownView == null)
                return;
            countDownView.stop();
        }
    }

    /**
     * Copies references into a fresh list, so later changes to the caller's list don't reach the
     * adapter; a null list throws.
     */
    public void setTicketList(List<TicketInfo> list) {
        mData = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            mData.add(list.get(i));
        }
        notifyDataSetChanged();
    }

    public void setAnalyticsEventName(String name) {
        analyticsEventName = name;
    }

    class SubMatchListView {
        private boolean isShowAll;
        private LinearLayout layout;

        public SubMatchListView(LinearLayout layout) {
            this.layout = layout;
        }
    }

    /**
     * Collapsed cards show min(size, 3) matches, expanded ones all: five matches collapsed give 3,
     * two matches give 2 either way.
     */
    private void createTicketMatch(BaseViewHolder holder, TicketInfo ticketInfo, LinearLayout layout) {
        int count;
        if (ticketInfo.isShowAll) {
            count = ticketInfo.matchList.size();
        } else {
            if (ticketInfo.matchList.size() >= NORMAL_SHOW_COUNT) {
                count = NORMAL_SHOW_COUNT;
            } else {
                count = ticketInfo.matchList.size();
            }
        }

        // Grow or shrink the child views to the number of matches shown
        final int oldCount = layout.getChildCount();
        // Existing children are reused and only the difference is inflated or removed; with 3
        // children, expanding to 5 adds 2, and collapsing removes children 3 and 4.
        if (oldCount < count) {
            int numCustomViewsToAdd = count - oldCount;
            for (int i = 0; i < numCustomViewsToAdd; i++) {
                // The item view is passed only for layout params; attachToRoot is false and the
                // child is added to the inner layout instead.
                View child = mLayoutInflater.inflate(R.layout.item_ticket_match, (ViewGroup) holder.itemView, false);
                layout.addView(child);
            }
        } else if (oldCount > count) {
            layout.removeViews(count, oldCount - count);
        }

        TickMatchHolder subMatchHolder;
        for (int i = 0; i < count; i++) {
            View child = layout.getChildAt(i);
            Object tag = child.getTag();
            // A null tag marks a freshly inflated child, so each child gets its holder once.
            if (tag == null) {
                subMatchHolder = new TickMatchHolder(child);
                child.setTag(subMatchHolder);
            } else {
                subMatchHolder = (TickMatchHolder) child.getTag();
            }
            subMatchHolder.bind(ticketInfo.matchList.get(i), ticketInfo);
        }
    }

    @Override
    public int getItemCount() {
        // With 10 tickets, hiding on and not expanded gives 3 plus headers; expanded or hiding off
        // gives 10 plus headers.
        int count = isHideMoreItem && !this.isShowAll && mData.size() > NORMAL_SHOW_COUNT ? NORMAL_SHOW_COUNT : mData.size();
        return count + getHeaderViewsCount();
    }

    public boolean changeShowAll() {
        // Refreshes the whole list and returns the new state so the caller can update its own
        // toggle.
        isShowAll = !isShowAll;
        notifyDataSetChanged();
        return isShowAll;
    }

    public boolean isShowAll() {
        return isShowAll;
    }


}
