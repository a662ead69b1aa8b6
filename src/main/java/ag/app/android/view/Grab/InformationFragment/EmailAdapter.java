/*
 * Binds a list of Email entries to RecyclerView rows, each showing a title label and the address.
 * The title reads as primary for an email flagged primary and as a plain email-address label
 * otherwise. Each view holder sets the same font on both text views when it is created, using the
 * adapter's FontProvider.
 */
package ag.app.android.view.Grab.InformationFragment;

import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.User.Email;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.TitleSubTitleTextLayoutBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class EmailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<Email> emails;

    public final Context context;

    public final FontProvider fontProvider;

    public EmailAdapter(List<Email> emails, Context context, FontProvider fontProvider) {
        this.emails = emails;
        this.context = context;
        this.fontProvider = fontProvider;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EmailViewHolder(TitleSubTitleTextLayoutBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Email email = emails.get(position);

        // Null entries are skipped, so a recycled holder keeps whatever text it showed for an
        // earlier row.
        if (email != null) {
            EmailViewHolder emailViewHolder = (EmailViewHolder) holder;

            if (email.getPrimary())
                emailViewHolder.titleText.setText(Utils.getString(context, R.string.common_email_primary));
            else
                emailViewHolder.titleText.setText(Utils.getString(context, R.string.common_emailAddress));

            // A blank address leaves contentText unchanged, so a recycled row can keep a previous
            // row's address.
            if (!TextUtils.isBlank(email.getEmail()))
                emailViewHolder.contentText.setText(email.getEmail());
        }

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return emails != null ? emails.size() : 0;
    }

    /**
     * Inner (non-static) class so its constructor can reach the enclosing adapter's fontProvider.
     */
    public final class EmailViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;

        public TextView contentText;

        public EmailViewHolder(TitleSubTitleTextLayoutBinding binding) {
            super(binding.getRoot());

            titleText = binding.titleText;
            contentText = binding.contentText;

            fontProvider.setFont(titleText, "Poppins-Regular");
            fontProvider.setFont(contentText, "Poppins-Regular");
        }
    }

}
