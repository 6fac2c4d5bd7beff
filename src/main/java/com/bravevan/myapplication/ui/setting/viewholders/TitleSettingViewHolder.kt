/*
 * Binds a section heading row that shows only the item's name; any other item type makes the cast
 * throw ClassCastException.
 */
package com.bravevan.myapplication.ui.setting.viewholders

import com.bravevan.myapplication.databinding.RowTitleItemSettingBinding
import com.bravevan.myapplication.ui.setting.SettingItem
import com.bravevan.myapplication.ui.setting.TitleSettingItem

class TitleSettingViewHolder(   val viewItem: RowTitleItemSettingBinding)
    : BaseFeedViewHolder(viewItem.root) {
    override fun bind(item: SettingItem) {
        viewItem.title.text = (item as TitleSettingItem).name
    }

}
