/* Stand-in for Minecraft's Style: the text colour. */
package net.minecraft.network.chat;

/**
 * Only a colour is kept, whereas Minecraft's Style also carries formatting such as bold and
 * italic.
 */
public class Style {
    public static final Style f_131099_ = new Style(null);
    private final Integer color;

    private Style(Integer color) {
        this.color = color;
    }

    public Style m_178520_(int rgb) {
        return new Style(rgb);
    }

    public Integer getColor() {
        return color;
    }
}
