/*
 * Renders the bet-confirmation rows for football or basketball picks and lets the user delete a
 * row. Each row reads its LotteryHolder from selectDataList, shows the teams and one line per play
 * type, and hides lines that have no picks. A delete clears that holder's picks, posts the list on
 * EventBus as a football or basketball event, calls the OnDeleteListener, and may finish the
 * Activity. When exactly one row is left, isDanguan makes that last decision.
 */
package com.example.buyinglottery.lottery.detail;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.example.buyinglottery.R;
import com.example.buyinglottery.framework.BaseRecyclerAdapter;
import com.example.buyinglottery.lottery.data.LotteryHolder;
import com.example.buyinglottery.lottery.data.entity.Match;
import com.example.buyinglottery.lottery.data.entity.SelectDataBean;
import com.example.buyinglottery.lottery.data.event.BasketballSelectDataListEvent;
import com.example.buyinglottery.lottery.data.event.FootballSelectDataListEvent;

import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class GuessConfirmAdapter extends BaseRecyclerAdapter {
    private List<SelectDataBean> selectDataList;
    private Activity mContext;
    /**
     * A value of 0 draws football rows and posts FootballSelectDataListEvent; any other value does
     * the same for basketball.
     */
    private int dataType;
    private OnDeleteListener onDeleteListener;

    public GuessConfirmAdapter(Activity context, List<SelectDataBean> selectDataList, int dataType) {
        super(context, selectDataList);
        this.mContext = context;
        // The list goes to the base adapter and is also kept here, because bindItem reads holders
        // from it and the delete handlers post it.
        this.selectDataList = selectDataList;
        this.dataType = dataType;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.lottery_item_guess_confirm;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper,(SelectDataBean)item);
    }

    protected void bindItem(BaseViewHolder helper, SelectDataBean item) {
        // Looks up the holder by adapter position in selectDataList instead of using item, so that
        // list must stay in step with the rows shown.
        final LotteryHolder lotteryHolder = selectDataList.get(helper.getAdapterPosition()).getLotteryHolder();
        Match match = lotteryHolder.getMatch();
        if (dataType == 0) {
            helper.getView(R.id.ll_basketball).setVisibility(View.GONE);
            helper.getView(R.id.ll_football).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_match_number, lotteryHolder.getNum() + match.getNum());
            helper.setText(R.id.tv_home_team_name, match.getH_cn());
            helper.setText(R.id.tv_away_team_name, match.getA_cn());
            // Each play type reads a fixed index range of the holder's picks: 0–2, 3–5, 6–13,
            // 14–22 and 23–53. isDanguan uses the same first two ranges.
            setContent((TextView) helper.getView(R.id.had), "胜平负", lotteryHolder.getSpecificTypeStrings(0, 2));
            setContent((TextView) helper.getView(R.id.hhad), "让球胜平负", lotteryHolder.getSpecificTypeStrings(3, 5));
            setContent((TextView) helper.getView(R.id.ttg), "总进球", lotteryHolder.getSpecificTypeStrings(6, 13));
            setContent((TextView) helper.getView(R.id.hafu), "半全场", lotteryHolder.getSpecificTypeStrings(14, 22));
            setContent((TextView) helper.getView(R.id.crs), "比分", lotteryHolder.getSpecificTypeStrings(23, 53));

            final View delete = helper.getView(R.id.delete);
            // On delete, the handler removes the row, decides whether the screen stays, clears the
            // deleted match's picks, broadcasts, notifies, and may then finish. With two or more
            // rows left it stays. With one left it stays only if isDanguan allows a single bet.
            // With none left keepOpen is false and the Activity finishes. Example: three rows,
            // delete one, two remain, so it stays.
            delete.setOnClickListener(view -> {
                removeItem(helper.getAdapterPosition());
                boolean keepOpen = getData().size() >= 2;
                if (getData().size() == 1) {
                    keepOpen = isDanguan(((SelectDataBean) getData().get(0)).getLotteryHolder(), 0);
                }
                // lotteryHolder is the deleted row's holder, captured at bind time. It is cleared
                // after isDanguan has read the remaining row's holder and before the event is
                // posted.
                lotteryHolder.getMap().clear();
                EventBus.getDefault().post(new FootballSelectDataListEvent(selectDataList));
                if (onDeleteListener != null) {
                    onDeleteListener.delete(selectDataList);
                }
                if (!keepOpen) {
                    mContext.finish();
                }
            });
        } else {
            helper.getView(R.id.ll_basketball).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_football).setVisibility(View.GONE);
            helper.setText(R.id.tv_match_number, lotteryHolder.getNum() + match.getNum());
            // Basketball rows put the away name in the home-team view and the home name in the
            // away-team view.
            helper.setText(R.id.tv_home_team_name, match.getA_cn());
            helper.setText(R.id.tv_away_team_name, match.getH_cn());

            // Basketball index ranges are 0–1, 2–3, 4–5 and 6–17. The handicap and total labels
            // add the match's goal line.
            setContent((TextView) helper.getView(R.id.mnl), "胜负", lotteryHolder.getSpecificTypeStringsBasketball(0, 1));
            setContent((TextView) helper.getView(R.id.hdc), "让分胜负(" + lotteryHolder.getMatch().getHdc().getGoalline() + ")", lotteryHolder.getSpecificTypeStringsBasketball(2, 3));
            setContent((TextView) helper.getView(R.id.hilo), "总分(" + lotteryHolder.getMatch().getHilo().getGoalline() + ")", lotteryHolder.getSpecificTypeStringsBasketball(4, 5));
            setContent((TextView) helper.getView(R.id.wnm), "胜分差", lotteryHolder.getSpecificTypeStringsBasketball(6, 17));

            final View delete = helper.getView(R.id.delete);
            delete.setOnClickListener(view -> {
                removeItem(helper.getAdapterPosition());
                boolean keepOpen = getData().size() >= 2;
                if (getData().size() == 1) {
                    keepOpen = isDanguan(((SelectDataBean) getData().get(0)).getLotteryHolder(), 1);
                }
                lotteryHolder.getMap().clear();
                EventBus.getDefault().post(new BasketballSelectDataListEvent(selectDataList));
                if (onDeleteListener != null) {
                    onDeleteListener.delete(selectDataList);
                }
                if (!keepOpen) {
                    mContext.finish();
                }
            });

        }
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    public void setContent(TextView textView, String itemName, String content) {
        // Null or empty content hides the line. Otherwise the line reads "label: content", with
        // the content coloured through Html.fromHtml.
        if (TextUtils.isEmpty(content)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(Html.fromHtml(String.format("%s: <font color='#DE553E'>%s</font>", itemName, content)));
        }
    }

    public interface OnDeleteListener {
        void delete(List<SelectDataBean> selectDataList);
    }

    // True only when every selection of the remaining match may be bought as a single bet.
    private boolean isDanguan(LotteryHolder lotteryHolder, int selectionDataType) {
        // Map keys are pick indices, and -1 is skipped. Football: indices 0–2 and 3–5 count as
        // single only if both the match and that play allow it, otherwise they block; other
        // indices can only add a yes. Basketball: 0–1 and 2–3 work the same way, 4–5 always block,
        // and 6 and up can only add a yes. An empty map gives false. Example: football keys {1,
        // 7}, match single but had not, so key 1 blocks and the result is false.
        boolean hasDanguan = false;
        boolean hasNoDanguan = false;
        Set<Integer> integers = lotteryHolder.getMap().keySet();
        for (int index : integers) {
            if (index == -1) {
                continue;
            }
            if (selectionDataType == 0) {
                if (index >= 0 && index <= 2) {
                    if (lotteryHolder.getMatch().isDanguan() && lotteryHolder.getMatch().isDanguan_had()) {
                        hasDanguan = true;
                    } else {
                        hasNoDanguan = true;
                    }
                } else if (index > 2 && index <= 5) {
                    if (lotteryHolder.getMatch().isDanguan() && lotteryHolder.getMatch().isDanguan_hhad()) {
                        hasDanguan = true;
                    } else {
                        hasNoDanguan = true;
                    }
                } else {
                    if (lotteryHolder.getMatch().isDanguan()) {
                        hasDanguan = true;
                    }
                }
            }
            if (selectionDataType == 1) {
                if (index >= 0 && index <= 1) {
                    if (lotteryHolder.getMatch().isDanguan() && lotteryHolder.getMatch().isDanguan_mnl()) {
                        hasDanguan = true;
                    } else {
                        hasNoDanguan = true;
                    }
                } else if (index > 1 && index <= 3) {
                    if (lotteryHolder.getMatch().isDanguan() && lotteryHolder.getMatch().isDanguan_hdc()) {
                        hasDanguan = true;
                    } else {
                        hasNoDanguan = true;
                    }
                } else if (index >= 4 && index <= 5) {
                    hasNoDanguan = true;
                } else {
                    if (lotteryHolder.getMatch().isDanguan()) {
                        hasDanguan = true;
                    }
                }
            }
        }
        return hasDanguan && !hasNoDanguan;
    }
}
