/*
 * Shows two statistics blocks for one match: a list of same-initial-odds review rows and a
 * five-row same-month table. newInstance packs the id, datetime and league name into arguments,
 * and onCreate reads them back. onActivityCreated builds both adapters and the month header.
 * lazyLoad seeds the five month rows and calls loadData, so it depends on sameMonthAdapter already
 * existing. loadData zips two requests, keeps the detail rows of the last returned match, and
 * getSameMonthData uses those rows to choose which book entries fill each month row, changing
 * sameMonthList before the subscriber hands it to the adapter.
 */
package com.renvato.telvavex.match;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.BaseLoadingFragment;
import com.renvato.telvavex.match.entity.result.Book;
import com.renvato.telvavex.match.entity.result.BookData;
import com.renvato.telvavex.match.entity.result.BookDataData;
import com.renvato.telvavex.match.entity.result.SameInitOddsOverview;
import com.renvato.telvavex.network.Network;
import com.renvato.telvavex.review.data.Match;
import com.renvato.telvavex.review.data.ReviewData;
import com.renvato.telvavex.review.data.ReviewDataDetail;
import com.renvato.telvavex.review.list.total.item.ReviewDetailDataBinder;
import com.renvato.telvavex.ui.list.LinearLayoutDivider;
import com.telvavex.telvavex_android_framework.utils.DateUtils;
import com.renvato.telvavex.utils.ScreenUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.drakeet.multitype.MultiTypeAdapter;

public class LotteryStatisticsFragment extends BaseLoadingFragment implements View.OnClickListener {
    /**
     * These view fields are assigned by the generated ViewBinder during ButterKnife.bind and set
     * back to null by ButterKnife.unbind in onDestroyView.
     */
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.keySameMonthDesc)
    ImageView keySameMonthDesc;
    @Bind(R.id.emptyRecyclerView)
    TextView emptyRecyclerView;

    @Bind(R.id.tv_same_month_statistics)
    TextView tvSameMonthStatistics;
    @Bind(R.id.sameMonthRecyclerView)
    RecyclerView sameMonthRecyclerView;

    /**
     * Holds the ReviewDataDetail rows from loadData, drawn by ReviewDetailDataBinder.
     */
    private MultiTypeAdapter mAdapter;
    /**
     * Stays -1 when the argument is missing, and loadData then sends no request.
     */
    private int dataId;
    /**
     * Expected in yyyy-MM-dd HH:mm:ss form. It drives both the header month and the day of week
     * that getSameMonthData matches against.
     */
    private String datetime;
    private String leagueName;
    //同月统计的数据
    private List<SameMonth> sameMonthList;
    //同月统计的adapter
    private SameMonthAdapter sameMonthAdapter;

    public LotteryStatisticsFragment() {
        super();
    }

    /**
     * The three bundle keys written here must match the keys onCreate reads.
     */
    public static LotteryStatisticsFragment newInstance(int id,String datetime, String leagueName) {
        LotteryStatisticsFragment fragment = new LotteryStatisticsFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("dataId",id);
        arguments.putString("datetime",datetime);
        arguments.putString("leagueName",leagueName);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing id falls back to -1 and a missing league name to an empty string. A
            // missing datetime comes back as null, because getString is called without a default.
            dataId = getArguments().getInt("dataId",-1);
            datetime = getArguments().getString("datetime");
            leagueName  = getArguments().getString("leagueName","");
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public String getStatisticsName() {
        return "竞彩统计";
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_lottery_statics;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The list is rebuilt with exactly five rows in a fixed order. That order matches the 0 to
        // 4 indices from getSameMonthPos, which getSameMonthData passes straight to
        // sameMonthList.get, so adding or reordering rows here shifts which row each book entry
        // lands in.
        sameMonthList = new ArrayList<>();
        sameMonthList.add(new SameMonth("非让球","主胜奖金"));
        sameMonthList.add(new SameMonth("让球","主胜奖金"));
        sameMonthList.add(new SameMonth("非让球日期","日期"));
        sameMonthList.add(new SameMonth("让球日期","日期"));
        sameMonthList.add(new SameMonth("让球数","让球"));
        // The placeholder rows are shown before the requests return. This line needs the adapter
        // that onActivityCreated creates.
        sameMonthAdapter.setNewData(sameMonthList);
        loadData(dataId);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mAdapter = new MultiTypeAdapter();
        // Only ReviewDataDetail is registered, so every item loadData passes to setItems must be
        // of that type.
        mAdapter.register(ReviewDataDetail.class, new ReviewDetailDataBinder());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new LinearLayoutDivider.Builder(getContext())
                .setResId(R.drawable.divider_dcdcdc_05)
                .setBottom(ScreenUtils.dpToPxInt(getContext(), 0.5f)).build());

        // The pattern must match the incoming datetime. If parsing fails, only the stack trace is
        // printed and date stays null.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Date date = null;
        try {
            date = sdf.parse(datetime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Formatting with MM gives a two-digit month such as 03. Integer.valueOf turns that into
        // 3, so the header reads with no leading zero.
        tvSameMonthStatistics.setText("初盘"+leagueName+ Integer.valueOf(DateUtils.formatDateString(date, "MM")) + "月统计");
        sameMonthAdapter = new SameMonthAdapter();
        sameMonthRecyclerView.setAdapter(sameMonthAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setSmoothScrollbarEnabled(true);
        // Auto-measure lets the inner list size itself to its rows inside the enclosing layout.
        manager.setAutoMeasureEnabled(true);
        sameMonthRecyclerView.setLayoutManager(manager);
        sameMonthRecyclerView.setHasFixedSize(true);
        // Nested scrolling and focus are turned off, so this inner list scrolls with its parent
        // and does not take focus.
        sameMonthRecyclerView.setNestedScrollingEnabled(false);
        sameMonthRecyclerView.setFocusable(false);
        sameMonthRecyclerView.setFocusableInTouchMode(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the view that the super call returns, so it must come after that call and
        // before the view is returned.
        ButterKnife.bind(this, view);
        return view;
    }

    private void loadData(int id) {
        // -1 is the default from onCreate, and for it no request is made.
        if (id == -1)
            return;
        // zip waits for both requests. If either request fails, the throwable handler runs and
        // shows the error state. The combining function runs on the main thread, where it changes
        // sameMonthList.
        addSubscription(
                Observable.zip(Network.getTelvaVexApi().getSameInitOddsOverview(id).observeOn(AndroidSchedulers.mainThread()), Network.getTelvaVexApi().getBook(id).observeOn(AndroidSchedulers.mainThread()),(sameInitOddsOverview, book) -> {
                    // An empty list returned from here makes the subscriber call showEmpty.
                    List<ReviewDataDetail> data = new ArrayList<>();
                    if (sameInitOddsOverview == null || book == null) {
                        return data;
                    }
                    //获取同初盘数据
                    ReviewData reviewData = ReviewData.transform(sameInitOddsOverview);
                    // Only the last match in the list is used. Its detail rows become both the
                    // list content and the input for the month statistics.
                    List<Match.Business> matchList = reviewData.getMatchList();
                    if (matchList == null || matchList.size() == 0) return data;
                    data.addAll(matchList.get(matchList.size()-1).getReviewDataDetailList());
                    //获取同月统计数据
                    getSameMonthData(data,book);
                    return data;
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                data -> {
                                    // Empty data leaves the month table showing whatever rows it
                                    // already had.
                                    if (data.isEmpty()) {
                                        showEmpty();
                                    } else {
                                        showContent();
                                        mAdapter.setItems(data);
                                        mAdapter.notifyDataSetChanged();
                                        //判断是否把统计模块隐藏
                                        emptyRecyclerView.setVisibility(View.GONE);
                                        if (data == null || data.isEmpty()) emptyRecyclerView.setVisibility(View.VISIBLE);

                                        // The same list object that getSameMonthData filled is
                                        // handed to the adapter here.
                                        sameMonthAdapter.setNewData(sameMonthList);

                                    }
                                }, throwable -> {
                                    // A failure from either request lands here, and neither list
                                    // is updated.
                                    showError();
                                })
        );
    }

    /**
     *
     * @return 0--非让球统计；1--让球统计；2--非让球日期统计；3--让球日期统计；4--让球数统计；
     */
    private int getSameMonthPos(String res){
        // Each dtype label maps to the index of its row in sameMonthList.
        int pos = 0;
        switch (res){
            case "爆冷统计":
                pos = 0;
                break;
            case "让球爆冷统计":
                pos = 1;
                break;
            case "竞彩日期爆冷统计":
                pos = 2;
                break;
            case "竞彩让球日期爆冷统计":
                pos = 3;
                break;
            case "让球数爆冷统计":
                pos = 4;
                break;
            // Any other dtype gives -1. That matches no case in getSameMonthData's switch, so such
            // entries are skipped without an index error.
            default:
                pos = -1;
                break;

        }
        return pos;
    }

    /**
     * 获取同月统计的数据
     */
    private void getSameMonthData(List<ReviewDataDetail> data, Book book) {
        // Works in two passes. First, it derives match keys from the detail rows: an odds bucket
        // for each play type, a day of week, and a handicap label. Second, it scans the book
        // tables, and any entry whose key equals the key for its row is stored into that row of
        // sameMonthList.
        float h = 0f;
        boolean isH = true;
        String hScope = "--";
        String rScope = "--";
        // Both date keys come from the same datetime, so rows 2 and 3 match on the same weekday
        // string.
        String hDate = DateUtils.getDayofweek(datetime) ;
        String rDate = DateUtils.getDayofweek(datetime) ;
        String rNum = "--";
        // Each row overwrites the keys for its branch, so when several rows share a branch the
        // last one wins. If no row falls into a branch, that branch's keys keep "--" and match no
        // entry.
        for (int i=0;i<data.size();i++) {
            ReviewDataDetail reviewDataDetail = data.get(i);
            h = reviewDataDetail.getH();
            // Play type 549 feeds hScope. Every other play type feeds rScope and rNum.
            isH = reviewDataDetail.getPlayType() == 549 ? true : false;
            if (isH) {
                hScope = selectScope(isH, h);
            } else {
                rScope = selectScope(isH, h);
                // The cast happens before the comparison. Fixedodds -1.0 gives "" and then 让1球,
                // fixedodds 1.0 gives 受让1球, and 0 gives 让0球.
                rNum = (int) reviewDataDetail.getFixedodds() > 0? "受":"";
                rNum = rNum+"让"+Math.abs((int) reviewDataDetail.getFixedodds())+"球";

            }
        }
        // When the book has no result, the keys computed above are dropped and sameMonthList keeps
        // its previous values.
        if (book == null || book.getResult() == null ) return;
        // Entries from dataTable go through setMonthData. The loop at currentDataTable below
        // repeats the same matching but calls setNowData.
        List<BookData> dataTable = book.getResult().getDataTable();
        if (dataTable != null && !dataTable.isEmpty()) {
            for (int i=0;i<dataTable.size();i++) {
                BookData bookData = dataTable.get(i);
                int samePos = getSameMonthPos(bookData.getDtype());
                // Entries with no data are skipped after their index is computed, so a -1 index
                // costs nothing here.
                if (bookData.getData() == null || bookData.getData().isEmpty()) continue;
                for (int j=0;j<bookData.getData().size();j++) {
                    BookDataData bookDataData = bookData.getData().get(j);
                    switch (samePos){
                        case 0:
                            // The bucket label from selectScope must equal the server's hRate text
                            // character for character, including the ≤ and > signs and the spaces.
                            if (bookDataData.gethRate() != null && bookDataData.gethRate().equals(hScope)) {
                                sameMonthList.get(samePos).setMonthData(bookDataData, bookDataData.gethRate());
                            }
                            break;
                        case 1:
                            if (bookDataData.gethRate() != null && bookDataData.gethRate().equals(rScope)) {
                                sameMonthList.get(samePos).setMonthData(bookDataData, bookDataData.gethRate());
                            }
                            break;
                        case 2:
                            if (bookDataData.getDayOfWeek() != null && bookDataData.getDayOfWeek().equals(hDate)) {
                                sameMonthList.get(samePos).setMonthData(bookDataData, bookDataData.getDayOfWeek());
                            }
                            break;
                        case 3:
                            if (bookDataData.getDayOfWeek() != null && bookDataData.getDayOfWeek().equals(rDate)) {
                                sameMonthList.get(samePos).setMonthData(bookDataData, bookDataData.getDayOfWeek());
                            }
                            break;
                        case 4:
                            // Only the handicap row compares fixedodds as a string, against the
                            // rNum label built above.
                            if (bookDataData.getFixedodds() != null && bookDataData.getFixedodds().equals(rNum)) {
                                sameMonthList.get(samePos).setMonthData(bookDataData, bookDataData.getFixedodds(), true);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        // Rows that matched nothing keep the values they already held.
        List<BookData> currentDataTable = book.getResult().getCurrentDataTable();
        if (currentDataTable != null && !currentDataTable.isEmpty()) {
            for (int i=0;i<currentDataTable.size();i++) {
                BookData bookData = currentDataTable.get(i);
                int samePos = getSameMonthPos(bookData.getDtype());
                if (bookData.getData() == null || bookData.getData().isEmpty()) continue;
                for (int j=0;j<bookData.getData().size();j++) {
                    BookDataData bookDataData = bookData.getData().get(j);
                    switch (samePos){
                        case 0:
                            if (bookDataData.gethRate() != null && bookDataData.gethRate().equals(hScope)) {
                                sameMonthList.get(samePos).setNowData(bookDataData, bookDataData.gethRate());
                            }
                            break;
                        case 1:
                            if (bookDataData.gethRate() != null && bookDataData.gethRate().equals(rScope)) {
                                sameMonthList.get(samePos).setNowData(bookDataData, bookDataData.gethRate());
                            }
                            break;
                        case 2:
                            if (bookDataData.getDayOfWeek() != null && bookDataData.getDayOfWeek().equals(hDate)) {
                                sameMonthList.get(samePos).setNowData(bookDataData, bookDataData.getDayOfWeek());
                            }
                            break;
                        case 3:
                            if (bookDataData.getDayOfWeek() != null && bookDataData.getDayOfWeek().equals(rDate)) {
                                sameMonthList.get(samePos).setNowData(bookDataData, bookDataData.getDayOfWeek());
                            }
                            break;
                        case 4:
                            if (bookDataData.getFixedodds() != null && bookDataData.getFixedodds().equals(rNum)) {
                                sameMonthList.get(samePos).setNowData(bookDataData, bookDataData.getFixedodds(), true);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        }

    }

    /**
     * 判断是属于哪个分区
     */
    private String selectScope(boolean isH, float compareData) {
        // The bucket labels double as match keys in getSameMonthData, so their exact text must
        // stay in step with the hRate values in the book data.
        String scope = "";
        if (isH) {
            // Each bucket includes its upper bound. For play type 549, 1.85 falls into 1.7-1.9,
            // and exactly 1.4 falls into the first bucket.
            if (compareData <= 1.4) {
                scope = "≤ 1.4";
            } else if (compareData > 1.4 && compareData <= 1.7f) {
                scope = "1.4-1.7";
            } else if (compareData > 1.7f && compareData <= 1.9) {
                scope = "1.7-1.9";
            } else if (compareData > 1.9 && compareData <= 2.4f) {
                scope = "1.9-2.4";
            } else if (compareData > 2.4f && compareData <= 3.0) {
                scope = "2.4-3.0";
            } else {
                scope = "> 3";
            }
        } else {
            // Other play types use wider buckets. For example, 2.0 gives 1.7-2.4 and 4.0 gives >
            // 3.5.
            if (compareData <= 1.7f) {
                scope = "≤ 1.7";
            } else if (compareData > 1.7f && compareData <= 2.4f) {
                scope = "1.7-2.4";
            } else if (compareData > 2.4f && compareData <= 3.5) {
                scope = "2.4-3.5";
            } else {
                scope = "> 3.5";
            }
        }
        return scope;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields through the ViewBinder, so later access to them must
        // check for a live view.
        ButterKnife.unbind(this);
    }
    @OnClick(R.id.keySameMonthDesc)
    public void onViewClicked(View view) {
        // The message is the clicked view's content description, so the text shown comes from the
        // layout's description on keySameMonthDesc.
        final AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                .setMessage(view.getContentDescription())
                .setPositiveButton("我知道了",null)
                .create();
        // The color is set inside the show listener, so the positive button already exists when
        // getButton is called.
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
                        ContextCompat.getColor(getContext(), R.color.tips_dialog_button_color));
            }});
        alertDialog.show();
    }
}
