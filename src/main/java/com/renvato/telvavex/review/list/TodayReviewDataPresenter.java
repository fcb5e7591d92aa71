/*
 * Loads review data for one data type and hands it to the view. The model's stream is mapped from
 * entity to ReviewData, fetched on an IO thread and delivered on the Android main thread. On
 * success the list is filled; on failure an error message is shown and then the failed state is
 * signalled. Each subscription's disposable goes into the base class's linkers list.
 */
package com.renvato.telvavex.review.list;

import com.renvato.telvavex.framework.mvp.SubscriptionHolder;
import com.renvato.telvavex.framework.mvp.presenter.BasePresenterImpl;
import com.example.buyinglottery.net.HttpError;
import com.renvato.telvavex.review.data.ReviewData;
import com.renvato.telvavex.review.data.repository.ReviewDataModel;
import com.renvato.telvavex.review.data.repository.ReviewDataModelImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class TodayReviewDataPresenter extends BasePresenterImpl<TodayReviewDataContract.View> implements TodayReviewDataContract.Presenter {
    /**
     * Created once in the constructor; every request from this presenter goes through this
     * instance.
     */
    ReviewDataModel dataModel;


    public TodayReviewDataPresenter(TodayReviewDataContract.View view) {
        super(view);
        dataModel = new ReviewDataModelImpl();
    }

    @Override
    public void getReviewDataEntity(boolean force, String dataType) {
        // force and dataType pass straight to the model. HistoryDataFragment passes false on its
        // first load and true after a date change, with a date string as dataType.
        Disposable disposable = dataModel.getReviewDataEntity(force, dataType).map(reviewDataEntity -> ReviewData.transform(reviewDataEntity)).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(reviewData -> {
                            // The view is checked in each callback, so a result that arrives while
                            // view is null is dropped.
                            if(view != null) {
                                view.showReviewDataList(reviewData);
                            }
                        },
                        throwable -> {
                            if(view != null) {
                                view.showMessage(HttpError.getErrorMessage(throwable));
                                view.showReviewDataListFailed();
                            }
                        });
        linkers.add(new SubscriptionHolder(disposable));
    }
}
