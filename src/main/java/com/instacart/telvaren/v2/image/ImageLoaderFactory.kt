package com.instacart.telvaren.v2.image

import android.app.ActivityManager
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import coil.ImageLoader
import coil.memory.MemoryCache
import javax.inject.Inject
import javax.inject.Named
import okhttp3.OkHttpClient

class ImageLoaderFactory @Inject constructor(
    val context: ContextThemeWrapper,
    @Named("base")
    val baseOkHttpClient: dagger.Lazy<OkHttpClient>,
    val eventListener: DefaultCoilEventListener
): coil.ImageLoaderFactory {

    override fun newImageLoader(): ImageLoader {
        // Throws IllegalStateException if the ActivityManager service cannot be obtained.
        val activityManager = checkNotNull(ContextCompat.getSystemService(context, ActivityManager::class.java)) {
            "System service of type ${ActivityManager::class.java} was not found."
        }
        val lowEndDevice = activityManager.isLowRamDevice
        return ImageLoader.Builder(context).apply {
            // The other request defaults stay as the builder has them; allowRgb565 is on for
            // low-end devices.
            allowRgb565(lowEndDevice)

            // For example, with 200 MB available the cache holds at most 10 MB on a low-RAM device
            // and 30 MB otherwise.
            memoryCache {
                MemoryCache.Builder(context)
                        // Set the max size to 5% of the app's available memory on low-end devices and
                        // 15% on all other devices.
                        .maxSizePercent(if (lowEndDevice) 0.05 else 0.15)
                        .build()
            }

            // The shared "base" client is only resolved when Coil first needs a network call.
            callFactory { baseOkHttpClient.get() }
            // All load failures from this loader pass through the listener's filters before being
            // logged.
            eventListener(this@ImageLoaderFactory.eventListener)
        }.build()
    }
}
