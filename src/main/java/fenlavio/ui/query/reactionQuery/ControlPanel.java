/*
 * Builds a panel that runs a reaction search and shows the resulting reactions in a titled,
 * scrollable list. Each constructor picks which ReactionQuery call to make, mostly by reading
 * QueryPanel.getEvent(), and loads the returned list into reactionsListModel with replaceAll. It
 * then calls init, which binds the model to the JList, places the scroll pane in the centre and
 * registers the double-click handler. A double-click opens the chosen entry through Viewable in a
 * new internal frame on the FenlaVio desktop. getReactionList copies the shown entries back into a
 * ReactionList.
 */
package fenlavio.ui.query.reactionQuery;

import fenlavio.data.Interface.Reaction;
import fenlavio.data.Interface.ReactionQuery;
import fenlavio.data.factory.ReactionQueryFactory;
import fenlavio.data.list.ReactionList;
import fenlavio.objview.Viewable;
import fenlavio.ui.general.FenlaVio;

import com.kb.elsa.ExceptionDialog;
import com.symantec.itools.javax.swing.borders.TitledBorder;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyVetoException;
import java.util.ArrayList;

import javax.swing.JInternalFrame;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/** Panel showing the result of the search.
 */

public class ControlPanel extends JPanel
{


	/**
	 * Search terms handed in by the term-based constructors; plist is the second argument of the
	 * reactant search in the two-argument constructor and nothing in this class adds to it.
	 */
	ArrayList list = new ArrayList();
	ArrayList plist = new ArrayList();
	/**
	 * Backing model of reactionsList; every constructor fills it before init binds it, so the list
	 * is never shown with an unset model.
	 */
	MyListModel reactionsListModel = new MyListModel();
	JScrollPane reactions = new javax.swing.JScrollPane();
	JList reactionsList = new javax.swing.JList();

 TitledBorder reactionsLabel 	   = new TitledBorder();

   /**
    * The query object is created during field initialization, so it already exists when any
    * constructor body calls rq.
    */
   ReactionQueryFactory rf=new ReactionQueryFactory();
	ReactionQuery rq=rf.createReactionQuery();

	public ControlPanel(ReactionList b)
	{
		reactionsListModel.replaceAll(b);
		init();
	}
	public ControlPanel(ArrayList list,ArrayList L,String s){
	this.list=list;

		setLayout(new BorderLayout(0,0));
		setSize(650,300);
		ArrayList rs=new ArrayList();
		// "reactant" and "product" both go to the search over all reactions. Other event names
		// each pick one query, and a name not listed leaves rs as the empty list, so the panel
		// shows no entries.
		if (!QueryPanel.getEvent().equals("reactant") && !QueryPanel.getEvent().equals("product")){
			if (QueryPanel.getEvent().equals("pathway")){
				rs=rq.getSearchPathway(list,L);
			}
			else if (QueryPanel.getEvent().equals("activators")){
				rs=rq.getSearchAktivator(list);
			}
			else if (QueryPanel.getEvent().equals("inhibitors")){
				rs=rq.getSearchInhibitor(list);
			}else if (QueryPanel.getEvent().equals("ecNumber")){
				rs=rq.getEnzinReaction(list);
			}else if (QueryPanel.getEvent().equals("organism")){
			     rs=rq.getReactionSpOrganism(list,L);
		      }
       	}else {
			rs=rq.getSearchReactantinAllReaction(list,L);
			System.out.println("reactant");
		}

		reactionsListModel.replaceAll(rs);

		init();
	}

public ControlPanel(ArrayList prev, ArrayList reactantList,ArrayList productList,ArrayList pathwayList,
					ArrayList enzymeList,ArrayList organismList,ArrayList genelist,ArrayList proteinlist,ArrayList catalystlist, String type)
{
		setLayout(new BorderLayout(0,0));
		setSize(650,300);
		// Combines all criteria lists in one query; type is passed through to getReactions
		// unchanged.
		ArrayList res=rq.getReactions(reactantList,productList,pathwayList, enzymeList,organismList,genelist,proteinlist,catalystlist, type);
		if (res.size()==0)
			JOptionPane.showMessageDialog(null, "No results from current query");

		// Earlier results are appended after the new ones. For example, 2 new hits plus 3 in prev
		// give 5 rows with the new 2 first. Passing null skips this step.
		if (prev!=null)
			res.addAll(prev);
		reactionsListModel.replaceAll(res);
		init();



	}
	public ControlPanel(ArrayList list, String s)
	{
		this.list=list;


		setLayout(new BorderLayout(0,0));
		setSize(650,300);
		ArrayList rs=new ArrayList();
		if (!QueryPanel.getEvent().equals("reactant") && !QueryPanel.getEvent().equals("product")){
			// Same dispatch as the three-argument constructor minus the organism branch; for
			// "pathway" the one term list serves as both arguments.
			if (QueryPanel.getEvent().equals("pathway"))
				rs=rq.getSearchPathway(list,list);
			else if (QueryPanel.getEvent().equals("activators"))
				rs=rq.getSearchAktivator(list);
			else if (QueryPanel.getEvent().equals("inhibitors"))
				rs=rq.getSearchInhibitor(list);
			else if (QueryPanel.getEvent().equals("ecNumber"))
				rs=rq.getEnzinReaction(list);
       	}else {
				rs=rq.getSearchReactantinAllReaction(list,plist);
				System.out.println("reactant");
		}

		reactionsListModel.replaceAll(rs);
		init();

	}

	public ControlPanel(Object data, String tableName)
	{
		list=list;



		setLayout(new BorderLayout(0,0));
		setSize(650,300);
		// Free-form input goes straight to getManuelInput with the table name; no event check is
		// made here.
		reactionsListModel.replaceAll(rq.getManuelInput(data, tableName));
        init();
	}
  public JScrollPane getResult() {
    return reactions;
	}
  public ReactionList getReactionList() {
		ReactionList rl=new ReactionList();
		Reaction r=null;
		// Each model entry is cast to Reaction, so any other element type in the model throws
		// ClassCastException here.
		for (int i=0;i<reactionsListModel.size();i++){
			r=(Reaction)reactionsListModel.get(i);
			rl.addReaction(r);
		}
		return rl;
	}
	public void init()
	{
		reactionsLabel.setTitle("Search Result");
		reactions.setBorder(reactionsLabel);

		reactions.setOpaque(true);

		reactionsList.setModel(reactionsListModel);
		reactionsList.setToolTipText( "Double-click to see the reaction" );
		reactions.getViewport().add(reactionsList);
		reactionsList.setBounds(0,0,270,25);

		add( "Center", reactions );
		// Each call to init adds another listener, so a second call would open two viewers per
		// double-click.
		MouseListener mouseListener = new MouseListener();

            reactionsList.addMouseListener(mouseListener);
	}

    class MouseListener extends MouseAdapter {
        public void mouseClicked(final MouseEvent event)
        {
            Object object = event.getSource();
            if( object == reactionsList ) {
                showReaction(event);
            }
        }

		 public JInternalFrame init(){
			 JInternalFrame iframe = new JInternalFrame(" ", true, true, true, true);
                    iframe.setSize( 700, 400 );
                    iframe.setVisible( true );
                    return iframe;
            }

        void showReaction(MouseEvent e)  {
        // Open viewer for object which is double clicked.

        if( e.getClickCount() == 2 ) {
            JList source = (JList)e.getSource();
            // locationToIndex returns -1 when the list is empty, which the next check filters out.
            int index = source.locationToIndex( e.getPoint() );
            if( index >= 0 ) {
                // Uses the selection rather than the clicked index; the first click of the
                // double-click has already selected that row.
                Object r = source.getSelectedValue();
                System.out.println( r.getClass());
                System.out.println( r);
				JInternalFrame iframe=init();
                iframe.setLocation( 110, 110 );


                    // The frame is put on the desktop before Viewable fills its content pane.
                    FenlaVio.desktop.add( iframe );

                    Viewable.openView( r, iframe.getContentPane() );
                try
                {

                    // Selecting the frame can be vetoed; the PropertyVetoException is shown in a
                    // dialog instead of being propagated.
                    iframe.setSelected( true );
                }
                catch ( PropertyVetoException e2 )
                {
                    new ExceptionDialog( e2 ).setVisible( true );
                }
            }
        }
    }
 } 

}
