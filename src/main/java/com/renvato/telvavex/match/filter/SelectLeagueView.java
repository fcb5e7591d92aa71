/*
 * Builds a multi-select grid of league names from a list of tickets and shows how many matches the
 * selected leagues contain. Each ticket counts as one match for the league of its first match.
 * Leagues found in selectedTickets start out checked. The constructor inflates and binds the
 * layout, and init then fills the grid. After that, item clicks and the select-all and invert
 * buttons change the selection, and each change recomputes the total. items, leagueCounts and
 * leagueNames are shared by these steps, and update clears all three before rebuilding. The OK
 * button passes the selected league names to the FilterCallback.
 */
package com.renvato.telvavex.match.filter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.util.SimpleArrayMap;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.renvato.telvavex.R;
import com.renvato.telvavex.match.entity.Match;
import com.renvato.telvavex.match.entity.TicketInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SelectLeagueView implements AdapterView.OnItemClickListener {

    @Bind(R.id.gv_lottery_list)
    GridView mGridView;
    @Bind(R.id.tv_desc)
    TextView tvDesc;

    /**
     * Index i in items is the same grid position that setItemChecked and onItemClick use, so items
     * must only be rebuilt as a whole.
     */
    MultiSelectItemAdapter adapter;

    List<MultiSelectItem> items = new ArrayList<>();

    /**
     * 赛事名称与该赛事比赛数量的对应*
     */
    SimpleArrayMap<String, Integer> leagueCounts = new SimpleArrayMap<>();
    /**
     * 当前被选中的赛事
     */
    Set<String> leagueNames = new HashSet<>();

    //选中赛事的比赛总数，选择变化时重新计算
    int matchCount = 0;
    private Context mContext;
    /**
     * Inflated once in the constructor. update rebuilds the data inside this same view.
     */
    private final View view;
    /**
     * 用于确定初始选中赛事的投注单*
     */
    List<TicketInfo> selectedTickets;
    /**
     * 用于统计各赛事比赛数量的投注单
     */
    List<TicketInfo> tickets;

    //当用户点击确定按钮时被调用的的回调接口
    FilterCallback filterCallback;

    /**
     * Binding happens here rather than in init, so getView returns a view right away, but the grid
     * stays empty until init runs.
     */
    public SelectLeagueView(Context context, List<TicketInfo> selectedTickets, List<TicketInfo> tickets, FilterCallback callback) {
        this.mContext = context;
        this.selectedTickets = selectedTickets;
        this.tickets = tickets;
        this.filterCallback = callback;

        view = LayoutInflater.from(mContext).inflate(R.layout.view_select_league, null);
        ButterKnife.bind(this, view);
    }

    /**
     * setupGridView must run first, because createLeagueData passes items to the adapter it
     * creates.
     */
    public void init() {
        setupGridView();
        createLeagueMapFromMatchList();
    }

    public View getView() {
        return view;
    }


    private void setupGridView() {
        adapter = new MultiSelectItemAdapter(mContext);
        mGridView.setAdapter(adapter);
        mGridView.setOnItemClickListener(this);
        mGridView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
    }

    /**
     * 根据赛事列表创建赛事的数据结构
     */
    private void createLeagueMapFromMatchList() {
        // For example, three tickets whose first matches are in leagues A, A and B give A=2 and
        // B=1. Each ticket must have at least one match.
        for (int i = 0; i < tickets.size(); i++) {
            TicketInfo ticketInfo = tickets.get(i);
            //只取每张投注单的第一场比赛
            String leagueName = ticketInfo.matchList.get(0).leagueName;
            if (!leagueCounts.containsKey(leagueName)) {
                leagueCounts.put(leagueName, 1);
            } else {
                leagueCounts.put(leagueName, leagueCounts.get(leagueName) + 1);
            }
        }
        // A league that appears only in selectedTickets gets no grid item, so it can never be
        // shown as checked.
        for (int i = 0; i < selectedTickets.size(); i++) {
            TicketInfo ticketInfo = selectedTickets.get(i);
            Match match = ticketInfo.matchList.get(0);
            leagueNames.add(match.leagueName);
        }
        createLeagueData();
    }

    private void createLeagueData() {
        // Items follow the map's internal key order, not the order of the tickets.
        for (int i = 0; i < leagueCounts.size(); i++) {
            String leagueName = leagueCounts.keyAt(i);
            items.add(new MultiSelectItem(leagueName, leagueNames.contains(leagueName)));
        }
        adapter.setItems(items);
        // Sets the grid's checked state from isSelect so the preselected leagues show as checked.
        for (int i = 0; i < items.size(); i++) {
            mGridView.setItemChecked(i, items.get(i).isSelect);
        }

        //统计选中赛事的比赛总数
        calculateMatchTotalCount();
    }

    @OnClick({R.id.all_select, R.id.un_select, R.id.btn_ok})
    void click(View v) {
        switch (v.getId()) {
            case R.id.all_select:
                selectAll();
                break;
            case R.id.un_select:
                unSelect();
                break;
            case R.id.btn_ok:
                ok();
                break;
        }
    }

    /**
     * 调用回调接口，过滤赛事名称集合*
     */
    private void ok() {
        // If no callback was given, OK only logs an error and nothing is filtered.
        if (filterCallback == null) {
            LogUtils.e("the filterCallback is null");
            return;
        }
        List<String> leagueNames = getLeagueNames();
        filterCallback.filterLeagueName(leagueNames);
    }

    @NonNull
    private List<String> getLeagueNames() {
        List<String> filterLeagueNames = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            MultiSelectItem item = items.get(i);
            if(item.isSelect){
                filterLeagueNames.add(item.name);
            }
        }
        return filterLeagueNames;
    }

    /**
     * 选中所有的赛事名称*
     */
    private void selectAll() {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).isSelect = true;
            mGridView.setItemChecked(i, true);
        }
        calculateMatchTotalCount();
    }

    /**
     * 反选所有的赛事名称*
     */
    private void unSelect() {
        // This inverts the selection rather than clearing it. If A is selected and B is not, then
        // afterwards B is selected and A is not.
        for (int i = 0; i < items.size(); i++) {
            MultiSelectItem item = items.get(i);
            item.isSelect = !item.isSelect;
            mGridView.setItemChecked(i, item.isSelect);
        }
        calculateMatchTotalCount();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The item's flag is the source of truth, and setItemChecked makes the grid's checked
        // state match it.
        MultiSelectItem item = items.get(i);
        item.isSelect = !item.isSelect;
        mGridView.setItemChecked(i,item.isSelect);
        calculateMatchTotalCount();
    }

    /**
     * 计算选中赛事的比赛总数
     */
    private void calculateMatchTotalCount() {
        // The total is recomputed from scratch on every change, so the count cannot drift. With
        // A=2 and B=1 both selected it is 3.
        matchCount = 0;
        for (int i = 0; i < items.size(); i++) {
            MultiSelectItem item = items.get(i);
            if (item.isSelect) {
                matchCount += leagueCounts.containsKey(item.name) ? leagueCounts.get(item.name) : 0;
            }
        }
        // The count is rendered in a coloured font tag inside the label.
        tvDesc.setText(Html.fromHtml(String.format("共<font color='#ba4732'>%d</font>场比赛",matchCount)));
    }

    /**
     * 清空并重新生成赛事数据*
     */
    public void update() {
        // Clearing first stops the counts and items from piling up over repeated updates. init
        // also creates a new adapter for the grid.
        leagueNames.clear();
        leagueCounts.clear();
        items.clear();
        init();
    }
}
