// Stand-in for AndEngine's TextOptions: how a text would be laid out; nothing is laid out here.
package org.andengine.entity.text;

import org.andengine.util.HorizontalAlign;

public class TextOptions {
    public TextOptions(HorizontalAlign pHorizontalAlign) {
    }
}
