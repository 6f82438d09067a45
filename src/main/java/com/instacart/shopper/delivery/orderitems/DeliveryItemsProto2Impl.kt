/*
 * Loads the delivery items screen for one delivery and turns the service response into
 * DeliveryItemsContent. Each invoke call switches to the IO dispatcher and fetches screen details
 * for deliveryId. It then reports an opened event listing the section header labels, and maps the
 * sections, bottom row and icon through the transformer and its helpers.
 */
package com.instacart.shopper.delivery.orderitems

import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.shopper.analytics.structured.StructuredEventDeliveryItemsOpened
import com.instacart.shopper.composite_text.toPlainString
import com.instacart.shopper.ids.shopper.order.ImageBadgeSpec

import instacart.fulfillment.public_apis.delivery.order_items.v1.GetScreenDetailsRequest
import instacart.fulfillment.public_apis.delivery.order_items.v1.OrderItemsScreenDetailsServiceApi

import io.reactivex.rxjava3.core.Scheduler

import javax.inject.Named

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * deliveryId picks which delivery's screen is requested, while the analytics event takes its id
 * from transformer.deliveryId instead.
 */
class DeliveryItemsProto2Impl(@Named("order_delivery_id") private val deliveryId: Long,
                              private val ioDispatcher: CoroutineDispatcher,
                              private val serviceApi:OrderItemsScreenDetailsServiceApi,
                              private val computationScheduler: Scheduler,
                              private val transformer: DeliveryItemTransformer2
) {
    /**
     * The caller suspends until the request and mapping finish, and any exception from the service
     * call propagates out of withContext to the caller.
     */
    suspend operator fun invoke(): DeliveryItemsContent = withContext(ioDispatcher) {
            val res = serviceApi.GetScreenDetails(GetScreenDetailsRequest(deliveryId))
            val title = res.screen_title.toTextSpec()
            val sections = res.sections

            // Report the header labels of the sections that were opened
            transformer.analyticsApi.trackEvent(
                StructuredEventDeliveryItemsOpened(
                    transformer.deliveryId,
                    sections.mapNotNull { it.layout?.header_row?.leading_label?.toPlainString() }
                )
            )

            // Each section becomes one ScreenSection with the transformed header row and a single
            // subsection holding only image badges; a missing layout gives a null header row and
            // no badges. A badge count of "3" shows 3, while "1" or non-numeric text shows none.
            val screenSections = sections.map { section ->
                val layout = section.layout
                ScreenSection(
                    ScreenSection.HeaderTitle.ContentRow(transformer.toContentRowSpec(layout?.header_row)),
                    SubSection(
                        null,
                        emptyList(),
                        layout?.image_badges?.map { badge ->
                            ImageBadgeSpec(
                                badge.image_url,
                                null,
                                // A count is only shown when there is more than one item
                                badge.count.toIntOrNull()?.takeIf { it > 1 },
                                badge.image_url
                            )
                        } ?: emptyList()
                    ),
                    null
                )
            }

            // The bottom row is built from the whole response, and only when bottom_content is
            // present; otherwise it is null.
            DeliveryItemsContent(
                title,
                screenSections,
                res.bottom_content?.let { transformer.toContentRowSpec(res) },
                transformer.idsTransformer.identifier(res.icon)
            )
    }
}
