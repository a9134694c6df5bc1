/*
 * Plain holder for contact fields taken from the device contacts provider; fields are
 * package-private, so code in this package sets and reads them directly.
 */
package com.melmetra.wifiqrcodegenrator.QRcodeforwifi.fragments.input;

public class Contact {

    String emailId;
    String contactNumber;
    String label;
    String street;
    String poBox;
    String neighborhood;
    String city;
    String state;
    String country;
    String zipcode;
    String address;
    String formattedAddress;

    String givenName;
    String middleName;
    String familyName;

    int contactType;
}
