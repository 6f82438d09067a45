/*
 * Describes navigation to the club membership screen as a route whose query parameters carry the
 * membership number, name, screenshot-blocking flag and optional display data.
 */
package com.instacart.shopper.club.membership.navigation

import com.instacart.shopper.navigation.Route

data class ClubMembershipRoute(
    val number: String,
    val name: String,
    val warehouseLogoUrl: String?,
    val isBlockScreenshotRequired: Boolean,
    val numberBarcodeEncoding: String?,
    val shopperAvatarUrl: String?,
    val shopperDescription: String?
) : Route(
    path = PATH,
    queryParams = buildList {
        /**
         * Number and name are added unconditionally, and the order of these calls fixes the order
         * of the parameters in the list.
         */
        add(PARAM_NUMBER to number)
        add(PARAM_NAME to name)
        /**
         * Nullable fields are skipped when null, so a missing logo yields no warehouse_logo_url
         * entry at all rather than an empty one.
         */
        warehouseLogoUrl?.let { add(PARAM_WAREHOUSE_LOGO_URL to it) }
        /**
         * The flag is always present, serialized through toString as "true" or "false".
         */
        add(PARAM_IS_BLOCK_SCREENSHOT_REQUIRED to isBlockScreenshotRequired.toString())
        numberBarcodeEncoding?.let { add(PARAM_NUMBER_BARCODE_ENCODING to it) }
        shopperAvatarUrl?.let { add(PARAM_SHOPPER_AVATAR_URL to it) }
        shopperDescription?.let { add(PARAM_SHOPPER_DESCRIPTION to it) }
    }
) {

    companion object {
        private const val PATH = "club_membership"
        private const val PARAM_NUMBER = "number"
        private const val PARAM_NAME = "name"
        private const val PARAM_WAREHOUSE_LOGO_URL = "warehouse_logo_url"
        private const val PARAM_IS_BLOCK_SCREENSHOT_REQUIRED = "is_block_screenshot_required"
        private const val PARAM_NUMBER_BARCODE_ENCODING = "number_barcode_encoding"
        private const val PARAM_SHOPPER_AVATAR_URL = "shopper_avatar_url"
        private const val PARAM_SHOPPER_DESCRIPTION = "shopper_description"
    }

}
