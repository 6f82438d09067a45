// Stand-in for the bug-reporting SDK's file-store request: selects the spans (sessions) of a store
// directory whose names are among the given ids.
package com.instabug.library.internal.filestore

class FileStoreRequest(val spanIds: List<String>) : FileStoreEntry {
    override fun invoke(input: Any): Any = AllSpansSelector().invoke(input).filter { it.name in spanIds }
}
