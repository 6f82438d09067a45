package com.instacart.telvaren.v2.data.remote.interceptor

import androidx.appcompat.view.ContextThemeWrapper
import com.instacart.shopper.common.InitializationLock
import com.instacart.shopper.log.TimberLogger
import javax.net.ssl.SSLContext

/**
 * Holds the state of the security provider installation for Rise SDK networking
 * and configures a fallback SSL context when that installation fails.
 * Uses InitializationLock so each step runs only once.
 */
class RiseSSLProvider(
    val context: ContextThemeWrapper,
) {
    @Volatile
    var fallbackConfigured = false

    @Volatile
    var providerInstalled = false

    val installationLock = InitializationLock()

    val fallbackLock = InitializationLock()

    /**
     * Configures fallback SSL with TLS 1.3, 1.2, or TLS for better compatibility.
     * This helps if the provider installation fails.
     */
    fun configureFallbackSSL() {
        // Fast path without the monitor. The check is repeated inside synchronized for threads
        // that raced past it.
        if (fallbackLock.isInitialized) {
            return
        }

        synchronized(fallbackLock) {
            if (fallbackLock.isInitialized) {
                return
            }

            // fallbackConfigured is a public var and can already be true while fallbackLock is
            // unset; in that case only the lock is marked.
            if (fallbackConfigured) {
                TimberLogger.v("Rise SDK fallback SSL already configured")
                fallbackLock.isInitialized = true
                return
            }

            TimberLogger.i("Configuring fallback SSL for Rise SDK")

            try {
                // Tried in order: the first protocol whose SSLContext can be created and
                // initialised wins. init(null, null, null) uses the default key managers, trust
                // managers and SecureRandom.
                val protocols = arrayOf("TLSv1.3", "TLSv1.2", "TLS")
                var sslContext: SSLContext? = null

                for (protocol in protocols) {
                    try {
                        sslContext = SSLContext.getInstance(protocol)
                        sslContext.init(null, null, null)
                        TimberLogger.i("Successfully configured fallback SSL for Rise SDK using $protocol")
                        break
                    } catch (e: Exception) {
                        TimberLogger.w(
                            e,
                            "Failed to configure SSL using $protocol, trying next version"
                        )
                    }
                }

                if (sslContext != null) {
                    // setDefault changes what every later SSLContext.getDefault() caller in the
                    // process receives.
                    SSLContext.setDefault(sslContext)
                    fallbackConfigured = true
                } else {
                    TimberLogger.e("All TLS versions failed for Rise SDK fallback SSL configuration")
                }
            } catch (t: Throwable) {
                // Catch all throwables including Errors
                TimberLogger.e(
                    t,
                    "Failed to configure fallback SSL for Rise SDK (${t.javaClass.simpleName}: ${t.message})"
                )
            }

            // Marked even if every protocol failed, so the fallback is attempted at most once.
            fallbackLock.isInitialized = true
        }
    }
}
