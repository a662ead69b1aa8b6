package com.oblevex.justinmobile.obscured;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public class EntryAdapter extends BaseAdapter {
    /**
     * The reference is final; the list is changed in place, and clearItems empties it.
     */
    public final ArrayList<DeviceDescriptor> items = new ArrayList<>();

    /**
     * Returns the data item associated with the specified position in the data set.
     *
     * @param position Position of the item whose data we want
     * @return The data at the specified position, <code>DeviceDescriptor</code>.
     */
    public final DeviceDescriptor getEntry(int position) {
        // Returns the same element as getItem, but typed. An index out of range throws
        // IndexOutOfBoundsException.
        return items.get(position);
    }

    @Override
    public final long getItemId(int location) {
        // Entries with equal versions get equal ids. A null version throws NullPointerException.
        return items.get(location).version.intValue();
    }

    public final void clearItems() {
        items.clear();
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final View getView(int index, View view, ViewGroup parent) {
        return null;
    }

    /**
     * Returns the data item associated with the specified position in the data set.
     *
     * @param position Position of the item whose data we want
     * @return Item at the specified position
     */
    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }
}
