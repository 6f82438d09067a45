/*
 * Builds a PartnerPickMetricsAssociateHostVM whose only dependency is a DriverProvider taken from
 * a verification component's provider.
 */
package com.instacart.shopper.partner_pick.metrics.associate.host;

import com.instacart.shopper.data.driver.DriverProvider;
import com.instacart.shopper.security.verification.DaggerVerificationComponent;

import dagger.internal.Factory;

public final class PartnerPickMetricsAssociateHostVM_Factory implements Factory<PartnerPickMetricsAssociateHostVM> {
    /**
     * Typed as the verification component's VerificationApiProvider, yet get casts its value to
     * DriverProvider, so that provider must return an object of that type.
     */
    public final DaggerVerificationComponent.VerificationComponentImpl.VerificationApiProvider driverProvider;

    public PartnerPickMetricsAssociateHostVM_Factory(DaggerVerificationComponent.VerificationComponentImpl.VerificationApiProvider driver) {
        this.driverProvider = driver;
    }

    @Override // dagger.internal.Provider
    public final PartnerPickMetricsAssociateHostVM get() {
        return new PartnerPickMetricsAssociateHostVM((DriverProvider) this.driverProvider.get());
    }
}
