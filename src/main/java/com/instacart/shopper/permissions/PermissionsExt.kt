/*
 * Attaches a camera PermissionsObserver to this activity, using the shared dialog title, the
 * camera dialog text and the caller's handlers.
 */
package com.instacart.shopper.permissions

import androidx.activity.ComponentActivity

fun ComponentActivity.cameraPermissionObserver(
    callbacks: PermissionCallback.() -> Unit
) {
    PermissionsObserver(
        this,
        AlertOptions(R.string.permission_dialog_title, R.string.permission_dialog_content_camera),
        callbacks
    )
}
