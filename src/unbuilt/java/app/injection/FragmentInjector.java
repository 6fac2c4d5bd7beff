/*
 * Injects fields into fragments and bottom sheets using the application component and the parent
 * activity component. Long-lived services such as appServices, the repository and the subscription
 * manager come from application providers. Event loggers are created through the activity
 * component and subscription helpers through createSubscriptionHelper, so each injection call
 * builds new instances of those. The view-model factory is not built here but delegated to the
 * activity component.
 */
package app.injection;

import com.bravevan.myapplication.compose.articles.feeds.FeedsParentFragment;
import com.bravevan.myapplication.compose.articles.home.HomeFragment;
import com.bravevan.myapplication.compose.articles.topstories.TopStoriesParentFragment;
import com.bravevan.myapplication.compose.puzzles.PuzzlesFragment;
import com.bravevan.myapplication.ui.articles.details.gift.NoMoreGiftFragment;
import com.bravevan.myapplication.ui.articles.details.swipe.StoriesDetailsFragment;
import com.bravevan.myapplication.ui.articles.feeds.FeedsFragment;
import com.bravevan.myapplication.ui.articles.feeds.readitlater.ReadItLaterFragment;
import com.bravevan.myapplication.ui.articles.feeds.search.SearchFragment;
import com.bravevan.myapplication.ui.articles.home.XmlHomeFragment;
import com.bravevan.myapplication.ui.auth0.Auth0Fragment;
import com.bravevan.myapplication.ui.campaign.notification.NotificationCampaignFragment;
import com.bravevan.myapplication.ui.campaign.trial.TrialBottomSheetFragment;
import com.bravevan.myapplication.ui.campaign.trial.TrialCounterBottomSheetFragment;
import com.bravevan.myapplication.ui.debug.DebugFragment;
import com.bravevan.myapplication.ui.debug.affliateList.AffiliateFragment;
import com.bravevan.myapplication.ui.debug.fragments.OpenAnalyticsFragment;
import com.bravevan.myapplication.ui.interest.InterestFragment;
import com.bravevan.myapplication.ui.login.LoginScreenFragment;
import com.bravevan.myapplication.ui.payment.PromoFragment;
import com.bravevan.myapplication.ui.payment.SubscribeFragment;
import com.bravevan.myapplication.ui.setting.SettingsFragment;
import com.bravevan.myapplication.ui.survey.SurveyFragment;
import com.bravevan.myapplication.ui.survey.SurveyIntroFragment;
import com.bravevan.myapplication.ui.survey.SurveyOutroFragment;
import com.bravevan.myapplication.ui.webview.WebViewFragment;

import Z6.NewsFragment;
import debugging.DebugOptions;
import factories.ViewModelFactories;
import j8.OfferFragment;
import listings.ListingFragment;
import services.AppServices;
import subscription.SubscriptionHelper;

public final class FragmentInjector extends InjectorBase {
    public final ActivityComponent activityComponent;
    public final ApplicationComponent appComponent;

    public FragmentInjector(ApplicationComponent appComponent, ActivityRetainedComponent activityRetainedComponent, ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    /**
     * Delegates to the activity component's getFactory, so fragment view models are built with the
     * same 35 keys and parent components as the activity's.
     */
    @Override
    public final ViewModelFactories.FactoryFactory getActivityComponent() {
        return this.activityComponent.getFactory();
    }

    /**
     * Only the user repository is set here.
     */
    @Override
    public final void injectAffiliateFragment(AffiliateFragment affiliateFragment) {
        affiliateFragment.userRepository = this.appComponent.userRepository();
    }

    /**
     * Takes app services, the subscription manager and the repository straight from application
     * providers; no logger or helper is built.
     */
    @Override
    public final void injectAuth0Fragment(Auth0Fragment auth0Fragment) {
        ApplicationComponent app = this.appComponent;
        auth0Fragment.appServices = app.appServicesProvider.get();
        auth0Fragment.subscriptionManager = app.subscriptionManagerProvider.get();
        auth0Fragment.repository = app.repositoryProvider.get();
    }

    /**
     * Creates a new helper on every call, each with a new activity-level logger, so no two
     * fragments share a helper instance.
     */
    public final SubscriptionHelper createSubscriptionHelper() {
        ApplicationComponent app = this.appComponent;
        return new SubscriptionHelper(app.userPreferences(), this.activityComponent.createLogger(), app.subscriptionManagerProvider.get());
    }

    /**
     * Gets a new DebugOptions each time, plus app config and user data from the application
     * component.
     */
    @Override
    public final void injectDebugFragment(DebugFragment debugFragment) {
        ApplicationComponent app = this.appComponent;
        debugFragment.appServices = app.appServicesProvider.get();
        debugFragment.subscriptionManager = app.subscriptionManagerProvider.get();
        debugFragment.userRepository = app.userRepository();
        debugFragment.userPreferences = app.userPreferences();
        debugFragment.appConfig = app.configProvider.get();
        debugFragment.debugOptions = new DebugOptions();
    }

    /**
     * Builds its own subscription helper and then a separate logger, so this fragment ends up with
     * two logger instances, one inside the helper and one in its eventLogger field.
     */
    @Override
    public final void injectFeedsFragment(FeedsFragment feedsFragment) {
        ApplicationComponent app = this.appComponent;
        feedsFragment.appServices = app.appServicesProvider.get();
        feedsFragment.repository = app.repositoryProvider.get();
        app.userPreferences();
        app.featureFlags();
        feedsFragment.subscriptionHelper = createSubscriptionHelper();
        feedsFragment.eventLogger = this.activityComponent.createLogger();
    }

    /**
     * Gets the same helper and logger pair as injectFeedsFragment, plus user preferences and
     * feature flags.
     */
    @Override
    public final void injectFeedsParentFragment(FeedsParentFragment feedsParentFragment) {
        ApplicationComponent app = this.appComponent;
        feedsParentFragment.appServices = app.appServicesProvider.get();
        feedsParentFragment.repository = app.repositoryProvider.get();
        feedsParentFragment.userPreferences = app.userPreferences();
        feedsParentFragment.subscriptionHelper = createSubscriptionHelper();
        feedsParentFragment.eventLogger = this.activityComponent.createLogger();
        feedsParentFragment.featureFlags = app.featureFlags();
    }

    /**
     * Assigns app services, a new logger, the repository and feature flags to the listing
     * fragment.
     */
    @Override
    public final void injectFragment(ListingFragment listingFragment) {
        ApplicationComponent app = this.appComponent;
        listingFragment.appServices = app.appServicesProvider.get();
        app.userPreferences();
        listingFragment.eventLogger = this.activityComponent.createLogger();
        listingFragment.repository = app.repositoryProvider.get();
        createSubscriptionHelper();
        listingFragment.featureFlags = app.featureFlags();
    }

    /**
     * Home receives services, preferences, a logger, the repository, a new subscription helper and
     * feature flags.
     */
    @Override
    public final void injectHomeFragment(HomeFragment homeFragment) {
        ApplicationComponent app = this.appComponent;
        homeFragment.appServices = app.appServicesProvider.get();
        homeFragment.userPreferences = app.userPreferences();
        homeFragment.eventLogger = this.activityComponent.createLogger();
        homeFragment.repository = app.repositoryProvider.get();
        homeFragment.subscriptionHelper = createSubscriptionHelper();
        homeFragment.featureFlags = app.featureFlags();
    }

    /**
     * Interest screen gets services, the repository, a new subscription helper and a new logger.
     */
    @Override
    public final void injectInterestFragment(InterestFragment interestFragment) {
        ApplicationComponent app = this.appComponent;
        interestFragment.appServices = app.appServicesProvider.get();
        app.userPreferences();
        interestFragment.repository = app.repositoryProvider.get();
        interestFragment.subscriptionHelper = createSubscriptionHelper();
        interestFragment.eventLogger = this.activityComponent.createLogger();
    }

    /**
     * Analytics debug screen receives only appServices.
     */
    @Override
    public final void injectOpenAnalyticsFragment(OpenAnalyticsFragment openAnalyticsFragment) {
        openAnalyticsFragment.appServices = this.appComponent.appServicesProvider.get();
    }

    /**
     * Promo screen takes the subscription manager from the application provider, alongside app
     * services.
     */
    @Override
    public final void injectPromoFragment(PromoFragment promoFragment) {
        ApplicationComponent app = this.appComponent;
        promoFragment.appServices = app.appServicesProvider.get();
        promoFragment.subscriptionManager = app.subscriptionManagerProvider.get();
    }

    /**
     * Puzzles take both the user repository and the content repository, plus a new logger and
     * feature flags.
     */
    @Override
    public final void injectPuzzlesFragment(PuzzlesFragment puzzlesFragment) {
        ApplicationComponent app = this.appComponent;
        puzzlesFragment.userRepository = app.userRepository();
        puzzlesFragment.repository = app.repositoryProvider.get();
        puzzlesFragment.appServices = app.appServicesProvider.get();
        puzzlesFragment.userPreferences = app.userPreferences();
        puzzlesFragment.eventLogger = this.activityComponent.createLogger();
        puzzlesFragment.featureFlags = app.featureFlags();
    }

    /**
     * Search gets services, the repository, a logger and a subscription helper, with the helper
     * and the logger each built new.
     */
    @Override
    public final void injectSearchFragment(SearchFragment searchFragment) {
        ApplicationComponent app = this.appComponent;
        searchFragment.appServices = app.appServicesProvider.get();
        app.userPreferences();
        searchFragment.repository = app.repositoryProvider.get();
        searchFragment.eventLogger = this.activityComponent.createLogger();
        searchFragment.subscriptionHelper = createSubscriptionHelper();
    }

    /**
     * Settings is the only fragment here that reads from the settings store provider.
     */
    @Override
    public final void injectSettingsFragment(SettingsFragment settingsFragment) {
        ApplicationComponent app = this.appComponent;
        settingsFragment.appServices = app.appServicesProvider.get();
        settingsFragment.userRepository = app.userRepository();
        settingsFragment.settingsStore = app.settingsStoreProvider.get();
    }

    /**
     * Story detail screen receives only appServices.
     */
    @Override
    public final void injectStoriesDetailsFragment(StoriesDetailsFragment storiesDetailsFragment) {
        storiesDetailsFragment.appServices = this.appComponent.appServicesProvider.get();
    }

    /**
     * Same as injectPromoFragment, plus the repository.
     */
    @Override
    public final void injectSubscribeFragment(SubscribeFragment subscribeFragment) {
        ApplicationComponent app = this.appComponent;
        subscribeFragment.appServices = app.appServicesProvider.get();
        subscribeFragment.subscriptionManager = app.subscriptionManagerProvider.get();
        subscribeFragment.repository = app.repositoryProvider.get();
    }

    /**
     * Each of the three survey screens sets only appServices.
     */
    @Override
    public final void injectSurveyFragment(SurveyFragment surveyFragment) {
        ApplicationComponent app = this.appComponent;
        surveyFragment.appServices = app.appServicesProvider.get();
        app.userRepository();
    }

    @Override
    public final void injectSurveyIntroFragment(SurveyIntroFragment surveyIntroFragment) {
        ApplicationComponent app = this.appComponent;
        surveyIntroFragment.appServices = app.appServicesProvider.get();
        app.userRepository();
    }

    @Override
    public final void injectSurveyOutroFragment(SurveyOutroFragment surveyOutroFragment) {
        ApplicationComponent app = this.appComponent;
        surveyOutroFragment.appServices = app.appServicesProvider.get();
        app.userRepository();
    }

    /**
     * Top stories gets services, the repository, preferences and a helper, but no logger field.
     */
    @Override
    public final void injectTopStoriesFragment(TopStoriesParentFragment topStoriesParentFragment) {
        ApplicationComponent app = this.appComponent;
        topStoriesParentFragment.appServices = app.appServicesProvider.get();
        topStoriesParentFragment.repository = app.repositoryProvider.get();
        topStoriesParentFragment.userPreferences = app.userPreferences();
        topStoriesParentFragment.subscriptionHelper = createSubscriptionHelper();
    }

    /**
     * Sets only userPreferences on the web view fragment.
     */
    @Override
    public final void injectWebViewFragment(WebViewFragment webViewFragment) {
        ApplicationComponent app = this.appComponent;
        webViewFragment.userPreferences = app.userPreferences();
        app.configProvider.get();
    }

    /**
     * Sets user preferences and the repository on the XML home screen.
     */
    @Override
    public final void injectXmlHomeFragment(XmlHomeFragment xmlHomeFragment) {
        ApplicationComponent app = this.appComponent;
        AppServices appServices = app.appServicesProvider.get();
        xmlHomeFragment.userPreferences = app.userPreferences();
        xmlHomeFragment.repository = app.repositoryProvider.get();
        createSubscriptionHelper();
    }

    /**
     * Offer fragment gets services and the subscription manager, the same pair as the promo
     * screen.
     */
    @Override
    public final void injectFragmentWithViewModels(OfferFragment offerFragment) {
        ApplicationComponent app = this.appComponent;
        offerFragment.appServices = app.appServicesProvider.get();
        offerFragment.subscriptionManager = app.subscriptionManagerProvider.get();
    }

    /**
     * Login screen receives only appServices.
     */
    @Override
    public final void injectLoginScreenFragment(LoginScreenFragment loginScreenFragment) {
        loginScreenFragment.appServices = this.appComponent.appServicesProvider.get();
    }

    /**
     * The news fragment takes the widest set in this class, including app config from the config
     * provider.
     */
    @Override
    public final void injectNewsFragment(NewsFragment newsFragment) {
        ApplicationComponent app = this.appComponent;
        newsFragment.repository = app.repositoryProvider.get();
        newsFragment.appServices = app.appServicesProvider.get();
        newsFragment.userPreferences = app.userPreferences();
        newsFragment.eventLogger = this.activityComponent.createLogger();
        newsFragment.subscriptionHelper = createSubscriptionHelper();
        newsFragment.featureFlags = app.featureFlags();
        newsFragment.appConfig = app.configProvider.get();
    }

    /**
     * Notification campaign screen sets only appServices.
     */
    @Override
    public final void injectNotificationCampaignFragment(NotificationCampaignFragment notificationCampaignFragment) {
        ApplicationComponent app = this.appComponent;
        notificationCampaignFragment.appServices = app.appServicesProvider.get();
        app.userRepository();
    }

    @Override
    public final void injectNoMoreGiftFragment(NoMoreGiftFragment noMoreGiftFragment) {
        noMoreGiftFragment.appServices = this.appComponent.appServicesProvider.get();
    }

    /**
     * Read-later list gets the same services, repository, helper and logger as the feed screens.
     */
    @Override
    public final void injectReadItLaterFragment(ReadItLaterFragment readItLaterFragment) {
        ApplicationComponent app = this.appComponent;
        readItLaterFragment.userPreferences = app.userPreferences();
        readItLaterFragment.repository = app.repositoryProvider.get();
        readItLaterFragment.appServices = app.appServicesProvider.get();
        readItLaterFragment.subscriptionHelper = createSubscriptionHelper();
        readItLaterFragment.eventLogger = this.activityComponent.createLogger();
    }

    /**
     * Trial sheet gets services and the subscription manager, while the counter variant below sets
     * only services.
     */
    @Override
    public final void injectTrialBottomSheetFragment(TrialBottomSheetFragment trialBottomSheetFragment) {
        ApplicationComponent app = this.appComponent;
        trialBottomSheetFragment.appServices = app.appServicesProvider.get();
        trialBottomSheetFragment.subscriptionManager = app.subscriptionManagerProvider.get();
        app.userRepository();
    }

    @Override
    public final void injectTrialCounterBottomSheetFragment(TrialCounterBottomSheetFragment trialCounterBottomSheetFragment) {
        ApplicationComponent app = this.appComponent;
        trialCounterBottomSheetFragment.appServices = app.appServicesProvider.get();
        app.userRepository();
    }
}
