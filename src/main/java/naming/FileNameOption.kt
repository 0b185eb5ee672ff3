package naming

/**
 * One part that a download's file name can hold, as the naming settings list it: its [id], its
 * [title] and [description], and whether it is [checked].
 */
class FileNameOption(val id: Int, val title: String, val description: String, var checked: Boolean)
