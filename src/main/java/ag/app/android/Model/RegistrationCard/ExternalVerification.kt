package ag.app.android.Model.RegistrationCard

/**
 * An image that proves the guest's status in an outside app (e.g. a covid pass), and which app
 * type it comes from.
 */
interface ExternalVerification {
    val base64Image: String
    val externalAppType: Int
}
