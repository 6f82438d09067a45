// Stands in for the device-signal SDK's EventSizeComparator: orders queued uploads smallest first.
package com.alvotia.internal

class EventSizeComparator : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = compareValues((a as UploadItem).size(), (b as UploadItem).size())
}
