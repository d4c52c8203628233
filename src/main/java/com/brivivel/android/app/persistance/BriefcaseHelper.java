/*
 * Wraps a reductor store slice of briefcases: writes go through the dispatcher as add or sync
 * actions, and reads come from the cursor's state, either as a one-off snapshot or as an Rx
 * stream. merge is a standalone helper that reconciles two briefcase lists by id, keeping the
 * newer timestamp.
 */
package com.brivivel.android.app.persistance;

import com.brivivel.android.app.dagger.AppStageScope;
import com.brivivel.android.app.data.reductor.meta.Briefcases;
import com.brivivel.android.app.model.briefcase.Briefcase;
import com.brivivel.android.app.model.briefcase.NotificationClearBriefcase;
import com.brivivel.android.app.model.notifications.Notification;
import com.brivivel.android.app.utils.Utils;
import com.yheriatovych.reductor.Cursor;
import com.yheriatovych.reductor.Dispatcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Observable;

@AppStageScope
public class BriefcaseHelper {

    private final Cursor<Briefcases.State> briefcaseCursor;
    private final Dispatcher dispatcher;

    private final Briefcases.BriefcasesActions actionCreator = com.yheriatovych.reductor.Actions.from(Briefcases.BriefcasesActions.class);

    public BriefcaseHelper(Cursor<Briefcases.State> briefcaseCursor,
                           Dispatcher dispatcher) {
        this.briefcaseCursor = briefcaseCursor;
        this.dispatcher = dispatcher;
    }

    // Timestamp accessor used by the merge comparator.
    static Long timestamp(Briefcase briefcase) {
        return briefcase.timestamp;
    }

    /**
     * Merges two list of briefcases and return latest changes
     */
    public static List<Briefcase> merge(List<Briefcase> left, List<Briefcase> right) {
        // Both inputs are sorted in place with a comparator keyed by BriefcaseTimestampFunc, so
        // callers see their own lists reordered.
        final Comparator comparator = Utils.compareBy(BriefcaseTimestampFunc.get());

        Collections.sort(left, comparator);
        Collections.sort(right, comparator);

        final List<Briefcase> result = new ArrayList<>();
        // A copy of right lets matched entries be removed without touching the caller's list;
        // whatever is left has no id match in left.
        final List<Briefcase> queue = new ArrayList<>(right);

        for (Briefcase b : left) {
            Briefcase max = b;
            final String id = b.id;
            for (Briefcase other : queue) {
                if (other.id.equals(id)) {
                    // Equal timestamps keep left's entry; for example, left a@5 and right a@9
                    // yield right's a@9.
                    if (b.timestamp < other.timestamp) {
                        max = other;
                    }
                    // Removing inside the for-each works only because break follows at once;
                    // carrying on would throw ConcurrentModificationException, and later
                    // duplicates of the same id stay queued.
                    queue.remove(other);
                    break;
                }
            }

            result.add(max);
        }

        // Unmatched right entries go after all left-derived entries.
        result.addAll(queue);

        return result;
    }

    public synchronized void saveLocal(Briefcase briefcase) {
        dispatcher.dispatch(actionCreator.add(briefcase));
    }

    public Observable<List<Briefcase>> sync() {
        // The returned list is whatever the cursor holds right after this dispatch.
        dispatcher.dispatch(actionCreator.sync());
        return Observable.<List<Briefcase>>just(getBriefcases());
    }

    public Observable<List<Briefcase>> getBriefcaseObservable() {
        return com.yheriatovych.reductor.rx.RxStore.asObservable(briefcaseCursor).map(StateBriefcasesFunc.get());
    }

    public synchronized List<Briefcase> getBriefcases() {
        return briefcaseCursor.getState().briefcases();
    }

    public synchronized <T extends Briefcase> void forEach(Class<T> briefcaseType, rx.functions.Action1<T> action) {
        Briefcases.State state = briefcaseCursor.getState();
        // Loops over one state snapshot, and isInstance guards the unchecked cast below.
        for (Briefcase b : state.briefcases()) {
            if (briefcaseType.isInstance(b)) {
                action.call((T) b);
            }
        }
    }

    public void clearNotification(final Notification notification) {
        // The clear is stored as a briefcase built from the notification's event and id.
        saveLocal(new NotificationClearBriefcase(
                notification.getEvent(),
                notification.getId()
        ));
    }
}
