/*
 * Runs one of three navigation actions picked by kind. It can open the notification dialog from
 * the debug screen, hand an InterestSettingListFragment's k0() to ArticleNavigator.d, or reset a
 * value on an ArticleFragment's navigation view model.
 */
package app.debug.actions;

import androidx.fragment.app.Fragment;

import app.articles.ArticleFragment;
import app.navigation.handlers.NavViewModel;
import app.navigator.ArticleNavigator;
import app.screens.MainScreen;

import com.bravevan.myapplication.R;
import com.bravevan.myapplication.ui.debug.DebugFragment;
import com.bravevan.myapplication.ui.interest.list.InterestSettingListFragment;

import lk.D_2;

public final class InterestAction implements yk.a_2 {

    public final int kind;
    public final Fragment target;

    public InterestAction(int kind, Fragment fragment) {
        this.kind = kind;
        target = fragment;
    }

    @Override
    public final Object invoke() {
        Object obj = target;
        switch (kind) {
            case 0:
                MainScreen.a(R.id.configuration_debug_to_myNotificationDialog, ArticleNavigator.c((DebugFragment) obj).d());
                return D_2.a;
            case 1:
                ArticleNavigator.d(((InterestSettingListFragment) obj).k0());
                return D_2.a;
            default:
                NavViewModel navViewModel = ArticleNavigator.c((ArticleFragment) obj).b_4;
                // An empty string is passed rather than null. Every kind above 1 or below 0
                // reaches this branch and needs an ArticleFragment.
                navViewModel.o0.j("");
                return D_2.a;
        }
    }
}
