/*
 * Builds a confirmation sheet for calling or chatting, depending on which of two flags fixed at
 * construction are false. Both methods pick a title, body and confirm label from string resources,
 * or return null if no branch matches. They pair a cancel button that runs nothing with a confirm
 * button that runs the caller's callback.
 */
package com.instacart.shopper.delivery.contact

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.organisms.specs.SheetSpec
import com.instacart.shopper.delivery.contact.customer.R

/**
 * The flags never change after construction, so each method returns the same kind of result every
 * time on one instance.
 */
class ContactShopperImpl(
    @JvmField val canCall: Boolean,
    @JvmField val canChat: Boolean
) {
    // Returns null when calling is available and no confirmation sheet is needed.
    fun callSheetSpec(onConfirm: () -> Unit): SheetSpec.StandardSheet.ConfirmationSheet? {
        val cancel = ResourceText(R.string.contact_customer_cancel)

        var title: ResourceText? = null
        var body: ResourceText? = null
        var call: ResourceText? = null
        when {
            // Branch order matters: the first branch takes canCall=false, canChat=true and uses
            // the contact_text strings, so the next branch only sees both flags false and uses the
            // no-contact strings.
            !canCall && canChat -> {
                title = ResourceText(R.string.contact_text_alerttitle)
                body = ResourceText(R.string.contact_text_alertmessage)
                call = ResourceText(R.string.i_needto_call)
            }
            !canCall -> {
                title = ResourceText(R.string.text_no_contact_alerttitle)
                body = ResourceText(R.string.format_no_contact_alertmessage)
                call = ResourceText(R.string.i_needto_call)
            }
        }

        // Each branch sets call and body together, so this check only asks whether a branch
        // matched.
        return if (call != null && body != null) {
            // Only the confirm button calls onConfirm; the cancel action and the trailing handler
            // do nothing.
            SheetSpec.StandardSheet.ConfirmationSheet(
                title,
                body,
                SheetSpec.StandardSheet.ConfirmationSheet.Buttons.Primary(
                    SheetSpec.Button(cancel, {}, false),
                    SheetSpec.Button(call, onConfirm, false)
                ),
                {}
            )
        } else {
            null
        }
    }

    // Returns null when chatting is available and no confirmation sheet is needed.
    fun chatSheetSpec(onConfirm: () -> Unit): SheetSpec.StandardSheet.ConfirmationSheet? {
        val cancel = ResourceText(R.string.contact_customer_cancel)

        var title: ResourceText? = null
        var body: ResourceText? = null
        var text: ResourceText? = null
        when {
            // This mirrors callSheetSpec with the roles swapped: canChat=false, canCall=true takes
            // this branch, and both flags false fall through to the next one.
            !canChat && canCall -> {
                title = ResourceText(R.string.contact_call_alerttitle)
                body = ResourceText(R.string.contact_call_alertmessage)
                text = ResourceText(R.string.i_needto_text)
            }
            !canChat -> {
                title = ResourceText(R.string.text_no_contact_alerttitle)
                body = ResourceText(R.string.format_no_contact_alertmessage)
                text = ResourceText(R.string.i_needto_text)
            }
        }

        return if (text != null && body != null) {
            SheetSpec.StandardSheet.ConfirmationSheet(
                title,
                body,
                SheetSpec.StandardSheet.ConfirmationSheet.Buttons.Primary(
                    SheetSpec.Button(cancel, {}, false),
                    SheetSpec.Button(text, onConfirm, false)
                ),
                {}
            )
        } else {
            null
        }
    }
}
