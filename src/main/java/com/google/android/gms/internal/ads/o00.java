/*
 * Runs one of three actions chosen by the integer code p, casting the payload q to the type that
 * action expects. Code 0 calls j() on a g00; code 1 notifies a listener held on an hm0 request, if
 * one is set; every other code records the application going to the background for a session
 * tracker. A code paired with a payload of the wrong type throws ClassCastException.
 */
package com.google.android.gms.internal.ads;

import android.os.Bundle;
import android.os.RemoteException;

import holders.Holder;
import logging.AdLog;
import metrics.BackgroundTask;
import metrics.Collector;
import metrics.EventLog;
import metrics.EventSender;
import metrics.Flags;
import metrics.ScreenTracker;
import metrics.SessionTimer;
import metrics.SessionTracker;
import metrics.Storage;
import wrappers.Wrapper;

public final class o00 implements Runnable {
    public final int p;
    public final Object q;

    public o00(int i, Object obj) {
        this.p = i;
        this.q = obj;
    }

    @Override
    public final void run() {
        int i = this.p;
        Object obj = this.q;
        switch (i) {
            case 0:
                ((g00) obj).j();
                return;
            case 1:
                hm0 request = (hm0) obj;
                lw listener = request.n.d;
                // With no listener there is nothing to notify, and the task ends without effect.
                if (listener != null) {
                    try {
                        listener.h3(request.p.a(), new Wrapper<>(request.i));
                        return;
                    } catch (RemoteException e) {
                        AdLog.report("RemoteException when notifyAdLoad is called", e);
                        return;
                    }
                }
                return;
            default:
                BackgroundTask task = (BackgroundTask) obj;
                Holder owner = task.owner;
                ((SessionTracker) owner.value).prepare();
                SessionTracker tracker = (SessionTracker) owner.value;
                EventLog log = tracker.collector.log;
                Collector.checkLog(log);
                log.info.log("Application going to the background");
                Collector collector = tracker.collector;
                if (collector.config.isEnabled(null, Flags.BACKGROUND_FLAG)) {
                    Storage storage = collector.storage;
                    Collector.checkStorage(storage);
                    storage.backgrounded.set(true);
                }
                Bundle bundle = new Bundle();
                // When the config reports limited, all timing is skipped and the bundle stays
                // empty.
                if (!collector.config.isLimited()) {
                    SessionTimer timer = tracker.timer;
                    // Pending timer work is cancelled before the new elapsed time is recorded.
                    timer.pending.cancel();
                    boolean timed = collector.config.isEnabled(null, Flags.ELAPSED_TIME_FLAG);
                    long elapsed = task.elapsed;
                    if (timed) {
                        long previous = timer.lastTime;
                        timer.lastTime = elapsed;
                        // The bundle gets the time since the last stored value: lastTime 1000 and
                        // elapsed 4500 store 3500, and lastTime becomes 4500.
                        bundle.putLong("", elapsed - previous);
                        ScreenTracker screens = collector.screens;
                        Collector.checkComponent(screens);
                        ScreenTracker.putInto(screens.currentScreen(true), bundle, true);
                    } else {
                        timed = false;
                    }
                    timer.record(elapsed, false, timed);
                }
                EventSender events = collector.events;
                Collector.checkComponent(events);
                // The event is sent on every path through this branch, with an empty bundle when
                // timing was skipped.
                events.send(task.timestamp, bundle, "auto", "");
                return;
        }
    }
}
