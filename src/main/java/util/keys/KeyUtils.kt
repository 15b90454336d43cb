package util.keys

import java.io.File

object KeyUtils {
    /**
     * True only for a non-empty path whose file exists on disk.
     */
    fun isFileExists(path: String?): Boolean {
        return !path.isNullOrEmpty() && File(path).exists()
    }
}
