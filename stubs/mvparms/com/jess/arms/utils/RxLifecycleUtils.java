/*
 * Stand-in for MVPArms (com.jess.arms): binds an Observable to the lifecycle of the view (an activity or fragment, which are
 * androidx LifecycleOwners): it ends at the event that matches the one it was subscribed in
 * (CREATE-DESTROY, START-STOP, RESUME-PAUSE), or at the given event.
 */
package com.jess.arms.utils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.jess.arms.mvp.IView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import java.util.Map;
import java.util.WeakHashMap;

import io.reactivex.subjects.BehaviorSubject;

public class RxLifecycleUtils {
    private static final Map<LifecycleOwner, BehaviorSubject<ActivityEvent>> SUBJECTS = new WeakHashMap<>();

    private RxLifecycleUtils() {
    }

    public static <T> LifecycleTransformer<T> bindToLifecycle(IView view) {
        return RxLifecycleAndroid.bindActivity(lifecycleOf(view));
    }

    public static <T> LifecycleTransformer<T> bindUntilEvent(IView view, ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleOf(view), event);
    }

    /** The owner's lifecycle events, as ActivityEvents; the subject replays the latest to new subscribers. */
    private static synchronized BehaviorSubject<ActivityEvent> lifecycleOf(IView view) {
        if (!(view instanceof LifecycleOwner)) {
            throw new IllegalArgumentException("view isn't a LifecycleOwner: " + view);
        }
        LifecycleOwner owner = (LifecycleOwner) view;
        BehaviorSubject<ActivityEvent> subject = SUBJECTS.get(owner);
        if (subject == null) {
            BehaviorSubject<ActivityEvent> created = BehaviorSubject.create();
            owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                ActivityEvent mapped = map(event);
                if (mapped != null) created.onNext(mapped);
                if (event == Lifecycle.Event.ON_DESTROY) {
                    synchronized (RxLifecycleUtils.class) {
                        SUBJECTS.remove(source);
                    }
                }
            });
            SUBJECTS.put(owner, created);
            subject = created;
        }
        return subject;
    }

    private static ActivityEvent map(Lifecycle.Event event) {
        switch (event) {
            case ON_CREATE:
                return ActivityEvent.CREATE;
            case ON_START:
                return ActivityEvent.START;
            case ON_RESUME:
                return ActivityEvent.RESUME;
            case ON_PAUSE:
                return ActivityEvent.PAUSE;
            case ON_STOP:
                return ActivityEvent.STOP;
            case ON_DESTROY:
                return ActivityEvent.DESTROY;
            default:
                return null;
        }
    }
}
