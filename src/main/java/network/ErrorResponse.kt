package network

/**
 * The error body of a refused call (e.g. canPlay's 428 with its pending EULAs), as text. Callers
 * read it as the property or the call form.
 */
class ErrorResponse(val body: String?) {
    fun body(): String? = body
}

typealias ApiError = ErrorResponse
