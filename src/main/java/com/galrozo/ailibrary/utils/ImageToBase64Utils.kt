package com.galrozo.ailibrary.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.io.File

object ImageToBase64Utils {

    /**
     * Base64 of the image file. A file larger than maxSizeInBytes is re-encoded as JPEG at falling
     * quality, then at half the size, until it fits. includePrefix adds "data:<mime>;base64,".
     * Null when the file can't be read or decoded.
     */
    fun convertToBase64WithMaxSize(file: File, maxSizeInBytes: Int, includePrefix: Boolean): String? {
        var bytes = runCatching { file.readBytes() }.getOrNull() ?: return null
        var mime = getImageMimeType(file)
        if (bytes.size > maxSizeInBytes) {
            var bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return null
            var quality = 90
            while (true) {
                bytes = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }.toByteArray()
                if (bytes.size <= maxSizeInBytes) break
                if (quality > 30) {
                    quality -= 20
                } else {
                    bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.width / 2 + 1, bitmap.height / 2 + 1, true)
                }
            }
            mime = "image/jpeg"
        }
        val base64 = Base64.encodeToString(bytes, Base64.NO_WRAP)
        return if (includePrefix) "data:${mime ?: "image/jpeg"};base64,$base64" else base64
    }

    /**
     * The MIME type from the file's first bytes: PNG, JPEG, GIF, WebP or BMP, else null.
     */
    fun getImageMimeType(file: File): String? {
        val head = runCatching { file.inputStream().use { input -> ByteArray(12).let { it.copyOf(maxOf(0, input.read(it))) } } }.getOrNull() ?: return null
        fun at(i: Int, s: String) = head.size >= i + s.length && s.indices.all { head[i + it] == s[it].code.toByte() }
        return when {
            at(1, "PNG") -> "image/png"
            head.size > 2 && head[0] == 0xFF.toByte() && head[1] == 0xD8.toByte() -> "image/jpeg"
            at(0, "GIF8") -> "image/gif"
            at(0, "RIFF") && at(8, "WEBP") -> "image/webp"
            at(0, "BM") -> "image/bmp"
            else -> null
        }
    }
}
