/*
 * Shows a user's arena page: header views for avatar, name, status, profit and hit, above a list
 * split into a current-guesses section and a history section. onCreate binds the views, builds a
 * flat list of section titles and Guess placeholders, and gives it to a two-type adapter. The list
 * is then decorated with dividers and a PinnedHeaderItemDecoration.
 */
package com.renvato.telvavex.arena;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.renvato.telvavex.R;
import com.renvato.telvavex.arena.entity.Guess;
import com.renvato.telvavex.arena.entity.SectionTitle;
import com.renvato.telvavex.framework.BaseActivity;
import com.renvato.telvavex.ui.PinnedHeaderItemDecoration;
import com.renvato.telvavex.ui.list.DividerItemDecoration;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class UserArenaActivity extends BaseActivity {
    public static void start(Context context) {
        context.startActivity(new Intent(context, UserArenaActivity.class));
    }

    @Bind(R.id.avatar)
    RoundedImageView avatar;
    @Bind(R.id.profit)
    TextView profit;
    @Bind(R.id.hit)
    TextView hit;
    @Bind(R.id.username)
    TextView username;
    @Bind(R.id.status)
    TextView status;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_arena);
        // Must follow setContentView, since binding looks the ids up in the content view just set.
        ButterKnife.bind(this);

        int currentSize = 2;
        int historySize = 10;

        // The list comes out as 14 items: a title at position 0, two Guess rows at 1 and 2, a
        // title at 3, and ten Guess rows at 4 to 13.
        items.add(new SectionTitle("最新竞猜"));
        for(int i=0;i<currentSize;i++) {
            items.add(new Guess());
        }
        items.add(new SectionTitle("历史竞猜"));
        for(int i=0;i<historySize;i++) {
            items.add(new Guess());
        }

        adapter = new GuessAdapter(items);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, R.drawable.divider_match));
        // Built with 0, the same type number the adapter registers for section titles.
        PinnedHeaderItemDecoration headerItemDecoration = new PinnedHeaderItemDecoration.Builder(0)
                .setDividerId(R.drawable.divider)
                .enableDivider(true)
                .disableHeaderClick(false)
                .create();
        recyclerView.addItemDecoration(headerItemDecoration);
    }

    GuessAdapter adapter;
    /**
     * Initialized at declaration so onCreate can add to it before the adapter takes it.
     */
    List<MultiItemEntity> items = new ArrayList<>();


    class GuessAdapter extends BaseMultiItemQuickAdapter {

        @Override
        protected void convert(BaseViewHolder holder, Object data) {
            bindEntry(holder, (MultiItemEntity) data);
        }

        public GuessAdapter(List<MultiItemEntity> datas) {
            super(datas);

            // Type 0 rows use the section layout and type 1 rows the guess item layout; each
            // entry's type decides which layout it gets.
            addItemType(0, R.layout.view_section_guess);
            addItemType(1, com.renvato.telvavex.R.layout.item_guess);
        }

        protected void bindEntry(BaseViewHolder holder, MultiItemEntity data) {

            // Only section rows get data bound; guess rows show their layout as inflated.
            if(holder.getItemViewType() == 0) {
                // title
                holder.setText(R.id.title, ((SectionTitle) data).name);
            }
        }
    }
}
