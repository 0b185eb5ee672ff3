package app.borrow

/** Which page of a search section to load: its page token ("" for the first page). */
class SectionQuery(val pageToken: String)
