package com.bravevan.myapplication.ui.setting

/** Plain text row: name and value. */
class TextSettingItem(val name: String, val value: String) : SettingItem()
