/*
 * Reports whether the app's first signature passes the inspector's hasSigningCertificate check.
 * collect reads the package name, loads package info with flags from SignaturesState, parses it
 * and takes the bytes of the first signature. The answer is wrapped with appId and passed to
 * ResultDelivery.deliver before collect returns. Any step that throws only leaves the match null,
 * so the result is a success unless building it fails.
 */
package com.alvotia.internal

internal class SignatureInfoProvider(val appInfoLoader: AppInfoLoader) : SignalSource {

    /**
     * appId is computed once, on first access, by AppIdProvider.
     */
    override val appId: String by lazy(AppIdProvider)

    /**
     * Always available; a read failure shows up as a null match instead.
     */
    override fun isAvailable(): Boolean = true

    override fun collect(request: CollectionRequest, callback: CollectionCallback) {
        val result = try {
            var signatureMatches: Boolean? = null
            // any failure while reading the signature leaves the match unknown
            try {
                val inspector = appInfoLoader.inspector
                val packageName = inspector.packageName
                val signature = try {
                    val flags = SignaturesState.flags()
                    val details = try {
                        // packageName was just read from the inspector, so this holds unless the
                        // property changes between reads; otherwise forceAccess decides.
                        if (packageName == inspector.packageName || inspector.forceAccess) {
                            val info = PackageInfoLoader.load(inspector.packageManager, packageName, flags)
                            if (info != null) {
                                PackageInfoParser.fromPackageInfo(info, null)
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    } catch (e: Throwable) {
                        null
                    }
                    // An empty signatures list makes get(0) throw, and the catch below turns that
                    // into null, as it does for a missing parse result.
                    details?.signatures?.get(0)?.toByteArray()
                } catch (e: Throwable) {
                    null
                }
                if (signature != null) {
                    // The inspector is read again from appInfoLoader here instead of reusing the
                    // local one.
                    signatureMatches = appInfoLoader.inspector.hasSigningCertificate(signature)
                }
            } catch (e: Throwable) {
            }
            // signatureMatches is null when reading failed and true or false otherwise, and the
            // same value is passed both raw and wrapped in SignatureMatch.
            Result.success(NamedLazyItem(appId, signatureMatches, ValueProvider(SignatureMatch(signatureMatches))))
        } catch (e: Throwable) {
            // Reached only if building the result itself throws.
            Result.failure(e)
        }
        ResultDelivery.deliver(result, callback)
    }
}
