package rz

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import java.util.UUID

/**
 * Writes a map of params as a multipart/form-data body separated by [boundary]: a File value goes
 * as a file part (its name, its bytes), a ByteArray as binary data, anything else as its text
 * (null as empty).
 */
class Serializer {

    val boundary: String = "----" + UUID.randomUUID().toString().replace("-", "")

    fun serialize(params: Map<String, Any?>): InputStream {
        val out = ByteArrayOutputStream()
        for ((name, value) in params) {
            out.write("--$boundary\r\n".toByteArray())
            when (value) {
                is File -> {
                    out.write(("Content-Disposition: form-data; name=\"$name\"; filename=\"${value.name}\"\r\n" +
                            "Content-Type: application/octet-stream\r\n\r\n").toByteArray())
                    out.write(value.readBytes())
                }
                is ByteArray -> {
                    out.write(("Content-Disposition: form-data; name=\"$name\"; filename=\"$name\"\r\n" +
                            "Content-Type: application/octet-stream\r\n\r\n").toByteArray())
                    out.write(value)
                }
                else -> {
                    out.write(("Content-Disposition: form-data; name=\"$name\"\r\n" +
                            "Content-Type: text/plain; charset=UTF-8\r\n\r\n").toByteArray())
                    out.write((value?.toString() ?: "").toByteArray(Charsets.UTF_8))
                }
            }
            out.write("\r\n".toByteArray())
        }
        out.write("--$boundary--\r\n".toByteArray())
        return ByteArrayInputStream(out.toByteArray())
    }
}
