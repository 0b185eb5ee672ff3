package actions

/** Switches cloud translation off for the signed-in account (androidx.room.k0_2 case 12). */
class CloudTranslateAction
