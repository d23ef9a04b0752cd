/*
 * Enables or disables a component from a property value. "true" in any case enables it and any
 * other text disables it, while a null value leaves it unchanged.
 */
package com.solrolin.epbprcimp.executor;

import com.solrolin.epbprc.core.Property;
import com.solrolin.epbprc.core.PropertyExecutor;

import javax.swing.JComponent;

public class JComponentEnabled implements PropertyExecutor {

    public void applyProperty(JComponent component, Property property) {
        String enabledValue = property.getPropertyValue();
        if (enabledValue != null) {
            component.setEnabled(Boolean.parseBoolean(enabledValue));
        }
    }
}
