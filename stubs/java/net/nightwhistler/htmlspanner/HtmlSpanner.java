// Stand-in for NightWhistler's HtmlSpanner (net.nightwhistler.htmlspanner), which no reachable
// registry serves: only the call the app makes, handed on to android.text.Html.
package net.nightwhistler.htmlspanner;

import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;

public class HtmlSpanner {

    @SuppressWarnings("deprecation")
    public Spannable fromHtml(String html) {
        // This stub renders through android.text.Html, unlike HtmlSpanner, which parses with
        // HtmlCleaner and its own tag handlers.
        return new SpannableStringBuilder(Html.fromHtml(html == null ? "" : html));
    }
}
