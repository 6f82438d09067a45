/*
 * Sets up a ConfigurationBuilderScope: the builder's a gets a Branding built through
 * BrandingBuilderAction, replacing the default from the scope's init block, and c is set to true.
 */
package com.instacart.shopper.garsavex

import com.garsavex.Branding

internal object ConfigurationScopeAction : (GarsavexConfigurationProviderImpl.ConfigurationBuilderScope) -> Unit {
    override fun invoke(scope: GarsavexConfigurationProviderImpl.ConfigurationBuilderScope) {
        scope.builder.a =
            Branding.Builder()
                .apply(BrandingBuilderAction)
                .build()
        scope.builder.c = true
    }

}
