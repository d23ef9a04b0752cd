/*
 * Shows a boolean property as a centred checkbox and keeps its value as the string "true" or
 * "false". The box listens to its own item events, so every click rewrites the stored string.
 */
package com.solrolin.epbprcimp.editorcomponent;

import com.solrolin.epbprc.core.PropertyEditorComponent;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;

public class DefaultBooleanEditorComponent extends JCheckBox implements PropertyEditorComponent, ItemListener {

    private String booleanValue;

    public DefaultBooleanEditorComponent() {
        setOpaque(true);
        setBackground(Color.white);
        setHorizontalAlignment(CENTER);
        addItemListener(this);
        setRequestFocusEnabled(false);
    }

    public void setPropertiesWindowReference(Dialog propertiesWindowReference) {
    }

    public void setEditorComponentValue(String booleanValue) {
        this.booleanValue = booleanValue;
        // Any text other than "true", in any case, shows as unticked. If this changes the tick,
        // the item listener replaces the stored string with "true" or "false".
        setSelected(Boolean.parseBoolean(booleanValue));
    }

    public String getEditorComponentValue() {
        return booleanValue;
    }

    public void itemStateChanged(ItemEvent e) {
        // Ticking stores "true" and unticking stores "false".
        booleanValue = (ItemEvent.SELECTED == e.getStateChange())?"true":"false";
    }
}
