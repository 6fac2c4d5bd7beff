/*
 * Settings row holders share this base, so one adapter can call bind on any row type.
 */
package com.bravevan.myapplication.ui.setting.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bravevan.myapplication.ui.setting.SettingItem

abstract class BaseFeedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(item: SettingItem)
}
