package com.instacart.shopper.returns

import com.instacart.shopper.file.utils.DirectoryType
import com.instacart.shopper.file.utils.FileHelperImpl
import com.instacart.shopper.preferencestore.PreferenceStore
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.internal.operators.single.SingleMap
import io.reactivex.rxjava3.internal.operators.single.SingleSubscribeOn
import java.io.File

class CacheHelper(
    val fileHelper: FileHelperImpl,
    val prefs: PreferenceStore,
    val scheduler: Scheduler,
) {

    /**
     * The id is appended with no separator, so prefix "returns_item_photo_" and id 42 give
     * "returns_item_photo_42".
     */
    fun getDirectoryForCategory(id: Long, prefix: String): SingleSubscribeOn<Array<File>> {
        return this.fileHelper.getDirectory(DirectoryType.Cache, prefix + id)
    }

    fun getReturnsItemPhotoPath(id: Long): SingleMap<Array<File>, File?> {
        return this.getSingleFilePath("returns_item_photo_", id) { files ->
            if (files.isEmpty()) {
                // An empty directory has no photo, so the result is null.
                null
            } else {
                // This keeps the newest file by lastModified. On a tie the strict < keeps the
                // earlier file in array order.
                files.drop(1).fold(files.first()) { a, b ->
                    if (a.lastModified() < b.lastModified()) {
                        b
                    } else {
                        a
                    }
                }
            }
        }
    }

    fun getReturnsSignatureFilePath(id: Long): SingleMap<Array<File>, File?> {
        // This takes the first file in the directory array's order, or null when it is empty.
        return this.getSingleFilePath("returns_signature_", id) { it.firstOrNull() }
    }

    fun getSingleFilePath(
        prefix: String,
        id: Long,
        selector: (Array<File>) -> File?
    ): SingleMap<Array<File>, File?> {
        // The selector runs once on the listed files, and its result is emitted as-is.
        return this.fileHelper.getDirectory(DirectoryType.Cache, prefix + id)
            .map { selector(it) }
    }

}
