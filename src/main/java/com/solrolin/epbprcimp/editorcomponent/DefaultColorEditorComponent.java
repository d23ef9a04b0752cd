/*
 * Edits a colour property held as a decimal integer string and shows the colour as the button's
 * background. A click opens a modal colour chooser owned by the dialog given to
 * setPropertiesWindowReference and seeds it with the current value. Once the chooser closes, the
 * value it returns is stored and shown.
 */
package com.solrolin.epbprcimp.editorcomponent;

import com.solrolin.epbprc.core.PropertyEditorComponent;
import com.solrolin.epbprcimp.editorcomponent.ui.DefaultColorChooserDialog;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;

public class DefaultColorEditorComponent extends JButton implements PropertyEditorComponent, ActionListener {

    private Dialog propertiesWindowReference;
    private String colorValue;

    public DefaultColorEditorComponent() {
        setBorder(BorderFactory.createLineBorder(Color.white, 1));
        setOpaque(true);
        setHorizontalAlignment(LEADING);
        addActionListener(this);
    }

    public void setPropertiesWindowReference(Dialog propertiesWindowReference) {
        this.propertiesWindowReference = propertiesWindowReference;
    }

    public void setEditorComponentValue(String colorValue) {
        this.colorValue = colorValue;
        // The value must parse as a decimal int, or NumberFormatException is thrown. new
        // Color(int) reads its low 24 bits as RGB, so 16711680 gives pure red.
        setBackground(new Color(Integer.parseInt(colorValue)));
    }

    public String getEditorComponentValue() {
        return colorValue;
    }

    public void actionPerformed(ActionEvent e) {
        showMyColorChooser();
    }

    private void showMyColorChooser() {
        DefaultColorChooserDialog myColorChooserDialog = new DefaultColorChooserDialog(propertiesWindowReference, true);
        myColorChooserDialog.setColorValue(colorValue);
        myColorChooserDialog.setLocationRelativeTo(null);
        myColorChooserDialog.setVisible(true);
        // The chooser is modal, so setVisible returns only after it closes. Its result then passes
        // through setEditorComponentValue and must also be a decimal int.
        colorValue = myColorChooserDialog.getColorValue();
        setEditorComponentValue(colorValue);
    }
}
