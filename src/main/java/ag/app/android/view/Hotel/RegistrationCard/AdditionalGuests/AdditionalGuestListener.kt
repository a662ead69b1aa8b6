package ag.app.android.view.Hotel.RegistrationCard.AdditionalGuests

/**
 * The registration card as an additional guest's form sees it: the form asks for the next step,
 * and tells when it is closed.
 */
interface AdditionalGuestListener {
    fun onNextPressed()

    fun onAdditionalGuestFragmentDestroyed()
}
