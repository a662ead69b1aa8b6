/*
 * Adapts a list of CreditCard entries to a RecyclerView, where each entry's list type picks either
 * a no-cards placeholder row or a card row. onCreateViewHolder inflates the layout for that type
 * and checks each required child view, throwing NullPointerException that names the first one not
 * found. The holders apply fonts once when they are created. onBindViewHolder fills card rows from
 * the entry at the same position and wires the edit link, which casts the listener to
 * AllCardsFragment, stores the card in that fragment's database and swaps an EditCardFragment into
 * the child fragment frame with a shared-element transition.
 */
package ag.app.android.view.Profile.CreditCard.CardList;

import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.Settings.CreditCard;
import ag.app.android.R;
import ag.app.android.Utils.CreditCardUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.CardFrontLayoutBinding;
import ag.app.android.aeroguest.databinding.NoCardsPlaceholderLayoutBinding;
import ag.app.android.view.Components.AgTextButton;
import ag.app.android.view.Profile.CreditCard.CardActivityView;
import ag.app.android.view.Profile.CreditCard.EditCard.EditCardFragment;
import ag.app.android.view.UserManagement.LogIn.AddCardRowClickListener;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.play.core.assetpacks.zzax;

import java.util.List;

public final class CardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
	/**
	 * List type value that selects the placeholder layout; any other value from getListType
	 * selects the card layout.
	 */
	private static final int VIEW_TYPE_PLACEHOLDER = 1;
	public final FontProvider fontProvider;
	public final CardListener listener;
	public final Context context;
	/**
	 * Not final and may be null, in which case getItemCount reports zero rows.
	 */
	public List<CreditCard> creditCards;

	public CardAdapter(List<CreditCard> creditCards, FontProvider fontProvider, Context context, CardListener listener)
	{
		this.creditCards = creditCards;
		this.fontProvider = fontProvider;
		this.context = context;
		this.listener = listener;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		// Each lookup first records its id in missingId, so the thrown message names the lookup
		// that failed; e.g. when add_card_button exists but description_text does not, missingId
		// holds description_text at the throw.
		if (viewType == VIEW_TYPE_PLACEHOLDER)
		{
			View view = layoutInflater.inflate(R.layout.no_cards_placeholder_layout, parent, false);
			// id of the first child view that could not be found
			int missingId = R.id.add_card_button;
			AgTextButton addCardButton = (AgTextButton) ViewBindings.findChildViewById(view, R.id.add_card_button);
			if (addCardButton != null)
			{
				missingId = R.id.description_text;
				TextView descriptionText = (TextView) ViewBindings.findChildViewById(view, R.id.description_text);
				if (descriptionText != null)
				{
					missingId = R.id.place_holder_image;
					ImageView placeHolderImage = (ImageView) ViewBindings.findChildViewById(view, R.id.place_holder_image);
					if (placeHolderImage != null)
					{
						missingId = R.id.title_text;
						TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.title_text);
						if (titleText != null)
						{
							// The cast requires the placeholder layout's root view to be a
							// ConstraintLayout.
							ConstraintLayout rootLayout = (ConstraintLayout) view;
							NoCardsPlaceholderLayoutBinding binding = new NoCardsPlaceholderLayoutBinding(rootLayout,
									addCardButton, descriptionText, placeHolderImage, titleText);
							return new PlaceholderViewHolder(binding);
						}
					}
				}
			}
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
		}

		// Card rows use the same lookup pattern with two required children.
		View view = layoutInflater.inflate(R.layout.card_list_item, parent, false);
		int missingId = R.id.card_front_layout;
		View cardFrontView = ViewBindings.findChildViewById(view, R.id.card_front_layout);
		if (cardFrontView != null)
		{
			CardFrontLayoutBinding cardFrontBinding = CardFrontLayoutBinding.bind(cardFrontView);
			TextView editCardText = (TextView) ViewBindings.findChildViewById(view, R.id.edit_card_text);
			if (editCardText != null)
			{
				LinearLayout rootLayout = (LinearLayout) view;
				// holds the root layout, the card front binding and the edit text
				zzax itemBinding = new zzax(rootLayout, cardFrontBinding, editCardText);
				return new CardViewHolder(itemBinding);
			}
			// Reached only when card_front_layout was found but edit_card_text was not, so the
			// message names the text view.
			missingId = R.id.edit_card_text;
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
	{
		// The entry is read before the type check because both getItemViewType and the card branch
		// use the entry at this position.
		CreditCard creditCard = creditCards.get(position);
		if (getItemViewType(position) == VIEW_TYPE_PLACEHOLDER)
		{
			PlaceholderViewHolder holder = (PlaceholderViewHolder) viewHolder;
			// A new listener is attached on every bind, replacing any listener from an earlier
			// bind of a recycled holder.
			holder.addCard.setOnClickListener(new AddCardRowClickListener(this, 3));
		}
		else
		{
			CardViewHolder holder = (CardViewHolder) viewHolder;
			// Null entries skip all card binding.
			if (creditCard != null)
			{
				// Each text view is set to the disabled grey at full opacity before its text is
				// filled.
				holder.tvCardNumber.setTextColor(Utils.getColor(context, R.color.AG_Disabled_Grey));
				holder.tvCardNumber.setAlpha(1);
				holder.tvMemberName.setTextColor(Utils.getColor(context, R.color.AG_Disabled_Grey));
				holder.tvMemberName.setAlpha(1);
				holder.tvValidity.setTextColor(Utils.getColor(context, R.color.AG_Disabled_Grey));
				holder.tvValidity.setAlpha(1);
				holder.validThruText.setTextColor(Utils.getColor(context, R.color.AG_Disabled_Grey));
				holder.validThruText.setAlpha(1);
				// Name, number and description are set only when non-null, so a null value leaves
				// the text from a recycled holder's earlier bind in place.
				if (creditCard.getCardHolderName() != null)
				{
					holder.tvMemberName.setText(creditCard.getCardHolderName());
				}

				if (creditCard.getMaskedNumber() != null)
				{
					TextViewCompat.setAutoSizeTextTypeWithDefaults(holder.tvCardNumber, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
					// Mask characters X become bullets and dashes become spaces, e.g.
					// XXXX-XXXX-XXXX-1234 becomes •••• •••• •••• 1234.
					holder.tvCardNumber.setText(creditCard.getMaskedNumber().replace("X", "•").replace("-", " "));
				}

				if (creditCard.getDescription() != null)
				{
					holder.tvCardName.setText(creditCard.getDescription());
				}
				// The expiry is always shown masked; no date from the card is used.
				holder.tvValidity.setText("••/••");
				holder.editCardText.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						// The listener is only null-checked before being cast to AllCardsFragment,
						// so the edit flow needs the adapter to have been given that fragment.
						if (listener != null)
						{
							ConstraintLayout container = holder.container;
							AllCardsFragment fragment = (AllCardsFragment) listener;
							// The activity cast is wrapped so that a host other than
							// CardActivityView, or a null activity, only prints a stack trace and
							// the navigation still runs.
							try
							{
								((CardActivityView) fragment.getActivity()).showRightActionIcon(false);
							}
							catch (Exception e)
							{
								e.printStackTrace();
							}
							// The card is stored under CREDIT_CARD plus its id before navigation,
							// and the same id also goes into the fragment arguments under
							// CardIdKey.
							fragment.userDb.db.putData("CREDIT_CARD" + creditCard.getCardId(), creditCard);
							Fragment editCardFragment = new EditCardFragment(fragment);
							Bundle bundle = new Bundle();
							bundle.putString("CardIdKey", creditCard.getCardId());
							editCardFragment.setArguments(bundle);
							FragmentManager childFragmentManager = fragment.getChildFragmentManager();
							FragmentTransaction transaction = childFragmentManager.beginTransaction();
							// The tapped card's container is paired with the creditCard_transition
							// name for the shared-element transition.
							transaction.addSharedElement(container, "creditCard_transition");
							transaction.replace(R.id.all_cards_list_frame_layout, editCardFragment, null);
							// The back stack entry lets back navigation return to the list;
							// commitAllowingStateLoss commits even after the fragment's state has
							// been saved.
							transaction.addToBackStack(null);
							transaction.commitAllowingStateLoss();
							try
							{
								((CardActivityView) fragment.getActivity())
										.setNavbarTitleBody(Utils.getString(fragment.getContext(), R.string.addCard_editCard));
							}
							catch (Exception e)
							{
								e.printStackTrace();
							}
						}
					}
				});

				if (creditCard.getBrand() != null)
				{
					CreditCardUtils.setCardBrandImage(holder.ivType, creditCard.getBrand(), context);
				}
			}
		}
	}

	@Override
	public int getItemCount()
	{
		// A null list yields zero rows, so the bind and type methods are not called for it.
		return creditCards != null ? creditCards.size() : 0;
	}

	@Override
	public int getItemViewType(int position)
	{
		// Each entry carries its own row type; the value 1 marks a placeholder row.
		return creditCards.get(position).getListType();
	}

	/**
	 * Has no methods; the edit handler casts the implementing object to AllCardsFragment.
	 */
	public interface CardListener
	{
	}

	/**
	 * Keeps direct references into the card front binding for use on each bind; as an inner class
	 * it reads the adapter's fontProvider.
	 */
	public final class CardViewHolder extends RecyclerView.ViewHolder
	{
		public ImageView ivType;
		public TextView tvCardNumber;
		public ConstraintLayout container;
		public TextView tvMemberName;
		public TextView validThruText;
		public TextView tvValidity;
		public TextView tvCardName;
		public TextView editCardText;

		public CardViewHolder(zzax itemBinding)
		{
			super((LinearLayout) itemBinding.zza);
			CardFrontLayoutBinding cardFrontLayout = (CardFrontLayoutBinding) itemBinding.zzb;
			ImageView ivBack = cardFrontLayout.cardChipImage;
			ivType = cardFrontLayout.type;
			tvCardNumber = cardFrontLayout.tvCardNumber;
			container = cardFrontLayout.creditCardContainer;
			tvMemberName = cardFrontLayout.memberName;
			validThruText = cardFrontLayout.validThruText;
			tvValidity = cardFrontLayout.validity;
			tvCardName = cardFrontLayout.cardName;
			editCardText = (TextView) itemBinding.zzc;

			// Fonts are applied once per holder at creation, not on each bind.
			fontProvider.setFont(editCardText, "Poppins-Bold");
			fontProvider.setFont(tvCardNumber, "Poppins-Medium");
			fontProvider.setFont(tvMemberName, "Poppins-Regular");
			fontProvider.setFont(validThruText, "Poppins-Regular");
			fontProvider.setFont(tvValidity, "Poppins-Regular");
		}
	}

	/**
	 * The title and description get their fonts here, while addCard receives its click listener in
	 * onBindViewHolder.
	 */
	public final class PlaceholderViewHolder extends RecyclerView.ViewHolder
	{
		public TextView descriptionText;
		public AgTextButton addCard;

		public PlaceholderViewHolder(NoCardsPlaceholderLayoutBinding binding)
		{
			super(binding.getRoot());
			TextView titleTxt = binding.titleText;
			descriptionText = binding.descriptionText;
			addCard = binding.addCardButton;

			fontProvider.setFont(titleTxt, "Poppins-Bold");
			fontProvider.setFont(descriptionText, "Poppins-Regular");
		}
	}
}
