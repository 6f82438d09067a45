/*
 * Guards camera access for an activity. On each start it checks the camera permission and either
 * runs the granted handler or shows a dialog whose action launches the system request. The request
 * result runs the granted handler, asks again behind a dialog when a rationale should be shown, or
 * otherwise offers the app's settings page. Handlers are captured once in init through the
 * PermissionCallback receiver. The observer must be built before the activity reaches STARTED,
 * since registerForActivityResult throws after that.
 */
package com.instacart.shopper.permissions

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.instacart.design.alert.Alert
import com.instacart.design.atoms.Text

class PermissionsObserver(
    val activity: ComponentActivity,
    val alertOptions: AlertOptions,
    callbacks: PermissionCallback.() -> Unit
) : DefaultLifecycleObserver {
    /**
     * Stores whatever the caller's lambda registers. Invoking a handler that was never set throws
     * UninitializedPropertyAccessException.
     */
    private val callbacks = object : PermissionCallback {
        lateinit var onGranted: () -> Unit
        lateinit var onDenied: () -> Unit
        override fun denied(callback: () -> Unit) {
            onDenied = callback
        }

        override fun granted(callback: () -> Unit) {
            onGranted = callback
        }
    }

    val permissionHandler: ActivityResultLauncher<String> =
        activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                this.callbacks.run { onGranted.invoke() }
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    Manifest.permission.CAMERA
                )
            ) {
                // Denied, but a rationale should be shown: OK asks again, and Cancel runs
                // onDenied.
                showPermissionAlert({
                    permissionHandler.launch(Manifest.permission.CAMERA)
                }, android.R.string.ok, true)
            } else {
                // Denied with no rationale to show, such as after a permanent denial, so the
                // action opens this app's details page in system settings.
                showPermissionAlert({
                    val intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    intent.data = Uri.fromParts("package", activity.packageName, null)
                    activity.startActivity(intent)
                }, R.string.permission_dialog_actionSystem, true)
            }
        }

    init {
        activity.lifecycle.addObserver(this)
        // Runs the caller's lambda with the callback object as receiver, so its granted and denied
        // calls fill onGranted and onDenied.
        this.callbacks.run(callbacks)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
    }

    /**
     * Runs on every start, so coming back from settings checks again. When the permission is
     * missing, this first dialog has no Cancel button and leaves only the request.
     */
    override fun onStart(owner: LifecycleOwner) {
        when {
            ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED -> {
                callbacks.run { onGranted.invoke() }
            }
            else -> {
                showPermissionAlert(
                    { permissionHandler.launch(Manifest.permission.CAMERA) },
                    android.R.string.ok,
                    false
                )
            }
        }
    }

    fun showPermissionAlert(
        onTap: () -> Unit,
        @StringRes primaryAction: Int,
        cancelable: Boolean,
    ) {
        // Skips the dialog while the activity is finishing, since there is nothing left to show it
        // on.
        if (!activity.isFinishing) {
            val builder = Alert.description(Text.fromResource(alertOptions.description))
            builder.primaryAction(Text.fromResource(primaryAction)) { onTap.invoke() }
            builder.title(Text.fromResource(alertOptions.title))
            // Back and outside taps never dismiss the dialog. The cancelable flag only decides
            // whether a Cancel button that runs onDenied is added.
            builder.cancelable(false)
            if (cancelable) {
                val onDenied = callbacks.onDenied
                builder.secondaryAction(Text.fromResource(android.R.string.cancel)) { onDenied.invoke() }
            }
            builder.build().show(activity)
        }
    }
}
