/*
 * Builds its BaseRegistry from a match index parsed from a one-element string array and an empty
 * regex array.
 */
package com.instacart.shopper.health_care_subsidy;

import com.airbnb.deeplinkdispatch.BaseRegistry;
import com.airbnb.deeplinkdispatch.base.Utils;

public final class HealthCareSubsidyDeeplinksRegistry extends BaseRegistry {
    public HealthCareSubsidyDeeplinksRegistry() {
        super(Utils.readMatchIndexFromStrings(new String[]{""}), new String[0]);
    }
}
