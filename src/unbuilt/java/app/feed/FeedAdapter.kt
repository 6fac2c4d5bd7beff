/*
 * Turns a fixed list of FeedItem objects into RecyclerView rows, one row per item, each built from
 * its own layout and view holder. getItemViewType maps each item's runtime class to an integer
 * code. onCreateViewHolder uses that code to inflate a layout, look up its required child views,
 * and wrap them in a binding. It then hands that binding, plus the matching callbacks or shared
 * objects, to a view holder. onBindViewHolder passes the item at each position to that holder's
 * bind method. The adapter keeps no mutable state, and the code tables in getItemViewType and
 * onCreateViewHolder must agree, or an item gets the wrong holder.
 */
package app.feed

import android.view.ViewGroup
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.affiliate.AffiliateInfo
import app.config.RemoteConfig
import app.debug.actions.ActionCallback
import app.debug.actions.Callbacks
import app.debug.actions.ChainedAction
import app.debug.actions.ClickListener
import app.debug.actions.ConfigAction
import app.debug.actions.DebugAction
import app.debug.actions.InterestAction
import app.debug.actions.PermissionCallback
import app.debug.actions.RegexHomeAction
import app.debug.actions.SectionCallback
import app.debug.actions.TwoStepAction
import app.debug.actions.FragmentAction
import app.debugmenu.BaseViewHolder
import app.debugmenu.ButtonDebugViewHolder
import app.debugmenu.CardViewHolder
import app.debugmenu.CounterButtonViewHolder
import app.debugmenu.CustomAlertViewHolder
import app.debugmenu.CustomerInfoViewHolder
import app.debugmenu.DebugButtonViewHolder
import app.debugmenu.EmptyViewHolder
import app.debugmenu.FcmTokenViewHolder
import app.debugmenu.InputViewHolder
import app.debugmenu.NumberViewHolder
import app.debugmenu.OpenButtonViewHolder
import app.debugmenu.OpenDebugButtonViewHolder
import app.debugmenu.ResetDebugViewHolder
import app.debugmenu.SecondSwitchViewHolder
import app.debugmenu.SubscriptionViewHolder
import app.debugmenu.SwitchDebugViewHolder
import app.debugmenu.SwitchViewHolder
import app.debugmenu.SwitchViewHolder2
import app.debugmenu.TextDebugViewHolder
import app.debugmenu.TextViewHolder
import app.debugmenu.ThirdSwitchViewHolder
import app.debugmenu.TitleViewHolder
import app.debugmenu.TrialButtonViewHolder
import app.debugmenu.VersionViewHolder
import app.debugmenu.WebViewHolder
import app.nav.Navigator
import app.notifications.NotificationsBus
import app.prefs.PrefsStore
import app.ui.action.ActionBinding
import app.ui.alert.RuleBinding
import app.ui.bindings.CustomerInfoBinding
import app.ui.bindings.FeatureFilterBinding
import app.ui.bindings.NumberBinding
import app.ui.bindings.SwitchDebugBinding
import app.ui.button.ButtonBinding
import app.ui.buttons.ButtonsBinding
import app.ui.card.CardBinding
import app.ui.feature.FeatureBinding
import app.ui.rule.RuleBindingView
import app.ui.secondswitch.SecondSwitchBinding
import app.ui.section.SectionBinding
import app.ui.submit.SubmitDebugMenuBinding
import app.ui.toggle.ToggleBinding
import app.ui.util.ViewInflater
import app.ui.views.ListItemBinding
import app.ui.views.ViewFinder
import app.ui.web.WebViewBinding
import com.bravevan.myapplication.utils.customview.CutCopyPasteEditText
import com.bravevan.myapplication.utils.customview.webview.AdvanceWebView
import com.google.android.gms.internal.ads.A5_2
import com.google.android.gms.internal.ads.C2_2
import com.google.android.gms.internal.ads.S30
import com.google.android.gms.internal.ads.f1_2
import com.google.android.gms.internal.ads.fg_2
import com.google.android.gms.internal.measurement.C_2
import com.google.android.gms.internal.measurement.o1_2

/**
 * Every constructor argument is stored and only ever read, then passed through unchecked, nulls
 * included, to specific holders: clickListener to codes 0, 3 and 24; callbacks to 1;
 * bindingCallback to 4; navigator to 5; toggleCallback, backupCallback, settingsCallback,
 * dialogCallback, advanceRemoteConfig and prefs to 6; advanceRemoteConfig also to 11;
 * sectionCallback to 12; shareCallback to 14; rateCallback to 16; prefs and permissionCallback to
 * 18; actionCallback to 19; prefs, notificationsBus and affiliateInfo to 20.
 */
class FeedAdapter(
    private val advanceRemoteConfig: RemoteConfig,
    private val prefs: PrefsStore,
    private val notificationsBus: NotificationsBus,
    private val affiliateInfo: AffiliateInfo,
    private val values: List<FeedItem>,
    private val clickListener: ClickListener?,
    private val callbacks: FragmentAction?,
    private val bindingCallback: ActionCallback?,
    private val navigator: Navigator?,
    private val toggleCallback: DebugAction?,
    private val backupCallback: Callbacks?,
    private val settingsCallback: SectionCallback?,
    private val dialogCallback: TwoStepAction?,
    private val sectionCallback: InterestAction?,
    private val shareCallback: RegexHomeAction?,
    private val rateCallback: ChainedAction?,
    private val permissionCallback: PermissionCallback?,
    private val actionCallback: ConfigAction?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The row count is the size of values, which this adapter never modifies, so valid positions
     * run from 0 to size minus 1 in both getItemViewType and onBindViewHolder.
     */
    override fun getItemCount(): Int = values.size

    // The returned view types are the cases handled in onCreateViewHolder.
    override fun getItemViewType(position: Int): Int {
        // The is-checks run top to bottom and the first match wins, which matters only if one
        // listed item class extends another. An item matching none of them falls to else and gets
        // code 2, the same as EmptyItem. Example: values = [CardItem, SignupItem, EmptyItem]
        // yields codes 1, 24 and 2 for positions 0, 1 and 2.
        return when (values[position]) {
            is EmptyItem -> 2
            is CardItem -> 1
            is TestItem -> 0
            is AffiliateItem -> 3
            is SignupItem -> 24
            is CounterItem -> 4
            is CustomerInfoItem -> 5
            is DebugItem -> 6
            is PurposeItem -> 7
            is HttpRequestItem -> 8
            is FiltersItem -> 9
            is FeatureItem -> 10
            is ImageItem -> 11
            is PermissionItem -> 12
            is SamplingItem -> 13
            is NeckItem -> 14
            is OpenDebugItem -> 15
            is RequestItem -> 16
            is FcmTokenItem -> 17
            is NotificationItem -> 18
            is NewsItem -> 20
            is TransactionItem -> 19
            is ResetItem -> 21
            is SubscriptionItem -> 22
            is RegnItem -> 23
            else -> 2
        }
    }

    /**
     * The item is looked up by the same position RecyclerView used for getItemViewType. The cast
     * requires every holder returned by onCreateViewHolder to be a BaseViewHolder; any other
     * holder makes it throw ClassCastException. What is read from the item is decided by the
     * holder's bind method.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder).bind(values[position])
    }

    /**
     * Each branch follows one recipe: inflate a layout by resource id into parent, fetch its
     * required children by id, and throw NullPointerException naming the first absent id. It then
     * casts the root to the expected type, builds a binding and returns a holder, so a missing
     * child stops holder creation rather than yielding a partly wired row.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        // missingId tracks the child view reported when a required view is absent.
        when (viewType) {
            0 -> {
                // Code 0 (TestItem) uses a layout whose root is itself the button, so there are no
                // child lookups and the same button object fills both binding arguments.
                val view = ViewInflater.inflate(parent, 2131558458, parent, false)
                // A null root is reported with the message rootView rather than a resource name,
                // since there is no view to call resources on.
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                // This cast throws ClassCastException if the layout's root is not an
                // AppCompatButton; the other root casts below behave the same for their own types.
                val button = view as AppCompatButton
                val binding = ListItemBinding(button, button)
                return DebugButtonViewHolder(binding, clickListener)
            }
            1 -> {
                // Code 1 (CardItem) needs an editable text field and a TextView; InputViewHolder
                // receives the callbacks listener.
                val view = ViewInflater.inflate(parent, 2131558462, parent, false)
                // Unlike the fully chained branches, missingId starts at the second id and
                // switches to the first only when the text field lookup fails. So a missing
                // 2131362134 reports 2131362134, and a present text field with a missing
                // 2131362792 reports 2131362792.
                var missingId = 2131362792
                val text = ViewFinder.findChildViewById(view, 2131362134) as CutCopyPasteEditText?
                if (text != null) {
                    // The TextView under 2131362792 must exist but is not stored; only the root
                    // and the text field go into the binding.
                    if ((ViewFinder.findChildViewById(view, 2131362792) as TextView?) != null) {
                        val layout = view as ConstraintLayout
                        val binding = C2_2(layout, text)
                        return InputViewHolder(binding, callbacks)
                    }
                } else {
                    missingId = 2131362134
                }
                // Reached only when one of the two lookups returned null; getResourceName turns
                // the numeric id into its package:type/entry name for the message.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            3 -> {
                // Code 3 (AffiliateItem) repeats the root-is-button pattern of code 0 with another
                // layout, and its binding also takes false as a third argument.
                val view = ViewInflater.inflate(parent, 2131558453, parent, false)
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                val button = view as AppCompatButton
                val binding = SubmitDebugMenuBinding(button, button, false)
                return OpenButtonViewHolder(binding, clickListener)
            }
            4 -> {
                // Code 4 (CounterItem) needs a single button; f1_2 receives the integer 3 ahead of
                // the root and the button, and the holder gets bindingCallback.
                val view = ViewInflater.inflate(parent, 2131558474, parent, false)
                val button = ViewFinder.findChildViewById(view, 2131362700) as AppCompatButton?
                if (button == null) {
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362700))
                }
                val layout = view as ConstraintLayout
                val binding = f1_2(3, layout, button)
                return CounterButtonViewHolder(binding, bindingCallback)
            }
            5 -> {
                // Code 5 (CustomerInfoItem) looks up the same child id, 2131362700, as code 4, but
                // in a different layout, so a child id alone does not identify the row; the holder
                // gets navigator.
                val view = ViewInflater.inflate(parent, 2131558475, parent, false)
                val button = ViewFinder.findChildViewById(view, 2131362700) as AppCompatButton?
                if (button == null) {
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362700))
                }
                val layout = view as ConstraintLayout
                val binding = ActionBinding(layout, button)
                return TrialButtonViewHolder(binding, navigator)
            }
            6 -> {
                // Code 6 (DebugItem) makes sixteen child lookups under a LinearLayoutCompat root,
                // each nested inside the success of the previous one.
                val view = ViewInflater.inflate(parent, 2131558478, parent, false)
                // Before every lookup, missingId is set to the id about to be fetched, so the
                // throw at the end reports exactly the first one that came back null. Example: if
                // 2131362006 and 2131362008 exist but 2131362009 does not, the message names
                // 2131362009 and no later id is looked up.
                var missingId = 2131362006
                val button = ViewFinder.findChildViewById(view, 2131362006) as AppCompatButton?
                if (button != null) {
                    missingId = 2131362008
                    val button1 = ViewFinder.findChildViewById(view, 2131362008) as AppCompatButton?
                    if (button1 != null) {
                        missingId = 2131362009
                        val button2 = ViewFinder.findChildViewById(view, 2131362009) as AppCompatButton?
                        if (button2 != null) {
                            missingId = 2131362010
                            val button3 = ViewFinder.findChildViewById(view, 2131362010) as AppCompatButton?
                            if (button3 != null) {
                                missingId = 2131362077
                                val view1 = ViewFinder.findChildViewById(view, 2131362077) as TextView?
                                if (view1 != null) {
                                    missingId = 2131362097
                                    val button4 = ViewFinder.findChildViewById(view, 2131362097) as AppCompatButton?
                                    if (button4 != null) {
                                        missingId = 2131362098
                                        val button5 = ViewFinder.findChildViewById(view, 2131362098) as AppCompatButton?
                                        if (button5 != null) {
                                            missingId = 2131362543
                                            val button6 = ViewFinder.findChildViewById(view, 2131362543) as AppCompatButton?
                                            if (button6 != null) {
                                                missingId = 2131362544
                                                val button7 = ViewFinder.findChildViewById(view, 2131362544) as AppCompatButton?
                                                if (button7 != null) {
                                                    missingId = 2131362545
                                                    val text = ViewFinder.findChildViewById(view, 2131362545) as EditText?
                                                    if (text != null) {
                                                        missingId = 2131362546
                                                        val text1 = ViewFinder.findChildViewById(view, 2131362546) as EditText?
                                                        if (text1 != null) {
                                                            missingId = 2131362641
                                                            val button8 = ViewFinder.findChildViewById(view, 2131362641) as AppCompatButton?
                                                            if (button8 != null) {
                                                                missingId = 2131362785
                                                                // This TextView and the next one are required to
                                                                // exist but are not kept in the binding.
                                                                if ((ViewFinder.findChildViewById(view, 2131362785) as TextView?) != null) {
                                                                    missingId = 2131362786
                                                                    if ((ViewFinder.findChildViewById(view, 2131362786) as TextView?) != null) {
                                                                        missingId = 2131362863
                                                                        val view2 = ViewFinder.findChildViewById(view, 2131362863) as TextView?
                                                                        if (view2 != null) {
                                                                            missingId = 2131362864
                                                                            val view3 = ViewFinder.findChildViewById(view, 2131362864) as TextView?
                                                                            if (view3 != null) {
                                                                                // The root is cast only after all children are
                                                                                // found; a root that is not a LinearLayoutCompat
                                                                                // throws ClassCastException here.
                                                                                val compat = view as LinearLayoutCompat
                                                                                // Argument order follows lookup order: the root
                                                                                // first, then the fourteen stored children in the
                                                                                // order they were fetched, skipping the two
                                                                                // presence-only TextViews.
                                                                                val binding = FeatureFilterBinding(
                                                                                    compat, button, button1,
                                                                                    button2, button3, view1, button4,
                                                                                    button5, button6, button7, text, text1,
                                                                                    button8, view2, view3
                                                                                )
                                                                                // This holder gets the most dependencies of any
                                                                                // branch: four callbacks plus the remote config and
                                                                                // the preference store.
                                                                                return ResetDebugViewHolder(
                                                                                    binding,
                                                                                    toggleCallback,
                                                                                    backupCallback,
                                                                                    settingsCallback,
                                                                                    dialogCallback,
                                                                                    advanceRemoteConfig,
                                                                                    prefs
                                                                                )
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Every failed nested check falls through to this single throw, which uses
                // whatever id missingId held at that point.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            7 -> {
                // Code 7 (PurposeItem) chains four lookups the same way, setting missingId before
                // each one; CustomerInfoViewHolder receives only the binding, with no callback.
                val view = ViewInflater.inflate(parent, 2131558460, parent, false)
                var missingId = 2131362074
                val button = ViewFinder.findChildViewById(view, 2131362074) as AppCompatButton?
                if (button != null) {
                    missingId = 2131362075
                    val button1 = ViewFinder.findChildViewById(view, 2131362075) as AppCompatButton?
                    if (button1 != null) {
                        missingId = 2131362165
                        val view1 = ViewFinder.findChildViewById(view, 2131362165) as TextView?
                        if (view1 != null) {
                            missingId = 2131362179
                            val view2 = ViewFinder.findChildViewById(view, 2131362179) as TextView?
                            if (view2 != null) {
                                val layout = view as ConstraintLayout
                                val binding = CustomerInfoBinding(layout, button, button1, view1, view2)
                                return CustomerInfoViewHolder(binding)
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            8 -> {
                // Code 8 (HttpRequestItem) shares child id 2131362074 with code 7 in a different
                // layout; here the root is passed last to the binding rather than first.
                val view = ViewInflater.inflate(parent, 2131558471, parent, false)
                var missingId = 2131362074
                val button = ViewFinder.findChildViewById(view, 2131362074) as AppCompatButton?
                if (button != null) {
                    missingId = 2131362684
                    val view1 = ViewFinder.findChildViewById(view, 2131362684) as TextView?
                    if (view1 != null) {
                        val layout = view as ConstraintLayout
                        val binding = S30(view1, button, layout)
                        return TextDebugViewHolder(binding)
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            9 -> {
                // Code 9 (FiltersItem) requires two TextViews, but only the first, 2131362493,
                // goes into the binding; TitleViewHolder gets no callback.
                val view = ViewInflater.inflate(parent, 2131558468, parent, false)
                var missingId = 2131362493
                val view1 = ViewFinder.findChildViewById(view, 2131362493) as TextView?
                if (view1 != null) {
                    missingId = 2131362494
                    if ((ViewFinder.findChildViewById(view, 2131362494) as TextView?) != null) {
                        val layout = view as ConstraintLayout
                        val binding = SectionBinding(layout, view1)
                        return TitleViewHolder(binding)
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            10 -> {
                val view = ViewInflater.inflate(parent, 2131558456, parent, false)
                // The first lookup is 2131361977 even though missingId starts at 2131362074; the
                // else branch corrects it. So a missing 2131361977 reports itself, while a present
                // TextView with a missing button reports 2131362074.
                var missingId = 2131362074
                // Code 10 (FeatureItem) builds NumberBinding with the TextView first and the root
                // last.
                val view1 = ViewFinder.findChildViewById(view, 2131361977) as TextView?
                if (view1 != null) {
                    val button = ViewFinder.findChildViewById(view, 2131362074) as AppCompatButton?
                    if (button != null) {
                        val layout = view as ConstraintLayout
                        val binding = NumberBinding(view1, button, layout)
                        return NumberViewHolder(binding)
                    }
                } else {
                    missingId = 2131361977
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            11 -> {
                // Code 11 (ImageItem) needs one TextView, and VersionViewHolder receives
                // advanceRemoteConfig alongside the binding.
                val view = ViewInflater.inflate(parent, 2131558461, parent, false)
                val view1 = ViewFinder.findChildViewById(view, 2131362180) as TextView?
                if (view1 == null) {
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362180))
                }
                val layout = view as ConstraintLayout
                val binding = A5_2(layout, view1)
                return VersionViewHolder(binding, advanceRemoteConfig)
            }
            12 -> {
                // Code 12 (PermissionItem) needs one button and hands sectionCallback to
                // SubscriptionViewHolder.
                val view = ViewInflater.inflate(parent, 2131558464, parent, false)
                val button = ViewFinder.findChildViewById(view, 2131362295) as AppCompatButton?
                if (button == null) {
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362295))
                }
                val layout = view as ConstraintLayout
                val binding = RuleBindingView(layout, button)
                return SubscriptionViewHolder(binding, sectionCallback)
            }
            13 -> {
                val view = ViewInflater.inflate(parent, 2131558466, parent, false)
                // Code 13 (SamplingItem) uses the same preset-then-correct pattern as code 1:
                // missingId starts at 2131362792 and becomes 2131362351 only if that first lookup
                // fails.
                var missingId = 2131362792
                val view1 = ViewFinder.findChildViewById(view, 2131362351) as TextView?
                if (view1 != null) {
                    if ((ViewFinder.findChildViewById(view, 2131362792) as TextView?) != null) {
                        val layout = view as ConstraintLayout
                        val binding = FeatureBinding(layout, view1)
                        return TextViewHolder(binding)
                    }
                } else {
                    missingId = 2131362351
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            14 -> {
                // Code 14 (NeckItem) needs one button and passes shareCallback to CardViewHolder.
                val view = ViewInflater.inflate(parent, 2131558459, parent, false)
                val button = ViewFinder.findChildViewById(view, 2131362559) as AppCompatButton?
                if (button == null) {
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362559))
                }
                val layout = view as ConstraintLayout
                val binding = CardBinding(layout, button)
                return CardViewHolder(binding, shareCallback)
            }
            15 -> {
                // Code 15 (OpenDebugItem) needs one Switch; fg_2 receives the integer 1 ahead of
                // the root and the switch.
                val view = ViewInflater.inflate(parent, 2131558469, parent, false)
                val switch = ViewFinder.findChildViewById(view, 2131362639) as Switch?
                if (switch == null) {
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362639))
                }
                val layout = view as ConstraintLayout
                val binding = fg_2(1, layout, switch)
                return SwitchViewHolder(binding)
            }
            16 -> {
                // Code 16 (RequestItem) needs one button and hands rateCallback to
                // CustomAlertViewHolder.
                val view = ViewInflater.inflate(parent, 2131558477, parent, false)
                val button = ViewFinder.findChildViewById(view, 2131362748) as AppCompatButton?
                if (button == null) {
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362748))
                }
                val layout = view as ConstraintLayout
                val binding = RuleBinding(layout, button)
                return CustomAlertViewHolder(binding, rateCallback)
            }
            17 -> {
                val view = ViewInflater.inflate(parent, 2131558470, parent, false)
                // Code 17 (FcmTokenItem) chains three TextView lookups, moving missingId forward
                // before each, and passes all three to the binding.
                var missingId = 2131362645
                val view1 = ViewFinder.findChildViewById(view, 2131362645) as TextView?
                if (view1 != null) {
                    missingId = 2131362646
                    val view2 = ViewFinder.findChildViewById(view, 2131362646) as TextView?
                    if (view2 != null) {
                        missingId = 2131362647
                        val view3 = ViewFinder.findChildViewById(view, 2131362647) as TextView?
                        if (view3 != null) {
                            val layout = view as ConstraintLayout
                            val binding = o1_2(layout, view1, view2, view3)
                            return FcmTokenViewHolder(binding)
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            18 -> {
                val view = ViewInflater.inflate(parent, 2131558452, parent, false)
                // Code 18 (NotificationItem) needs a button and two Switches, and its holder gets
                // both the preference store and permissionCallback.
                var missingId = 2131361927
                val button = ViewFinder.findChildViewById(view, 2131361927) as AppCompatButton?
                if (button != null) {
                    missingId = 2131362752
                    val switch = ViewFinder.findChildViewById(view, 2131362752) as Switch?
                    if (switch != null) {
                        missingId = 2131362754
                        val switch1 = ViewFinder.findChildViewById(view, 2131362754) as Switch?
                        if (switch1 != null) {
                            val layout = view as ConstraintLayout
                            val binding = SwitchDebugBinding(layout, button, switch, switch1)
                            return SwitchDebugViewHolder(binding, prefs, permissionCallback)
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            19 -> {
                // Code 19 belongs to TransactionItem even though getItemViewType lists it after
                // NewsItem. It repeats the root-is-button pattern and passes actionCallback.
                val view = ViewInflater.inflate(parent, 2131558455, parent, false)
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                val button = view as AppCompatButton
                val binding = ButtonBinding(button, button)
                return OpenDebugButtonViewHolder(binding, actionCallback)
            }
            20 -> {
                // Code 20 (NewsItem) expects the layout root itself to be an AdvanceWebView, used
                // twice in the binding. Its holder receives prefs, notificationsBus and
                // affiliateInfo.
                val view = ViewInflater.inflate(parent, 2131558476, parent, false)
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                val webView = view as AdvanceWebView
                val binding = WebViewBinding(webView, webView)
                return WebViewHolder(binding, prefs, notificationsBus, affiliateInfo)
            }
            21 -> {
                // Code 21 (ResetItem) needs one Switch and gives SecondSwitchViewHolder no extra
                // dependencies.
                val view = ViewInflater.inflate(parent, 2131558465, parent, false)
                val switch = ViewFinder.findChildViewById(view, 2131362340) as Switch?
                if (switch == null) {
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362340))
                }
                val layout = view as ConstraintLayout
                val binding = SecondSwitchBinding(layout, switch)
                return SecondSwitchViewHolder(binding)
            }
            22 -> {
                // Code 22 (SubscriptionItem) needs one Switch and gives ThirdSwitchViewHolder no
                // extra dependencies.
                val view = ViewInflater.inflate(parent, 2131558463, parent, false)
                val switch = ViewFinder.findChildViewById(view, 2131362286) as Switch?
                if (switch == null) {
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362286))
                }
                val layout = view as ConstraintLayout
                val binding = C_2(layout, switch)
                return ThirdSwitchViewHolder(binding)
            }
            23 -> {
                // Code 23 (RegnItem) needs one Switch and gives SwitchViewHolder2 no extra
                // dependencies.
                val view = ViewInflater.inflate(parent, 2131558457, parent, false)
                val switch = ViewFinder.findChildViewById(view, 2131361983) as Switch?
                if (switch == null) {
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131361983))
                }
                val layout = view as ConstraintLayout
                val binding = ToggleBinding(layout, switch)
                return SwitchViewHolder2(binding)
            }
            24 -> {
                // Code 24 (SignupItem) repeats the root-is-button pattern and shares clickListener
                // with codes 0 and 3.
                val view = ViewInflater.inflate(parent, 2131558467, parent, false)
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                val button = view as AppCompatButton
                val binding = ButtonsBinding(button, button)
                return ButtonDebugViewHolder(binding, clickListener)
            }
            else -> {
                // Reached for code 2 (EmptyItem and any unlisted item class) and for any other
                // code; the root is passed straight to EmptyViewHolder without child lookups, a
                // binding or a type cast.
                val view = ViewInflater.inflate(parent, 2131558472, parent, false)
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                return EmptyViewHolder(view)
            }
        }
    }
}
