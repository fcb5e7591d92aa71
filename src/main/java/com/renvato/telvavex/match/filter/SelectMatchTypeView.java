/*
 * Builds a list of match types from a string array resource and marks one entry as selected. init
 * loads the names, creates a ListView with dividers and gives it the adapter. The adapter draws
 * each row through a ViewHolder and compares the row position with selectIndex to mark the
 * selected row. selectIndex is shared between the outer class and the adapter, and setSelectIndex
 * redraws the list. Nothing in this class changes the selection on a click, so a caller has to set
 * it.
 */
package com.renvato.telvavex.match.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.ExBaseAdapter;
import com.renvato.telvavex.utils.ScreenUtils;

import java.util.Arrays;

/**
 * 筛选栏赛事类型*
 */
public class SelectMatchTypeView {

    /**
     * Defaults to 0, so the first type is marked until a caller sets another index.
     */
    private int selectIndex = 0;
    private View view;
    private String[] typeNameArray;
    private MatchTypeAdapter adapter;

    private Context mContext;

    public SelectMatchTypeView(Context context) {
        this.mContext = context;
    }

    public void init() {
        // getTypeName reads this array, so init must run before it.
        typeNameArray = mContext.getResources().getStringArray(R.array.match_filter);
        ListView listView = new ListView(mContext);
        adapter = new MatchTypeAdapter(mContext);
        listView.setDividerHeight(ScreenUtils.dpToPxInt(mContext, 1.0f));
        listView.setDivider(mContext.getResources().getDrawable(R.drawable.divider_line_match_type));
        listView.setAdapter(adapter);
        adapter.setItems(Arrays.asList(typeNameArray));
        this.view = listView;
    }

    public View getView(){
        return view;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    /**
     *设置选中项，同时刷新界面*
     */
    public void setSelectIndex(int selectIndex) {
        // The adapter check lets callers set the index before init. The new value is drawn once
        // init has attached the adapter.
        this.selectIndex = selectIndex;
        if(adapter != null){
            adapter.notifyDataSetChanged();
        }
    }

    public String getTypeName(){
        // Returns an empty string for an empty array. Otherwise selectIndex must be within the
        // array bounds.
        return typeNameArray.length == 0 ? "" : typeNameArray[selectIndex];
    }

    class MatchTypeAdapter extends ExBaseAdapter<String> {

        public MatchTypeAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled: a new view and holder are made only when convertView is null, and
            // after that the holder is read back from the view's tag.
            ViewHolder holder = null;
            if(convertView == null){
                convertView = LayoutInflater.from(context).inflate(R.layout.item_filter_match_type,parent,false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }else{
                holder = (ViewHolder) convertView.getTag();
            }
            holder.typeName.setText((CharSequence) getItem(position));
            holder.typeName.setSelected(selectIndex == position);
            // INVISIBLE keeps the flag's space in the layout, so the text does not shift between
            // selected and unselected rows.
            holder.selectFlag.setVisibility(selectIndex == position ? View.VISIBLE : View.INVISIBLE);
            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.type_name)
            TextView typeName;
            @Bind(R.id.select_flag)
            ImageView selectFlag;

            ViewHolder(View view){
                ButterKnife.bind(this,view);
            }
        }
    }
}
