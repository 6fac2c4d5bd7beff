/*
 * Koin module that builds the app's object graph. One Moshi, one OkHttp client and one Retrofit
 * instance produce the Retrofit data sources, which feed the repositories, which the view models
 * receive. Each single entry is created lazily on first request and then shared; each viewModel
 * entry gives every ViewModel owner its own instance. Every get() resolves its argument by the
 * parameter's type, so the order of entries here does not matter, but each requested type must be
 * defined in the running Koin setup or resolution fails.
 */
package com.bravevan.myapplication.di

import app.config.RemoteConfigHolder
import com.bravevan.auth.updated.bus.NotificationsBus
import com.bravevan.core.user.UserService
import com.bravevan.data.restructure.ads.pubmitc.PubMaticAd2
import com.bravevan.data.restructure.analytics.Analytics
import com.bravevan.myapplication.mangers.category.CategoryManger
import com.bravevan.myapplication.piano.PianoManger
import com.bravevan.myapplication.ui.articles.details.StoryDetailsViewModel
import com.bravevan.myapplication.ui.articles.feeds.readitlater.ReadItLaterViewModel
import com.bravevan.myapplication.ui.navigation.AppViewModel
import com.bravevan.myapplication.ui.navigation.ConfigurationViewModel
import com.bravevan.myapplication.ui.navigation.NavViewModel
import com.bravevan.myapplication.ui.webview.WebViewViewModel
import com.bravevan.myapplication.utils.Router
import com.bravevan.data.restructure.commands.AdvanceRemoteConfigCommand
import com.bravevan.data.restructure.datasource.categories.RemoteCategoriesDataSource
import com.bravevan.data.restructure.datasource.configuration.RemoteConfigurationDataSource
import com.bravevan.data.restructure.datasource.readitlater.RemoteReadItLaterDataSource
import com.bravevan.data.restructure.datasource.search.RemoteSearchDataSource
import com.bravevan.data.restructure.datasource.stories.RemoteStoriesDataSource
import com.bravevan.data.restructure.network.NewsServiceInterceptor
import com.bravevan.data.restructure.network.mapper.GeneralErrorMapper
import com.bravevan.data.restructure.prefs.Prefs
import com.bravevan.data.restructure.repository.CategoriesRepository
import com.bravevan.data.restructure.repository.ConfigurationRepository
import com.bravevan.data.restructure.repository.FeedsRepository
import com.bravevan.data.restructure.repository.ReadLaterRepository
import com.bravevan.data.restructure.repository.SearchRepository
import com.bravevan.data.restructure.repository.StoriesRepository
import com.bravevan.data.restructure.utils.NetworkUtils
import com.bravevan.data.restructure.utils.NetworkUtilsImpl
import com.bravevan.myapplication.R
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

val appModule = module {
    // Data layer: one HTTP client for every news service host; the system property
    // news.service.url (e.g. http://127.0.0.1:8089) sends them all to the replacement service.
    single { Moshi.Builder().add(KotlinJsonAdapterFactory()).build() }
    // The property is read once, when the client is first created; setting it later changes
    // nothing, and without it no interceptor is added.
    single {
        OkHttpClient.Builder().apply {
            System.getProperty(NewsServiceInterceptor.SERVICE_URL_PROPERTY)?.let {
                // A malformed property value makes toHttpUrl throw IllegalArgumentException, which
                // fails creation of the client and of everything built on Retrofit.
                addInterceptor(NewsServiceInterceptor(it.toHttpUrl()))
            }
        }.build()
    }
    // Built from the shared client and Moshi; KotlinJsonAdapterFactory lets Moshi decode Kotlin
    // classes while honouring their nullability and default parameter values.
    single {
        // Every data source names absolute URLs; the base URL is only Retrofit's requirement.
        Retrofit.Builder()
            .baseUrl("https://feeds.example/")
            .client(get())
            .addConverterFactory(MoshiConverterFactory.create(get()))
            .build()
    }
    // create returns a proxy that builds requests from the interface's annotations; as a single,
    // one proxy per interface is shared.
    single { get<Retrofit>().create(RemoteStoriesDataSource::class.java) }
    single { get<Retrofit>().create(RemoteSearchDataSource::class.java) }
    single { get<Retrofit>().create(RemoteCategoriesDataSource::class.java) }
    single { get<Retrofit>().create(RemoteReadItLaterDataSource::class.java) }
    single { get<Retrofit>().create(RemoteConfigurationDataSource::class.java) }
    // androidContext() is the context given to Koin at start, so Prefs does not hold an Activity.
    single { Prefs(androidContext()) }
    // Bound under the NetworkUtils type, so consumers must ask for the interface; a request for
    // NetworkUtilsImpl would not resolve.
    single<NetworkUtils> { NetworkUtilsImpl(androidContext()) }
    single { GeneralErrorMapper(get()) }
    single { AdvanceRemoteConfigCommand(get(), get()) }
    // The three arguments are resolved by their parameter types from the entries above.
    single { ConfigurationRepository(get(), get(), get()) }
    single { StoriesRepository(get()) }
    single { FeedsRepository(get()) }
    single { CategoriesRepository(get()) }
    single { ReadLaterRepository(get(), get()) }
    single { SearchRepository(get()) }

    // App-wide parts: the event bus, analytics, ads, the reader's account and the category menu.
    single { NotificationsBus() }
    single { Analytics(listOf(tracking.LogTracker())) }
    single { RemoteConfigHolder(get()) }
    single { PubMaticAd2(androidContext()) }
    single { UserService(androidContext(), get()) }
    single { PianoManger() }
    single { CategoryManger(get()) }
    single { Router() }
    // androidApplication() passes the Application given to Koin at start.
    viewModel { ConfigurationViewModel(androidApplication(), get(), get()) }
    viewModel { AppViewModel(androidApplication(), get(), get(), get()) }
    viewModel { NavViewModel(get()) }
    viewModel { WebViewViewModel(get(), get(), get()) }
    viewModel { ReadItLaterViewModel(get()) }
    // The caller must supply storyId as a parameter when it resolves the view model, or resolution
    // fails. The four get() calls fill the stories repository, the read-later repository,
    // UserService and NotificationsBus.
    viewModel { (storyId: String) -> StoryDetailsViewModel(storyId, get(), get(), get(), get()) }

    // Account: the profile sheet's feedback mail, the Auth0 login sheet (tenant from the com_auth0_* strings),
    // its purchase restore and the login prompt.
    single<com.bravevan.core.user.AppService> { com.bravevan.myapplication.app.AppServiceImpl() }
    single { com.auth0.android.Auth0(androidContext()) }
    // The credentials manager is built inside this entry, so only Auth0Repository holds it. It
    // reaches the Auth0 account through the shared Auth0 instance and keeps its credentials in
    // shared preferences.
    single {
        val credentials = com.auth0.android.authentication.storage.CredentialsManager(
            com.auth0.android.authentication.AuthenticationAPIClient(get()),
            com.auth0.android.authentication.storage.SharedPreferencesStorage(androidContext())
        )
        com.bravevan.auth.updated.auth0.Auth0Repository(credentials, get(), get())
    }
    // This class and the one on the next line share a simple name but live in different packages,
    // so Koin keys them separately.
    viewModel { com.bravevan.myapplication.paywall_2.viewmodels.Auth0ViewModel(get(), get()) }
    viewModel { com.bravevan.myapplication.ui.auth0.Auth0ViewModel(get(), get(), get()) }
    // Receives the shared UserService, which decides isActiveSubscription.
    viewModel { com.bravevan.myapplication.paywall_2.viewmodels.SubscribeViewModel(get()) }
    viewModel { com.bravevan.myapplication.ui.login.LoginPromptScreenViewModel(get()) }

    // Screens that no route reaches (the README's start hosts them): the affiliate debug list.
    viewModel { app.ui.callbacks.AffiliateViewModel(get(), get(), get()) }

    // The settings sheet.
    viewModel { com.bravevan.myapplication.ui.setting.SettingsViewModel(androidContext(), get()) }

    // The other version's subscriptions (hosted by the start command): the RevenueCat repository and its
    // product list, and the metering that the metering test screen works on.
    single<billing.revenuecat.RevenuecatRepository> {
        // The coroutine scope runs on the main dispatcher under a SupervisorJob, so one failing
        // child does not cancel the others. Nothing in this module cancels it, so it lives as long
        // as the Koin container.
        billing.revenuecat.RevenuecatRepositoryImp(
            app.core.AppConfig(),
            billing.revenuecat.RevenuecatRepositoryDependencies(
                billing.revenuecat.dependencies.ConfigurationDependencies(),
                billing.revenuecat.dependencies.ServiceDependencies(),
                CoroutineScope(SupervisorJob() + Dispatchers.Main),
                billing.revenuecat.manager.OfferManager(),
                billing.revenuecat.manager.SubscriptionManager(),
                billing.revenuecat.manager.SubscriptionValidator(),
                billing.revenuecat.manager.TransactionProcessor()
            )
        )
    }
    viewModel { app.subscription.ui.SubscriptionItemListViewModel(get()) }
    single {
        val resources = androidContext().resources
        // Both limits are read from integer resources once, when the controller is first created.
        metering.MeteringController(
            metering.MeteringConfig(
                resources.getInteger(R.integer.metering_max_entries),
                resources.getInteger(R.integer.metering_window_hours)
            ),
            metering.MeteringStore(get<Prefs>().preferences)
        )
    }
    viewModel { debug.metering.DebugMeteringViewModel(get()) }
}
