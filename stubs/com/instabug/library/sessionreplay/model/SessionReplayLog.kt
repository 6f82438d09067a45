// Stand-in for the bug-reporting SDK's session-replay log entry, under the name the tree's pieces
// give it: its type and its JSON form.
package com.instabug.library.sessionreplay.model

import org.json.JSONObject

interface SessionReplayLog {
    fun getLogType(): String

    fun getSrJsonRep(): JSONObject
}
