/*
 * Reads the serialized "zones" extra with the typed getSerializable on API 33 and above, and with
 * the older untyped call below that.
 */
package com.instacart.telvaren.v2.schedule

import android.os.Build
import android.os.Bundle
import java.io.Serializable
import java.util.ArrayList

object ZonesBundleCompat {
    fun getZones(bundle: Bundle): Serializable? {
        if (Build.VERSION.SDK_INT >= 33) {
            return bundle.getSerializable("zones", ArrayList::class.java)
        }
        return bundle.getSerializable("zones")
    }
}
