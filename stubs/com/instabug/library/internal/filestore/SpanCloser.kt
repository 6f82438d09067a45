// Stand-in for the bug-reporting SDK's span closer. A span stops being current when its directory
// is no longer the active one, so closing leaves the files as they are.
package com.instabug.library.internal.filestore

class SpanCloser : FileOperation<Any, Unit> {
    override fun invoke(input: Any) = Unit
}
