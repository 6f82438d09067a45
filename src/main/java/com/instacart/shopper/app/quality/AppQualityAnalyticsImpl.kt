/*
 * Maps an optional store info response to the app's StoreInfo model as an RxJava Function that
 * fits a flatMapMaybe step. It emits nothing when the response, its store_info or its address is
 * missing, and otherwise emits exactly one StoreInfo. Service hours, route and navigate action are
 * each mapped only when present and stay null otherwise, and unknown wire enum values fall back to
 * a default. The navigate icon is tinted with the idsTransformer of analyticsApi.
 */
package com.instacart.shopper.app.quality

import com.instacart.design.atoms.SemanticColor
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.shopper.profile.ProfileRouletteFilterModule
import com.instacart.shopper.profile.toTintedIcon
import com.instacart.shopper.store_busyness.data.StoreAddress
import com.instacart.shopper.store_busyness.data.StoreInfo
import com.instacart.shopper.store_busyness.data.StoreNavigateAction
import com.instacart.shopper.store_busyness.data.StoresRepoImpl
import instacart.fulfillment.public_apis.lfw.shared.v1.ServiceHoursInfo
import instacart.fulfillment.public_apis.lfw.shared.v1.StoreRoute
import instacart.fulfillment.public_apis.lfw.stores.v1.GetStoreInfoResponse
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Function
import java.util.Optional

/**
 * analyticsApi is typed Any but must be a StoresRepoImpl whenever a response carries a navigate
 * action icon, since apply casts it then.
 */
class AppQualityAnalyticsImpl(
  internal val analyticsApi: Any
) : Function<Optional<GetStoreInfoResponse>, MaybeSource<out StoreInfo>> {

  override fun apply(response: Optional<GetStoreInfoResponse>): MaybeSource<out StoreInfo> {
    // Unwraps the Optional to a nullable, so an absent response takes the empty path below.
    val storeInfo = if (response.isPresent) response.get() else null

    val address = storeInfo?.store_info?.address
    // An empty Maybe lets the downstream chain complete without emitting a StoreInfo.
    if (storeInfo?.store_info == null || address == null) {
      return Maybe.empty()
    }

    // Only the first address line is kept; an empty address_lines list gives an empty street
    // address.
    val storeAddress = StoreAddress(
      streetAddress = address.address_lines.firstOrNull() ?: "",
      locality = address.locality,
      administrativeArea = address.administrative_area,
      postalCode = address.postal_code,
      regionCode = address.region_code
    )

    val hoursInfo = storeInfo.store_info?.service_hours_info
    val serviceHours = if (hoursInfo != null) {
      com.instacart.shopper.store_busyness.data.ServiceHoursInfo(
        text = hoursInfo.text,
        style = when (hoursInfo.style) {
          // DEFAULT and UNKNOWN both map to DEFAULT, and because this when is an expression it
          // must cover every wire constant, so a new constant stops compilation until it is
          // mapped.
          ServiceHoursInfo.HoursTextStyle.TEXT_STYLE_DEFAULT,
          ServiceHoursInfo.HoursTextStyle.TEXT_STYLE_UNKNOWN -> {
            com.instacart.shopper.store_busyness.data.ServiceHoursInfo.HoursTextStyle.DEFAULT
          }
          ServiceHoursInfo.HoursTextStyle.TEXT_STYLE_WARNING -> {
            com.instacart.shopper.store_busyness.data.ServiceHoursInfo.HoursTextStyle.WARNING
          }
          ServiceHoursInfo.HoursTextStyle.TEXT_STYLE_IMPORTANT -> {
            com.instacart.shopper.store_busyness.data.ServiceHoursInfo.HoursTextStyle.IMPORTANT
          }
        }
      )
    } else {
      null
    }

    val storeRoute = storeInfo.store_info?.route
    val route = if (storeRoute != null) {
      com.instacart.shopper.store_busyness.data.StoreRoute(
        unit = when (storeRoute.unit) {
          // An unknown unit is treated as miles.
          StoreRoute.DistanceUnit.DISTANCE_UNIT_MILES, StoreRoute.DistanceUnit.DISTANCE_UNIT_UNKNOWN -> {
            com.instacart.shopper.store_busyness.data.StoreRoute.Unit.MILES
          }
          StoreRoute.DistanceUnit.DISTANCE_UNIT_KILOMETERS -> {
            com.instacart.shopper.store_busyness.data.StoreRoute.Unit.KILOMETERS
          }
        },
        distance = storeRoute.distance,
        travelTime = storeRoute.travel_time.toDouble(),
        mode = when (storeRoute.mode) {
          // An unknown mode is treated as driving.
          StoreRoute.Mode.MODE_DRIVING, StoreRoute.Mode.MODE_UNKNOWN -> {
            com.instacart.shopper.store_busyness.data.StoreRoute.Mode.DRIVING
          }
          StoreRoute.Mode.MODE_WALKING -> {
            com.instacart.shopper.store_busyness.data.StoreRoute.Mode.WALKING
          }
        }
      )
    } else {
      null
    }

    val navigateAction = if (storeInfo.store_info?.navigate_action?.icon != null) {
      // The icon is non-null here by the check above and is tinted with the StoresRepoImpl
      // transformer, a grayscale color and the Directions icon.
      val icon = storeInfo.store_info?.navigate_action?.icon.let { idsIcon ->
          idsIcon!!.toTintedIcon(
            (analyticsApi as StoresRepoImpl).idsTransformer,
            SemanticColor.SYSTEM_GRAYSCALE_80,
            Icons.Directions
          )
      }

      StoreNavigateAction(icon = icon)
    } else {
      null
    }

    // Only the address is guaranteed; route, hours and navigate action may each be null.
    return Maybe.just(
      StoreInfo(
        address = storeAddress,
        route = route,
        serviceHoursInfo = serviceHours,
        navigateAction = navigateAction
      )
    )
  }
}
