/*
 * Edits a font property kept as a string and shows that string as the button's text. A click opens
 * a modal font chooser owned by the dialog given through setPropertiesWindowReference, seeded with
 * the current string. After the chooser closes, the string it returns replaces both the stored
 * value and the label.
 */
package com.solrolin.epbprcimp.editorcomponent;

import com.solrolin.epbprc.core.PropertyEditorComponent;
import com.solrolin.epbprcimp.editorcomponent.ui.DefaultFontChooserDialog;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;

public class DefaultFontEditorComponent extends JButton implements PropertyEditorComponent, ActionListener {

    private Dialog propertiesWindowReference;
    private String fontValue;

    public DefaultFontEditorComponent() {
        setBorder(BorderFactory.createEmptyBorder());
        setBackground(Color.white);
        setHorizontalTextPosition(LEADING);
        setHorizontalAlignment(LEADING);
        addActionListener(this);
        setActionCommand("showConnectinaFontChooser");
    }

    public void setPropertiesWindowReference(Dialog propertiesWindowReference) {
        this.propertiesWindowReference = propertiesWindowReference;
    }

    public void setEditorComponentValue(String fontValue) {
        this.fontValue = fontValue;
        setText(fontValue);
    }

    public String getEditorComponentValue() {
        return fontValue;
    }

    public void actionPerformed(ActionEvent e) {
        showConnectinaFontChooser();
    }

    private void showConnectinaFontChooser() {
        DefaultFontChooserDialog myFontChooserDialog = new DefaultFontChooserDialog(propertiesWindowReference, true);
        myFontChooserDialog.setFontValue(fontValue);
        myFontChooserDialog.setLocationRelativeTo(null);
        myFontChooserDialog.setVisible(true);

        // setVisible on the modal chooser blocks until it closes, so this reads the final choice.
        // The text is then updated directly, with the same effect as setEditorComponentValue.
        fontValue = myFontChooserDialog.getFontValue();
        setText(fontValue);
    }
}
