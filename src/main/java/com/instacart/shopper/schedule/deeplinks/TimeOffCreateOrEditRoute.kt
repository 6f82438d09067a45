package com.instacart.shopper.schedule.deeplinks

import com.instacart.shopper.navigation.Route

class TimeOffCreateOrEditRoute(
    requestId: Long?
) : Route(
    null,
    "schedule/time_off_create_or_edit",
    null,
    listOfNotNull(
        requestId?.let { "REQUEST_ID_INTENT_KEY" to it.toString() }
    ),
    null,
    null,
    null,
    117
)
