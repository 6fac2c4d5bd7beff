/*
 * A settings switch row: its label, current on/off state and Key.
 */
package com.bravevan.myapplication.ui.setting

class ActionSettingItem(
    val name: String,
    val value: Boolean,
    val key: Key
) : SettingItem()
