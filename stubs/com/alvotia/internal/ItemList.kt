// Stands in for the device-signal SDK's ItemList: a list of collected items and the flag the source
// reported with them.
package com.alvotia.internal

class ItemList(@JvmField val items: List<*>?, @JvmField val flag: Boolean?)
