/*
 * Builds a frame with a label and a JXTable, keeps a list of Property records for them, and
 * applies each record by creating its executor class reflectively. The Properties button opens a
 * modal window that lists only the label's records in a two-column table; editing a value cell
 * writes the new string into the record and reapplies it at once. The row's executor class name
 * picks the editor and renderer for its value cell. Save columns reads the table's current column
 * order and visibility into a new Property and puts it in place of the stored record with the same
 * property id.
 */
package com.solrolin.epbprcimp.example;

import com.solrolin.epbprc.core.Property;
import com.solrolin.epbprc.core.PropertyEditorComponent;
import com.solrolin.epbprc.core.PropertyExecutor;
import com.solrolin.epbprc.core.PropertyRendererComponent;
import com.solrolin.epbprcimp.editorcomponent.DefaultBooleanEditorComponent;
import com.solrolin.epbprcimp.editorcomponent.DefaultColorEditorComponent;
import com.solrolin.epbprcimp.editorcomponent.DefaultFontEditorComponent;
import com.solrolin.epbprcimp.editorcomponent.DefaultIconEditorComponent;
import com.solrolin.epbprcimp.editorcomponent.DefaultPreferredSizeEditorComponent;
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

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractCellEditor;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import org.jdesktop.swingx.JXTable;

/**
 * Does the caller's part: keeps the properties of a label and a table, applies them through their
 * executors, and lets the user edit the label's properties in a properties window.
 */
public class PropertiesExample {

    /**
     * Every record made here carries these two ids, and saveColumns passes the same ones when it
     * reads the table's state.
     */
    private static final String USER_ID = "user";
    private static final String APP_CODE = "example";

    /**
     * Records in insertion order; apply, saveColumns and the properties window all work on these
     * same objects, so an edit in the window changes the stored record.
     */
    private final List<Property> properties = new ArrayList<Property>();
    /**
     * Looks components up by name, which is also the component id in each Property, so start must
     * name and register them before any record is applied.
     */
    private final Map<String, JComponent> components = new HashMap<String, JComponent>();
    private final JFrame frame = new JFrame("Properties example");
    private final JLabel label = new JLabel();
    /**
     * Four columns with model indices 0 to 3; the stored order "2,0,1" shows Roman, Number and
     * English in that order and leaves Spanish, index 3, hidden.
     */
    private final JXTable table = new JXTable(new Object[][] {{"1", "one", "I", "uno"}, {"2", "two", "II", "dos"}},
            new Object[] {"Number", "English", "Roman", "Spanish"});

    public static void main(String[] args) {
        // Builds and shows the whole UI on the event thread, where Swing components must be
        // created and changed.
        SwingUtilities.invokeLater(() -> new PropertiesExample().start());
    }

    private void start() {
        label.setName("label");
        table.setName("table");
        // The column control lets the user hide, show and reorder columns, which Save columns then
        // records.
        table.setColumnControlVisible(true);
        components.put(label.getName(), label);
        components.put(table.getName(), table);

        // The resource URL path is percent-encoded, so decoding turns sequences such as %20 back
        // into spaces before the path reaches the icon executor; icon.png must sit beside this
        // class on the class path, or getResource returns null and this line throws.
        String iconPath = URLDecoder.decode(getClass().getResource("icon.png").getPath(), StandardCharsets.UTF_8);
        // Each value is in its executor's own string form: colours decimal RGB (16777215 is
        // 0xFFFFFF, 3355545 is 0x333399), fonts family-style-size, sizes "width,height".
        addProperty("label", JLabelText.class, "jlabel.text", "A label with properties");
        addProperty("label", JLabelIcon.class, "jlabel.icon", iconPath);
        addProperty("label", JComponentFont.class, "jcomponent.font", "Dialog-BOLD-16");
        addProperty("label", JComponentForeground.class, "jcomponent.foreground", "16777215");
        addProperty("label", JComponentBackground.class, "jcomponent.background", "3355545");
        // A JLabel is not opaque by default, and Swing paints the background of opaque components
        // only, so the background colour shows because of this record.
        addProperty("label", JComponentOpaque.class, "jcomponent.opaque", "true");
        addProperty("label", JComponentEnabled.class, "jcomponent.enabled", "true");
        addProperty("label", JComponentVisible.class, "jcomponent.visible", "true");
        addProperty("label", JComponentPreferredSize.class, "jcomponent.preferredsize", "320,40");
        addProperty("table", JTableColumnOrderAndVisibility.class, "jtable.columnorderandvisibility", "2,0,1");
        // Records are applied in list order, each revalidating and repainting its component before
        // the frame is shown.
        for (Property property : properties) {
            apply(property);
        }

        JButton propertiesButton = new JButton("Properties");
        propertiesButton.addActionListener(e -> showPropertiesWindow());
        JButton saveColumnsButton = new JButton("Save columns");
        saveColumnsButton.addActionListener(e -> saveColumns());

        JPanel labelPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        labelPanel.add(label);
        JPanel buttonPanel = new JPanel();
        buttonPanel.add(propertiesButton);
        buttonPanel.add(saveColumnsButton);
        frame.add(labelPanel, BorderLayout.NORTH);
        frame.add(new JScrollPane(table), BorderLayout.CENTER);
        frame.add(buttonPanel, BorderLayout.SOUTH);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setSize(520, 300);
        frame.setVisible(true);
    }

    /**
     * Fills every field of a new record and stores the executor as its binary class name, the form
     * apply hands back to Class.forName.
     */
    private void addProperty(String componentId, Class<? extends PropertyExecutor> executor, String propertyId, String value) {
        Property property = new Property();
        property.setUserId(USER_ID);
        property.setAppCode(APP_CODE);
        property.setComponentId(componentId);
        property.setExecutorClassName(executor.getName());
        property.setPropertyId(propertyId);
        property.setPropertyValue(value);
        properties.add(property);
    }

    /**
     * Loads the property's executor by its class name and applies the property to the component
     * that bears its component id as name.
     */
    private void apply(Property property) {
        // A component id with no registered component gives null here, and at the latest the
        // revalidate call below then throws.
        JComponent component = components.get(property.getComponentId());
        try {
            // A new executor per call, made through its no-argument constructor; a missing class
            // or constructor, or one that cannot be called, surfaces as an IllegalStateException
            // wrapping the reflective exception.
            PropertyExecutor executor = (PropertyExecutor) Class.forName(property.getExecutorClassName())
                    .getDeclaredConstructor().newInstance();
            executor.applyProperty(component, property);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Revalidating lets a changed font or preferred size take effect in the layout; repainting
        // shows colour, text and icon changes.
        component.revalidate();
        component.repaint();
    }

    private void saveColumns() {
        // A new record holding the table's present visible column order, with this class's user
        // and application codes.
        Property saved = JTableColumnOrderAndVisibility.getColumnOrderAndVisibilityProperty(USER_ID, APP_CODE, table);
        for (int i = 0; i < properties.size(); i++) {
            // Matching is by property id only, so each stored record with that id is replaced;
            // when none matches, the saved record is dropped and the list stays as it was.
            if (properties.get(i).getPropertyId().equals(saved.getPropertyId())) {
                properties.set(i, saved);
            }
        }
    }

    private void showPropertiesWindow() {
        // Modal, so setVisible at the end blocks until the window is closed; it is also the owner
        // handed to every editor component for its dialogs.
        final JDialog window = new JDialog(frame, "Properties", true);
        // Holds the same Property objects as the stored list, so setValueAt changes the stored
        // records.
        final List<Property> labelProperties = new ArrayList<Property>();
        for (Property property : properties) {
            if (property.getComponentId().equals(label.getName())) {
                labelProperties.add(property);
            }
        }

        // The editor and renderer components of each kind of value, by executor class name.
        final Map<String, TableCellEditor> editors = new HashMap<String, TableCellEditor>();
        final Map<String, TableCellRenderer> renderers = new HashMap<String, TableCellRenderer>();
        // Editors and renderers are made anew for each window, each editor bound to this window as
        // the owner of its dialogs.
        for (Class<?> executor : new Class<?>[] {JComponentOpaque.class, JComponentEnabled.class, JComponentVisible.class}) {
            editors.put(executor.getName(), new PropertyCellEditor(new DefaultBooleanEditorComponent(), window));
            renderers.put(executor.getName(), new PropertyCellRenderer(new DefaultBooleanRendererComponent()));
        }
        for (Class<?> executor : new Class<?>[] {JComponentForeground.class, JComponentBackground.class}) {
            editors.put(executor.getName(), new PropertyCellEditor(new DefaultColorEditorComponent(), window));
            renderers.put(executor.getName(), new PropertyCellRenderer(new DefaultColorRendererComponent()));
        }
        // Font and preferred size get an editor but no renderer, so their values are drawn as
        // plain text; the text property has neither and uses the table's default text editor and
        // renderer.
        editors.put(JComponentFont.class.getName(), new PropertyCellEditor(new DefaultFontEditorComponent(), window));
        editors.put(JLabelIcon.class.getName(), new PropertyCellEditor(new DefaultIconEditorComponent(), window));
        renderers.put(JLabelIcon.class.getName(), new PropertyCellRenderer(new DefaultIconRendererComponent()));
        editors.put(JComponentPreferredSize.class.getName(),
                new PropertyCellEditor(new DefaultPreferredSizeEditorComponent(), window));

        AbstractTableModel model = new AbstractTableModel() {
            public int getRowCount() {
                return labelProperties.size();
            }

            public int getColumnCount() {
                return 2;
            }

            public String getColumnName(int column) {
                return column == 0 ? "Property" : "Value";
            }

            // Column 0 shows the property id and column 1 the stored string value.
            public Object getValueAt(int row, int column) {
                Property property = labelProperties.get(row);
                return column == 0 ? property.getPropertyId() : property.getPropertyValue();
            }

            // Only the value column can be edited; property ids stay fixed.
            public boolean isCellEditable(int row, int column) {
                return column == 1;
            }

            // The custom editors and the default text editor all give a String, so the cast holds;
            // reapplying here changes the label while the window is still open.
            public void setValueAt(Object value, int row, int column) {
                Property property = labelProperties.get(row);
                property.setPropertyValue((String) value);
                apply(property);
            }
        };
        JTable propertiesTable = new JTable(model) {
            // Picks the editor by the row's executor class name; a row without one falls back to
            // JTable's default editor.
            public TableCellEditor getCellEditor(int row, int column) {
                TableCellEditor editor = editors.get(labelProperties.get(row).getExecutorClassName());
                return editor != null ? editor : super.getCellEditor(row, column);
            }

            public TableCellRenderer getCellRenderer(int row, int column) {
                TableCellRenderer renderer = renderers.get(labelProperties.get(row).getExecutorClassName());
                // Custom renderers draw only the value column, so the property id column keeps the
                // default text renderer.
                return (renderer != null) && (column == 1) ? renderer : super.getCellRenderer(row, column);
            }
        };
        propertiesTable.setRowHeight(24);
        window.add(new JScrollPane(propertiesTable));
        window.setSize(480, 300);
        // Places the window just right of the frame with their top edges aligned.
        window.setLocation(frame.getX() + frame.getWidth(), frame.getY());
        window.setVisible(true);
    }

    /**
     * Edits a value cell with an editor component; the properties window owns its dialogs.
     */
    private static class PropertyCellEditor extends AbstractCellEditor implements TableCellEditor {

        /**
         * One editor component for all cells this editor serves, reloaded with each cell's value
         * when editing starts.
         */
        private final PropertyEditorComponent editorComponent;

        PropertyCellEditor(PropertyEditorComponent editorComponent, JDialog window) {
            this.editorComponent = editorComponent;
            // Set once at construction, so each dialog the component opens belongs to the
            // properties window.
            editorComponent.setPropertiesWindowReference(window);
        }

        public Object getCellEditorValue() {
            // The component's current string, which JTable hands to setValueAt when editing stops.
            return editorComponent.getEditorComponentValue();
        }

        public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
            // Loads the cell's string into the component and returns that same component; the cast
            // requires every editor component to be an AWT Component.
            editorComponent.setEditorComponentValue((String) value);
            return (Component) editorComponent;
        }
    }

    /**
     * Shows a value cell with a renderer component.
     */
    private static class PropertyCellRenderer implements TableCellRenderer {

        private final PropertyRendererComponent rendererComponent;

        PropertyCellRenderer(PropertyRendererComponent rendererComponent) {
            this.rendererComponent = rendererComponent;
        }

        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
                int row, int column) {
            // One component is shared by all cells this renderer draws and is reset to each cell's
            // value before it is painted; selection and focus are not shown.
            rendererComponent.setRendererComponentValue(value);
            return (Component) rendererComponent;
        }
    }
}
