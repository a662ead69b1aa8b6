/*
 * Maps a vendor data format code to its constant.
 */
package com.brivono.fs.trframework;

enum VendorDataFormat {
    TRBrokerAdvertisementVendorDataFormatSupra(1),
    TRBrokerAdvertisementVendorDataFormatEventCounter(2),
    TRBrokerAdvertisementVendorDataFormatEventData(3),
    TRBrokerAdvertisementVendorDataFormatUndefined(255);

    private int code;

    private VendorDataFormat(int code) {
        this.code = code;
    }

    /**
     * A linear scan over values(). A code with no match, such as 4, returns null rather than the
     * Undefined constant, which only code 255 yields.
     */
    public static VendorDataFormat fromCode(int code) {
        VendorDataFormat[] formats = values();
        int count = formats.length;

        for (int index = 0; index < count; ++index) {
            VendorDataFormat format = formats[index];
            if (format.code == code) {
                return format;
            }
        }

        return null;
    }
}
