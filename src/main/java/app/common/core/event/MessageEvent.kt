package app.common.core.event

/** An EventBus message; subscribers tell messages apart by the tag. */
class MessageEvent(val tag: String)
