/*
 * Saves receipt text to a URI and tracks the download afterward through the shared action with
 * class id 0.
 */
package com.instacart.shopper.earnings.batchsummary.usecase

import com.instacart.shopper.task.platform.TaskPlatformRouletteImpl
import com.instacart.shopper.write.to.uri.WriteToUriImpl
import android.net.Uri
import com.instacart.shopper.write.to.uri.WriteToUriRequest
import io.reactivex.rxjava3.core.Completable

class SaveReceiptImpl(
    val writeToUri: WriteToUriImpl,
    val analytics: TaskPlatformRouletteImpl
) {
    /**
     * Writes the receipt to the uri, then tracks the download.
     */
    fun execute(uri: Uri, content: String): Completable =
        writeToUri.write(WriteToUriRequest(uri, content))
            .doOnComplete(SaveReceiptImplAction(this, 0))
}
