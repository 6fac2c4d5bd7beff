package com.bravevan.myapplication.ui.setting.viewholders

import com.bravevan.myapplication.databinding.RowActionItemSettingBinding
import com.bravevan.myapplication.ui.setting.ActionSettingItem
import com.bravevan.myapplication.ui.setting.Key
import com.bravevan.myapplication.ui.setting.SettingItem

class ActionSettingViewHolder(
       val viewItem: RowActionItemSettingBinding,
        val changeAction: (key: Key, enabled: Boolean) -> Unit
)
    : BaseFeedViewHolder(viewItem.root) {
    override fun bind(item: SettingItem) {
        // The cast throws ClassCastException if the adapter binds any other SettingItem type to
        // this holder.
        viewItem.switchItem.text = (item as ActionSettingItem).name
        // The listener is removed before the state is set, so a recycled row does not report the
        // new item's state for the item it showed before; the new one is set below.
        viewItem.switchItem.setOnCheckedChangeListener(null)
        viewItem.switchItem.isChecked = item.value
        viewItem.switchItem
            .setOnCheckedChangeListener { compoundButton, isChecked ->
                changeAction.invoke(item.key,isChecked)
            }
    }

}
