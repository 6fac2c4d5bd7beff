/*
 * Turns a campaigns response into a stream of converted messages for one trigger. Messages are
 * filtered by repository eligibility and by trigger match, passed through the fetch filter and
 * clock stages, gathered into one list, sorted by PriorityComparator, then flattened back into a
 * stream and converted by MessageConverter. Because the list is sorted as a whole, nothing is
 * emitted until every message has passed the earlier stages.
 */
package app.inappmessaging;

import java.util.Collections;
import java.util.List;

public final class CampaignListFetcher implements rxfunctions.MapFunction {
    public final InAppMessagingRepository dependencies;
    public final String trigger;
    public final fetching.FetchFilter fetcher;
    public final timing.ClockSource clock;

    public CampaignListFetcher(InAppMessagingRepository dependencies, String trigger, fetching.FetchFilter fetcher, timing.ClockSource clock) {
        this.dependencies = dependencies;
        this.trigger = trigger;
        this.fetcher = fetcher;
        this.clock = clock;
    }

    @Override
    public final Object apply(Object obj) {
        campaignmodel.CampaignsResponse response = (campaignmodel.CampaignsResponse) obj;
        InAppMessagingRepository repository = this.dependencies;
        List list = response.getMessages();
        // A null message list becomes an empty one, so the result completes with no items instead
        // of failing the null check below.
        if (list == null) {
            list = Collections.EMPTY_LIST;
        }
        int bufferSize = rxcore.FlowBase.bufferSize;
        checks.Checks.requireNonNull(list, "source is null");
        rxflowable.IterableFlow messages = new rxflowable.IterableFlow<>((List) list);
        EligibilityFilter eligibilityFilter = new EligibilityFilter(repository);
        rxflowable.FilterFlow eligible = new rxflowable.FilterFlow<>(messages, eligibilityFilter);
        TriggerMatcher matcher = new TriggerMatcher(this.trigger);
        rxflowable.FilterFlow matching = new rxflowable.FilterFlow<>(eligible, matcher);
        common.SwitchedCallback callback = new common.SwitchedCallback(2);
        rxinternal.FunctionUtils.NoOp noOp = rxinternal.FunctionUtils.NO_OP;
        // The PeekFlow passes values through unchanged and hands errors to SwitchedCallback(2).
        rxflowable.FlowStage filtered = new rxflowable.PeekFlow<>(matching, noOp, callback).then(this.fetcher).then(this.clock);
        PriorityComparator comparator = new PriorityComparator(0);
        // Gathers every surviving message into one list for the sorter; an empty stream yields an
        // empty list.
        rxflowable.SingleStage collected = new rxflowable.ElementFlow<>(filtered).toSingle();
        rxinternal.FunctionUtils.SortingFunction sorter = new rxinternal.FunctionUtils.SortingFunction<>(comparator);
        rxflowable.MappedSingle sorted = new rxflowable.MappedSingle<>(collected, sorter);
        int flattenBufferSize = rxcore.FlowBase.bufferSize;
        // A zero or negative buffer size is rejected here before the flatten stage uses it.
        checks.Checks.verifyPositive(flattenBufferSize, "bufferSize");
        rxflowable.FlowStage converted = new rxflowable.FlattenedFlow<>(sorted, flattenBufferSize).then(new MessageConverter(repository, this.trigger));
        return new rxflowable.ElementFlow<>(converted);
    }
}
