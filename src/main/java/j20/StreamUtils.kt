/*
 * Reads whole streams into strings or byte arrays, copies between streams, and closes streams
 * while ignoring errors. Reads collect into ExposedByteArrayOutputStream so the result can reuse
 * its backing array instead of copying it. No copy or read method closes the streams it is given,
 * so callers still own them.
 */
package j20

import ti0.MarkerAnnotation
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.charset.Charset

object StreamUtils {
    const val DEFAULT_BUFFER_SIZE = 1024 * 8
    val EMPTY_BYTES = ByteArray(0)

    @MarkerAnnotation
    fun readString(input: InputStream, approxStringLength: Int = input.available(),  charsetName: String = "UTF-8"): String {
        // available() is only an estimate and may be 0. A negative value is clamped because
        // ByteArrayOutputStream rejects a negative size, and a non-positive estimate falls back to
        // 8 KiB chunks.
        val baos = ExposedByteArrayOutputStream(approxStringLength.coerceAtLeast(0))
        copyTo(input, baos, if (approxStringLength <= 0) DEFAULT_BUFFER_SIZE else approxStringLength)
        // Decodes straight from the backing array, limited to size(), which avoids the copy that
        // toByteArray makes.
        return String(baos.buffer, 0, baos.size(), Charset.forName(charsetName))
    }

    @MarkerAnnotation
    fun copyTo(input: InputStream, output: OutputStream) {
        copyTo(input, output, DEFAULT_BUFFER_SIZE)
    }

    fun flushAndClose(outStream: OutputStream?) {
        if (outStream != null) {
            // Flush and close are attempted separately, so a failing flush still lets close run.
            try {
                outStream.flush()
            } catch (_: IOException) {
            }
            try {
                outStream.close()
            } catch (_: IOException) {
            }
        }
    }

    @MarkerAnnotation
    fun readBytes(input: InputStream, estimatedSize: Int =  input.available()): ByteArray {
        // An exact estimate saves a copy. For example, a 100-byte stream with estimate 100 fills
        // the array exactly, and toByteArray returns it as is.
        val stream = ExposedByteArrayOutputStream(estimatedSize.coerceAtLeast(0))
        copyTo(input, stream)
        return stream.toByteArray()
    }

    fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (_: Exception) {
        }
    }

    @MarkerAnnotation
    fun copyTo(input: InputStream, output: OutputStream, bufferSize: Int = DEFAULT_BUFFER_SIZE) {
        val buffer = ByteArray(bufferSize)
        var read: Int
        // Loops until read returns -1, and each pass writes only the count actually read, not the
        // whole buffer.
        while (input.read(buffer).also { read = it } != -1) {
            output.write(buffer, 0, read)
        }
    }

    fun copyTo(input: InputStream, output: OutputStream, buffer: ByteArray?) {
        // A null buffer gets a fresh 8 KiB buffer. A caller's buffer can be reused across many
        // copies.
        if (buffer == null) {
            copyTo(input, output, DEFAULT_BUFFER_SIZE)
        } else {
            var read: Int
            while (input.read(buffer).also { read = it } != -1) {
                output.write(buffer, 0, read)
            }
        }
    }

    class ExposedByteArrayOutputStream(initialSize: Int) :
        ByteArrayOutputStream(initialSize) {
        // Backing array, returned without copying; only the first size() bytes are valid.
        val buffer: ByteArray
            get() = super.buf

        // Skips the copy when the backing array is exactly full.
        @Synchronized
        override fun toByteArray(): ByteArray {
            return if (super.count == super.buf.size) {
                buffer
            } else {
                super.toByteArray()
            }
        }
    }
}
