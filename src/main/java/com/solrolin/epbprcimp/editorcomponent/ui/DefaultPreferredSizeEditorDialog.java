/*
 * Holds a preferred size as a "width,height" string: setting one parses both numbers into spinners
 * bounded 0 to 9999, and OK writes the spinner values back in that form.
 */
package com.solrolin.epbprcimp.editorcomponent.ui;

import java.awt.Dialog;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/**
 * Preferred size editor; the value is "width,height", as JComponentPreferredSize reads it.
 */
public class DefaultPreferredSizeEditorDialog extends ChooserDialog {

    private final JSpinner widthSpinner = new JSpinner(new SpinnerNumberModel(0, 0, 9999, 1));
    private final JSpinner heightSpinner = new JSpinner(new SpinnerNumberModel(0, 0, 9999, 1));
    private String preferredSizeValue;

    public DefaultPreferredSizeEditorDialog(Dialog owner, boolean modal) {
        super(owner, modal, "Preferred Size");
        JPanel editorPanel = new JPanel();
        editorPanel.add(new JLabel("Width"));
        editorPanel.add(widthSpinner);
        editorPanel.add(new JLabel("Height"));
        editorPanel.add(heightSpinner);
        setChooser(editorPanel);
    }

    public void setPreferredSizeValue(String preferredSizeValue) {
        this.preferredSizeValue = preferredSizeValue;
        if (preferredSizeValue != null) {
            // Spaces around each number are trimmed, so " 120, 24 " gives 120 and 24; a value
            // without a comma or with a non-number throws, possibly after the width has been set.
            String[] parts = preferredSizeValue.split(",");
            widthSpinner.setValue(Integer.parseInt(parts[0].trim()));
            heightSpinner.setValue(Integer.parseInt(parts[1].trim()));
        }
    }

    public String getPreferredSizeValue() {
        return preferredSizeValue;
    }

    void storeChoice() {
        // Width 200 and height 50 store "200,50", with no spaces.
        preferredSizeValue = widthSpinner.getValue() + "," + heightSpinner.getValue();
    }
}
