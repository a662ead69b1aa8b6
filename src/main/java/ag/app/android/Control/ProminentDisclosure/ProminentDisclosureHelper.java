/*
 * Shows an in-app explanation dialog before handing one or several permissions to an
 * ActivityResultLauncher, or calls the launcher directly when no disclosure is asked for. The
 * dialog builder is created from `parent`, so it must be set before a disclosure is requested. The
 * shared isCurrentlyShowing flag stops a second dialog from opening while one is up. The flag is
 * cleared when the user confirms or skips, and confirming is what starts the permission request.
 */
package ag.app.android.Control.ProminentDisclosure;

import ag.app.android.Control.Dialog.ConfirmationDialog;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.view.Base.BaseActivity;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import javax.inject.Inject;

public final class ProminentDisclosureHelper
{
	@Inject
	public ProminentDisclosureHelper()
	{

	}

	@Inject
	public FontProvider fontProvider;

	// The omnipresent context
	@Inject
	public Context context;


	/**
	 * Host of the dialog: a Fragment supplies its own context, and any other value is cast to
	 * BaseActivity, so a non-null object of another type throws ClassCastException.
	 */
	public Object parent;
	/**
	 * Shared by both requestPermission overloads, so a pending dialog for a single permission also
	 * blocks a dialog for a permission array, and the other way round.
	 */
	public boolean isCurrentlyShowing = false;


	/**
	 * Checks against the injected context and is true only for PERMISSION_GRANTED, so both denied
	 * and not-yet-asked give false.
	 */
	public final boolean hasPermission(String permission)
	{
		int status = ContextCompat.checkSelfPermission(context, permission);

		return status == PackageManager.PERMISSION_GRANTED;
	}


	/**
	 * With disclosure required, a permission that is already granted causes nothing at all: no
	 * dialog and no launcher call, so the launcher's result callback never fires. Without
	 * disclosure the launcher runs even when the permission is held.
	 */
	public final void requestPermission(String permission, String permissionRationaleText, final ActivityResultLauncher<String> launcher, boolean isProminentDisclosureRequired)
	{
		if (isProminentDisclosureRequired)
		{
			if (!isCurrentlyShowing && ContextCompat.checkSelfPermission(context, permission)
					!= PackageManager.PERMISSION_GRANTED)
			{
				isCurrentlyShowing = true;

				ConfirmationDialog.Builder builder;

				if (parent instanceof Fragment)
				{
					builder = new ConfirmationDialog.Builder(((Fragment) parent).getContext(), fontProvider);
				}
				else
				{
					builder = new ConfirmationDialog.Builder(((BaseActivity) parent), fontProvider);
				}

				builder.image = Utils.getDrawable(context, R.drawable.ic_circle_with_exclamation_mark);
				builder.title = permissionRationaleText;
				builder.confirmationText = Utils.getString(context, R.string.common_ok);
				builder.color = Utils.getColor(context, R.color.AG_Purple);
				builder.showSkipTextButton = false;
				builder.confirmationDialogListener = new ConfirmationDialog.IConfirmationDialogListener()
				{
					@Override
					public void onActionConfirmed()
					{
						try
						{
							// The flag is reset before launching, so it is cleared even if launch
							// throws and the exception is only printed.
							isCurrentlyShowing = false;
							launcher.launch(permission, null);
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
					}

					@Override
					public void onActionSkipped()
					{
						isCurrentlyShowing = false;
					}
				};
				builder.show();
			}
		}
		else
		{
			launcher.launch(permission, null);
		}
	}

	/**
	 * Unlike the single-permission overload, this one does not check grant status, so the dialog
	 * appears whenever none is open, even if every permission in the array is already held.
	 */
	public final void requestPermission(final String[] permissions, String permissionRationaleText, final ActivityResultLauncher<String[]> launcher, boolean isProminentDisclosureRequired)
	{
		if (isProminentDisclosureRequired)
		{
			if (!isCurrentlyShowing)
			{
				isCurrentlyShowing = true;

				ConfirmationDialog.Builder builder;

				if (parent instanceof Fragment)
				{
					builder = new ConfirmationDialog.Builder(((Fragment) parent).getContext(), fontProvider);
				}
				else
				{
					builder = new ConfirmationDialog.Builder(((BaseActivity) parent), fontProvider);
				}

				builder.image = Utils.getDrawable(context, R.drawable.ic_circle_with_exclamation_mark);
				builder.title = permissionRationaleText;
				builder.confirmationText = Utils.getString(context, R.string.common_ok);
				builder.color = Utils.getColor(context, R.color.AG_Purple);
				builder.showSkipTextButton = false;
				builder.confirmationDialogListener = new ConfirmationDialog.IConfirmationDialogListener()
				{
					@Override
					public void onActionConfirmed()
					{
						try
						{
							// Reset first so that a throwing launch still leaves later requests
							// able to show a dialog.
							isCurrentlyShowing = false;
							launcher.launch(permissions, null);
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
					}

					@Override
					public void onActionSkipped()
					{
						isCurrentlyShowing = false;
					}
				};
				builder.show();
			}
		}
		else
		{
			launcher.launch(permissions, null);
		}
	}
}
