/*
 * Closed set of remove-batch events; DetailOptionSelected carries the chosen option with its typed
 * text, while submit, load and confirm events carry nothing.
 */
package com.instacart.shopper.remove.batch

sealed class ISRemoveBatchEvent {
    data class OptionSelected(val option: CancellationOptions.RemoveBatchOption) : ISRemoveBatchEvent()

    data class DetailOptionSelected(
        val option: CancellationOptions.RemoveBatchOption,
        val text: String
    ) : ISRemoveBatchEvent()

    object SubmitForm : ISRemoveBatchEvent()

    object LoadOptions : ISRemoveBatchEvent()

    object SubmitConfirmed : ISRemoveBatchEvent()
}
