/*
 * Sets whether a component is opaque from a property value. A null value, like any text other than
 * "true" in any case, makes it non-opaque.
 */
package com.solrolin.epbprcimp.executor;

import com.solrolin.epbprc.core.Property;
import com.solrolin.epbprc.core.PropertyExecutor;

import javax.swing.JComponent;

public class JComponentOpaque implements PropertyExecutor {

    public void applyProperty(JComponent component, Property property) {
        boolean propertyValue = Boolean.parseBoolean(property.getPropertyValue());
        component.setOpaque(propertyValue);
    }
}
