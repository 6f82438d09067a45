/*
 * Fetches the incentives from the service and turns them into a Promotions model for display. The
 * call and mapping run on the injected dispatcher. Each section's content goes through one
 * transformer built for the call. Every user action, whether it comes from transformed content,
 * the help icon or a section toggle, is passed back to the caller's events callback as a
 * PromotionsEvent.
 */
package com.instacart.shopper.promotions

import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.icons.spec.ClickableIconSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.promotions.common.data.PromotionContentTransformer
import instacart.fulfillment.public_apis.incentives.v1.GetIncentivesRequest
import instacart.fulfillment.public_apis.incentives.v1.IncentivesServiceApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.UUID

class GetPromotionsImpl(
  private val service: IncentivesServiceApi,
  private val ioDispatcher: CoroutineDispatcher,
  private val transformerFactory: PromotionContentTransformer.Factory
) {

  /**
   * The events lambda is captured by click handlers inside the returned model, so it can be
   * invoked long after this suspend call has returned.
   */
  suspend fun promotions(events: (PromotionsEvent) -> Unit): Promotions = withContext(ioDispatcher) {
    val response = service.GetIncentives(GetIncentivesRequest())
    // Throws NullPointerException when the response carries no incentives, so the caller gets an
    // exception and no partial model.
    val incentives = response.incentives!!
    // One transformer is shared by all sections, and its callback turns each transformer event
    // into the matching PromotionsEvent.
    val transformer = transformerFactory.create { event ->
      when (event) {
        is PromotionContentTransformer.Event.Navigate -> {
          events(PromotionsEvent.Navigate(event.route))
        }
        is PromotionContentTransformer.Event.Alert.Show -> {
          events(PromotionsEvent.Alert(event.alertSpec))
        }
        // Dismiss is matched by equality with no is check, so it is a single instance with no
        // payload.
        PromotionContentTransformer.Event.Alert.Dismiss -> {
          events(PromotionsEvent.DismissAlert())
        }
      }
    }
    // The help icon is added only when a deeplink is present; tapping it emits a Navigate event to
    // that deeplink.
    Promotions(
      title = incentives.title,
      helpCenter = incentives.help_center_deeplink?.let { deeplink ->
        ClickableIconSpec.Clickable(Icons.Help,
            { events(PromotionsEvent.Navigate(Route.DeepLink(deeplink))) },
            "".toTextSpec())
      },
      sections = incentives.sections.map { section ->
        val id = UUID.randomUUID()
        // A new random UUID is made for each section on every call, so keys are not stable across
        // reloads; the same id goes into the toggle event so the handler can tell which section
        // changed.
        Section(
            key = id,
            title = section.title,
            expandCollapse = section.is_expandable.takeIf { it }?.let {
              // Built only when is_expandable is true; takeIf yields null otherwise, so
              // non-expandable sections get no expand control.
              DsRowSpec.TrailingOption.ExpandCollapse(
                  false,
                  { expanded ->
                    events(PromotionsEvent.ToggleSectionExpanded(expanded, id))
                  },
                  null
              )
            },
            content = transformer.transform(section.content)
        )
      }
    )
  }
}
