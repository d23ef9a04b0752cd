package com.solrolin.epbprcimp.editorcomponent.ui;

import java.awt.Dialog;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Image file chooser; the value is the chosen file's path, as ImageIcon reads it. The file
 * chooser's own approve and cancel buttons are the dialog's OK and Cancel.
 */
public class DefaultIconChooserDialog extends ChooserDialog {

    private final JFileChooser fileChooser = new JFileChooser();
    private String iconValue;

    public DefaultIconChooserDialog(Dialog owner, boolean modal) {
        super(owner, modal, "Icon");
        fileChooser.setFileFilter(new FileNameExtensionFilter("Images", ImageIO.getReaderFileSuffixes()));
        fileChooser.setApproveButtonText("OK");
        fileChooser.addActionListener(this);
        getContentPane().add(fileChooser);
        pack();
    }

    public void setIconValue(String iconValue) {
        this.iconValue = iconValue;
        if (iconValue != null) {
            fileChooser.setSelectedFile(new File(iconValue));
        }
    }

    public String getIconValue() {
        return iconValue;
    }

    void storeChoice() {
        File file = fileChooser.getSelectedFile();
        if (file != null) {
            iconValue = file.getPath();
        }
    }
}
