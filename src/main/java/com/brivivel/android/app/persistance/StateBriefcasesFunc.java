/*
 * Stateless RxJava function that maps a briefcases store state to its briefcase list, kept as one
 * shared instance for map chains.
 */
package com.brivivel.android.app.persistance;

import com.brivivel.android.app.data.reductor.meta.Briefcases;
import com.brivivel.android.app.model.briefcase.Briefcase;

import java.util.List;

import rx.functions.Func1;

/**
 * Shared instance; the briefcases of a state.
 */
final class StateBriefcasesFunc implements Func1<Briefcases.State, List<Briefcase>> {
    /**
     * Created eagerly; the class has no fields, so sharing it across threads needs no locking.
     */
    private static final StateBriefcasesFunc instance = new StateBriefcasesFunc();

    private StateBriefcasesFunc() {
    }

    public static Func1<Briefcases.State, List<Briefcase>> get() {
        return instance;
    }

    @Override
    public List<Briefcase> call(Briefcases.State state) {
        return state.briefcases();
    }
}
