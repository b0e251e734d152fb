/*
 * Shows an Organism from getDataSource as read-only rows of label and text field. createView must
 * run after the data source is set. It reads every value first and then builds one left-aligned
 * FlowLayout panel per row, each with a 120 by 20 label and an 18-column field. The panels are
 * stacked in a single-column grid, so the rows share the view's height equally.
 */
package fenlavio.ui;

import fenlavio.data.Interface.Organism;
import fenlavio.objview.View;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class OrganismView  extends  View{

    /**
     * Set by createView from the data source. Nothing else in the class reads it.
     */
    Organism organism;

   JLabel organismNameLabel = new JLabel();
   JTextField OrganismName = new JTextField(18);

   JLabel classificationLabel = new JLabel();
   JTextField classification = new JTextField(18);

   JLabel sizeLabel = new JLabel();
   JTextField sizeField = new JTextField(18);

   JLabel timeLabel = new JLabel();
   JTextField timeField = new JTextField(18);

   JLabel organismFamilyLabel = new JLabel();
   JTextField organismFamilyField = new JTextField(18);

   JLabel organismGenusLabel = new JLabel();
   JTextField organismGenusField = new JTextField(18);

   JLabel organismClassLabel = new JLabel();
   JTextField organismClassField = new JTextField(18);

   JLabel organismDivisionLabel = new JLabel();
   JTextField organismDivisionField = new JTextField(18);

   JLabel organismKingdomLabel = new JLabel();
   JTextField organismKingdomField = new JTextField(18);

  /**
   * Only names the view. The rows are built in createView.
   */
  public OrganismView() {
    setName("Organism details");
  }
  public void createView() {

        // The cast fails with ClassCastException if the data source is not an Organism.
        organism = (Organism)getDataSource();

       // Joins the organism name and the individual name with one space, so "A" and "b" give "A
       // b". A null on either side becomes the text "null" by string concatenation.
       OrganismName.setText(organism.getOrganismName()+" "+organism.getIndividuelleOrganimName());

      classification.setText(organism.getClassification());
      sizeField.setText(organism.getSize());
      timeField.setText(organism.getTime());
      organismFamilyField.setText (organism.getOrganismFamilyDescription());
      organismGenusField.setText (organism.getOrganismGenusDescription());
      organismClassField.setText(organism.getOrganismClassDescription ());
      organismKingdomField.setText (organism.getOrganismKingDomDescription ());
      organismDivisionField.setText (organism.getOrganismDivisionDescription());

      JPanel organismNamePane = new JPanel();
      organismNamePane.setLayout(new FlowLayout(FlowLayout.LEFT));
      organismNameLabel.setPreferredSize(new Dimension(120, 20));
      organismNameLabel.setText("Name");
      organismNamePane.add(organismNameLabel);
      // Index 1 places the field after the label, which sits at index 0. That is the same spot a
      // plain add would give.
      organismNamePane.add(OrganismName,1);
      OrganismName.setEditable(false);
      JPanel classificationPane = new JPanel();
      classificationPane.setLayout(new FlowLayout(FlowLayout.LEFT));
      classificationLabel.setPreferredSize(new Dimension(120, 20));
      classificationLabel.setText("Classification");
      classificationPane.add(classificationLabel);
      classificationPane.add(classification);
      classification.setEditable(false);
      JPanel sizePanel = new JPanel();
      sizePanel.setLayout(new FlowLayout (FlowLayout.LEFT));
      sizeLabel.setPreferredSize (new Dimension (120, 20));
      sizeLabel.setText ("Size ");
      sizePanel.add(sizeLabel);
      sizePanel.add(sizeField);
      sizeField.setEditable (false);
      JPanel timePanel = new JPanel();
      timePanel.setLayout(new FlowLayout (FlowLayout.LEFT));
      timeLabel.setPreferredSize (new Dimension(120, 20));
      timeLabel.setText ("Time  ");
      timePanel.add(timeLabel);
      timePanel.add (timeField);
      timeField.setEditable(false);

      JPanel organismFamilyPanel = new JPanel();
      organismFamilyPanel.setLayout(new FlowLayout (FlowLayout.LEFT));
      organismFamilyLabel.setPreferredSize (new Dimension(120, 20));
      organismFamilyLabel.setText ("Organism family  ");
      organismFamilyPanel.add(organismFamilyLabel);
      organismFamilyPanel.add (organismFamilyField);
      organismFamilyField.setEditable(false);

      JPanel organismGenusPanel = new JPanel();
      organismGenusPanel.setLayout(new FlowLayout (FlowLayout.LEFT));
      organismGenusLabel.setPreferredSize (new Dimension(120, 20));
      organismGenusLabel.setText ("Organism genus  ");
      organismGenusPanel.add(organismGenusLabel);
      organismGenusPanel.add (organismGenusField);
      organismGenusField.setEditable(false);

      JPanel organismClassPanel = new JPanel();
      organismClassPanel.setLayout(new FlowLayout (FlowLayout.LEFT));
      organismClassLabel.setPreferredSize (new Dimension(120, 20));
      organismClassLabel.setText ("Organism class  ");
      organismClassPanel.add(organismClassLabel);
      organismClassPanel.add(organismClassField);
      organismClassField.setEditable(false);

      JPanel organismDivisionPanel = new JPanel();
      organismDivisionPanel.setLayout(new FlowLayout (FlowLayout.LEFT));
      organismDivisionLabel.setPreferredSize (new Dimension(120, 20));
      organismDivisionLabel.setText ("Organism division  ");
      organismDivisionPanel.add(organismDivisionLabel);
      organismDivisionPanel.add (organismDivisionField);
      organismDivisionField.setEditable(false);

      JPanel organismKingdomPanel = new JPanel();
      organismKingdomPanel.setLayout(new FlowLayout (FlowLayout.LEFT));
      organismKingdomLabel.setPreferredSize (new Dimension(120, 20));
      organismKingdomLabel.setText ("Organism kingdom  ");
      organismKingdomPanel.add(organismKingdomLabel);
      organismKingdomPanel.add (organismKingdomField);
      organismKingdomField.setEditable(false);

      // Zero rows lets GridLayout make as many rows as there are panels, here nine, in one column.
      this.setLayout(new GridLayout (0,1));

      this.add(organismNamePane);
      this.add(classificationPane);
      this.add(sizePanel);
      this.add(timePanel);
      this.add(organismFamilyPanel);
      this.add(organismGenusPanel);
      // Rows are added in a different order from the fields: division, then kingdom, then class
      // last.
      this.add(organismDivisionPanel);
      this.add(organismKingdomPanel);
      this.add(organismClassPanel);

    }

}
