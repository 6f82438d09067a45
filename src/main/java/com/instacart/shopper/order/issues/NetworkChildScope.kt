package com.instacart.shopper.order.issues

import dagger.Module

/**
 * Module the legacy order issues component names for its network-scoped children; it binds nothing
 * of its own.
 */
@Module
class NetworkChildScope
