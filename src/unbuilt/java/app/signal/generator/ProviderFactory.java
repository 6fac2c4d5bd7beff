/*
 * An L10 factory whose variant, passed second to the constructor, picks one of four products from
 * a single source. It builds a ConfigStore from a context for variant 0, a Wt for variant 1, the
 * Yp source's own a() result for variant 2, and a Tt over a Set otherwise. The source is cast per
 * variant, so a mismatch throws ClassCastException only when zzb() runs.
 */
package app.signal.generator;

import android.content.Context;

import com.google.android.gms.internal.ads.Ak_2;
import com.google.android.gms.internal.ads.Bk_2;
import com.google.android.gms.internal.ads.K10;
import com.google.android.gms.internal.ads.L10;
import com.google.android.gms.internal.ads.Q10;
import com.google.android.gms.internal.ads.S10;
import com.google.android.gms.internal.ads.Tt;
import com.google.android.gms.internal.ads.Wt;
import com.google.android.gms.internal.ads.Yp;
import com.google.android.gms.internal.ads.fK;
import com.google.android.gms.internal.ads.pn;
import com.google.android.gms.internal.ads.qp;

import java.util.Set;

public final class ProviderFactory implements L10 {
    // selects which object zzb() builds from the source
    public final int variant;
    public final Q10 source;

    /**
     * The parameter order is source first, then variant, the reverse of TaskRunnable's general
     * constructor.
     */
    public ProviderFactory(Q10 source, int variant) {
        this.variant = variant;
        this.source = source;
    }

    @Override // com.google.android.gms.internal.ads.L10
    public final Object zzb() {
        switch (this.variant) {
            case 0: {
                Context context = ((pn) this.source).a();
                // Each call builds a fresh ConfigStore, so callers needing a single instance must
                // keep the result.
                return new ConfigStore(context);
            }
            case 1: {
                qp component = (qp) ((K10) this.source).zzb();
                Ak_2 common = Bk_2.a;
                fK.f(common);
                return new Wt(component, common);
            }
            case 2:
                // Returns whatever the Yp yields, without wrapping it.
                return ((Yp) this.source).a();
            // Handles variant 3 and any other value.
            default: {
                Set set = (Set) ((S10) this.source).zzb();
                return new Tt(set);
            }
        }
    }
}
