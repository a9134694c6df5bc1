/*
 * Builds the text for a contact code: CONTACT: followed by the name, then the number and the
 * email, each added after a ; only when not null. For name Ann, number 123 and no email the result
 * is CONTACT:Ann;123. With no name but that number it is CONTACT:;123.
 */
package com.melmetra.wifiqrcodegenrator.QRcodeforwifi.schemes;

public class Contacts extends QRCodeScheme{
 String CONTACT = "CONTACT";
  public Contacts(String name,String number,String email){
      this.givenName = name;
      this.contactNumber = number;
      this.emailId = email;

  }
    String familyName;
    String givenName;
    String contactNumber;
    String emailId;
    String middleName;

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(CONTACT).append(DEFAULT_KEY_VALUE_SEPARATOR);
        if (givenName != null)
            builder.append(givenName);
        if (contactNumber != null)
            builder.append(DEFAULT_LINE_END).append(contactNumber);
        if (emailId != null)
            builder.append(DEFAULT_LINE_END).append(emailId);
        return builder.toString();
    }

}
