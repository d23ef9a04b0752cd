package com.solrolin.epbprcimp.renderercomponent;

import com.solrolin.epbprc.core.PropertyRendererComponent;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * It is a implementation of PropertyRendererComponent
 */
public class DefaultIconRendererComponent extends JLabel implements PropertyRendererComponent {

   

    /**
     * Update the component according to the property value
     */
    @Override
    public void setRendererComponentValue(Object obj) {
        // The same string is used both as the image file path and as the label text.
        this.setIcon(new ImageIcon((String) obj));
        this.setText((String) obj);
    }
}
