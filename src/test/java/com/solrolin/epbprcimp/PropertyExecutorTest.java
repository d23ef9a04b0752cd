/*
 * Checks each executor by applying hand-made Property records to fresh Swing components and
 * reading the results back, then checks the three renderer components the same way. The null-value
 * test runs eight executors over one label and confirms that it keeps a new label's state. The
 * column tests apply a visible order to a JXTable, read it back through
 * getColumnOrderAndVisibilityProperty, and apply that saved record to a second table.
 */
package com.solrolin.epbprcimp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solrolin.epbprc.core.Property;
import com.solrolin.epbprc.core.PropertyExecutor;
import com.solrolin.epbprcimp.executor.JComponentBackground;
import com.solrolin.epbprcimp.executor.JComponentEnabled;
import com.solrolin.epbprcimp.executor.JComponentFont;
import com.solrolin.epbprcimp.executor.JComponentForeground;
import com.solrolin.epbprcimp.executor.JComponentOpaque;
import com.solrolin.epbprcimp.executor.JComponentPreferredSize;
import com.solrolin.epbprcimp.executor.JComponentVisible;
import com.solrolin.epbprcimp.executor.JLabelIcon;
import com.solrolin.epbprcimp.executor.JLabelText;
import com.solrolin.epbprcimp.executor.JTableColumnOrderAndVisibility;
import com.solrolin.epbprcimp.renderercomponent.DefaultBooleanRendererComponent;
import com.solrolin.epbprcimp.renderercomponent.DefaultColorRendererComponent;
import com.solrolin.epbprcimp.renderercomponent.DefaultIconRendererComponent;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JLabel;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXTable;
import org.jdesktop.swingx.table.TableColumnExt;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PropertyExecutorTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Only the value is set and the other fields stay null, so these records test how each
     * executor reads the value.
     */
    static Property property(String value) {
        Property property = new Property();
        property.setPropertyValue(value);
        return property;
    }

    /** Writes a blank PNG of the given width and returns its path. */
    String image(String name, int width) throws IOException {
        // The width differs from file to file so the icon tests can tell which image was loaded;
        // the height is always 2.
        File file = folder.newFile(name);
        ImageIO.write(new BufferedImage(width, 2, BufferedImage.TYPE_INT_RGB), "png", file);
        return file.getPath();
    }

    @Test
    public void componentExecutorsApplyTheirValues() {
        JLabel label = new JLabel();
        // Colour executors accept both "#RRGGBB" and decimal RGB: "255" gives blue and "16711680"
        // gives red.
        new JComponentBackground().applyProperty(label, property("#FF0000"));
        assertEquals(Color.RED, label.getBackground());
        new JComponentBackground().applyProperty(label, property("255"));
        assertEquals(Color.BLUE, label.getBackground());
        new JComponentForeground().applyProperty(label, property("#00FF00"));
        assertEquals(Color.GREEN, label.getForeground());
        new JComponentForeground().applyProperty(label, property("16711680"));
        assertEquals(Color.RED, label.getForeground());
        // "Dialog-BOLD-14" must equal a font built from family, style and point size.
        new JComponentFont().applyProperty(label, property("Dialog-BOLD-14"));
        assertEquals(new Font("Dialog", Font.BOLD, 14), label.getFont());
        new JComponentEnabled().applyProperty(label, property("false"));
        assertFalse(label.isEnabled());
        new JComponentVisible().applyProperty(label, property("false"));
        assertFalse(label.isVisible());
        new JComponentOpaque().applyProperty(label, property("true"));
        assertTrue(label.isOpaque());
        // Spaces around the whole value and around each number are tolerated.
        new JComponentPreferredSize().applyProperty(label, property(" 120, 24 "));
        assertEquals(new Dimension(120, 24), label.getPreferredSize());
    }

    @Test
    public void nullValueLeavesComponentAsItWas() {
        JLabel label = new JLabel();
        Color background = label.getBackground();
        Color foreground = label.getForeground();
        Font font = label.getFont();
        for (PropertyExecutor executor : new PropertyExecutor[] {new JComponentBackground(), new JComponentForeground(),
                new JComponentFont(), new JComponentEnabled(), new JComponentVisible(), new JComponentPreferredSize(),
                new JLabelText(), new JLabelIcon()}) {
            executor.applyProperty(label, property(null));
        }
        assertEquals(background, label.getBackground());
        assertEquals(foreground, label.getForeground());
        assertEquals(font, label.getFont());
        assertTrue(label.isEnabled());
        assertTrue(label.isVisible());
        // isPreferredSizeSet tells whether a size was set explicitly, which getPreferredSize alone
        // would not show.
        assertFalse(label.isPreferredSizeSet());
        // A new JLabel starts with empty text and no icon.
        assertEquals("", label.getText());
        assertNull(label.getIcon());
    }

    @Test
    public void labelExecutorsSetTextAndIcon() throws IOException {
        JLabel label = new JLabel();
        new JLabelText().applyProperty(label, property("Name"));
        assertEquals("Name", label.getText());
        new JLabelIcon().applyProperty(label, property(image("icon.png", 3)));
        // A width of 3 shows that the image at the given path was loaded.
        assertEquals(3, label.getIcon().getIconWidth());
    }

    static JXTable table() {
        // One row and four columns, with model indices 0 to 3; the name becomes the saved record's
        // component id.
        JXTable table = new JXTable(new DefaultTableModel(1, 4));
        table.setName("table");
        return table;
    }

    /** The model indices of the visible columns, in display order. */
    static List<Integer> visibleColumns(JXTable table) {
        // JXTable counts and indexes only visible columns, so hidden ones are left out of this
        // list.
        List<Integer> columns = new ArrayList<Integer>();
        for (int i = 0; i < table.getColumnCount(); i++) {
            columns.add(table.getColumn(i).getModelIndex());
        }
        return columns;
    }

    @Test
    public void columnOrderAndVisibilityIsAppliedSavedAndAppliedAgain() {
        JXTable table = table();
        // The value lists visible model indices in display order; 1 is not listed, so that column
        // is hidden.
        new JTableColumnOrderAndVisibility().applyProperty(table, property("3,0,2"));
        assertEquals(Arrays.asList(3, 0, 2), visibleColumns(table));
        // getColumns(true) also lists hidden columns, so the hidden one can still be found and
        // checked.
        assertFalse(((TableColumnExt) table.getColumns(true).get(1)).isVisible());

        Property saved = JTableColumnOrderAndVisibility.getColumnOrderAndVisibilityProperty("user", "app", table);
        // The saved value has the same form as the applied one, and the record names this
        // executor, the property id and the table's name.
        assertEquals("3,0,2", saved.getPropertyValue());
        assertEquals(JTableColumnOrderAndVisibility.class.getName(), saved.getExecutorClassName());
        assertEquals("jtable.columnorderandvisibility", saved.getPropertyId());
        assertEquals("table", saved.getComponentId());

        // A fresh table in default order ends in the same layout, so the saved record alone
        // carries the state.
        JXTable other = table();
        new JTableColumnOrderAndVisibility().applyProperty(other, saved);
        assertEquals(Arrays.asList(3, 0, 2), visibleColumns(other));
    }

    @Test
    public void columnOrderIsAppliedToATableWithHiddenAndMovedColumns() {
        JXTable table = table();
        new JTableColumnOrderAndVisibility().applyProperty(table, property("3,0,2"));
        // Applied over a table already reordered with column 1 hidden: 1 is shown again and put
        // first, and 3, now not listed, is hidden.
        new JTableColumnOrderAndVisibility().applyProperty(table, property("1,2,0"));
        assertEquals(Arrays.asList(1, 2, 0), visibleColumns(table));
        assertFalse(((TableColumnExt) table.getColumns(true).get(3)).isVisible());
    }

    @Test
    public void blankColumnOrderLeavesTableAsItWas() {
        JXTable table = table();
        // A value of only whitespace keeps all four columns visible in model order.
        new JTableColumnOrderAndVisibility().applyProperty(table, property(" "));
        assertEquals(Arrays.asList(0, 1, 2, 3), visibleColumns(table));
    }

    @Test
    public void renderersShowTheirValues() throws IOException {
        DefaultBooleanRendererComponent booleanRenderer = new DefaultBooleanRendererComponent();
        // The boolean renderer ticks its box from the strings "true" and "false".
        booleanRenderer.setRendererComponentValue("true");
        assertTrue(booleanRenderer.isSelected());
        booleanRenderer.setRendererComponentValue("false");
        assertFalse(booleanRenderer.isSelected());

        DefaultColorRendererComponent colorRenderer = new DefaultColorRendererComponent();
        // The colour renderer paints the decoded colour as its background: 16711680 red, 255 blue.
        colorRenderer.setRendererComponentValue("16711680");
        assertEquals(Color.RED, colorRenderer.getBackground());
        colorRenderer.setRendererComponentValue("255");
        assertEquals(Color.BLUE, colorRenderer.getBackground());

        DefaultIconRendererComponent iconRenderer = new DefaultIconRendererComponent();
        String small = image("small.png", 3);
        iconRenderer.setRendererComponentValue(small);
        assertEquals(3, iconRenderer.getIcon().getIconWidth());
        // The icon renderer also shows the path as its text.
        assertEquals(small, iconRenderer.getText());
        // A second path replaces the icon, now 5 pixels wide.
        iconRenderer.setRendererComponentValue(image("large.png", 5));
        assertEquals(5, iconRenderer.getIcon().getIconWidth());
    }
}
