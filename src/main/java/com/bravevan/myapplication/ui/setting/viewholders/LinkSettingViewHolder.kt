/*
 * Binds a link row: it shows the item's name and opens the item's value as a link on tap.
 */
package com.bravevan.myapplication.ui.setting.viewholders

import com.bravevan.myapplication.databinding.RowLinkItemSettingBinding
import com.bravevan.myapplication.ui.setting.SettingItem
import com.bravevan.myapplication.ui.setting.WebViewSettingItem

class LinkSettingViewHolder(
    val viewItem: RowLinkItemSettingBinding,
    val openWeb: (link: String) -> Unit
)
    : BaseFeedViewHolder(viewItem.root) {
    override fun bind(item: SettingItem) {
        viewItem.textViewDescription.text =  (item as WebViewSettingItem).name
        // The listener is replaced on every bind, so a recycled row opens the link of the item it
        // now shows.
        viewItem.root.setOnClickListener {
            openWeb.invoke(item.value)
        }
    }

}
