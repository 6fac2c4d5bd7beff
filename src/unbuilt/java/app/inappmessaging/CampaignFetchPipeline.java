/*
 * Maps an impression list to a Maybe that fetches campaigns from the service. When data collection
 * is disabled it returns a placeholder response at once; otherwise it filters the campaigns
 * source, runs the fetch call, substitutes a fallback, runs several side-effect stages and
 * swallows errors. Each stage wraps the previous one, so construction order is the order in which
 * values pass through.
 */
package app.inappmessaging;

public final class CampaignFetchPipeline implements rxfunctions.MapFunction {
    public final InAppMessagingRepository dependencies;
    public final rxcore.MaybeStage campaigns;

    public CampaignFetchPipeline(InAppMessagingRepository inAppMessagingRepository, rxcore.MaybeStage campaigns) {
        this.dependencies = inAppMessagingRepository;
        this.campaigns = campaigns;
    }

    @Override
    public final Object apply(Object obj) {
        campaignmodel.ImpressionList impressions = (campaignmodel.ImpressionList) obj;
        InAppMessagingRepository inAppMessagingRepository = this.dependencies;
        if (!inAppMessagingRepository.dataCollectionHelper.isCollectionEnabled()) {
            logging.Logging.info("Automatic data collection is disabled, not attempting campaign fetch from service.");
            campaignmodel.CampaignsResponse.Builder emptyBuilder = campaignmodel.CampaignsResponse.newBuilder();
            // An expiration of 1 ms is in the past for any real clock, so
            // CampaignCacheExpiryPredicate treats this placeholder as stale.
            emptyBuilder.setExpirationMillis(1L);
            return rxcore.MaybeStage.just((campaignmodel.CampaignsResponse) emptyBuilder.build());
        }
        ViewInflater fetchCheck = new ViewInflater();
        rxcore.MaybeStage source = this.campaigns;
        // The fetch call runs only if the campaigns source emits and ViewInflater accepts the
        // value; otherwise the chain is empty and the fallback below takes over.
        rxmaybe.FilteredMaybe filtered = new rxmaybe.FilteredMaybe<>(source, fetchCheck);
        CampaignFetchCall fetchCall = new CampaignFetchCall(inAppMessagingRepository, impressions);
        rxcore.MaybeStage fetched = new rxmaybe.FlatMappedMaybe<>(filtered, fetchCall);
        campaignmodel.CampaignsResponse.Builder fallbackBuilder = campaignmodel.CampaignsResponse.newBuilder();
        fallbackBuilder.setExpirationMillis(1L);
        // An empty or filtered-out fetch is replaced by the same stale placeholder as the disabled
        // path, so the stages below see a response rather than completing empty.
        rxcore.MaybeStage withFallback = fetched.orElse(rxcore.MaybeStage.just((campaignmodel.CampaignsResponse) fallbackBuilder.build()));
        CompositeHelper responseLogger = new CompositeHelper();
        rxinternal.FunctionUtils.NoOp noOp;
        // On success the peeks run in construction order: log the response, ImpressionClearer,
        // TriggerCollector, then DeviceStateListener kind 1, which updates TestDeviceHelper from
        // the response.
        rxmaybe.PeekMaybe logged = new rxmaybe.PeekMaybe<>(withFallback, responseLogger, noOp = rxinternal.FunctionUtils.NO_OP);
        ImpressionClearer clearer = new ImpressionClearer(inAppMessagingRepository);
        rxmaybe.PeekMaybe cleared = new rxmaybe.PeekMaybe<>(logged, clearer, noOp);
        TriggerCollector collector = new TriggerCollector(inAppMessagingRepository.analyticsSubscriber);
        rxmaybe.PeekMaybe collected = new rxmaybe.PeekMaybe<>(cleared, collector, noOp);
        DeviceStateListener deviceStateListener = new DeviceStateListener(inAppMessagingRepository.testDeviceHelper, 1);
        rxmaybe.PeekMaybe checked = new rxmaybe.PeekMaybe<>(collected, deviceStateListener, noOp);
        ModeDispatcher errorHandler = new ModeDispatcher(0);
        // This peek lets successes through and hands errors to ModeDispatcher(0); the resume below
        // then turns any error into an empty Maybe, so subscribers never receive a fetch error.
        rxmaybe.PeekMaybe guarded = new rxmaybe.PeekMaybe<>(checked, noOp, errorHandler);
        rxmaybe.EmptyMaybe empty = rxmaybe.EmptyMaybe.INSTANCE;
        checks.Checks.requireNonNull(empty, "next is null");
        rxinternal.FunctionUtils.ConstantFunction resume = new rxinternal.FunctionUtils.ConstantFunction<>(empty);
        return new rxmaybe.ResumedMaybe<>(guarded, resume);
    }
}
