/*
 * Lists six fixed recharge amounts in a vertical list and opens a RechargeDialog for whichever one
 * is tapped. An optional PayItem reaches the fragment through its arguments: getInstance stores it
 * and onCreate reads it back into payItem. The layout, the view setup in initView2 and the empty
 * initData come from the BaseMvpFragment hooks, and createPresenter supplies no presenter.
 * showTips shows a reminder dialog that the user can dismiss a limited number of times.
 */
package com.renvato.telvavex.pay;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.widget.TextView;

import butterknife.Bind;

import com.renvato.telvavex.R;
import com.renvato.telvavex.article.entity.Article;
import com.renvato.telvavex.framework.mvp.presenter.BasePresenter;
import com.renvato.telvavex.framework.mvp.view.BaseMvpFragment;
import com.renvato.telvavex.match.entity.TicketInfo;
import com.renvato.telvavex.pay.data.RechargeItem;
import com.renvato.telvavex.pay.item.RechargeItemAdapter;
import com.renvato.telvavex.setting.SettingPreferences;
import com.renvato.telvavex.ui.list.LinearLayoutDivider;
import com.renvato.telvavex.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class RechargeFragment extends BaseMvpFragment {

    private RechargeItemAdapter adapter;

    private List<RechargeItem> rechargeItemList = new ArrayList<>();

    @Bind(R.id.recyclerView) RecyclerView recyclerView;
    @Bind(R.id.desc) TextView desc;
    @Nullable PayItem payItem;

    /**
     * Only TicketInfo and Article values are put under "restart"; any other non-null PayItem gets
     * an empty bundle, so payItem reads back as null.
     */
    public static RechargeFragment getInstance(PayItem payItem) {
        RechargeFragment fragment = new RechargeFragment();
        if (payItem != null) {
            Bundle bundle = new Bundle();
            if (payItem instanceof TicketInfo) {
                bundle.putSerializable("restart",(TicketInfo) payItem);
            } else if (payItem instanceof Article) {
                bundle.putSerializable("restart",(Article) payItem);
            }
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    /**
     * payItem stays null when the fragment was created without arguments.
     */
    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            payItem = (PayItem) getArguments().getSerializable("restart");
        }
    }

    @Override protected BasePresenter createPresenter() {
        return null;
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override protected void initView2() {
        setupListView();
    }

    @Override protected void initData() {
    }

    private void setupListView() {
        // Each offer here credits as many coins as it costs; the last two pass an extra true flag
        // to RechargeItem.
        rechargeItemList = new ArrayList<RechargeItem>() {{
            add(new RechargeItem(49, 49));
            add(new RechargeItem(98, 98));
            add(new RechargeItem(245, 245));
            add(new RechargeItem(490, 490));
            add(new RechargeItem(980, 980, true));
            add(new RechargeItem(1960, 1960, true));
        }};
        adapter = new RechargeItemAdapter(getContext(), rechargeItemList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Puts a 10 dp bottom spacing, drawn in white, after each row.
        recyclerView.addItemDecoration(new LinearLayoutDivider.Builder(getContext())
            .setResId(R.color.white)
            .setBottom(ScreenUtils.dpToPxInt(getContext(),10))
            .build());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClick(item -> {
            RechargeItem rechargeItem = (RechargeItem) item;
            // Both amounts are multiplied by 100 before reaching the dialog, so the 49 offer
            // passes 4900 and 4900; no product id is given here.
            new RechargeDialog(getActivity(),rechargeItem.price*100,rechargeItem.jingcaiCurrency*100).show();
        });
    }
    /**
     * Shows the reminder only while the lottery setting is on and the stored ignore count is below
     * 3.
     */
    private void showTips() {
        if (SettingPreferences.getLotteryOpen(getContext())) {
            if (SettingPreferences.getIgnoreLotteryRechargeNum() < 3) {
                AlertDialog alertDialog = new AlertDialog.Builder(getContext()).setTitle("温馨提示")
                    .setMessage(Html.fromHtml("专家点券主要用于购买爱竞彩比赛分析文章，<b>不能用于购彩</b>。"))
                    .setPositiveButton("我知道了", (dialog, which) -> {
                        // Each press of the confirm button raises the count, so after three
                        // presses the reminder no longer shows; touching outside cannot close it,
                        // because setCanceledOnTouchOutside(false) is set below.
                        SettingPreferences.increaseIgnoreLotteryRechargeNum();

                    })
                    .create();
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.show();
            }
        }
    }
}
