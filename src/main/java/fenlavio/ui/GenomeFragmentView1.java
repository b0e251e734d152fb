/*
 * Builds a read-only form for one GenomeFragment taken from the view's data source. It shows the
 * organism, the fragment name, the start and end region, and the type. createView first copies the
 * values into the text fields. It then lays the fields out with GridBagLayout, one label beside
 * one value per row.
 */
package fenlavio.ui;

import fenlavio.data.Interface.GenomeFragment;
import fenlavio.objview.View;

import com.symantec.itools.awt.GridBagConstraintsD;

import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class GenomeFragmentView1  extends View {

 JLabel organismLabel = new JLabel();
 JTextField Organism = new JTextField(18);
 JLabel JLabel12 = new JLabel(); 
 JTextField fragment = new JTextField( 18); 
 JLabel JLabel7 = new JLabel();
 JPanel region = new JPanel();
 JLabel JLabel5 = new JLabel();
 JLabel JLabel6 = new JLabel();
 JTextField start = new JTextField();
 JTextField end = new JTextField();
 JLabel JLabel8 = new JLabel();
 JLabel JLabel1 = new JLabel();
 JLabel JLabel2 = new JLabel();
 JLabel JLabel3 = new JLabel();
 JLabel JLabel4 = new JLabel();
 JLabel JLabel10 = new JLabel();
 JLabel JLabel11 = new JLabel();
 JTextField type = new JTextField(9);
 /**
  * Set from the data source at the start of createView; it is not read again after the fields are
  * filled.
  */
 GenomeFragment gf;
 public GenomeFragmentView1() {
	   setName("GenomeFragment details");
	         }

	   public void createView() {
		
		gf = (GenomeFragment)getDataSource();
		// Organism and individual organism are joined by a single space, so "Mouse" and "Strain1"
		// show as "Mouse Strain1".
		Organism.setText(gf.getOrganismName() + " " + gf.getIndividuelleOrganisme());;
		fragment.setText(gf.getGenomFragmentName());
		// Concatenating onto " " turns the numeric getters into text with a leading space; a start
		// of 120 shows as " 120".
		start.setText(" "+gf.getGenomStartRegion());
		end.setText(" "+gf.getGenomEndRegion());
		type.setText(" "+gf.getType());
		    setLayout(new GridBagLayout());
		    setSize(372, 190);
		    organismLabel.setText("Organism name");
		    // Following GridBagConstraints argument order, -1 places the cell relative to the
		    // previous one, and a gridwidth of 0 on the value cell ends the row, so each
		    // label/value pair occupies its own row.
		    add(organismLabel, new GridBagConstraintsD(-1, -1, 1, 1, 0.0, 0.0, 10, 0, new Insets(0, 0, 0, 0), 0, 0));
		    add(Organism, new GridBagConstraintsD(-1, -1, 0, 1, 1.0, 1.0, 17, 0, new Insets(0, 0, 0, 0), 0, 0));
		    Organism.setEditable(false);
		    JLabel12.setText("Fragment name");
		    add(JLabel12, new GridBagConstraintsD(-1, -1, 1, 1, 0.0, 0.0, 10, 0, new Insets(0, 0, 0, 0), 0, 0));
		    add(fragment, new GridBagConstraintsD(-1, -1, 0, 1, 1.0, 1.0, 17, 0, new Insets(0, 0, 0, 0), 0, 0));
		    fragment.setEditable(false);
		    JLabel7.setText("Region");
		    add(JLabel7, new GridBagConstraintsD(-1, -1, 1, 1, 0.0, 0.0, 15, 0, new Insets(0, 0, 0, 0), 0, 0));
		    // With a nonzero row count, GridLayout derives the columns from the component count:
		    // four components in 2 rows give 2 columns, placing "Start" and "End" above their
		    // fields.
		    region.setLayout(new GridLayout(2, 1, 0, 0));
		    add(region, new GridBagConstraintsD(-1, -1, 0, 1, 1.0, 0.0, 16, 0, new Insets(0, 5, 0, 0), 100, 0));
		    JLabel5.setHorizontalAlignment(SwingConstants.CENTER);
		    JLabel5.setText("Start");
		    region.add(JLabel5);
		    end.setEditable(false);
		    start.setEditable(false);
		    JLabel6.setHorizontalAlignment(SwingConstants.CENTER);
		    JLabel6.setText("End");
		    region.add(JLabel6);
		    region.add(start);
		    region.add(end);
		    JLabel11.setText("Type");
		    add(JLabel11, new GridBagConstraintsD(-1, -1, 1, 1, 0.0, 0.0, 10, 0, new Insets(0, 0, 0, 0), 0, 0));
		    // The type field has gridwidth 1 rather than 0, so it does not claim the rest of the
		    // row as the other value cells do.
		    add(type, new GridBagConstraintsD(-1, -1, 1, 1, 1.0, 1.0, 17, 0, new Insets(0, 5, 0, 0), 100, 0));
		    type.setEditable(false);
	
	
	
	
  }
}
