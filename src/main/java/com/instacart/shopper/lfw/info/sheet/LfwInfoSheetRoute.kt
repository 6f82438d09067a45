package com.instacart.shopper.lfw.info.sheet

import com.instacart.shopper.navigation.Route

/**
 * Opens the Lfw info sheet; params become the deep link's query parameters (the sheet reads "type").
 */
class LfwInfoSheetRoute(
    params: List<Pair<String, String>>,
) : Route(
    path = "lfw_info_sheet",
    queryParams = params
)
