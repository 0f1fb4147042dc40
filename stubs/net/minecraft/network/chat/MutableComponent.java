/* Stand-in for Minecraft's MutableComponent: text or a translation key with arguments, resolved through Language, and a style. */
package net.minecraft.network.chat;

import java.util.Arrays;
import java.util.IllegalFormatException;
import java.util.function.UnaryOperator;

import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String text;
    private final String key;
    private final Object[] args;
    private Style style = Style.f_131099_;

    MutableComponent(String text, String key, Object... args) {
        this.text = text;
        this.key = key;
        this.args = args;
    }

    public MutableComponent m_130938_(UnaryOperator<Style> styleUpdater) {
        this.style = styleUpdater.apply(this.style);
        return this;
    }

    public Style m_7383_() {
        return style;
    }

    @Override
    public String getString() {
        if (key == null) return text;
        String template = Language.m_128107_().m_6834_(key);
        Object[] resolved = Arrays.stream(args).map(arg -> arg instanceof Component component ? component.getString() : arg).toArray();
        try {
            // String.format accepts any Java conversion here, but Minecraft's translation parser
            // understands only %s, positional %n$s and %%, and shows the raw template for anything
            // else.
            return String.format(template, resolved);
        } catch (IllegalFormatException missingArgument) {
            return template;
        }
    }

    @Override
    public String toString() {
        return getString();
    }
}
