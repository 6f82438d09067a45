package com.instacart.shopper.picking.photo

import com.instacart.shopper.file.utils.DirectoryType
import com.instacart.shopper.file.utils.FileHelperImpl
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import java.io.File

/**
 * Holds the file helper and scheduler that photo cleanup uses for disk work.
 */
class PickingImageImpl(
    val fileHelper: FileHelperImpl,
    val ioScheduler: Scheduler
) {
    /**
     * The item's image-match photo file in the in-store directory, which cleanup clears when the
     * shopper moves on.
     */
    fun imageMatchFile(batchId: Long, orderItemId: Long): Single<File> =
        fileHelper.getDirectory(DirectoryType.Files, "in_store")
            .subscribeOn(ioScheduler)
            .map(ImageMatchFileFunction(batchId, orderItemId))
}
