/*
 * Shows a one-time picking education dialog for a batch on the activity it was built with. The
 * first delivery whose education map holds an unseen picking entry supplies that entry. The dialog
 * is opened only while the activity is not finishing and is a FragmentActivity. A shared dialog
 * factory packs the entry and batch id into the dialog's arguments and shows it synchronously, or
 * only logs when the fragment manager can no longer take transactions.
 */
package com.instacart.telvaren.v2.batch.postshopping

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.instacart.telvaren.v2.batch.postshopping.dialog.ISPSEducationDialog
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.batch.ISEducationScreen
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.util.batch.ISPSEducationApi

class ISPSEducationApiImpl(private val activity: ComponentActivity) : ISPSEducationApi {

    override fun showPickingEducationMaybe(batch: ISBatch, orderDeliveries: List<ISOrderDelivery>) {
        // Only these two screen keys count as picking education; they are compared by their rawKey
        // strings against the map keys.
        val pickingKeys = arrayOf(
            ISEducationScreen.Key.PICKING,
            ISEducationScreen.Key.PICKING_DRIVE_AND_PICK
        )

        // Deliveries with a null map are dropped, and each remaining map yields its first unseen
        // picking entry. Only the first such entry across all deliveries is shown, so at most one
        // dialog opens per call.
        orderDeliveries.mapNotNull { it.educationScreenMap }
            .mapNotNull { educationEntries ->
                educationEntries.entries.firstOrNull { (key, _) ->
                    key in pickingKeys.map { it.rawKey } && key !in batch.clientSettings.seenEducations
                }
            }
            .firstOrNull()
            ?.let { nextToOpen ->
                if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED) && activity.isFinishing.not()) {
                    // For any other activity type there is no support fragment manager, so nothing
                    // is shown.
                    if (activity is FragmentActivity) {
                        dialogFactory(activity.supportFragmentManager, nextToOpen, batch)
                    }
                }
            }
    }

    /**
     * Held as a lambda field so that every dialog is built and shown the same way; the batch
     * supplies only its id.
     */
    private val dialogFactory = { providedFragmentManager: FragmentManager,
                                  entry: Map.Entry<String, ISEducationScreen>,
                                  batch: ISBatch ->
        val dialog = ISPSEducationDialog()
            .also { dialog ->
                dialog.arguments = Bundle().apply {
                    putString("key_header", entry.value.title)
                    putString("key_image_url", entry.value.image)
                    putString("key_notice", entry.value.notice)
                    putString("key_instruction", entry.value.message)
                    putString("key_more_info", entry.value.link)
                    putLong("key_batch", batch.id)
                    putString("key_education_key", entry.key)
                }
                // Not cancelable, so the shopper cannot dismiss the dialog with back or an outside
                // tap.
                dialog.isCancelable = false
            }
        // Showing after the state is saved would throw, so it is only logged then
        if (!providedFragmentManager.isDestroyed && !providedFragmentManager.isStateSaved) {
            dialog.showNow(providedFragmentManager, "bypass_info_dialog")
        } else {
            TimberLogger.d("ISPSEducationDialog: Trying to show after StateSaved")
        }
    }
}
