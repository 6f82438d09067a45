/*
 * Drives the license attribution UI from the activity's lifecycle. On create it sets Compose
 * content that collects the provider's license stream into state. A click event turns its URL into
 * a deep link route, and the resulting intent is started.
 */
package com.instacart.shopper.legal.licenses

import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.rx.compose.ext.subscribeAsState

class LicenseAttributionsLifecycleObserver(
    val activity: LicenseAttributionsActivity,
    val licensesProvider: LicensesProviderImpl,
    val intentProvider: DefaultIntentProvider
) : DefaultLifecycleObserver, ViewModelStoreOwner, LifecycleOwner {

  /**
   * The lifecycle and view model store both come from the activity, so this object reports the
   * same lifecycle and scope as its host.
   */
  override val lifecycle: Lifecycle
    get() = activity.lifecycle

  override val viewModelStore: ViewModelStore
    get() = activity.viewModelStore

  override fun onCreate(owner: LifecycleOwner) {
    activity.setContent {
      // emptyList() is the starting value, so the scaffold first renders with no licenses.
      val licenses by licensesProvider.getLicenses()
          .subscribeAsState(emptyList())

      val state = LicenseAttributionsState(licenses = licenses)

      LicenseAttributionsScaffold(
          state = state,
          eventConsumer = this::events
      )
    }
  }

  /**
   * Each click builds a deep link route from the clicked URL and starts whatever intent the intent
   * provider resolves for it.
   */
  private fun events(clickEvent: LicenseAttributionsClickEvent) {
    activity.startActivity(intentProvider.intentFor(Route.DeepLink(url = clickEvent.url)))
  }
}
