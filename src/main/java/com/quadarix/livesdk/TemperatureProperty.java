package com.quadarix.livesdk;

import java.util.Locale;

/**
 * Temperature reading attached to a LiveUpdate. The conversions below treat the stored value as
 * Kelvin.
 */
public class TemperatureProperty extends LiveUpdate {

    public int temperature;

    /**
     * Creates a new TemperatureProperty
     *
     * @param temperature reported by the temperature sensor
     * @param base LiveUpdate to associate this property with
     */
    public TemperatureProperty(int temperature,
                        LiveUpdate base) {

        super(base);
        this.temperature = temperature;
    }

    /**
     * Get this temperature sensor data as an appropriate string based on the countries using either celcius or fahrenheit
     * @return appropriate string representing the sensors temperature data based on the country
     */
    public String getLocalizedString()
    {
        // Celsius unless the device country is one of the codes listed below.
        boolean isFarenheit = false;
        // Read on every call, so the unit follows the device's current region setting.
        String country = Locale.getDefault().getCountry();

        // Are we in the United States or... why not throw in the Cayman Islands and a few others for good measure!
        switch (country) {
            case "US":
            case "BS":
            case "BZ":
            case "KY":
            case "PW":
                isFarenheit = true;
                break;
        }

        // 0x00B0 is the degree sign, giving strings like "22 °C".
        return isFarenheit ? getTemperatureInFahrenheit()+ " " + (char)0x00B0 + "F" : getTemperatureInCelsius()+ " " + (char)0x00B0 + "C";
    }


    /**
     * Get the temperature in Kelvin.
     *
     * @return the temperature in Kelvin
     */
    @SuppressWarnings("WeakerAccess")
    public int getTemperature() {
        return temperature;
    }

    /**
     * Get the temperature in Celsius
     *
     * @return this temperature converted to the celcius temperature scale as an int
     */
    public int getTemperatureInCelsius() {
        // Example: 295 K gives round(21.84), which is 22.
        return (int)Math.round(getTemperature() - 273.16);
    }

    /**
     * Get the temperature in Fahrenheit
     *
     * @return this temperature converted to the Fahrenheit temperature scale as an int
     */
    public int getTemperatureInFahrenheit() {
        // Example: 295 K gives 295 × 1.8 − 459.67 = 71.33, which rounds to 71.
        return (int)Math.round(getTemperature()*9.0/5.0 - 459.67);
    }
}
