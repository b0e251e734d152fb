/*
 * Modal dialog that lets the user pick one of two database options with radio buttons. It records
 * the choice in the static dbSpezifikation when the Enter button is pressed. All three listeners
 * route through SymAction, but only the button handler acts: it reads whichever radio button is
 * selected at that moment and then disposes the dialog.
 */
package fenlavio.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class LookupDialog extends JDialog {

        JPanel     lookupControlPanel = new JPanel();
        JButton    lookupCancelButton = new JButton("Enter");
        JRadioButton oracle=new JRadioButton("Oracle Datenbank");
        JRadioButton deduktive=new JRadioButton("Deduktive Datenbank");
        /**
         * Shared by all callers: 1 after confirming with the first option, 0 after confirming with
         * the second, and also 0 before the dialog is ever confirmed, even though the first option
         * starts preselected.
         */
        public static int dbSpezifikation=0;


        /**
         * The other constructors chain into this one; the dialog starts hidden and must be shown
         * with setVisible(true), which blocks because it is modal.
         */
        public LookupDialog(Frame parent) { super(parent);

                getContentPane().setLayout(new GridBagLayout());
                setSize(350,300);
                setVisible(false);

                lookupCancelButton.setActionCommand("Cancel");
                lookupCancelButton.setMnemonic(KeyEvent.VK_ENTER);

                oracle.setSelected(true);
                oracle.setActionCommand("oracle");
                deduktive.setSelected(false);
                deduktive.setActionCommand("deduktive");
                
                lookupControlPanel.setLayout(new BorderLayout());
                // The ButtonGroup keeps exactly one of the two radio buttons selected.
                ButtonGroup buttongroup= new  ButtonGroup();
                buttongroup.add(oracle);
                buttongroup.add(deduktive);
                JPanel panel=new JPanel();
                panel.setLayout(new FlowLayout());
                panel.add(oracle);
                panel.add(deduktive);
                lookupControlPanel.add(panel, BorderLayout.NORTH);
                lookupControlPanel.add(lookupCancelButton, BorderLayout.SOUTH);
                getContentPane().add(lookupControlPanel);



                SymAction lSymAction = new SymAction();
                lookupCancelButton.addActionListener(lSymAction);
                deduktive.addActionListener(lSymAction);
                oracle.addActionListener(lSymAction);

                setModal(true);
                this.setTitle("Dialog");
        }

        public LookupDialog() {
          this((Frame)null);
        }

        public LookupDialog(String sTitle) {
          this();
          setTitle(sTitle);
        }

        public void setVisible(boolean b) {
          if (b) {
// set up location of dialog.
            setLocation(50, 50);
          }
          super.setVisible(b);
        }

        static public void main(String args[]) {
          (new LookupDialog()).setVisible(true);
          }

        public void addNotify() {
            // The size is read before the native peer exists, so the insets can be added to the
            // original 350 by 300 size; with insets of 4 on each side and 30 on top, the dialog
            // becomes 358 by 334.
            Dimension size = getSize();
            super.addNotify();
            // The flag stops a second addNotify from growing the dialog again.
            if (frameSizeAdjusted)
              return;
            frameSizeAdjusted = true;
          // Adjust size of frame according to the insets
          Insets insets = getInsets();
          setSize(insets.left + insets.right + size.width,
          insets.top + insets.bottom + size.height);
        }
        boolean frameSizeAdjusted = false;

        // created for executing action buttons , radiobuttons
         class SymAction implements java.awt.event.ActionListener {
          /**
           * Dispatches by event source; the radio buttons' handlers are empty, so clicking them
           * only changes the selection.
           */
          public void actionPerformed(java.awt.event.ActionEvent event) {
          Object object = event.getSource();
          if (object == LookupDialog.this.lookupCancelButton)
              lookupCancelButton_actionPerformed(event);
          else if (object == LookupDialog.this.oracle)
              oracle_actionPerformed(event);
          else if (object == LookupDialog.this.deduktive)
              deduktive_actionPerformed(event);
          }
        }
        // created for executing close window
	void lookupCancelButton_actionPerformed(ActionEvent event) {

		// The choice is read only here, when the button is pressed; closing the window any other
		// way leaves dbSpezifikation unchanged.
		if (oracle.isSelected())
		{dbSpezifikation=1;
		 // print adds no newline, so repeated choices run together on one line of standard output.
		 System.out.print("Oralce"+dbSpezifikation);
		}
		else{
		dbSpezifikation=0;
		System.out.print("ded"+dbSpezifikation);}
		// dispose releases the dialog and ends the modal block in the caller's setVisible(true).
		this.dispose();
         }     
          
          
          void oracle_actionPerformed(java.awt.event.ActionEvent event) {
          }

          void deduktive_actionPerformed(java.awt.event.ActionEvent event) {
          }


              }
