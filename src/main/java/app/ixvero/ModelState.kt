package app.ixvero

/** The state that a model's row of [IxveRoPrepDialog] shows. */
sealed class ModelState {
    object PENDING : ModelState()
    object IMPORTING : ModelState()
    object READY : ModelState()
    object FAILED : ModelState()
}

/** A download under way: [bytes] read of [total] (0 or less while the size is not known). */
class Downloading(val bytes: Long, val total: Long) : ModelState()
