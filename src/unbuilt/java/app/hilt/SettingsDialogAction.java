/*
 * Runs one of two actions picked by index. Index 0 treats target as a yk.a_2 and invokes it, and
 * any other index casts target to SettingsFragment and shows a V8.d_2. A target of the wrong type
 * throws ClassCastException.
 */
package app.hilt;

import com.bravevan.myapplication.ui.setting.SettingsFragment;

import app.sync2.SettingsCallback;
import app.debug.actions.DialogButtonAction;

public final class SettingsDialogAction implements yk.a_2 {
    public final int index;
    public final Object target;

    public SettingsDialogAction(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                ((yk.a_2) target).invoke();
                return lk.D_2.a;
            default:
                SettingsFragment settingsFragment = (SettingsFragment) target;
                // The builder gets two strings read through m0(), a button wired to a
                // SettingsCallback that holds both the fragment and the builder, and a
                // DialogButtonAction. It is then passed with the fragment to Aj.b.i, and show() is
                // called last.
                V8.d_2 builder = new V8.d_2(settingsFragment.m0());
                V8.d_2.e(builder, settingsFragment.m0().getString(2132017267));
                V8.d_2.b(builder, settingsFragment.m0().getString(2132017266));
                V8.d_2.d(builder, 2132017250, new SettingsCallback(1, settingsFragment, builder), 2);
                V8.d_2.c(builder, new DialogButtonAction(builder, 3), 3);
                Aj.b.i(builder, settingsFragment);
                builder.show();
                return lk.D_2.a;
        }
    }
}
