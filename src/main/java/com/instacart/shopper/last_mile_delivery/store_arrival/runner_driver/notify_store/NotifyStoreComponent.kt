/*
 * Lets a parent supply the factory that NotifyStoreActivity.inject uses to build this screen's
 * component.
 */
package com.instacart.shopper.last_mile_delivery.store_arrival.runner_driver.notify_store

import com.instacart.telvaren.v2.DaggerISAppComponent.NotifyStoreComponentFactory

interface NotifyStoreComponent {

  interface Parent {
    fun notifyStoreComponentFactory(): NotifyStoreComponentFactory
  }
}
