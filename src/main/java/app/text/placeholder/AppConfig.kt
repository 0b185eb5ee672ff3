package app.text.placeholder

import java.util.concurrent.ConcurrentHashMap
import model.ContentType

/**
 * File name settings of the saving side: [primarySink] holds the file name template that the user
 * set for a content type; a type without one uses the built-in template.
 */
object AppConfig {

    val primarySink: MutableMap<ContentType, String> = ConcurrentHashMap()
}
