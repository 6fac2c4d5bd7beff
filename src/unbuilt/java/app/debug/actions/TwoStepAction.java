/*
 * Kind 0 opens the user-deactivate dialog from the debug screen's navigator; any other kind
 * invokes the wrapped action. Both return D_2.a.
 */
package app.debug.actions;

import app.navigator.ArticleNavigator;
import app.screens.MainScreen;

import com.bravevan.myapplication.R;
import com.bravevan.myapplication.ui.debug.DebugFragment;

import lk.D_2;

public final class TwoStepAction implements yk.a_2 {

    public final int kind;
    public final Object target;

    public TwoStepAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object obj = target;
        if (kind == 0) {
            MainScreen.a(R.id.configuration_debug_to_userDeactivateDialog, ArticleNavigator.c((DebugFragment) obj).d());
            return D_2.a;
        }
        ((yk.a_2) obj).invoke();
        return D_2.a;
    }
}
