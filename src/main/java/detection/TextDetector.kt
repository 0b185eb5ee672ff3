package detection

import ai.onnxruntime.OrtEnvironment
import ai.onnxruntime.OrtSession
import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * The comic text detector's ONNX session, loaded once (under [lock]) with the index of its block
 * output and of its mask output (-1 when the model has none).
 */
class TextDetector {
    val lock = ReentrantReadWriteLock()
    var environment: OrtEnvironment? = null
    var session: OrtSession? = null
    var inputName: String = "images"
    var blkOutputIndex: Int = -1
    var maskOutputIndex: Int = -1
}
