/*
 * Declares an empty class with no members; OmegaRefreshMetaPushHandler takes an instance of it as
 * a constructor argument.
 */
package com.instacart.shopper.omega.extras

class AlwaysOnOmegaRefreshMetaFeature
