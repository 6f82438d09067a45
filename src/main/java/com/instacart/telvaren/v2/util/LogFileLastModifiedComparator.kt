package com.instacart.telvaren.v2.util

import java.io.File
import java.util.Comparator

/**
 * Orders log files by last modified time, oldest first
 */
class LogFileLastModifiedComparator<T> : Comparator<File> {
    /**
     * Compares as Long. A missing file reports 0, so it sorts first.
     */
    override fun compare(a: File, b: File) = compareValues(a.lastModified(), b.lastModified())
}
