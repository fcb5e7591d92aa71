/*
 * Builds an odds-range filter panel with two multi-select grids that both list the ranges from
 * Constant.oddsRange. The constructor inflates and binds the layout and wires the header and
 * invert clicks, then init() creates the items with all of them checked. Every click path keeps
 * each item's isSelect, the grid's checked state and the all-selected flag view in step, then
 * notifies the listener. getSelectValue() and initLastFilter() convert that state to and from a
 * saved form.
 */
package com.renvato.telvavex.match.filter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvato.telvavex.Constant;
import com.renvato.telvavex.R;
import com.renvato.telvavex.utils.Utils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 赔率筛选规则
 */

public class FilterSubView2Manger extends FilterSubViewManger {
    @Bind(R.id.select_flag)
    View mSelectFlag;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.gv_had_odds)
    GridView gvHadOdds;
    @Bind(R.id.gv_hhad_odds)
    GridView gvHhadOdds;
    @Bind(R.id.content)
    ViewGroup content;
    View rootView;// 全部视图对象

    /**
     * Index i in both lists matches Constant.oddsRange[i], so both lists always have the same
     * length.
     */
    List<MultiSelectItem> hadItems = new ArrayList<>();
    List<MultiSelectItem> hhadItems = new ArrayList<>();
    private MultiSelectItemAdapter hadAdapter;
    private MultiSelectItemAdapter hhadAdapter;
    boolean defaultSelected = true;

    public FilterSubView2Manger(ViewGroup parent, FilterOdds filter) {
        super();
        this.filter = filter;
        // The item lists are still empty here; init() fills them later.
        filter.setData(hadItems, hhadItems);
        rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_sub_filter_2, parent, false);
        // Binding must come before any field use below. It also fills the base class's same-named
        // mSelectFlag and mTitle fields, so the inherited isSelectAll() reads the same flag view.
        ButterKnife.bind(this, rootView);
        mTitle.setText(filter.getName());
        unSelectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                invertSelection();
            }
        });
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectFlag.setSelected(!mSelectFlag.isSelected());
                if (mSelectFlag.isSelected()) {
                    selectAll();
                } else {
                    clear();
                }
            }
        };

        mSelectFlag.setOnClickListener(listener);
        mTitle.setOnClickListener(listener);
        Utils.expandViewTouchDelegateWithDp(mSelectFlag, 2, 2,
                2, 10);
        init();
        parent.addView(rootView);
    }

    public void init() {
        setupGridView();
        createLeagueMapFromMatchList();
    }

    /**
     * Adapters must exist before createSelectItem() hands them the item lists. Every handler calls
     * changeListener, so setSelectChangeListener() has to be called before the user can tap an
     * item.
     */
    private void setupGridView() {
        hadAdapter = new MultiSelectItemAdapter(rootView.getContext());
        hhadAdapter = new MultiSelectItemAdapter(rootView.getContext());
        gvHadOdds.setAdapter(hadAdapter);
        gvHadOdds.setOnItemClickListener((parent, view, position, id) -> {
            changeSelectFlagStatus();
            // The assignment flips isSelect and passes the new value to setItemChecked, so the
            // model and the grid's checked state change together.
            gvHadOdds.setItemChecked(position, hadItems.get(position).isSelect = hadItems.get(position).isSelect ? false : true);
            changeListener.onChange();
        });
        gvHadOdds.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);// 多选

        gvHhadOdds.setAdapter(hhadAdapter);
        gvHhadOdds.setOnItemClickListener((parent, view, position, id) -> {
            changeSelectFlagStatus();
            gvHhadOdds.setItemChecked(position, hhadItems.get(position).isSelect = hhadItems.get(position).isSelect ? false : true);
            changeListener.onChange();
        });
        gvHhadOdds.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);// 多选

    }

    private void changeSelectFlagStatus() {// 变更全选标识的状态
        // The flag is set only when both grids have every cell checked, e.g. with 6 ranges, grids
        // with 6 and 5 checked leave it cleared.
        mSelectFlag.setSelected(gvHadOdds.getCheckedItemCount() == gvHadOdds.getAdapter().getCount()
                && gvHhadOdds.getCheckedItemCount() == gvHhadOdds.getAdapter().getCount());
    }

    private void createLeagueMapFromMatchList() {
        createSelectItem();
    }

    private void createSelectItem() {
        for (int i = 0; i < Constant.oddsRange.length; i++) {
            String value = generateItemName(Constant.oddsRange[i]);
            hadItems.add(new MultiSelectItem(value, true, Constant.oddsRange[i]));
            hhadItems.add(new MultiSelectItem(value, true, Constant.oddsRange[i]));
        }
        hadAdapter.setItems(hadItems);
        hhadAdapter.setItems(hhadItems);
        for (int i = 0; i < Constant.oddsRange.length; i++) {
            gvHadOdds.setItemChecked(i, hadItems.get(i).isSelect);
            gvHhadOdds.setItemChecked(i, hhadItems.get(i).isSelect);
        }
        mSelectFlag.setSelected(true);
    }

    /**
     * 生成筛选选项的文案
     */
    private String generateItemName(float[] item) {
        // A range starting at 0 is labelled by its upper bound alone, e.g. {0, 1.5} gives
        // "1.50以下". An upper bound of Float.MAX_VALUE is labelled by its lower bound alone, e.g.
        // {2.5, MAX} gives "2.50以上".
        if (item[0] == 0) {
            return String.format(Locale.CHINA, "%.2f以下", item[1]);
        } else if (item[1] == Float.MAX_VALUE) {
            return String.format(Locale.CHINA, "%.2f以上", item[0]);
        }
        // Other ranges show the lower bound plus 0.01, so {1.5, 2.0} becomes "1.51~2.00".
        return String.format(Locale.CHINA, "%.2f~%.2f", item[0] + 0.01, item[1]);
    }

    /**
     * 全选
     */
    @Override
    public void selectAll() {
        for (int i = 0; i < hadItems.size(); i++) {
            gvHadOdds.setItemChecked(i, hadItems.get(i).isSelect = true);
            gvHhadOdds.setItemChecked(i, hhadItems.get(i).isSelect = true);
        }
        mSelectFlag.setSelected(true);
        changeListener.onChange();
    }


    /**
     * 全部取消选中
     */
    private void clear() {
        for (int i = 0; i < hadItems.size(); i++) {
            // The flag is not touched here because the only caller, the header listener, has
            // already cleared it.
            gvHadOdds.setItemChecked(i, hadItems.get(i).isSelect = false);
            gvHhadOdds.setItemChecked(i, hhadItems.get(i).isSelect = false);
        }
        changeListener.onChange();
    }

    @Override
    protected void invertSelection() {
        for (int i = 0; i < hadItems.size(); i++) {
            gvHadOdds.setItemChecked(i, hadItems.get(i).isSelect = hadItems.get(i).isSelect ? false : true);
            gvHhadOdds.setItemChecked(i, hhadItems.get(i).isSelect = hhadItems.get(i).isSelect ? false : true);
        }
        // The flag is recomputed from the grid counts after inversion, so it ends up set only when
        // nothing in either grid was selected before.
        changeSelectFlagStatus();
        changeListener.onChange();
    }


    @Override
    public View getView() {
        return rootView;
    }

    /**
     * 获取当前选中的筛选项，如果全选，则返回“全选”
     *
     */
    @Override
    public String getSelectValue() {
        String value = "";
        if (mSelectFlag.isSelected()) {
            value = "全选";
        } else {
            List<String> selectHadItems = new ArrayList<>();
            List<String> selectHhadItems = new ArrayList<>();
            for (int i = 0; i < hadItems.size(); i++) {
                if (hadItems.get(i).isSelect) {
                    selectHadItems.add(hadItems.get(i).name);
                }
                if (hhadItems.get(i).isSelect) {
                    selectHhadItems.add(hadItems.get(i).name);
                }
            }
            Map<String, List<String>> map = new HashMap<>();
            map.put("主胜奖金", selectHadItems);
            map.put("让胜奖金", selectHhadItems);
            // Otherwise the result is a JSON object with one key per grid mapping to the selected
            // labels, e.g. {"主胜奖金":["1.50以下"],"让胜奖金":[]}; HashMap gives no fixed key order.
            value = new Gson().toJson(map);
        }
        return value;
    }

    @Override
    public void initLastFilter(List<Filter> filters) {
        for (int i = 0; i < filters.size(); i++) {
            Filter filter1 = filters.get(i);
            // The saved filter is matched by name and only the first match is used. A saved
            // select-all state leaves the current all-selected defaults in place.
            if (filter.getName().equals(filter1.getName())) {
                if (!filter1.isSelectAll()) {
                    List<List<String>> value = ((FilterOdds) filter1).getSelectOddsValue();
                    for (int j = 0; j < Constant.oddsRange.length; j++) {
                        // Index 0 of the saved odds value holds the first grid's labels and index
                        // 1 holds the second's. Each item is selected only if its label appears in
                        // that list.
                        gvHadOdds.setItemChecked(j, hadItems.get(j).isSelect = value.get(0).contains(hadItems.get(j).name));
                        gvHhadOdds.setItemChecked(j, hhadItems.get(j).isSelect = value.get(1).contains(hhadItems.get(j).name));
                    }
                    changeSelectFlagStatus();
                }
                break;
            }
        }
    }
}
