/*
 * Index 0 invokes target as a yk.a_2. Any other index casts target to SettingsFragment and passes
 * a fixed int constant plus n8.c_2.c(target).d() to J0.f_2.a. A target of the wrong type throws
 * ClassCastException.
 */
package app.hilt;

import com.bravevan.myapplication.ui.setting.SettingsFragment;

public final class SettingsFragmentAction implements yk.a_2 {
    public final int index;
    public final Object target;

    public SettingsFragmentAction(Object target, int index) {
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
                J0.f_2.a(2131361880, n8.c_2.c((SettingsFragment) target).d());
                return lk.D_2.a;
        }
    }
}
