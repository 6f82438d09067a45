/*
 * Holds the injected demo orders endpoint, exposed internally, and defines no operations.
 */
package com.instacart.shopper.demo

import javax.inject.Inject

class DemoOrdersRepoApiImpl @Inject constructor(
    internal val demoOrdersEndpoint: DemoOrdersEndpoint,
)
