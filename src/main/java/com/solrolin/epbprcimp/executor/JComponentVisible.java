/*
 * Shows or hides a component from a property value. "true" in any case shows it, other text hides
 * it, and a null value leaves it as it is.
 */
package com.solrolin.epbprcimp.executor;

import com.solrolin.epbprc.core.Property;
import com.solrolin.epbprc.core.PropertyExecutor;

import javax.swing.JComponent;

public class JComponentVisible implements PropertyExecutor {

    public void applyProperty(JComponent component, Property property) {
        String visibleValue = property.getPropertyValue();
        if (visibleValue != null) {
            component.setVisible(Boolean.parseBoolean(visibleValue));
        }
    }
}
