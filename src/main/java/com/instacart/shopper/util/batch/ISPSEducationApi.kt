/*
 * A lifecycle observer contract with one call that takes a batch and its order deliveries. It also
 * has a factory that builds the concrete implementation for a given ComponentActivity.
 */
package com.instacart.shopper.util.batch

import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import com.instacart.telvaren.v2.batch.postshopping.ISPSEducationApiImpl
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.delivery.ISOrderDelivery

interface ISPSEducationApi : DefaultLifecycleObserver {

  fun showPickingEducationMaybe(batch: ISBatch, orderDeliveries: List<ISOrderDelivery>)

  interface Factory {
    // Returns the concrete ISPSEducationApiImpl type rather than the interface.
    fun create(activity: ComponentActivity): ISPSEducationApiImpl
  }
}
