package com.renvato.telvavex.expert.rank.di;

import com.renvato.telvavex.framework.mvp.presenter.BasePresenter;
import com.renvato.telvavex.expert.rank.mvp.ExpertRankModel;
import com.renvato.telvavex.expert.rank.mvp.ExpertRankModelImpl;
import com.renvato.telvavex.expert.rank.mvp.ExpertRankPresenter;

import dagger.Binds;
import dagger.Module;

/**
 * Binds the presenter type the fragments ask for, and the model interface the presenter asks
 * for, to their implementations.
 */
@Module
public abstract class ExpertRankModule {
    @Binds
    abstract BasePresenter bindExpertRankPresenter(ExpertRankPresenter presenter);

    @Binds
    abstract ExpertRankModel bindExpertRankModel(ExpertRankModelImpl model);
}
