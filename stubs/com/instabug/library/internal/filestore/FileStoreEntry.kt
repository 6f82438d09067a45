// Stand-in for the bug-reporting SDK's file-store entry: a selector that, run on a store directory,
// gives the span (session) directories an operation acts on.
package com.instabug.library.internal.filestore

interface FileStoreEntry : FileOperation<Any, Any>
