/*
 * Loads the extra-items self-resolution screen from a remote service and maps it into a UI model,
 * then reports which of its two buttons was clicked and returns the deep link to follow. Both
 * calls switch to the injected dispatcher and share one service instance, resolved from the Dagger
 * Lazy on first use. getScreenDetails fails fast when either button is missing. Its button specs
 * receive the emitter and the whole response for their click handlers.
 */
package com.instacart.shopper.checkout.self.padding.extra.items

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.shopper.checkout.state.rpc.toImageBadgeSpec
import com.instacart.shopper.composite_text.toRichTextSpec
import com.instacart.shopper.ids.compose.icon.customize
import com.instacart.shopper.ids.compose.text.AttributedTextSpec
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.ids.proto.attributedText
import com.instacart.shopper.ids.proto.internal.IconTransformerImpl
import com.instacart.shopper.ids.proto.toButtonSpec
import dagger.Lazy
import instacart.fulfillment.public_apis.omega.screens.checkout_self_resolution.v1.extra_items_screen_details.v1.GetScreenDetailsRequest
import instacart.fulfillment.public_apis.omega.screens.checkout_self_resolution.v1.extra_items_screen_details.v1.ResolutionType
import instacart.fulfillment.public_apis.omega.screens.checkout_self_resolution.v1.extra_items_screen_details.v1.ResolveRequest
import instacart.fulfillment.public_apis.omega.screens.checkout_self_resolution.v1.extra_items_screen_details.v1.SelfResolutionExtraItemsScreenDetailsServiceApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetCheckoutSelfPaddingExtraItemsApiImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val serviceApi: Lazy<SelfResolutionExtraItemsScreenDetailsServiceApi>,
    private val idsTransformer: IdsTransformerImpl
) {

    /**
     * Lazy.get() is deferred to the first request rather than construction; Kotlin's default lazy
     * is synchronized, so concurrent first calls still get one instance.
     */
    private val service by lazy { serviceApi.get() }

    /**
     * The emitter is never called here; it is only passed, with the response, into the two button
     * click lambdas.
     */
    internal suspend fun getScreenDetails(
        batchId: Long,
        orderDeliveryId: Long,
        emitter: (CheckoutSelfPaddingExtraItemsEvents) -> Unit
    ): CheckoutSelfPaddingExtraItemsServiceModel = withContext(ioDispatcher) {
        val request = GetScreenDetailsRequest(
            batch_id = batchId,
            order_delivery_id = orderDeliveryId
        )
        val response = service.GetScreenDetails(request)
        // requireNotNull throws IllegalArgumentException with this message, so a response lacking
        // either button aborts the whole mapping instead of yielding a screen without actions.
        requireNotNull(response.top_button) { "Internal error: Top Button is missing" }
        requireNotNull(response.bottom_button) { "Internal error: Bottom Button is missing" }

        CheckoutSelfPaddingExtraItemsServiceModel(
            banner = response.top_banner?.let {
                CheckoutSelfPaddingExtraItemsBannerSpec(
                    // Icon is tinted with the given color, or grayscale when none is set
                    icon = it.leading_icon?.let { icon ->
                        IconTransformerImpl.internalIconSlot(icon.icon)?.customize(
                            idsTransformer.colorSpec(icon.tint) ?: ColorSpec.SystemGrayscale80
                        )
                    },
                    title = it.title?.let { title ->
                        AttributedTextSpec(idsTransformer.attributedText(title, null))
                    },
                    subtitle = it.description?.toRichTextSpec(idsTransformer, null)
                )
            },
            title = response.title?.let { title ->
                AttributedTextSpec(idsTransformer.attributedText(title, null))
            },
            subtitle = response.subtitle?.let { subtitle ->
                AttributedTextSpec(idsTransformer.attributedText(subtitle, null))
            },
            orderItems = response.order_items.map { it.toImageBadgeSpec() },
            topButton = response.top_button?.toButtonSpec(
                true,
                TopButtonClickLambda(
                    emitter,
                    response
                )
            ),
            bottomButton = response.bottom_button?.toButtonSpec(
                true,
                BottomButtonClickLambda(emitter, response)
            )
        )
    }

    /**
     * isTop true reports the top button as clicked and false the bottom one.
     */
    suspend fun resolve(batchId: Long, orderDeliveryId: Long, isTop: Boolean): String = withContext(ioDispatcher) {
        val request = ResolveRequest(
            batch_id = batchId,
            order_delivery_id = orderDeliveryId,
            resolve_type = if (isTop) ResolutionType.RESOLUTION_TYPE_TOP_BUTTON_CLICKED
            else ResolutionType.RESOLUTION_TYPE_BOTTOM_BUTTON_CLICKED,
        )
        val result = service.Resolve(request)
        // check throws IllegalStateException when the link is null, empty or whitespace only, such
        // as "  ".
        check(!result.deep_link_to_navigate.isNullOrBlank()) {
            "Internal error: Deeplink is null or empty"
        }
        result.deep_link_to_navigate ?: ""
    }
}
