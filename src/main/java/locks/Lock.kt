package locks

/** The monitor that a search request's state is guarded with. */
class Lock
