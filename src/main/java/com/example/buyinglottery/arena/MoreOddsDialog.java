/*
 * Dialog that lists every odds cell of one match and lets the user toggle selections, with one
 * layout for football (fragmentType 0) and another for basketball (any other value). onCreate
 * inflates the layout, copies the holder's committed selections into a working map and writes the
 * team names and handicap headers. initView then numbers the tagged cells and wires their clicks.
 * initData walks those cells in the same order, showing each odds value and attaching a SelectData
 * to the cell. Clicks edit only the working map; Confirm copies it back into the committed map and
 * notifies the listener, while Cancel discards it.
 */
package com.example.buyinglottery.arena;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renvato.telvavex.ui.RadiusTextView;
import com.example.buyinglottery.R;
import com.renvato.telvavex.framework.BaseDialog;
import com.example.buyinglottery.lottery.data.LotteryHolder;
import com.example.buyinglottery.lottery.data.entity.Match;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoreOddsDialog extends BaseDialog {

    private RadiusTextView cancel;
    private RadiusTextView confirm;
    private LinearLayout oddsContainer;

    private Match mMatch;
    private TextView mTvHomeTeam;
    private TextView mTvGuestTeam;
    private TextView mTvHhad;
    private TextView mTvHdc;
    private TextView mTvHilo;

    private Disposable mDisposable;
    private LotteryHolder lotteryHolder;
    /**
     * Committed selections obtained from lotteryHolder.getMap(), keyed by cell position as
     * numbered in initView; Confirm clears and refills this same object in place instead of
     * replacing it.
     */
    private Map<Integer, LotteryHolder.SelectData> selectEndMap;
    /**
     * Working copy that clicks edit, so Cancel can drop changes simply by not copying them back.
     */
    private Map<Integer, LotteryHolder.SelectData> selectMap;
    /**
     * Count supplied by the caller; the 8-selection limit in the click listener compares against
     * this value and not against the working map's size.
     */
    private int selectItemCount;
    private int fragmentType;//0代表足球 其他代表篮球

    /**
     * Cursor into viewList used by initData; each setTextData or setBasketballTextData call fills
     * the cell at index and then advances it by one, so the call order must match the layout
     * order.
     */
    private int index;

    //用于存储每个View
    private List<View> viewList;
    private MoreOddsDialog.OnSelectMapChangeListener onSelectMapChangeListener;

    /**
     * Only stores its arguments; all view work waits for onCreate, because the layout is inflated
     * there.
     */
    public MoreOddsDialog(Context context, LotteryHolder lotteryHolder, int selectItemCount,
                          int fragmentType) {
        super(context);
        this.lotteryHolder = lotteryHolder;
        this.selectItemCount = selectItemCount;
        this.fragmentType = fragmentType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both branches run the same steps and differ only in the layout and in the header views
        // they fill: the football layout has a handicap header, the basketball layout has handicap
        // and total headers.
        if (fragmentType == 0) {
            setContentView(R.layout.lottery_dialog_select_more_odds);
            // The working map starts as a copy of the committed one, so the cells already selected
            // show as selected when initView runs.
            selectEndMap = lotteryHolder.getMap();
            selectMap = new HashMap<>();
            selectMap.putAll(selectEndMap);
            mMatch = lotteryHolder.getMatch();

            cancel = (RadiusTextView) getView(R.id.cancel);
            confirm = (RadiusTextView) getView(R.id.confirm);
            oddsContainer = (LinearLayout) getView(R.id.odds_container);

            mTvHomeTeam = (TextView) getView(R.id.tv_home_team);
            mTvGuestTeam = (TextView) getView(R.id.tv_guest_team);
            mTvHhad = (TextView) getView(R.id.tv_hhad);

            // With goalline "-1" the header reads 让, 球, -1 on three lines; if the pool or its
            // goalline is missing or empty, only the two characters are shown.
            if (mMatch.getHhad() != null && mMatch.getHhad().getGoalline() != null && !mMatch.getHhad().getGoalline().isEmpty()) {
                mTvHhad.setText("让\n球\n" + mMatch.getHhad().getGoalline());
            } else {
                mTvHhad.setText("让\n球");
            }
            applyCenterLayout();

            cancel.setOnClickListener(v -> {
                dismiss();
            });

            // The maps are compared first so that an unchanged selection neither touches the
            // committed map nor fires refreshView. With no listener set, the edits are discarded
            // even on Confirm.
            confirm.setOnClickListener(v -> {
                if (!selectMap.equals(selectEndMap)) {
                    if (onSelectMapChangeListener != null) {
                        selectEndMap.clear();
                        selectEndMap.putAll(selectMap);
                        onSelectMapChangeListener.refreshView(selectEndMap);
                    }
                }
                dismiss();
            });
            initBattleInfo(mMatch);

            // Any exception while wiring or filling cells, such as fewer tagged cells than odds
            // values, is printed and swallowed, so the dialog still shows with the remaining cells
            // unfilled.
            try {
                initView(lotteryHolder);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            setContentView(R.layout.lottery_dialog_select_basketball_more_odds);
            selectEndMap = lotteryHolder.getMap();
            selectMap = new HashMap<>();
            selectMap.putAll(selectEndMap);
            mMatch = lotteryHolder.getMatch();

            cancel = (RadiusTextView) getView(R.id.cancel);
            confirm = (RadiusTextView) getView(R.id.confirm);
            oddsContainer = (LinearLayout) getView(R.id.odds_container);

            mTvHomeTeam = (TextView) getView(R.id.tv_home_team);
            mTvGuestTeam = (TextView) getView(R.id.tv_guest_team);
            mTvHdc = (TextView) getView(R.id.tv_hdc);
            mTvHilo = (TextView) getView(R.id.tv_hilo);
            // A goalline of "3.5" parses above 0 and is shown in red (#DE553E); "-3.5" or "0"
            // falls to the else branch and is shown in green (#5EBF3A). Html.fromHtml renders the
            // font tag.
            if (mMatch.getHdc() != null && mMatch.getHdc().getGoalline() != null && !mMatch.getHdc().getGoalline().isEmpty()) {
                //大于0为红色 小于0为绿色
                if (Float.valueOf(mMatch.getHdc().getGoalline()) > 0) {
                    mTvHdc.setText(Html.fromHtml(String.format("让分<br/><font color='#DE553E'>(%s)</font>", mMatch.getHdc().getGoalline())));

                } else {
                    mTvHdc.setText(Html.fromHtml(String.format("让分<br/><font color='#5EBF3A'>(%s)</font>", mMatch.getHdc().getGoalline())));
                }
            } else {
                mTvHdc.setText("让分");
            }
            // Same colouring rule as the handicap header, applied to the total-points goalline.
            if (mMatch.getHilo() != null && mMatch.getHilo().getGoalline() != null && !mMatch.getHilo().getGoalline().isEmpty()) {
                //大于0为红色 小于0为绿色
                if (Float.valueOf(mMatch.getHilo().getGoalline()) > 0) {
                    mTvHilo.setText(Html.fromHtml(String.format("总分<br/><font color='#DE553E'>(%s)</font>", mMatch.getHilo().getGoalline())));

                } else {
                    mTvHilo.setText(Html.fromHtml(String.format("总分<br/><font color='#5EBF3A'>(%s)</font>", mMatch.getHilo().getGoalline())));
                }
            } else {
                mTvHilo.setText("总分");
            }
            applyCenterLayout();

            cancel.setOnClickListener(v -> {
                dismiss();
            });

            confirm.setOnClickListener(v -> {
                if (!selectMap.equals(selectEndMap)) {
                    if (onSelectMapChangeListener != null) {
                        selectEndMap.clear();
                        selectEndMap.putAll(selectMap);
                        onSelectMapChangeListener.refreshView(selectEndMap);
                    }
                }
                dismiss();
            });
            initBattleInfo(mMatch);

            try {
                initView(lotteryHolder);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initBattleInfo(Match match) {
        mTvHomeTeam.setText(match.getH_cn());
        mTvGuestTeam.setText(match.getA_cn());
    }

    /**
     * Returns a toggle bound to one cell position. Removing a selection is always allowed; adding
     * one is refused with a toast once the supplied count reaches 8.
     */
    private View.OnClickListener getClickListener(int position) {
        return v -> {
            if (!(selectMap.containsKey(position))) {
                if (getSelectItemCount() >= 8) {
                    Toast.makeText(getContext(), "最多只能选择8场", Toast.LENGTH_SHORT).show();
                } else {
                    // The SelectData was stored under the view's own id as a keyed tag by
                    // initData. If filling stopped before this cell, the tag is null and the click
                    // does nothing.
                    LotteryHolder.SelectData selectData = (LotteryHolder.SelectData) v.getTag(v.getId());
                    if (selectData != null) {
                        v.setSelected(true);
                        selectMap.put(position, selectData);
                    }
                }
            } else {
                v.setSelected(false);
                selectMap.remove(position);
            }
        };
    }

    private int getSelectItemCount() {
        return selectItemCount;
    }

    /**
     * 初始化所有View
     */
    private void initView(LotteryHolder lotteryHolder) throws NoSuchFieldException, IllegalAccessException {
        // Walks exactly two levels: each child of oddsContainer must be a ViewGroup, and only its
        // children with a plain tag count as odds cells. They are numbered 0, 1, 2… in layout
        // order, and that number is the selection-map key.
        viewList = new ArrayList<>();
        int num = 0;
        for (int i = 0; i < oddsContainer.getChildCount(); i++) {
            ViewGroup viewGroup = (ViewGroup) oddsContainer.getChildAt(i);
            for (int j = 0; j < viewGroup.getChildCount(); j++) {
                View view = viewGroup.getChildAt(j);
                if (view.getTag() != null) {
                    viewList.add(view);
                    //初始化赛果选择
                    if (selectMap.containsKey(num)) {
                        view.setSelected(true);
                    } else {
                        view.setSelected(false);
                    }
                    View.OnClickListener onClickListener = getClickListener(num);
                    view.setOnClickListener(onClickListener);
                    num++;
                }
            }
        }
        // Runs after numbering so that initData's index matches num for each cell.
        initData(lotteryHolder.getMatch());
    }

    /**
     * Returns early when no tagged cells were found, because the setter methods read
     * viewList.get(index) without any bounds check.
     */
    private void initData(Match match) {
        if (viewList == null || viewList.size() == 0) {
            return;
        }

        if (fragmentType == 0) {
            // Fifty-four football values in layout order: 3 had, 3 hhad, 8 ttg, 9 hafu, then 31
            // crs. A missing pool yields "--" for each of its cells.
            setTextData(match.getHad() == null ? "--" : match.getHad().getH());
            setTextData(match.getHad() == null ? "--" : match.getHad().getD());
            setTextData(match.getHad() == null ? "--" : match.getHad().getA());
            setTextData(match.getHhad() == null ? "--" : match.getHhad().getH());
            setTextData(match.getHhad() == null ? "--" : match.getHhad().getD());
            setTextData(match.getHhad() == null ? "--" : match.getHhad().getA());
            setTextData(match.getTtg() == null ? "--" : match.getTtg().getS0());
            setTextData(match.getTtg() == null ? "--" : match.getTtg().getS1());
            setTextData(match.getTtg() == null ? "--" : match.getTtg().getS2());
            setTextData(match.getTtg() == null ? "--" : match.getTtg().getS3());
            setTextData(match.getTtg() == null ? "--" : match.getTtg().getS4());
            setTextData(match.getTtg() == null ? "--" : match.getTtg().getS5());
            setTextData(match.getTtg() == null ? "--" : match.getTtg().getS6());
            setTextData(match.getTtg() == null ? "--" : match.getTtg().getS7());
            setTextData(match.getHafu() == null ? "--" : match.getHafu().getHh());
            setTextData(match.getHafu() == null ? "--" : match.getHafu().getHd());
            setTextData(match.getHafu() == null ? "--" : match.getHafu().getHa());
            setTextData(match.getHafu() == null ? "--" : match.getHafu().getDh());
            setTextData(match.getHafu() == null ? "--" : match.getHafu().getDd());
            setTextData(match.getHafu() == null ? "--" : match.getHafu().getDa());
            setTextData(match.getHafu() == null ? "--" : match.getHafu().getAh());
            setTextData(match.getHafu() == null ? "--" : match.getHafu().getAd());
            setTextData(match.getHafu() == null ? "--" : match.getHafu().getAa());
            // The correct-score cells follow the layout's grid order, not a sorted order; the
            // extra entries close each row.
            setTextData(match.getCrs() == null ? "--" : match.getCrs().getScore0100());
            setTextData(match.getCrs() == null ? "--" : match.getCrs().getScore0200());
            setTextData(match.getCrs() == null ? "--" : match.getCrs().getScore0201());
            setTextData(match.getCrs() == null ? "--" : match.getCrs().getScore0300());
            setTextData(match.getCrs() == null ? "--" : match.getCrs().getScore0301());
            setTextData(match.getCrs() == null ? "--" : match.getCrs().getScore0302());
            setTextData(match.getCrs() == null ? "--" : match.getCrs().getScore0400());
            setTextData(match.getCrs() == null ? "--" : match.getCrs().getScore0401());
            setTextData(match.getCrs() == null ? "--" : match.getCrs().getScore0402());
            setTextData(match.getCrs() == null ? "--" : match.getCrs().getScore0500());
            setTextData(match.getCrs() == null ? "--" : match.getCrs().getScore0501());
            setTextData(match.getCrs() == null ? "--" : match.getCrs().getScore0502());
            setTextData(match.getCrs() == null ? "--" : match.getCrs().getExtraH());
            setTextData(match.getCrs() == null ? "--" : match.getCrs().getScore0000());
            setTextData(match.getCrs() == null ? "--" : match.getCrs().getScore0101());
            setTextData(match.getCrs() == null ? "--" : match.getCrs().getScore0202());
            setTextData(match.getCrs() == null ? "--" : match.getCrs().getScore0303());
            setTextData(match.getCrs() == null ? "--" : match.getCrs().getExtraD());
            setTextData(match.getCrs() == null ? "--" : match.getCrs().getScore0001());
            setTextData(match.getCrs() == null ? "--" : match.getCrs().getScore0002());
            setTextData(match.getCrs() == null ? "--" : match.getCrs().getScore0102());
            setTextData(match.getCrs() == null ? "--" : match.getCrs().getScore0003());
            setTextData(match.getCrs() == null ? "--" : match.getCrs().getScore0103());
            setTextData(match.getCrs() == null ? "--" : match.getCrs().getScore0203());
            setTextData(match.getCrs() == null ? "--" : match.getCrs().getScore0004());
            setTextData(match.getCrs() == null ? "--" : match.getCrs().getScore0104());
            setTextData(match.getCrs() == null ? "--" : match.getCrs().getScore0204());
            setTextData(match.getCrs() == null ? "--" : match.getCrs().getScore0005());
            setTextData(match.getCrs() == null ? "--" : match.getCrs().getScore0105());
            setTextData(match.getCrs() == null ? "--" : match.getCrs().getScore0205());
            setTextData(match.getCrs() == null ? "--" : match.getCrs().getExtraA());
        } else {
            // Eighteen basketball values: 2 mnl, 2 hdc, 2 hilo, then 12 wnm. Away is listed before
            // home for mnl and hdc, matching the layout.
            setBasketballTextData(match.getMnl() == null ? "--" : match.getMnl().getA());
            setBasketballTextData(match.getMnl() == null ? "--" : match.getMnl().getH());
            setBasketballTextData(match.getHdc() == null ? "--" : match.getHdc().getA());
            setBasketballTextData(match.getHdc() == null ? "--" : match.getHdc().getH());
            setBasketballTextData(match.getHilo() == null ? "--" : match.getHilo().getH());
            setBasketballTextData(match.getHilo() == null ? "--" : match.getHilo().getL());
            setBasketballTextData(match.getWnm() == null ? "--" : match.getWnm().getL1());
            setBasketballTextData(match.getWnm() == null ? "--" : match.getWnm().getL2());
            setBasketballTextData(match.getWnm() == null ? "--" : match.getWnm().getL3());
            setBasketballTextData(match.getWnm() == null ? "--" : match.getWnm().getL4());
            setBasketballTextData(match.getWnm() == null ? "--" : match.getWnm().getL5());
            setBasketballTextData(match.getWnm() == null ? "--" : match.getWnm().getL6());
            setBasketballTextData(match.getWnm() == null ? "--" : match.getWnm().getW1());
            setBasketballTextData(match.getWnm() == null ? "--" : match.getWnm().getW2());
            setBasketballTextData(match.getWnm() == null ? "--" : match.getWnm().getW3());
            setBasketballTextData(match.getWnm() == null ? "--" : match.getWnm().getW4());
            setBasketballTextData(match.getWnm() == null ? "--" : match.getWnm().getW5());
            setBasketballTextData(match.getWnm() == null ? "--" : match.getWnm().getW6());
        }
    }

    /**
     * Index ranges pick the play type: 0–1 mnl, 2–3 hdc, 4–5 hilo, 6 and above wnm. For example,
     * index 3 resolves to getMapPlayType("hdc").
     */
    private void setBasketballTextData(String content) {
        setOddsText(content, (ViewGroup) viewList.get(index));
        // The plain tag is read before the keyed tag is set; it stays as the cell's identifier,
        // and the specific type is looked up from it.
        String tag = String.valueOf(viewList.get(index).getTag());
        String playType;
        if (index >= 0 && index <= 1) {//主客队胜负
            playType = lotteryHolder.getMapPlayType("mnl");
        } else if (index > 1 && index <= 3) {//主客队让分胜负
            playType = lotteryHolder.getMapPlayType("hdc");
        } else if (index > 3 && index <= 5) {//主客队大小分
            playType = lotteryHolder.getMapPlayType("hilo");
        } else {//主客队胜分差
            playType = lotteryHolder.getMapPlayType("wnm");
        }
        String odds;
        // Missing or "--" odds become "0" so that Float.valueOf does not throw; "1.85" becomes
        // 1.85f.
        if (content == null || content.isEmpty() || content.equals("--")) {//对于（--）需要处理
            odds = "0";
        } else {
            odds = content;
        }
        LotteryHolder.SelectData selectData = new LotteryHolder.SelectData(Float.valueOf(odds),
                playType, lotteryHolder.getMapSpecificType(String.valueOf(viewList.get(index).getTag())), tag);
        // Stored as a keyed tag under the view's id so the plain tag is kept; the click listener
        // reads it back with the same key.
        viewList.get(index).setTag(viewList.get(index).getId(), selectData);
        index++;
    }

    /**
     * Football counterpart: 0–2 had, 3–5 hhad, 6–13 ttg, 14–22 hafu, and 23 onward crs, so index
     * 14 is the first half/full cell.
     */
    private void setTextData(String content) {
        setOddsText(content, (ViewGroup) viewList.get(index));
        String tag = String.valueOf(viewList.get(index).getTag());
        String playType;
        if (index >= 0 && index <= 2) {//胜负平
            playType = lotteryHolder.getMapPlayType("had");
        } else if (index > 2 && index <= 5) {//让球胜负平
            playType = lotteryHolder.getMapPlayType("hhad");
        } else if (index > 5 && index <= 13) {//总进球
            playType = lotteryHolder.getMapPlayType("ttg");
        } else if (index > 13 && index <= 22) {//半全场
            playType = lotteryHolder.getMapPlayType("hafu");
        } else {//比分
            playType = lotteryHolder.getMapPlayType("crs");
        }
        String odds;
        if (content == null || content.isEmpty() || content.equals("--")) {
            odds = "0";
        } else {
            odds = content;
        }
        LotteryHolder.SelectData selectData = new LotteryHolder.SelectData(Float.valueOf(odds),
                playType, lotteryHolder.getMapSpecificType(String.valueOf(viewList.get(index).getTag())), tag);
        viewList.get(index).setTag(viewList.get(index).getId(), selectData);
        index++;
    }

    /**
     * Each cell is expected to be a ViewGroup whose first two children are TextViews; the odds go
     * in the second child.
     */
    void setOddsText(String content, ViewGroup viewGroup) {
        TextView textView = (TextView) viewGroup.getChildAt(0);
        TextView textView2 = (TextView) viewGroup.getChildAt(1);
        // A missing value shows a dash in the first TextView, blanks the second and disables the
        // cell. The cell's SelectData is still created later, with odds 0.
        if (content == null || content.isEmpty() || content.equals("--")) {
            textView.setText(String.format("——", content));
            textView2.setText("");
            viewGroup.setEnabled(false);
        } else {
            textView2.setText(content);
        }
    }

    /**
     * Without a listener, Confirm never writes the working map back.
     */
    public void setOnSelectMapChangeListener(MoreOddsDialog.OnSelectMapChangeListener onSelectMapChangeListener) {
        this.onSelectMapChangeListener = onSelectMapChangeListener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        try {
            if (mDisposable != null && mDisposable.isDisposed()) {
                mDisposable.dispose();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Receives the committed map after Confirm, and only when the selection actually changed.
     */
    public interface OnSelectMapChangeListener {
        void refreshView(Map<Integer, LotteryHolder.SelectData> selectEndMap);
    }
}
