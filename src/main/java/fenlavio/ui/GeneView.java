/*
 * Displays one gene from the view's data source as a single column of read-only rows: organism,
 * name, start and end region, type, function, direction, a scrollable synonyms list and the gene
 * sequence, followed by a row of three buttons. createView must run first, because it casts the
 * source to Gene and keeps it in g, which the button handler reads. The view is its own
 * ActionListener. The gene-details command sends an address built from the number in the gene name
 * to BrowserControl. The protein command looks up the gene's protein id in a global table and
 * opens a protein view for it.
 */
package fenlavio.ui;

import fenlavio.analysis.BrowserControl;
import fenlavio.data.Interface.Gene;
import fenlavio.data.Interface.ProteinPeptide;
import fenlavio.data.factory.GeneListFactory;
import fenlavio.data.oracle.GeneOrcl;
import fenlavio.data.oracle.GlobalTable;
import fenlavio.data.oracle.ProteinPeptideOrcl;
import fenlavio.objview.View;

import com.kb.elsa.BasicListModel;
import com.symantec.itools.javax.swing.borders.TitledBorder;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class GeneView
        extends View
        implements ActionListener {

    /**
     * The gene on show; createView sets it and actionPerformed and showGeneAsProtein read it.
     */
    Gene g;
    JLabel organismLabel = new JLabel();
    JTextField Organism = new JTextField(25);
    JLabel nameLabel = new JLabel();
    JTextField name = new JTextField(18);
    JLabel startRegion = new JLabel("Start region ");
    JTextField startRegionField = new JTextField(18);
    JLabel EndRegion = new JLabel("End region");
    JTextField EndRegionField = new JTextField(18);
    JLabel typeLabel = new JLabel();
    JTextField typeField = new JTextField(18);
    JLabel funktionLabel = new JLabel();
    JTextField funktionField = new JTextField(18);
    JLabel directionLabel = new JLabel();
    JTextField directionField = new JTextField(18);
    BasicListModel synonymsListModel = new BasicListModel();
    TitledBorder synonymsLabel = new TitledBorder();
    JScrollPane synonyms = new JScrollPane();
    JList synonymsList = new JList();
    JLabel geneSeqLabel = new JLabel();
    JTextField geneSeqField = new JTextField(18);
    JButton gdetails = new JButton();
    ProteinPeptide pp;
    GeneListFactory glf;
    JButton proteinbutton = new JButton();
    JButton genomebutton = new JButton();

    GeneOrcl go;

    public GeneView() {
        setName("Gene details");
    }

    public void createView() {
        // Any data source that isn't a Gene fails this cast with a ClassCastException.
        g = (Gene) getDataSource();
        // The organism field shows the organism name and the individual organism name joined by
        // one space.
        Organism.setText(new StringBuffer().append(g.getOrganismName()).append(
                " ").append(g.getIdividuellOrganismName()).toString());
        name.setText(g.getGeneName());
        typeField.setText(g.getType());
        funktionField.setText(g.getFunktion());
        // Appending through StringBuffer turns the value into text with a leading space, so a
        // value of 120 shows as ' 120' and a null as ' null'.
        directionField.setText(new StringBuffer().append(" ").append(g.
                getDirection()).toString());
        startRegionField.setText(new StringBuffer().append(" ").append(g.
                getStartRegion()).toString());
        EndRegionField.setText(new StringBuffer().append(" ").append(g.
                getEndRegion()).toString());

        String genSeq = g.getGenSeq();
        System.out.println(new StringBuffer().append("Gene sequence is").append(
                genSeq).toString());
        // Appending to an empty string makes a null sequence show as the text 'null' rather than
        // as an empty field.
        geneSeqField.setText(new StringBuffer().append("").append(g.
                getGenSeq()).toString());

        // The synonyms model is cleared first so that a second createView call keeps no earlier
        // rows; entries are then copied in list order.
        synonymsListModel.clear();
        List l = g.getSynonyms();
        for (int i = 0; i < l.size(); i++) {
            synonymsListModel.addElement(l.get(i));
        }
        l.clear();

        // The button row is a three-column grid whose cells align their buttons left, centre and
        // right; each button is 120 by 30 and sends its action command back to this view.
        JPanel buttonPan = new JPanel();
        buttonPan.setLayout(new GridLayout(0, 3));
        JPanel gene = new JPanel();
        gene.setLayout(new FlowLayout(FlowLayout.LEFT));
        gdetails.setText("gene details");
        // The command strings set on the buttons are the ones actionPerformed compares against;
        // renaming only one side disconnects the button.
        gdetails.setActionCommand("genedetails");
        gdetails.setEnabled(true);
        gdetails.addActionListener(this);
        gdetails.setPreferredSize(new Dimension(120, 30));
        gene.add(gdetails);

        JPanel protein = new JPanel();
        protein.setLayout(new FlowLayout(FlowLayout.CENTER));
        proteinbutton.setText("Protein details");
        proteinbutton.setActionCommand("proteinbutton");
        proteinbutton.setEnabled(true);
        proteinbutton.addActionListener(this);
        proteinbutton.setPreferredSize(new Dimension(120, 30));
        protein.add(proteinbutton);

        JPanel genome = new JPanel();
        genome.setLayout(new FlowLayout(FlowLayout.RIGHT));
        genomebutton.setText("Genome details");
        genomebutton.setActionCommand("genomebutton");
        genomebutton.setEnabled(true);
        genomebutton.addActionListener(this);
        genomebutton.setPreferredSize(new Dimension(120, 30));
        genome.add(genomebutton);

        buttonPan.add(gene);
        buttonPan.add(protein);
        buttonPan.add(genome);

        // Each field row is a left-aligned flow panel with a label 120 pixels wide, so the fields
        // line up in one column.
        JPanel organismPane = new JPanel();
        organismPane.setLayout(new FlowLayout(FlowLayout.LEFT));
        organismLabel.setPreferredSize(new Dimension(120, 20));
        organismLabel.setText("Organism");
        Organism.setPreferredSize(new Dimension(200, 20));
        Organism.setEditable(false);
        organismPane.add(organismLabel);
        // Index 1 puts the field directly after the label, the same place a plain add would put
        // it.
        organismPane.add(Organism, 1);

        JPanel namePane = new JPanel();
        namePane.setLayout(new FlowLayout(FlowLayout.LEFT));
        nameLabel.setPreferredSize(new Dimension(120, 20));
        nameLabel.setText("Name");
        name.setEditable(false);
        name.setPreferredSize(new Dimension(200, 20));
        namePane.add(nameLabel);
        namePane.add(name);

        // Start and end region share one row as two equal grid cells.
        JPanel startEndPane = new JPanel();
        startEndPane.setLayout(new GridLayout(0, 2));
        JPanel startPane = new JPanel();
        startPane.setLayout(new FlowLayout(FlowLayout.LEFT));
        startPane.add(startRegion);
        startPane.add(startRegionField);
        startRegionField.setEditable(false);

        JPanel endPane = new JPanel();
        endPane.setLayout(new FlowLayout(FlowLayout.LEFT));
        endPane.add(EndRegion);
        endPane.add(EndRegionField);
        EndRegionField.setEditable(false);

        startEndPane.add(startPane);
        startEndPane.add(endPane);

        JPanel typePanel = new JPanel();
        typePanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        typeLabel.setPreferredSize(new Dimension(120, 20));
        typeLabel.setText("Type");
        typePanel.add(typeLabel);
        typePanel.add(typeField);
        typeField.setEditable(false);

        JPanel funktionPanel = new JPanel();
        funktionPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        funktionLabel.setPreferredSize(new Dimension(120, 20));
        funktionLabel.setText("Function  ");
        funktionPanel.add(funktionLabel);
        funktionPanel.add(funktionField);
        funktionField.setEditable(false);

        JPanel directionPanel = new JPanel();
        directionPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        directionLabel.setPreferredSize(new Dimension(120, 20));
        directionLabel.setText("Direction ");
        directionPanel.add(directionLabel);
        directionPanel.add(directionField);
        directionField.setEditable(false);

        // The synonyms list goes into the scroll pane's viewport, under a titled border.
        synonymsLabel.setTitle("Synonyms");
        synonyms.setBorder(synonymsLabel);
        synonyms.setOpaque(true);
        synonymsList.setModel(synonymsListModel);
        synonyms.getViewport().add(synonymsList);
        synonymsList.setBounds(0, 0, 398, 200);

        JPanel seqspan = new JPanel();
        seqspan.setLayout(new FlowLayout(FlowLayout.LEFT));
        geneSeqLabel.setPreferredSize(new Dimension(120, 20));
        geneSeqLabel.setText("Gene Sequence ");
        geneSeqField.setEditable(false);
        geneSeqField.setPreferredSize(new Dimension(200, 20));
        seqspan.add(geneSeqLabel);
        seqspan.add(geneSeqField);

        // A GridLayout with zero rows and one column stacks the nine panels in the order they are
        // added and gives each the same height.
        this.setLayout(new GridLayout(0, 1));
        this.add(organismPane);
        this.add(namePane);

        this.add(startEndPane);
        this.add(typePanel);
        this.add(funktionPanel);
        this.add(directionPanel);
        this.add(synonyms);
        this.add(seqspan);
        this.add(buttonPan);

    }

    /**
     * Builds a visible 500 by 500 internal frame with a blank title that can be resized, closed,
     * maximized and iconified.
     */
    public JInternalFrame myinit() {
        JInternalFrame iframe = new
                JInternalFrame(" ",
                               true, true, true, true);
        iframe.setSize(500, 500);
        iframe.setVisible(true);
        return iframe;
    }

    public void actionPerformed(ActionEvent e) {
        // Dispatch is by action command string; each branch is tested on its own and at most one
        // can match.
        String cmd = e.getActionCommand();
        if (cmd.equals("genedetails")) {
            // the gene name carries a three-character prefix before its number
            String geneID = g.getGeneName().substring(3);
            // Parsing drops leading zeros, so a remainder of '0042' becomes 42 in the query; a
            // remainder that isn't an integer makes parseInt throw NumberFormatException.
            int gID = Integer.parseInt(geneID);
            // The parsed number is appended as the query value of a fixed address and handed to
            // BrowserControl.displayURL.
            BrowserControl.displayURL(new StringBuffer().append(
                    "http://genes.example/transcriptome/display.cgi?nameslist=").append(gID).
                    toString());

        }
        if (cmd.equals("proteinbutton")) {
            showGeneAsProtein();
        }

    }

    public void showGeneAsProtein() {
        // The global protein-peptide table is keyed by the exact gene name, and its value for that
        // key must be an Integer for the cast to succeed.
        String geneName = g.getGeneName();
        Integer pid = (Integer)
                      GlobalTable.getProteinpeptide().get(
                geneName);
        // A ProteinPeptideOrcl is built from the id and opened through the static openView reached
        // via CompoundViewable, not in a frame made here.
        CompoundViewable.openView(new ProteinPeptideOrcl(
                pid.intValue()));
    }

}
