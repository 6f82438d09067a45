// Stand-in for the bug-reporting SDK's single-span operation: runs the operation on the span that the
// selector picks in a store directory; null when it picks none.
package com.instabug.library.internal.filestore

class SpanFileOperation(
    private val operation: FileOperation<*, *>,
    private val spanSelector: FileOperation<*, *>,
) : FileOperation<Any, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any): Any? {
        val span = (spanSelector as FileOperation<Any, Any?>).invoke(input) ?: return null
        return (operation as FileOperation<Any?, Any?>).invoke(span)
    }
}
