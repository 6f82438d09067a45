/*
 * A directory given by its path. The owner passed to the constructor is not kept; only the path
 * is.
 */
package com.instabug.library.internal.dataretention.files;

import com.instabug.library.internal.dataretention.files.logs.LogLocationOwner;

public final class DirectoryLocation extends Location2 {

    public final String path;

    public DirectoryLocation(LogLocationOwner owner, String path) {
        this.path = path;
    }

}
