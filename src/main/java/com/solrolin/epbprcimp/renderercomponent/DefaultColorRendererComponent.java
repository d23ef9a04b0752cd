/*
 * Shows a color property as a label that fills its opaque background with that color, read from a
 * decimal integer string.
 */
package com.solrolin.epbprcimp.renderercomponent;

import com.solrolin.epbprc.core.PropertyRendererComponent;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

/**
 * It is a implementation of PropertyRendererComponent
 */
public class DefaultColorRendererComponent extends JLabel implements PropertyRendererComponent {

    
    /**
     * Update the component according to the property value
     */
    @Override
    public void setRendererComponentValue(Object obj) {
        String str = (String) obj;
        // The low 24 bits are taken as RGB and alpha is opaque, so "16711680" (0xFF0000) gives
        // red; a non-numeric string throws NumberFormatException.
        Color color = new Color(Integer.parseInt(str));
        this.setBackground(color);

    }

    public DefaultColorRendererComponent() {
        super();
        // Without opacity the label would not paint its background, so no color would show.
        this.setOpaque(true);
        this.setBorder(BorderFactory.createLineBorder(Color.white, 1));
    }
}
