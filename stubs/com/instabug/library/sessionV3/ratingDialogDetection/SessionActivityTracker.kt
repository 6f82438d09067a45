// Stand-in for the bug-reporting SDK's SessionActivityTracker: what the session lifecycle callbacks
// tell the rating-dialog detector about activities.
package com.instabug.library.sessionV3.ratingDialogDetection

import android.app.Activity

interface SessionActivityTracker {
    fun onActivityCreated(activity: Activity)

    fun onActivityStart(activityClassName: String?)

    fun onActivityStop(activityClassName: String?)
}
