/*
 * Provides a shared base for screens that sets up theming, ad and research SDKs, and turns view
 * model events into UI actions. onCreate runs a fixed order: night mode and status bar, splash,
 * Nativo, UserZoom, PubMatic with CCPA, then the LiveData observers, and finally replays the
 * launch intent through onNewIntent. Subclasses supply navigation, splash handling, and the page
 * type and section URL that shape banner requests. The banner field is shared between
 * addPubMaticAd and the pause and resume callbacks, which touch it only once it has been created.
 */
package com.bravevan.myapplication.ui.navigation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import com.bravevan.data.restructure.ads.pubmitc.PubMaticAd2
import com.bravevan.data.restructure.analytics.PageType
import com.bravevan.myapplication.R
import com.bravevan.myapplication.ui.articles.feeds.adapter.nativo.NativeAd
import com.bravevan.myapplication.ui.articles.feeds.adapter.nativo.NativeLandingPage
import com.bravevan.myapplication.utils.observe
import com.bravevan.myapplication.utils.showAlert
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.google.android.gms.ads.AdSize
import com.pubmatic.sdk.common.OpenWrapSDK
import com.pubmatic.sdk.common.models.POBApplicationInfo
import com.pubmatic.sdk.openwrap.banner.POBBannerView
import com.tapadoo.alerter.Alerter
import com.userzoom.sdk.facade.UserzoomSDK
import com.userzoom.sdk.log.LOG_LEVEL
import java.net.MalformedURLException
import java.net.URL
import net.nativo.sdk.NativoSDK
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Subclasses must implement the abstract navigation, splash and page members; the view models are
 * resolved lazily through Koin.
 */
abstract class BaseActivity : AppCompatActivity() {

    protected val configurationViewModel: ConfigurationViewModel by viewModel()

    protected val notificationsViewModel: NotificationsViewModel by viewModel()

    protected val appViewModel: AppViewModel by viewModel()

    /**
     * Built on the first warning and then reused, so repeated configuration updates never stack
     * several dialogs.
     */
    private var warningDialog: MaterialDialog? = null

    val pubMaticAd2: PubMaticAd2 by inject()
    internal var banner: POBBannerView? = null

    /**
     * Used both as the store URL in the PubMatic application info and as the browser fallback in
     * the upgrade dialog.
     */
    private val appUrl = "https://play.google.com/store/apps/details?id=com.nj.yankees.android"

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Handed to the notifications view model, whose openArticle and openWebview streams are
        // observed in startViewModelListeners.
        notificationsViewModel.checkIntent(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initNightMode()
        showSplash()
        initNativo()
        initUserZoom()
        initPubmatic()
        startViewModelListeners()
        // Called last with the launch intent, so the first intent takes the same checkIntent path
        // as intents delivered later through onNewIntent.
        onNewIntent(intent)
    }

    protected fun addPubMaticAd(frameLayout: FrameLayout) {
        // Clearing first means a second call replaces the old banner instead of adding another,
        // and the banner field then refers only to the newest view.
        frameLayout.removeAllViews()
        val pageType: PageType = currentPageType()
        val adSize: AdSize = AdSize.BANNER
        banner = pubMaticAd2.getBanner(
            pageType,
            adSize,
            sectionUrl
        )
        // Add BannerView to layout
        frameLayout.addView(banner)
        banner?.let {
            // The dimensions are updated on the first pre-draw, after the view has been attached
            // to the frame and measured.
            it.doOnPreDraw {
                pubMaticAd2.updateBannerDimensions(
                    banner!!
                )
            }
        }

    }

    private fun initUserZoom() {
        UserzoomSDK.setDebugLevel(LOG_LEVEL.VERBOSE)
        UserzoomSDK.clearExpirationData()
        UserzoomSDK.init(this, "")
    }

    private fun initPubmatic() {
        val storeURL: URL
        val applicationInfo = POBApplicationInfo()
        try {
            storeURL = URL(appUrl)
            applicationInfo.storeURL = storeURL
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        }
        // The application info is set even when the URL fails to parse; in that case it carries no
        // store URL.
        OpenWrapSDK.setApplicationInfo(applicationInfo)

        updateCCPA()
    }

    /**
     * Public so that a changed CCPA value can be pushed from the configuration view model to
     * OpenWrap after startup.
     */
    fun updateCCPA() {
        OpenWrapSDK.setCCPA(configurationViewModel.CCPA)
    }

    private fun initNativo() {
        NativoSDK.init(this)

        // Register a native ad creator so that NativoSDK knows how to create the view objects
        NativoSDK.registerNativeAd(NativeAd())

        // Register a landing page creator so that NativoSDK knows how to show an article view
        NativoSDK.registerLandingPage(NativeLandingPage())

        // This will show dev logs in Logcat
        NativoSDK.enableDevLogs();
    }

    /**
     * The banner stays null until addPubMaticAd runs. Auto refresh is paused while the screen is
     * not in the foreground and resumed in onResume.
     */
    override fun onPause() {
        super.onPause()
        NativoSDK.onPause()
        if (banner != null) {
            banner?.pauseAutoRefresh()
        }
    }

    override fun onResume() {
        super.onResume()
        NativoSDK.onResume()
        if (banner != null) {
            banner?.resumeAutoRefresh()
        }
        configurationViewModel.onResume()
    }

    private fun startViewModelListeners() {
        // Each pair carries the warning text first and whether the dialog may be dismissed second.
        observe(configurationViewModel.firebaseUpdatedLiveData) {
            showWarning(it.first, it.second)
        }

        observe(notificationsViewModel.openArticle) {
            openArticle(it)
        }

        observe(notificationsViewModel.openWebview) {
            openWebArticle(it)
        }

        observe(appViewModel.startSubscriptionScreen) {
            openSubscription()
        }

        observe(appViewModel.closeArticle) {
            closeArticle()
        }
        observe(appViewModel.onNoInternet) {
            showOfflineAlert()
        }
        // Each event string is shown as an Alerter banner at the top of the screen.
        observe(appViewModel.events) {
            showAppWideEvents(it)

        }
    }

    abstract fun closeArticle()

    abstract fun openSubscription()

    abstract fun openArticle(articleId: String)

    abstract fun openWebArticle(url: String)

    abstract fun showSplash()

    abstract fun hideSplash()

    internal fun showAppWideEvents(message: String) {
        Alerter
            .create(this)
            .setTitle(message)
            .enableInfiniteDuration(false)
            .show()
    }

    internal fun showOfflineAlert() {
        showAlert(R.string.offline_mode, R.string.offline_message)
    }

    private fun showWarning(message: String, isCancelable: Boolean) {
        // The text and cancelability are fixed when the dialog is first created; later calls only
        // show that same dialog again, even if they pass new text.
        if (warningDialog == null) {
            warningDialog = MaterialDialog(this).apply {
                title(text = "Warning")
                message(text = message)
                cancelable(isCancelable)
                // Tries the market scheme for this package first, and opens the web store URL when
                // no app can handle it.
                negativeButton(text = "Upgrade") {
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
                    } catch (anfe: ActivityNotFoundException) {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(appUrl)))
                    }
                }

                // Ties the dialog to this activity's lifecycle.
                lifecycleOwner(this@BaseActivity)
            }
        }
        // A null dialog is treated as not showing.
        if (!(warningDialog?.isShowing ?: false)) {
            warningDialog?.show()
        }
    }

    /**
     * Open so subclasses can change theme setup; the status bar block runs only on API 23 and
     * above.
     */
    protected open fun initNightMode() {
        AppCompatDelegate.setDefaultNightMode(if (configurationViewModel.dayMode) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO)

        if (Build.VERSION.SDK_INT >= 23) {
            // Drawing the system bar backgrounds and clearing translucency lets the solid status
            // bar color below take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
        }
    }

    abstract fun currentPageType(): PageType

    /**
     * Passed together with the page type into each banner request.
     */
    abstract val sectionUrl: String
}
