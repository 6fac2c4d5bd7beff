package com.bravevan.myapplication.ui.setting

/** Link row; value is the address it opens. */
class WebViewSettingItem(val name: String, val value: String) : SettingItem()
