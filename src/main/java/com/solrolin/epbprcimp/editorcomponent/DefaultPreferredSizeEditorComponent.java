/*
 * Edits a preferred-size property kept as a string and shows it as the button's text at the
 * leading edge. A click opens a modal size editor owned by the dialog given through
 * setPropertiesWindowReference, seeded with the current string. When the editor closes, the string
 * it returns becomes both the stored value and the label.
 */
package com.solrolin.epbprcimp.editorcomponent;

import com.solrolin.epbprc.core.PropertyEditorComponent;
import com.solrolin.epbprcimp.editorcomponent.ui.DefaultPreferredSizeEditorDialog;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;

public class DefaultPreferredSizeEditorComponent extends JButton implements PropertyEditorComponent, ActionListener {

    private Dialog propertiesWindowReference;
    private String preferredSizeValue;

    public DefaultPreferredSizeEditorComponent() {
        setBorder(BorderFactory.createEmptyBorder());
        setOpaque(true);
        setBackground(Color.white);
        setHorizontalAlignment(LEADING);
        setHorizontalTextPosition(LEADING);
        addActionListener(this);
    }

    public void setPropertiesWindowReference(Dialog propertiesWindowReference) {
        this.propertiesWindowReference = propertiesWindowReference;
    }

    public void setEditorComponentValue(String preferredSizeValue) {
        this.preferredSizeValue = preferredSizeValue;
        // The string is stored and shown unparsed, so its format is not checked here.
        // JComponentPreferredSize reads such a value as "width,height".
        setText(preferredSizeValue);
    }

    public String getEditorComponentValue() {
        return preferredSizeValue;
    }

    public void actionPerformed(ActionEvent e) {
        showMyPreferredSizeEditorDialog();
    }

    private void showMyPreferredSizeEditorDialog() {
        DefaultPreferredSizeEditorDialog myPreferredSizeEditorDialog = new DefaultPreferredSizeEditorDialog(propertiesWindowReference, true);
        myPreferredSizeEditorDialog.setPreferredSizeValue(preferredSizeValue);
        myPreferredSizeEditorDialog.setLocationRelativeTo(null);
        myPreferredSizeEditorDialog.setVisible(true);
        // Because the dialog is modal, setVisible returns only once it closes, so this reads the
        // final entry.
        preferredSizeValue = myPreferredSizeEditorDialog.getPreferredSizeValue();
        setText(preferredSizeValue);
    }
}
