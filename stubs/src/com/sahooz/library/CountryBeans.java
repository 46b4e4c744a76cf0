// Stand-in for the customised country-picker's CountryBeans: one country as the server lists it.
package com.sahooz.library;

public class CountryBeans {
    public final String countryCode;
    public final String language;
    public final String countryName;
    public final String abbreviation;
    public final String id;

    public CountryBeans(String countryCode, String language, String countryName, String abbreviation, String id) {
        this.countryCode = countryCode;
        this.language = language;
        this.countryName = countryName;
        this.abbreviation = abbreviation;
        this.id = id;
    }
}
