package com.telvaren.onboarding.data

/**
 * Referenced by ISOnboardingRepositoryImpl's init only to load it once; no caller reads a member.
 */
object ISRegionDataSupplierHardcoded
