/*
 * Collects the remote and local taxonomy sources and configuration access behind one repository
 * for story items. getTaxonomy suspends while it loads the local configuration and handles a null
 * result through safe calls.
 */
package com.bravevan.data.restructure.repository

import com.bravevan.data.restructure.configuration.RawConfiguration
import com.bravevan.data.restructure.datasource.taxonomy.LocalTaxonomyDataSource
import com.bravevan.data.restructure.datasource.taxonomy.RemoteTaxonomyDataSource
import com.bravevan.data.restructure.ui.stories.StoryItem

class TaxonomyRepository(
	private val remoteTaxonomyDataSource: RemoteTaxonomyDataSource,
	private val localTaxonomyDataSource: LocalTaxonomyDataSource,
	private val configurationRepository: ConfigurationRepository,
	private val rawConfiguration: RawConfiguration
) {

	suspend fun getTaxonomy(article: StoryItem) {

		val localConfig = configurationRepository.getLocalConfiguration()
		localConfig?.affiliate
		localConfig?.appName

	}

}
