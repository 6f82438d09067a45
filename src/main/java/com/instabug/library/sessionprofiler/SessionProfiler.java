/*
 * Samples device state once per second during a session and adds the samples to a timeline. The
 * constructor subscribes to the session state bus, so START calls startProfiling and FINISH calls
 * stopProfiling. Starting creates a new snapshot and a timer subscription whose ticks drive
 * onTimerTick. Stopping disposes that subscription and clears the snapshot. The running flag and
 * the synchronized start and stop methods keep at most one subscription alive.
 */
package com.instabug.library.sessionprofiler;

import com.instabug.library.Feature;
import com.instabug.library.InstabugFeatures;
import com.instabug.library.core.eventbus.SessionStateEventBus;
import com.instabug.library.diagnostics.nonfatals.NonFatalReporter;
import com.instabug.library.model.session.SessionState;
import com.instabug.library.sessionprofiler.model.timeline.SessionProfilerTimeline;
import com.instabug.library.util.InstabugSDKLogger;

import io.reactivexport.Scheduler;
import io.reactivexport.disposables.Disposable;
import io.reactivexport.internal.operators.observable.p0;
import io.reactivexport.internal.operators.observable.w0;
import io.reactivexport.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SessionProfiler {
    public static SessionProfiler instance;
    /**
     * Set after the first out-of-memory report so that later ones stay silent.
     */
    public Boolean memoryWarningLogged = Boolean.FALSE;
    public Disposable timerSubscription;
    public final AtomicBoolean running = new AtomicBoolean(false);
    public final SessionProfilerTimeline timeline = new SessionProfilerTimeline();
    /**
     * Null before a start and after a stop, which makes onTimerTick return early.
     */
    public SessionProfilerSnapshot currentSnapshot = null;

    public SessionProfiler() {
        SessionStateEventBus.getInstance().subscribe(state -> onSessionStateChanged((SessionState) state));
    }

    /**
     * Synchronized so concurrent first calls cannot build two instances, each of which would
     * subscribe to the bus.
     */
    public static synchronized SessionProfiler getInstance() {
        SessionProfiler sessionProfiler = instance;
        if (sessionProfiler != null) {
            return sessionProfiler;
        }
        sessionProfiler = new SessionProfiler();
        instance = sessionProfiler;
        return sessionProfiler;
    }

    public final synchronized void startProfiling() {
        // Does nothing when the feature is not enabled or a run is already active, so repeated
        // START events never stack timers.
        if (InstabugFeatures.getInstance().getFeatureState("SESSION_PROFILER") == Feature.State.ENABLED) {
            AtomicBoolean atomicBoolean = this.running;
            if (!atomicBoolean.get()) {
                this.currentSnapshot = new SessionProfilerSnapshot();
                TimeUnit unit = TimeUnit.MILLISECONDS;
                Scheduler scheduler = Schedulers.computation();
                io.reactivexport.internal.functions.b.a(unit, "unit is null");
                io.reactivexport.internal.functions.b.a(scheduler, "scheduler is null");
                // The mapping turns the emitted count n into elapsed milliseconds, (n + 1) * 1000,
                // giving ticks 1000, 2000, 3000. The second handler logs a stream error as a
                // failed start.
                this.timerSubscription = new w0(new p0(Math.max(0L, 1000L), Math.max(0L, 1000L), unit, scheduler), tick -> ((Long) tick + 1L) * 1000L).subscribe(tick -> onTimerTick((Long) tick), new SessionProfiler$$ExternalSyntheticLambda3());
                atomicBoolean.set(true);
            }
        }
    }

    public final synchronized void stopProfiling() {
        Disposable disposable;
        AtomicBoolean atomicBoolean = this.running;
        if (atomicBoolean.get()) {
            // Any failure while disposing is ignored, and the snapshot and flag are still reset so
            // a later start can run.
            try {
                disposable = this.timerSubscription;
                if (disposable != null) {
                    disposable.dispose();
                }
                this.timerSubscription = null;
            } catch (Throwable unused) {
            }
            this.currentSnapshot = null;
            atomicBoolean.set(false);
        }
    }

    /**
     * Other session states leave profiling unchanged.
     */
    private void onSessionStateChanged(SessionState sessionState) {
        if (sessionState == SessionState.START) {
            startProfiling();
        } else if (sessionState == SessionState.FINISH) {
            stopProfiling();
        }
    }

    /**
     * Receives elapsed milliseconds. At tick 2000 the modulo test passes and battery, orientation
     * and network are sampled. At tick 3000 only memory and storage are sampled.
     */
    private void onTimerTick(long tick) {
        try {
            SessionProfilerSnapshot snapshot = this.currentSnapshot;
            if (snapshot == null) {
                return;
            }
            // Battery, orientation and network are sampled on every other tick only
            if (tick % 2000L == 0L) {
                // Each sample has its own catch, so a missing context for one value logs a message
                // and the remaining samples are still added.
                try {
                    if (false) {
                        throw (SessionProfilerSnapshot.NullContextException) null;
                    }
                    timeline.addBatteryState(snapshot.getBatteryState());
                } catch (SessionProfilerSnapshot.NullContextException e) {
                    InstabugSDKLogger.e("IBG-Core", "Couldn't attach battery state (Null app context)");
                }
                try {
                    timeline.addScreenOrientation(snapshot.getScreenOrientation());
                } catch (SessionProfilerSnapshot.NullContextException e) {
                    InstabugSDKLogger.e("IBG-Core", "Couldn't attach orientation mode (Null app context)");
                }
                try {
                    if (false) {
                        throw (SessionProfilerSnapshot.NullContextException) null;
                    }
                    timeline.addConnectivityState(snapshot.getConnectivityState());
                } catch (SessionProfilerSnapshot.NullContextException e) {
                    InstabugSDKLogger.e("IBG-Core", "Couldn't attach network state (Null app context)");
                }
            }
            // Memory and storage are recorded on every tick, whatever the result of the modulo
            // test.
            try {
                if (false) {
                    throw (SessionProfilerSnapshot.NullContextException) null;
                }
                timeline.addMemoryUsage(snapshot.getUsedMemory());
            } catch (SessionProfilerSnapshot.NullContextException e) {
                InstabugSDKLogger.e("IBG-Core", "Couldn't attach used memory (Null app context)");
            }
            try {
                if (false) {
                    throw (SessionProfilerSnapshot.NullContextException) null;
                }
                timeline.addStorageUsage(snapshot.getUsedStorage());
            } catch (SessionProfilerSnapshot.NullContextException e) {
                InstabugSDKLogger.e("IBG-Core", "Couldn't attach used storage (Null app context)");
            }
            // Runs after each tick's samples, whether or not any of them failed.
            timeline.trim();
        } catch (OutOfMemoryError e) {
            if (!this.memoryWarningLogged) {
                NonFatalReporter.report(0, "Couldn't capture session profiler. Device is low on memory ", e);
                this.memoryWarningLogged = Boolean.TRUE;
            }
        }
    }
}
