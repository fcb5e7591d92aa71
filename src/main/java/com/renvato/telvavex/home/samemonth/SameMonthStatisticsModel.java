/*
 * Loads books by month or by id as raw response observables.
 */
package com.renvato.telvavex.home.samemonth;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public interface SameMonthStatisticsModel {
    Observable<ResponseBody> getBooks(int month);
    Observable<ResponseBody> getBookById(String id);
}
