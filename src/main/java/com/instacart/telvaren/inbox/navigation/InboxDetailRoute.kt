/*
 * Route for one inbox message; id 42 gives path "inbox/42".
 */
package com.instacart.telvaren.inbox.navigation

import com.instacart.shopper.navigation.Route

class InboxDetailRoute(id: Long) : Route(path = "inbox/$id")
