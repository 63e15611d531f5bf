/*
 * Builds a confirm dialog titled with type that asks about title. Its positive button calls
 * download, which starts a new thread. That thread opens a connection to url, copies the body into
 * a .png file named after title under the app's external pictures folder, and posts a long toast
 * with the outcome back to the main looper. Cancel has a null listener, so it only dismisses the
 * dialog.
 */
package com.nortevo.cricae.srilanka.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.widget.Toast;

import com.nortevo.cricae.srilanka.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Asks whether to download a wallpaper and, when confirmed, saves it into the app's pictures
 * folder off the main thread and tells the user how it went.
 */
public class DownloadFragment extends DialogFragment {

    private String url;
    private String type;
    private String uuid;
    private String title;

    public DownloadFragment() {
    }

    public DownloadFragment(String url, String type, String uuid, String title) {
        this.url = url;
        this.type = type;
        this.uuid = uuid;
        this.title = title;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The application context is captured so that the worker thread and the toast can still
        // use it after the dialog and its activity are gone.
        final Context context = getActivity().getApplicationContext();
        return new AlertDialog.Builder(getActivity())
                .setTitle(type)
                .setMessage(getString(R.string.download_question, title))
                .setPositiveButton(R.string.download, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        download(context);
                    }
                })
                .setNegativeButton(R.string.alert_button_cancel, null)
                .create();
    }

    private void download(final Context context) {
        // Toasts are shown from the main thread, so the worker posts through this handler on the
        // main looper.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread() {
            @Override
            public void run() {
                // The file name is title plus ".png": a title of Final gives Final.png in the
                // pictures folder.
                File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), title + ".png");
                String outcome;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    InputStream in = connection.getInputStream();
                    OutputStream out = new FileOutputStream(file);
                    byte[] buffer = new byte[8192];
                    // read returns -1 at the end of the stream, and that ends the copy. Each pass
                    // writes only the n bytes just read, not the whole 8192-byte buffer.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                    out.close();
                    in.close();
                    outcome = context.getString(R.string.download_done, file.getPath());
                } catch (Exception e) {
                    outcome = context.getString(R.string.download_failed);
                }
                // outcome is assigned in two branches, so it is not effectively final. The
                // anonymous Runnable needs this final copy.
                final String message = outcome;
                handler.post(new Runnable() {
                    public void run() {
                        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                    }
                });
            }
        }.start();
    }
}
