/*
 * Holds one contact's id, name and phone number, given to the constructor and changed through
 * setters. The number lives in phoneNumver.
 */
package renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_models;

public class Contacts {
    long id;
    String name;
    String phoneNumver;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Contacts(long id, String name, String phoneNumber) {
        this.id = id;
        this.name = name;
        this.phoneNumver = phoneNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNumver() {
        return phoneNumver;
    }

    public void setPhoneNumver(String phoneNumver) {
        this.phoneNumver = phoneNumver;
    }
}
