/*
 * Shows a small borderless list of four fixed filter options and reports the one tapped. The
 * current choice is a static index shared by every dialog and adapter, so it survives from one
 * opening to the next. The adapter reads it to mark a row, and the click handler changes it,
 * redraws the list, calls back and closes the dialog. Callers set the callback and may place the
 * dialog beside a view before showing it.
 */
package com.renvato.telvavex.match;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.BaseDialog;
import com.renvato.telvavex.framework.ExBaseAdapter;

import java.util.Arrays;

public class SelectTicketDialog extends BaseDialog {

    /**
     * Static, so a new dialog opens with the last choice marked. Starts at 0, the first option.
     */
    public static int nowSelectIndex = 0;

    Callback callback;

    public SelectTicketDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_filter_chuanguan_type);
        // A fully transparent background and zero dim mean only the list shows, and the screen
        // behind is not darkened.
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        setCanceledOnTouchOutside(true);
        getWindow().setDimAmount(0);
        ListView listView = (ListView) findViewById(R.id.listView);

        OptionAdapter optionAdapter = new OptionAdapter(getContext());
        optionAdapter.setItems(Arrays.asList("全部", "未开奖", "命中", "未中"));
        listView.setAdapter(optionAdapter);
        listView.setOnItemClickListener((adapterView, view, index, l) -> {
            // Tapping the option already chosen does nothing and leaves the dialog open. Otherwise
            // the index is stored before notifyDataSetChanged so that the redraw marks the new
            // row. The callback must be set before this point.
            if (nowSelectIndex != index) {
                nowSelectIndex = index;
                optionAdapter.notifyDataSetChanged();
                callback.callback(index, optionAdapter.getItem(index));
                dismiss();
            }
        });
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Reads the view's top-left corner in window coordinates, passes x and y to the base dialog's
     * setPosition, and returns this for chaining.
     */
    public SelectTicketDialog setPosition(View view) {
        int[] positions = new int[2];
        view.getLocationInWindow(positions);
        setPosition(positions[0], positions[1]);
        return this;
    }

    /**
     * Receives the chosen option's position in the list and its label.
     */
    public interface Callback {

        void callback(int index, String item);
    }

    static class OptionAdapter extends ExBaseAdapter<String> {

        public OptionAdapter(Context context) {
            super(context);
        }

        /**
         * Recycles views: a new row gets a holder stored in its tag, and a reused row takes its
         * holder back from the tag. Selection is recomputed for every row because a recycled view
         * may still carry another row's state.
         */
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            if (view == null) {
                view = inflater.inflate(R.layout.item_filter_match_type, viewGroup, false);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.typeName.setText(getItem(i));
            holder.typeName.setSelected(nowSelectIndex == i);
            // INVISIBLE rather than GONE keeps the mark's space, so labels stay aligned across
            // rows.
            holder.selectFlag.setVisibility(nowSelectIndex == i ? View.VISIBLE : View.INVISIBLE);
            return view;
        }

        static class ViewHolder {
            @Bind(R.id.type_name)
            TextView typeName;
            @Bind(R.id.select_flag)
            ImageView selectFlag;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
