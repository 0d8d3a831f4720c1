package msg

/** The number of messages of one kind, unread among them. */
class MsgCount(var total: Int = 0, var unread: Int = 0)
