/*
 * Renders one tappable row of a hotel screen for a service, an add-on or Wi-Fi, and routes its
 * taps back to a HotelUniverseView. Each setup method stores that view in the shared view field,
 * sets the label and icon in the inflated binding, and installs a click listener through the
 * overridden setOnClickListener, which attaches it to the inner top layout and debounces it.
 * Listeners read the view field only when tapped, so a later setup call retargets every earlier
 * listener. The constructor injects the fonts and the logger before any setup method can run.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.Hotel.AddOns;
import ag.app.android.Model.Hotel.HotelWifiModel;
import ag.app.android.Model.Hotel.Service;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.UnderlinedItemBinding;
import ag.app.android.view.Hotel.HotelUniverse.HotelUniverseView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintSet;

import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.Locale;

import javax.inject.Inject;

public class ServiceComponent extends LinearLayout {
	public final UnderlinedItemBinding binding;
	public HotelUniverseView view;

	// Both spellings of SHAREBOOKING are listed, since toUpperCase() may give a dotted capital I in some locales
	public enum ServiceType {
		SHAREBOOKING, SHAREBOOKİNG, RECEIPT, REQUEST, WIFI, TRANSPORT, CANCELBOOKING, TEST, MAPSINDOOR, GENERIC
	}

	@Inject
	public FontProvider fontProvider;

	@Inject
	public AGLogger logger;

	public ServiceComponent(Context context) {
		this(context, null);
	}

	public ServiceComponent(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		binding = UnderlinedItemBinding.inflate(inflater, this);
		binding.readMore.setVisibility(GONE);
		binding.arrow.setVisibility(VISIBLE);
		((AeroGuestApplication) context.getApplicationContext()).component.inject(this);
		// Injection on the line above must come first, because fontProvider stays null until the
		// application component fills it.
		fontProvider.setFont(binding.labelText, "Poppins-Medium");
	}

	public void setIconDrawable(Drawable drawable) {
		this.binding.itemIcon.setVisibility(VISIBLE);
		this.binding.itemIcon.setImageDrawable(drawable);

		// Cloning copies the layout's current constraints, so only the label's start edge changes:
		// it is pinned 12 dp after the icon's end.
		ConstraintSet constraint = new ConstraintSet();
		constraint.clone(this.binding.constraintLayout);
		constraint.connect(this.binding.labelText.getId(), ConstraintSet.START, this.binding.itemIcon.getId(),
			ConstraintSet.END, Utils.convertDpToPixel(12, getContext()));
		constraint.applyTo(this.binding.constraintLayout);
	}

	public void setNameForService(String name) {

		// The name must be non-null. Matching ignores case, so "receipt" and "Receipt" both give
		// the receipts string; any name other than the three listed leaves the label text as it
		// was.
		switch (name.toUpperCase(Locale.ROOT)) {
			case "RECEIPT":
				this.binding.labelText.setText(Utils.getString(getContext(), R.string.receipts_Receipts));
				break;
			case "SHARE":
				this.binding.labelText.setText(Utils.getString(getContext(), R.string.shareBooking_shareKey));
				break;
			case "MESSAGING":
				this.binding.labelText.setText(Utils.getString(getContext(), R.string.common_messaging));
				break;
		}
	}

	public void setupAddOn(AddOns addOns, HotelUniverseView hotelUniverseView) {
		view = hotelUniverseView;

		this.binding.labelText.setText(addOns.getName());

		// The icon is loaded and shown only when a URL exists, but the label is still anchored
		// after the icon below either way.
		if (addOns.getIconUrl() != null) {
			Glide.with(this).asBitmap().centerCrop().load(addOns.getIconUrl()).into(this.binding.itemIcon);
			this.binding.itemIcon.setVisibility(VISIBLE);
		}
		ConstraintSet constraint = new ConstraintSet();
		constraint.clone(this.binding.constraintLayout);
		constraint.connect(this.binding.labelText.getId(), ConstraintSet.START,
			this.binding.itemIcon.getId(), ConstraintSet.END, Utils.convertDpToPixel(12, getContext()));
		constraint.applyTo(this.binding.constraintLayout);

		// The action URL is checked at tap time, so an add-on without one ignores taps.
		setOnClickListener(v -> {
			if (addOns.getActionUrl() != null) {
				view.showGeneric(addOns.getActionUrl());
			}
		});
	}

	public void setupService(Service service, HotelUniverseView hotelUniverse) {
		// A null service or type leaves the row untouched, with no view stored and no listener
		// installed.
		if (service == null || service.getType() == null)
			return;

		view = hotelUniverse;

		try {
			// valueOf throws IllegalArgumentException for any type outside ServiceType. For
			// example, "cancelbooking" becomes CANCELBOOKING and gets the cancellation handler,
			// while "spa" falls into the catch and gets the generic handler. Known types other
			// than the two handled here hide topLayout, which is also the view that receives
			// clicks.
			switch (ServiceType.valueOf(service.getType().toUpperCase(Locale.ROOT))) {
				case CANCELBOOKING:
					setupCancellation(service);
					break;
				case MAPSINDOOR:
					setupMapIndoors(service);
					break;
				default:
					binding.topLayout.setVisibility(GONE);
					break;
			}
		} catch (IllegalArgumentException illegalArgumentException) {
			illegalArgumentException.printStackTrace();
			setupGenericService(service);
		}

		// This runs after the type branch, so for the three names setNameForService knows, it sets
		// the label whatever the type was.
		setNameForService(service.getName());

	}

	private void setupCancellation(Service service) {
		setOnClickListener(v -> {
			// Each tap records a count of 1 under the service's metric name before the
			// cancellation screen opens.
			logger.withMetricI(new HashMap<String, Integer>() {{
				put(service.getMetricName(), 1);
			}});
			view.showCancelBooking();
		});
	}

	private void setupGenericService(Service service) {
		setOnClickListener(v -> {
			logger.withMetricI(new HashMap<String, Integer>() {{
				put(service.getMetricName(), 1);
			}});

			// With an action URL the tap opens it through the view; without one, the tap only
			// records the metric.
			if (service.getActionUrl() != null) {
				view.showGeneric(service.getActionUrl());
			} else {
				logger.withMetricI(new HashMap<String, Integer>() {{
					put(service.getMetricName(), 1);
				}});
			}

		});
	}

	private void setupMapIndoors(Service service) {
		setOnClickListener(v -> {
			logger.withMetricI(new HashMap<String, Integer>() {{
				put(service.getMetricName(), 1);
			}});
			view.showQuadaRix();
		});
	}

	public void setupWIFI(final HotelWifiModel model, HotelUniverseView view) {

		this.view = view;
		// The Wi-Fi row uses a fixed icon and label, and it logs under the fixed key "WIFI" rather
		// than a metric name taken from the model.
		setIconDrawable(Utils.getDrawable(getContext(), R.drawable.ic_wifi_signal));
		this.binding.labelText.setText(Utils.getString(getContext(), R.string.hotelUniverse_wifi));
		setOnClickListener(v -> {
			logger.withMetricI(new HashMap<String, Integer>() {{
				put("WIFI", 1);
			}});
			this.view.showWIFI(model);
		});
	}

	// Disables the item for a second after each click to avoid double taps
	@Override
	public void setOnClickListener(final OnClickListener listener) {
		// The listener goes on topLayout, not on this view, and each call replaces the previous
		// one.
		binding.topLayout.setOnClickListener(v -> {
			binding.topLayout.setEnabled(false);

			if (listener != null) {
				listener.onClick(v);
			}

			// Handler() binds to the calling thread's looper, so a click on the main thread
			// re-enables the row there after 1000 ms; a second tap within that second is ignored.
			new Handler().postDelayed(() -> binding.topLayout.setEnabled(true), 1000);
		});
	}
}
