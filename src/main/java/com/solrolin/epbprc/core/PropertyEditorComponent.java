package com.solrolin.epbprc.core;

import java.awt.Dialog;

/**
 * Edits a property's value as a string; the properties window is the owner of its dialogs.
 */
public interface PropertyEditorComponent {

    void setPropertiesWindowReference(Dialog propertiesWindowReference);

    void setEditorComponentValue(String value);

    String getEditorComponentValue();
}
