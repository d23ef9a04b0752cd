/*
 * Saves and restores the order and visibility of a JXTable's columns as one comma-separated
 * property value. The value lists positions in getColumns(true) in left-to-right view order, and
 * any position left out means a hidden column. getColumnOrderAndVisibilityProperty reads the
 * current view into such a Property. applyProperty shows and reorders every column to list order,
 * moves the listed ones to the right end in the given order, and then hides the rest.
 */
package com.solrolin.epbprcimp.executor;

import com.solrolin.epbprc.core.Property;
import com.solrolin.epbprc.core.PropertyExecutor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;

import javax.swing.JComponent;
import javax.swing.table.TableColumn;

import org.jdesktop.swingx.JXTable;
import org.jdesktop.swingx.table.TableColumnExt;

public class JTableColumnOrderAndVisibility implements PropertyExecutor {

    public void applyProperty(JComponent component, Property property) {
        if (property == null) {
            return;
        }

        final String propertyValue = property.getPropertyValue();

        if ((propertyValue == null) || (propertyValue.trim().length() == 0)) {
            return;
        }

        final JXTable table = (JXTable) component;

        final String[] stringIndices = propertyValue.split(",");
        Integer[] indices = new Integer[stringIndices.length];

        for (int i = 0; i < stringIndices.length; i++) {
            // new Integer does not trim, so a value such as "2, 0" throws NumberFormatException.
            indices[i] = new Integer(stringIndices[i]);
        }

        // Every column is shown and put back in its place in getColumns(true) first, so that view
        // positions below are the indices of the value, whatever was hidden or moved before.
        final List<TableColumn> columns = table.getColumns(true);
        for (int i = 0; i < columns.size(); i++) {
            ((TableColumnExt) columns.get(i)).setVisible(true);
            table.moveColumn(table.convertColumnIndexToView(columns.get(i).getModelIndex()), i);
        }

        // get those hiddens columns

        List<Integer> hiddens = new ArrayList<Integer>();

        // Starts from every position and strikes out each listed one, leaving the columns to hide.
        // remove(Object) is used here, so each number is removed as a value rather than as a list
        // index.
        for (int i = 0; i < table.getColumns(true).size(); i++) {
            hiddens.add(new Integer(i));
        }

        for (String indexString : stringIndices) {
            hiddens.remove(new Integer(indexString));
        }

        // The columns to hide are fetched now, while view index still equals list position after
        // the reset. After the moves below, getColumnExt would return different columns.
        ArrayList<TableColumnExt> exts = new ArrayList<TableColumnExt>();
        for (Integer index : hiddens) {
            TableColumnExt ext = table.getColumnExt(index.intValue());
            exts.add(ext);

        }

        // convenience for sorting indices
        final TreeSet<Integer> treeSet = new TreeSet<Integer>();
        treeSet.addAll(Arrays.asList(indices));
        ArrayList<Integer> sortedIndicesArrayList = new ArrayList<Integer>(treeSet);

        // pad holder non-used columns, then do the actual user column index
        final ArrayList<Integer> completeSortedIndicesArrayList = new ArrayList<Integer>();
        for (int i = 0; i < sortedIndicesArrayList.size(); i++) {
            Integer index = sortedIndicesArrayList.get(i);
            int intIndex = index.intValue();
            final int SIZE = completeSortedIndicesArrayList.size();
            if (intIndex > SIZE) {
                for (int j = SIZE; j < intIndex; j++) {
                    completeSortedIndicesArrayList.add(new Integer(-1));
                }
            }
            completeSortedIndicesArrayList.add(index);
        }
        System.out.println(completeSortedIndicesArrayList);

        // Each listed column moves from its mirrored view position to the last slot, and the
        // mirror is updated the same way. For four columns and "2,0", the view 0,1,2,3 becomes
        // 0,1,3,2 and then 1,3,2,0, and hiding 1 and 3 leaves 2,0.
        for (Integer index : indices) {
            int translatedIndex = completeSortedIndicesArrayList.indexOf(index);
            if (translatedIndex >= 0) {
                table.moveColumn(translatedIndex, table.getColumns(true).size() - 1);
                completeSortedIndicesArrayList.remove(index);
                completeSortedIndicesArrayList.add(index);
            }
        }

        for (TableColumnExt ext : exts) {
            ext.setVisible(false);
        }

    }

    /**
     * Records each visible column's position in getColumns(true), left to right, so hidden columns
     * are absent from the value. A table showing positions 2 then 0 gives "2,0". The Property
     * carries this class as executor and the table's name as component id.
     */
    public static Property getColumnOrderAndVisibilityProperty(String userId, String appCode, JXTable table) {
        StringBuilder propertyValue = new StringBuilder(64);

        HashMap<TableColumn, Integer> modelLevelColumnToIndexMapping = new HashMap<TableColumn, Integer>();
        List<TableColumn> columns = table.getColumns(true);
        for (int i = 0; i < columns.size(); i++) {
            TableColumn column = columns.get(i);
            System.out.println(column + ", " + i);
            modelLevelColumnToIndexMapping.put(column, new Integer(i));
        }
        System.out.println("");

        for (int i = 0; i < table.getColumnCount(); i++) {
            final TableColumn tableColumn = table.getColumn(i);
            final Integer modelLevelIndex = modelLevelColumnToIndexMapping.get(tableColumn);
            System.out.println(tableColumn + ", model level index is " + modelLevelIndex);
            propertyValue.append(propertyValue.length() == 0 ? modelLevelIndex : "," + modelLevelIndex);
        }
        System.out.println("");
        System.out.println("property value: " + propertyValue);


        Property property = new Property();
        property.setUserId(userId);
        property.setAppCode(appCode);
        property.setComponentId(table.getName());
        property.setExecutorClassName(JTableColumnOrderAndVisibility.class.getName());
        property.setPropertyId("jtable.columnorderandvisibility");
        property.setPropertyValue(propertyValue.toString());

        return property;
    }
}
