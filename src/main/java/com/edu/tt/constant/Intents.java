/*
 * Two intent extra keys with the same values as in Constants.
 */
package com.edu.tt.constant;

public class Intents {


    public static final String EXTRA_STATUS = "extra_status";
    public static final String EXTRA_WX_CODE = "user_gift_Id";
}
