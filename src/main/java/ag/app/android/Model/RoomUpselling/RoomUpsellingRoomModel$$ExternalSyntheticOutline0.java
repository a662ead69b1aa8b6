package ag.app.android.Model.RoomUpselling;

/**
 * A compiler-outlined sum of four ints, used by the counter arithmetic of the 3-D Secure screens.
 */
public final class RoomUpsellingRoomModel$$ExternalSyntheticOutline0 {

    private RoomUpsellingRoomModel$$ExternalSyntheticOutline0() {
    }

    public static int m(int a, int b, int c, int d) {
        return a + b + c + d;
    }
}
