/*
 * Implements the developer flags: keepDeviceAwake and forceSkipResponseCache persist in a private
 * shared-preferences file, while forceGatewayError is held only in memory and starts false for
 * each instance. The commando-mode and mark-all-found signals pass through serialized relays,
 * pushed by Completables that act only once subscribed.
 */
package com.instacart.shopper.internaltools.developer

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.edit
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.Relay
import io.reactivex.rxjava3.functions.Supplier
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromSupplier

@SuppressLint("WrongConstant")
class DeveloperFlagsImpl(context: ContextThemeWrapper) : DeveloperFlags {

  /**
   * The preferences file is opened on the first flag read or write, not at construction.
   */
  private val preferences: SharedPreferences by lazy {
    context.getSharedPreferences(
      "developer_flag_prefs",
      Context.MODE_PRIVATE
    )
  }

  /**
   * Replays its latest value, which starts as false, to each new subscriber.
   */
  override val forceCommandoMode: Relay<Boolean> = BehaviorRelay.createDefault(false)
    .toSerialized()

  /**
   * Holds no value, so a mark reaches only the subscribers present at that moment.
   */
  private val markPickingItemsFound: Relay<Unit> = PublishRelay.create<Unit>()
    .toSerialized()

  override var keepDeviceAwake: Boolean
    get() = preferences.getBoolean("keep_device_awake", false)
    set(value) = preferences.edit {
      putBoolean("keep_device_awake", value)
    }

  /**
   * Volatile so that a write on one thread is seen by reads on other threads.
   */
  @Volatile
  override var forceGatewayError: Boolean = false

  override var forceSkipResponseCache: Boolean
    get() = preferences.getBoolean("request_caching_disabled", false)
    set(value) = preferences.edit {
      putBoolean("request_caching_disabled", value)
    }

  override fun setForceCommandoMode(enabled: Boolean): Completable {
    return CompletableFromSupplier(Supplier<Unit> {
      forceCommandoMode.accept(enabled)
      Unit
    })
  }

  override fun markAllPickingItemsFound() : Completable {
    return CompletableFromSupplier(Supplier<Unit> {
      markPickingItemsFound.accept(Unit)
      Unit
    })
  }

  override fun observeMarkAllPickingItemsFound(): Relay<Unit> {
    return markPickingItemsFound
  }
}
