// Stand-in for the bug-reporting SDK's multi-span operation: runs the operation on each span that the
// selector picks in a store directory and gives the results in order.
package com.instabug.library.internal.filestore

class SpanOperation(
    private val operation: FileOperation<*, *>,
    private val spansSelector: FileOperation<*, *>,
) : FileOperation<Any, List<Any?>> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any): List<Any?> {
        val spans = (spansSelector as FileOperation<Any, Any?>).invoke(input) as List<*>
        return spans.map { (operation as FileOperation<Any?, Any?>).invoke(it) }
    }
}
