/*
 * A single shared settings entry, added when no stored email is shown.
 */
package app.settings

object EmailPlaceholder : SettingsItem()
