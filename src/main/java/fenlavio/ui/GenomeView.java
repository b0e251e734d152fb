/*
 * Builds a read-only summary of one Genome taken from the view's data source. createView copies
 * the organism, sequence, nucleotide count and the four base contents into text fields. It wraps
 * each label and field in a left-aligned FlowLayout panel and stacks those panels in a
 * single-column grid. The base contents sit in a titled two-column block.
 */
package fenlavio.ui;

import fenlavio.data.Interface.Genome;
import fenlavio.objview.View;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

public class GenomeView  extends View {
	  JLabel organismLabel = new JLabel();
	  JTextField Organism = new JTextField(18);
	  JLabel sequenceLabel = new JLabel(); 
	  JTextField sequenceField = new JTextField( 18); 
	  JLabel nucleotideNumberLabel = new JLabel(); 
	  JTextField nucleotideNumberField = new JTextField( 18); 
	  /**
	   * The base letters are fixed label text; only the fields next to them hold data.
	   */
	  JLabel A = new JLabel("A");
	  JTextField aField = new JTextField(10); 
	  JLabel C = new JLabel("C");
	  JTextField cField = new JTextField(10); 
	  JLabel G = new JLabel("G");
	  JTextField gField = new JTextField(10); 
	  JLabel T = new JLabel("T");
	  JTextField tField = new JTextField(10); 
	  /**
	   * Read once in createView to fill the fields.
	   */
	  Genome genome;
	 public GenomeView() {
		   setName("Genome details");
		         }

		   public void createView() {
			
			genome = (Genome)getDataSource();
			// Organism and individual organism are joined by one space, so "Mouse" and "Strain1"
			// show as "Mouse Strain1".
			Organism.setText(genome.getOrganismName() + " " +genome.getIdividuellOrganismName());;
			sequenceField.setText(genome.getSequence());
			// Concatenating onto " " converts numbers to text with a leading space; a count of
			// 5000 shows as " 5000".
			nucleotideNumberField.setText(" "+genome.getNucleotideNumber());
			aField.setText(" "+genome.getBaseContentA());
			cField.setText(" "+genome.getBaseContentC());
			gField.setText(" "+genome.getBaseContentG());
			// The T field is filled from getBaseContentTU, which serves as the value shown under
			// the T label.
			tField.setText(" "+genome.getBaseContentTU());
			    
			    

			 

			    JPanel Organismpane1 = new JPanel();
			    Organismpane1.setLayout(new FlowLayout(FlowLayout.LEFT));
			    // Giving each row label the same 120x20 preferred size makes the fields of the
			    // first three rows start at one horizontal position.
			    organismLabel.setPreferredSize( new Dimension(120,20) );
			    organismLabel.setText("Organism");
			    Organismpane1.add(organismLabel);
			    Organismpane1.add(Organism);
			    Organism.setEditable(false);

			    JPanel sequencePanel = new JPanel();
			    sequencePanel.setLayout(new FlowLayout(FlowLayout.LEFT));
			    sequenceLabel.setPreferredSize( new Dimension(120,20) );
			    sequenceLabel.setText("Sequence");
			    sequencePanel.add(sequenceLabel);
			    sequenceField.setEditable(false);
			    sequenceField.setOpaque (true);
			    sequencePanel.add(sequenceField);
			    
			    JPanel nucleotideNumberPanel = new JPanel();
			    nucleotideNumberPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
			    nucleotideNumberLabel.setText("Nucleotide number");
			    nucleotideNumberLabel.setPreferredSize( new Dimension(120,20));
			    nucleotideNumberPanel.add(nucleotideNumberLabel);
			    nucleotideNumberField.setEditable(false);
			    nucleotideNumberPanel.add(nucleotideNumberField);
			    
			    JPanel baseContentPanel = new JPanel();
			    baseContentPanel.setBorder(new TitledBorder("Base content"));
			    // Zero rows with two columns lets the grid grow by rows; the four panels fill it
			    // as A, C on the first row and G, T on the second.
			    baseContentPanel.setLayout(new GridLayout (0,2));

			    JPanel Apanel = new JPanel();
			    Apanel.setLayout(new FlowLayout(FlowLayout.LEFT));
			    Apanel.add(A);
			    aField.setEditable(false);
			    Apanel.add(aField);

			    JPanel Cpanel = new JPanel();
			    Cpanel.setLayout(new FlowLayout(FlowLayout.LEFT));
			    Cpanel.add(C);
			    cField.setEditable(false);
			    Cpanel.add(cField);

			    JPanel Gpanel = new JPanel();
			    Gpanel.setLayout(new FlowLayout(FlowLayout.LEFT));
			    Gpanel.add(G);
			    gField.setEditable(false);
			    Gpanel.add(gField);

			    JPanel Tpanel = new JPanel();
			    Tpanel.setLayout(new FlowLayout(FlowLayout.LEFT));
			    Tpanel.add(T);
			    tField.setEditable(false);
			    Tpanel.add(tField);

			    baseContentPanel.add(Apanel);
			    baseContentPanel.add(Cpanel);
			    baseContentPanel.add(Gpanel);
			    baseContentPanel.add(Tpanel);
			    
			    // A single column with rows added as needed gives four rows of equal height, one
			    // per panel, in the order they are added.
			    setLayout(new GridLayout(0,1));
			    add(Organismpane1);
			    add(sequencePanel);
			    add(nucleotideNumberPanel);
			    add(baseContentPanel);
			  	       
		
		
		
		
	  }
	}
