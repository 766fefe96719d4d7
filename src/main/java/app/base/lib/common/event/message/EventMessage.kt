package app.base.lib.common.event.message

/**
 * Posted on the EventBus; code tells the receivers what happened.
 */
class EventMessage<T>(val code: Int)
