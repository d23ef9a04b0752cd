package com.solrolin.epbprcimp.editorcomponent.ui;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JPanel;

/**
 * Dialog shared by the choosers: OK stores the choice as the value and closes; Cancel, or closing
 * the window, keeps the value that was set.
 */
abstract class ChooserDialog extends JDialog implements ActionListener {

    ChooserDialog(Dialog owner, boolean modal, String title) {
        super(owner, title, modal);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    }

    /**
     * Lays the chooser out above an OK and a Cancel button.
     */
    void setChooser(JComponent chooser) {
        JPanel buttonPanel = new JPanel();
        for (String command : new String[] {"OK", "Cancel"}) {
            JButton button = new JButton(command);
            button.addActionListener(this);
            buttonPanel.add(button);
        }
        getContentPane().add(chooser, BorderLayout.CENTER);
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        pack();
    }

    public void actionPerformed(ActionEvent e) {
        // A file chooser's own approve button counts as OK.
        String command = e.getActionCommand();
        if ("OK".equals(command) || JFileChooser.APPROVE_SELECTION.equals(command)) {
            storeChoice();
        }
        dispose();
    }

    abstract void storeChoice();
}
