// Stand-in for the maker's utility library: hands a mail to the user's mail app.
package com.pelvania.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class EmailUtil {
    public static void send(Context context, String[] to, String subject, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, to);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        // The chooser always resolves, also on a device without a mail app.
        Intent chooser = Intent.createChooser(intent, subject);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
