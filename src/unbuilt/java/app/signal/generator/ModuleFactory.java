/*
 * Implements L10 as a switchable factory. The variant fixed at construction picks which of five
 * objects zzb() builds, each from the same two injected sources cast to the types that variant
 * expects. Variant 0 builds an AppSignalGenerator from a context, GlobalAdConfig's experiment id
 * list and a VersionInfoParcel. The other variants build an Ur, a wA, a jC or a jF. A variant that
 * does not match the sources' actual types fails with ClassCastException when zzb() runs, not at
 * construction. Every call builds a new object, and nothing is cached.
 */
package app.signal.generator;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.internal.ads.Ab_2;
import com.google.android.gms.internal.ads.Ak_2;
import com.google.android.gms.internal.ads.Bk_2;
import com.google.android.gms.internal.ads.Bn;
import com.google.android.gms.internal.ads.En;
import com.google.android.gms.internal.ads.IU;
import com.google.android.gms.internal.ads.Io;
import com.google.android.gms.internal.ads.K10;
import com.google.android.gms.internal.ads.L10;
import com.google.android.gms.internal.ads.LJ;
import com.google.android.gms.internal.ads.M10;
import com.google.android.gms.internal.ads.O10;
import com.google.android.gms.internal.ads.Q10;
import com.google.android.gms.internal.ads.Qp;
import com.google.android.gms.internal.ads.S10;
import com.google.android.gms.internal.ads.Su;
import com.google.android.gms.internal.ads.Ur;
import com.google.android.gms.internal.ads.Ys;
import com.google.android.gms.internal.ads.fK;
import com.google.android.gms.internal.ads.jC;
import com.google.android.gms.internal.ads.jF;
import com.google.android.gms.internal.ads.nq;
import com.google.android.gms.internal.ads.pn;
import com.google.android.gms.internal.ads.ub_2;
import com.google.android.gms.internal.ads.wA;
import com.google.android.gms.internal.ads.wJ;
import com.google.android.gms.internal.ads.wk_2;
import com.google.android.gms.internal.ads.yn;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import config.GlobalAdConfig;

public final class ModuleFactory implements L10 {
    // selects which object zzb() builds from the two sources
    public final int variant;
    /**
     * Cast per variant to pn, K10, O10 or yn before use.
     */
    public final Q10 provider;
    /**
     * Cast per variant to Bn, nq, Io, M10 or En before use.
     */
    public final L10 sourceFactory;

    /**
     * The argument order differs from the field layout: the source factory comes second and the
     * provider third.
     */
    public ModuleFactory(int variant, L10 sourceFactory, Q10 provider) {
        this.variant = variant;
        this.provider = provider;
        this.sourceFactory = sourceFactory;
    }

    @Override // com.google.android.gms.internal.ads.L10
    public final Object zzb() {
        L10 sourceFactory = this.sourceFactory;
        Q10 provider = this.provider;
        switch (this.variant) {
            case 0: {
                Context context = ((pn) provider).a();
                new IU(2);
                ub_2 flag = Ab_2.a;
                // The ids are read at build time. The generator later keeps only the configured
                // ids that are also in this list.
                ArrayList ids = GlobalAdConfig.instance.experiments.getIds();
                VersionInfoParcel versionInfo = ((Bn) sourceFactory).a();
                return new AppSignalGenerator(context, ids, versionInfo);
            }
            case 1: {
                Context context = (Context) ((K10) provider).zzb();
                wJ source = ((nq) sourceFactory).a();
                new Su(3);
                return new Ur(source);
            }
            case 2: {
                Map map = (Map) ((O10) provider).a;
                Ak_2 common = Bk_2.a;
                fK.f(common);
                // Reaches through the Io source's field b, which must be an S10 producing a Set,
                // and wraps the result in a Ys.
                Set set = (Set) ((S10) ((Io) sourceFactory).b).zzb();
                Ys ys = new Ys(set);
                return new wA(map, common, ys);
            }
            case 3: {
                Context context = (Context) ((K10) provider).zzb();
                // Uses the M10 source's held field a directly instead of calling a provider
                // method.
                Qp qp = (Qp) ((M10) sourceFactory).a;
                return new jC(context, qp);
            }
            // Handles variant 4 and any other value, including negative ones.
            default: {
                Ak_2 common2 = Bk_2.a;
                fK.f(common2);
                LJ lj = ((yn) provider).a();
                wk_2 product = ((En) sourceFactory).zzb();
                return new jF(common2, lj, product);
            }
        }
    }
}
