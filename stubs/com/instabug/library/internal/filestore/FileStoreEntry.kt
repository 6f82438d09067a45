// Stand-in for the bug-reporting SDK's file-store entry: an operation that its pieces run on a
// store directory (for instance picking the span directories to act on).
package com.instabug.library.internal.filestore

interface FileStoreEntry : FileOperation<Any, Any>
