/*
 * Checks Base64 RSA signatures over UTF-8 text against a public key read from the app's assets.
 * The key and the SHA256withRSA engine are built lazily on first use and then shared by every
 * call. verifyValidity runs the check on the IO scheduler and turns each failure into an emitted
 * false, whether that is a missing signature or an unreadable key file. Because one Signature
 * instance serves all callers, its init, update and verify sequence runs under a lock.
 */
package com.instacart.shopper.network.security

import android.content.res.AssetManager
import com.instacart.shopper.log.Codeowner_sharedshopper_network_securityimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.security.KeyFactory
import java.security.PublicKey
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import kotlin.LazyThreadSafetyMode
import okio.BufferedSource
import okio.ByteString.Companion.decodeBase64
import okio.ByteString.Companion.encodeUtf8
import okio.buffer
import okio.source

class SignatureVerifierImpl(private val assetManager: AssetManager) {

    /**
     * PUBLICATION lets racing threads each build the key, but only the first finished result is
     * kept; an exception here surfaces inside verifyValidity's supplier, which maps it to false.
     */
    private val publicKey: PublicKey by lazy(LazyThreadSafetyMode.PUBLICATION) {
        val keyPem = assetManager.open("signature/public.key")
            .source()
            .buffer()
            .use(BufferedSource::readByteString)
            .utf8()

        // Simple PEM parser using okio
        val contents = keyPem
            .removePrefix("-----BEGIN PUBLIC KEY-----\n")
            .removeSuffix("-----END PUBLIC KEY-----")

        // Returns null rather than throwing on malformed input, hence the explicit exception.
        val decodedContents = contents.decodeBase64()
            ?: throw IllegalArgumentException("Public key not Base64")

        val keySpec = X509EncodedKeySpec(decodedContents.toByteArray())
        val keyFactory = KeyFactory.getInstance("RSA")

        keyFactory.generatePublic(keySpec)
    }

    /**
     * A Signature holds per-verification state, so this shared instance is only touched inside the
     * synchronized block below.
     */
    private val signature: Signature by lazy(LazyThreadSafetyMode.PUBLICATION) {
        Signature.getInstance("SHA256withRSA")
    }

    /**
     * Returns `true` if the signature included in the provided [Verifiable]'s `sig` parameter is valid for the
     * given `data` parameter, according to this class's public key.
     *
     * If `sig` is `null`, `false` will be emitted immediately.
     * If any error occurs while attempting to verify the signature, `false` will be emitted.
     */
    fun verifyValidity(verifiable: Verifiable?): Single<Boolean> {
        if (verifiable == null) return Single.just(false)
        return Single.fromSupplier {
            val sig = verifiable.sig ?: return@fromSupplier false
            val dataUtf8 = verifiable.data.encodeUtf8()
            val decodedSig = sig.decodeBase64() ?: throw IllegalArgumentException("Sig was not Base64")
            val publicKey = publicKey
            synchronized(signature) {
                // initVerify resets any earlier state, so update and verify must follow it with no
                // other caller in between.
                signature.initVerify(publicKey)
                signature.update(dataUtf8.toByteArray())
                signature.verify(decodedSig.toByteArray())
            }
        }
            .subscribeOn(Schedulers.io())
            .doOnError { e ->
                val team = Codeowner_sharedshopper_network_securityimpl.CODEOWNER
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                logger.w(e, "Failed to validate Signature")
            }
            .onErrorReturnItem(false)
    }
}
