/*
 * Builds the fused location client from the application context and wraps the call in a trace
 * section. The finally block closes the section even when creation throws, and a null result fails
 * with the given message.
 */
package com.instacart.shopper.location

import android.os.Trace
import androidx.appcompat.view.ContextThemeWrapper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import dagger.internal.Preconditions

object LocationModule_ProvideFusedLocationProviderClientFactory {

  @JvmStatic
  fun provideFusedLocationProviderClient(context: ContextThemeWrapper): FusedLocationProviderClient {
    Trace.beginSection("LocationServices.init")
    val fusedLocationProviderClient = try {
      LocationServices.getFusedLocationProviderClient(context.applicationContext)
    } finally {
      Trace.endSection()
    }
    return Preconditions.checkNotNull(
      fusedLocationProviderClient,
      "Cannot return null from a non-@Nullable @Provides method",
    )
  }
}
