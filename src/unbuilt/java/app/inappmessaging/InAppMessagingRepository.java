/*
 * Holds the shared dependencies that the campaign pipelines read: trigger streams, cache, API
 * client, analytics subscriber, stores, helpers, config and a worker executor. It does no work
 * itself; CampaignFetchPipeline reads dataCollectionHelper, analyticsSubscriber and
 * testDeviceHelper from it, and CampaignListFetcher passes it to EligibilityFilter and
 * MessageConverter.
 */
package app.inappmessaging;

import java.util.concurrent.Executor;

public final class InAppMessagingRepository {
    /**
     * Foreground and programmatic triggers arrive on separate sources, so code reading them can
     * tell the two kinds of trigger apart.
     */
    public final rxconnectable.ConnectableFlow<String> foregroundTriggers;
    public final rxconnectable.ConnectableFlow<String> programmaticTriggers;
    public final CampaignCacheClient campaignCache;
    public final apiclient.ApiClient apiClient;
    public final InAppMessagingComponents components;
    public final AnalyticsEventsSubscriber analyticsSubscriber;
    public final MessageStore messageStore;
    public final LimitTracker limitTracker;
    public final TestDeviceHelper testDeviceHelper;
    public final DataCollectionHelper dataCollectionHelper;
    public final experiments.ExperimentHelper experimentHelper;
    public final ConfigHolder config;
    /**
     * The qualifier annotation on both field and parameter tells this executor apart from other
     * Executor bindings.
     */
    @annotations.WorkerExecutor
    public final Executor executor;

    /**
     * Every field is final and assigned once here, so the repository's collaborators cannot be
     * swapped after construction.
     */
    public InAppMessagingRepository(rxconnectable.ConnectableFlow<String> foregroundTriggers, 
            rxconnectable.ConnectableFlow<String> programmaticTriggers, 
            CampaignCacheClient campaignCache, 
            apiclient.ApiClient apiClient, 
            InAppMessagingComponents components, 
            AnalyticsEventsSubscriber analyticsSubscriber, 
            MessageStore messageStore, 
            LimitTracker limitTracker, 
            CampaignHelper campaignHelper, 
            ratelimit.RateLimitConfig rateLimitConfig, 
            TestDeviceHelper testDeviceHelper, 
            experiments.ExperimentHelper experimentHelper, 
            DataCollectionHelper dataCollectionHelper, 
            ConfigHolder config, 
            @annotations.WorkerExecutor Executor executor) {
        this.foregroundTriggers = foregroundTriggers;
        this.programmaticTriggers = programmaticTriggers;
        this.campaignCache = campaignCache;
        this.apiClient = apiClient;
        this.components = components;
        this.analyticsSubscriber = analyticsSubscriber;
        this.messageStore = messageStore;
        this.limitTracker = limitTracker;
        this.testDeviceHelper = testDeviceHelper;
        this.dataCollectionHelper = dataCollectionHelper;
        this.experimentHelper = experimentHelper;
        this.config = config;
        this.executor = executor;
    }
}
