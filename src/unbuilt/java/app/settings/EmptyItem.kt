/*
 * A settings list entry with no data; each construction creates a separate instance.
 */
package app.settings

class EmptyItem : SettingsItem()
