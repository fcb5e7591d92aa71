package com.renvato.telvavex.expert.rank.di;

import dagger.Module;

/**
 * Declares no bindings.
 */
@Module
public abstract class ExpertRankModule {
}
