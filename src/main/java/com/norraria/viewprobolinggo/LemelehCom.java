/*
 * Supplies BaseWeb with a fixed site address through alamat().
 */
package com.norraria.viewprobolinggo;

public class LemelehCom extends BaseWeb {
    public static final String URL_LEMELEH = "https://lemeleh.com";

    @Override
    protected String alamat() {
        return URL_LEMELEH;
    }
}
