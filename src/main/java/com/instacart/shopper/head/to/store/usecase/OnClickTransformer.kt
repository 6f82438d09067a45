package com.instacart.shopper.head.to.store.usecase

/**
 * Transforms an on-click entity to a supplier of a sheet result
 */
public class OnClickTransformer
