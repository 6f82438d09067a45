/*
 * Checks and requests runtime permissions through one activity and relays that activity's
 * permission results to registered listeners. Each listener is tied to a lifecycle and is dropped
 * when that lifecycle reaches ON_DESTROY. The host must forward its permission callback to
 * dispatchPermissionResult, since nothing here receives it directly.
 */
package com.garsavex.sdk.internal

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.min

/**
 * Handles the onPermissionResult callback from an activity
 */
internal class ActivityPermissionHandler(
    private val activity: Activity
): ActivityPermissions {

    /**
     * A copy-on-write list lets dispatch iterate a snapshot while destroy observers remove
     * listeners.
     */
    private val listeners = CopyOnWriteArrayList<ActivityPermissions.PermissionListener>()

    override fun isGranted(permission: Permission): Boolean {
        return ContextCompat.checkSelfPermission(
            activity,
            permission.permissionName
        ) == PackageManager.PERMISSION_GRANTED
    }

    override fun requestPermissions(requestCode: Int, permissions: List<Permission>) {
        val androidPerms = permissions.map { it.permissionName }.toTypedArray()
        ActivityCompat.requestPermissions(activity, androidPerms, requestCode)
    }

    override fun addListener(lifecycle: Lifecycle, listener: ActivityPermissions.PermissionListener) {
        // Adding the same listener twice stores it twice, so it is notified twice; each call
        // registers its own observer, which removes one copy.
        listeners.add(listener)
        lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun removeListener() {
                listeners.remove(listener)
            }
        })
    }

    /**
     * Call when your app handled an permission result
     * @param requestCode code passed in requestPermissions
     * @param permissions given by permission callback
     * @param grantResults given by permission callback
     */
    fun dispatchPermissionResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {

        // Guards against arrays of different lengths: with 3 permissions and 2 grant results, only
        // the first 2 pairs are read.
        val minSize = min(permissions.size, grantResults.size)
        // Names that Permission.parse rejects are dropped, so the results may be shorter than the
        // input or empty, and listeners are still called.
        val results = (0 until minSize).mapNotNull { i ->
            Permission.parse(permissions[i])?.let {
                PermissionResult(it, grantResults[i] == PackageManager.PERMISSION_GRANTED)
            }
        }

        listeners.forEach { it.onPermissionResult(requestCode, results) }

    }
}
