/*
 * Runs one of five actions picked by kind. Kind 0 resets the debug screen's campaign state, kinds
 * 1 and 3 invoke another action, kind 2 passes a Context to Hk.n_2.j, and the rest call t0 on a
 * PuzzlesFragment.
 */
package app.debug.actions;

import android.content.Context;
import android.provider.Settings;

import app.campaigns.CampaignRepository;

import com.bravevan.myapplication.compose.puzzles.PuzzlesFragment;
import com.bravevan.myapplication.ui.debug.DebugFragment;

import lk.D_2;

public final class DebugAction implements yk.a_2 {

    public final int kind;
    public final Object target;

    public DebugAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object obj = target;
        switch (kind) {
            case 0:
                DebugFragment debugFragment = (DebugFragment) obj;
                // The dialog from w0() is shown before the write to the path devices, then the
                // Settings.Secure android_id, then campaigns. viewModel.g() runs after that write
                // is issued.
                debugFragment.w0().show();
                DebugViewModel viewModel = debugFragment.v0();
                CampaignRepository repository = viewModel.V;
                // Clear the campaigns stored for this device
                gf.g_2.a().b().c("devices").c(Settings.Secure.getString(repository.a.getContentResolver(), "android_id"))
                        .c("campaigns").e(null);
                viewModel.g();
                return D_2.a;
            // This chains to a FragmentAction, and kind 3 does the same with any yk.a_2. Both
            // return D_2.a, not the chained action's own result.
            case 1:
                ((FragmentAction) obj).invoke();
                return D_2.a;
            case 2:
                return Hk.n_2.j((Context) obj);
            case 3:
                ((yk.a_2) obj).invoke();
                return D_2.a;
            // Every kind above 3 or below 0 lands here and needs a PuzzlesFragment target.
            default:
                ((PuzzlesFragment) obj).t0();
                return D_2.a;
        }
    }
}
