package actionstate

/** Something that the action pipeline hands on: ActionState.events carries them to the runner. */
interface Action
