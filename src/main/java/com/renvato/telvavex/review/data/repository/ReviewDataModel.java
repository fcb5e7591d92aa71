/*
 * Declares the model contract for loading review data, either the current list or the list for a
 * given day.
 */
package com.renvato.telvavex.review.data.repository;

import com.renvato.telvavex.framework.mvp.model.BaseModel;
import com.renvato.telvavex.review.data.ReviewDataEntity;

import io.reactivex.Observable;

public interface ReviewDataModel extends BaseModel {

    Observable<ReviewDataEntity> getReviewDataEntity(boolean update, String whichDay);
}
