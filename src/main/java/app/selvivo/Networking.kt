/*
 * Describes a networking task as a page index and endpoint string.
 */
package app.selvivo

data class Networking(val pageIndex:Int, val endpoint:String)
    : Task()
