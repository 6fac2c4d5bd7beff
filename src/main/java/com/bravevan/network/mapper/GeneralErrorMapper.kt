/*
 * Gives the data layer's GeneralErrorMapper a name in this package.
 */
package com.bravevan.network.mapper

typealias GeneralErrorMapper = com.bravevan.data.restructure.network.mapper.GeneralErrorMapper
