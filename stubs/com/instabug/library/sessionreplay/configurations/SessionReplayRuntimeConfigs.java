// Stand-in for the bug-reporting SDK's session-replay runtime configurations: the configurations with the
// switches the app and the remote configuration change while the SDK runs.
package com.instabug.library.sessionreplay.configurations;

import java.util.Map;

public interface SessionReplayRuntimeConfigs extends SessionReplayConfigurations {
    void clear();

    void setScreenshotsEnabled(boolean enabled);

    void setLogsEnabled(boolean enabled);

    void setSamplingEnabled(boolean enabled);

    void setWifiOnly(boolean enabled);

    void handle(Map<Integer, Object> values);

    void setKey(String newConfig);
}
