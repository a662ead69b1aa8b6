/*
 * Shows a flat list of hotel facilities in a RecyclerView, where entries with list type 1 appear
 * as bold category headers and all other entries appear as regular item rows. getItemViewType maps
 * each entry to type 1 or 0, onCreateViewHolder builds the matching holder for that type, and
 * onBindViewHolder writes the facility name into whichever holder it gets. Both holders are inner
 * classes because they use the adapter's fontProvider and context.
 */
package ag.app.android.view.Hotel.Facilities;

import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.BookAStay.HotelFacility;
import ag.app.android.R;
import ag.app.android.Utils.Utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.play.core.assetpacks.zzeh;

import java.util.List;

public final class FacilitiesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<HotelFacility> facilitiesList;
    public final Context context;
    public final FontProvider fontProvider;

    public FacilitiesAdapter(Context context, FontProvider fontProvider, List<HotelFacility> facilitiesList) {
        this.context = context;
        this.facilitiesList = facilitiesList;
        this.fontProvider = fontProvider;
    }

    @Override
    public int getItemViewType(int position) {
        // Any list type other than 1 falls back to the regular item type 0.
        if(facilitiesList.get(position).getListType() == 1) {
            return 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Any exception while binding is printed and swallowed, so a row that fails keeps whatever
        // text it showed before.
        try {
            HotelFacility facility = facilitiesList.get(position);
            if (viewHolder instanceof FacilitiesHeaderViewHolder) {
                ((FacilitiesHeaderViewHolder) viewHolder).header.setText(facility.getName());
                ((FacilitiesHeaderViewHolder) viewHolder).header.setTextColor(ContextCompat.getColor(context, R.color.AG_HeaderGrey));
            } else if (viewHolder instanceof FacilitiesViewHolder) {
                ((FacilitiesViewHolder) viewHolder).item.setText(facility.getName());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Only type 0 gets an item holder; every other type, including the 1 returned for headers,
        // gets a header holder.
        if(viewType == 0){
            return new FacilitiesViewHolder((zzeh.inflate(inflater, parent)));
        }else{
            return new FacilitiesHeaderViewHolder((zzeh.inflate(inflater, parent)));
        }
    }

    @Override
    public int getItemCount() {
        return facilitiesList.size();
    }

    public final class FacilitiesViewHolder extends RecyclerView.ViewHolder {
        public TextView item;

        /**
         * Rows use the regular font and are styled once, when the holder is created, not on each
         * bind.
         */
        public FacilitiesViewHolder(@NonNull zzeh binding) {
            super((LinearLayout) binding.zza);
            item = (TextView) binding.zzb;
            fontProvider.setPoppinsRegular(item);
        }
    }

    public final class FacilitiesHeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView header;
        public FacilitiesHeaderViewHolder(@NonNull zzeh binding) {
            // The bold font, 12sp size and extra top margin are applied once here, so recycled
            // header holders keep this styling.
            super((LinearLayout) binding.zza);
            header = (TextView) binding.zzb;
            fontProvider.setPoppinsBold(header);
            header.setTextSize(12);
            // The cast expects the header's layout params to be LinearLayout.LayoutParams; 8 dp is
            // converted to pixels for the device before it is used as the top margin.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)header.getLayoutParams();
            layoutParams.topMargin = Utils.convertDpToPixel(8, context);
            header.setLayoutParams(layoutParams);
        }
    }
}
