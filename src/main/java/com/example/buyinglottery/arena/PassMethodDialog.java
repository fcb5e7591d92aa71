/*
 * A bottom-sheet dialog lists pass methods in a four-column grid and lets the user toggle each one
 * on or off by tapping it. Taps flip the isSelect flag on entries of the list given to the
 * constructor, so the choices are kept in that list itself. OK hands the whole list to the
 * registered listener and closes the sheet; cancel and swipe-to-hide only close it. A tips label
 * opens a help AlertDialog, which the constructor builds before onCreate runs.
 */
package com.example.buyinglottery.arena;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvato.telvavex.ui.RadiusTextView;
import com.renvato.telvavex.ui.list.GridSpacingItemDecoration;
import com.renvato.telvavex.utils.ScreenUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.buyinglottery.R;
import com.example.buyinglottery.framework.BaseRecyclerAdapter;
import com.renvato.telvavex.arena.entity.PassMethod;
import com.renvato.telvavex.ui.list.FullyGridLayoutManager;
import com.telvavex.telvavex_android_framework.utils.LogUtil;

import java.util.List;

public class PassMethodDialog extends BottomSheetDialog {

    RecyclerView recyclerView;

    RadiusTextView cancelButton, okButton;
    TextView tipsView;

    private Context mContext;
    private AlertDialog mAlertDialog;
    private boolean isDanguan;
    private PassMethodAdapter passMethodAdapter;
    private List<PassMethod> passMethodList;
    private OnSelectItemChangeListener onSelectItemChangeListener;
    private BottomSheetBehavior mBottomSheetBehavior;

    int defaultCount = 1;
    private boolean hasShow = false;

    public PassMethodDialog(Context context, List<PassMethod> passMethodList) {
        super(context);
        this.mContext = context;
        this.passMethodList = passMethodList;
        this.isDanguan = passMethodList.size() == 1;
        setupDialog(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.lottery_dialog_pass_method, null);
        setContentView(view);
        recyclerView = (RecyclerView) view.findViewById(R.id.pass_method_recyclerView);
        cancelButton = findViewById(R.id.cancel);
        okButton = findViewById(R.id.ok);
        tipsView = findViewById(R.id.tv_tips);
        // mAlertDialog is already built because setupDialog runs in the constructor, before
        // onCreate.
        tipsView.setOnClickListener(v -> mAlertDialog.show());

        // The parent view is the sheet container that BottomSheetDialog wraps around the content,
        // so this must follow setContentView.
        mBottomSheetBehavior = BottomSheetBehavior.from((View) view.getParent());
        // Close the dialog once the sheet has been swiped away
        mBottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismiss();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        recyclerView.setLayoutManager(new FullyGridLayoutManager(getContext(), 4));
        passMethodAdapter = new PassMethodAdapter(getContext(), passMethodList);
        recyclerView.setAdapter(passMethodAdapter);
        // The spacing matches the four grid columns, 12dp converted to pixels, and the true flag
        // also spaces the outer edges.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dpToPxInt(getContext(), 12.0F), true));
        passMethodAdapter.setOnItemClick(new BaseRecyclerAdapter.OnItemClick() {
            @Override
            public void onClick(Object data, int position) {
                PassMethod passMethod = (PassMethod) data;
                LogUtil.error("PassDialog", "1--->passMethodList.get(position):" + passMethodList.get(position).isSelect);
                // Flips the tapped item's flag; for example, an unselected entry becomes true here
                // and setSelect(true) is then written to the list entry at the same position.
                passMethod.isSelect = !passMethod.isSelect;
                LogUtil.error("PassDialog", "2--->passMethodList.get(position):" + passMethodList.get(position).isSelect);

                if (passMethod.isSelect) {
                    passMethodList.get(position).setSelect(true);
                } else {
                    passMethodList.get(position).setSelect(false);

                }

                // A full refresh makes bindPassMethod re-apply every item's selected state.
                passMethodAdapter.notifyDataSetChanged();
            }
        });
        // Stretches the dialog window to the screen width while its height follows the content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Cancel does not undo toggles; the flags already changed stay on the list's entries.
        cancelButton.setOnClickListener(v -> dismiss());
        okButton.setOnClickListener(v -> {
            if (null != onSelectItemChangeListener) {
                // The listener gets every entry, selected or not, and must read isSelect itself to
                // pick the chosen ones.
                onSelectItemChangeListener.selectItem(passMethodList);
            }
            dismiss();
        });
    }

    public void setOnSelectItemChangeListener(OnSelectItemChangeListener onItemClick) {
        this.onSelectItemChangeListener = onItemClick;
    }

    public interface OnSelectItemChangeListener {
        void selectItem(List<PassMethod> passMethodList);
    }

    private void setupDialog(Context context) {
        mAlertDialog = new AlertDialog.Builder(context).setTitle("2串1、3串1、4串1等是代表什么？")
                .setMessage("过关方式代表了您会将已选的比赛组合成多少注。如选择了3场比赛进行投注，若选择过关方式为2串1，则表示将3场中的任意2场比赛组成1注。共3注。若选择过关方式为3串1，则表示将三场比赛组成1注，共1注。")
                .setPositiveButton("我知道了", (dialog, which) -> mAlertDialog.dismiss())
                .create();
        // The positive button is looked up on show, since the listener only recolours it once the
        // dialog is being shown.
        mAlertDialog.setOnShowListener(dialog -> {
            mAlertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    .setTextColor(ContextCompat.getColor(context, R.color.tips_dialog_button_color));
        });
    }

    @Override
    public void show() {
        super.show();
        // On the first show onCreate builds the sheet and hasShow is still false, so nothing is
        // forced; on every later show the sheet, which a swipe may have left hidden, is set back
        // to expanded.
        if (mBottomSheetBehavior != null && hasShow) {
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        hasShow = true;
    }

    class PassMethodAdapter extends BaseRecyclerAdapter {

        @Override
        protected void convert(BaseViewHolder helper, Object data) {
            bindPassMethod(helper, (PassMethod) data);
        }

        public PassMethodAdapter(Context context, List<PassMethod> data) {
            super(context, data);
        }

        @Override
        protected int getLayoutResId() {
            return R.layout.lottery_item_filter_league;
        }

        /**
         * Runs for each bound row, so recycled views always take the selected state of the entry
         * they now show.
         */
        protected void bindPassMethod(BaseViewHolder helper, PassMethod data) {
            helper.setText(R.id.tv_name, data.name);
            helper.itemView.setSelected(data.isSelect);
        }
    }
}
