/*
 * Serves two callback roles, chosen by what the caller passes as target and argument. As a task
 * continuation it removes a finished request's key from a shared in-flight map while holding that
 * map's lock. As a value mapper it takes an installation identity and builds a campaigns request
 * from the app's project number and app ID, the seen campaigns of an impression list, device
 * signals, and the installation ID and token. It sends that request as a blocking unary gRPC call
 * with a 30-second deadline, then clamps the response's expiration before returning it.
 */
package app.inappmessaging;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.google.protobuf.ExtensionRegistryLite;

import io.grpc.MethodDescriptor;
import io.grpc.stub.ClientCalls;

import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import campaignproto.CampaignsRequest;
import campaignproto.CampaignsResponse;
import campaignproto.ClientApp;
import campaignproto.ImpressionList;
import campaignproto.ServingMethods;
import campaignstub.ServingStub;
import firebaseapp.AppHandle;
import logs.InAppLog;
import playservices.RepairableException;
import playservices.UnavailableException;
import preconditions.ArgChecks;
import protomarshal.LiteMarshalling;
import rpc.CallDeadline;
import rpc.CallSettings;
import rpc.RpcCall;
import rpc.RpcChannel;
import rxfunc.ValueMapper;
import security.ProviderUpdater;
import signalproto.DeviceSignals;
import tasks.PendingTask;
import tasks.TaskContinuation;
import wakeful.PendingRequests;

public final class CampaignFetcher implements ValueMapper, TaskContinuation {
    /**
     * Holds a PendingRequests object for then, or an InAppMessagingRepository for apply; each
     * method casts it, so pairing the wrong object with a method fails with ClassCastException.
     */
    public final Object target;
    /**
     * Holds the key to remove for then, or the ImpressionList of already seen campaigns for apply.
     */
    public final Object argument;

    public CampaignFetcher(Object target, Object argument) {
        this.target = target;
        this.argument = argument;
    }

    @Override
    public Object then(PendingTask task) {
        PendingRequests requests = (PendingRequests) this.target;
        String key = (String) this.argument;
        // Locking on the PendingRequests object orders this removal against any other block
        // synchronized on the same object; the task is returned unchanged so the chain continues
        // with its result.
        synchronized (requests) {
            requests.inFlight.remove(key);
        }
        return task;
    }

    @Override
    public Object apply(Object obj) {
        InAppMessagingRepository inAppMessagingRepository = (InAppMessagingRepository) this.target;
        ImpressionList impressionList = (ImpressionList) this.argument;
        InstallationIdentity installation = (InstallationIdentity) obj;
        InAppMessagingComponents inAppMessagingComponents = inAppMessagingRepository.components;
        inAppMessagingComponents.getClass();
        InAppLog.info("Fetching campaigns from service.");
        ProviderInstallerHolder installerHolder = inAppMessagingComponents.providerInstaller;
        installerHolder.getClass();
        try {
            // The security provider update runs before any network work; both failure kinds are
            // only printed, so the fetch still goes ahead.
            ProviderUpdater.installIfNeeded(installerHolder.context);
        } catch (RepairableException e) {
            e.printStackTrace();
        } catch (UnavailableException e) {
            e.printStackTrace();
        }
        CampaignServiceClient client = (CampaignServiceClient) inAppMessagingComponents.clientProvider.get();
        CampaignsRequest.Builder requestBuilder = CampaignsRequest.newBuilder();
        AppHandle app = inAppMessagingComponents.app;
        // checkNotDeleted runs before each read of the app's options, here for the project number
        // and again below for the app ID.
        app.checkNotDeleted();
        requestBuilder.setProjectNumber(app.options.projectNumber);
        requestBuilder.addSeenCampaigns(impressionList.seenCampaigns());
        DeviceSignals.Builder signalsBuilder = DeviceSignals.newBuilder();
        signalsBuilder.setPlatformVersion(String.valueOf(Build.VERSION.SDK_INT));
        signalsBuilder.setLanguageCode(Locale.getDefault().toString());
        signalsBuilder.setTimeZone(TimeZone.getDefault().getID());
        Context context = inAppMessagingComponents.context;
        boolean interrupted = false;
        String versionName;
        try {
            // A missing package only logs an error; a null or empty versionName then leaves the
            // app version unset instead of sending an empty string.
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            InAppLog.error("Error finding versionName : " + e.getMessage());
            versionName = null;
        }
        if (!TextUtils.isEmpty(versionName)) {
            signalsBuilder.setAppVersion(versionName);
        }
        requestBuilder.setClientSignals(signalsBuilder.build());
        ClientApp.Builder appBuilder = ClientApp.newBuilder();
        AppHandle appForId = inAppMessagingComponents.app;
        appForId.checkNotDeleted();
        appBuilder.setAppId(appForId.options.appId);
        // Both identity values come from the installation handed to apply, so that installation
        // must already be resolved when this mapper runs.
        appBuilder.setInstallationId(installation.installationId());
        appBuilder.setInstallationToken(installation.tokenResult().token());
        requestBuilder.setClientApp(appBuilder.build());
        CampaignsRequest request = requestBuilder.build();
        ServingStub stub = client.stub;
        TimeUnit unit = TimeUnit.MILLISECONDS;
        CallSettings baseSettings = stub.callSettings;
        baseSettings.getClass();
        if (unit == null) {
            CallDeadline.Ticker ticker = CallDeadline.SYSTEM_TICKER;
            throw new NullPointerException("units");
        }
        // 30000 milliseconds becomes 30,000,000,000 nanoseconds, a 30-second deadline set on a
        // builder made from the stub's call settings.
        CallDeadline deadline = new CallDeadline(unit.toNanos(30000L));
        CallSettings.Builder deadlineBuilder = CallSettings.copyOf(baseSettings);
        deadlineBuilder.deadline = deadline;
        CallSettings settingsWithDeadline = new CallSettings(deadlineBuilder);
        RpcChannel channel = stub.channel;
        ArgChecks.checkNotNull(channel, "channel");
        MethodDescriptor method = ServingMethods.fetchCampaigns;
        // Double-checked creation: the descriptor is built once and kept in a static field, and
        // the second null check inside the class lock stops two threads from each building one.
        // Requests and responses are marshalled from their default instances.
        if (method == null) {
            synchronized (ServingMethods.class) {
                method = ServingMethods.fetchCampaigns;
                if (method == null) {
                    MethodDescriptor.MethodType type = MethodDescriptor.MethodType.UNARY;
                    String fullMethodName = MethodDescriptor.generateFullMethodName(
                            "google.internal.firebase.inappmessaging.v1.sdkserving.InAppMessagingSdkServing",
                            "FetchEligibleCampaigns");
                    CampaignsRequest requestPrototype = CampaignsRequest.defaultInstance();
                    ExtensionRegistryLite registry = LiteMarshalling.extensionRegistry;
                    LiteMarshalling.MessageMarshaller requestMarshaller = new LiteMarshalling.MessageMarshaller<>(requestPrototype);
                    CampaignsResponse responsePrototype = CampaignsResponse.defaultInstance();
                    LiteMarshalling.MessageMarshaller responseMarshaller = new LiteMarshalling.MessageMarshaller<>(responsePrototype);
                    method = ServingMethods.fetchCampaigns = new MethodDescriptor<>(type, fullMethodName, requestMarshaller,
                            responseMarshaller);
                }
            }
        }
        Logger logger = ClientCalls.logger;
        // The blocking call runs its callbacks on the calling thread: this executor is drained
        // until the future completes, instead of another thread delivering the result.
        ClientCalls.ThreadlessExecutor executor = new ClientCalls.ThreadlessExecutor();
        ClientCalls.StubType stubType = ClientCalls.StubType.BLOCKING;
        CallSettings.Builder callBuilder = CallSettings.copyOf(settingsWithDeadline.withOption(ClientCalls.STUB_TYPE_OPTION, stubType));
        callBuilder.executor = executor;
        RpcCall call = channel.newCall(method, new CallSettings(callBuilder));
        Object result;
        try {
            try {
                ClientCalls.GrpcFuture future = ClientCalls.futureUnaryCall(call, request);
                while (!future.isDone()) {
                    try {
                        executor.waitAndDrain();
                    } catch (InterruptedException e) {
                        interrupted = true;
                        call.cancel("Thread interrupted", e);
                    }
                }
                executor.shutdown();
                // Any RuntimeException or Error thrown while starting, draining or reading the
                // call goes to the catch below, which cancels the call and rethrows.
                result = ClientCalls.getUnchecked(future);
            } catch (RuntimeException | Error e) {
                // cancelThrow always throws, so the statement after it is never reached
                ClientCalls.cancelThrow(call, e);
                throw null;
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
        CampaignsResponse response = (CampaignsResponse) result;
        // An expiration less than a minute or more than three days away is replaced by one day from now
        if (response.expirationMillis() < System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(1L) || response.expirationMillis() > System.currentTimeMillis() + TimeUnit.DAYS.toMillis(3L)) {
            // Example: an expiration 30 seconds away, or a week away, is replaced with the current
            // time plus 86,400,000 ms; an expiration two days away is kept as is.
            CampaignsResponse.Builder responseBuilder = response.toBuilder();
            responseBuilder.setExpirationMillis(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1L));
            response = responseBuilder.build();
        }
        return response;
    }
}
