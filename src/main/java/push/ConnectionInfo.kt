/*
 * Nested, nullable holders: the info carries a notification config, and the config carries the
 * three texts for the disconnected, connected and connecting states.
 */
package push

/**
 * The push connection's configuration, as sent by the server.
 */
class ConnectionInfo(val notificationConfig: NotificationConfig?) {

    class NotificationConfig(val texts: NotificationTexts?)

    /** The texts of the link-state notification; an empty one falls back to the app's own. */
    class NotificationTexts(
        val disconnectedText: String?,
        val connectedText: String?,
        val connectingText: String?
    )
}
