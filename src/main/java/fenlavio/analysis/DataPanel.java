/*
 * Shows expression analysis rows in a sortable Swing table. The constructor runs one fixed join
 * query through AccessQuery and wraps the result set in SQLTableModel. createTable then layers a
 * TableSorter over that model and puts the JTable in a scroll pane on the panel. Mouse callbacks
 * only change the cursor and print a line.
 */
package fenlavio.analysis;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.ResultSet;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.BevelBorder;

/**
 * This class show a table of my data and uses TableModel.
 *
 */
public class DataPanel extends JPanel implements MouseListener {
    /**
     * Assigned only if the query and model construction finish; any exception there is ignored and
     * the table is built regardless.
     */
    SQLTableModel sqlTableModel;

    TableSorter sorter;
    JComponent queryAggregate;
    AccessQuery accessQuery = new AccessQuery("Expression");
    JScrollPane tableAggregate;
    String QueryString = "";

    static final String newline = "\n";

    public DataPanel() {
        try {
            // Joins gene rows to nomenclature rows on ORFMPxxx, giving one row per matching pair
            // with its spot signal and percentage.
            QueryString = "SELECT MPNxxx, exnom.ORFMPxxx, SpotSignal, SpotPercentage FROM ExpressionAnalysisGene exgene, ExpressionAnalysisNomenclature exnom WHERE exgene.ORFMPxxx = exnom.ORFMPxxx;";

            ResultSet rs = accessQuery.QueryDatabase(QueryString);

            sqlTableModel = new SQLTableModel(rs);
        } catch (Exception e) {
        }

        // Must follow the query, since the sorter wraps sqlTableModel as it stands at this point.
        tableAggregate = createTable();
        tableAggregate.setBorder(new BevelBorder(BevelBorder.LOWERED));
        this.add(tableAggregate);

        this.add(tableAggregate);

    }


    public void mouseClicked(MouseEvent evt) {
        // The wait cursor set by a click stays until the pointer enters the panel again, when
        // mouseEntered switches it to the hand cursor.
        this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        saySomething("Spot selected" , evt);
    }


    public void mouseEntered(MouseEvent evt) {
        this.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    }


    public void mouseExited(MouseEvent evt){
    }


    public void mousePressed(MouseEvent evt) {
    }


    public void mouseReleased(MouseEvent evt) {
    }


    public void saySomething(String eventDescription, MouseEvent e) {
        // Reports the panel's X and Y alignment together with the class name of the component that
        // fired the event.
        System.out.println(eventDescription + "(" + getAlignmentX() + "," + getAlignmentY() + ")" + "detected on"+ e.getComponent().getClass().getName() + "\n");
    }


    public JScrollPane createTable() {
        sorter = new TableSorter(sqlTableModel);
        JTable table = new JTable(sorter);
        // With auto-resize off, columns keep their widths and the scroll pane scrolls sideways
        // when they exceed the view.
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        // clicking a column header sorts the table
        sorter.addMouseListenerToHeaderInTable(table);


        return new JScrollPane(table);
    }

}
