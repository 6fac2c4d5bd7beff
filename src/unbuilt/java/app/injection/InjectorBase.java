/*
 * Declares no members and only aggregates the fragment-level injector interfaces plus the fragment
 * view-model entry point, so one FragmentInjector instance can serve every fragment, sheet and
 * page injector listed here.
 */
package app.injection;

/**
 * A new screen injector interface added here also needs a matching method in FragmentInjector,
 * because that final class supplies the implementations.
 */
public abstract class InjectorBase implements Z6.NewsFragmentInjector, b7.ScreenInjector, screens.PageInjector, e7.PanelInjector,
        panels.SectionInjector, app.ui.puzzle.PaneInjector, v7.TabInjector, v7.WebViewInjector, pages.CardInjector, sections.BlockInjector,
        D7.CampaignInjector, dialogs.DialogInjector, sheets.SheetInjector, listings.ListingFragmentInjector, J7.ItemInjector,
        K7.HomeInjector, L7.LoginInjector, L7.EntryInjector, M7.HostInjector, N7.ModuleInjector, O7.PartInjector,
        R7.NodeInjector, R7.SlotInjector, R7.FrameInjector, R7.LayerInjector, R7.RegionInjector, S7.ZoneInjector,
        details.DetailInjector, details.ElementInjector, details.SegmentInjector, details.UnitInjector, U7.ContainerInjector,
        W7.ContentInjector, overlays.OverlayInjector, a8.GiftInjector, b8.WidgetInjector, e8.TrialInjector,
        e8.SheetEntryInjector, e8.CounterInjector, app.settings.ReadLaterInjector, j8.OfferFragmentInjector, k8.ListEntryInjector,
        k8.GridInjector, k8.RowInjector, m8.TileInjector, factories.ViewModelFactories.FragmentEntryPoint,
        components.ComponentMarker {
}
