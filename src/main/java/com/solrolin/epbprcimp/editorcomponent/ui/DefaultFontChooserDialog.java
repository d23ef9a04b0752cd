/*
 * Holds a font as a family-style-size string: setting one decodes it into the family, style and
 * size controls, and OK joins their current choices back in that form.
 */
package com.solrolin.epbprcimp.editorcomponent.ui;

import java.awt.Dialog;
import java.awt.Font;
import java.awt.GraphicsEnvironment;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/**
 * Font chooser; the value is name-style-size as Font.decode reads it, e.g. "Dialog-BOLD-14".
 */
public class DefaultFontChooserDialog extends ChooserDialog {

    // In the order of Font.PLAIN, BOLD, ITALIC and BOLD | ITALIC.
    private static final String[] STYLES = {"PLAIN", "BOLD", "ITALIC", "BOLDITALIC"};

    private final JComboBox<String> familyComboBox = new JComboBox<String>(
            GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames());
    private final JComboBox<String> styleComboBox = new JComboBox<String>(STYLES);
    private final JSpinner sizeSpinner = new JSpinner(new SpinnerNumberModel(12, 1, 999, 1));
    private String fontValue;

    public DefaultFontChooserDialog(Dialog owner, boolean modal) {
        super(owner, modal, "Font");
        JPanel chooserPanel = new JPanel();
        chooserPanel.add(familyComboBox);
        chooserPanel.add(styleComboBox);
        chooserPanel.add(sizeSpinner);
        setChooser(chooserPanel);
    }

    public void setFontValue(String fontValue) {
        this.fontValue = fontValue;
        // A null value still updates the controls, since Font.decode(null) gives a plain 12-point
        // Dialog font.
        Font font = Font.decode(fontValue);
        // A family that is not installed is not in the list, so the non-editable combo box keeps
        // its previous selection.
        familyComboBox.setSelectedItem(font.getFamily());
        // Style constants 0 to 3 index STYLES directly; BOLD, which is 1, selects "BOLD".
        styleComboBox.setSelectedIndex(font.getStyle());
        sizeSpinner.setValue(font.getSize());
    }

    public String getFontValue() {
        return fontValue;
    }

    void storeChoice() {
        // Serif, BOLDITALIC and 20 give "Serif-BOLDITALIC-20".
        fontValue = familyComboBox.getSelectedItem() + "-" + styleComboBox.getSelectedItem() + "-" + sizeSpinner.getValue();
    }
}
