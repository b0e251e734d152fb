/*
 * Opens a frame describing the spot at one image position. It resolves the position to a plate,
 * column and row, then to a gene record with background, signal and percentage values, and from
 * there to gene position and gene region tables. The constructor builds the column models, then
 * calls dataforDataPanel, which runs the query chain and fills the fields and both table models.
 * Only afterwards does it fill the property table and choose the layout. For the ORFMP values BG,
 * HBVa and HBVb only a text field is shown; otherwise a split pane holds the two tables.
 */
package fenlavio.analysis;

import com.kb.elsa.ExceptionDialog;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

public class ORF_F extends JFrame {

	String header;
	String queryString="";
	private int spotPosX, spotPosY;
	String experiment, selectedColumn, selectedORFMP,name, rec;
	/**
	 * Filled by dataforDataPanel; the two ints hold the name-object ids that GeneOrNot looks up,
	 * and stay 0 when fewer rows are found.
	 */
	int selectedPlate, selectedRow, experimentID,nAMEOFBIOCHEMOBJ1,nAMEOFBIOCHEMOBJ2;
	String modBG="", spotSignal="", spotPercentage="", flag="";
	Analysis_F mainframe;
	MyDataPanel dataPanel;
	ResultSet result4;
	String tifFileName; 
	HotSpot hotSpot;
	JButton button1, button2;
	SQLTableModel sqlTableModel, sqlTableModel2;
	TableSorter sorter;
	Color colour;

	/**
	 * Eight headers match the eight columns of the gene position query, and COLHEADS2 matches the
	 * three columns GeneOrNot selects; COLHEADS3 labels the two-column property table.
	 */
	public static final String[] COLHEADS = {"ORFMP","ORF Start","ORF End","Direction","Name","Probe Start","Probe End","Probe Length"}; //Spaltenüberschriften
	public static final String[] COLHEADS2 = {"ORF Start","ORF End","Direction"};//Spaltenüberschriften
	public static final String[] COLHEADS3 = {"Signal Properties","  "};//Spaltenüberschriften

	/**
	 * Holds three label/value rows. The JTable is created over this array before the values are
	 * written; that works because a JTable built from an array reads the array itself.
	 */
	String[][] data = new String[3][2];
	String feld1, feld2, feld3;

	public ORF_F( String header, Analysis_F mainframe, HotSpot hotSpot, int spotPosX, int spotPosY, String experiment ){
		this.header = header;
		this.mainframe = mainframe;
		this.hotSpot= hotSpot; 
		this.spotPosX=spotPosX; this.spotPosY=spotPosY; this.experiment = experiment;
		
		
		//Erzeugt Tabellenspalten
		DefaultTableColumnModel cm = new DefaultTableColumnModel();
		for (int i=0; i< COLHEADS.length; i++){
			// Every column gets width 80, mapped by model index i.
			TableColumn col =new TableColumn(i,(i==4 ? 80 : 80));
			col.setHeaderValue(COLHEADS[i]);
			cm.addColumn(col);
					}// end of for

	//Erzeugt Tabellenspalten
		DefaultTableColumnModel cm2 = new DefaultTableColumnModel();
		for (int i=0; i< COLHEADS2.length; i++){
			TableColumn col =new TableColumn(i,(i==4 ? 80 : 80));
			col.setHeaderValue(COLHEADS2[i]);
			cm2.addColumn(col);
						}// end of for

		JPanel orf = new JPanel();
		//Panel Eigenschaften
		GridBagLayout gbl=new GridBagLayout();
		GridBagConstraints gbc=new GridBagConstraints();
		orf.setLayout(gbl);
		//Eigenschaften Panel oben links (Signaltabelle)

		JTable listTable = new JTable(data, COLHEADS3);	

		JScrollPane sclist =new JScrollPane(listTable);
		sclist.setBorder(new BevelBorder(BevelBorder.LOWERED));
		gbc = makegbc(0,0,2,1); //2x1
		gbc.weightx=100;
		gbc.weighty=100;
		gbc.fill=GridBagConstraints.BOTH;
		gbl.setConstraints(sclist,gbc);
		orf.add(sclist);

		//erzeugt ersten Button
		button1 = new JButton();
		button1.setText(" clear selected ORF");
		gbc = makegbc(2,0,1,1);
		gbc.fill=GridBagConstraints.NONE;
		gbl.setConstraints(button1,gbc);
		button1.addMouseListener(new MouseAdapter()
				{public void mousePressed(MouseEvent event){
				hideHotSpot();}	  });
		orf.add(button1);

		//erzeugt zweiten Button
		button2 = new JButton();
		button2 = new JButton();
		button2.setText("do s.th");

		gbc = makegbc(2,1,1,1);
		gbc.fill=GridBagConstraints.NONE;
		gbl.setConstraints(button2,gbc);
		button2.addMouseListener(new MouseAdapter()
				{public void mousePressed(MouseEvent event){
				changePanel();}	  });
		orf.add(button2);

		//Label
		JLabel label=new JLabel(); 
		label.setText("Recommended:     ");
		gbc = makegbc(0,2,1,1); 
		gbc.fill=GridBagConstraints.BOTH;
		gbl.setConstraints(label,gbc);
		orf.add(label);
	
		// Must run before the data array and table models are used below, since it sets modBG,
		// spotSignal, spotPercentage, selectedORFMP, rec and both SQLTableModels.
		dataforDataPanel();

	// setze die Tabellendaten
			data[0][0]="Backround";
			data[1][0]="Signal (Average) - BG (Average)";
			data[2][0]="Signal Percentage";

			data[0][1]=modBG;
			data[1][1]=spotSignal;
			data[2][1]=spotPercentage;
			
		// The check ignores case; a null selectedORFMP matches none of the three values and takes
		// the gene table branch.
		if ("BG".equalsIgnoreCase(selectedORFMP) | "HBVa".equalsIgnoreCase(selectedORFMP) 
				|  "HBVb".equalsIgnoreCase(selectedORFMP))
		{   label.setText("");
			JTextField jtext=new JTextField(); 
			jtext.setText(selectedORFMP);
			//setzte das Panel rechts zusammen
			gbc = makegbc(1,2,1,1); 
			gbc.weightx=10;
			gbc.weighty=10;
			gbc.fill=GridBagConstraints.BOTH;
			gbl.setConstraints(jtext,gbc);
			orf.add(jtext);
		}

		else {

			// Tabelle die Gene enthält
			JSplitPane jsp = new JSplitPane();
			// In a vertical split the left component is the top and the right the bottom, so the
			// GeneOrNot table sits above the gene position table, with the divider 100 pixels
			// down.
			jsp.setOrientation(JSplitPane.VERTICAL_SPLIT);
			JTable table = new JTable(sqlTableModel, cm);
			JTable table2 = new JTable(sqlTableModel2, cm2);
			//jscr sind die ScrollBalken
			JScrollPane jscroll = new JScrollPane(table);
			JScrollPane jscroll2 = new JScrollPane(table2);
			jscroll.setBorder(new BevelBorder(BevelBorder.LOWERED));
			jscroll2.setBorder(new BevelBorder(BevelBorder.LOWERED));

			// erzeugt das  JSplitPane
			gbc = makegbc(0,3,3,4);  
			gbc.weightx=100;
			gbc.weighty=100;
			gbc.fill=GridBagConstraints.BOTH;
			gbl.setConstraints(jsp,gbc);
			//erzeugt recommended TextFeld
			JTextField jtext2=new JTextField(); 
			jtext2.setText(rec);

			//setze das Panel rechts oben zusammen
			gbc = makegbc(1,2,1,1); 
			gbc.weightx=10;
			gbc.weighty=10;
			gbc.fill=GridBagConstraints.BOTH;
			gbl.setConstraints(jtext2,gbc);
			orf.add(jtext2);

			// hängt table in das JSplitPane ein
			jsp.setRightComponent(jscroll);
			jsp.setLeftComponent(jscroll2);
			jsp.setDividerLocation(100);
			orf.add(jsp);
		}
		// No size or visibility is set for the frame here.
		getContentPane().add(orf);
	}// end of constructor

	private GridBagConstraints makegbc(int x, int y, int width, int height){
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = x;
		gbc.gridy = y;
		gbc.gridwidth = width;
		gbc.gridheight = height;
		gbc.insets = new Insets(1,1,1,1);
		return gbc;
		}// end of makegbc

	private static String sqlLiteral(String value){
		return String.valueOf(value).replace("'", "''");
	}

	public void hideHotSpot(){
		// Hides both the marker passed to the constructor and this frame; the frame is hidden, not
		// disposed.
		hotSpot.setVisible(false);
		setVisible(false);
		}// end of hideHotSpot

	public void changePanel(){
		}// end of changePanel


public void dataforDataPanel(){

		AccessOraSchema accessOraSchema = new AccessOraSchema("SABIO");
		// The gene lookup below compares IndividOrganism with "MP" followed by experiment.
		int testSpotPosX = this.spotPosX; int testSpotPosY = this.spotPosY; String testexperiment="MP"+this.experiment;
		try{
			// Reads every spot row and keeps the first whose position equals spotPosX, spotPosY
			// exactly. Without a match, plate, row and experimentID stay 0 and the column stays
			// null, so the gene search finds nothing.
			this.queryString="SELECT SpotPosX, SpotPosY, Plate, SpotColumn, SpotRow, ExperimentID FROM datauser.ExpressionAnalysisSpot";
			ResultSet rs= accessOraSchema.QueryDatabase(queryString);
			while(rs.next()){
				if((testSpotPosX==rs.getInt(1)) && testSpotPosY==rs.getInt(2)){
					this.selectedPlate=rs.getInt(3); this.selectedColumn=rs.getString (4); 
					this.selectedRow=rs.getInt(5); this.experimentID=rs.getInt(6);
					break;
				}}
			rs.close();

			this.queryString="SELECT ORFMP, Plate, SpotColumn, SpotRow, ModBG, SpotSignal, SpotPercentage, Flag, ExperimentID, IndividOrganism FROM datauser.ExpressionAnalysisGene";
			ResultSet res=accessOraSchema.QueryDatabase(queryString);
			while(res.next()){
				// The first gene row matching plate, column (case-insensitive), row, experimentID
				// and organism supplies the ORFMP and the three values shown in the property
				// table.
				if(this.selectedPlate==res.getInt(2) && res.getString(3).equalsIgnoreCase(this.selectedColumn)
						&& this.selectedRow==res.getInt(4) && this.experimentID==res.getInt(9)
						&& testexperiment.equalsIgnoreCase(res.getString(10))){

					this.selectedORFMP=res.getString(1);
					this.modBG=res.getString(5);
					this.spotSignal=res.getString(6);
					this.spotPercentage=res.getString(7);
					this.flag=res.getString(8);
					break;
				}
			}

			res.close();
		int zaehler=0;
		String queryStringa="SELECT ORFMPXXX, ORFStart, ORFEnd, ORFDirection, Name, ProbeStart, ProbeEnd, ProbeLength FROM datauser.ExpressionAnalysisGenePosition exppos WHERE exppos.ORFMPXXX LIKE ";
		// The key is "ORFMP" followed by selectedORFMP; when no gene was found this becomes
		// 'ORFMPnull'.
		String queryStringb="'ORFMP"+sqlLiteral(this.selectedORFMP)+"'";
		this.queryString=queryStringa+queryStringb;
		ResultSet result=accessOraSchema.QueryDatabase(queryString);

		// Only the Name of the last returned row is kept.
		while(result.next()){
				this.name=result.getString(5);
				}//end while

		result.close();

		// A self-join: it finds name rows sharing a NAMEOFBIOCHEMOBJ with a row whose Name matches
		// this.name, and keeps only those of type Recommended.
		queryStringa="SELECT bio1.NAME, bio1.NAMEOFBIOCHEMOBJ, bio1.NameType, bio2.NAME, bio2.MetaBioChemObjID, bio2.NAMEOFBIOCHEMOBJ, bio2.NameType ";
		queryStringa=queryStringa+" FROM MYCOTESTDB.BIOCHEMOBJNAME bio1, MYCOTESTDB.BIOCHEMOBJNAME bio2 ";
		queryStringb="WHERE bio1.NAMEOFBIOCHEMOBJ = bio2.NAMEOFBIOCHEMOBJ AND  bio1.Name like ";
		queryStringb=queryStringb+"'"+sqlLiteral(this.name)+"'";
		String queryStringc=" AND bio2.NameType LIKE 'Recommended'";
		this.queryString=queryStringa+queryStringb+queryStringc;
		ResultSet result1=accessOraSchema.QueryDatabase(queryString);

		// rec ends as the last row's bio2 name. Example: with three rows, the first row's object
		// id goes into nAMEOFBIOCHEMOBJ1, and the second and third each overwrite
		// nAMEOFBIOCHEMOBJ2, so the third row's id is kept.
		while(result1.next()){
				this.rec=result1.getString(4);
				if(zaehler==0){nAMEOFBIOCHEMOBJ1=result1.getInt(2);}
				else {nAMEOFBIOCHEMOBJ2=result1.getInt(2);}
				zaehler=zaehler+1;
		}// end while

		result1.close();
		GeneOrNot(nAMEOFBIOCHEMOBJ1,nAMEOFBIOCHEMOBJ2);

		queryStringa="SELECT ORFMPXXX, ORFStart, ORFEnd, ORFDirection, Name, ProbeStart, ProbeEnd, ProbeLength FROM datauser.ExpressionAnalysisGenePosition exppos WHERE exppos.ORFMPXXX LIKE ";
		queryStringb="'ORFMP"+sqlLiteral(this.selectedORFMP)+"'";
		this.queryString=queryStringa+queryStringb;
		// Runs the same position query again, this time to back the visible gene position table;
		// this result set is left open for the model.
		ResultSet result3=accessOraSchema.QueryDatabase(queryString);
			this.sqlTableModel= new SQLTableModel(result3);

		}

		catch (Exception ex){
			// Any failure shows a dialog and skips the remaining steps, leaving later fields and
			// table models at their previous values, which start as null.
			new ExceptionDialog(ex).setVisible(true);}
	}// end of dataforDataPanel

 public void GeneOrNot(int nAMEOFBIOCHEMOBJ1, int nAMEOFBIOCHEMOBJ2){

		AccessOraSchema accessOraSchema = new AccessOraSchema("SABIO");
		boolean wasResult4 = false;
		try{
			String queryStringa="SELECT g.StartRegion, g.EndRegion, g.Direction FROM MYCOTESTDB.gene g WHERE g.MetaBioChemObjID =";
			// The ids are joined as numbers, e.g. 12 and 0 give "= 12 OR g.MetaBioChemObjID =  0".
			String queryStringb=""+nAMEOFBIOCHEMOBJ1+" OR g.MetaBioChemObjID = "+" "+nAMEOFBIOCHEMOBJ2+"";
			String queryString=queryStringa+queryStringb;
			this.result4=accessOraSchema.QueryDatabase(queryString);

			this.sqlTableModel2= new SQLTableModel(result4);
			result4.close();
		}
		catch (Exception ex){
			new ExceptionDialog(ex).setVisible(true);}

	}
	
} //end of public class ORF_F
