/*
 * Registers deep links by handing its precomputed link bucket arrays unchanged to BaseRegistry.
 */
package com.instacart.shopper.safety.emergency_services;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class EmergencyServicesDeepLinksRegistry extends BaseRegistry {

	public EmergencyServicesDeepLinksRegistry(byte[] exactLinkBucketRunLengths, String[] exactLinkSuffixBuckets) {
		super(exactLinkBucketRunLengths, exactLinkSuffixBuckets);
	}
}
