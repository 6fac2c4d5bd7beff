/*
 * Dispatches one of four single calls on a target chosen by the kind passed at construction,
 * casting the target to the type that kind expects. Kinds 0, 1 and 2 need a DebugFragment,
 * ArticleFragment and NavActivity; each returns D_2.a.
 */
package app.debug.actions;

import app.articles.ArticleFragment;
import app.navigator.ArticleNavigator;

import com.bravevan.myapplication.ui.debug.DebugFragment;
import com.bravevan.myapplication.ui.navigation.NavActivity;

import lk.D_2;

public final class ChainedAction implements yk.a_2 {

    public final int kind;
    public final Object target;

    public ChainedAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object obj = target;
        if (kind == 0) {
            DebugFragment debugFragment = (DebugFragment) obj;
            ArticleNavigator.c(debugFragment).b();
            return D_2.a;
        } else if (kind == 1) {
            ((ArticleFragment) obj).z0().n();
            return D_2.a;
        } else if (kind == 2) {
            ((NavActivity) obj).getNavigationController().k();
            return D_2.a;
        } else {
            ((yk.a_2) obj).invoke();
            return D_2.a;
        }
    }
}
