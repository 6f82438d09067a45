/*
 * Declares an empty class with no members, parameters or behaviour.
 */
package com.instacart.shopper.metrics.common.screen

class MetricsCommonScreenServiceModule
