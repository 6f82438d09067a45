// Stand-in for the bug-reporting SDK's session-replay log entry, under the name the tree's pieces
// give it: its type and its JSON form (a Java interface, so Kotlin callers may read the type as a property).
package com.instabug.library.sessionreplay.model;

import org.json.JSONObject;

public interface SessionReplayLog {
    String getLogType();

    JSONObject getSrJsonRep();
}
