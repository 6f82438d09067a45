/*
 * Shows an information bottom sheet for each message committed for the current batch. When a
 * lifecycle owner is created, the renderer subscribes to that owner's batch stream on the main
 * thread and builds a sheet from each message. Closing the sheet clears the stored message. On
 * destroy, the subscription is dropped and any open sheet is dismissed.
 */
package com.instacart.shopper.accepted_batch_messages

import android.content.Context

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.instacart.design.atoms.Text
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.RoundedBottomSheetDialog
import com.instacart.design.sheet.information.InformationSheetBuilder
import com.instacart.shopper.core.utils.android.ext.RemoteImage
import com.instacart.shopper.log.Codeowner_sharedshopper_accepted_batch_messagesimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

class AcceptedBatchMessageRenderer(
        private val acceptedBatchMessages: AcceptedBatchMessages
) : DefaultLifecycleObserver {

    private val disposable = CompositeDisposable()
    /**
     * Holds the sheet on screen so onDestroy can dismiss it; null once closed or destroyed.
     */
    private var sheet: RoundedBottomSheetDialog? = null

    override fun onCreate(owner: LifecycleOwner) {
        // An owner must both supply a batch id and be a Context to show the sheet; any other owner
        // subscribes to nothing.
        if (owner is CanRenderAcceptedBatchMessage && owner is Context) {
            val team = Codeowner_sharedshopper_accepted_batch_messagesimpl.CODEOWNER
            // Use the owning team's logger when one is registered, else the default one
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            disposable += acceptedBatchMessages.stream(owner.batchId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ message ->
                    val builder = InformationSheetBuilder()
                    builder.dismissOnOutsideTouch = true
                    builder.description = Label(Text.value(message.description))
                    message.title?.let {
                        builder.title = Label(Text.value(it))
                    }
                    message.imageUrl?.let {
                        builder.illustration(RemoteImage(it))
                    }
                    builder.closeAction(Label(Text.value(message.buttonLabel))) {
                        // With the relay-backed store, this emits the empty value that stream
                        // filters out, so later subscribers are not shown the same message again.
                        acceptedBatchMessages.clear()
                        sheet = null
                    }
                    sheet = builder.build().show(owner)
                }, { throwable ->
                    logger.w(throwable)
                })
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // clear keeps the container usable, so a later onCreate can add a new subscription.
        disposable.clear()
        sheet?.dismiss()
        sheet = null
    }
}
