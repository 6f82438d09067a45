// Stand-in for the bug-reporting SDK's managed directory: a directory that lists its old span
// directories and gives the current one, through the SDK's own directory interface.
package com.instabug.library.internal.filestore

import java.io.File

abstract class ManagedDirectory(parent: File, name: String) : y(parent, name), FileStoreDirectory {
    abstract fun listOldSessions(): List<Directory>

    abstract fun getCurrentSession(): Directory?

    override fun a(): Directory? = getCurrentSession()

    override fun b(): List<*> = listOldSessions()
}
