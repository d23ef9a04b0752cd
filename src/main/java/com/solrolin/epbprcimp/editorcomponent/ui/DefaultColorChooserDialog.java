/*
 * Holds a colour as a decimal RGB string: setting one moves the chooser to that colour, and OK
 * writes the chooser's colour back in the same form.
 */
package com.solrolin.epbprcimp.editorcomponent.ui;

import java.awt.Color;
import java.awt.Dialog;

import javax.swing.JColorChooser;

/**
 * Colour chooser; the value is a decimal RGB integer, so red is "16711680".
 */
public class DefaultColorChooserDialog extends ChooserDialog {

    private final JColorChooser colorChooser = new JColorChooser();
    private String colorValue;

    public DefaultColorChooserDialog(Dialog owner, boolean modal) {
        super(owner, modal, "Color");
        setChooser(colorChooser);
    }

    public void setColorValue(String colorValue) {
        this.colorValue = colorValue;
        if (colorValue != null) {
            colorChooser.setColor(new Color(Integer.parseInt(colorValue)));
        }
    }

    public String getColorValue() {
        return colorValue;
    }

    void storeChoice() {
        // Masking drops the alpha byte that getRGB puts in the top bits, so opaque red stores
        // 16711680 rather than a negative number.
        colorValue = String.valueOf(colorChooser.getColor().getRGB() & 0xFFFFFF);
    }
}
