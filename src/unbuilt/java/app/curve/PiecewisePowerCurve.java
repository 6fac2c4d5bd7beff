/*
 * Forward curve over the CurveParameters held in state, with a linear segment below threshold and
 * a power segment from it on, undone by InversePiecewiseCurve. The same state field is cast to a
 * reward callback or to a data source for the ad and observer interfaces.
 */
package app.curve;

import app.ads.AdEventListener;
import app.observers.ObserverList;
import app.source.DataSource;
import app.viewmodel.NavViewModel;

import com.adsbynimbus.google.DynamicPriceRenderer;
import com.adsbynimbus.google.NimbusRewardCallback;
import com.google.android.gms.internal.ads.uj_2;

public final class PiecewisePowerCurve implements TransferFunction, ObserverList.Event, AdEventListener {
    public final Object state;

    public PiecewisePowerCurve(Object state) {
        this.state = state;
    }

    // Power segment from the threshold on, linear segment below it.
    @Override
    public final double evaluate(double x) {
        CurveParameters params = (CurveParameters)state;
        if (x >= params.threshold) {
            // Example: scale 1, offset 0, exponent 2 and x 0.5 give 0.25; with threshold 0.1, x
            // 0.05 takes the linear branch instead.
            return Math.pow((params.scale * x) + params.offset, params.exponent);
        } else {
            return params.slope * x;
        }
    }
    @Override public void onAdEvent(uj_2 ad) { DynamicPriceRenderer.c((NimbusRewardCallback)state, ad); }
    @Override
    public final void invoke(Object obj) { ((NavViewModel)obj).setDataSource(((DataSource)state)); }
}
