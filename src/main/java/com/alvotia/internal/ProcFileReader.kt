/*
 * Reads per-process and system values from files. One path is built from the current process id
 * and returned as an open reader. The other file is scanned for the first line whose key matches.
 * Any failure gives null.
 */
package com.alvotia.internal

import android.os.Process
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.util.Scanner

internal object ProcFileReader {

    /**
     * The caller owns the returned reader and must close it.
     */
    fun openPidReader(): BufferedReader? = runCatching {
        val path = String.format(ConstantsHolder.PID_PATH_FORMAT.value, Process.myPid())

        BufferedReader(FileReader(path))

    }.getOrNull()

    fun readValue(): String? {

        val valueScanner = try {
            Scanner(File(ConstantsHolder.VALUE_FILE_PATH.value))
        } catch (_: Throwable) {
            return null
        }

        // use closes the scanner even when a matching line returns early.
        valueScanner.use { scanner ->
            return runCatching {
                while (scanner.hasNextLine()) {
                    // With "key: a: b", the split yields three parts and only "a" is returned.
                    val i = scanner.nextLine().split(": ")
                    if (i.size > 1 && i[0].contains(ConstantsHolder.VALUE_KEY.value)) {
                        return i[1].trim()
                    }
                }
                null
            }.getOrNull()
        }
    }
}
