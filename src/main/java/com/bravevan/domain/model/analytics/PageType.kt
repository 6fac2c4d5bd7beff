/*
 * Exposes the data layer's PageType enum under the domain package.
 */
package com.bravevan.domain.model.analytics

typealias PageType = com.bravevan.data.restructure.analytics.PageType
