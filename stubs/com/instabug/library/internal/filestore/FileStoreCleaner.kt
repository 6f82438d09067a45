// Stand-in for the bug-reporting SDK's file-store cleaner: deletes the old spans (every span but the
// current one) of a store directory.
package com.instabug.library.internal.filestore

import java.io.File

class FileStoreCleaner : FileOperation<Any, Unit> {
    override fun invoke(input: Any) {
        (input as x).b().forEach { (it as? File)?.deleteRecursively() }
    }
}
