/*
 * Overrides alamat() of BaseWeb to return the fixed page address in the public constant
 * URL_SANTUNAN.
 */
package com.norraria.viewprobolinggo;

public class SantunanKematian extends BaseWeb {
    public static final String URL_SANTUNAN = "https://dispenduk.probolinggokota.go.id/pelayanan-3in1-kematian-plus-santunan-kematian-jurus-ak3/";

    @Override
    protected String alamat() {
        return URL_SANTUNAN;
    }
}
