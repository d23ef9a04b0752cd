/*
 * Sets a component's font from a property string parsed by Font.decode, where "Arial-BOLD-12"
 * gives 12-point bold Arial. A null value leaves the current font in place.
 */
package com.solrolin.epbprcimp.executor;

import com.solrolin.epbprc.core.Property;
import com.solrolin.epbprc.core.PropertyExecutor;

import java.awt.Font;

import javax.swing.JComponent;

public class JComponentFont implements PropertyExecutor {

    public void applyProperty(JComponent component, Property property) {
        String fontValue = property.getPropertyValue();
        if (fontValue != null) {
            Font font = Font.decode(fontValue);
            if (font != null) {
                component.setFont(font);
            }
        }
    }
}
