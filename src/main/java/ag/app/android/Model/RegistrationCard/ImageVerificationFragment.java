/*
 * Shows a screen asking the guest to photograph a driver's license, then uploads that photo for ID
 * verification. onCreateView binds the views, fills the injected fields from the application's
 * component, attaches the fragment to a VerificationFormPresenter, reads the booking from the
 * arguments and styles the screen. A button press opens the camera through EasyImage, first
 * requesting camera permission through ProminentDisclosureHelper when it is missing. The photo
 * returns in onActivityResult, is scaled down, Base64-encoded and sent with presenter.uploadImage.
 * onImageUploaded, the VerificationView callback, swaps in VerificationCompleteFragment inside the
 * parent fragment.
 */
package ag.app.android.Model.RegistrationCard;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Control.Database.HotelDb;
import ag.app.android.Control.Dialog.PhotoChallengeDialogListener;
import ag.app.android.Control.Preferences;
import ag.app.android.Control.ProminentDisclosure.ProminentDisclosureHelper;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.Support.SupportEnums;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.ImageVerificationLayoutBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Hotel.CheckIn.CheckInActivity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import pl.aprilapps.easyphotopicker.EasyImage;

public class ImageVerificationFragment extends BaseFragment implements VerificationView{

    /**
     * Set in onCreateView; every method that touches the views assumes onCreateView has already
     * run.
     */
    private ImageVerificationLayoutBinding binding;

    @Inject
    public HotelDb hotelDb;
    @Inject
    public BookingsDb bookingsDb;
    @Inject
    public Preferences preferences;
    @Inject
    public FontProvider fontProvider;
    @Inject
    public ProminentDisclosureHelper prominentDisclosureHelper;
    @Inject
    public VerificationFormPresenter presenter;
    /**
     * Filled by getArgs from bookingsDb.getBooking, and stays null when the fragment has no
     * arguments. setupView and onImageUploaded both cope with a null booking.
     */
    public ReservationModel booking;
    public String hotelId;
    private String bookingId;
    public PhotoChallengeDialogListener listener;

    /**
     * The keys must match those written by newInstance. bookingsDb must already be injected, which
     * is why onCreateView calls this after its injection steps.
     */
    private void getArgs(){
        if(getArguments() != null){
            bookingId = getArguments().getString("BookingId");
            hotelId = getArguments().getString("hotelId");
            booking = bookingsDb.getBooking(bookingId);
        }
    }

    /**
     * The IDs travel in the arguments Bundle, which Android keeps when it re-creates the fragment,
     * so build instances here rather than with the bare constructor.
     */
    public static ImageVerificationFragment newInstance(String hotelId, String bookingID) {
        ImageVerificationFragment fragment = new ImageVerificationFragment();
        Bundle args = new Bundle();
        args.putString("BookingId", bookingID);
        args.putString("hotelId", hotelId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Starts the spinner before branching. The permission-denied, camera-cancel, encoding-failure
     * and upload-done paths hide it again.
     */
    private void onButtonClicked(){
        binding.startVerifyBtn.showLoading();
        // With permission, the camera opens at once. Otherwise the helper receives the rationale
        // text, the launcher that gets the answer, and whether Android wants a rationale shown.
        if(prominentDisclosureHelper.hasPermission("android.permission.CAMERA"))
            EasyImage.openCameraForImage(this);
        else
            prominentDisclosureHelper.requestPermission("android.permission.CAMERA", Utils.getString(getContext(), R.string.ios_privacy_NSCameraUsageDescription), requestPermissionLauncher, shouldShowRequestPermissionRationale("android.permission.CAMERA"));
    }

    private void setFonts(){
        fontProvider.setPoppinsBold(binding.startVerifyHeader);
        fontProvider.setPoppinsRegular(binding.startVerifyDescription);
    }

    /**
     * Wrapped in try because booking can be null, or its colour unusable by setColor; a failure
     * only skips the colouring.
     */
    private void setupView(){
        try {
            binding.startVerifyBtn.setColor(booking.getHotelColor());
        }catch (Exception e){
            e.printStackTrace();
        }

        // The nav bar text and transparency are set only when the host is CheckInActivity.
        if(getActivity() != null && getActivity() instanceof CheckInActivity){
            ((CheckInActivity)getActivity()).setNavBarText(Utils.getString(getContext(),R.string.bookings_checkInCaps), Utils.getString(getContext(), R.string.checkIn_IdVerification_photoDL));
            ((CheckInActivity)getActivity()).setNavbarTransparent(true);
        }

        Glide.with(this).load(Utils.getDrawable(getContext(), R.drawable.ic_drivers_license)).into(binding.imageView);
        binding.startVerifyHeader.setText(Utils.getString(getContext(),R.string.checkIn_IdVerification_takeAPhotoWithPhone));
        binding.startVerifyDescription.setText(Utils.getString(getContext(),R.string.checkIn_IdVerification_alignDriversLicense));
        binding.startVerifyBtn.setButtonText(Utils.getString(getContext(),R.string.checkIn_IdVerification_takeAPhoto));
        binding.startVerifyBtn.setOnClickListener(v -> onButtonClicked());
    }

    /**
     * The file is read as Base64, decoded to a bitmap, scaled down and encoded back to Base64. Any
     * exception stops here and hides the spinner, so the initial value of base64 is never
     * uploaded.
     */
    public void imageSelectedCallback(List<File> imageFiles){
        String base64 = "hej";

        try {
            // the last picked file is the one that gets uploaded
            File imgFile = null;
            for(File f : imageFiles)
                imgFile = f;
            base64 = Utils.base64EncodeBitmap(Utils.scaleDown(Utils.base64DecodeBitmap(Utils.imageFileToBase64(imgFile)), false));

        }catch (Exception e){
            e.printStackTrace();
            binding.startVerifyBtn.hideLoading();
            return;
        }
        // The copy is needed because the anonymous HashMap subclass below can capture only
        // effectively final locals, and base64 is reassigned.
        String finalBase = base64;
        // Double-brace initialisation creates an anonymous HashMap subclass that keeps a reference
        // to this fragment. The map holds one entry keyed by the name DriversLicense.
        HashMap hashMap = new HashMap<String,String>(){{
            put(IdVerification.IdVerificationType.DriversLicense.name(), finalBase);
        }};
        VerifyRequest request = new VerifyRequest(hashMap);

        // The user ID comes from the stored current user. bookingId is null if the fragment was
        // created without arguments.
        presenter.uploadImage(preferences.getCurrentUser().getUserId(),bookingId, request);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // EasyImage routes the camera result to one of these callbacks.
        EasyImage.handleActivityResult(requestCode, resultCode, data, getActivity(), new EasyImage.Callbacks() {
            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {

            }

            @Override
            public void onImagesPicked(List<File> imageFiles, EasyImage.ImageSource source, int type) {
                imageSelectedCallback(imageFiles);
            }

            @Override
            public void onCanceled(EasyImage.ImageSource source, int type) {
                // A cancelled camera capture can leave a photo file behind, so that file is
                // deleted before the spinner is hidden.
                if (source == EasyImage.ImageSource.CAMERA_IMAGE) {
                    File photoFile = EasyImage.lastlyTakenButCanceledPhoto(getActivity());
                    if (photoFile != null) photoFile.delete();

                }
                binding.startVerifyBtn.hideLoading();
            }
        });
    }

    /**
     * Registered in a field initialiser because AndroidX requires registerForActivityResult to be
     * called before the fragment is created. A denial hides the spinner started by
     * onButtonClicked.
     */
    private ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                if (isGranted) {
                    EasyImage.openCameraForImage(this);
                } else {
                    binding.startVerifyBtn.hideLoading();
                }
            });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each required child view is looked up in turn, and a missing id throws at once with that
        // id's resource name.
        View rootView = inflater.inflate(R.layout.image_verification_layout, container, false);

        int id = R.id.image_view;
        ImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

        id = R.id.start_verify_btn;
        AgButton startVerifyBtn = ViewBindings.findChildViewById(rootView, id);
        if (startVerifyBtn == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.start_verify_description;
        TextView startVerifyDescription = ViewBindings.findChildViewById(rootView, id);
        if (startVerifyDescription == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.start_verify_header;
        TextView startVerifyHeader = ViewBindings.findChildViewById(rootView, id);
        if (startVerifyHeader == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        binding = new ImageVerificationLayoutBinding(constraintLayout, imageView, startVerifyBtn, startVerifyDescription, startVerifyHeader);
        // The @Inject fields are filled here by hand from the application's component.
        // getActivity() must be non-null, and its application must be an AeroGuestApplication.
        DaggerIApplicationsComponent.IApplicationsComponentImpl component = ((AeroGuestApplication) getActivity().getApplication()).component;

        ImageVerificationFragment_MembersInjector.injectHotelDb(this, component.hotelDbProvider.get());
        ImageVerificationFragment_MembersInjector.injectBookingsDb(this, component.bookingsDbProvider.get());
        ImageVerificationFragment_MembersInjector.injectFontProvider(this, component.fontProvider.get());
        ImageVerificationFragment_MembersInjector.injectProminentDisclosureHelper(this, component.prominentDisclosureHelper());
        ImageVerificationFragment_MembersInjector.injectPreferences(this, component.preferences());

        // This local variable shadows the presenter field. It is built, given the VerifyHotelApi,
        // and then stored in the field.
        VerificationFormPresenter presenter = VerificationFormPresenter_Factory.newInstance();
        VerificationFormPresenter_MembersInjector.injectVerifyHotelApi(presenter,
                component.providesVerifyHotelApiProvider.get());
        ImageVerificationFragment_MembersInjector.injectPresenter(this, presenter);

        // this.presenter is the instance just injected, and this fragment becomes its view. The
        // disclosure helper gets this fragment as its parent.
        this.presenter.attachView(this);
        prominentDisclosureHelper.parent = this;

        // Order matters: getArgs needs bookingsDb to be injected, and setupView needs the binding
        // and the booking.
        getArgs();
        setFonts();
        setupView();

        return binding.rootView;
    }

    @Override
    public void onImageUploaded() {
        // For example, a hotel colour of "#1E88E5" becomes 0xFF1E88E5 through Color.parseColor; a
        // null booking or colour falls back to AG_DarkPurple.
        int dark_purple = Utils.getColor(getContext(), R.color.AG_DarkPurple);
        VerificationCompleteFragment verificationCompleteFragment = VerificationCompleteFragment.newInstance(false,booking != null && booking.getHotelColor() != null ? Color.parseColor(booking.getHotelColor()) : dark_purple);

        // The replacement goes into the parent fragment's registration_card_frame. Without a
        // parent fragment nothing changes on screen, but the spinner is still hidden.
        if(getParentFragment() != null){
            FragmentManager fragmentManager = getParentFragment().getChildFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.registration_card_frame, verificationCompleteFragment, null);
            fragmentTransaction.addToBackStack(null);
            // addToBackStack lets Back return to this screen. commitAllowingStateLoss lets the
            // commit run even after the host's state was saved, though the transaction may then be
            // lost when that state is restored.
            fragmentTransaction.commitAllowingStateLoss();
        }
        binding.startVerifyBtn.hideLoading();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first result is checked, and the camera opens only when that entry is the
        // camera permission and it was granted.
        if (grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (permissions[0].equalsIgnoreCase("android.permission.CAMERA"))
                    EasyImage.openCameraForImage(this);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the support context to ScanToVerify each time the screen resumes.
        setSubSupportFeatureContext(SupportEnums.SubSupportFeatures.ScanToVerify.name());
    }

    public void setListener(PhotoChallengeDialogListener listener) {
        this.listener = listener;
    }

    // The click handler that the shared sheet listener (id 1) calls.
    public static void handleClick(ImageVerificationFragment fragment, View view) {
        // Static, so code holding only a fragment reference can start the same flow as the button
        // through the private onButtonClicked.
        fragment.onButtonClicked();
    }
}
