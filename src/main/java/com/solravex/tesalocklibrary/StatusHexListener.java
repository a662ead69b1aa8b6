package com.solravex.tesalocklibrary;

import com.bratevio.bluetoothlowenergy.OnCharacteristicChangedListener;
import com.bratevio.bluetoothlowenergy.hexUtil.HexManager;

/**
 * Class used as a listener for StatusChange.
 */

class StatusHexListener implements OnCharacteristicChangedListener<String> {

    public StatusHexListener() {
    }

    /**
     * This method will be executed when the status characteristic changes. Not used on the current implementation
     *
     * @param hexString bytes in Hexadecimal
     */
    public void characteristicChangedTo(String hexString) {
        //Do nothing because the parse method will do everything
    }

    /**
     * This method will be executed when the status characteristic changes.
     * It converts the characteristic bytes into a hexadecimal String.
     *
     * @param buffer bytes to parse
     * @return String
     */
    public String parseContent(byte[] buffer) {
        return HexManager.byteArrayToString(buffer);
    }
}
