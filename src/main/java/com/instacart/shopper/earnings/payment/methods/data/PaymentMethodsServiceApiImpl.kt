/*
 * Wraps the payment-methods screen service in RxJava Singles. Each method runs one suspending
 * service call on ioDispatcher inside rxSingle and maps the response into UI models:
 * ScreenDetails, RemoveResults or ToggleResults. All text, icons and colours go through the shared
 * transformer. fetchScreenDetails walks the sections, then each section's method rows, discarding
 * null entries and anything that lacks a required title. Only the screen fetch is wrapped in
 * retryExponential; removal and toggling surface their first error directly.
 */
package com.instacart.shopper.earnings.payment.methods.data

import com.instacart.design.compose.atoms.icons.PaymentIcons
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.composite_text.toRichTextSpec
import com.instacart.shopper.ids.compose.icon.customize
import com.instacart.shopper.ids.compose.text.AttributedTextSpec
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.ids.proto.attributedText
import com.instacart.shopper.ids.proto.iconSlot
import com.instacart.shopper.ids.proto.internal.BaseTransformer
import com.instacart.shopper.ids.proto.internal.IconTransformerImpl
import com.instacart.shopper.log.legacy.Timber
import instacart.fulfillment.public_apis.earnings.payment_methods.v1.GetScreenDetailsRequest
import instacart.fulfillment.public_apis.earnings.payment_methods.v1.PaymentMethodsScreenDetailsServiceApi
import instacart.fulfillment.public_apis.earnings.payment_methods.v1.RemovePaymentMethodRequest
import instacart.fulfillment.public_apis.earnings.payment_methods.v1.ToggleRequest
import instacart.fulfillment.public_apis.shared.design.v1.IDSIconsPayment
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle

/**
 * Holds no state of its own between calls. The service performs the requests, and the transformer
 * does every text, icon and colour conversion. ioDispatcher is where each rxSingle block runs, and
 * scheduler is only handed to retryExponential in fetchScreenDetails.
 */
class PaymentMethodsServiceApiImpl(
    private val service: PaymentMethodsScreenDetailsServiceApi,
    private val transformer: IdsTransformerImpl,
    private val scheduler: Scheduler,
    private val ioDispatcher: CoroutineDispatcher) {

    /**
     * Builds the whole screen from one GetScreenDetails call with a default request. A section
     * that is null or has no title is dropped without logging, while an untitled method row is
     * logged before being dropped. For example, a response with three sections, one null and one
     * untitled, yields a ScreenDetails with one Section.
     */
    fun fetchScreenDetails(): Single<ScreenDetails> {
        // rxSingle is cold, so the request is issued on each subscription, and each retry attempt
        // makes a fresh service call.
        return rxSingle(ioDispatcher) {
            service.GetScreenDetails(GetScreenDetailsRequest()).let { response ->
                ScreenDetails(
                    sections = response.payment_method_sections.mapNotNull { section ->
                        if (section == null) return@mapNotNull null
                        // A section's title is required, while its subtitle is optional. Both are
                        // converted with attributedText and a null second argument.
                        section.title?.let { title ->
                            Section(
                                title = AttributedTextSpec(transformer.attributedText(title, null)),
                                subtitle = section.subtitle?.let { AttributedTextSpec(transformer.attributedText(it, null)) },
                                methods = section.methods.mapNotNull { card ->
                                    if (card == null) return@mapNotNull null
                                    // A row is built only when the card has a title. Otherwise the
                                    // run block below logs and returns null, so mapNotNull removes
                                    // the row.
                                    card.title?.let { title ->
                                        MethodRow(
                                            id = card.payment_method_id,
                                            icon = card.icon.let { icon ->
                                                val paymentIcon = when (icon) {
                                                    // Maps the protocol icon enum to a design-system
                                                    // payment icon. Any value not listed here, including
                                                    // values added to the enum later, falls through to
                                                    // null.
                                                    IDSIconsPayment.IDS_ICONS_PAYMENT_AMERICAN_EXPRESS -> PaymentIcons.AmericanExpress
                                                    IDSIconsPayment.IDS_ICONS_PAYMENT_APPLE_PAY -> PaymentIcons.ApplePay
                                                    IDSIconsPayment.IDS_ICONS_PAYMENT_DISCOVER -> PaymentIcons.Discover
                                                    IDSIconsPayment.IDS_ICONS_PAYMENT_EBT -> PaymentIcons.EBT
                                                    IDSIconsPayment.IDS_ICONS_PAYMENT_FSA_HSA -> PaymentIcons.FSAHSA
                                                    IDSIconsPayment.IDS_ICONS_PAYMENT_FRESH_FUNDS -> PaymentIcons.FreshFunds
                                                    IDSIconsPayment.IDS_ICONS_PAYMENT_GENERIC -> PaymentIcons.Generic
                                                    IDSIconsPayment.IDS_ICONS_PAYMENT_GOOGLE_PAY -> PaymentIcons.GooglePay
                                                    IDSIconsPayment.IDS_ICONS_PAYMENT_IC_MASTERCARD -> PaymentIcons.ICMastercard
                                                    IDSIconsPayment.IDS_ICONS_PAYMENT_KLARNA -> PaymentIcons.Klarna
                                                    IDSIconsPayment.IDS_ICONS_PAYMENT_MASTERCARD -> PaymentIcons.Mastercard
                                                    IDSIconsPayment.IDS_ICONS_PAYMENT_OTC_MEDICARE -> PaymentIcons.OTCMedicare
                                                    IDSIconsPayment.IDS_ICONS_PAYMENT_PAYPAL -> PaymentIcons.PayPal
                                                    IDSIconsPayment.IDS_ICONS_PAYMENT_VENMO -> PaymentIcons.Venmo
                                                    IDSIconsPayment.IDS_ICONS_PAYMENT_VISA -> PaymentIcons.Visa
                                                    IDSIconsPayment.IDS_ICONS_PAYMENT_BANK -> PaymentIcons.Bank
                                                    else -> null
                                                }
                                                // Passes the source icon and the mapped result to
                                                // logOnNull. A null icon leaves the row in place
                                                // without an icon instead of discarding it.
                                                BaseTransformer.logOnNull("IDSIcon -> transformation for $icon", paymentIcon)
                                                paymentIcon
                                            },
                                            title = AttributedTextSpec(transformer.attributedText(title, null)),
                                            subtitle = card.description?.parts?.takeIf { it.isNotEmpty() }?.let {
                                                // The subtitle is present only when the description
                                                // exists and has at least one part. An empty parts
                                                // list gives a null subtitle rather than an empty
                                                // rich-text spec.
                                                it.toRichTextSpec(transformer, null)
                                            },
                                            action = card.trailing_action?.let { action ->
                                                action
                                                    .on_click
                                                    ?.toOnClick()
                                                    ?.let { onClick ->
                                                        if (action.icon != null) {
                                                            // A trailing action exists only when on_click
                                                            // converts to a non-null handler. When the action
                                                            // has an icon, its text is ignored, and if iconSlot
                                                            // returns null the row ends up with no action at
                                                            // all.
                                                            transformer.iconSlot(action.icon!!)?.let {
                                                                MethodRow.Action.IconAction(it, onClick)
                                                            }
                                                        } else {
                                                            // Text is used only when no icon is present. When
                                                            // neither an icon nor text is set, the action is
                                                            // null even though a click handler exists.
                                                            action.text?.let {
                                                                MethodRow.Action.TextAction(
                                                                    AttributedTextSpec(transformer.attributedText(it, null)),
                                                                    onClick
                                                                )
                                                            }
                                                        }
                                                    }
                                            },
                                            eyebrow = card.eyebrow?.let { eyebrow ->
                                                eyebrow.text?.let { text ->
                                                    val eyebrowText =
                                                        AttributedTextSpec(
                                                            transformer.attributedText(
                                                                text,
                                                                null
                                                            )
                                                        )
                                                    // The eyebrow is built only when it has text. Its
                                                    // background colour is converted through the same
                                                    // colorSpec used for banners.
                                                    MethodRow.Eyebrow(
                                                        eyebrowText,
                                                        transformer.colorSpec(eyebrow.background)
                                                    )
                                                }
                                            },
                                            toggle = card.auto_transfer?.toToggle(transformer)
                                        )
                                    } ?: run {
                                        // Logs each untitled row before it is dropped, so
                                        // omissions from the response show up in logs. Untitled
                                        // sections are not logged.
                                        Timber.e("PaymentMethodsData: Payment method title can't be null")
                                        null
                                    }

                                },
                                footer = section.section_footer.toFooter(transformer),
                                banner = section.promo_banner?.let { banner ->
                                    banner.title?.let { title ->
                                        Banner(
                                            icon = banner.leading_icon?.let { leadingIcon ->
                                                IconTransformerImpl.internalIconSlot(leadingIcon.icon)?.also { slot ->
                                                    transformer.colorSpec(leadingIcon.tint)?.let { slot.customize(it) }
                                                }
                                            },
                                            title = AttributedTextSpec(transformer.attributedText(title, null)),
                                            text = banner.description?.parts?.takeIf { it.isNotEmpty() }?.let {
                                                // Banner text follows the same non-empty-parts rule
                                                // as row subtitles. The banner itself needs a title.
                                                // Its leading icon comes from internalIconSlot, and
                                                // the tint is applied with customize only when
                                                // colorSpec yields a value.
                                                it.toRichTextSpec(transformer, null)
                                            },
                                            backgroundColor = transformer.colorSpec(banner.background)
                                        )
                                    }
                                }
                            )
                        }
                    },
                    footer = response.footer.toFooter(transformer)
                )
            }
        }.retryExponential(2, scheduler = scheduler)
    }

    /**
     * refresh_required is passed through so the caller can decide whether to refetch the screen.
     * This call does not refetch by itself.
     */
    fun removeMethod(id: String): Single<RemoveResults> {
        // Makes a single attempt per subscription with no retry, so a failed removal reaches the
        // subscriber as onError. The toast is optional and is converted with toTextSpec only when
        // present.
        return rxSingle(ioDispatcher) {
            service.RemovePaymentMethod(
                RemovePaymentMethodRequest(payment_method_id = id)
            ).let { response ->
                RemoveResults(
                    toastMessage = response.toast_message?.let { it.toTextSpec() },
                    isFullScreenRefreshNeeded = response.refresh_required
                )
            }
        }
    }

    /**
     * Sends the requested checked state for one payment method and returns the toggle as the
     * backend reports it after the change. The caller should render that returned toggle rather
     * than assume the requested state.
     */
    fun toggle(id: String, isChecked: Boolean): Single<ToggleResults> {
        return rxSingle(ioDispatcher) {
            service.Toggle(
                ToggleRequest(
                    payment_method_id = id,
                    is_checked = isChecked
                )
            ).let { response ->
                requireNotNull(response.section) { "BE result toggle section can't be null" }
                // The first check rejects a missing section, and this one rejects a section that
                // toToggle cannot convert. Either failure throws IllegalArgumentException inside
                // the coroutine, which rxSingle delivers as onError.
                val toggle = requireNotNull(response.section?.toToggle(transformer)) { "Toggle section can't be null" }
                // The toast message and refresh flag are carried through in the same way as in
                // removeMethod. Any refetch of the screen is left to the caller.
                ToggleResults(
                    toggle = toggle,
                    toastMessage = response.toast_message?.let { it.toTextSpec() },
                    isFullScreenRefreshNeeded = response.refresh_required
                )
            }
        }
    }
}
