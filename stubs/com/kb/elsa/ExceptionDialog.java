/*
 * Stand-in for com.kb.elsa.ExceptionDialog (the ELSA library, which cannot be had):
 * a dialog that shows an exception's message and stack trace.
 */
package com.kb.elsa;

import java.awt.BorderLayout;
import java.io.PrintWriter;
import java.io.StringWriter;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class ExceptionDialog extends JDialog {

  public ExceptionDialog(Throwable t) {
    setTitle("Exception: " + t);
    t.printStackTrace();
    StringWriter trace = new StringWriter();
    t.printStackTrace(new PrintWriter(trace));
    JTextArea text = new JTextArea(trace.toString(), 15, 60);
    text.setEditable(false);
    getContentPane().add(new JScrollPane(text), BorderLayout.CENTER);
    JButton close = new JButton("Close");
    close.addActionListener(e -> dispose());
    getContentPane().add(close, BorderLayout.SOUTH);
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    pack();
  }
}
