package ag.app.android.Integration.api;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.PUT;

public interface RegistrationCardApi {

    /**
     * Sends the locker registration card as form fields. Retrofit leaves out any field whose value
     * is null, while SignatureIsDefault is always sent as true or false. Date of birth is passed
     * through as given.
     */
    @FormUrlEncoded
    @PUT("RegistrationCard/Locker")
    Call<Void> putLockerRegistrationCard(@Field("ReservationId")String reservationId,
                                         @Field("HotelId")String hotelId,
                                         @Field("UserId")String userId,
                                         @Field("Title")String title,
                                         @Field("Name")String name,
                                         @Field("Address")String address,
                                         @Field("City")String city,
                                         @Field("ZipCode")String zipCode,
                                         @Field("Country")String country,
                                         @Field("PassportNumber")String passportNumber,
                                         @Field("PhoneNumber")String phoneNumber,
                                         @Field("Email")String email,
                                         @Field("Signature")String signature,
                                         @Field("SignatureIsDefault")boolean signatureIsDefault,
                                         @Field("DateOfBirth") String dob,
                                         @Field("Nationality") String nationality,
                                         @Field("Gender") String gender
    );

}
