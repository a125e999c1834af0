/*
 * Plain bean for the fields read from an identity card photo, with ten String fields and a getter
 * and setter for each. The snake_case names carry over into the accessors, for example
 * getId_card_number. Gson maps by field name when no SerializedName is given, so any rename here
 * changes which key a parser fills.
 */
package com.jalnelix.sdk.model;

/**
 * Fields read from an identity card photo.
 */
public class IDCardData {

    private String name;
    private String id_card_number;
    private String gender;
    private String race;
    /**
     * birthday and valid_date are kept as raw strings; nothing here parses them or checks their
     * format.
     */
    private String birthday;
    private String address;
    private String issued_by;
    private String valid_date;
    /**
     * side is a plain String rather than the CardType enum, so nothing here limits it to front,
     * back or group.
     */
    private String side;
    /**
     * imageObjectKey is stored as given; nothing here checks that the object exists.
     */
    private String imageObjectKey;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId_card_number() {
        return id_card_number;
    }

    public void setId_card_number(String id_card_number) {
        this.id_card_number = id_card_number;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getRace() {
        return race;
    }

    public void setRace(String race) {
        this.race = race;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIssued_by() {
        return issued_by;
    }

    public void setIssued_by(String issued_by) {
        this.issued_by = issued_by;
    }

    public String getValid_date() {
        return valid_date;
    }

    public void setValid_date(String valid_date) {
        this.valid_date = valid_date;
    }

    public String getSide() {
        return side;
    }

    public void setSide(String side) {
        this.side = side;
    }

    public String getImageObjectKey() {
        return imageObjectKey;
    }

    public void setImageObjectKey(String imageObjectKey) {
        this.imageObjectKey = imageObjectKey;
    }
}
