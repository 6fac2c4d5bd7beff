package com.bravevan.network.exceptions

// The articles module's names for the data layer's network errors: one set of classes.
typealias NetworkException = com.bravevan.data.restructure.network.exceptions.NetworkException
/**
 * These are aliases, not subclasses: catching them catches the data layer's exceptions themselves.
 */
typealias NoConnectivityException = com.bravevan.data.restructure.network.exceptions.NetworkException.NoConnectivityException
typealias ServerException = com.bravevan.data.restructure.network.exceptions.NetworkException.ServerException
