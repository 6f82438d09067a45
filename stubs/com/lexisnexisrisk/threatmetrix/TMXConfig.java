// Stand-in for the ThreatMetrix SDK's configuration (the SDK is not served by the registry).
package com.lexisnexisrisk.threatmetrix;

import android.content.Context;

public class TMXConfig {
    String orgId;
    Context context;
    String fpServer;
    long disabledOptions;

    public TMXConfig setOrgId(String orgId) {
        this.orgId = orgId;
        return this;
    }

    public TMXConfig setContext(Context context) {
        this.context = context;
        return this;
    }

    public TMXConfig setFPServer(String fpServer) {
        this.fpServer = fpServer;
        return this;
    }

    public TMXConfig disableOption(long option) {
        disabledOptions |= option;
        return this;
    }
}
