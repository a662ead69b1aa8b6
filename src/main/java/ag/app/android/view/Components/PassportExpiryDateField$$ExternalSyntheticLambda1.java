package ag.app.android.view.Components;

import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomDetails.ChooseRoomDetailsFragment;

import android.view.View;

import java.util.Objects;

public final /* synthetic */ class PassportExpiryDateField$$ExternalSyntheticLambda1 implements View.OnClickListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // $r8$classId picks the handler. 0 moves the cursor of a PassportExpiryDateField to the
        // end of its text; any other value sends the ChooseRoomDetailsFragment back.
        switch ($r8$classId) {
            case 0:
                PassportExpiryDateField field = (PassportExpiryDateField) this.f$0;
                field.binding.dateOfBirthEditText.setSelection(field.binding.dateOfBirthEditText.getText().length());
                return;
            default:
                ChooseRoomDetailsFragment fragment = (ChooseRoomDetailsFragment) this.f$0;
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
     * f$0 must be of the type cast for the given id, or the click throws ClassCastException.
     */
    public /* synthetic */ PassportExpiryDateField$$ExternalSyntheticLambda1(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }
}
