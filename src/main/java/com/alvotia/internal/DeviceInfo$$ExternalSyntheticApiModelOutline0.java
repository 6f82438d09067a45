package com.alvotia.internal;

public final class DeviceInfo$$ExternalSyntheticApiModelOutline0 {}
