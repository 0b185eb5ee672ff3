package app.events

/** An event sent to the listeners of an [EventSource]. */
class Event
