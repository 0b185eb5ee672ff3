package plaza

import kotlinx.coroutines.flow.MutableStateFlow

/** A plaza room's posts (androidx.room.m_2 case 21 drops a deleted post from it). */
class PlazaRoom {
    val state = MutableStateFlow(PlazaState())
}
