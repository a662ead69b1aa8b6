/*
 * Hosts the profile support flow by swapping the ticket list, the ticket-creation form and a
 * feedback screen inside R.id.frame_layout, and by showing a bottom sheet for the current ticket.
 * onCreate inflates the layout, injects dependencies, attaches this activity to
 * SupportRequestPresenter and opens the ticket list. The "InfoKey", "MainContextoKey" and
 * "SubContextKey" intent extras are read again each time a form or sheet is built. Back navigation
 * leads to the list from any other pane and closes the activity only from the list.
 */
package ag.app.android.view.Support.ProfileSupport;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Model.Support.SupportEnums;
import ag.app.android.R;
import ag.app.android.Utils.FragmentUtils;
import ag.app.android.view.Base.BaseActivity;
import ag.app.android.view.Components.NavBar;
import ag.app.android.view.Support.CreateSupportTicketFragment.CreateSupportTicketFragment;
import ag.app.android.view.Support.SupportFeedbackFragment;
import ag.app.android.view.Support.SupportRequestPresenter;
import ag.app.android.view.Support.SupportRequestSheetFragment;
import ag.app.android.view.Support.SupportRequestView;
import ag.app.android.view.Support.SupportTicketListFragment.SupportTicketListFragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.lottie.animation.keyframe.MaskKeyframeAnimation;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class SupportActivity extends BaseActivity implements SupportRequestView
{
	public MaskKeyframeAnimation binding;

	@Inject
	public SupportRequestPresenter presenter;

	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		binding = MaskKeyframeAnimation.inflate(getLayoutInflater());
		setContentView(binding.maskAnimations);
		((AeroGuestApplication) getApplication())
				.component.inject(this);

		binding.masks.setLeftActionIcon(NavBar.Icons.close, v -> onBackPressed());
		binding.masks.binding.supportAction.setVisibility(View.GONE);

		// The presenter only exists after the inject call above, so attaching must follow it.
		presenter.attachView(this);

		try
		{
			// A missing or non-map extra throws here, for example a ClassCastException or a
			// failure in putAll on null. The catch prints the trace and startup still goes on to
			// the list.
			HashMap additionalInformation = (HashMap) getIntent().getSerializableExtra("InfoKey");
			supportAdditionalContent.putAll(additionalInformation);
		} catch (Exception e)
		{
			e.printStackTrace();
		}

		showChildFragment(SupportEnums.SupportChildFragment.TicketList);
	}

	@Override
	public void finish()
	{
		super.finish();
		// Runs after super.finish so the exit plays slide_out_right with no enter animation (0).
		overridePendingTransition(0, R.anim.slide_out_right);
	}

	@Override
	public void onResume()
	{
		super.onResume();
	}

	@Override
	public void onBackPressed()
	{
		final FragmentManager fragmentManager = getSupportFragmentManager();
		Fragment currentPane = fragmentManager.findFragmentById(R.id.frame_layout);

		// From the list, back closes the activity. From any other pane it replaces the content
		// with a fresh list instead of popping the back stack.
		if (currentPane instanceof SupportTicketListFragment)
			finish();
		else
			showChildFragment(SupportEnums.SupportChildFragment.TicketList);
	}

	@Override
	public void goBack()
	{
		FragmentManager manager = getSupportFragmentManager();
		// POP_BACK_STACK_INCLUSIVE removes the entry tagged "list" and every entry above it, and
		// then the presenter reloads tickets.
		manager.popBackStack("list", FragmentManager.POP_BACK_STACK_INCLUSIVE);
		presenter.getTickets();
	}

	@Override
	public void hideLoading()
	{

	}

	@Override
	public void showChildFragment(final SupportEnums.SupportChildFragment destination)
	{
		Bundle data = new Bundle();
		// Delegates with an empty bundle, which the chosen branch then fills with its context
		// keys.
		showChildFragment(destination, data);
	}

	@Override
	public void refreshComments(final String supportTicketId)
	{
		List<Fragment> fragments = getSupportFragmentManager().getFragments();
		// Only the first SupportTicketListFragment found reloads, for the given ticket id. When
		// none is present nothing happens.
		fragments.stream()
				.filter(frag -> frag instanceof SupportTicketListFragment)
				.findAny()
				.ifPresent(frag -> ((SupportTicketListFragment) frag).presenter.getTickets(supportTicketId));
	}

	@Override
	public void ticketCreatedCallback()
	{
		Bundle bundle = new Bundle();
		Fragment fragment = new SupportFeedbackFragment();
		fragment.setArguments(bundle);
		FragmentManager manager = getSupportFragmentManager();
		FragmentTransaction trans = manager.beginTransaction().
				setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
		// The feedback screen replaces the current pane without a back-stack entry.
		// commitAllowingStateLoss lets this run after state is saved, at the cost of losing the
		// change if the activity is recreated.
		trans.replace(R.id.frame_layout, fragment, null);
		trans.commitAllowingStateLoss();

		binding.masks.showRightActionIcon();
	}

	@Override
	public void showChildFragment(final SupportEnums.SupportChildFragment destination, final Bundle data)
	{
		String supportContext = SupportEnums.SupportContext.Profile.name();

		switch (destination)
		{

			case TicketList:
				Fragment fragment = new SupportTicketListFragment();
				// Writes into the caller's bundle, so a passed-in Bundle comes back with this key
				// added.
				data.putString("SupportContextKey", supportContext);
				fragment.setArguments(data);
				FragmentManager manager = getSupportFragmentManager();
				FragmentTransaction trans = manager.beginTransaction()
						.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
				trans.replace(R.id.frame_layout, fragment, null);
				// The "list" tag is what goBack pops to.
				trans.addToBackStack("list");
				trans.commitAllowingStateLoss();

				break;
			case CreateTicket:


				// Read again from the intent and passed on even when null.
				HashMap additionalInfo = (HashMap) getIntent().getSerializableExtra("InfoKey");

				String mainContextoKey = getIntent().getStringExtra("MainContextoKey");
				String subContextKey = getIntent().getStringExtra("SubContextKey");

				CreateSupportTicketFragment createSupportTicketFragment = CreateSupportTicketFragment.newInstance(
						SupportEnums.SupportContext.Profile.name(), mainContextoKey, subContextKey, additionalInfo, data);

				FragmentManager m = getSupportFragmentManager();
				FragmentTransaction f = m.beginTransaction()
						.setCustomAnimations(R.anim.scale_up_top_right_cornor, R.anim.scale_down_top_right_cornor, R.anim.scale_up_top_right_cornor, R.anim.scale_down_top_right_cornor);

				f.replace(R.id.frame_layout, createSupportTicketFragment, null);
				// This entry is untagged, so when it sits above the "list" entry, the inclusive
				// pop in goBack removes it as well.
				f.addToBackStack(null);
				f.commitAllowingStateLoss();


				break;
			case CurrentTicket:

				HashMap additionalInformation = (HashMap) getIntent().getSerializableExtra("InfoKey");

				SupportRequestSheetFragment bottomSheet = new SupportRequestSheetFragment();

				data.putString("SupportFeatureContextKey", supportContext);
				// The key is added only when the extra exists, so the sheet may receive no
				// additional information.
				if (additionalInformation != null)
				{
					data.putSerializable("SupportAdditionalInformationKey", additionalInformation);
				}

				bottomSheet.setArguments(data);
				// The sheet is shown over the current pane rather than replacing
				// R.id.frame_layout, so the list stays underneath.
				FragmentUtils.showBottomSheetFragment(bottomSheet, getSupportFragmentManager());

				break;
			// Any other destination leaves the screen unchanged.
			default:
				break;
		}
	}
}
