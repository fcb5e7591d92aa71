/*
 * Builds a panel that filters tickets by odds range in two markets, had and hhad, each shown as a
 * multi-choice grid of ranges. The constructor inflates and binds the layout, and init must then
 * be called. init creates the adapters, groups every ticket's match id by its range index per
 * market, builds one item per entry of Constant.oddsRange (pre-selecting ranges used by
 * selectedTickets) and shows the match count. Each grid click, select-all or invert updates both
 * the items' isSelect flags and the grid check state, then recomputes the count. The OK button
 * hands the selected indexes to the FilterCallback, and update rebuilds everything from the
 * current lists.
 */
package com.renvato.telvavex.match.filter;

import android.content.Context;
import android.support.v4.util.SimpleArrayMap;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.renvato.telvavex.Constant;
import com.renvato.telvavex.R;
import com.renvato.telvavex.match.entity.Match;
import com.renvato.telvavex.match.entity.TicketInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class SelectOddsView {

    private final Context mContext;
    List<TicketInfo> selectedTickets;
    List<TicketInfo> tickets;
    FilterCallback filterCallback;

    @Bind(R.id.gv_had_odds)
    GridView gvHadOdds;
    @Bind(R.id.gv_hhad_odds)
    GridView gvHhadOdds;
    @Bind(R.id.all_select)
    TextView allSelect;
    @Bind(R.id.un_select)
    TextView unSelect;
    @Bind(R.id.tv_desc)
    TextView tvDesc;
    @Bind(R.id.btn_ok)
    Button btnOk;

    MultiSelectItemAdapter hadAdapter;
    MultiSelectItemAdapter hhadAdapter;

    // the map is like {{0,[1,2,3,match.dataId]},{1,[...]}...}
    SimpleArrayMap<Integer, HashSet<Integer>> hadMatchIds = new SimpleArrayMap<>();
    SimpleArrayMap<Integer, HashSet<Integer>> hhadMatchIds = new SimpleArrayMap<>();

    List<MultiSelectItem> hadItems = new ArrayList<>();
    List<MultiSelectItem> hhadItems = new ArrayList<>();

    /**
     * These hold the range indexes used by the pre-selected tickets; they are read only when items
     * are built, to set each item's initial isSelect.
     */
    Set<Integer> selectedHadRanges = new HashSet<>();
    Set<Integer> selectedHhadRanges = new HashSet<>();

    private final View view;

    // match total count after checked
    int totalCount = 0;

    /**
     * Views are bound here but stay empty until init runs; the lists are kept by reference, so
     * update sees later changes made to those same list objects.
     */
    public SelectOddsView(Context context, List<TicketInfo> selectedTickets, List<TicketInfo> tickets, FilterCallback callback) {
        mContext = context;
        this.selectedTickets = selectedTickets;
        this.tickets = tickets;
        this.filterCallback = callback;

        view = LayoutInflater.from(context).inflate(R.layout.view_select_odds, null);
        ButterKnife.bind(this, view);
    }

    public void init () {
        setupGridView();
        createLeagueMapFromMatchList();
    }

    private void setupGridView () {
        hadAdapter = new MultiSelectItemAdapter(mContext);
        hhadAdapter = new MultiSelectItemAdapter(mContext);

        gvHadOdds.setAdapter(hadAdapter);
        // The assignment inside the call flips the item's flag and passes the new value on, which
        // keeps the model and the grid's check state equal.
        gvHadOdds.setOnItemClickListener((parent, view1, position, id) -> {
            gvHadOdds.setItemChecked(position, hadItems.get(position).isSelect = !hadItems.get(position).isSelect);
            calculateMatchTotalCount();
        });
        gvHadOdds.setChoiceMode(GridView.CHOICE_MODE_MULTIPLE);

        gvHhadOdds.setAdapter(hhadAdapter);
        gvHhadOdds.setOnItemClickListener((parent, view1, position, id) -> {
            gvHhadOdds.setItemChecked(position, hhadItems.get(position).isSelect = !hhadItems.get(position).isSelect);
            calculateMatchTotalCount();
        });
        gvHhadOdds.setChoiceMode(GridView.CHOICE_MODE_MULTIPLE);
    }

    /**
     * Index 0 of range is the lower bound and index 1 the upper. A zero lower bound yields e.g.
     * "1.50以下" for {0, 1.5}, an upper bound of Float.MAX_VALUE yields "x以上", and otherwise the
     * result is "a~b" with two decimals.
     */
    private String generateItemName(float range[]) {
        if(range[0] == 0) {
            return String.format(Locale.CHINA, "%.2f以下", range[1]);
        } else if(range[1] == Float.MAX_VALUE) {
            return String.format(Locale.CHINA, "%.2f以上", range[0]);
        }

        return String.format(Locale.CHINA, "%.2f~%.2f", range[0], range[1]);
    }

    /**
     * Tickets sharing a range add their match ids to the same set, so a dataId that appears on
     * several tickets is stored once per range.
     */
    private void createLeagueMapFromMatchList() {
        long t = System.currentTimeMillis();
        for (int i = 0; i < tickets.size(); i++) {
            final Match match = tickets.get(i).getMatch();

            int hadrIndex = match.getHadRangeIndex();
            if (!hadMatchIds.containsKey(hadrIndex)) {
                hadMatchIds.put(hadrIndex, new HashSet<Integer>() {{
                    add(match.dataId);
                }});
            } else {
                hadMatchIds.get(hadrIndex).add(match.dataId);
            }

            int hhadrIndex = match.getHhadRangeIndex();
            if (!hhadMatchIds.containsKey(hhadrIndex)) {
                hhadMatchIds.put(hhadrIndex, new HashSet<Integer>() {{
                    add(match.dataId);
                }});
            } else {
                hhadMatchIds.get(hhadrIndex).add(match.dataId);
            }
        }

        for (int i = 0; i < selectedTickets.size(); i++) {
            Match match = selectedTickets.get(i).getMatch();
            selectedHadRanges.add(match.getHadRangeIndex());
            selectedHhadRanges.add(match.getHhadRangeIndex());
        }
        LogUtils.e(String.format("cost: %s", System.currentTimeMillis() - t));
        createSelectItem();
    }

    private void createSelectItem() {
        // There is one item per range in each grid, in oddsRange order, so a grid position equals
        // the range index used as the key in the id maps.
        for (int i = 0; i < Constant.oddsRange.length; i++) {
            String name = generateItemName(Constant.oddsRange[i]);
            hadItems.add(new MultiSelectItem(name, selectedHadRanges.contains(i), Constant.oddsRange[i]));
            hhadItems.add(new MultiSelectItem(name, selectedHhadRanges.contains(i), Constant.oddsRange[i]));
        }
        hadAdapter.setItems(hadItems);
        hhadAdapter.setItems(hhadItems);

        // The adapters only receive the items, so each grid's checked state is set separately here
        // to match each item's isSelect.
        for (int i = 0; i < Constant.oddsRange.length; i++) {
            gvHadOdds.setItemChecked(i, hadItems.get(i).isSelect);
            gvHhadOdds.setItemChecked(i, hhadItems.get(i).isSelect);
        }
        calculateMatchTotalCount();
    }

    /**
     * Unions the match ids of the selected ranges per market, then intersects the two unions. If
     * one market's union is empty, the other union is counted alone. Example: had ids {1,2,3} and
     * hhad ids {2,3,4} give 2, while an empty had union and hhad {2,3,4} give 3.
     */
    private void calculateMatchTotalCount() {
        totalCount = 0;
        HashSet<Integer> hadMatchs = new HashSet<>();
        HashSet<Integer> hhadMatchs = new HashSet<>();
        HashSet<Integer> finalMatchs = new HashSet<>();
        for (int i = 0; i < Constant.oddsRange.length; i++) {
            MultiSelectItem hadm = hadItems.get(i);
            MultiSelectItem hhadm = hhadItems.get(i);
            // A range with no ticket has no entry in the map, so get returns null and that range
            // is skipped.
            if (hadm.isSelect && hadMatchIds.get(i) != null) {
                hadMatchs.addAll(hadMatchIds.get(i));
            }
            if (hhadm.isSelect && hhadMatchIds.get(i) != null) {
                hhadMatchs.addAll(hhadMatchIds.get(i));
            }
        }

        if (hadMatchs.isEmpty()) {
            totalCount = hhadMatchs.size();
        } else if (hhadMatchs.isEmpty()) {
            totalCount = hadMatchs.size();
        } else {
            hadMatchs.retainAll(hhadMatchs);
            totalCount = hadMatchs.size();
        }

        tvDesc.setText(Html.fromHtml(String.format("共<font color='#ba4732'>%d</font>场比赛", totalCount)));
    }

    @OnClick({R.id.btn_ok, R.id.un_select, R.id.all_select})
    void click(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                ok();
                break;

            case R.id.un_select:
                unSelect();
                break;

            case R.id.all_select:
                selectAll();
                break;
        }
    }

    private void selectAll () {
        for (int i = 0; i < hadItems.size(); i++) {
            gvHadOdds.setItemChecked(i, hadItems.get(i).isSelect = true);
            gvHhadOdds.setItemChecked(i, hhadItems.get(i).isSelect = true);
        }
        calculateMatchTotalCount();
    }

    /**
     * Inverts every item in both grids rather than clearing them.
     */
    private void unSelect () {
        for (int i = 0; i < hadItems.size(); i++) {
            gvHadOdds.setItemChecked(i, hadItems.get(i).isSelect = !hadItems.get(i).isSelect);
            gvHhadOdds.setItemChecked(i, hhadItems.get(i).isSelect = !hhadItems.get(i).isSelect);
        }
        calculateMatchTotalCount();
    }

    /**
     * Without a callback the selection is only logged and nothing is reported.
     */
    private void ok () {
        if (null == filterCallback) {
            LogUtils.e("the filterCallback is null");
            return;
        }

        List<Integer> hadSelectedIndex = new ArrayList<>();
        List<Integer> hhadSelectedIndex = new ArrayList<>();
        for (int i = 0; i < hadItems.size(); i ++) {
            if (hadItems.get(i).isSelect) {
                hadSelectedIndex.add(i);
            }
            if (hhadItems.get(i).isSelect) {
                hhadSelectedIndex.add(i);
            }
        }

        filterCallback.filterOdds(hadSelectedIndex, hhadSelectedIndex);
    }

    public View getView() {
        return view;
    }

    /**
     * State must be cleared before init, since init appends to the item lists and id sets; init
     * also creates new adapters and click listeners.
     */
    public void update () {
        selectedHadRanges.clear();
        selectedHhadRanges.clear();
        hadMatchIds.clear();
        hhadMatchIds.clear();
        hadItems.clear();
        hhadItems.clear();
        init();
    }
}
