package downloadlist

/**
 * The screen that shows the session downloads list (the download settings); a tap on a completed
 * download hands it the session to open.
 */
interface DownloadListListener
