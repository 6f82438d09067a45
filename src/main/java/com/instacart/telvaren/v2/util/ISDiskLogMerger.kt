/*
 * Holds a log directory and the merge outcome type: a merged file or an error reason.
 */
package com.instacart.telvaren.v2.util

import java.io.File

class ISDiskLogMerger(val logDirectory: File) {

    /**
     * The merge result
     */
    sealed class MergeResult {
        data class Success(val file: File) : MergeResult()
        data class Error(val reason: String) : MergeResult()
    }
}
