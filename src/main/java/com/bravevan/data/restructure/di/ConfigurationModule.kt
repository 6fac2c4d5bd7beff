/*
 * Registers one shared RawConfiguration in Koin, built from two Koin-resolved dependencies.
 */
package com.bravevan.data.restructure.di

import com.bravevan.data.restructure.configuration.RawConfiguration
import org.koin.dsl.module

val configurationModule = module {
	single { RawConfiguration(get(), get()) }
}
