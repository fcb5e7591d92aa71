/*
 * A two-type list adapter for a match schedule. Type 0 rows are section headers
 * (TicketInfo.SectionTitle) showing a title and their expanded state. Type 1 rows are TicketInfo
 * entries showing teams, kick-off time, score and either a group label or a date, depending on
 * selectType. createBaseViewHolder makes every holder a Holder, which is what lets convert and the
 * attach and detach overloads cast safely. Only rows with a usable match number are clickable and
 * open match detail.
 */
package com.renvato.telvavex.home.worldcup;

import android.support.annotation.Nullable;
import android.support.v4.widget.TextViewCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.renvato.telvavex.R;
import com.renvato.telvavex.match.MatchDetailActivity;
import com.renvato.telvavex.match.entity.Match;
import com.renvato.telvavex.match.entity.TicketInfo;
import com.telvavex.telvavex_android_framework.utils.DateUtils;

import java.util.List;

public class ScheduleAdapter	extends BaseMultiItemQuickAdapter
{

	/**
	 * Values for selectType; bindHolder treats any value other than TYPE_TEAM like TYPE_ALL.
	 */
	public static int TYPE_ALL = 0;//默认全部
	public static int TYPE_TEAM = 1;

	private int selectType;

	public ScheduleAdapter(List data) {
		super(data);
		// Item type 0 maps to the header layout and 1 to the content layout, so each item's type
		// must be one of these two values.
		addItemType(0, R.layout.item_schedule_content_header);
		addItemType(1, R.layout.item_schedule_content);
		selectType = TYPE_ALL;
	}

	public void setSelectType(int selectType) {
		this.selectType = selectType;
	}

	/**
	 * Every holder is a Holder, so its ButterKnife fields are bound as it is created.
	 */
	@Override protected BaseViewHolder createBaseViewHolder(View view) {
		return new Holder(view);
	}

	@Override protected void convert(BaseViewHolder helper, Object item) {
		bindHolder((Holder)helper, (MultiItemEntity) item);
	}

	protected void bindHolder( Holder holder, MultiItemEntity item) {
		// Header rows carry their adapter position in the view tag, and the view's selected state
		// mirrors whether the section is expanded.
		if (holder.getItemViewType() == 0) {
			TicketInfo.SectionTitle titleEntity = (TicketInfo.SectionTitle) item;
			int position = holder.getLayoutPosition();
			holder.setText(R.id.title, titleEntity.title);
			holder.itemView.setTag(position);
			holder.itemView.setSelected(titleEntity.isExpanded());
		} else {
			TicketInfo ticketInfo = (TicketInfo)item;
			Match match = ticketInfo.getMatch();
			// A content row with no match leaves its views as they are.
			if (match == null) {
				return;
			}
			holder.tvHomeTeam.setText(match.homeTeamName);
			holder.tvAwayTeam.setText(match.awayTeamName);
			// Requires a non-null dataId not equal to 0 and a non-empty num; for example, dataId
			// 123 with num "001" gives true, while dataId 0 gives false.
			boolean hasNum = match.dataId != null && !match.dataId.equals(0) && !TextUtils.isEmpty(match.num);
			// In the default mode the date is hidden and the group from extra is shown with a
			// suffix, or hidden when extra is empty; team mode shows the date instead.
			if (selectType != TYPE_TEAM) {
				holder.tvDate.setVisibility(View.GONE);
				if (TextUtils.isEmpty(match.extra)) {
					holder.tvTeamType.setVisibility(View.GONE);
				} else {
					holder.tvTeamType.setVisibility(View.VISIBLE);
					holder.tvTeamType.setText(match.extra + "组");
				}
			} else {
				holder.tvDate.setVisibility(View.VISIBLE);
				String month = DateUtils.formatDateString(match.datetime, "MM");
				String day = DateUtils.formatDateString(match.datetime, "dd");
				// Integer.valueOf drops leading zeros, so month "06" and day "09" become 6 and 9
				// in the label.
				holder.tvDate.setText(Integer.valueOf(month) + "月" + Integer.valueOf(day) + "日");

				holder.tvTeamType.setVisibility(View.GONE);
			}
			if(hasNum) {
				holder.tvNum.setVisibility(View.VISIBLE);
				holder.tvNum.setText(match.num);
				holder.ivNext.setVisibility(View.VISIBLE);
				// The listener captures this row's match and ticketInfo, so a tap opens detail for
				// the row as it was bound.
				holder.itemView.setOnClickListener(new View.OnClickListener() {
					@Override public void onClick(View v) {
						MatchDetailActivity.start(mContext, match, ticketInfo);
					}
				});
			} else {
				// 没有编号不跳转
				holder.tvNum.setVisibility(View.GONE);
				holder.ivNext.setVisibility(View.INVISIBLE);
				// The listener is cleared because holders are recycled; without this, a row with
				// no number would still open a previous row's match.
				holder.itemView.setOnClickListener(null);
			}
			// Shows the time as HH:mm, with a suffix added only when the row has a number and the
			// match is not over, such as "19:30" followed by the suffix.
			holder.tvTime.setText(DateUtils.formatDateString(match.datetime,"HH:mm")+((hasNum &&match.isNotEnd())?" 截止":""));
			holder.tvVs.setText(match.getWorldCupResultString());
			// Both branches set a style, so a recycled view never keeps the previous row's
			// finished or unfinished look.
			if(match.isEnd()) {
				TextViewCompat.setTextAppearance(holder.tvVs, R.style.Match_Finish);
			} else {
				TextViewCompat.setTextAppearance(holder.tvVs, R.style.Match_Not_Finish);
			}
		}
	}

	/**
	 * Each overload casts to Holder and forwards to the Holder version; the casts hold only
	 * because createBaseViewHolder always returns a Holder.
	 */
	@Override public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
		onViewAttachedToWindow((Holder)holder);
	}

	@Override public void onViewAttachedToWindow(BaseViewHolder holder) {
		onViewAttachedToWindow((Holder)holder);
	}

	public void onViewAttachedToWindow(Holder holder) {
		super.onViewAttachedToWindow(holder);
	}

	@Override public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
		onViewDetachedFromWindow((Holder)holder);
	}

	public void onViewDetachedFromWindow(Holder holder) {
		super.onViewDetachedFromWindow(holder);
	}

	class Holder extends BaseViewHolder {
		@Bind(R.id.tv_time) @Nullable TextView tvTime;
		@Bind(R.id.tv_date) @Nullable TextView tvDate;
		@Bind(R.id.tv_num) @Nullable TextView tvNum;
		@Bind(R.id.tv_team_type) @Nullable TextView tvTeamType;
		@Bind(R.id.tv_home_team) @Nullable TextView tvHomeTeam;
		@Bind(R.id.tv_vs) @Nullable TextView tvVs;
		@Bind(R.id.tv_away_team) @Nullable TextView tvAwayTeam;
		@Bind(R.id.iv_next) @Nullable ImageView ivNext;
		@Bind(R.id.title) @Nullable TextView title;
		public Holder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}
}
