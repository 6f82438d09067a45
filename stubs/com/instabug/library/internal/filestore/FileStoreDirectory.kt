// Stand-in for the bug-reporting SDK's file-store directory: a directory that a store's operations run in.
package com.instabug.library.internal.filestore

interface FileStoreDirectory
