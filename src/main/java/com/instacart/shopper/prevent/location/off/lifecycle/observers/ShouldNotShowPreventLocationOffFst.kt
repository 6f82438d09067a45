/*
 * Marks activities that the resume-time location check must skip.
 */
package com.instacart.shopper.prevent.location.off.lifecycle.observers

interface ShouldNotShowPreventLocationOffFst
