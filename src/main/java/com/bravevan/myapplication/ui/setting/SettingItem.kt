/*
 * Sealed parent of all the settings row kinds the adapter tells apart.
 */
package com.bravevan.myapplication.ui.setting

sealed class SettingItem
