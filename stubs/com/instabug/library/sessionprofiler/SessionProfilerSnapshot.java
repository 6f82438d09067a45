// Stand-in for the bug-reporting SDK's session profiler snapshot, under the name the profiler uses: the
// SDK's own snapshot (this package's class a) takes the battery, orientation, connectivity, memory and
// storage readings.
package com.instabug.library.sessionprofiler;

import com.instabug.library.sessionprofiler.model.timeline.b;
import com.instabug.library.sessionprofiler.model.timeline.c;
import com.instabug.library.sessionprofiler.model.timeline.d;

public final class SessionProfilerSnapshot {
    private final a snapshot = new a();

    public com.instabug.library.sessionprofiler.model.timeline.a getBatteryState() {
        return snapshot.c();
    }

    public d getScreenOrientation() throws NullContextException {
        return snapshot.i();
    }

    public b getConnectivityState() {
        return snapshot.f();
    }

    public c getUsedMemory() {
        return snapshot.h();
    }

    public c getUsedStorage() {
        return snapshot.j();
    }

    /** Thrown when a reading needs the application context and the SDK has none. */
    public static final class NullContextException extends Exception {
    }
}
