/*
 * Lets a parent component hand out the evidence upload component factory.
 */
package com.instacart.shopper.evidence_upload.impl

import com.instacart.telvaren.v2.DaggerISAppComponent

interface EvidenceUploadParent {
    fun evidenceUploadComponent(): DaggerISAppComponent.EvidenceUploadComponentFactory
}
