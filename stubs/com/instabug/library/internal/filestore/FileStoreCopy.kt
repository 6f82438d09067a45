// Stand-in for the bug-reporting SDK's file-store copy: hands what the source picks in a store
// directory to the sink.
package com.instabug.library.internal.filestore

class FileStoreCopy<T>(
    private val source: FileOperation<Any, T>,
    private val sink: FileOperation<T, Unit>,
) : FileOperation<Any, Unit> {
    override fun invoke(input: Any) = sink.invoke(source.invoke(input))
}
