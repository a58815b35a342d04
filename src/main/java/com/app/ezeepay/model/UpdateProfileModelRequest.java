/*
 * Profile update request: first name, last name, email and profile image, each with a getter and a
 * setter, so a caller can fill it and read it back before sending. Fields left unset stay null.
 */
package com.app.ezeepay.model;

public class UpdateProfileModelRequest {

    private String FirstName;
    private String LastName;
    private String EmailId;
    private String ProfileImage;

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public String getEmailId() {
        return EmailId;
    }

    public void setEmailId(String emailId) {
        EmailId = emailId;
    }

    public String getProfileImage() {
        return ProfileImage;
    }

    public void setProfileImage(String profileImage) {
        ProfileImage = profileImage;
    }
}
