/*
 * Declares an empty class with no constructor parameters or members.
 */
package com.instacart.shopper.last_mile_delivery.store_arrival.runner_driver.notify_store

class NotifyStoreSpecTransformer
