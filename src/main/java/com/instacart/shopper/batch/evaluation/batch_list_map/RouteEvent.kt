package com.instacart.shopper.batch.evaluation.batch_list_map

import com.instabug.bug.di.a
import com.instacart.shopper.navigation.Route

data class RouteEvent(val route: Route): a()
