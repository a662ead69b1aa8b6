package ag.app.android.Model.Key.Hotek;

/**
 * The kinds of door a hotel's key opens; a Door's Type holds one of these names.
 */
public enum DoorType {
    Main,
    Spa,
    Fitness,
    Garage,
    Front,
    Room
}
