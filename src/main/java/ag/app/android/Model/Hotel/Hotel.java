/*
 * Describes a hotel: name, Address, coordinates, description, contact details, website, a list of
 * Service entries and an IntegrationRules object. It is a plain holder with one getter and setter
 * per field. Unlike most models in this package it does not implement Serializable, so a Hotel
 * cannot go through Java serialization as it stands, even though its Address and IntegrationRules
 * can.
 */
package ag.app.android.Model.Hotel;

import java.util.List;

public class Hotel {

    private String Name;
    private Address Address;
    /**
     * Boxed Doubles, so an absent coordinate is null rather than 0.0; unboxing without a null
     * check throws. IntegrationRules keeps its own primitive coordinates, which are separate from
     * these.
     */
    private Double Longitude;
    private Double Latitude;
    private String Description;
    private String Email;
    /**
     * The lower-case "n" is carried into getPhonenumber and setPhonenumber, so accessor names
     * follow this spelling.
     */
    private String Phonenumber;
    private String Website;
    /**
     * The list is stored and returned by reference, so callers that modify it change the hotel's
     * own services.
     */
    private List<Service> Services;
    private IntegrationRules IntegrationRules;

    public Hotel() {

    }

    /**
     * Positional arguments: name, address, longitude before latitude, then description, email,
     * phone, website, services, rules; passing latitude first compiles and silently swaps the
     * coordinates.
     */
    public Hotel(String name, Address address, Double longitude, Double latitude, String description, String email, String phonenumber, String website, List<Service> services, ag.app.android.Model.Hotel.IntegrationRules integrationRules) {
        Name = name;
        Address = address;
        Longitude = longitude;
        Latitude = latitude;
        Description = description;
        Email = email;
        Phonenumber = phonenumber;
        Website = website;
        Services = services;
        IntegrationRules = integrationRules;
    }

    public Address getAddress() {
        return Address;
    }

    public String getDescription() {
        return Description;
    }

    public String getEmail() {
        return Email;
    }

    public ag.app.android.Model.Hotel.IntegrationRules getIntegrationRules() {
        return IntegrationRules;
    }

    public Double getLatitude() {
        return Latitude;
    }

    public Double getLongitude() {
        return Longitude;
    }

    public String getName() {
        return Name;
    }

    public String getPhonenumber() {
        return Phonenumber;
    }

    public List<Service> getServices() {
        return Services;
    }

    public String getWebsite() {
        return Website;
    }

    public void setAddress(Address address) {
        Address = address;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setIntegrationRules(ag.app.android.Model.Hotel.IntegrationRules integrationRules) {
        IntegrationRules = integrationRules;
    }

    public void setLatitude(Double latitude) {
        Latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        Longitude = longitude;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPhonenumber(String phonenumber) {
        Phonenumber = phonenumber;
    }

    public void setServices(List<Service> services) {
        Services = services;
    }

    public void setWebsite(String website) {
        Website = website;
    }
}
