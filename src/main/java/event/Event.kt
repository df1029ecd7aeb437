package event

/**
 * A one-off event's value (e.g. a route to navigate to), as the view models emit it.
 */
class Event<out T>(private val content: T) {

    fun peekContent(): T = content
}
