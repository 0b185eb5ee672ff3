package holders

/** An entry of a list that the list's adapters bind. */
interface ListItem
