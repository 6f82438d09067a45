package com.instacart.shopper.staging.organize.items

internal class StagingOrganizeItemsServiceModule {}
