// Stand-in for the ThreatMetrix SDK's per-profile options (the SDK is not served by the registry).
package com.lexisnexisrisk.threatmetrix;

import java.util.List;
import java.util.Map;

public class TMXProfilingOptions {
    List<Map<String, String>> customAttributes;

    public TMXProfilingOptions setCustomAttributes(List<Map<String, String>> customAttributes) {
        this.customAttributes = customAttributes;
        return this;
    }
}
