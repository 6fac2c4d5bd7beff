/*
 * Returns one of three results picked by kind. It can open the user-delete dialog from the debug
 * screen and return D_2.a, build an Hk.m with IGNORE_CASE from a target's e string, or return a
 * HomeFragment's k0().
 */
package app.debug.actions;

import U3.I_2;

import app.navigator.ArticleNavigator;
import app.screens.MainScreen;

import com.bravevan.myapplication.R;
import com.bravevan.myapplication.compose.articles.home.HomeFragment;
import com.bravevan.myapplication.ui.debug.DebugFragment;

import kotlin.text.RegexOption;

import lk.D_2;

public final class RegexHomeAction implements yk.a_2 {

    public final int kind;
    public final Object target;

    public RegexHomeAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object obj = target;
        switch (kind) {
            case 0:
                MainScreen.a(R.id.configuration_debug_to_userDeleteDialog, ArticleNavigator.c((DebugFragment) obj).d());
                return D_2.a;
            case 1:
                // This reads field e directly, whereas ProgressAction kind 1 reads l. A null e
                // returns null rather than an Hk.m.
                String str = ((I_2) obj).e;
                if (str != null) {
                    return new Hk.m(str, RegexOption.IGNORE_CASE);
                }
                return null;
            // Every kind other than 0 or 1 expects a HomeFragment.
            default:
                return ((HomeFragment) obj).k0();
        }
    }
}
