package ag.app.android.view.Components;

import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomDetails.ChooseRoomDetailsFragment;

import android.view.View;

import java.util.Objects;

public final class MoveDateCursorOrGoBackClickListener implements View.OnClickListener {
    public final int classId;
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // classId picks the handler. 0 moves the cursor of a PassportExpiryDateField to the
        // end of its text; any other value sends the ChooseRoomDetailsFragment back.
        switch (classId) {
            case 0:
                PassportExpiryDateField field = (PassportExpiryDateField) this.target;
                field.binding.dateOfBirthEditText.setSelection(field.binding.dateOfBirthEditText.getText().length());
                return;
            default:
                ChooseRoomDetailsFragment fragment = (ChooseRoomDetailsFragment) this.target;
                int i = ChooseRoomDetailsFragment.$r8$clinit;
                Objects.requireNonNull(fragment);
                // Exceptions from the back press, such as a missing activity, are printed and
                // swallowed.
                try {
                    fragment.getActivity().onBackPressed();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }

    /**
     * target must be of the type cast for the given id, or the click throws ClassCastException.
     */
    public MoveDateCursorOrGoBackClickListener(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }
}
