/*
 * Loads Cart Star data over RPC on the IO dispatcher and maps it into
 * MetricsCommonIntermediaryData with a hero header. The response goes through three steps: the
 * required hero header is checked, an optional full-screen orientation is picked, and the on-load
 * info becomes a ShowOnLoad variant or is logged and dropped. All three feed the final data object
 * along with the response contents.
 */
package com.instacart.shopper.metrics.common.screen

import com.instacart.shopper.log.Codeowner_sharedshopper_metrics_common_screenimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.metrics.common.screen.MetricsCommonIntermediaryData.ImmediateFullScreenOrientation
import com.instacart.shopper.metrics.common.screen.MetricsCommonIntermediaryData.ShowOnLoad
import com.instacart.shopper.rpc.RpcValidationException
import instacart.fulfillment.public_apis.cart_star.v1.CartStarServiceApi
import instacart.fulfillment.public_apis.cart_star.v1.GetCartStarRequest
import instacart.fulfillment.public_apis.shopper_metrics.shared.v1.Content
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle

class GetCartStarImpl(
  private val ioDispatcher: CoroutineDispatcher,
  private val serviceApi: CartStarServiceApi,
) : GetCartStar {
  override fun invoke(): Single<MetricsCommonIntermediaryData> {
    return rxSingle(ioDispatcher) {
      val response = serviceApi.GetCartStar(GetCartStarRequest())

      // A missing hero_header fails the whole Single with RpcValidationException, because the hero
      // header cannot be built without it.
      val header = response.hero_header
        ?: throw RpcValidationException("hero_header is required but was null", "cart_star")

      // The orientation is null unless both response.orientation and its full_screen value are
      // set, and the id comes from the outer orientation object.
      val orientation =
        response.orientation?.let { responseOrientation ->
          responseOrientation.full_screen?.let {
            ImmediateFullScreenOrientation(id = responseOrientation.id, orientation = it)
          }
        }

      val showOnLoad = response.on_load_info?.let { orientationInfo ->
        when {
          // The branches are checked in order, so a layout that carries both a full-screen message
          // and an information sheet yields FullScreenMessage.
          orientationInfo.layout?.full_screen_message != null -> ShowOnLoad.FullScreenMessage(
            id = orientationInfo.id,
            fullScreenMessage = orientationInfo.layout!!.full_screen_message!!,
          )
          orientationInfo.layout?.information_sheet != null -> ShowOnLoad.InformationSheet(
            id = orientationInfo.id,
            informationSheet = orientationInfo.layout!!.information_sheet!!,
          )
          else -> {
            // Log through the owning team's logger when a code owner is set.
            val team = Codeowner_sharedshopper_metrics_common_screenimpl.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            // An on_load_info with no layout, or with neither known layout, logs an error and
            // leaves showOnLoad null, but its tracking event is still kept below.
            logger.e("Unknown showOnLoad type: $orientationInfo")
            null
          }
        }
      }

      // The header text becomes a single logo Content entry, and onLoadedTracking is empty when
      // on_load_info or its event is null.
      MetricsCommonIntermediaryData(
        contents = response.contents,
        header = MetricsCommonIntermediaryData.Header.Hero(
          helpCenterDeeplink = header.help_center_deeplink,
          title = header.title,
          backgroundColor = header.background_color,
          backgroundImage = header.background_image,
          customRow = listOf(Content(flexible_row = header.text))
        ),
        immediateFullScreenOrientation = orientation,
        showOnLoad = showOnLoad,
        onLoadedTracking = listOfNotNull(
          response.on_load_info?.tracking_event,
        )
      )
    }
  }
}
