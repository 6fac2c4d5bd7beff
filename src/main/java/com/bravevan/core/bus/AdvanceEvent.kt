/*
 * Lets core code name the bus event type from its own package.
 */
package com.bravevan.core.bus

typealias AdvanceEvent = com.bravevan.auth.updated.bus.AdvanceEvent
