/*
 * A settings entry with a fixed title and a hard-coded version string.
 */
package app.settings

class VersionItem : SettingsItem() {
    val title: String = "Version"
    val version: String = "4.5.3"
}
