package com.bravevan.myapplication

import android.app.Application
import com.bravevan.articles.di.feedsModule
import com.bravevan.data.restructure.di.configurationModule
import com.bravevan.myapplication.di.appModule
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.squareup.picasso.Picasso
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import timber.log.Timber

open class AdvanceNewsApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // Planted first, so the setup below can log.
        Timber.plant(Timber.DebugTree())
        // Library manifests are not merged, so Picasso's own provider never gives it a context.
        // Set once per process; a host that makes the Application again keeps the first one.
        runCatching { Picasso.setSingletonInstance(Picasso.Builder(this).build()) }
        // RevenueCat, for the subscription repository (billing.revenuecat.RevenuecatRepositoryImp).
        Purchases.configure(PurchasesConfiguration.Builder(this, getString(R.string.revenuecat_api_key)).build())
        // Koin starts last, after Picasso and Purchases are set up, so module definitions find
        // them ready.
        startKoin {
            androidContext(this@AdvanceNewsApplication)
            modules(feedsModule, configurationModule, appModule)
        }
    }
}
