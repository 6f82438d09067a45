/*
 * Closed set of commands for the remove-batch flow: load options, record a choice, submit, toggle
 * request activity (active by default) and complete the form.
 */
package com.instacart.shopper.remove.batch

sealed class ISRemoveBatchCommand {
    data class LoadOptions(val options: CancellationOptions) : ISRemoveBatchCommand()

    data class SelectOption(val choice: RemoveBatchOptionChoice) : ISRemoveBatchCommand()

    object SubmitForm : ISRemoveBatchCommand()

    data class UpdateRequestState(val isActive: Boolean = true) : ISRemoveBatchCommand()

    data class CompleteForm(val requiresCustomerSupport: Boolean) : ISRemoveBatchCommand()
}
