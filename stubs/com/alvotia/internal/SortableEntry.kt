// Stand-in for the device-signal SDK's entry that is ordered by its sort key.
package com.alvotia.internal

class SortableEntry(@JvmField val sortKey: Long)
