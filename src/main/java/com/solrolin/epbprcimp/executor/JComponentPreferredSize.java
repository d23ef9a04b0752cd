/*
 * Sets a component's preferred size from a property value written as "width,height", so "200, 40"
 * gives 200 by 40 pixels. A null value leaves the size unchanged.
 */
package com.solrolin.epbprcimp.executor;

import com.solrolin.epbprc.core.Property;
import com.solrolin.epbprc.core.PropertyExecutor;

import java.awt.Dimension;

import javax.swing.JComponent;

public class JComponentPreferredSize implements PropertyExecutor {

    public void applyProperty(JComponent component, Property property) {
        String preferredSizeValue = property.getPropertyValue();
        if (preferredSizeValue != null) {
            int width = -1;
            int height = -1;
            // Spaces around each number are trimmed. A value with no comma throws
            // ArrayIndexOutOfBoundsException, and a part that is not an integer throws
            // NumberFormatException.
            width = Integer.parseInt(preferredSizeValue.split(",")[0].trim());
            height = Integer.parseInt(preferredSizeValue.split(",")[1].trim());
            if ((width != -1) && (height != -1)) {
                component.setPreferredSize(new Dimension(width, height));
            }
        }
    }
}
