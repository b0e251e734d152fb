/*
 * Opens a window, titled with the given text, that shows every row of the protein proof table,
 * read by one query during construction. Its mouse handler and the three public methods have empty
 * bodies, so the table only displays data.
 */
package fenlavio.analysis;

import com.kb.elsa.ExceptionDialog;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

public class ProteinKlassen_F {
	
	JFrame f;
	String text;
	JTable table;
	AccessOraSchema accessOraSchema=new AccessOraSchema("SABIONEW");
	public static final String[] COLHEADS = {"MPN-NR.","Himmelreich","Protein Nachweis","Annotation neu", "Funktion und Klassen neu","1D"}; // Spaltenüberschriften


	SQLTableModel dm;

	public ProteinKlassen_F(String text){
		this.text=text;

	f = new JFrame();
	f.setTitle(text);
	f.setLocation(100,100);
	f.setSize(500,200);

	// Closing hides and disposes this frame alone.
	f.addWindowListener( new WindowAdapter()
		 	{public void windowClosing( WindowEvent e )
			 	{e.getWindow().setVisible(false); 
				e.getWindow().dispose();
				}
		     });
		
	f.setBackground(Color.lightGray);

	//Erzeugt Tabellenspalten	
		DefaultTableColumnModel cm = new DefaultTableColumnModel();
		for (int i=0; i< COLHEADS.length; i++){
			// Six columns of width 60, mapped by model index to the six selected columns.
			TableColumn col =new TableColumn(i,(i==2 ? 60 : 60));
			col.setHeaderValue(COLHEADS[i]);
			cm.addColumn(col);
		}	
//	Abfragestring 
	String	queryString="SELECT MPN, ORF, ProteinNachweis, Annotationneu, Klasseneu, GelNachweis FROM datauser.ElectrophoresisProtProof";
				try 
					{ResultSet rs = accessOraSchema.QueryDatabase(queryString);
					// On failure a dialog is shown and dm stays null, so the table falls back to
					// an empty default model.
					dm = new SQLTableModel(rs);
					} catch(Exception e) {new ExceptionDialog(e).setVisible(true);}
				
				table = new JTable(dm, cm);
				table.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
				table.addMouseListener (new MouseAdapter()
					{public void mousePressed(MouseEvent evt)
					{			
							}
					
					});
					
		//add Table to center of frame
		f.getContentPane().add(new JScrollPane(table),"Center");
		// The frame is shown as soon as it is constructed.
		f.setVisible(true);

	}// end of constructor
				

	public void action_performed(MouseEvent evt){
		
		}
	

	public void spotSelection(String organism, String experiment, String platte, String spalte, String reihe ){
		
		}
		

	public void hideHotSpot(){
		
	}
	
}
