package com.instacart.shopper.core.utils.android.ext

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/**
 * Helpers for reading and building Bundles: the typed Parcelable getters of API 33 with a fallback
 * for older releases, and conversions between Bundles and maps.
 */
object BundleExt {

    fun <T : Parcelable> getParcelableCompat(bundle: Bundle, key: String, clazz: Class<T>): T? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(key, clazz)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>(key)?.let { if (clazz.isInstance(it)) clazz.cast(it) else null }
        }

    fun <T : Parcelable> getParcelableArrayListCompat(bundle: Bundle, key: String, clazz: Class<T>): ArrayList<T>? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelableArrayList(key, clazz)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelableArrayList<Parcelable>(key)?.mapNotNullTo(ArrayList()) {
                if (clazz.isInstance(it)) clazz.cast(it) else null
            }
        }

    /** The Int stored under key (as a number or as a route link's text), or defaultValue when missing. */
    fun getIntValue(bundle: Bundle, key: String, defaultValue: Int): Int =
        when (val value = bundle.get(key)) {
            is Number -> value.toInt()
            is String -> value.toIntOrNull() ?: defaultValue
            else -> defaultValue
        }

    @JvmName("getIntValueOf")
    fun Bundle.getIntValue(key: String, defaultValue: Int): Int = getIntValue(this, key, defaultValue)

    /** Every key of the bundle with its value. */
    fun toMap(bundle: Bundle): Map<String, Any?> =
        bundle.keySet().associateWith {
            @Suppress("DEPRECATION")
            bundle.get(it)
        }

    /** A bundle of the map's strings. */
    fun toBundle(map: Map<String, String?>): Bundle =
        Bundle().apply { map.forEach { (key, value) -> putString(key, value) } }

    /**
     * A bundle of the map's values whose types a Bundle can hold; a nested map becomes a nested
     * bundle, and values of any other type are left out.
     */
    fun toBundleBestEffort(map: Map<String, Any?>): Bundle =
        Bundle().apply {
            map.forEach { (key, value) ->
                when (value) {
                    null -> putString(key, null)
                    is String -> putString(key, value)
                    is Int -> putInt(key, value)
                    is Long -> putLong(key, value)
                    is Boolean -> putBoolean(key, value)
                    is Double -> putDouble(key, value)
                    is Float -> putFloat(key, value)
                    is Short -> putShort(key, value)
                    is Byte -> putByte(key, value)
                    is Char -> putChar(key, value)
                    is CharSequence -> putCharSequence(key, value)
                    is Bundle -> putBundle(key, value)
                    is Parcelable -> putParcelable(key, value)
                    is Map<*, *> -> putBundle(
                        key,
                        toBundleBestEffort(value.entries.associate { (k, v) -> k.toString() to v })
                    )
                    is Serializable -> putSerializable(key, value)
                }
            }
        }
}

fun <T : Parcelable> Bundle.getParcelableCompat(key: String, clazz: Class<T>): T? =
    BundleExt.getParcelableCompat(this, key, clazz)

fun <T : Parcelable> Bundle.getParcelableArrayListCompat(key: String, clazz: Class<T>): ArrayList<T>? =
    BundleExt.getParcelableArrayListCompat(this, key, clazz)

fun Bundle.getIntValue(key: String, defaultValue: Int): Int = BundleExt.getIntValue(this, key, defaultValue)

/** The Long stored under key (as a number or as a route link's text), or defaultValue when missing. */
fun Bundle.getLongValue(key: String, defaultValue: Long): Long =
    when (val value = get(key)) {
        is Number -> value.toLong()
        is String -> value.toLongOrNull() ?: defaultValue
        else -> defaultValue
    }

fun Bundle.toMap(): Map<String, Any?> = BundleExt.toMap(this)

fun Map<String, String?>.toBundle(): Bundle = BundleExt.toBundle(this)

fun Map<String, Any?>.toBundleBestEffort(): Bundle = BundleExt.toBundleBestEffort(this)

/** The Boolean stored under key (as a boolean or as a route link's text), or defaultValue when missing. */
fun Bundle.getBooleanValue(key: String, defaultValue: Boolean): Boolean =
    when (val value = get(key)) {
        is Boolean -> value
        is String -> value.toBooleanStrictOrNull() ?: defaultValue
        else -> defaultValue
    }
