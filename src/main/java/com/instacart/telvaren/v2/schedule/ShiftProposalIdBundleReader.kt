/*
 * Returns the Bundle's "shift_proposal_id" entry if it is a String, otherwise null.
 */
package com.instacart.telvaren.v2.schedule

import android.os.Bundle

import java.io.Serializable

object ShiftProposalIdBundleReader {
    fun read(bundle: Bundle): Serializable? {
        return bundle.getSerializable("shift_proposal_id", String::class.java)
    }
}
