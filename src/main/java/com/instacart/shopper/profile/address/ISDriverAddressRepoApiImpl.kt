package com.instacart.shopper.profile.address

import com.instacart.shopper.moshi.serialization.MoshiSerializer

/**
 * Holds the endpoint and serializer; no members are declared here.
 */
class ISDriverAddressRepoApiImpl(
        private val driverAddressEndpoint: ISDriverAddressEndpoint,
        private val serializer: MoshiSerializer,
)
