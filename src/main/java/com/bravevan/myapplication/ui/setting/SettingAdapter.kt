/*
 * Shows the settings rows in a RecyclerView, with one of four row layouts chosen per item.
 * getItemViewType maps each SettingItem's class to a view type. onCreateViewHolder inflates the
 * matching layout and wraps its binding in a holder, and onBindViewHolder passes the item at that
 * position to the holder's bind. Each callback goes only to the holder that needs it: changeAction
 * to switch rows and openWeb to link rows.
 */
package com.bravevan.myapplication.ui.setting

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bravevan.myapplication.R
import com.bravevan.myapplication.databinding.RowActionItemSettingBinding
import com.bravevan.myapplication.databinding.RowLinkItemSettingBinding
import com.bravevan.myapplication.databinding.RowTextItemSettingBinding
import com.bravevan.myapplication.databinding.RowTitleItemSettingBinding
import com.bravevan.myapplication.ui.setting.viewholders.ActionSettingViewHolder
import com.bravevan.myapplication.ui.setting.viewholders.BaseFeedViewHolder
import com.bravevan.myapplication.ui.setting.viewholders.LinkSettingViewHolder
import com.bravevan.myapplication.ui.setting.viewholders.TextSettingViewHolder
import com.bravevan.myapplication.ui.setting.viewholders.TitleSettingViewHolder

class SettingAdapter(
    val openWeb: (String) -> Unit,
    val changeAction: (Key, Boolean) -> Unit,
    val list: List<SettingItem>

) : RecyclerView.Adapter<BaseFeedViewHolder>() {

    companion object {
        const val TITLE_HOLDER = 0
        const val ACTION_HOLDER = 1
        const val LINK_HOLDER = 2
        const val TEXT_HOLDER = 3
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseFeedViewHolder {
        // Any view type other than 0, 1 or 2 falls through to the text layout, which matches
        // getItemViewType's own fallback.
        val holder: BaseFeedViewHolder = when (viewType) {
            TITLE_HOLDER -> {
                // attachToRoot is false because RecyclerView adds the row view to parent itself.
                val binding = RowTitleItemSettingBinding.bind(
                        LayoutInflater.from(parent.context).inflate(R.layout.row_title_item_setting, parent, false)
                )
                TitleSettingViewHolder(binding)
            }
            ACTION_HOLDER -> {
                val binding = RowActionItemSettingBinding.bind(
                        LayoutInflater.from(parent.context).inflate(R.layout.row_action_item_setting, parent, false)
                )
                ActionSettingViewHolder(binding, changeAction)
            }
            LINK_HOLDER -> {
                val binding = RowLinkItemSettingBinding.bind(
                        LayoutInflater.from(parent.context).inflate(R.layout.row_link_item_setting, parent, false)
                )
                LinkSettingViewHolder(binding, openWeb)
            }
            else -> {
                val binding = RowTextItemSettingBinding.bind(
                        LayoutInflater.from(parent.context).inflate(R.layout.row_text_item_setting, parent, false)
                )
                TextSettingViewHolder(binding)
            }
        }

        return holder
    }

    override fun onBindViewHolder(holder: BaseFeedViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = list[position]
        // The checks run in order using is. TextSettingItem, and any other SettingItem subclass
        // not named here, ends up as TEXT_HOLDER. For fillSettingItem's list, position 0
        // (TitleSettingItem) gives 0, position 1 (ActionSettingItem) gives 1 and position 2
        // (WebViewSettingItem) gives 2.
        return when {
            item is TitleSettingItem -> TITLE_HOLDER
            item is ActionSettingItem -> ACTION_HOLDER
            item is WebViewSettingItem -> LINK_HOLDER
            else -> TEXT_HOLDER
        }
    }
}
