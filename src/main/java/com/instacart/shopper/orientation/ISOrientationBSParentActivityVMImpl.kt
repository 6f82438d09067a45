/*
 * Runs one orientation bottom sheet at a time over a host activity and shrinks the activity's
 * window view behind it. start records the running identifier, asks the launcher to open the sheet
 * under a fixed request code, then scales the view to 90 percent; onActivityResult clears the
 * identifier and, for that code, restores full scale. The identifier is kept in the saved-state
 * bundle so a recreated activity still counts the sheet as running.
 */
package com.instacart.shopper.orientation

import android.os.Bundle
import android.view.View
import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.instacart.design.R
import com.instacart.shopper.core.utils.android.ext.BundleExt

class ISOrientationBSParentActivityVMImpl(
    val launcher: OrientationLauncherImpl
) : ISOrientationBSParentActivityVM() {

    var bottomSheetIdRunning: OrientationIdentifier? = null
    var activityWindowView: View? = null

    override fun start(
        activity: FragmentActivity,
        id: OrientationIdentifier,
        fragmentArgs: ArrayMap<String, Any?>?,
        extraArgs: Map<String, Any>?
    ) {
        // A second start while a sheet is running is ignored, so only one sheet launches until
        // onActivityResult clears the identifier.
        if (bottomSheetIdRunning != null) return

        bottomSheetIdRunning = id
        // The parent of the content frame is taken, so the scaling covers the frame that holds the
        // content view.
        val windowView = (activity.window.decorView.findViewById<View>(android.R.id.content)).parent as View
        this.activityWindowView = windowView

        launcher.launchOrientationFor(
            identifier = id,
            activity = activity,
            trackingData = fragmentArgs.orEmpty(),
            dynamicContent = extraArgs,
            requestCode = REQUEST_CODE
        )

        with(windowView) {
            this.animate().scaleX(.9f).scaleY(.9f).start()
            setBackgroundColor(ContextCompat.getColor(activity, R.color.ds_system_grayscale_00))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A window view kept from an earlier activity instance is dropped.
        activityWindowView = null
        // An identifier already held in memory wins over the one in the saved bundle.
        if (savedInstanceState != null && bottomSheetIdRunning == null) {
            bottomSheetIdRunning =
                BundleExt.getParcelableCompat(savedInstanceState, KEY_ORIENTATION_IDENTIFIER, OrientationIdentifier::class.java)
        }
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        val identifier = bottomSheetIdRunning ?: return
        outState?.putParcelable(KEY_ORIENTATION_IDENTIFIER, identifier)
    }

    override fun onActivityResult(requestCode: Int): Boolean {
        bottomSheetIdRunning = null
        this.activityWindowView?.run {
            return when (requestCode) {
                REQUEST_CODE -> {
                    this.animate().scaleX(1f).scaleY(1f).start()
                    // The view model is shared and outlives the activity, so the view is let go.
                    activityWindowView = null
                    true
                }
                else -> false
            }
        }
        // With no window view held, the result is reported as handled whatever the request code.
        return true
    }

    private companion object {
        private const val KEY_ORIENTATION_IDENTIFIER = "orientation_identifier"
        private const val REQUEST_CODE = 911
    }
}
