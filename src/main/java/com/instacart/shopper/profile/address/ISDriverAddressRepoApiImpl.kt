package com.instacart.shopper.profile.address

import com.instacart.shopper.data.delivery.ISAddress
import com.instacart.shopper.moshi.serialization.MoshiSerializer
import io.reactivex.rxjava3.core.Single

/**
 * Holds the endpoint and serializer. Each call unwraps the endpoint's ISResultData with its
 * mapper; an address is sent as the query map its JSON form gives.
 */
class ISDriverAddressRepoApiImpl(
        private val driverAddressEndpoint: ISDriverAddressEndpoint,
        private val serializer: MoshiSerializer,
) {
    fun getDriverAddress(): Single<GetDriverAddressResponse> =
        driverAddressEndpoint.getDriverAddress().map(DriverAddressResponseMapper)

    fun saveDriverAddress(address: ISAddress): Single<ISAddress> =
        driverAddressEndpoint.saveDriverAddress(serializer.toMap(address).orEmpty())
            .map(SaveDriverAddressMapper)

    fun validateDriverAddress(address: ISAddress): Single<ValidateDriverAddressResponse> =
        driverAddressEndpoint.validateDriverAddress(serializer.toMap(address).orEmpty())
            .map(ValidateDriverAddressMapper)
}
