/*
 * Applies a property's string value as a component's foreground colour and does nothing when the
 * value is null. Color.decode reads decimal, "#" or "0x" hex text and throws NumberFormatException
 * on anything else.
 */
package com.solrolin.epbprcimp.executor;

import com.solrolin.epbprc.core.Property;
import com.solrolin.epbprc.core.PropertyExecutor;

import java.awt.Color;

import javax.swing.JComponent;

public class JComponentForeground implements PropertyExecutor {

    public void applyProperty(JComponent component, Property property) {
        String foregroundValue = property.getPropertyValue();
        if (foregroundValue != null) {
            Color foreground = Color.decode(foregroundValue);
            if (foreground != null) {
                component.setForeground(foreground);
            }
        }

    }
}
