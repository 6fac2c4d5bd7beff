/*
 * One Function0 class serves three separate deferred actions, chosen by the mode fixed at
 * construction. The target must have the type that mode expects, or invoke fails with
 * ClassCastException.
 */
package app.xml.serialization;

import app.navigation.GraphInflater;
import app.navigation.NavController;

import com.bravevan.myapplication.ui.payment.PostSubscribeLoginFragment;

import common.Unit;
import functions.Function0;

public final class DispatchInvoker implements Function0 {
    public final int mode;

    public final Object target;

    public DispatchInvoker(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Mode 0 resolves a TagInfo. Mode 1 builds a GraphInflater from a NavController's context
        // and navigators. Any other value calls continueAfterLogin on the fragment and returns
        // Unit.
        switch (this.mode) {
            case 0:
                return TagInfo.DefaultImpls.resolve((TagInfo) this.target);
            case 1:
                NavController navController = (NavController) this.target;
                // Dereferences the controller, so a null target fails here with
                // NullPointerException.
                navController.getClass();
                Object companion = GraphInflater.Companion;
                return new GraphInflater(navController.context, navController.navState.navigators);
            default:
                ((PostSubscribeLoginFragment) this.target).continueAfterLogin();
                return Unit.INSTANCE;
        }
    }
}
