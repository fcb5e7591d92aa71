/*
 * Loads basketball match lists from a repository on an IO thread, stores them in the shared
 * MatchFilterManager singleton, and shows the filtered result to the view as one flat list of date
 * headers and match rows. A request enters through the five-argument getMatchList, which saves the
 * matches as the started list when type is 0 and as the not-started list otherwise. It then either
 * asks the manager to filter or redraws at once through the two-argument getMatchList, which reads
 * the manager's filtered list, sorts it and groups it by date. Filter confirmations arrive over
 * EventBus and trigger the same redraw, so destroy must be called to unregister.
 */
package com.telvavex.basketballmodule.match.list;

import com.telvavex.telvavex_android_framework.network.DisposableHolder;
import com.telvavex.telvavex_android_framework.presenter.BasePresenterImpl;
import com.telvavex.basketballmodule.data.entity.BasketballMatch;
import com.telvavex.basketballmodule.data.entity.MatchInfo;
import com.telvavex.basketballmodule.data.repository.MatchModel;
import com.telvavex.basketballmodule.data.repository.MatchModelImpl;
import com.telvavex.basketballmodule.event.ConfirmFilterCompleteEvent;
import com.telvavex.basketballmodule.filter.LeagueFilter;
import com.telvavex.basketballmodule.filter.StartedLeagueFilter;
import com.example.buyinglottery.net.HttpError;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MatchListPresenter extends BasePresenterImpl<MatchListContract.View> implements MatchListContract.Presenter {

    /**
     * Date of the last request, set on success and on failure; an empty value means no request has
     * finished, and then an empty result shows no header at all.
     */
    private String loadDate = "";

    /**
     * Page of the last request; the redraw reads it to decide whether date headers go into the
     * flat list.
     */
    private int page = 1;

    private MatchModel mListModel;

    /**
     * List kind this presenter serves; it is used for redraws and to match incoming filter events,
     * while each request carries its own type.
     */
    private int mType;

    public MatchListPresenter(MatchListContract.View view, int type) {
        super(view);
        mListModel = new MatchModelImpl();
        mType = type;
        // Registration lasts until destroy unregisters it.
        EventBus.getDefault().register(this);
    }


    @Override
    public void getMatchList(final int type, final String date, int page, boolean isMore, boolean filterCheck) {
        this.page = page;
        // isMore picks the paged by-date query, otherwise the first query by type; the callbacks
        // run on the main thread, so they may touch the view directly.
        Disposable disposable = (isMore ? mListModel.getMatchListByDate(date, page) : mListModel.getMatchList(type, date)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(matchInfo -> {
            List<BasketballMatch> transformData = transformAdapterData(matchInfo);
            loadDate = date;
            if (type == 0) {
                if (isMore) {
                    // Within this branch type is 0, so StartedLeagueFilter is the class passed.
                    MatchFilterManager.getInstance().filterStartedList(filterCheck, ((type == 1) ? LeagueFilter.class : StartedLeagueFilter.class), transformData, true);
                    if (matchInfo != null) {
                        if (view != null) {
                            view.loadMoreComplete();
                        }
                        // Load more stays enabled only while the response names a next value that
                        // is neither null nor empty.
                        if (matchInfo.getNext() == null || (matchInfo.getNext() != null && matchInfo.getNext().isEmpty())) {
                            if (view != null) {
                                view.setEnableLoadMore(false);
                            }
                        } else {
                            if (view != null) {
                                view.setEnableLoadMore(true);
                            }
                        }
                    }
                } else {
                    MatchFilterManager.getInstance().setStartedMatchList(transformData);
                    if (filterCheck) {
                        MatchFilterManager.getInstance().filterList(true, ((type == 1) ? LeagueFilter.class : StartedLeagueFilter.class));
                    } else {
                        if (view != null) {
                            // Redraws with the presenter's own mType and the stored loadDate
                            // rather than the type argument.
                            getMatchList(mType, loadDate);
                        }
                    }
                }
            } else {
                MatchFilterManager.getInstance().setNotStartedMatchList(transformData);
                if (filterCheck) {
                    MatchFilterManager.getInstance().filterList(true, ((type == 1) ? LeagueFilter.class : StartedLeagueFilter.class));
                } else {
                    if (view != null) {
                        getMatchList(mType, loadDate);
                    }
                }
            }
        }, throwable -> {
            // loadDate is stored on failure too, so an empty redraw can still show a header for
            // the requested date.
            loadDate = date;
            if (view != null) {
                view.showMessage(HttpError.getErrorMessage(throwable));
                // This page is the method parameter, not the field; a failed first page only shows
                // the message.
                if (page != 1) {
                    view.loadMoreFail();
                }
            }
        });
        // The subscription goes into the base presenter's linkers.
        linkers.add(new DisposableHolder(disposable));
    }


    @Override
    public void getMatchList(int type, String date) {
        List<BasketballMatch> result;
        // Started matches sort newest date first; matches on the same day sort by ascending
        // data_id, so ids 5 and 3 on one day come out as 3, then 5.
        if (type == 0) {
            result = MatchFilterManager.getInstance().getStartedFilterList();
            Collections.sort(result, (o1, o2) -> {
                try {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    Date dt1 = format.parse(o1.getDate());
                    Date dt2 = format.parse(o2.getDate());
                    if (dt1.getTime() > dt2.getTime()) {
                        return -1;
                    } else if (dt1.getTime() < dt2.getTime()) {
                        return 1;
                    } else if (dt1.getTime() == dt2.getTime()) {
                        if (o1.getData_id() > o2.getData_id()) {
                            return 1;
                        } else if (o1.getData_id() < o2.getData_id()) {
                            return -1;
                        } else {
                            return 0;
                        }
                    }
                } catch (ParseException e) {
                    // A date that fails to parse makes the pair compare as equal.
                    e.printStackTrace();
                }
                return 0;
            });
        } else {
            result = MatchFilterManager.getInstance().getNotStartedFilterList();
            // Not-started matches sort oldest date first, with the same ascending data_id
            // tie-break.
            Collections.sort(result, (o1, o2) -> {
                try {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    Date dt1 = format.parse(o1.getDate());
                    Date dt2 = format.parse(o2.getDate());
                    if (dt1.getTime() > dt2.getTime()) {
                        return 1;
                    } else if (dt1.getTime() < dt2.getTime()) {
                        return -1;
                    } else if (dt1.getTime() == dt2.getTime()) {
                        if (o1.getData_id() > o2.getData_id()) {
                            return 1;
                        } else if (o1.getData_id() < o2.getData_id()) {
                            return -1;
                        } else {
                            return 0;
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                return 0;
            });
        }
        if (view != null) {
            // Uses the field values of loadDate and page from the last request.
            view.showMatchList(getAdapterList(result, loadDate, page));
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConfirmFilterCompleteEvent event) {
        // Events for the other list kind are ignored.
        if (mType == event.getFilterType()) {
            getMatchList(mType, loadDate);
        }
    }


    private List<BasketballMatch> transformAdapterData(MatchInfo data) {
        List<BasketballMatch> dataList = new ArrayList<>();
        // A null response or null results yields an empty list rather than null.
        if (data != null && data.getResults() != null) {
            dataList.addAll(data.getResults());
        }
        return dataList;
    }

    private List<MultiItemEntity> getAdapterList(List<BasketballMatch> transformAdapterList, String loadDate, int page) {
        List<MultiItemEntity> list = new ArrayList<>();
        BasketballMatchAdapter.Header header = null;
        // An empty result with a known date becomes one header holding a single null sub item.
        if (transformAdapterList.size() == 0) {
            if (!loadDate.isEmpty()) {
                header = new BasketballMatchAdapter.Header(loadDate);
                list.add(header);
                if (header != null) {
                    header.addSubItem(null);
                }
            }
        } else {
            String recordDate = "";
            for (int i = 0; i < transformAdapterList.size(); i++) {
                BasketballMatch data = transformAdapterList.get(i);
                // Headers start only where the date differs from the previous row, so grouping
                // relies on the sort done before.
                if (!recordDate.equals(data.getDate())) {
                    recordDate = data.getDate();
                    header = new BasketballMatchAdapter.Header(recordDate);
                    //加载更多 不能添加大Head数据
                    if (page == 1) {
                        list.add(header);
                    }
                }
                // For dates A, A, B on page 1 the list is header A, row, row, header B, row; on
                // page 2 the same rows come without headers, though the headers are still built
                // and filled.
                BasketballMatchAdapter.Data item = BasketballMatchAdapter.Data.transform(data, mType);
                if (header != null) {
                    header.addSubItem(item);
                }
                // Rows go into the flat list as well as under their header.
                list.add(item);
            }
        }
        return list;
    }


    @Override
    public void destroy() {
        super.destroy();
        loadDate = "";
        // Unregistering stops filter events from reaching this presenter after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
