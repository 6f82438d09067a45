/*
 * Asks for one Android runtime permission and reports the result to an ISPermissionListener.
 * checkForPermission either reports a grant at once or shows a dialog from the listener's dialog
 * manager whose OK button calls askForPermission. The system result then comes back through
 * onRequestPermissionsResult. That method reports a grant, reports a denial, or shows a second
 * dialog leading to the app's system settings page. requestTime, isPermanentlyDenied and
 * dialogDisplayed carry state between these calls. The helper observes the activity's lifecycle so
 * that onDestroy disposes it.
 */
package com.instacart.shopper.permissions

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.PermissionChecker
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.log.Codeowner_sharedshopper_permissionspublic
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

/**
 * Thin wrapper for a single runtime permission request.
 *
 * When the permission is missing, a dialog leads either to the in-app permission request or,
 * after a denial, to the app's system settings screen.
 */
class ISPermissionHelper(
    internal var activity: FragmentActivity?,
    private @StringRes val dialogTitleRes: Int,
    private @StringRes val dialogMessageResForInAppSettings: Int,
    private @StringRes val dialogMessageResForSystemSettings: Int,
    internal val permissionRequested: String,
    private val requestCodeForPermission: Int,
    private val listener: ISPermissionListener,
    private val useIDS: Boolean
) : DefaultLifecycleObserver {

    /**
     * Set by askForPermission and reset to 0 once a matching result is handled; the gap between
     * request and result picks the denial branch.
     */
    private var requestTime: Long = 0

    /**
     * Once true, every later denial goes to the system-settings dialog instead of
     * onPermissionDenied.
     */
    private var isPermanentlyDenied = false

    /**
     * Holds the dialog currently on screen so dismissDialog and dispose can close it.
     */
    private var dialogDisplayed: AlertDialog?

    init {
        dialogDisplayed = null
        // Removing before adding keeps this instance registered at most once.
        activity?.lifecycle?.removeObserver(this)
        activity?.lifecycle?.addObserver(this)
    }

    fun askForPermission() {
        requestTime = System.currentTimeMillis()
        // After dispose the activity is null, so no request is made.
        activity?.let { ActivityCompat.requestPermissions(it, arrayOf(permissionRequested), requestCodeForPermission) }
    }

    fun checkForPermission() {
        // With no activity the permission counts as denied.
        val result = activity?.let {
            PermissionChecker.checkSelfPermission(it, permissionRequested)
        } ?: PackageManager.PERMISSION_DENIED

        val granted = result == PackageManager.PERMISSION_GRANTED
        if (granted) {
            listener.onPermissionGranted(permissionRequested)
            return
        }
        val team: Team? = Codeowner_sharedshopper_permissionspublic.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger.Companion
        logger.d("Missing permission $permissionRequested")

        // If the listener has no dialog manager, nothing is shown and no request is made.
        listener.dialogManager?.let {
            if (useIDS) {
                dialogDisplayed = it.showIDSDialogOkOnly(activity!!,
                    dialogTitleRes,
                    dialogMessageResForInAppSettings,
                    com.instacart.shopper.core.utils.android.R.string.ok) {
                        askForPermission()
                        dismissDialog()
                    }
            } else {
                dialogDisplayed = it.showDialogOkOnly(
                    dialogTitleRes,
                    dialogMessageResForInAppSettings,
                    com.instacart.shopper.core.utils.android.R.string.ok
                ) { _, _ ->
                    askForPermission()
                    dismissDialog()
                }?.apply {
                    // Not cancelable, so the user can only leave through OK, which triggers the
                    // request.
                    setCancelable(false)
                }
            }
        }
    }

    fun dismissDialog() {
        dialogDisplayed?.dismiss()
        dialogDisplayed = null
    }

    /**
     * Closes any dialog, stops observing and drops the activity reference; askForPermission does
     * nothing afterwards.
     */
    fun dispose() {
        dismissDialog()
        activity?.lifecycle?.removeObserver(this)
        activity = null
    }

    override fun onDestroy(owner: LifecycleOwner) {
        dispose()
    }

    /**
     * Returns false for a request code that is not this helper's, so the caller can pass the
     * result on; returns true otherwise.
     */
    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ): Boolean {
        if (requestCode != requestCodeForPermission) {
            val team: Team? = Codeowner_sharedshopper_permissionspublic.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger.Companion
            logger.tag("android-permissions")
                .w(IllegalStateException("Request code does not match: expected $requestCodeForPermission; got $requestCode"))
            return false
        }
        //Check if permission granted
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            listener.onPermissionGranted(permissions[0])
        } else if (!isPermanentlyDenied && (System.currentTimeMillis() - requestTime >= TRACK_TIME_CHECK_MS)) {
            // When no rationale should be shown after a denial, the denial is stored as permanent.
            isPermanentlyDenied = !(activity?.let {
                ActivityCompat.shouldShowRequestPermissionRationale(
                    it,
                    permissionRequested
                )
            } ?: false)
            listener.onPermissionDenied(permissionRequested)
        } else {
            listener.dialogManager?.let {
                if(useIDS) {
                    dialogDisplayed = it.showIDSDialogOkOnly(activity!!,
                        dialogTitleRes,
                        dialogMessageResForSystemSettings,
                        R.string.text_goto_settings) {
                            activity?.let { activity ->
                                showAppSystemSettings(activity)
                            }
                            dismissDialog()
                        }
                } else {
                    dialogDisplayed = it.showDialogOkOnly(
                        dialogTitleRes,
                        dialogMessageResForSystemSettings,
                        R.string.text_goto_settings
                    ) { _, _ ->
                        activity?.let { activity ->
                            showAppSystemSettings(activity)
                        }
                        dismissDialog()
                    }?.apply {
                        setCancelable(false)
                    }
                }
            }
        }

        // Clears the timestamp so a later result without a new request is not timed against an old
        // one.
        requestTime = 0
        return true
    }

    companion object {
        private const val TRACK_TIME_CHECK_MS = 150L

        /**
         * Indices 0, 1 and 2 are the title, the in-app message and the system-settings message, in
         * constructor order.
         */
        private val CAMERA_STRING_RESOURCES = arrayOf(R.string.is_permission_needed_dialog_title, R.string.is_camera_permission_needed_dialog_message_inapp, R.string.is_camera_permission_needed_dialog_message_system)

        fun buildCameraHelper(isBaseActivity: BaseActivity<*>, permissionListener: ISPermissionListener, useIDS: Boolean) = ISPermissionHelper(
            isBaseActivity,
            CAMERA_STRING_RESOURCES[0],
            CAMERA_STRING_RESOURCES[1],
            CAMERA_STRING_RESOURCES[2],
            Manifest.permission.CAMERA,
            1920,
            permissionListener,
            useIDS
        )

        @SuppressLint("WrongConstant")
        fun showAppSystemSettings(context: Context) {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = Uri.fromParts("package", context.packageName, null)
            if (context !is Activity) {
                // Starting an activity from a context that is not an Activity needs a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
