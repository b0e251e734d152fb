/*
 * Stand-in for com.kb.elsa.BasicListModel (the ELSA library, which cannot be had):
 * a plain DefaultListModel.
 */
package com.kb.elsa;

import javax.swing.DefaultListModel;

public class BasicListModel extends DefaultListModel {
}
