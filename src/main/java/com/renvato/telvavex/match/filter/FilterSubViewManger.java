/*
 * Builds a single-grid multi-select filter panel from a Filter's item list and keeps the items,
 * the grid's checked state and an all-selected flag view in step. The public constructor inflates
 * and binds the layout, wires the header and invert clicks, fills the grid with its items checked,
 * then adds the panel to the parent. Each change notifies a SelectChangeListener, and
 * getSelectValue() and initLastFilter() convert the selection to and from a saved form. The
 * protected no-argument constructor skips all of this for subclasses that build their own view.
 */
package com.renvato.telvavex.match.filter;

import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvato.telvavex.R;
import com.renvato.telvavex.utils.Utils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class FilterSubViewManger {
    @Bind(R.id.gv_lottery_list)
    @Nullable
    GridView mGridView;
    @Bind(R.id.select_flag)
    View mSelectFlag;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.un_select)
    protected View unSelectView;
    View contentView;
    MultiSelectItemAdapter adapter;

    /**
     * Holds the same MultiSelectItem objects as filter.getData(), so isSelect changes made through
     * either list are seen by both.
     */
    List<MultiSelectItem> items = new ArrayList<>();

    protected Filter filter;
    boolean selectedFlag = true;

    protected FilterSubViewManger() {

    }
    public FilterSubViewManger(ViewGroup parent, Filter filter) {
        this.filter = filter;
        contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_sub_filter, parent, false);
        ButterKnife.bind(this, contentView);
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
        Utils.expandViewTouchDelegateWithDp(mSelectFlag, 10, 10,
                10, 100);
        Utils.expandViewTouchDelegateWithDp(unSelectView, 10, 10,
                0, 0);
        // The grid and adapter have to exist before createLeagueData() checks items, and the panel
        // joins the parent only once it is populated.
        setupGridView();
        createLeagueData();
        parent.addView(contentView);
    }

    private void setupGridView() {
        adapter = new MultiSelectItemAdapter(contentView.getContext());
        mGridView.setAdapter(adapter);
        mGridView.setOnItemClickListener((parent1, view, position, id) -> {
            MultiSelectItem item = items.get(position);
            mGridView.setItemChecked(position, item.isSelect = !item.isSelect);
            changeSelectFlagStatus();
            changeListener.onChange();
        });
        mGridView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);// 多选
    }

    private void createLeagueData() {
        // items receives the same object references, while the adapter is given the filter's own
        // list.
        items.addAll(filter.getData());
        adapter.setItems(filter.getData());
        for (int i = 0; i < items.size(); i++) {
            mGridView.setItemChecked(i, items.get(i).isSelect);
        }
        // The flag is set regardless of the items' starting isSelect values.
        mSelectFlag.setSelected(true);
    }

    /**
     * 全选
     */
    public void selectAll() {
        for (int i = 0; i < items.size(); i++) {
            mGridView.setItemChecked(i, items.get(i).isSelect = true);
        }
        adapter.notifyDataSetChanged();
        mSelectFlag.setSelected(true);
        changeListener.onChange();
    }

    /**
     * 全部取消选中
     */
    private void clear() {
        for (int i = 0; i < items.size(); i++) {
            mGridView.setItemChecked(i, items.get(i).isSelect = false);
        }
        adapter.notifyDataSetChanged();
        changeListener.onChange();
    }

    /**
     * 反选
     */
    protected void invertSelection() {
        for (int i = 0; i < items.size(); i++) {
            mGridView.setItemChecked(i, items.get(i).isSelect = items.get(i).isSelect ? false : true);
        }
        changeSelectFlagStatus();
        changeListener.onChange();
    }

    private void changeSelectFlagStatus() {// 变更全选标识的状态
        // Compares the checked count with the filter's item count, e.g. 3 of 3 checked sets the
        // flag and 2 of 3 clears it.
        mSelectFlag.setSelected(mGridView.getCheckedItemCount() == filter.getData().size());
    }


    public View getView() {
        return contentView;
    }

    public Filter getFilter() {
        return filter;
    }

    public void initLastFilter(List<Filter> filters) {
        for (int i = 0; i < filters.size(); i++) {
            Filter filter1 = filters.get(i);
            if (filter.getName().equals(filter1.getName())) {
                if (!filter1.isSelectAll()) {
                    List<String> value = filter1.getSelectValue();
                    for (int j = 0; j < filter.getData().size(); j++) {
                        // Each item is selected only if its name is among the saved names. A saved
                        // select-all filter leaves the defaults unchanged.
                        mGridView.setItemChecked(j, filter.getData().get(j).isSelect = value.contains(filter.getData().get(j).name));
                    }
                    changeSelectFlagStatus();
                }
                break;
            }
        }
    }

    public void setSelectChangeListener(SelectChangeListener listener) {
        changeListener = listener;
    }
    /**
     * Every selection handler calls this without a null check, so it must be set before the user
     * can change the selection.
     */
    protected SelectChangeListener changeListener;

    public interface SelectChangeListener {
        void onChange();
    }

    /**
     * 获取当前选中的筛选项，如果全选，则返回“全选”
     */
    public String getSelectValue() {
        String value = "";
        if (mSelectFlag.isSelected()) {
            value = "全选";
        } else {
            List<String> selectItems = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).isSelect) {
                    selectItems.add(items.get(i).name);
                }
            }
            // When not everything is selected, the result is a JSON array of the selected names in
            // list order, or [] when none are selected.
            value = new Gson().toJson(selectItems);
        }
        return value;
    }

    public boolean isSelectAll() {
        return mSelectFlag.isSelected();
    }
}
