// Stand-in for the bug-reporting SDK's file-store source: the current span of a store directory.
package com.instabug.library.internal.filestore

class FileStoreSource : FileOperation<Any, Directory?> {
    override fun invoke(input: Any): Directory? = (input as x).a()
}
