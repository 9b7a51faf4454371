/* Stand-in for htmltextview's DrawTableLinkSpan (library not served): the text shown in place of a table. */
package org.sufficientlysecure.htmltextview;

public class DrawTableLinkSpan {
    private String tableLinkText = "[table]";

    public void setTableLinkText(String tableLinkText) {
        this.tableLinkText = tableLinkText;
    }

    public String getTableLinkText() {
        return tableLinkText;
    }
}
