// Stand-in for the bug-reporting SDK's file-store request: the span (session) ids an operation acts on.
package com.instabug.library.internal.filestore

class FileStoreRequest(val spanIds: List<String>)
