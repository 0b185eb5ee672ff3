package app.tasks

/**
 * A row of choices whose taps are handed on by index: a tap on choice n calls switchAction with n.
 */
class TaskItem(val switchAction: (Any?) -> Any?)
