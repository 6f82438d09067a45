/*
 * Marker type for rows in BatchDetails.items; it declares no members.
 */
package com.instacart.shopper.batch.details.models

interface Item
