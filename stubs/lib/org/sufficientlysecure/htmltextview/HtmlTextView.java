/*
 * Stand-in for org.sufficientlysecure.htmltextview.HtmlTextView (library not served): a TextView that shows
 * HTML through android.text.Html, each table replaced by a clickable link; only the members the app calls.
 */
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HtmlTextView extends TextView {

    private static final Pattern TABLE = Pattern.compile("<table.*?</table>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    private boolean removeFromHtmlSpace = true;
    private ClickableTableSpan clickableTableSpan;
    private DrawTableLinkSpan drawTableLinkSpan = new DrawTableLinkSpan();

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRemoveFromHtmlSpace(boolean removeFromHtmlSpace) {
        this.removeFromHtmlSpace = removeFromHtmlSpace;
    }

    public void setClickableTableSpan(ClickableTableSpan clickableTableSpan) {
        this.clickableTableSpan = clickableTableSpan;
    }

    public void setDrawTableLinkSpan(DrawTableLinkSpan drawTableLinkSpan) {
        this.drawTableLinkSpan = drawTableLinkSpan;
    }

    public void setHtml(String html, Html.ImageGetter imageGetter) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        Matcher matcher = TABLE.matcher(html);
        int start = 0;
        while (matcher.find()) {
            // No tag handler is passed, so only android.text.Html's own tags are drawn, unlike the
            // real view, whose handler also draws lists, code and more.
            text.append(Html.fromHtml(html.substring(start, matcher.start()), imageGetter, null));
            String link = drawTableLinkSpan.getTableLinkText();
            text.append(link);
            if (clickableTableSpan != null) {
                ClickableTableSpan span = clickableTableSpan.newInstance();
                span.setTableHtml(matcher.group());
                text.setSpan(span, text.length() - link.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            start = matcher.end();
        }
        text.append(Html.fromHtml(html.substring(start), imageGetter, null));
        if (removeFromHtmlSpace) {
            while (text.length() > 0 && Character.isWhitespace(text.charAt(text.length() - 1))) {
                text.delete(text.length() - 1, text.length());
            }
        }
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(text);
    }
}
