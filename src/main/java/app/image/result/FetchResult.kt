package app.image.result

/**
 * Base type of the fetch results.
 */
sealed class FetchResult
