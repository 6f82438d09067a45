/*
 * Builds and shows a one-off education dialog for a batch. The dialogFactory lambda copies one
 * education screen entry and the batch id into the dialog's argument Bundle, then shows the dialog
 * straight away. If the fragment manager is destroyed or has already saved its state, the dialog
 * is not shown and a debug line is logged.
 */
package com.instacart.shopper.picking.bagstaging

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.batch.ISEducationScreen
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_bagstagingimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider

class StagingEducationApi(
    val batchRepo: ISBatchRepoApi,
    val intentProvider: DefaultIntentProvider
) {
    /**
     * The entry's key and value are used separately: the value supplies the header, image URL,
     * notice, instruction and link, and the key goes into "key_education_key".
     */
    val dialogFactory = { fragmentManager: FragmentManager, educationItem: Map.Entry<String, ISEducationScreen>, batch: ISBatch ->
        val batchId = batch.id
        val dialog = EducationDialog(batchRepo, intentProvider).apply {
            // Values go into fragment arguments instead of constructor fields, so the framework
            // keeps them if the dialog is re-created.
            arguments = Bundle().apply {
                val screen = educationItem.value
                putString("key_header", screen.title)
                putString("key_image_url", screen.image)
                putString("key_notice", screen.notice)
                putString("key_instruction", screen.message)
                putString("key_more_info", screen.link)
                putLong("key_batch", batchId)
                putString("key_education_key", educationItem.key)
            }
            // Back presses and taps outside the dialog do not dismiss it.
            isCancelable = false
        }
        if (!fragmentManager.isDestroyed && !fragmentManager.isStateSaved) {
            // showNow commits the transaction at once. Doing this after state is saved would throw
            // IllegalStateException, so the check above skips showing in that case.
            dialog.showNow(fragmentManager, "bypass_info_dialog")
        } else {
            // Use the team's logger when a code owner is set, otherwise the default one
            val team = Codeowner_sharedshopper_picking_bagstagingimpl.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.d("Staging Education Dialog: Trying to show after StateSaved")
        }
    }
}
