package com.solrolin.epbprcimp.renderercomponent;

import com.solrolin.epbprc.core.PropertyRendererComponent;

import java.awt.Color;

import javax.swing.JCheckBox;

/**
 * It is a implementation of PropertyRendererComponent
 */
public class DefaultBooleanRendererComponent extends JCheckBox implements PropertyRendererComponent {

    
    /**
     * Update the component according to the property value
     */
    @Override
    public void setRendererComponentValue(Object obj) {
        // Only a String is accepted; null or any text other than "true" (in any case) leaves the
        // box unchecked.
        this.setSelected(Boolean.parseBoolean((String) obj));
    }

    public DefaultBooleanRendererComponent() {
        super();
        this.setOpaque(true);
        this.setBackground(Color.white);
        this.setHorizontalAlignment(JCheckBox.CENTER);
    }
}
