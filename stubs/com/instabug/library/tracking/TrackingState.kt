// Stand-in for the bug-reporting SDK's TrackingState: how many activities are started now.
package com.instabug.library.tracking

class TrackingState private constructor() {
    @Volatile
    var startedActivitiesCount: Int = 0

    companion object {
        private val state = TrackingState()

        @JvmStatic
        fun getState(): TrackingState = state
    }
}
