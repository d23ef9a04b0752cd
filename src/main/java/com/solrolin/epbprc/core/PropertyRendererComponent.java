package com.solrolin.epbprc.core;

/**
 * Shows a property's value.
 */
public interface PropertyRendererComponent {

    void setRendererComponentValue(Object obj);
}
