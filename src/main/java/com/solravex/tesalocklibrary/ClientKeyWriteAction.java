/*
 * Writes a payload to the lock's response characteristic, but at write time waits on the driver's
 * waitForNonce and sends the output of encryptCommand instead of the raw bytes.
 */
package com.solravex.tesalocklibrary;

import com.bratevio.bluetoothlowenergy.tasks.ActionWriteCharacteristic;

final class ClientKeyWriteAction extends ActionWriteCharacteristic {

    public byte[] payload;
    public TesaLockDevice driver;

    public ClientKeyWriteAction(TesaLockDevice driver, byte[] payload)
    {
        super(driver.device, TesaLockDevice.lockServiceUuid, TesaLockDevice.responseCharUuid);
        this.driver = driver;
        this.payload = payload;
    }

    @Override
    public byte[] getValueToWrite()
    {
        // With no driver the payload goes out unencrypted, and if encryption throws, an empty
        // array is written in its place.
        if (driver != null)
        {
            byte[] value = payload;
            driver.waitForNonce();
            try
            {
                value = driver.encryptCommand(value, "TESA_CLIENTE");
            } catch (Exception e)
            {
                e.printStackTrace();
                value = new byte[0];
            }
            return value;
        }
        else return payload;
    }
}
