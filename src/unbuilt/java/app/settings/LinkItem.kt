/*
 * A settings entry that pairs a title with a URL, both fixed at construction.
 */
package app.settings

class LinkItem(val title: String, val url: String) : SettingsItem()
