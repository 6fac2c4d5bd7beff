/*
 * A settings list entry that holds one email address string.
 */
package app.settings

class EmailItem(val email: String) : SettingsItem()
