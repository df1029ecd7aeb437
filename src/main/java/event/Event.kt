package event

/**
 * A one-off event's value (e.g. a route to navigate to), as the view models emit it.
 */
class Event<out T>(private val content: T) {

    private var handled = false

    fun peekContent(): T = content

    fun hasBeenHandled(): Boolean = handled

    /** The value the first time it is asked for, then null. */
    fun getContentIfNotHandled(): T? = if (handled) null else content.also { handled = true }
}
