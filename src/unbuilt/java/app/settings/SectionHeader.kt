/*
 * A settings entry that holds only a title and opens each section of the list.
 */
package app.settings

class SectionHeader(val title: String) : SettingsItem()
