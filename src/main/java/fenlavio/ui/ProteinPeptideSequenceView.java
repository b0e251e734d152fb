/*
 * Shows a protein's sequence as word-wrapped text in a titled scrolling area. createView reads the
 * data source, so that source must already be set and must be a ProteinPeptide. It builds a new
 * text area and scroll pane, replacing the field defaults.
 */
package fenlavio.ui;

import fenlavio.data.Interface.ProteinPeptide;
import fenlavio.objview.View;

import com.symantec.itools.javax.swing.borders.TitledBorder;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class ProteinPeptideSequenceView  extends View
{
  JTextArea sequence                 = new JTextArea();                     //textarea to show the sequence of protein
  JScrollPane areaScrollPane         = new JScrollPane();                   //Scroll pane for area sequence
  TitledBorder sequencelabel         = new TitledBorder();                  //Lable for area sequence
  ProteinPeptide pp;

  public ProteinPeptideSequenceView()
  {
    setName("Protein sequence");
  }

  public void createView()
  {
  	setLayout( new BorderLayout( 0, 0 ) );
    setSize( 561, 271);

    // The cast throws ClassCastException if the data source is not a ProteinPeptide.
    pp = (ProteinPeptide) getDataSource();
    sequence = new JTextArea (pp.getSequence());
    sequence.setFont(new Font("Serif", Font.PLAIN, 14));
    sequence.setLineWrap(true);
    sequence.setWrapStyleWord(true);
    areaScrollPane = new JScrollPane( sequence);
    // With line wrap on, long sequences need only vertical scrolling.
    areaScrollPane.setVerticalScrollBarPolicy( JScrollPane.VERTICAL_SCROLLBAR_ALWAYS );
    areaScrollPane.setPreferredSize(new Dimension(521, 261));
    sequencelabel.setTitle("Protein sequence");
    areaScrollPane.setBorder(sequencelabel);
    areaScrollPane.setOpaque(true);
    // In BorderLayout, "North" keeps the scroll pane at its preferred height of 261 instead of
    // stretching it to fill the panel.
    add("North",areaScrollPane);

  }//end of createView

}//end of ProteinPeptideSequenceView class
