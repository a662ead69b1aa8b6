/*
 * Holds context, device and user identifiers, each nullable and null by default.
 */
package ag.app.android.Model.Key.onity

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.serialization.Serializable as KSerializable

@KSerializable
data class OnityActivateRequest(
    @SerializedName("Context")
    var context: String? = null,
    @SerializedName("DeviceId")
    var deviceId: String? = null,
    @SerializedName("UserId")
    var userId: String? = null
) : Serializable
