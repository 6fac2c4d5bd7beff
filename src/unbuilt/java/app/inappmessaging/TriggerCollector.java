/*
 * Keeps one sink object and uses it differently in each callback. It completes a wakeful intent
 * when a task finishes and null-checks a player listener. It rebuilds, from a campaigns response,
 * the analytics event names that trigger in-app messages, and it delivers null to a result sink on
 * a token event.
 */
package app.inappmessaging;

import android.content.Intent;
import android.text.TextUtils;

import com.google.firebase.inappmessaging.CommonTypesProto$TriggeringCondition;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto$ThickContent;
import com.google.protobuf.Internal;

import java.util.HashSet;
import java.util.Iterator;

import campaignproto.CampaignsResponse;
import logs.InAppLog;
import mediautil.Listeners;
import messaging.ResultSink;
import player.EventFlags;
import player.PlayerSpec;
import playerimpl.PlayerEngine;
import rxfunc.ValueConsumer;
import tasks.CompletionListener;
import tasks.PendingTask;
import tasks.SuccessListener;
import tokens.TokenEvent;
import wakeful.WakeLockHolder;

public final class TriggerCollector implements ValueConsumer, CompletionListener, Listeners.IterationFinished, SuccessListener {
    public final Object triggerSink;

    public TriggerCollector(Object triggerSink) {
        this.triggerSink = triggerSink;
    }

    @Override
    public void onComplete(PendingTask task) {
        // Here triggerSink is the Intent, completed as a wakeful intent once the task finishes.
        WakeLockHolder.completeWakefulIntent((Intent) this.triggerSink);
    }

    @Override
    public void onIterationFinished(Object obj, EventFlags flags) {
        PlayerSpec.Listener listener = (PlayerSpec.Listener) obj;
        ((PlayerEngine) this.triggerSink).getClass();
        listener.getClass();
    }

    @Override
    public void accept(Object obj) {
        CampaignsResponse response = (CampaignsResponse) obj;
        AnalyticsEventsSubscriber analyticsEventsSubscriber = (AnalyticsEventsSubscriber) this.triggerSink;
        analyticsEventsSubscriber.getClass();
        // Collects every non-empty event name across all triggering conditions of all messages;
        // the set drops duplicates, so two campaigns triggered by the same event add one name.
        HashSet hashSet = new HashSet();
        Iterator iterator = response.messages().iterator();
        while (iterator.hasNext()) {
            for (CommonTypesProto$TriggeringCondition condition : (Internal.ProtobufList<CommonTypesProto$TriggeringCondition>) ((CampaignProto$ThickContent) iterator.next())
                    .getTriggeringConditionsList()) {
                if (!TextUtils.isEmpty(condition.getEvent().getName())) {
                    hashSet.add(condition.getEvent().getName());
                }
            }
        }
        if (hashSet.size() > 50) {
            InAppLog.info("Too many contextual triggers defined - limiting to 50");
        }
        InAppLog.debug("Updating contextual triggers for the following analytics events: " + hashSet);
        analyticsEventsSubscriber.subscription.updateEventNames(hashSet);
    }

    /**
     * The token event is only null-checked, and the sink receives null as its result.
     */
    @Override
    public void onSuccess(Object obj) {
        ((TokenEvent) obj).getClass();
        ((ResultSink) this.triggerSink).deliver(null);
    }
}
