/*
 * Fetches book data through the model on an IO thread and delivers the parsed results to the view
 * on the Android main thread. getBooks wraps the raw JSON array body in an object under a dataList
 * key so Gson can map it onto Books, while getBookById parses the body directly into BookById.
 * Each subscription is added to the inherited linkers collection as a SubscriptionHolder, and any
 * error reaches the view as a message built by HttpError.
 */
package com.renvato.telvavex.home.samemonth;

import com.renvato.telvavex.framework.mvp.SubscriptionHolder;
import com.renvato.telvavex.framework.mvp.presenter.BasePresenterImpl;
import com.example.buyinglottery.net.HttpError;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

public class SameMonthStatisticsPresenter extends BasePresenterImpl<SameMonthStatisticsContract.View>
        implements SameMonthStatisticsContract.Presenter {

    /**
     * One model instance per presenter, created when the presenter is constructed and shared by
     * both requests.
     */
    SameMonthStatisticsModel model = new SameMonthStatisticsModelImpl();

    public SameMonthStatisticsPresenter(SameMonthStatisticsContract.View view) {
        super(view);
    }

    @Override
    public void getBooks(int league) {
        Disposable disposable = model.getBooks(league).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((ResponseBody responseBody) -> {
                    // getBooks skips the callback both when the view is gone and when the body is
                    // null, whereas getBookById checks only the view.
                    if (view != null && responseBody != null) {
                        // 服务端返回的是数组，包一层对象以便 Gson 解析
                        String text = "{\"dataList\":" + new String(responseBody.bytes()) + "}";
                        Gson gson = new Gson();
                        Books books = gson.fromJson(text, Books.class);
                        view.getBooksFinish(books);
                    }
                }, throwable -> {
                    if (view != null) view.showMessage(HttpError.getErrorMessage(throwable));
                });

        // Registering the disposable with the base presenter keeps the subscription tracked after
        // this method returns.
        linkers.add(new SubscriptionHolder(disposable));
    }

    @Override
    public void getBookById(String bookId) {
        Disposable disposable = model.getBookById(bookId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((ResponseBody responseBody) -> {
                    if (view != null) {
                        String text = new String(responseBody.bytes());
                        Gson gson = new Gson();
                        BookById bookById = gson.fromJson(text, BookById.class);
                        // The loading indicator is hidden before the data is shown, and only on
                        // success.
                        view.hideLoading();
                        view.showDataList(bookById);
                    }
                }, throwable -> {
                    if (view != null) view.showMessage(HttpError.getErrorMessage(throwable));
                });

        linkers.add(new SubscriptionHolder(disposable));
    }

}
