/*
 * Returns the Bundle's "date" entry if it is a String, otherwise null.
 */
package com.instacart.telvaren.v2.schedule

import android.os.Bundle

import java.io.Serializable

object DateBundleReader {
    fun read(bundle: Bundle): Serializable? {
        return bundle.getSerializable("date", String::class.java)
    }
}
