/*
 * Binds a grouped list of matches for a betting screen: section header rows expand and collapse,
 * and each match row shows odds buttons for two bet pools. Football rows (fragmentType 0) get six
 * buttons and basketball rows get four. Tapping a button adds or removes an entry in that row's
 * LotteryHolder selection map, keyed by the button's index. The entry is the SelectData that
 * setOddsTextView stored on the button during binding. Selected match counts, the confirm rule and
 * single-match eligibility are recomputed by scanning allData on each call, and callers hear of
 * changes through OnSelectChangeListener and OnSelectMapChangeListener.
 */
package com.example.buyinglottery.lottery.list;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.renvato.telvavex.utils.MyAnimation;
import com.telvavex.telvavex_android_framework.utils.DateUtils;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.example.buyinglottery.R;
import com.example.buyinglottery.arena.MoreOddsDialog;
import com.example.buyinglottery.lottery.data.LotteryHolder;
import com.example.buyinglottery.lottery.data.entity.HDC;
import com.example.buyinglottery.lottery.data.entity.HHad;
import com.example.buyinglottery.lottery.data.entity.Had;
import com.example.buyinglottery.lottery.data.entity.MNL;
import com.example.buyinglottery.lottery.data.entity.Match;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Rows of view type 0 are SectionTitle headers and every other type is treated as a match row
 * backed by a LotteryHolder in allData.
 */
public class LotteryAdapter extends BaseMultiItemQuickAdapter {
    private static final int TYPE_H = 1;
    private static final int TYPE_D = 2;
    private static final int TYPE_A = 3;
    /**
     * Called on the first expand of a section whose isLoaded is still false; stays null until
     * setSectionLoad is called, and then no loading is triggered.
     */
    SectionLoad sectionLoader;
    private Context mContext;
    /**
     * The list passed to the constructor, indexed directly by adapter position minus the header
     * view count to find a row's LotteryHolder.
     */
    private List<MultiItemEntity> allData;
    private OnSelectChangeListener onSelectChangeListener;
    private OnSelectMapChangeListener onSelectMapChangeListener;
    /**
     * Set once in the constructor; 0 picks the football layout and six-button logic, and any other
     * value takes the four-button branches in bindItem, although only 1 picks the basketball
     * layout.
     */
    private int fragmentType = 0;

    /**
     * 0是竞彩足球 1是竞彩篮球
     */
    public LotteryAdapter(Context context, List<MultiItemEntity> data, int fragmentType) {
        super(data);
        allData = data;
        this.mContext = context;
        this.fragmentType = fragmentType;
        // Type 0 must match SectionTitle.getItemType so headers get the section layout; match rows
        // are registered under TYPE_H with a layout chosen by sport.
        addItemType(0, R.layout.lottery_item_arena_match_section);
        if (fragmentType == 1) {
            addItemType(TYPE_H, R.layout.lottery_item_basketball_arena_match);
        } else {
            addItemType(TYPE_H, R.layout.lottery_item_arena_match);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The base adapter passes an untyped item, so it is cast here and every row kind goes
        // through bindItem.
        bindItem(helper, (MultiItemEntity) item);
    }

    protected void bindItem(final BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case 0:
                View arrow = holder.getView(R.id.arrow);
                final SectionTitle sectionTitle = (SectionTitle) item;
                // The position is captured at bind time, so the click handler below expands or
                // collapses the row that was at this position when it was last bound.
                final int pos = holder.getAdapterPosition();
                holder.setText(R.id.title, sectionTitle.title);
                LogUtils.e("TYPE_SECTION:" + sectionTitle.title);
                holder.itemView.setTag(pos);
                holder.itemView.setSelected(sectionTitle.isExpanded());
                // Expanding an unloaded section asks sectionLoader to fetch its children;
                // collapsing never triggers a load, and the arrow animates to 180 degrees when
                // open and 0 when closed.
                holder.itemView.setOnClickListener(v -> {
                    if (sectionTitle.isExpanded()) {
                        collapse(pos, false);
                    } else {
                        expand(pos, false);
                        if (sectionLoader != null && !sectionTitle.isLoaded) {
                            sectionLoader.load(sectionTitle);
                        }
                    }
                    MyAnimation.rotation(arrow, sectionTitle.isExpanded() ? 180 : 0);
                });
                // Sets the arrow directly without animation so a recycled header view shows the
                // right state immediately.
                arrow.setRotation(sectionTitle.isExpanded() ? 180 : 0);
                break;
            default:
                // The index of each view in this list becomes its key in the selection map, so the
                // order is part of the data: football keys 0-2 are the had pool and 3-5 are the
                // hhad pool, and basketball keys 0-1 are the mnl pool and 2-3 are the hdc pool, as
                // isDanguan expects.
                List<View> optionList = new ArrayList<>();
                if (fragmentType == 0) {
                    optionList.add(holder.getView(R.id.win));
                    optionList.add(holder.getView(R.id.draw));
                    optionList.add(holder.getView(R.id.lose));
                    optionList.add(holder.getView(R.id.concede_win));
                    optionList.add(holder.getView(R.id.concede_draw));
                    optionList.add(holder.getView(R.id.concede_lose));
                } else {
                    optionList.add(holder.getView(R.id.lose));
                    optionList.add(holder.getView(R.id.win));
                    optionList.add(holder.getView(R.id.concede_lose));
                    optionList.add(holder.getView(R.id.concede_win));
                }
                // Subtracting the header child count maps the adapter position to an index in
                // allData; for example, with one header view, adapter position 5 reads allData
                // index 4.
                LotteryHolder lotteryHolder = (LotteryHolder) allData.get(holder.getAdapterPosition() - getHeaderLayout().getChildCount());
                Match item1 = lotteryHolder.getMatch();
                Map<Integer, LotteryHolder.SelectData> selectDataMap = lotteryHolder.getMap();

                // Each listener captures this holder's map, so taps change the holder's selections
                // directly, and the selected state is restored from the map on every rebind.
                for (int i = 0; i < optionList.size(); i++) {
                    optionList.get(i).setOnClickListener(getClickListener(i, selectDataMap));
                    optionList.get(i).setSelected(selectDataMap.containsKey(i));
                }

                holder.setText(R.id.tv_home_team_name, item1.getH_cn());
                holder.setText(R.id.tv_away_team_name, item1.getA_cn());
                // The base info text has three parts: the league name, a blank line, the two
                // getNum values joined with +, and the kickoff time as HH:mm followed by a
                // deadline label.
                holder.setText(R.id.tv_match_base_info, String.format("%s\n\n%s\n%s 截止", item1.getL_cn(), lotteryHolder.getNum() + item1.getNum(), DateUtils.formatString(item1.getTime(), "HH:mm")));

                if (fragmentType == 0) {
                    // The odds views must be bound before any tap, because setOddsTextView stores
                    // the SelectData that getClickListener later reads from the view's id-keyed
                    // tag.
                    setFixTextView(holder.getView(R.id.concede), item1.getHhad());
                    setOddsTextView(holder.getView(R.id.win), item1.getHad(), 1, lotteryHolder);
                    setOddsTextView(holder.getView(R.id.draw), item1.getHad(), 2, lotteryHolder);
                    setOddsTextView(holder.getView(R.id.lose), item1.getHad(), 3, lotteryHolder);
                    setOddsTextView(holder.getView(R.id.concede_win), item1.getHhad(), 1, lotteryHolder);
                    setOddsTextView(holder.getView(R.id.concede_draw), item1.getHhad(), 2, lotteryHolder);
                    setOddsTextView(holder.getView(R.id.concede_lose), item1.getHhad(), 3, lotteryHolder);
                    // The holder is looked up again at click time instead of reusing
                    // lotteryHolder, so the dialog gets the entry at the row's current position
                    // together with the current selected match count.
                    holder.getView(R.id.more).setOnClickListener(v -> {
                        MoreOddsDialog dialog = new MoreOddsDialog(
                                mContext
                                , (LotteryHolder) allData.get(holder.getAdapterPosition() - getHeaderLayout().getChildCount())
                                , getSelectItemCount()
                                , fragmentType);
                        dialog.setOnSelectMapChangeListener(selectDataMap1 -> {
                            if (onSelectMapChangeListener != null) {
                                onSelectMapChangeListener.refreshView(selectDataMap1, holder.getAdapterPosition() - getHeaderLayout().getChildCount());
                            }
                        });
                        dialog.show();
                    });
                    // The more button shows how many options are selected in this row, or a plain
                    // label when there are none, and it is marked selected only when the count is
                    // above zero.
                    int itemItemCount = getSelectItemItemCount(lotteryHolder);
                    if (itemItemCount > 0) {
                        holder.setText(R.id.more, Html.fromHtml(String.format("已选<font color='#DE553E'>%d</font>项", itemItemCount)));
                    } else {
                        holder.setText(R.id.more, "更多玩法");
                    }
                    holder.getView(R.id.more).setSelected(itemItemCount > 0);
                    // The four flags encode which pools allow single-match betting. Flag 1 shows
                    // if either pool allows it, flag 2 if only had does, flag 3 if only hhad does,
                    // and flag 4 if both do. For example, a danguan match with both pools single
                    // shows flags 1 and 4.
                    if (item1.isDanguan() && (item1.isDanguan_had() || item1.isDanguan_hhad())) {
                        holder.getView(R.id.single_flag_1).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.single_flag_1).setVisibility(View.INVISIBLE);
                    }
                    if (item1.isDanguan() && item1.isDanguan_had() && !item1.isDanguan_hhad()) {
                        holder.getView(R.id.single_flag_2).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.single_flag_2).setVisibility(View.INVISIBLE);
                    }
                    if (item1.isDanguan() && !item1.isDanguan_had() && item1.isDanguan_hhad()) {
                        holder.getView(R.id.single_flag_3).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.single_flag_3).setVisibility(View.INVISIBLE);
                    }
                    if (item1.isDanguan() && item1.isDanguan_had() && item1.isDanguan_hhad()) {
                        holder.getView(R.id.single_flag_4).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.single_flag_4).setVisibility(View.INVISIBLE);
                    }

                } else {
                    // Basketball rows bind only win and lose for each pool; there is no draw view,
                    // so resultType 2 is never passed here.
                    setFixTextView(holder.getView(R.id.concede), item1.getHdc());
                    setOddsTextView(holder.getView(R.id.win), item1.getMnl(), 1, lotteryHolder);
                    setOddsTextView(holder.getView(R.id.lose), item1.getMnl(), 3, lotteryHolder);
                    setOddsTextView(holder.getView(R.id.concede_win), item1.getHdc(), 1, lotteryHolder);
                    setOddsTextView(holder.getView(R.id.concede_lose), item1.getHdc(), 3, lotteryHolder);
                    // The flag rules match the football branch, with mnl in place of had and hdc
                    // in place of hhad.
                    if (item1.isDanguan() && (item1.isDanguan_mnl() || item1.isDanguan_hdc())) {
                        holder.getView(R.id.single_flag_1).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.single_flag_1).setVisibility(View.INVISIBLE);
                    }
                    if (item1.isDanguan() && item1.isDanguan_mnl() && !item1.isDanguan_hdc()) {
                        holder.getView(R.id.single_flag_2).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.single_flag_2).setVisibility(View.INVISIBLE);
                    }
                    if (item1.isDanguan() && !item1.isDanguan_mnl() && item1.isDanguan_hdc()) {
                        holder.getView(R.id.single_flag_3).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.single_flag_3).setVisibility(View.INVISIBLE);
                    }
                    if (item1.isDanguan() && item1.isDanguan_mnl() && item1.isDanguan_hdc()) {
                        holder.getView(R.id.single_flag_4).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.single_flag_4).setVisibility(View.INVISIBLE);
                    }
                    // Same dialog flow as the football branch; the row index sent to refreshView
                    // is worked out from the adapter position when the dialog reports a change.
                    holder.getView(R.id.more).setOnClickListener(v -> {
                        MoreOddsDialog dialog = new MoreOddsDialog(
                                mContext
                                , (LotteryHolder) allData.get(holder.getAdapterPosition() - getHeaderLayout().getChildCount())
                                , getSelectItemCount()
                                , fragmentType);
                        dialog.setOnSelectMapChangeListener(selectDataMap1 -> {
                            if (onSelectMapChangeListener != null) {
                                onSelectMapChangeListener.refreshView(selectDataMap1, holder.getAdapterPosition() - getHeaderLayout().getChildCount());
                            }
                        });
                        dialog.show();
                    });
                    int itemItemCount = getSelectItemItemCount(lotteryHolder);
                    if (itemItemCount > 0) {
                        holder.setText(R.id.more, Html.fromHtml(String.format("已选<font color='#DE553E'>%d</font>项", itemItemCount)));
                    } else {
                        holder.setText(R.id.more, "更多玩法");
                    }
                    holder.getView(R.id.more).setSelected(itemItemCount > 0);
                }
                break;
        }
    }


    /**
     * Shows one had odd with its result label and prepares the SelectData a tap will store.
     * resultType 1, 2 and 3 read getH, getD and getA. A null pool shows a dash and disables the
     * view so it cannot be tapped.
     */
    private void setOddsTextView(TextView textView, Had hadBean, int resultType, LotteryHolder lotteryHolder) {
        if (hadBean == null) {
            textView.setText("——");
            textView.setEnabled(false);
        } else {
            textView.setEnabled(true);
            String odds = "0";
            String teamState = "";
            switch (resultType) {
                case 1:
                    odds = hadBean.getH();
                    teamState = "主胜";
                    break;
                case 2:
                    odds = hadBean.getD();
                    teamState = "平";
                    break;
                case 3:
                    odds = hadBean.getA();
                    teamState = "主负";
                    break;
            }
            // A pool without this odd is shown like a missing pool.
            if (TextUtils.isEmpty(odds)) {
                textView.setText("——");
                textView.setEnabled(false);
                return;
            }
            // The odd is parsed with Float.valueOf, so a non-numeric odd throws. The specific type
            // and the stored key both come from the view's plain tag turned into a string, while
            // the SelectData itself goes under the view's id key so it does not replace that tag.
            LotteryHolder.SelectData selectData = new LotteryHolder.SelectData(Float.valueOf(odds), lotteryHolder.getMapPlayType("had")
                    , lotteryHolder.getMapSpecificType(String.valueOf(textView.getTag())), String.valueOf(textView.getTag()));
            textView.setTag(textView.getId(), selectData);
            textView.setText(teamState + " " + odds);
        }
    }


    /**
     * MNL version of the odds binder: only resultType 1 and 3 set an odd, and selections are typed
     * with the "mnl" play type.
     */
    private void setOddsTextView(TextView textView, MNL mnlBean, int resultType, LotteryHolder lotteryHolder) {
        if (mnlBean == null) {
            textView.setText("——");
            textView.setEnabled(false);
        } else {
            textView.setEnabled(true);
            String odds = "0";
            String teamState = "";
            switch (resultType) {
                case 1:
                    odds = mnlBean.getH();
                    teamState = "主胜";
                    break;
                case 3:
                    odds = mnlBean.getA();
                    teamState = "主负";
                    break;
            }
            // A pool without this odd is shown like a missing pool.
            if (TextUtils.isEmpty(odds)) {
                textView.setText("——");
                textView.setEnabled(false);
                return;
            }
            LotteryHolder.SelectData selectData = new LotteryHolder.SelectData(Float.valueOf(odds), lotteryHolder.getMapPlayType("mnl")
                    , lotteryHolder.getMapSpecificType(String.valueOf(textView.getTag())), String.valueOf(textView.getTag()));
            textView.setTag(textView.getId(), selectData);
            textView.setText(teamState + " " + odds);
        }
    }


    /**
     * HHad version of the odds binder: it handles all three result types and tags selections with
     * the "hhad" play type.
     */
    private void setOddsTextView(TextView textView, HHad hhadBean, int resultType, LotteryHolder lotteryHolder) {
        if (hhadBean == null) {
            textView.setText("——");
            textView.setEnabled(false);
        } else {
            textView.setEnabled(true);
            String odds = "0";
            String teamState = "";
            switch (resultType) {
                case 1:
                    odds = hhadBean.getH();
                    teamState = "主胜";
                    break;
                case 2:
                    odds = hhadBean.getD();
                    teamState = "平";
                    break;
                case 3:
                    odds = hhadBean.getA();
                    teamState = "主负";
                    break;
            }
            // A pool without this odd is shown like a missing pool.
            if (TextUtils.isEmpty(odds)) {
                textView.setText("——");
                textView.setEnabled(false);
                return;
            }
            LotteryHolder.SelectData selectData = new LotteryHolder.SelectData(Float.valueOf(odds), lotteryHolder.getMapPlayType("hhad")
                    , lotteryHolder.getMapSpecificType(String.valueOf(textView.getTag())), String.valueOf(textView.getTag()));
            textView.setTag(textView.getId(), selectData);
            textView.setText(teamState + " " + odds);
        }
    }


    /**
     * HDC version of the odds binder: only resultType 1 and 3 set an odd, and selections are typed
     * with the "hdc" play type.
     */
    private void setOddsTextView(TextView textView, HDC hdcBean, int resultType, LotteryHolder lotteryHolder) {
        if (hdcBean == null) {
            textView.setText("——");
            textView.setEnabled(false);
        } else {
            textView.setEnabled(true);
            String odds = "0";
            String teamState = "";
            switch (resultType) {
                case 1:
                    odds = hdcBean.getH();
                    teamState = "主胜";
                    break;
                case 3:
                    odds = hdcBean.getA();
                    teamState = "主负";
                    break;
            }
            // A pool without this odd is shown like a missing pool.
            if (TextUtils.isEmpty(odds)) {
                textView.setText("——");
                textView.setEnabled(false);
                return;
            }
            LotteryHolder.SelectData selectData = new LotteryHolder.SelectData(Float.valueOf(odds), lotteryHolder.getMapPlayType("hdc")
                    , lotteryHolder.getMapSpecificType(String.valueOf(textView.getTag())), String.valueOf(textView.getTag()));
            textView.setTag(textView.getId(), selectData);
            textView.setText(teamState + " " + odds);
        }
    }

    /**
     * Shows the hhad goal line as given, and marks the view selected and enabled only when it
     * parses to a positive number. For example, "-1" is shown disabled and "1" is shown selected;
     * a value that does not parse throws NumberFormatException.
     */
    private void setFixTextView(TextView textView, HHad hadBean) {

        if (hadBean == null) {
            textView.setText("——");
        } else {
            if (Float.valueOf(hadBean.getGoalline()) > 0) {
                textView.setSelected(true);
                textView.setEnabled(true);
            } else {
                textView.setSelected(false);
                textView.setEnabled(false);
            }
            textView.setText(hadBean.getGoalline());
        }
    }


    /**
     * Shows the basketball handicap under a fixed label, in parentheses in one font color when the
     * goal line parses as positive and another color otherwise.
     */
    private void setFixTextView(TextView textView, HDC hdcBean) {
        if (hdcBean == null) {
            textView.setText("——");
        } else {
            if (Float.valueOf(hdcBean.getGoalline()) > 0) {
                textView.setText(Html.fromHtml(String.format("让分<br/><font color='#DE553E'>(%s)</font>", hdcBean.getGoalline())));
            } else {
                textView.setText(Html.fromHtml(String.format("让分<br/><font color='#5EBF3A'>(%s)</font>", hdcBean.getGoalline())));
            }
        }
    }


    /**
     * Builds the tap handler for the option at index. Selecting into a match with an empty map is
     * refused once 8 matches already have selections, while a match that already has selections
     * can always take more. For example, with 8 matches chosen, a second option on one of them is
     * accepted, but a first option on a ninth match shows a toast.
     */
    private View.OnClickListener getClickListener(int index, Map<Integer, LotteryHolder.SelectData> map) {
        return v -> {
            if (!map.containsKey(index)) {
                // The limit counts matches, so only a match without selections can be refused
                if (map.isEmpty() && getSelectItemCount() >= 8) {
                    Toast.makeText(mContext, "最多只能选择8场", Toast.LENGTH_SHORT).show();
                    return;
                }
                v.setSelected(true);
                // Reads the SelectData that setOddsTextView stored under the view's id, so the
                // stored odd is the one shown at the last bind.
                LotteryHolder.SelectData data = (LotteryHolder.SelectData) v.getTag(v.getId());
                map.put(index, data);
            } else {
                v.setSelected(false);
                map.remove(index);
            }
            // Counts are recomputed after the map changes so the listener sees the new state, and
            // notifyDataSetChanged rebinds every row to refresh labels such as the more button
            // count.
            int selectCount = getSelectItemCount();
            if (onSelectChangeListener != null) {
                onSelectChangeListener.selectChange(canConfirm(), selectCount);
            }
            notifyDataSetChanged();
        };
    }

    /**
     * Confirming needs two or more matches with selections, or exactly one match whose selections
     * all pass isDanguan. For example, one match with a single-eligible had pick can confirm, and
     * zero matches never can.
     */
    public boolean canConfirm() {
        int selectCount = getSelectItemCount();
        return selectCount >= 2 || (selectCount == 1 && isDanguan());
    }

    /**
     * True when every selected option belongs to a play type that allows single-match betting.
     */
    private boolean isDanguan() {
        // Both flags start false, so with no selections the method returns false; any key that is
        // not single-eligible sets isDuoguan and vetoes the result.
        boolean isDanguan = false;
        boolean isDuoguan = false;
        for (int i = 0; i < allData.size(); i++) {
            if (allData.get(i) instanceof LotteryHolder) {
                if (((LotteryHolder) allData.get(i)).getMap().isEmpty()) {
                    continue;
                }
                for (int key : ((LotteryHolder) allData.get(i)).getMap().keySet()) {
                    // Key -1 is skipped, so it never affects single-match eligibility.
                    if (key == -1) {
                        continue;
                    }
                    if (allData.get(i) instanceof LotteryHolder) {
                        if (fragmentType == 0) {
                            // Football keys 0-2 test the had single flag, and keys 3-5 test the
                            // hhad flag. Other keys only need the match-level flag and can never
                            // veto. For example, keys {0, 4} on a match that allows had but not
                            // hhad singles give isDanguan and isDuoguan both true, so the result
                            // is false.
                            if (key >= 0 && key <= 2) {
                                if (((LotteryHolder) allData.get(i)).getMatch().isDanguan() && ((LotteryHolder) allData.get(i)).getMatch().isDanguan_had()) {
                                    isDanguan = true;
                                } else {
                                    isDuoguan = true;
                                }
                            } else if (key > 2 && key <= 5) {
                                if (((LotteryHolder) allData.get(i)).getMatch().isDanguan() && ((LotteryHolder) allData.get(i)).getMatch().isDanguan_hhad()) {
                                    isDanguan = true;
                                } else {
                                    isDuoguan = true;
                                }
                            } else {
                                if (((LotteryHolder) allData.get(i)).getMatch().isDanguan()) {
                                    isDanguan = true;
                                }
                            }
                        }
                        if (fragmentType == 1) {
                            // Basketball keys 0-1 test mnl and 2-3 test hdc. Keys 4-5 always count
                            // as not single-eligible, and other keys follow the match-level flag.
                            if (key >= 0 && key <= 1) {
                                if (((LotteryHolder) allData.get(i)).getMatch().isDanguan() && ((LotteryHolder) allData.get(i)).getMatch().isDanguan_mnl()) {
                                    isDanguan = true;
                                } else {
                                    isDuoguan = true;
                                }
                            } else if (key >= 2 && key <= 3) {
                                if (((LotteryHolder) allData.get(i)).getMatch().isDanguan() && ((LotteryHolder) allData.get(i)).getMatch().isDanguan_hdc()) {
                                    isDanguan = true;
                                } else {
                                    isDuoguan = true;
                                }
                            } else if (key >= 4 && key <= 5) {
                                isDuoguan = true;
                            } else {
                                if (((LotteryHolder) allData.get(i)).getMatch().isDanguan()) {
                                    isDanguan = true;
                                }
                            }
                        }
                    }
                }
            }
        }
        return isDanguan && !isDuoguan;
    }

    /**
     * Counts matches, not options: each LotteryHolder with a non-empty map adds one, and section
     * rows are ignored.
     */
    public int getSelectItemCount() {
        int count = 0;
        for (MultiItemEntity entity : allData) {
            if (entity instanceof LotteryHolder) {
                if (!((LotteryHolder) entity).getMap().isEmpty()) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Counts the options selected within one match and treats a null map as zero.
     */
    private int getSelectItemItemCount(LotteryHolder item) {
        Map<Integer, LotteryHolder.SelectData> map = item.getMap();
        int count = map != null ? map.size() : 0;
        return count;
    }


    public void setSectionLoad(SectionLoad sectionLoader) {
        this.sectionLoader = sectionLoader;
    }


    public void setOnSelectMapChangeListener(OnSelectMapChangeListener listener) {
        onSelectMapChangeListener = listener;
    }

    public void setOnSelectChangeListener(OnSelectChangeListener listener) {
        onSelectChangeListener = listener;
    }

    /**
     * Called from a header click to fill a section on its first expand.
     */
    public interface SectionLoad {
        void load(SectionTitle title);
    }

    /**
     * Called after every option tap with the confirm result and the number of matches that have
     * selections.
     */
    public interface OnSelectChangeListener {
        void selectChange(boolean canConfirm, int count);
    }

    /**
     * Receives the map reported by MoreOddsDialog together with the row's index in allData, worked
     * out from the adapter position when the change arrives.
     */
    public interface OnSelectMapChangeListener {
        void refreshView(Map<Integer, LotteryHolder.SelectData> map, int pos);
    }

    /**
     * Header entity for a group of matches; sections start expanded because expanded defaults to
     * true.
     */
    public static class SectionTitle extends AbstractExpandableItem<LotteryHolder> implements MultiItemEntity {
        public boolean isLoaded = false;
        public String title;
        boolean expanded = true;
        /**
         * Keeps the constructor value, so getTitle() still returns it after the public title field
         * is changed.
         */
        private String trueTitle;

        public SectionTitle(String title) {
            this.title = title;
            this.trueTitle = title;
        }

        @Override
        public boolean isExpanded() {
            return expanded;
        }

        @Override
        public void setExpanded(boolean expanded) {
            this.expanded = expanded;
        }

        /**
         * Formats the current title field as a date with its weekday and then appends the given
         * count.
         */
        public String getTitle(int count) {
            String s = DateUtils.formatStringWithWeek(this.title);
            return String.format(s + "    %d场比赛可投", count);
        }

        public String getTitle() {
            return trueTitle;
        }

        @Override
        public int getLevel() {
            return 1;
        }

        /**
         * Returns 0 so the base adapter binds headers with the section layout registered in the
         * constructor.
         */
        @Override
        public int getItemType() {
            return 0;
        }
    }
}
