/*
 * Defines the navigation routes under the profile path: the edit screen for one field and the
 * sample-photo screen.
 */
package com.instacart.shopper.profile

import androidx.annotation.DrawableRes
import com.instacart.shopper.navigation.Route

sealed class ProfileRoute(path: String, params: List<Pair<String, String>>) : Route(
  path = "profile",
  subPath = path,
  queryParams = params
) {
  /**
   * Example: Edit(Field.PHONE) gives the sub-path phone/edit with no query parameters.
   */
  data class Edit(val field: Field) : ProfileRoute("${field.key}/edit", emptyList()) {

    enum class Field(val key: String) {
      EMAIL("email"),
      PHONE("phone")
    }
  }

  /**
   * The drawable id is passed as the string query parameter drawable_resource_id.
   */
  data class SamplePhoto(@DrawableRes val drawableResId: Int) : ProfileRoute(
    path = "sample_photo",
    params = listOf(
      "drawable_resource_id" to drawableResId.toString()
    )
  )
}
