/*
 * Pairs an InstallRecorder product with a RemoteConfigInitializer price.
 */
package app.subscription.model

import app.sync2.InstallRecorder
import app.sync2.RemoteConfigInitializer

class SubscriptionPair(val product: InstallRecorder, val price: RemoteConfigInitializer)
