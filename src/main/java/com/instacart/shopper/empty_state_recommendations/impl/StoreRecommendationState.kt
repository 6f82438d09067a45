/*
 * Defines the row states of the recommendations list: a sealed base with a title and a
 * bullet-separated subtitle, plus parking and store variants. Each variant passes its own name and
 * address fields up to the base as title and subtitle, so both can be read through the base type.
 * Nested classes carry the promo labels, logo and wait time of store rows.
 */
package com.instacart.shopper.empty_state_recommendations.impl

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Immutable
import com.instacart.design.atoms.Color
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.shopper.empty_state_recommendations.impl.compose.BulletSeparatedTextSpec
import com.instacart.shopper.ids.shopper.circleicons.CircleIconSpec
import com.instacart.shopper.ids.shopper.compat.CompatText
import com.instacart.shopper.ids.shopper.compat.DelegatingCompatColor
import com.instacart.shopper.location.Location

@Immutable
sealed class StoreRecommendationState(
  open val title: TextSpec,
  open val subtitle: BulletSeparatedTextSpec
) {

  /**
   * Parking rows have no click handler. The tint, parking and promo fields default to null, and
   * ModelToViewStateTransformer leaves them at those defaults.
   */
  @Immutable
  data class ParkingRecommendationsRowState(
    val showDivider: Boolean,
    val navigateSpec: CircleIconSpec?,
    val storeDemandTintColor: Color? = null,
    val parkingData: IconTextState? = null,
    val storePromo: IconTextState? = null,
    val name: TextSpec,
    val address: BulletSeparatedTextSpec,
    val logoUrl: String? = null,
    val location: Location
  ) : StoreRecommendationState(name, address)

  /**
   * Store rows add an onClick handler and a key. Promo labels are an empty list rather than null
   * when there are none.
   */
  @Immutable
  data class StoreRecommendationRowState(
    val showDivider: Boolean,
    val storeDemandTintColor: Color?,
    val parkingData: IconTextState?,
    val storePromo: IconTextState?,
    val navigateSpec: CircleIconSpec?,
    val storeLogoUrl: Logo,
    val waitTime: WaitTimeState?,
    val promoLabels: ArrayList<Label>,
    val onClick: () -> Unit,
    val key: String,
    val distanceAddress: BulletSeparatedTextSpec,
    val name: ValueText
  ) : StoreRecommendationState(name, distanceAddress) {

    data class Label(
      val text: CompatText,
      val background: DelegatingCompatColor
    )

    /**
     * placeHolder is a drawable resource id; the transformer always sets ds_placeholder_circle,
     * while url may be null.
     */
    data class Logo(
      val url: String?,
      @DrawableRes val placeHolder: Int
    )

    data class WaitTimeState(
      val title: String
    )

  }

}
