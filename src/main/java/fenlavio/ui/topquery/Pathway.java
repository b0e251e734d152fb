/*
 * A Swing panel that searches the Oracle tables for biochemical pathway names and opens the
 * pathway the user double-clicks. initComponents lays out the controls and calls initPathwayTypes
 * once the lists exist. initPathwayTypes fills the type list with "All" and the pathway class
 * descriptions. The Search button builds SQL from the class, the name pattern and the
 * alternative-names checkbox, sorts it by name and refills the result list. A double-click maps
 * the chosen name to a pathway id through GlobalTable.getBiochempathway and opens it with
 * BiochemPathViewable.openView.
 */
package fenlavio.ui.topquery;

import fenlavio.data.oracle.BiochemPathOrcl;
import fenlavio.data.oracle.GlobalTable;
import fenlavio.data.oracle.OracleQuery;
import fenlavio.ui.BiochemPathViewable;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class Pathway extends JPanel {
    /**
     * Index 0 is always "All"; the rest are the class descriptions, which searchActionPerformed
     * turns back into class ids.
     */
    DefaultListModel typesModel=new DefaultListModel();

    /**
     * Must be called after types and result exist. Selecting index 0 gives the search a non-null
     * "All" selection, and the empty DefaultListModel set on result is the one the search casts
     * and refills.
     */
    void initPathwayTypes(){
        String[] arr=OracleQuery.runQuerySelectString("select description from biochempathclass" ,"description");
        typesModel.addElement("All");

        for(int i=0;i<arr.length;i++){
            typesModel.addElement(arr[i]);
        }

        types.setModel(typesModel);
        types.setSelectedIndex(0);
        result.setModel(new DefaultListModel());
    }

    public Pathway() {
        initComponents();
    }
    private void initComponents()
    {
        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        search = new JButton();
        jLabel2 = new JLabel();
        query = new JTextField();
        altnames = new JCheckBox();
        jScrollPane2 = new JScrollPane();
        types = new JList();
        jScrollPane1 = new JScrollPane();
        result = new JList();
        GridBagConstraints gridBagConstraints;

        setLayout(new BorderLayout());

        jPanel1.setLayout(new GridBagLayout());

        jPanel1.setMinimumSize(new Dimension(300, 100));
        jLabel1.setText("Pathway Type:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jPanel1.add(jLabel1, gridBagConstraints);

        search.setText("Search");
        search.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                searchActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jPanel1.add(search, gridBagConstraints);

        jLabel2.setText("Name (include wildcards % _)");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jPanel1.add(jLabel2, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jPanel1.add(query, gridBagConstraints);

        altnames.setText("Check alternative names");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jPanel1.add(altnames, gridBagConstraints);

        // Called only after types and result are constructed above, because it sets models on
        // both.
        initPathwayTypes();
        jScrollPane2.setViewportView(types);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridheight = GridBagConstraints.REMAINDER;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jPanel1.add(jScrollPane2, gridBagConstraints);


        add(jPanel1, "North");
        result.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                resultMouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(result);
        add(jScrollPane1, "Center");
    }
    /**
     * Only a double-click on a selected row opens a view. The displayed name is the key into
     * GlobalTable.getBiochempathway, and the value is cast to Integer to build the
     * BiochemPathOrcl.
     */
    private void resultMouseClicked(MouseEvent evt) {
        if(evt.getClickCount()==2 && result.getSelectedValue()!=null) {
            System.out.println(result.getSelectedValue());
            Integer pathwayid=(Integer)GlobalTable.getBiochempathway().get(result.getSelectedValue());
            System.out.println(pathwayid);
            BiochemPathViewable.openView(new BiochemPathOrcl(pathwayid.intValue()));
        }



    }

    private void searchActionPerformed(ActionEvent evt)
    {
        // The join goes through the class relation table, so a pathway in several classes can
        // appear more than once when "All" is selected. The trailing space keeps the conditions
        // appended below separated.
        String sql="select name from biochempath, biochempathclassrel, biochemobjname "+
                "where biochempath.biochempathid = biochempathclassrel.biochempathid "+
                "and biochempath.metabiochemobjid = biochemobjname.nameofbiochemobj ";

        // The description is mapped to a class id through GlobalTable.getBiochempathclass and
        // compared as a quoted string literal. For example, an id of 3 gives "biochempathclassid =
        // '3'".
        if(!types.getSelectedValue().equals("All"))
            sql+=" and biochempathclassid = '"+GlobalTable.getBiochempathclass().get(types.getSelectedValue())+"'";
        // Without the checkbox, only recommended names are kept, with or without a pattern. A
        // pattern is matched case-insensitively with LIKE, so % and _ typed by the user act as
        // wildcards.
        if(query.getText().length()>0){
            // single quotes are doubled so the search text stays inside the SQL literal
            sql+=" and Upper(name) like Upper('"+query.getText().replace("'", "''")+"')";
            if(!altnames.isSelected()) sql+=" and nametype = 'Recommended'";
        }
        else if(!altnames.isSelected()) sql+=" and nametype = 'Recommended'";
        // Appended last, after every where condition, so the clause stays valid and the list comes
        // back alphabetical.
        sql+=" order by name";
        System.out.println(sql);

        String[] names=OracleQuery.runQuerySelectString(sql,"name");
        System.out.println(names.length);
        // Relies on the DefaultListModel installed by initPathwayTypes. Clearing it first means
        // the list shows only the latest search.
        DefaultListModel model=(DefaultListModel)result.getModel();
        model.removeAllElements();
        for(int i=0;i<names.length;i++){
            model.addElement(names[i]);

        }
    }

    /**
     * Shows the panel alone in a 400 by 400 frame.
     */
    public static void main(String args[]) {
        JFrame f=new JFrame();
        f.setSize(400,400);
        f.getContentPane().add(new Pathway());
        f.show();
    }

    /**
     * These are assigned in initComponents; types, query, altnames and result are also used by the
     * handlers.
     */
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JButton search;
    private JTextField query;
    private JList types;
    private JList result;
    private JCheckBox altnames;

}
