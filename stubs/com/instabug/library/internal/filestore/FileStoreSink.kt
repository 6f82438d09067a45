// Stand-in for the bug-reporting SDK's file-store sink: makes sure a span directory exists on disk.
package com.instabug.library.internal.filestore

class FileStoreSink : FileOperation<Directory?, Unit> {
    override fun invoke(input: Directory?) {
        input?.mkdirs()
    }
}
