/*
 * An L10 factory with two fixed shapes, each chosen by which constructor is used. The pn-based
 * constructor sets variant 0: zzb() then builds a SignalCollector from a context, a Long timeout,
 * a PackageInfo, a ConfigStore and a ScheduledExecutorService, pulling each from its provider on
 * every call. The M10/yv constructor sets variant 1: zzb() then builds a YC from the M10's held
 * value, two ww objects reached through the yv's fields, and values of types bK, mx and ry. In
 * variant 1 the field names do not describe what is stored in them. Each zzb() call reads the
 * providers fresh and returns a new object.
 */
package app.signal.generator;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.google.android.gms.internal.ads.Ak_2;
import com.google.android.gms.internal.ads.Bk_2;
import com.google.android.gms.internal.ads.Bw;
import com.google.android.gms.internal.ads.Jp;
import com.google.android.gms.internal.ads.K10;
import com.google.android.gms.internal.ads.L10;
import com.google.android.gms.internal.ads.M10;
import com.google.android.gms.internal.ads.Pu;
import com.google.android.gms.internal.ads.Q10;
import com.google.android.gms.internal.ads.YC;
import com.google.android.gms.internal.ads.bK;
import com.google.android.gms.internal.ads.fK;
import com.google.android.gms.internal.ads.lw;
import com.google.android.gms.internal.ads.mx;
import com.google.android.gms.internal.ads.pn;
import com.google.android.gms.internal.ads.ry;
import com.google.android.gms.internal.ads.ww;
import com.google.android.gms.internal.ads.xw;
import com.google.android.gms.internal.ads.yv;

import java.util.concurrent.ScheduledExecutorService;

public final class MultiSourceFactory implements L10 {
    // 0 builds a SignalCollector, 1 builds a YC
    public final int variant;
    public final K10 configProvider;
    public final L10 baseProvider;
    public final Q10 executorProvider;
    public final K10 packageInfoProvider;
    public final K10 timeoutProvider;

    /**
     * executorProvider arrives as a K10 but is stored in a Q10 field, so variant 0 casts it back
     * to K10 when reading it.
     */
    public MultiSourceFactory(pn baseProvider, K10 timeoutProvider, K10 packageInfoProvider, K10 configProvider, K10 executorProvider) {
        this.variant = 0;
        this.baseProvider = baseProvider;
        this.timeoutProvider = timeoutProvider;
        this.packageInfoProvider = packageInfoProvider;
        this.configProvider = configProvider;
        this.executorProvider = executorProvider;
    }

    @Override // com.google.android.gms.internal.ads.L10
    public final Object zzb() {
        switch (this.variant) {
            case 0: {
                Context context = ((pn) this.baseProvider).a();
                // The provider must yield a Long; a null result would throw NullPointerException
                // on unboxing.
                long timeout = ((Long) this.timeoutProvider.zzb()).longValue();
                PackageInfo packageInfo = (PackageInfo) this.packageInfoProvider.zzb();
                // Argument order matters: context, timeout, package info, config store, executor.
                return new SignalCollector(context, timeout, packageInfo, (ConfigStore) this.configProvider.zzb(), (ScheduledExecutorService) ((K10) this.executorProvider).zzb());
            }
            default: {
                // In variant 1, baseProvider holds an M10, and its field a is used directly as the
                // Pu.
                Pu base = (Pu) ((M10) this.baseProvider).a;
                Ak_2 common = Bk_2.a;
                fK.f(common);
                // In variant 1, executorProvider is the yv passed to the second constructor. Its b
                // field yields the primary ww, and its c field, through a Jp, yields the secondary
                // ww.
                yv factory = (yv) this.executorProvider;
                fK.f(common);
                ww primary = ((xw) factory.b).zzb();
                ww secondary = ((xw) ((Jp) factory.c).b).zzb();
                // The secondary ww is wrapped in a Bw first. The lw then combines the primary ww
                // with that Bw.
                Bw combined = new Bw(common, secondary);
                lw layered = new lw(common, primary, combined);
                // In variant 1, the timeout, package-info and config fields supply the bK, mx and
                // ry arguments respectively.
                bK first = (bK) this.timeoutProvider.zzb();
                mx second = (mx) this.packageInfoProvider.zzb();
                ry third = (ry) this.configProvider.zzb();
                return new YC(base, common, layered, first, second, third);
            }
        }
    }

    /**
     * Fixes variant 1; the yv lands in executorProvider.
     */
    public MultiSourceFactory(M10 baseProvider, yv executorProvider, K10 timeoutProvider, K10 packageInfoProvider, K10 configProvider) {
        this.variant = 1;
        this.baseProvider = baseProvider;
        this.executorProvider = executorProvider;
        this.timeoutProvider = timeoutProvider;
        this.packageInfoProvider = packageInfoProvider;
        this.configProvider = configProvider;
    }
}
