/*
 * Applies a property's string value as a component's background colour and leaves the component
 * unchanged when the value is null. Color.decode accepts decimal, "#"-prefixed hex or
 * "0x"-prefixed hex and throws NumberFormatException otherwise.
 */
package com.solrolin.epbprcimp.executor;

import com.solrolin.epbprc.core.Property;
import com.solrolin.epbprc.core.PropertyExecutor;

import java.awt.Color;

import javax.swing.JComponent;

public class JComponentBackground implements PropertyExecutor {

    public void applyProperty(JComponent component, Property property) {
        String backgroundValue = property.getPropertyValue();
        if (backgroundValue != null) {
            Color background = Color.decode(backgroundValue);
            if (background != null) {
                component.setBackground(background);
            }
        }
    }
}
