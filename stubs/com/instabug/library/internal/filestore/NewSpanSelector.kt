// Stand-in for the bug-reporting SDK's selector of a store directory's current (new) span; null when
// the directory has none.
package com.instabug.library.internal.filestore

class NewSpanSelector : FileOperation<Any, Directory?> {
    override fun invoke(input: Any): Directory? = (input as x).a()
}
