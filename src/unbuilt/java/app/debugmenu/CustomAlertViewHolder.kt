/*
 * Debug row that, on every bind, replaces its button's click listener with a new DebugItem built
 * around this holder.
 */
package app.debugmenu

import app.debug.actions.RegexHomeAction
import app.feed.FeedItem
import app.ui.rule.RuleBinding

class CustomAlertViewHolder(
    val binding: RuleBinding,
    val openICustomAlertView: RegexHomeAction
) : BaseViewHolder(binding.root) {

    override fun bind(debugItem: FeedItem) {
        binding.button.apply {
            setOnClickListener(DebugItem(this@CustomAlertViewHolder))
        }
    }
}
