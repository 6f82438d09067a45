/*
 * Opens the system create-document picker for a CSV receipt and returns the chosen Uri with the
 * receipt text to write. createIntent keeps the text in this instance and parseResult returns it,
 * then clears it, so each launch must pair with its own result.
 */
package com.instacart.shopper.earnings.week

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import com.instacart.shopper.earnings.endpoint.models.SavableReceipt

class CreateReceiptDestination : ActivityResultContract<SavableReceipt, CreateReceiptDestination.Output>() {
    data class Output(val destination: Uri?, val content: String)

    private val delegate = ActivityResultContracts.CreateDocument("text/csv")
    /**
     * Null between launches; parseResult turns a missing value into an empty string.
     */
    private var content: String? = null

    override fun createIntent(context: Context, input: SavableReceipt): Intent {
        val filename = input.filename
        return delegate.createIntent(context, filename).also {
            content = input.content
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Output {
        // Null when the picker is cancelled or returns no intent.
        val input = delegate.parseResult(resultCode, intent)
        return Output(input, content.orEmpty()).also { content = null }
    }
}
