/*
 * Builds a panel that lists the stored measurement rows of one experiment and marks the two spots
 * of a clicked row on the shared image panel. The experiment is worked out from the image file
 * name. The constructor parses the file name into an organism prefix and an experimentID, loads
 * the table model from one query, and wires a click handler. That handler reads plate, column and
 * row from the clicked row and passes them through action_performed to spotSelection.
 * spotSelection finds the spot coordinates with a second query filtered by the same fields and
 * adds two red HotSpot markers to ip, and the button hides the latest pair through hideHotSpot.
 */
package fenlavio.analysis;

import com.kb.elsa.ExceptionDialog;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

public class MyDataPanel extends JPanel {
	
	/**
	 * One schema accessor, created with the panel, serves both the table query and every later
	 * spot lookup.
	 */
	AccessOraSchema accessOraSchema = new AccessOraSchema("SABIONEW");

	Analysis_F main_frame;
	ImagePanel imagePanel;
	/**
	 * Hold the most recently created marker pair; each row click replaces them, so hideHotSpot
	 * reaches only the last pair.
	 */
	HotSpot c1hotSpot, c2hotSpot;
	int selectedRow, selectedColumn;
	

	String experiment, platte, reihe, individOrganism, concatindividOrganism, experimentID; 
	String tifFileName;
	/**
	 * Kept between clicks: a row with no matching spot record reuses the previous coordinates, or
	 * 0 before any match.
	 */
	int spotX1, spotY1, spotX2, spotY2;
	HotSpot hotSpot;
	ImagePanel ip;
	JButton button1;
	boolean singleSpot = true;
	String organism, spalte;
	JTable table;

		public static final String[] COLHEADS = {"Plate","Column","Row","Mean1",
						"Quantil801","Quantil901","Mean2","Quatil802 ", "Quantil902","MeanBG", 
						 "Quantil20BG","Quantil10BG"}; // Spaltenüberschriften	
		SQLTableModel dm;//tableModel

	public MyDataPanel(Analysis_F main_frame, String tifFileName) {
		this.main_frame = main_frame;
		this.tifFileName = tifFileName;
		// Markers are added to the main frame's image panel, so that panel must already exist when
		// this one is built.
		ip = this.main_frame.imagePanel;
		GridBagLayout gbl = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();		
		setLayout(gbl);
		String signaltext =("Signal Beschreibung: Experiment "+ tifFileName);
		JLabel label=new JLabel(signaltext);
		gbc = makegbc(0,0,1,1);
		gbc.weightx = 10;
		gbc.weighty = 10;
		gbc.fill = GridBagConstraints.BOTH;
		gbl.setConstraints(label, gbc);
		add(label);
	
		// hier button setzen 
		button1 = new JButton();
		button1.setText("Clear last selected ORF");
		gbc = makegbc(1,0,1,1);
		gbc.weightx = 10;
		gbc.weighty = 10;
		gbc.fill = GridBagConstraints.BOTH;
		gbl.setConstraints(button1, gbc);
		add(button1);
		button1.addMouseListener(new MouseAdapter()
					{
		public void mousePressed(MouseEvent event)
			{
				hideHotSpot();
			}
		});
			
		//Erzeugt Tabellenspalten
		DefaultTableColumnModel cm = new DefaultTableColumnModel();
			for (int i=0; i< COLHEADS.length; i++){
			// Every column gets width 60; model index i ties header COLHEADS[i] to the i-th column
			// selected by querya.
			TableColumn col =new TableColumn(i,(i==2 ? 60 : 60));
				col.setHeaderValue(COLHEADS[i]);
				cm.addColumn(col);	
			}			
		// Abfragestring 
		String querya="SELECT PlateNo, ColumnNo,RowNo, Mean1, Quantil801, Quantil901, Mean2, Quantil802,Quantil902, MeanBG, Quantil20BG, Quantil10BG ";
		querya = (querya+"  FROM datauser.ExpressionAnalysisOriginalData WHERE ");
		// The file name needs at least four characters. Example: "AB05..." gives individOrganism
		// "AB", and since the third character is "0", experimentID becomes "5"; "AB12..." gives
		// "12". The LongName pattern keeps both digits, e.g. 'MPAB05'.
		individOrganism = tifFileName.substring(0,2);
		if (tifFileName.substring(2,3).equalsIgnoreCase("0")) {		
			experimentID = tifFileName.substring(3,4);
		}
		else {experimentID = tifFileName.substring(2,4);
		}
		concatindividOrganism = "MP"+individOrganism;
		String queryb= ("LongName LIKE '"	+sqlLiteral(concatindividOrganism + tifFileName.substring(2,4))+"'");
		try {
		String queryString = querya+queryb;			
		// On a failed query the error is shown in a dialog and dm stays null, so the JTable below
		// falls back to its default empty model.
		ResultSet rs =  accessOraSchema.QueryDatabase(queryString);
		dm = new SQLTableModel(rs);	
		}catch(Exception e){new ExceptionDialog(e).setVisible(true);}
		
		//Zeigt Tabelle an
		table = new JTable(dm, cm);
		table.addMouseListener(new MouseAdapter()
			{public void mouseClicked(MouseEvent evt)
				{// verandern der Maus
				table.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				selectedRow=table.getSelectedRow();
				selectedColumn=table.getSelectedColumn();
				// The casts expect the model to return plate, column and row as strings in its
				// first three columns, in the order querya selects them.
				platte=(String)dm.getValueAt(selectedRow,0);
				spalte=(String)dm.getValueAt(selectedRow,1);
				reihe=(String)dm.getValueAt(selectedRow,2);
				action_performed(evt);
		
					}
			});
			gbc = makegbc(0,1,2,1);
			gbc.weightx = 10;
			gbc.weighty = 10;
			gbc.fill = GridBagConstraints.BOTH;
		
		//jscr sind die ScrollBalken
			JScrollPane jscr = new JScrollPane(table);
			gbl.setConstraints(jscr, gbc);
			add(jscr);
		}// end of constructor
	
// Reaktion auf die Auswahl einer Tabellenzeile
	public void action_performed(MouseEvent evt){
		singleSpot = false;
		spotSelection(organism, experiment, platte, spalte, reihe );
	
		}// end of action_performed
	
/* Sucht die Positionen der beiden Spots der gewählten Zeile und markiert sie im Bild */

public void spotSelection(String organism, String experiment, String platte, String spalte, String reihe ){
		
		//umwandeln der Werte
		int plate = 0; String spotColumn=""; int spotRow = 0;
		// This parsing is outside the try, so non-numeric plate or row text throws from here,
		// before any query runs or the cursor is reset.
		plate = Integer.parseInt(platte); spotColumn = spalte; spotRow = Integer.parseInt(reihe);
		
			
		try{
		// Abfragestring erstellen
		String queryStringa= "SELECT  SpotPosX, SpotPosY, Plate, SpotColumn, SpotRow, SpotPatternX, SpotPatternY";
   	    		queryStringa=queryStringa+" FROM datauser.ExpressionAnalysisSpot";
		String queryStringb=" WHERE IndividOrganism LIKE ";
		// Spots are matched on the organism prefix and experimentID set in the constructor; the
		// organism and experiment parameters do not enter the query.
		queryStringb=queryStringb+"'"+sqlLiteral(concatindividOrganism)+"'";			
		queryStringb=queryStringb+" AND ExperimentID LIKE "+"'"+sqlLiteral(experimentID)+"' ";
		String queryString = queryStringa+queryStringb;
		ResultSet res=accessOraSchema.QueryDatabase(queryString);

	
		while (res.next()){
			int testPlate= res.getInt(3); String testColumn=res.getString(4); int testRow=res.getInt(5); 
			int testPatternX=res.getInt(6); int testPatternY= res.getInt(7);
			
	
			// Only a record with the same plate, column (case-insensitive) and row is used. On
			// plate 1, pattern X 0 gives the first spot and pattern Y 1 gives the second, so one
			// record can set both. On plate 2, (1,0) gives the first and (0,1) the second. Other
			// plates set nothing.
			if((plate==testPlate) && (spotColumn.equalsIgnoreCase(testColumn)) && ( spotRow==testRow)){
		 		if(testPlate==1){
					if(testPatternX==0){
								spotX1=res.getInt(1); spotY1=res.getInt(2);
								}
					if(testPatternY==1){
								spotX2=res.getInt(1); spotY2=res.getInt(2);
								}		
			              }
					if(testPlate==2){
			 			if(((testPatternX==1) & (testPatternY==0))){
								spotX1=res.getInt(1); spotY1=res.getInt(2);
							}
						if(((testPatternX==0) & (testPatternY==1))){
								spotX2=res.getInt(1); spotY2=res.getInt(2);
							}
					}}}		
			res.close();
		}// end of try
		  catch (Exception ex){ 
		// A database failure is only logged; the markers below are still created from whatever
		// coordinates were last stored.
		System.err.println("Exception in MyDataPanel: "+ ex.getMessage());
		}
		
				// Spot erzeugen
		c1hotSpot = new HotSpot(main_frame,spotX1,spotY1,Color.red);		
		c2hotSpot = new HotSpot(main_frame,spotX2,spotY2,Color.red);
		
		// Spot mit Bild verbinden
		ip.add(c1hotSpot); 	   ip.add(c2hotSpot);
					//Aendern den Mauszeiger zurueck 
						table.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}// end of spotSelection


	private GridBagConstraints makegbc(int x, int y, int width, int height){
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = x;
		gbc.gridy = y;
		gbc.gridwidth = width;
		gbc.gridheight = height;
		// Sets one-pixel insets on every side; callers set weights and fill on the returned object
		// themselves.
		gbc.insets = new Insets(1,1,1,1);
		return gbc;
		}// end of makegbc

	private static String sqlLiteral(String value){
		// Doubles each single quote so the value can sit inside a quoted SQL literal, e.g. a'b
		// becomes a''b; a null argument becomes the text "null".
		return String.valueOf(value).replace("'", "''");
	}
	
	public void hideHotSpot(){
		// noch kein Spot ausgewählt
		if (c1hotSpot == null || c2hotSpot == null) {
			// Returns without effect until the first row click has created markers.
			return;
		}
		c1hotSpot.setVisible(false); 
		c2hotSpot.setVisible(false);	
	}
	

}//end of MyDataPanel
