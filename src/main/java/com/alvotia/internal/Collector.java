package com.alvotia.internal;

/**
 * One signal source of the device-signal SDK: its name, whether it can run here, and the call that
 * collects it and hands the outcome (a value or a failure) to the callback.
 */
public interface Collector {
    String getName();

    boolean isAvailable();

    void collect(ReportDispatchTask task, Continuation2 callback);
}
