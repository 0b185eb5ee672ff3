package app.chat.flow

/** The chat rooms listed to the user. */
data class Rooms(val rooms: List<Room>) {
    /** One room: its id ("__global__" for the global room) and its title. */
    data class Room(val id: String, val title: String?)
}
