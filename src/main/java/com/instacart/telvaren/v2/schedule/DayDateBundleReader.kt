/*
 * Returns the Bundle's "day date" entry, key with a space, if it is a java.util.Date, otherwise
 * null.
 */
package com.instacart.telvaren.v2.schedule

import android.os.Bundle

import java.io.Serializable
import java.util.Date

object DayDateBundleReader {
    fun read(bundle: Bundle): Serializable? {
        return bundle.getSerializable("day date", Date::class.java)
    }
}
