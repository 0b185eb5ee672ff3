package app.download2

/** Takes the taps on a plaza post cell (handed to the cell's binding with the post). */
interface DownloadSource
