/*
 * Maps a root directory to a child file named image_match_<batchId>-<orderItemId>, for example 12
 * and 34 give image_match_12-34; nothing is created on disk.
 */
package com.instacart.shopper.picking.photo

import io.reactivex.rxjava3.functions.Function
import java.io.File

internal class ImageMatchFileFunction(
    private val batchId: Long,
    private val orderItemId: Long
) : Function<File, File> {

    @Throws(Exception::class)
    override fun apply(root: File): File {
        return File(root, "image_match_$batchId-${orderItemId}")
    }
}
