/*
 * Edits an icon property held as an image file path and shows both the image and the path on the
 * button. A click opens a modal icon chooser under the dialog given by
 * setPropertiesWindowReference, seeded with the current path. When the chooser closes, the path it
 * returns is kept and displayed.
 */
package com.solrolin.epbprcimp.editorcomponent;

import com.solrolin.epbprc.core.PropertyEditorComponent;
import com.solrolin.epbprcimp.editorcomponent.ui.DefaultIconChooserDialog;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;

public class DefaultIconEditorComponent extends JButton implements PropertyEditorComponent, ActionListener {

    private String iconValue;
    private Dialog propertiesWindowReference;

    public DefaultIconEditorComponent() {
        setBorder(BorderFactory.createEmptyBorder());
        setOpaque(true);
        setBackground(Color.white);
        setHorizontalAlignment(LEADING);
        addActionListener(this);
    }

    public void setPropertiesWindowReference(Dialog propertiesWindowReference) {
        this.propertiesWindowReference = propertiesWindowReference;
    }

    public void setEditorComponentValue(String iconValue) {
        this.iconValue = iconValue;

        // ImageIcon(String) loads the file named by the path. A file that cannot be read gives an
        // icon with no image instead of an exception, so the path text still shows.
        setIcon(new ImageIcon(iconValue));
        setText(iconValue);
    }

    public String getEditorComponentValue() {
        return iconValue;
    }

    public void actionPerformed(ActionEvent e) {
        showDefaultIconChooserDialog();
    }

    private void showDefaultIconChooserDialog() {
        DefaultIconChooserDialog defaultIconChooserDialog = new DefaultIconChooserDialog(propertiesWindowReference, true);
        defaultIconChooserDialog.setIconValue(iconValue);
        defaultIconChooserDialog.setLocationRelativeTo(null);
        defaultIconChooserDialog.setVisible(true);

        // The modal dialog keeps setVisible from returning until it closes, so the path read here
        // is final. The icon and text are then refreshed just as setEditorComponentValue does.
        iconValue = defaultIconChooserDialog.getIconValue();
        setIcon(new ImageIcon(iconValue));
        setText(iconValue);
    }
}
