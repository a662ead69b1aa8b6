/*
 * Fills a hotel card with name, address, phone number and logo, from either a reservation or a
 * room service menu. Construction inflates and binds the layout. Outside the layout editor, it
 * also injects dependencies and makes the phone number tappable to start a call. Both
 * setInformation overloads write the same address fields from the hotel profile; they differ in
 * where the title and image come from. Fields whose source is blank keep whatever text they had
 * before.
 */
package ag.app.android.view.Components

import ag.app.android.AeroGuestApplication
import ag.app.android.Model.Hotel.Booking.ReservationModel
import ag.app.android.Model.Hotel.Hotel
import ag.app.android.Model.PoS.roomService.RoomServiceMenuModel
import ag.app.android.R
import ag.app.android.Utils.AppSwitchUtils
import ag.app.android.Utils.TextUtils
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.HotelInformationLayoutBinding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

open class HotelInformationBlock : LinearLayout {

    lateinit var binding: HotelInformationLayoutBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        initHotelInformationBlock()
    }

    private fun initHotelInformationBlock() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.hotel_information_layout, this, false)
        addView(view)

        binding = HotelInformationLayoutBinding.bind(view)

        if (isInEditMode) return

        val injector = context.applicationContext as AeroGuestApplication

        injector.component.inject(this)


        // Reads the number from the TextView at tap time, so it calls whatever setInformation last
        // wrote there and does nothing while the text is blank.
        binding.phoneNumber.setOnClickListener {
            // If is blank phone number dont call
            if (!TextUtils.isBlank(binding.phoneNumber.text.toString()))
                AppSwitchUtils.callPhoneNumber(context, binding.phoneNumber.text.toString())
        }

    }

    /**
     * The same no-image drawable serves as placeholder while loading and as the error image, so a
     * null or failing URL still shows something.
     */
    private fun setupImage(imageUrl: String?) {
        // Placeholder images when there is none available
        val imageBackup = Utils.getDrawable(context, R.drawable.ic_no_image)

        Glide
                .with(this)
                .load(imageUrl)
                .apply(RequestOptions()
                    .placeholder(imageBackup)
                    .error(imageBackup))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.logo)
    }
    fun setInformation(reservation: ReservationModel?, imageUrl: String?, hotelProfile: Hotel?) {

        if (hotelProfile != null) {


            if (!TextUtils.isBlank(hotelProfile.name))
                binding.name.text = hotelProfile.name

            if (hotelProfile.address != null) {


                if (!TextUtils.isBlank(hotelProfile.address?.streetName))
                    binding.streetname.text = TextUtils.toLowerCaseUpperCaseAfterSpace(hotelProfile.address?.streetName)

                // Unlike the other fields, zipcode is always reassigned, so it becomes empty when
                // both postcode and city are blank; with only a postcode, the text ends in the
                // separating space.
                var stringBuilder = ""

                if (!TextUtils.isBlank(hotelProfile.address?.postcode))
                    stringBuilder += hotelProfile.address.postcode + " "

                if (!TextUtils.isBlank(hotelProfile.address?.city))
                    stringBuilder += TextUtils.toLowerCaseUpperCaseAfterSpace(hotelProfile.address.city)

                binding.zipcode.text = stringBuilder

                if (!TextUtils.isBlank(hotelProfile.address?.country))
                    binding.country.text = TextUtils.toLowerCaseUpperCaseAfterSpace(hotelProfile.address?.country)
            }

            if (!TextUtils.isBlank(hotelProfile.phonenumber))
                binding.phoneNumber.text = hotelProfile.phonenumber
        }
        // The image is set only when a reservation is given: its own hotelImageUrl wins when not
        // blank, otherwise the imageUrl argument is used.
        if(reservation != null) {
            if(!TextUtils.isBlank(reservation.hotelImageUrl)){
                setupImage(reservation.hotelImageUrl)
            }
            else{
                setupImage(imageUrl)
            }
        }

    }
    fun setInformation(roomServiceMenuModel: RoomServiceMenuModel?, hotelProfile: Hotel?) {
        // Nothing is written unless the menu has rules and a hotel profile is given; here the
        // title is the rules header rather than the hotel name.
        roomServiceMenuModel?.rules?.let {

            if(hotelProfile == null) return
            if (!TextUtils.isBlank(it.header))
                binding.name.text = it.header

            if (hotelProfile.address != null) {


                if (!TextUtils.isBlank(hotelProfile.address?.streetName))
                    binding.streetname.text = TextUtils.toLowerCaseUpperCaseAfterSpace(hotelProfile.address?.streetName)

                var stringBuilder = ""

                if (!TextUtils.isBlank(hotelProfile.address?.postcode))
                    stringBuilder += hotelProfile.address.postcode + " "

                if (!TextUtils.isBlank(hotelProfile.address?.city))
                    stringBuilder += TextUtils.toLowerCaseUpperCaseAfterSpace(hotelProfile.address.city)

                binding.zipcode.text = stringBuilder

                if (!TextUtils.isBlank(hotelProfile.address?.country))
                    binding.country.text = TextUtils.toLowerCaseUpperCaseAfterSpace(hotelProfile.address?.country)
            }

            if (!TextUtils.isBlank(hotelProfile.phonenumber))
                binding.phoneNumber.text = hotelProfile.phonenumber

            // Unlike the reservation overload, a blank rules imageUrl leaves the logo untouched
            // with no fallback image.
            if (!TextUtils.isBlank(it.imageUrl))
                setupImage(it.imageUrl)
        }
    }

}
