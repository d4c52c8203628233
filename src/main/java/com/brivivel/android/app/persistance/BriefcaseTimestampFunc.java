/*
 * Stateless RxJava function giving a briefcase's timestamp, kept as one shared instance.
 */
package com.brivivel.android.app.persistance;

import com.brivivel.android.app.model.briefcase.Briefcase;

import rx.functions.Func1;

/**
 * Shared instance; a briefcase's timestamp, the key of the merge's order.
 */
final class BriefcaseTimestampFunc implements Func1<Briefcase, Long> {
    private static final BriefcaseTimestampFunc instance = new BriefcaseTimestampFunc();

    private BriefcaseTimestampFunc() {
    }

    public static Func1<Briefcase, Long> get() {
        return instance;
    }

    @Override
    public Long call(Briefcase briefcase) {
        // Delegates to BriefcaseHelper.timestamp, so any change to the ordering belongs there.
        return BriefcaseHelper.timestamp(briefcase);
    }
}
