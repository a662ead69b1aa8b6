package com.solravex.tesalocklibrary;

import com.bratevio.bluetoothlowenergy.OnCharacteristicChangedListener;
import com.bratevio.bluetoothlowenergy.hexUtil.HexManager;

/**
 * Class used as a listener for ResponseChange.
 */

class ResponseHexListener implements OnCharacteristicChangedListener<String> {

    public ResponseHexListener() {
    }

    /**
     * This method will be executed when the response characteristic changes. Not used on the current implementation
     *
     * @param hexString bytes in Hexadecimal
     */
    public void characteristicChangedTo(String hexString) {
        //This method is empty because the parseContent will do
    }

    /**
     * This method will be executed when the response characteristic changes.
     * It converts the characteristic bytes into a hexadecimal String.
     *
     * @param buffer bytes to parse
     * @return Returns the array of bytes in String format
     */
    public String parseContent(byte[] buffer) {
        return HexManager.byteArrayToString(buffer);
    }
}
