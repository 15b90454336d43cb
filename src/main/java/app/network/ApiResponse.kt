/*
 * Gson-mapped server reply holding a code and a message; if the JSON lacks them, code stays 0 and
 * message stays null.
 */
package app.network

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ApiResponse<T> : Serializable {
    @SerializedName("code")
    val code = 0

    @SerializedName("message")
    val message: String? = null
}
