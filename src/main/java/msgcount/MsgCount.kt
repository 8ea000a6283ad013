package msgcount

/** The message centre's unread count, as a message holder reports it. */
class MsgCount
