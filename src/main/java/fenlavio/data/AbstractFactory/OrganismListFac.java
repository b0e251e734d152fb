/*
 * Creates an OrganismList and gives an untyped list of organism names.
 */
package fenlavio.data.AbstractFactory;

import fenlavio.data.list.OrganismList;

import java.util.List;

public interface  OrganismListFac
{
  OrganismList createOrganism ();
  List getNameOFallOrganism ();

}
