/*
 * Loads the image file named by a property value and sets it as a label's icon, keeping the old
 * icon when the value is null. The component must be a JLabel, or the cast throws
 * ClassCastException.
 */
package com.solrolin.epbprcimp.executor;

import com.solrolin.epbprc.core.Property;
import com.solrolin.epbprc.core.PropertyExecutor;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;

public class JLabelIcon implements PropertyExecutor {

    public void applyProperty(JComponent component, Property property) {
        JLabel label = (JLabel) component;
        String iconPath = property.getPropertyValue();
        if (iconPath != null) {
            ImageIcon icon = new ImageIcon(iconPath);
            label.setIcon(icon);
        }
    }
}
