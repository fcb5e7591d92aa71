/*
 * Wraps article network requests from the TelvaVex API so each runs on the IO scheduler and
 * delivers results on the Android main thread. It also keeps a local record of read articles:
 * saveReadArticleId appends one decimal id per line to a file in the cache directory, and
 * getReadArticleId reads that file back into a set. Because writes only append, an id read twice
 * appears twice in the file, and the set returned on reading removes such duplicates.
 */
package com.renvato.telvavex.article;

import android.content.Context;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.renvato.telvavex.article.entity.ArticleDetailResult;
import com.renvato.telvavex.article.entity.ArticleResult;
import com.renvato.telvavex.article.entity.SpecialColumnListResult;
import com.renvato.telvavex.article.entity.SpecialColumnResult;
import com.renvato.telvavex.model.User;
import com.renvato.telvavex.network.Network;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.HashSet;

public class ArticleHelper {

    /**
     * Name of the read-articles file, created inside the app's cache directory by both the save
     * and the load methods.
     */
    public static final String ARTICLE_READ_FILE_NAME = "article_read";

    /**
     * Nothing is sent until a caller subscribes; the request then runs on an IO thread and its
     * result arrives on the main thread.
     */
    public static Observable<ArticleResult> getArticleListByTag(String tag) {
        return Network.getTelvaVexApi().getArticleListByTag(tag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<ArticleResult> getArticleList(String type, int pageIndex) {
        return Network
                .getTelvaVexApi()
                .getArticleList(type, pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Requests one page of special-column articles for the given type and page number.
     */
    public static Observable<SpecialColumnResult> getSpecialColumn(String type, int page) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        if (!TextUtils.isEmpty(type)) {
            params.put("type", type);
        }

        params.put("action", "get_author_art_list");
        params.put("token", User.getUserToken());

        return Network
                .getTelvaVexApi()
                .getSpecialColumn(type, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Uses the API's no-argument getSpecialColumn overload, which returns the column list rather
     * than a page of articles.
     */
    public static Observable<SpecialColumnListResult> getSpecialColumnList() {
        return Network
                .getTelvaVexApi()
                .getSpecialColumn()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<ArticleDetailResult> getArticleContent(int id) {
        return Network
                .getTelvaVexApi()
                .getArticleContent(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Fire-and-forget: subscribes internally, so callers get no signal; success and failure are
     * only logged.
     */
    public static void saveReadArticleId(Context context, final int articleId) {
        final File file = new File(context.getCacheDir(), ARTICLE_READ_FILE_NAME);
        Observable
                .create(new ObservableOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                        try {
                            // createNewFile does nothing when the file already exists, so earlier
                            // ids are kept.
                            file.createNewFile(); //创建文件
                            // The true argument opens the file in append mode, adding one id per
                            // line after existing content.
                            FileWriter fileWriter = new FileWriter(file, true);
                            try {
                                fileWriter.append(Integer.toString(articleId)).append("\n");
                            } finally {
                                // Closes the writer even when append throws, before the
                                // IOException reaches the catch below.
                                fileWriter.close();
                            }
                            e.onNext(true);
                        } catch (IOException ioe) {
                            ioe.printStackTrace();
                            e.onError(ioe);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> LogUtils.e(o), throwable -> LogUtils.e(throwable));
    }

    /**
     * The file is read only when the returned Observable is subscribed, on an IO thread, with the
     * set delivered on the main thread.
     */
    public static Observable<HashSet<Integer>> getReadArticleId(Context context) {
        final File file = new File(context.getCacheDir(), ARTICLE_READ_FILE_NAME);
        return Observable
                .create(new ObservableOnSubscribe<HashSet<Integer>>() {
                    @Override
                    public void subscribe(ObservableEmitter<HashSet<Integer>> e) throws Exception {
                        try {
                            // Creating the file first means the very first read finds an empty
                            // file and emits an empty set instead of failing.
                            file.createNewFile(); //创建文件
                            HashSet<Integer> set = new HashSet<>();
                            InputStreamReader read = new InputStreamReader(new FileInputStream(file));
                            BufferedReader bufferedReader = new BufferedReader(read);
                            try {
                                String lineTxt;
                                while ((lineTxt = bufferedReader.readLine()) != null) {
                                    // Lines that are not a valid integer, such as a blank line,
                                    // are skipped, so one bad line does not lose the other ids.
                                    try {
                                        int id = Integer.parseInt(lineTxt);
                                        set.add(id);
                                    } catch (NumberFormatException nfe) {
                                    }
                                }
                            } finally {
                                bufferedReader.close();
                            }
                            e.onNext(set);
                        } catch (IOException ioe) {
                            ioe.printStackTrace();
                            e.onNext(new HashSet<>());
                        }

                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
