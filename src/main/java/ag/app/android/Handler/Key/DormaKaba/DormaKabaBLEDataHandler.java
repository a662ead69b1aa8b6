package ag.app.android.Handler.Key.DormaKaba;

import ag.app.android.Model.Key.DormaKaba.DormaKabaError;

/**
 * The fields of a DormaKaba lock's reply to an unlock attempt (its LC message). Byte 0 is the
 * result (0 grants access, any other value is the error code), byte 1 the status flags, byte 2 the
 * battery level in percent, bytes 3-4 the battery voltage in mV (big-endian), byte 5 the lock
 * system (0 Saflok, 1 Ilco), byte 6 the lock model, and the rest the system's identification
 * fields, one byte each: record address, property number and lock name for Saflok; lock type, door
 * id and lock id for Ilco. A field the reply is too short for reads as 0.
 */
public final class DormaKabaBLEDataHandler {
    public boolean accessGranted;
    public int errorCode;
    public int flags;
    public String batteryStatus;
    public int batteryVoltage;
    public int systemType;
    public int lockModel;
    public String saflokRecordAddress;
    public String saflokPropertyNumber;
    public String saflokLockName;
    public int ilcoLockType;
    public String ilcoDoorIdNmbre;
    public String ilcoLockId;
    public DormaKabaError dormaKabaError;
    public String interpretedMessageString;

    public DormaKabaBLEDataHandler(byte[] data) {
        errorCode = unsigned(data, 0);
        accessGranted = data != null && data.length > 0 && errorCode == 0;
        flags = unsigned(data, 1);
        batteryStatus = "Battery Level: " + unsigned(data, 2) + "%";
        batteryVoltage = (unsigned(data, 3) << 8) | unsigned(data, 4);
        systemType = unsigned(data, 5);
        lockModel = unsigned(data, 6);
        saflokRecordAddress = "Record Address: " + unsigned(data, 7) + "\n";
        saflokPropertyNumber = "Property Number: " + unsigned(data, 8) + "\n";
        saflokLockName = "Lock Name: " + unsigned(data, 9) + "\n";
        ilcoLockType = unsigned(data, 7);
        ilcoDoorIdNmbre = "Door Id: " + unsigned(data, 8) + "\n";
        ilcoLockId = "Lock Id: " + unsigned(data, 9) + "\n";
    }

    private static int unsigned(byte[] data, int index) {
        return data != null && index < data.length ? data[index] & 0xff : 0;
    }
}
