/*
 * Each get() runs ISImageUtils.scaleImage on the file at the job's receipt path, directly on the
 * calling thread, and returns Unit.
 */
package com.instacart.shopper.omega

import com.instacart.shopper.core.utils.android.image.ISImageUtils
import com.instacart.shopper.core_job.ISPostPosReceiptServerTapeJob
import io.reactivex.rxjava3.functions.Supplier
import java.io.File

class PostPosReceiptSupplier(
    private val job: ISPostPosReceiptServerTapeJob
) : Supplier<Unit> {
    override fun get() {
        ISImageUtils.scaleImage(File(job.receiptPath), 0)
    }
}
