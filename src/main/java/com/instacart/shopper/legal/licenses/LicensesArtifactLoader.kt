/*
 * Reads the bundled licenses.json asset through the provider's asset manager and parses it with
 * Moshi into artifacts. A null parse result becomes an empty list. Each artifact with a license
 * becomes one display License. I/O and parse errors are thrown to the caller.
 */
package com.instacart.shopper.legal.licenses

import com.squareup.moshi.Types

import java.util.concurrent.Callable

import okio.buffer
import okio.source

internal class LicensesArtifactLoader(
    private val impl: LicensesProviderImpl
) : Callable<List<License>> {

    override fun call(): List<License> {
        val licenseListElementType = Types.newParameterizedType(List::class.java, Artifact::class.java)
        val artifactList = impl.assetManager.open("licenses.json").source().buffer().use { buffer ->
            impl.moshi.adapter<List<Artifact>>(licenseListElementType)
                .fromJson(buffer.readUtf8())
        } ?: emptyList()

        return artifactList.mapNotNull { artifact ->
            val licenseSpdxIdentifiers = buildList {
                artifact.licenses?.let { addAll(it) }
                artifact.unknownLicenses?.let { addAll(it) }
            }

            // Artifacts with no license of either kind are dropped. Known licenses are added
            // before unknown ones, so the first known license wins.
            val spdxLicense = licenseSpdxIdentifiers.firstOrNull() ?: return@mapNotNull null
            val packageName = artifact.artifactId
                .let { artifactId -> "${artifact.groupId}:$artifactId" }
            val artifactName = artifact.name
            val displayName = artifactName ?: packageName
            val licenseName = spdxLicense.name ?: spdxLicense.identifier
            val licenseUrl = spdxLicense.url
            License(
                label = displayName,
                label2 = packageName.takeIf { artifactName != null } ?: licenseName,
                label3 = licenseName.takeIf { artifactName != null },
                url = licenseUrl
            )
        }
    }
}
