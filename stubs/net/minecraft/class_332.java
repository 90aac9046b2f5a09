// Stand-in for the game's class_332 (draw context): draws in GUI units on an image that each frame starts as one plain colour.
package net.minecraft;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import javax.imageio.ImageIO;

public final class class_332 {
    private final BufferedImage image;
    private final Graphics2D graphics;

    class_332(int width, int height) {
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        graphics = image.createGraphics();
        graphics.setFont(class_327.FONT);
        graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
    }

    void clear() {
        graphics.setColor(new Color(0x5B7F3A));
        graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
    }

    /** Fills the rectangle between two corners with an ARGB colour, blending its alpha. */
    public void method_25294(int x1, int y1, int x2, int y2, int argb) {
        graphics.setColor(new Color(argb, true));
        graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    /** Draws a string with its top left at x, y; returns the x after it. */
    public int method_51433(class_327 textRenderer, String text, int x, int y, int argb, boolean shadow) {
        int baseline = y + class_327.METRICS.getAscent() - 1;
        if (shadow) {
            graphics.setColor(new Color((argb & 0xFCFCFC) >> 2 | argb & 0xFF000000, true));
            graphics.drawString(text, x + 1, baseline + 1);
        }
        graphics.setColor(new Color(argb, true));
        graphics.drawString(text, x, baseline);
        return x + class_327.METRICS.stringWidth(text);
    }

    /** Draws text with its top left at x, y; returns the x after it. */
    public int method_51439(class_327 textRenderer, class_2561 text, int x, int y, int argb, boolean shadow) {
        return method_51433(textRenderer, text.getString(), x, y, argb, shadow);
    }

    void save(String file) throws IOException {
        try (OutputStream out = Files.newOutputStream(Path.of(file))) {
            ImageIO.write(image, "png", out);
        }
    }
}
