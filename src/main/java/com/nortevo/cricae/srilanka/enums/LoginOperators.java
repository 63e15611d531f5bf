package com.nortevo.cricae.srilanka.enums;

/**
 * How the user signed in, stored as an int under "facebook_gplus".
 */
public enum LoginOperators {
    /**
     * The int is what gets stored, so changing it misreads saved sign-ins.
     */
    BY_MOBILE(0);

    private final int value;

    LoginOperators(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
