package ui

/** A background colour that follows the "c_bg_dark" preference (androidx.room.k0_2 case 8). */
class ThemedBackground
