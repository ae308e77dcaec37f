/*
 * Plays a camera stream whose address arrives in the AdapterCctv.KEY_RTSP intent extra, using a
 * VideoView under the toolbar.
 */
package com.norraria.viewprobolinggo;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.VideoView;

public class DetailCctv extends AppCompatActivity {
    private VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_cctv);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setLogoDescription(getResources().getString(R.string.app_name));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        videoView = (VideoView) findViewById(R.id.videoview);
        // Calling start() straight after setting the URI is fine, because VideoView begins playing
        // once the stream is prepared.
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra(AdapterCctv.KEY_RTSP)));
        videoView.start();
    }
}
