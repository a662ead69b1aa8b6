/*
 * Shows a header and a description from the menu_item layout, in bold and regular fonts. The
 * constructor checks that all five expected child views exist and throws, naming the first missing
 * ID, before any accessor can be used. The getters and setters only reach the two text views kept
 * in the binding.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.R;
import ag.app.android.aeroguest.databinding.MenuItemBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import javax.inject.Inject;

public class UnderlinedMenuItem extends ConstraintLayout
{
    public final MenuItemBinding binding;
    @Inject
    public FontProvider fontProvider;

    public UnderlinedMenuItem(Context context)
    {
        this(context, null);
    }

    public UnderlinedMenuItem(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.menu_item, this, false);
        addView(view);

        // Every child view is required; the first one missing is reported
        int missingId = R.id.arrow;
        // missingId is updated just before each lookup, so the throw names the check that failed.
        // If header is absent, for example, missingId already holds R.id.header.
        if (ViewBindings.findChildViewById(view, R.id.arrow) != null)
        {
            missingId = R.id.description;
            TextView description = ViewBindings.findChildViewById(view, R.id.description);
            if (description != null)
            {
                missingId = R.id.header;
                TextView header = ViewBindings.findChildViewById(view, R.id.header);
                if (header != null)
                {
                    missingId = R.id.linearLayout2;
                    if (ViewBindings.findChildViewById(view, R.id.linearLayout2) != null)
                    {
                        missingId = R.id.separator;
                        if (ViewBindings.findChildViewById(view, R.id.separator) != null)
                        {
                            // Only description and header are stored; arrow, linearLayout2 and
                            // separator are checked for but never used.
                            binding = new MenuItemBinding(description, header);

                            // The binding is assigned before this return, so the getters and
                            // setters also work in the layout preview.
                            if (isInEditMode()) return;

                            fontProvider = ((AeroGuestApplication) context.getApplicationContext()).component.fontProvider.get();

                            fontProvider.setPoppinsBold(binding.header);
                            fontProvider.setPoppinsRegular(binding.description);
                            return;
                        }
                    }
                }
            }
        }
        // This is reached only when one of the nested lookups returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public String getDescriptionText() {
        return binding.description.getText().toString();
    }

    public String getHeaderText() {
        return binding.header.getText().toString();
    }

    public void setDescriptionText(String text) {
        binding.description.setText(text);
    }

    public void setHeaderText(String text) {
        binding.header.setText(text);
    }
}
