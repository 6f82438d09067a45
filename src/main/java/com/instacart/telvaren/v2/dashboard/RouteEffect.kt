package com.instacart.telvaren.v2.dashboard

/**
 * Has no fields and is not a data class; instances compare by identity.
 */
class RouteEffect: HomeEffect()
