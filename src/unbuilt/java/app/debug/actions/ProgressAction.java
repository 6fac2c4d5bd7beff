/*
 * Returns one of four results picked by kind. It can build a spinner ProgressDialog for the debug
 * screen or create an Hk.m from a stored string with IGNORE_CASE. It can also return
 * PolymorphicSerializer.b on the target, or call d on a SubscribeFragment's V and return D_2.a.
 */
package app.debug.actions;

import android.app.ProgressDialog;

import U3.I_2;

import com.bravevan.myapplication.ui.debug.DebugFragment;
import com.bravevan.myapplication.ui.payment.SubscribeFragment;

import kotlin.text.RegexOption;

import kotlinx.serialization.PolymorphicSerializer;

import lk.D_2;

public final class ProgressAction implements yk.a_2 {

    public final int kind;
    public final Object target;

    public ProgressAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object obj = target;
        switch (kind) {
            case 0:
                DebugFragment debugFragment = (DebugFragment) obj;
                // The dialog is configured and returned but not shown here, so showing and
                // dismissing it are left to the caller.
                ProgressDialog progressDialog = new ProgressDialog(debugFragment.m0());
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setTitle("Loading");
                progressDialog.setMessage("Loading. Please wait...");
                progressDialog.setIndeterminate(true);
                progressDialog.setCanceledOnTouchOutside(false);
                return progressDialog;
            case 1:
                // The string comes from the target's l field cast to lk.h_2. A null value yields
                // null instead of an Hk.m, so callers see either result.
                String str = (String) ((lk.h_2) ((I_2) obj).l).getValue();
                if (str != null) {
                    return new Hk.m(str, RegexOption.IGNORE_CASE);
                }
                return null;
            case 2:
                return PolymorphicSerializer.b((PolymorphicSerializer) obj);
            // Every kind above 2 or below 0 lands here and expects a SubscribeFragment.
            default:
                SubscribeFragment subscribeFragment = (SubscribeFragment) obj;
                subscribeFragment.H0().V.d();
                return D_2.a;
        }
    }
}
