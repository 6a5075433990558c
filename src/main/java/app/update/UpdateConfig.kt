package app.update

/**
 * Holds an update code and type; type "force" marks a mandatory update.
 */
class UpdateConfig(
    var code: Int,
    var updateType: String
)
