/*
 * A storage target pairs a directory location with the data category that governs its disposal.
 */
package com.instabug.library.internal.dataretention.files;

import com.instabug.library.internal.dataretention.core.DataCategory;

public abstract class StorageTarget {

    public abstract DirectoryLocation getLocation();

    public abstract DataCategory getCategory();

}
