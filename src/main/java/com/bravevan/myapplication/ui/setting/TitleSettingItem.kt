/*
 * Section heading row in the settings list, carrying only its text.
 */
package com.bravevan.myapplication.ui.setting

class TitleSettingItem(
    val name: String
) : SettingItem()
