package com.solrolin.epbprc.core;

import javax.swing.JComponent;

/**
 * Applies a stored property to a component.
 */
public interface PropertyExecutor {

    void applyProperty(JComponent component, Property property);
}
