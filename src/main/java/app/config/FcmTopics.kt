package app.config

/**
 * The push topics every install subscribes to.
 */
object FcmTopics {
    val topics: Array<String?> = arrayOf("all")
}
