/*
 * Fetches a delivery's prescription order details and shares that response between listing the
 * order and submitting encrypted identification. One volatile SingleCache holds the latest request
 * tagged with its delivery id. fetch reuses it, replaces it when the id differs and clears it on
 * error so a later call retries. sendPharmaVerification takes the server's public key from that
 * response, boxes the identification JSON with libsodium and posts it with an optional signature
 * image.
 */
package com.instacart.shopper.pharma.rx

import com.goterl.lazysodium.interfaces.Box
import com.goterl.lazysodium.utils.Key
import com.goterl.lazysodium.utils.KeyPair
import com.instacart.shopper.data.delivery.OrderDeliveryIdentification
import com.instacart.shopper.ext.toStringServerFormatDateOnly
import com.instacart.shopper.network.extractResultData
import com.instacart.shopper.network.toImagePart
import com.squareup.moshi.Moshi
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.single.SingleCache
import io.reactivex.rxjava3.internal.operators.single.SingleDefer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import okio.Buffer
import okio.ByteString.Companion.decodeBase64
import okio.ByteString.Companion.decodeHex
import okio.ByteString.Companion.toByteString

class PharmaRxApiImpl(
    private val endpoints: PharmaRxEndpoints,
    private val sealedBoxEncryptor: SodiumSealedBoxEncryptor,
    private val moshi: Moshi
) : PharmaRxApi {

    /**
     * Tags a cached response with its delivery, so a cache filled for one delivery is not returned
     * for another.
     */
    private data class IdAndResponse(
        val deliveryId: Long,
        val response: PharmaRxOrderDetailsResponse
    )

    /**
     * Volatile because it is set on whichever thread subscribes and is cleared from the io thread
     * on error.
     */
    @Volatile
    private var orderDetailsRequest: SingleCache<IdAndResponse>? = null

    private fun fetch(
        deliveryId: Long,
        bypassCache: Boolean
    ): Single<PharmaRxOrderDetailsResponse> {
        // Deferred so the field is read when subscribed, not when fetch is called. A later
        // subscriber can then share an in-flight request or see that it was cleared.
        return SingleDefer<IdAndResponse> {
            val cache = if (bypassCache) {
                // Returning null here will create new SingleCache
                null
            } else {
                orderDetailsRequest
            }

            // SingleCache calls the endpoint on its first subscription only and replays the
            // outcome to every subscriber, so concurrent callers share one request.
            cache
                ?: SingleCache(
                    endpoints
                        .getPharmaRxOrderDetails(deliveryId)
                        .subscribeOn(Schedulers.io())
                        .map { resp ->
                            val result = resp.extractResultData()
                            if (result.isSuccessful) {
                                IdAndResponse(deliveryId, result.data!!)
                            } else {
                                throw result.throwable ?: RuntimeException(result.errorMessage)
                            }
                        }
                        .doOnError {
                            // If there is failure, let's try again later
                            orderDetailsRequest = null
                        }
                ).also {
                    orderDetailsRequest = it
                }
        }
            .flatMap { resp ->
                if (deliveryId != resp.deliveryId) {
                    // The cache belongs to another delivery, e.g. 41 when 42 is asked for. The
                    // retry builds a fresh cache for 42, so it recurses only once.
                    fetch(deliveryId, bypassCache = true)
                } else {
                    Single.just(resp.response)
                }
            }
    }

    override fun fetchPharmaOrder(deliveryId: Long): Single<OrdersAndAcknowledgements> {
        // Shares the cached response with sendPharmaVerification, so listing and then verifying
        // the same delivery needs one request.
        return fetch(deliveryId, bypassCache = false)
            .map { resp ->
                OrdersAndAcknowledgements(resp.rxNumbers, resp.acknowledgements)
            }
    }

    override fun sendPharmaVerification(
        deliveryId: Long,
        identification: OrderDeliveryIdentification,
        signature: File?
    ): Completable {
        return fetch(deliveryId, bypassCache = false)
            .flatMapCompletable {
                val externalPublicKey = it.externalPublicKey.externalPublicKey
                val message = moshi
                    .adapter(DeliveryIdentificationJson::class.java)
                    .toJson(
                        DeliveryIdentificationJson(
                            idNumber = identification.idNumber,
                            country = identification.country?.iso2Code,
                            state = identification.state,
                            name = identification.name,
                            idType = identification.idType,
                            dateOfExpiration = identification.dateOfExpiration?.toStringServerFormatDateOnly(),
                            dateOfBirth = identification.dateOfBirth?.toStringServerFormatDateOnly(),
                            patientRelationship = identification.patientRelationship,
                            consultation = identification.consultation ?: false
                        )
                    )
                // A key that is not valid base64 fails the Completable here with
                // IllegalArgumentException.
                val publicKey = requireNotNull(externalPublicKey.decodeBase64()?.toByteArray())
                val sodium = sealedBoxEncryptor.sodium
                // Each message gets a fresh 24-byte nonce, which the receiver reads back from the
                // front of the payload.
                val nonce = sodium.randomBytesBuf(Box.NONCEBYTES)
                // One-off key pair; its public half is sent along as "k"
                val keyPair = sodium.cryptoBoxKeypair()
                // The result comes back as hex and is decoded before packing. A 100-byte JSON
                // gives 116 bytes with the 16-byte tag, so 140 bytes with the nonce before base64.
                val encryptedHex = sodium.cryptoBoxEasy(
                    message,
                    nonce,
                    KeyPair(Key.fromBytes(publicKey), keyPair.secretKey)
                )
                // The sent message is the nonce followed by the ciphertext
                val encryptedMessage = Buffer()
                    .write(nonce)
                    .write(encryptedHex.decodeHex())
                    .readByteString()
                    .base64()
                endpoints.postPharmaRxIdentification(
                    key = keyPair.publicKey.asBytes.toByteString().base64(),
                    message = encryptedMessage,
                    orderDeliveryId = deliveryId,
                    signature = signature?.toImagePart("signature")
                )
            }
            .subscribeOn(Schedulers.io())
    }
}
