// Stands in for the device-signal SDK's DataRepository: loads the stored entries of the given names
// under a key. This stand-in has no stored entries: every load gives an empty list.
package com.alvotia.internal

open class DataRepository {
    open fun load(key: String, names: Set<String>?): ArrayList<Any?> = ArrayList()
}
