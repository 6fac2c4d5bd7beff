/*
 * Runs one of four fragment actions picked by kind. It can show the debug screen's dialog and call
 * its view model's g(), call t0 on a CustomAlertFragment, or navigate a PostSubscribeLoginFragment
 * with "subscriptions_post". Otherwise it builds a settings dialog.
 */
package app.debug.actions;

import androidx.fragment.app.Fragment;

import app.navigator.ArticleNavigator;
import app.util.CommonUtils;
import app.util.DialogHelper;

import com.bravevan.myapplication.R;
import com.bravevan.myapplication.ui.debug.DebugFragment;
import com.bravevan.myapplication.ui.interest.help.CustomAlertFragment;
import com.bravevan.myapplication.ui.payment.PostSubscribeLoginFragment;
import com.bravevan.myapplication.ui.setting.SettingsFragment;

import lk.D_2;

public final class FragmentAction implements yk.a_2 {

    public final int kind;
    public final Fragment target;

    /**
     * Unlike the sibling actions, the kind comes first and the target must be a Fragment.
     */
    public FragmentAction(int kind, Fragment fragment) {
        this.kind = kind;
        target = fragment;
    }

    @Override
    public final Object invoke() {
        Object obj = target;
        // This is DebugAction's kind 0 without the campaign write.
        if (kind == 0) {
            DebugFragment debugFragment = (DebugFragment) obj;
            debugFragment.w0().show();
            debugFragment.v0().g();
            return D_2.a;
        } else if (kind == 1) {
            ((CustomAlertFragment) obj).t0();
            return D_2.a;
        } else if (kind == 2) {
            ArticleNavigator.c((PostSubscribeLoginFragment) obj).i("subscriptions_post");
            return D_2.a;
        } else {
            SettingsFragment settingsFragment = (SettingsFragment) obj;
            V8.d_2 dialogBuilder = new V8.d_2(settingsFragment.m0());
            CommonUtils.setCustomView(dialogBuilder, R.layout.reset_password_dialog_row_item);
            dialogBuilder.a(false);
            DialogHelper.i(dialogBuilder, settingsFragment);
            return dialogBuilder;
        }
    }
}
