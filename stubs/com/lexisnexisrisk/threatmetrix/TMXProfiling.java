// Stand-in for the ThreatMetrix device-profiling SDK (com.lexisnexisrisk.threatmetrix), which the
// registry does not serve. A profile needs the fingerprint server, which can't be reached here: each
// profile call completes at once with TMX_Connection_Error and no session id.
package com.lexisnexisrisk.threatmetrix;

public class TMXProfiling {
    private static final TMXProfiling INSTANCE = new TMXProfiling();

    private TMXConfig config;

    public static TMXProfiling getInstance() {
        return INSTANCE;
    }

    public void init(TMXConfig config) {
        this.config = config;
    }

    public TMXProfilingHandle profile(TMXEndNotifier notifier) {
        return profile(new TMXProfilingOptions(), notifier);
    }

    public TMXProfilingHandle profile(TMXProfilingOptions options, TMXEndNotifier notifier) {
        notifier.complete(new TMXProfilingHandle.Result(null, TMXStatusCode.TMX_Connection_Error));
        return new TMXProfilingHandle();
    }
}
