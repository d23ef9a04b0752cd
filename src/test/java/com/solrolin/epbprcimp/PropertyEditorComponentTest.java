/*
 * Drives each editor component as a user would. For the dialog-based editors a click is posted to
 * the event thread, where the editor's call then blocks in the modal dialog, while the test thread
 * finds that dialog, sets a choice on the event thread and presses OK or Cancel. Each dialog test
 * checks that the dialog opens on the editor's value, that OK writes the new choice back to the
 * editor, and that Cancel on a second opening keeps the value stored before.
 */
package com.solrolin.epbprcimp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solrolin.epbprcimp.editorcomponent.DefaultBooleanEditorComponent;
import com.solrolin.epbprcimp.editorcomponent.DefaultColorEditorComponent;
import com.solrolin.epbprcimp.editorcomponent.DefaultFontEditorComponent;
import com.solrolin.epbprcimp.editorcomponent.DefaultIconEditorComponent;
import com.solrolin.epbprcimp.editorcomponent.DefaultPreferredSizeEditorComponent;
import com.solrolin.epbprcimp.editorcomponent.ui.DefaultColorChooserDialog;
import com.solrolin.epbprcimp.editorcomponent.ui.DefaultFontChooserDialog;
import com.solrolin.epbprcimp.editorcomponent.ui.DefaultIconChooserDialog;
import com.solrolin.epbprcimp.editorcomponent.ui.DefaultPreferredSizeEditorDialog;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JSpinner;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Each dialog is modal: the editor's call runs on the event thread, and the test answers the
 * dialog from its own thread.
 */
public class PropertyEditorComponentTest {

    /**
     * Gives each test a fresh folder, deleted afterwards, for the image files it writes.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Starts the call on the event thread and returns the dialog of the given type that it shows. */
    static <T extends Window> T opens(Class<T> type, Runnable call) throws Exception {
        // invokeLater rather than invokeAndWait: the call does not return until the modal dialog
        // closes, so waiting for it here would hang.
        SwingUtilities.invokeLater(call);
        // Polls up to 200 times at 50 ms, about ten seconds in all, for a showing window of that
        // type; Window.getWindows also lists earlier disposed dialogs, and isShowing keeps a
        // second opening from matching the first one.
        for (int i = 0; i < 200; i++) {
            for (Window window : Window.getWindows()) {
                if (type.isInstance(window) && window.isShowing()) {
                    return type.cast(window);
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError(type.getSimpleName() + " was not shown");
    }

    /** The components of the given type in the container, depth first. */
    static <T extends Component> List<T> find(Container container, Class<T> type) {
        List<T> found = new ArrayList<T>();
        for (Component component : container.getComponents()) {
            if (type.isInstance(component)) {
                found.add(type.cast(component));
            }
            // Matched components are searched too, so the buttons inside a JFileChooser are found.
            if (component instanceof Container) {
                found.addAll(find((Container) component, type));
            }
        }
        return found;
    }

    /** Sets the choice on the event thread, presses the button and waits until the editor's call has ended. */
    static void answer(Window dialog, Runnable choice, String button) throws Exception {
        // invokeAndWait still finishes while the modal dialog is up, because the dialog keeps
        // dispatching events on the event thread.
        SwingUtilities.invokeAndWait(choice);
        for (AbstractButton candidate : find(dialog, AbstractButton.class)) {
            // Buttons are matched by text and the first match is pressed; for the icon dialog
            // these are the file chooser's own approve button, renamed OK, and its Cancel button.
            if (button.equals(candidate.getText())) {
                SwingUtilities.invokeAndWait(candidate::doClick);
                // This empty task runs only after the dialog has closed and the editor's blocked
                // call has returned and stored its value, so the assertions that follow see the
                // result.
                SwingUtilities.invokeAndWait(() -> { });
                return;
            }
        }
        throw new AssertionError("no " + button + " button");
    }

    @Test
    public void booleanEditorTicksAndStoresClicks() {
        DefaultBooleanEditorComponent editor = new DefaultBooleanEditorComponent();
        // "true" ticks the box, and a click both unticks it and changes the stored value to
        // "false".
        editor.setEditorComponentValue("true");
        assertTrue(editor.isSelected());
        editor.doClick();
        assertEquals("false", editor.getEditorComponentValue());
    }

    @Test
    public void colorEditorOpensItsDialogOnClick() throws Exception {
        DefaultColorEditorComponent editor = new DefaultColorEditorComponent();
        // 255 is 0x0000FF, so the chooser opens on pure blue.
        editor.setEditorComponentValue("255");
        DefaultColorChooserDialog dialog = opens(DefaultColorChooserDialog.class, editor::doClick);
        JColorChooser chooser = find(dialog, JColorChooser.class).get(0);
        assertEquals(Color.BLUE, chooser.getColor());
        // OK stores red as RGB without alpha, 16711680, and the editor also paints itself in that
        // colour.
        answer(dialog, () -> chooser.setColor(Color.RED), "OK");
        assertEquals("16711680", editor.getEditorComponentValue());
        assertEquals(Color.RED, editor.getBackground());

        DefaultColorChooserDialog again = opens(DefaultColorChooserDialog.class, editor::doClick);
        // Green chosen on a second opening is discarded by Cancel.
        answer(again, () -> find(again, JColorChooser.class).get(0).setColor(Color.GREEN), "Cancel");
        assertEquals("16711680", editor.getEditorComponentValue());
    }

    /** Setting a value opens no dialog: the test would stop at the call until it times out. */
    @Test(timeout = 30000)
    public void fontEditorOpensItsDialogOnClick() throws Exception {
        DefaultFontEditorComponent editor = new DefaultFontEditorComponent();
        editor.setEditorComponentValue("Dialog-PLAIN-12");
        // Setting the value is checked first, without a click, since a dialog opened here would
        // block the test thread until the timeout.
        assertEquals("Dialog-PLAIN-12", editor.getEditorComponentValue());
        DefaultFontChooserDialog dialog = opens(DefaultFontChooserDialog.class, editor::doClick);
        List<JComboBox> boxes = find(dialog, JComboBox.class);
        // Combo boxes come back in the order they were added: family first, then style.
        assertEquals("Dialog", boxes.get(0).getSelectedItem());
        assertEquals("PLAIN", boxes.get(1).getSelectedItem());
        answer(dialog, () -> {
            boxes.get(0).setSelectedItem("Serif");
            // BOLDITALIC is index 3, Font.BOLD | Font.ITALIC, and with 20 in the spinner OK joins
            // the three as "Serif-BOLDITALIC-20".
            boxes.get(1).setSelectedItem("BOLDITALIC");
            find(dialog, JSpinner.class).get(0).setValue(20);
        }, "OK");
        assertEquals("Serif-BOLDITALIC-20", editor.getEditorComponentValue());
        // The font editor also shows its value as its text.
        assertEquals("Serif-BOLDITALIC-20", editor.getText());

        DefaultFontChooserDialog again = opens(DefaultFontChooserDialog.class, editor::doClick);
        answer(again, () -> find(again, JSpinner.class).get(0).setValue(30), "Cancel");
        assertEquals("Serif-BOLDITALIC-20", editor.getEditorComponentValue());
    }

    @Test(timeout = 30000)
    public void iconEditorOpensItsDialogOnClick() throws Exception {
        // Two real PNG files, so both exist when the file chooser selects them.
        File first = folder.newFile("first.png");
        File second = folder.newFile("second.png");
        for (File file : new File[] {first, second}) {
            ImageIO.write(new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB), "png", file);
        }
        DefaultIconEditorComponent editor = new DefaultIconEditorComponent();
        editor.setEditorComponentValue(first.getPath());
        assertEquals(first.getPath(), editor.getEditorComponentValue());
        DefaultIconChooserDialog dialog = opens(DefaultIconChooserDialog.class, editor::doClick);
        JFileChooser chooser = find(dialog, JFileChooser.class).get(0);
        // The chooser opens with the file named by the editor's value selected.
        assertEquals(first, chooser.getSelectedFile());
        answer(dialog, () -> chooser.setSelectedFile(second), "OK");
        assertEquals(second.getPath(), editor.getEditorComponentValue());
        assertEquals(second.getPath(), editor.getText());

        DefaultIconChooserDialog again = opens(DefaultIconChooserDialog.class, editor::doClick);
        answer(again, () -> find(again, JFileChooser.class).get(0).setSelectedFile(first), "Cancel");
        assertEquals(second.getPath(), editor.getEditorComponentValue());
    }

    @Test(timeout = 30000)
    public void preferredSizeEditorOpensItsDialogOnClick() throws Exception {
        DefaultPreferredSizeEditorComponent editor = new DefaultPreferredSizeEditorComponent();
        editor.setEditorComponentValue("120,24");
        assertEquals("120,24", editor.getEditorComponentValue());
        DefaultPreferredSizeEditorDialog dialog = opens(DefaultPreferredSizeEditorDialog.class, editor::doClick);
        // Spinners come back in the order they were added: width, then height.
        List<JSpinner> spinners = find(dialog, JSpinner.class);
        assertEquals(120, spinners.get(0).getValue());
        assertEquals(24, spinners.get(1).getValue());
        answer(dialog, () -> {
            spinners.get(0).setValue(200);
            spinners.get(1).setValue(50);
        }, "OK");
        assertEquals("200,50", editor.getEditorComponentValue());
        assertEquals("200,50", editor.getText());

        DefaultPreferredSizeEditorDialog again = opens(DefaultPreferredSizeEditorDialog.class, editor::doClick);
        // A width of 300 set on the second opening is discarded by Cancel.
        answer(again, () -> find(again, JSpinner.class).get(0).setValue(300), "Cancel");
        assertEquals("200,50", editor.getEditorComponentValue());
    }
}
