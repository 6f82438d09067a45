// Stand-in for the device-signal SDK's kinds of trimming PayloadTrimmer applied to a record: none
// (NoTrim), its long fields (TrimFields), or all but the fields always sent (TrimAll).
package com.alvotia.internal;

public interface TrimStep {
}
