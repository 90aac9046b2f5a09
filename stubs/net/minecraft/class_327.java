// Stand-in for the game's class_327 (text renderer): an AWT font 8 GUI units high.
package net.minecraft;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.image.BufferedImage;

public final class class_327 {
    static final Font FONT = new Font(Font.SANS_SERIF, Font.PLAIN, 8);
    static final FontMetrics METRICS = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics().getFontMetrics(FONT);

    /** The width of the text in GUI units. */
    public int method_27525(class_2561 text) {
        // Measured with an AWT font, so widths differ from those of the game's own font.
        return METRICS.stringWidth(text.getString());
    }
}
