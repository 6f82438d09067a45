// Stand-in for the identity-verification SDK's Permission: the Android permissions that the SDK asks
// for, each with its manifest name.
package com.garsavex.sdk.internal

import android.Manifest

internal enum class Permission(val permissionName: String) {
    CAMERA(Manifest.permission.CAMERA),
    RECORD_AUDIO(Manifest.permission.RECORD_AUDIO);

    companion object {
        fun parse(name: String): Permission? = values().firstOrNull { it.permissionName == name }
    }
}
