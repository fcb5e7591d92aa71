/*
 * Trade-history list screen. A static list of TradingRecord values is filled once when the class
 * loads, and the fragment shows it in a RecyclerView whose MultiTypeAdapter maps TradingRecord to
 * TradingRecordViewBinder. initView sets the title and builds the adapter, and initData then hands
 * the shared list to it, so initView must run first or mAdapter is null.
 */
package com.renvato.telvavex.pay.history.list;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;

import butterknife.Bind;

import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.mvp.presenter.BasePresenter;
import com.renvato.telvavex.framework.mvp.view.BaseMvpFragmentation;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class TradingRecordListFragment extends BaseMvpFragmentation {

    public static List<TradingRecord> sTradingList;

    static {
        // Builds 6 records of 3 details each, which gives 6 month cards and 18 rows. Every detail
        // gets the current month and day, a money value of -38 and the same plan name, and every
        // record gets the current date.
        sTradingList = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            TradingRecord record = new TradingRecord();
            List<TradingRecord.PayHistoryDetail> details = new ArrayList<>();
            for (int j = 0; j < 3; j++) {
                TradingRecord.PayHistoryDetail detail = new TradingRecord.PayHistoryDetail();
                details.add(detail);
                detail.setDayOfMonth(DateFormat.format("MM月dd日",new Date()).toString());
                detail.setMoney(-38f);
                detail.setPlanName("张三系3串1方案");
            }
            record.setDate(new Date());
            record.setPayHistoryDetailList(details);
            sTradingList.add(record);
        }
    }

    List<TradingRecord> tradingRecords = new ArrayList<>();

    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private MultiTypeAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pay_list;
    }


    @Override
    protected void initView() {
        getActivity().setTitle("交易记录");
        setupList();
    }

    private void setupList() {
        mAdapter = new MultiTypeAdapter();
        // The fragment's support delegate goes down to each card and its detail rows so that taps
        // can start fragments from here.
        mAdapter.register(TradingRecord.class, new TradingRecordViewBinder(getSupportDelegate()));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    @Override
    protected void initData() {
        mAdapter.setItems(sTradingList);
    }

}
