package app.http.json

import app.util.a_2
import fl.m_2
import fl.o0_2
import gk.j
import og.e0_2
import og.n_2
import http.r_2
import java.io.OutputStreamWriter
import java.nio.charset.StandardCharsets
import java.util.regex.Pattern

class JsonRequestBodyConverter<T : Any>(
    @JvmField val gson: n_2,
    @JvmField val adapter: e0_2<T>
) : m_2<T, Any> {

    companion object {
        @JvmField
        val MEDIA_TYPE: r_2

        init {
            val pattern: Pattern = r_2.e
            MEDIA_TYPE = a_2.t("application/json; charset=UTF-8")
        }
    }

    override fun l(value: T): Any {
        val buffer = j()
        val writer = OutputStreamWriter(f1.j(buffer, 1), StandardCharsets.UTF_8)
        val jsonWriter = gson.i(writer)
        adapter.b(jsonWriter, value)
        // Must close before the buffer is read below, so output still held in the writer reaches
        // it. Reading earlier can give a truncated body.
        jsonWriter.close()
        // Reads the whole buffer and wraps it as a JSON request body.
        return o0_2(MEDIA_TYPE, buffer.s(buffer.v), 2)
    }
}
