package com.norraria.viewprobolinggo;

import android.net.Uri;

/**
 * Shows the document through the Google Docs viewer, as DetailMajalah does.
 */
public class DetailHukum extends BaseWeb {

    @Override
    protected String alamat() {
        String url = Helper.BASE_URL_DOKUMEN + getIntent().getStringExtra(AdapterHukum.KEY_FILE);
        // The file address is percent-encoded so it fits in one query parameter of the viewer URL.
        return "https://drive.google.com/viewerng/viewer?embedded=true&url=" + Uri.encode(url);
    }
}
