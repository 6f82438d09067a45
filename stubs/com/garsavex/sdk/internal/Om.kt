// Stand-in for the identity-verification SDK's launcher (obfuscated name Om): the intent that the app
// starts for a session, kept in the calling app's package.
package com.garsavex.sdk.internal

import android.app.Activity
import android.content.Intent

object Om {
    @JvmStatic
    fun a(activity: Activity, start: Intent): Intent = Intent(start).setPackage(activity.packageName)
}
