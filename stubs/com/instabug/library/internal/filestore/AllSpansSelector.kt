// Stand-in for the bug-reporting SDK's selector of every span of a store directory: the current span
// (when there is one) and the old ones.
package com.instabug.library.internal.filestore

class AllSpansSelector : FileStoreEntry {
    override fun invoke(input: Any): List<Directory> {
        val directory = input as x
        return listOfNotNull(directory.a()) + directory.b().filterIsInstance<Directory>()
    }
}
