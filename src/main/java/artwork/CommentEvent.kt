package artwork

/** The key of the artwork screens' comment events ([comment.CommentState]) on [comment.CommentBus.shared]. */
class CommentEvent
