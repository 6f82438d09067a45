/*
 * Describes a route to the viewer_activity path with the view sub-path. Any image URLs and message
 * id that are given become query parameters.
 */
package com.instacart.shopper.picking

import com.instacart.shopper.navigation.Route

class ViewerActivityRoute(
    imageUrl: String?,
    largeImageUrl: String?,
    messageId: String? = null
) : Route(
    path = "viewer_activity",
    subPath = "view",
    queryParams = viewerParams(imageUrl, largeImageUrl, messageId)
)

private fun viewerParams(
    imageUrl: String?,
    largeImageUrl: String?,
    messageId: String?,
) = buildList {
    /**
     * A null argument adds no pair. For example, passing only imageUrl yields two pairs: imageUrl
     * and large_image_force.
     */
    imageUrl?.let { add("imageUrl" to it) }
    largeImageUrl?.let { add("large_image_url" to it) }
    messageId?.let { add("message_id" to it) }
    /**
     * buildList keeps insertion order, so the list always ends with this flag set to the string
     * false.
     */
    add("large_image_force" to false.toString())
}
