// Stand-in for org.sufficientlysecure.htmltextview.HtmlTextView (the html-textview library, not
// served here), written from the app's use of it: its bindings hold it as a view and no caller sets
// its text in code, so what it shows is the text its layout gives, read as HTML, with links that
// respond to taps.
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.HtmlCompat;

/** A TextView that shows its layout text as HTML and opens the links in it when tapped. */
public class HtmlTextView extends AppCompatTextView {

    public HtmlTextView(Context context) {
        this(context, null);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        CharSequence text = getText();
        // A string resource written with tags already arrives styled; escaped or CDATA markup
        // arrives as a plain string and is parsed here.
        if (text.length() > 0 && !(text instanceof Spanned)) {
            setText(HtmlCompat.fromHtml(text.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY));
        }
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
