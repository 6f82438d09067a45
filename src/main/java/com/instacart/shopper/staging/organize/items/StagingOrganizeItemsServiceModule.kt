/*
 * Declares an empty class with no members, state or behavior.
 */
package com.instacart.shopper.staging.organize.items

class StagingOrganizeItemsServiceModule {}
