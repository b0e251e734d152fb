/*
 * Shows a table of electrophoresis proteins loaded from the database and marks the chosen
 * protein's spot on the main frame's image panel. The constructor fills the table through
 * SQLTableModel. A mouse press on a row stores that row's match ID, and action_performed passes it
 * to spotSelection. spotSelection scans the spot table for coordinates and adds a red HotSpot to
 * ip. The top button hides the marker that was added most recently.
 */
package fenlavio.analysis;

import com.kb.elsa.ExceptionDialog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

public class ProteinPanel extends JPanel
{
AccessOraSchema accessOraSchema = new AccessOraSchema("SABIONEW");
String queryString;
Analysis_F main_frame;
ImagePanel imagePanel;
/**
 * Marker added by the most recent successful selection. hideHotSpot acts only on this one, because
 * each new marker replaces the reference.
 */
HotSpot chotSpot;
int selectedRow;
int selectedColumn;
String tifFileName;
int spotX;
int spotY;
HotSpot hotSpot;
/**
 * Taken from the main frame's imagePanel in the constructor. Every marker is added to this panel.
 */
ImagePanel ip;
JButton button1;

    boolean singleSpot = true;
    String organism;
    String spalte;
    JTable table;
    /**
     * Header order follows the column order of the protein SELECT, so column 0 holds the match ID
     * that a click reads.
     */
    public static final String[] COLHEADS = {"Match-ID", "Protein", "Volume", "norm. Volume","BG","pI","MW"};
    SQLTableModel dm;
    int tableMatchID;

public ProteinPanel(Analysis_F i)
{
    
    main_frame = i;
    ip = main_frame.imagePanel;
    setLayout(new BorderLayout());

           StringBuffer leftGelLabel = new StringBuffer();
           leftGelLabel.append("Signal Beschreibung: Experiment ").append(tifFileName);
    
           button1 = new JButton();
           button1.setText("Clear last selected Protein");
           add(BorderLayout.NORTH, button1);
           button1.addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent event)
                {
                    hideHotSpot();
                }
        });

    DefaultTableColumnModel cm = new DefaultTableColumnModel ();
    for (int k = 0; k < COLHEADS.length; k++) 
        {
        TableColumn col = new TableColumn (k, (k ==2) ? 60 : 60);
        col.setHeaderValue(COLHEADS[k]);
        cm.addColumn(col);
        }

    String queryString = "SELECT MatchID, Protein, Volume, NormVolume, BG, PI, MW FROM hella.ElectrophoresisProtein";
    try 
        {   ResultSet rs = accessOraSchema.QueryDatabase(queryString);
            dm = new SQLTableModel(rs); 
            } catch (Exception e){ new ExceptionDialog(e).setVisible(true); };

    // The column model cm supplies the headers and widths, while dm supplies the row data.
    table = new JTable(dm, cm);
    table.addMouseListener(new MouseAdapter() 
        {
        public void mousePressed(MouseEvent event) 
            {
              // The wait cursor set here is reset only at the end of spotSelection.
              table.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
              selectedRow = table.getSelectedRow();
              selectedColumn = table.getSelectedColumn();
              // Column 0 is read from the model as a String and parsed, so a row whose ID is "17"
              // looks up match 17.
              String transformMatchID = (String) dm.getValueAt(selectedRow, 0);
              tableMatchID = Integer.parseInt(transformMatchID);
              action_performed(event);
            }
        });
    add(BorderLayout.CENTER, new JScrollPane(table));
    }


public void action_performed(MouseEvent event)
{
spotSelection(tableMatchID);
}

public void spotSelection(int matchID)
{

int testMatchID = matchID;	
boolean found = false;
	try
	{

		queryString = "SELECT MatchID, SpotPosX, SpotPosY FROM hella.Electrophoresis2DSpot";
		ResultSet rs = accessOraSchema.QueryDatabase(queryString);
		
		// only every second record is taken as a match
		int satzcount=0;
		while (rs.next())
		{
		satzcount=satzcount+1;
		if(testMatchID==rs.getInt(1)&&(satzcount%2==0))
			{
			// Stored positions are halved for display. For example, SpotPosX 300 and SpotPosY 150
			// place the marker at 150, 75.
			spotX = rs.getInt(2)/2;
			spotY = rs.getInt(3)/2;
			found = true;
			// Stops at the first qualifying row, so later rows with the same ID are ignored.
			break;
			} 
		}
	}
	catch (Exception ex)
	{ System.err.println("Exception in MyDataPanel: " + ex.getMessage()); 
	}

// If no row matches or the query throws, no marker is added and the previous marker stays shown.
if (found) {
chotSpot = new HotSpot(main_frame, spotX, spotY, Color.red);
ip.add(chotSpot);
}

table.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
}

public void hideHotSpot()
{
// Covers a button press before any spot was found, when chotSpot is still null.
if (chotSpot != null)
    chotSpot.setVisible(false);
}
}
