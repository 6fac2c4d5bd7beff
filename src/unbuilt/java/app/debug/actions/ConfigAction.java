/*
 * Runs one of three actions picked by kind. It can open the strict-rule-code dialog through the
 * debug screen's navigator, or toggle a NavActivity's loading flag together with a compose view's
 * visibility. Otherwise it hands a NavViewModel's current b0 string, with "/", to w_2.D0 and
 * passes the result to navViewModel.c.
 */
package app.debug.actions;

import Hk.w_2;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import app.navigation.NavViewModel;
import app.navigator.ArticleNavigator;
import app.screens.MainScreen;

import com.bravevan.myapplication.R;
import com.bravevan.myapplication.ui.debug.DebugFragment;
import com.bravevan.myapplication.ui.navigation.NavActivity;

import lk.D_2;

import n0.J0_2;

public final class ConfigAction implements yk.a_2 {

    public final int kind;
    public final Object target;

    public ConfigAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object obj = target;
        switch (kind) {
            case 0:
                MainScreen.a(R.id.configuration_debug_to_setStrictRuleCodeDialog, ArticleNavigator.c((DebugFragment) obj).d());
                return D_2.a;
            case 1:
                NavActivity navActivity = (NavActivity) obj;
                J0_2 stateHolder = (J0_2) navActivity.loadingState;
                // The value is flipped first and then read back from the same holder, so the view
                // matches the new value: true shows it, false makes it GONE so it takes no layout
                // space. A null stored value would throw on unboxing.
                stateHolder.setValue(Boolean.valueOf(!((Boolean) stateHolder.getValue()).booleanValue()));
                ((ComposeView) navActivity.composeViewLazy.getValue()).setVisibility(((Boolean) stateHolder.getValue()).booleanValue() ? View.VISIBLE : View.GONE);
                return D_2.a;
            default:
                NavViewModel navViewModel = (NavViewModel) obj;
                String str = (String) navViewModel.b0.getValue();
                // When b0 holds null, no call is made and invoke() returns null instead of D_2.a.
                if (str != null) {
                    return navViewModel.c.c(w_2.D0(str, "/"));
                }
                return null;
        }
    }
}
