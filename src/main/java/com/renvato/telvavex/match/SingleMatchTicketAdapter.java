/*
 * Binds a mixed list of collapsible section headers and ticket rows. View type 0 rows are section
 * titles that expand or collapse their children when clicked, and they call the SectionLoad
 * callback when a section opens while its isLoaded flag is false. Type 1 rows show one ticket's
 * match time, status and odds, and open the match detail screen when clicked. Each ticket row
 * keeps its sub-holders in the row view's tag, so a reused view does not build them again.
 * eventName and sectionLoad are optional and are set after construction.
 */
package com.renvato.telvavex.match;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.renvato.telvavex.AnalyticsManager;
import com.renvato.telvavex.R;
import com.renvato.telvavex.match.entity.Match;
import com.renvato.telvavex.match.entity.TicketInfo;
import com.telvavex.telvavex_android_framework.utils.DateUtils;
import com.renvato.telvavex.utils.MyAnimation;

import java.util.List;

public class SingleMatchTicketAdapter extends BaseMultiItemQuickAdapter {
    /**
     * Lets the owner fetch a section's tickets when the section is expanded and has not been
     * loaded yet.
     */
    public interface SectionLoad {
        void load(TicketInfo.SectionTitle title);
    }

    /**
     * Analytics event name for ticket clicks; when it is null or empty, no event is logged.
     */
    String eventName;
    /**
     * May be null, in which case expanding only shows the children the section already has.
     */
    SectionLoad sectionLoad;

    public SingleMatchTicketAdapter(Context context, List<MultiItemEntity> data) {
        super(data);
        // 0: section title, 1: ticket item
        addItemType(0, R.layout.item_ticket_section);
        addItemType(1, R.layout.item_ticket_2);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object entity) {
        bindItem(helper, (MultiItemEntity) entity);
    }

    protected void bindItem(final BaseViewHolder holder, MultiItemEntity entity) {
        if (holder.getItemViewType() == 0) {
            final View arrow = holder.getView(R.id.arrow);
            final TicketInfo.SectionTitle sectionTitle = (TicketInfo.SectionTitle) entity;
            // Holds the position at bind time, which is used only for the view tag.
            final int pos = holder.getAdapterPosition();
            holder.setText(R.id.title, sectionTitle.title);
            holder.itemView.setTag(pos);
            holder.itemView.setSelected(sectionTitle.isExpanded());
            // The click reads the holder's current position, and reads the expanded state
            // before toggling it.
            holder.itemView.setOnClickListener(v -> {
                final int clickPos = holder.getAdapterPosition();
                if (sectionTitle.isExpanded()) {
                    collapse(clickPos, false);
                } else {
                    expand(clickPos, false);
                    if (sectionLoad != null && !sectionTitle.isLoaded) {
                        sectionLoad.load(sectionTitle);
                    }
                }
                // Runs after the toggle, so the arrow turns to 180 for a section that has just
                // opened and back to 0 for one that has just closed.
                MyAnimation.rotation(arrow, sectionTitle.isExpanded() ? 180 : 0);
            });
            // Sets the angle with no animation, so a reused row matches its section's current
            // state.
            arrow.setRotation(sectionTitle.isExpanded() ? 180 : 0);
        } else {
            final TicketInfo ticket = (TicketInfo) entity;
            final Match match = ticket.getMatch();
            // Shows, for example, a 19:30 kickoff as "19:30", with "截止" appended while isNotEnd()
            // is true.
            holder.setText(R.id.stopTime, DateUtils.formatDateString(match.datetime, "HH:mm") + (match.isNotEnd() ? "截止" : ""));
            holder.setVisible(R.id.ticket_flag, match.hasGame == 1);
            holder.setVisible(R.id.no_result, match.isInProgress());
            holder.setText(R.id.no_result, match.getShowLiveText());
            View view = holder.getConvertView();
            OddsViewHolder oddsViewHolder;
            TickMatchHolder tickMatchHolder;
            ViewHolder v_holder;
            // Builds and stores the sub-holders on a view's first bind; later binds reuse the same
            // objects from the tag.
            if (view.getTag() == null) {
                v_holder = new ViewHolder();
                tickMatchHolder = new TickMatchHolder(view);
                oddsViewHolder = new OddsViewHolder(view);
                v_holder.tickMatchHolder = tickMatchHolder;
                v_holder.oddsViewHolder = oddsViewHolder;
                view.setTag(v_holder);
            } else {
                v_holder = (ViewHolder) view.getTag();
                tickMatchHolder = v_holder.tickMatchHolder;
                oddsViewHolder = v_holder.oddsViewHolder;
            }
            tickMatchHolder.bind(match, ticket);
            oddsViewHolder.setData(match, true);
            // Logs the ticket id under eventName before opening the detail screen for this match
            // and ticket.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(eventName)) {
                        AnalyticsManager.onEvent(mContext, eventName, String.valueOf(ticket.id));
                    }
                    MatchDetailActivity.start(mContext, match, ticket);
                }
            });
        }
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    /**
     * Holds the two sub-holders that are kept together in one ticket row's tag.
     */
    static class ViewHolder {
        public OddsViewHolder oddsViewHolder;
        public TickMatchHolder tickMatchHolder;
    }

    public void setSectionLoad(SectionLoad sectionLoad) {
        this.sectionLoad = sectionLoad;
    }
}
