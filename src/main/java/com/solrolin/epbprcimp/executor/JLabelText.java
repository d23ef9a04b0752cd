/*
 * Sets a label's text to a property value and keeps the old text when the value is null. The
 * component must be a JLabel, or the cast throws ClassCastException.
 */
package com.solrolin.epbprcimp.executor;

import com.solrolin.epbprc.core.Property;
import com.solrolin.epbprc.core.PropertyExecutor;

import javax.swing.JComponent;
import javax.swing.JLabel;

public class JLabelText implements PropertyExecutor {

    public void applyProperty(JComponent component, Property property) {
        JLabel label = (JLabel) component;
        String text = property.getPropertyValue();
        if (text != null) {
            label.setText(text);
        }
    }
}
