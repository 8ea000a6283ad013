package fx

import java.io.ByteArrayOutputStream
import java.util.zip.GZIPOutputStream

/** The class names, sorted, one a line, as UTF-8. */
fun encodeClassSet(classes: Set<String>): ByteArray = classes.sorted().joinToString("\n").toByteArray(Charsets.UTF_8)

/** [data] gzip-compressed. */
fun compress(data: ByteArray): ByteArray {
    val out = ByteArrayOutputStream()
    GZIPOutputStream(out).use { it.write(data) }
    return out.toByteArray()
}
