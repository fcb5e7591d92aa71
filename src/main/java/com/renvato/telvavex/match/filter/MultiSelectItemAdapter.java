package com.renvato.telvavex.match.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.renvato.telvavex.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid cells of a multi-select filter: one checkable cell per item name. The checked state comes
 * from the GridView's choice mode (setItemChecked), which the callers keep in step with isSelect.
 */
public class MultiSelectItemAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private List<MultiSelectItem> items = new ArrayList<>();

    public MultiSelectItemAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setItems(List<MultiSelectItem> items) {
        this.items = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public MultiSelectItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckedTextView view = (CheckedTextView) (convertView != null ? convertView
                : inflater.inflate(R.layout.item_multi_select, parent, false));
        view.setText(items.get(position).name);
        return view;
    }
}
