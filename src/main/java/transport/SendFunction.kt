package transport

/** Marks the object that sends the event transport's uploads (its send is called by name). */
interface SendFunction
