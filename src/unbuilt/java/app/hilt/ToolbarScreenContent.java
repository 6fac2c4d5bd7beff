/*
 * Captures every argument of one ToolbarScreenLayout call so the call can be replayed later with a
 * new Composer. Each invoke passes the stored values unchanged, with two exceptions: the first
 * changed mask gets its lowest bit set, and both changed masks go through Aj.e_2.v before use. The
 * default mask is passed as is.
 */
package app.hilt;

import androidx.compose.runtime.Composer;

import com.bravevan.myapplication.ui.navigation.ToolbarModes;

import java.util.List;

public final class ToolbarScreenContent implements yk.p_2 {
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;
    public final boolean $enabled;
    public final yk.a_2 $onBack;
    public final yk.l_2 $onItemSelected;
    public final yk.a_2 $onNavigate;
    public final yk.a_2 $onSearch;
    public final yk.a_2 $onSettings;
    public final yk.a_2 $onShare;
    public final int $position;
    public final boolean $showToolbar;
    public final String $title;
    public final List $items;
    public final ToolbarModes $toolbarMode;

    /**
     * Parameter order differs from field order. items and position come first and the three int
     * masks come last, matching the order of the ToolbarScreenLayout call.
     */
    public ToolbarScreenContent(List items, int position, yk.l_2 onItemSelected, yk.a_2 onNavigate, yk.a_2 onBack, yk.a_2 onSearch, ToolbarModes toolbarMode, yk.a_2 onSettings, yk.a_2 onShare, boolean showToolbar, String title, boolean enabled, int changed, int changed1, int defaults) {
        this.$items = items;
        this.$position = position;
        this.$onItemSelected = onItemSelected;
        this.$onNavigate = onNavigate;
        this.$onBack = onBack;
        this.$onSearch = onSearch;
        this.$toolbarMode = toolbarMode;
        this.$onSettings = onSettings;
        this.$onShare = onShare;
        this.$showToolbar = showToolbar;
        this.$title = title;
        this.$enabled = enabled;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // Casting composerArg throws ClassCastException unless the caller passes a Composer, and
        // flagsArg must be an Integer for the same reason.
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        ToolbarScreenLayoutKt.ToolbarScreenLayout(this.$items, this.$position, this.$onItemSelected, this.$onNavigate, this.$onBack, this.$onSearch, this.$toolbarMode, this.$onSettings, this.$onShare, this.$showToolbar, this.$title, this.$enabled, composer, Aj.e_2.v(this.$$changed | 1), Aj.e_2.v(this.$$changed1), this.$$default);
        return lk.D_2.a;
    }
}
