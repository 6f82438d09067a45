/*
 * Lists the editable fields, each with its analytics key and the verification medium used before
 * editing.
 */
package com.instacart.shopper.profile.edit

import com.instacart.shopper.navigation.Route

enum class ProfileField(
    internal val key: String,
    internal val defaultMedium: Route.Security.Verify.Medium
) {
  PHONE("phone", Route.Security.Verify.Medium.EMAIL),
  EMAIL("email", Route.Security.Verify.Medium.SMS)
}
