package download

/** Gives the download locations from the settings (androidx.room.k0_2 case 3). */
class DownloadLocationProvider
