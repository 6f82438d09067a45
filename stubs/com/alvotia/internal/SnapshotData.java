// Stand-in for the device-signal SDK's SnapshotData: what SystemInfoCollector read, the matched
// names, the two commands' outputs and the allowed properties.
package com.alvotia.internal;

import java.util.List;
import java.util.Map;

public final class SnapshotData {
    public final List names;
    public final String primaryOutput;
    public final String fallbackOutput;
    public final Map properties;

    public SnapshotData(List names, String primaryOutput, String fallbackOutput, Map properties) {
        this.names = names;
        this.primaryOutput = primaryOutput;
        this.fallbackOutput = fallbackOutput;
        this.properties = properties;
    }
}
