package com.instacart.telvaren.v2.data.remote.interceptor

import com.google.android.gms.security.ProviderInstaller
import com.instacart.shopper.log.TimberLogger
import okhttp3.Interceptor
import okhttp3.Response
import javax.net.ssl.SSLException

/**
 * Interceptor that installs the Google Play Services security provider for Rise SDK
 * routes before they are made, falling back to a default SSL context if installation fails.
 * The installation is attempted only once (cached via InitializationLock in the provider).
 *
 * SSL exceptions are logged and rethrown.
 */
class RiseSSLInterceptor constructor(
    val provider: RiseSSLProvider,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        with(provider) {
            // providerInstalled is volatile, so a successful install is seen by other threads
            // without taking the lock.
            if (providerInstalled) {
                TimberLogger.v("Rise SDK SSL provider already installed")
            } else if (!installationLock.isInitialized) {
                // Double-checked under installationLock so only one thread runs the install.
                synchronized(installationLock) {
                    if (!installationLock.isInitialized) {
                        if (providerInstalled) {
                            TimberLogger.v("Rise SDK SSL provider already installed (double-check)")
                        } else {
                            TimberLogger.i("Installing Google Play Services security provider for Rise SDK")

                            try {
                                ProviderInstaller.installIfNeeded(context)
                                providerInstalled = true
                                TimberLogger.i("Successfully installed Google Play Services security provider for Rise SDK")
                            } catch (t: Throwable) {
                                // Catch all throwables including Errors
                                TimberLogger.w(
                                    t,
                                    "Failed to install Google Play Services security provider for Rise SDK (${t.javaClass.simpleName}: ${t.message}), configuring fallback"
                                )
                                // The fallback may replace the process-wide default SSLContext, so
                                // it affects more than these routes.
                                configureFallbackSSL()
                            }
                        }

                        // Set whether the install succeeded or not, so a failed install is not
                        // retried on later requests.
                        installationLock.isInitialized = true
                    }
                }
            }
        }

        try {
            return chain.proceed(chain.request())
        } catch (e: SSLException) {
            TimberLogger.w(
                e,
                "Rise SDK SSL error (likely transient network issue): ${e.javaClass.simpleName} - ${e.message}. URL: ${chain.request().url}"
            )
            // Rethrown unchanged; the log only adds the request URL.
            throw e
        }
    }
}
