package com.instacart.shopper.delivery.signature

import com.instacart.shopper.file.utils.DirectoryType
import com.instacart.shopper.file.utils.FileHelperImpl
import io.reactivex.rxjava3.core.Single
import java.io.File

/**
 * CacheHelper -
 *
 * Helper for the cached signature image files.
 *
 */

class CacheHelper(
    val fileHelper: FileHelperImpl
) {
    /**
     * The cache directory of the signature images, with those older than a day removed.
     */
    fun getSignatureDirectory(): Single<File> =
        fileHelper.getDirectory(DirectoryType.Cache, "signatures").map(SignatureCacheCleaner)
}
