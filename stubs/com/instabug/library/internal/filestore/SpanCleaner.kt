// Stand-in for the bug-reporting SDK's span cleaner: deletes a span directory with its files.
package com.instabug.library.internal.filestore

import java.io.File

class SpanCleaner : FileOperation<Any, Unit> {
    override fun invoke(input: Any) {
        (input as File).deleteRecursively()
    }
}
