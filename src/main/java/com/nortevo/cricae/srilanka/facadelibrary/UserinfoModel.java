/*
 * Holds one user account record: device details, contact data, tokens, sign-in data, timestamps
 * and a payment mode. Each getter returns its field and each setter overwrites it with no
 * validation, conversion or copy. Unset ints read 0 and unset Strings and Dates read null.
 */
package com.nortevo.cricae.srilanka.facadelibrary;

import java.util.Date;

public class UserinfoModel extends BaseModel
{
    private int id;
    private String phone_number;
    /**
     * The field is named UUID but its accessors are getUuid and setUuid, so anything that looks
     * the field up by name must use UUID, while anything going through the accessors sees Uuid.
     */
    private String UUID;
    private String vendor;
    private String model;
    private String protocol;
    private String tokenId;
    /**
     * pin is an int, so a digit string must be parsed before setPin, and leading zeros are not
     * kept; for example Integer.parseInt("0420") gives 420.
     */
    private int pin;
    private String authentication_token;
    /**
     * Date fields hold mutable java.util.Date objects by reference, so changing a Date after
     * passing it in or getting it out changes the value stored here.
     */
    private Date last_sms_send;
    private String email;
    private String password;
    private String role;
    private String reset_password_token;
    private Date reset_password_sent_at;
    private Date remember_created_at;
    /**
     * Nothing here increments sign_in_count; it changes only when setSign_in_count is called.
     */
    private int sign_in_count;
    /**
     * The current_ and last_ sign-in times and IPs are separate fields, and each setter touches
     * only one field, so moving current values into the last ones is left to the caller.
     */
    private Date current_sign_in_at;
    private Date last_sign_in_at;
    private String current_sign_in_ip;
    private String last_sign_in_ip;
    private Date created_at;
    private Date updated_at;
    /**
     * The values of payment_mode are not interpreted anywhere in this class, and an unset record
     * reads 0.
     */
    private int payment_mode;

    public int getId() {
        return id;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public String getUuid() {
        return UUID;
    }

    public String getVendor() {
        return vendor;
    }

    public String getModel() {
        return model;
    }

    public String getProtocol() {
        return protocol;
    }

    public String getTokenId() {
        return tokenId;
    }

    public int getPin() {
        return pin;
    }

    public String getAuthentication_token() {
        return authentication_token;
    }

    public Date getLast_sms_send() {
        return last_sms_send;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    public String getRole() {
        return role;
    }

    public String getReset_password_token() {
        return reset_password_token;
    }

    public Date getReset_password_sent_at() {
        return reset_password_sent_at;
    }

    public Date getRemember_created_at() {
        return remember_created_at;
    }

    public int getSign_in_count() {
        return sign_in_count;
    }

    public Date getCurrent_sign_in_at() {
        return current_sign_in_at;
    }

    public Date getLast_sign_in_at() {
        return last_sign_in_at;
    }

    public String getCurrent_sign_in_ip() {
        return current_sign_in_ip;
    }

    public String getLast_sign_in_ip() {
        return last_sign_in_ip;
    }

    public Date getCreated_at() {
        return created_at;
    }

    public Date getUpdated_at() {
        return updated_at;
    }

    public int getPayment_mode() {
        return payment_mode;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    /**
     * The parameter has the same name as the field, so this.UUID is needed here; without it the
     * assignment would change only the parameter and the field would stay null.
     */
    public void setUuid(String UUID) {
        this.UUID = UUID;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public void setPin(int pin) {
        this.pin = pin;
    }

    public void setAuthentication_token(String authentication_token) {
        this.authentication_token = authentication_token;
    }

    public void setLast_sms_send(Date last_sms_send) {
        this.last_sms_send = last_sms_send;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setReset_password_token(String reset_password_token) {
        this.reset_password_token = reset_password_token;
    }

    public void setReset_password_sent_at(Date reset_password_sent_at) {
        this.reset_password_sent_at = reset_password_sent_at;
    }

    public void setRemember_created_at(Date remember_created_at) {
        this.remember_created_at = remember_created_at;
    }

    public void setSign_in_count(int sign_in_count) {
        this.sign_in_count = sign_in_count;
    }

    public void setCurrent_sign_in_at(Date current_sign_in_at) {
        this.current_sign_in_at = current_sign_in_at;
    }

    public void setLast_sign_in_at(Date last_sign_in_at) {
        this.last_sign_in_at = last_sign_in_at;
    }

    public void setCurrent_sign_in_ip(String current_sign_in_ip) {
        this.current_sign_in_ip = current_sign_in_ip;
    }

    public void setLast_sign_in_ip(String last_sign_in_ip) {
        this.last_sign_in_ip = last_sign_in_ip;
    }

    public void setCreated_at(Date created_at) {
        this.created_at = created_at;
    }

    public void setUpdated_at(Date updated_at) {
        this.updated_at = updated_at;
    }

    public void setPayment_mode(int payment_mode) {
        this.payment_mode = payment_mode;
    }






}
