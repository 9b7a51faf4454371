/* Stand-in for the TagView library's tag (not served here): the text and look of one tag, as public fields. */
package com.cunoraz.tagview;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

public class Tag {

    public String text;
    public int tagTextColor = Color.WHITE;
    public float tagTextSize = 14;
    public Drawable background;

    public Tag(String text) {
        this.text = text;
    }
}
